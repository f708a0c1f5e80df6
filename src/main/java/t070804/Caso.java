package t070804;

import EDU.gatech.cc.is.util.Vec2;

import java.io.Serializable;

/**
 *Esta clase será la base para la creación de la clase casos  
 */
public class Caso implements Serializable 
{
    /**
     * Every field is package-private and is only set by the constructor or the setters; nothing
     * here checks the values.
     */
    Vec2 mi_pos;
    Vec2 pelota;
    /**
     * Arrays are stored as given, not copied, so later changes to the caller's array show through
     * this case.
     */
    Vec2 [] compis;
    Vec2 [] contrarios;
    /**
     * Whether the decision ended well; the recording code passes true only after our goal and
     * false otherwise.
     */
    boolean exito;
    /**
     * Strategy index matching the switch cases in ColibriTeamCBR, 0 to 8.
     */
    int decision;
    /**
     * Simulation time of the step that produced the case.
     */
    long time;
    
    /**
     * The argument order differs from EntrenadorColibri.creaCaso, which takes the decision before
     * the result.
     */
    public Caso(Vec2 yo, Vec2 ball, Vec2[] comp, Vec2[] op, boolean ex, int dec, long ct)
    {
        mi_pos=yo;
        pelota=ball;
        compis=comp;
        contrarios=op;
        exito=ex;
        decision=dec;
        time=ct;
    }
    /**
     * Método que establece la posición 
     * @param yo posición que tomará 
     */
    public void setPos(Vec2 yo){mi_pos=yo;}
    /**
     * Método que establece la posición de la pelota 
     * @param ball Posición 
     */
    public void setPelota(Vec2 ball){pelota=ball;}
    /**
     * Método que establece la posición de amigos 
     * @param comp Posición
     */
    public void setCompis(Vec2 [] comp){compis=comp;}
    /**
     * Método que establece la posición de contrarios  
     * @param op Posición
     */
    public void setCont(Vec2[] op){contrarios=op;}
    /**
     * Método que establece la decisión 
     * @param dec Decisión a tomar
     */
    public void setDecision(int dec){decision=dec;}
    /**
     * Método que establece el tiempo en el que se evaluó
     * el caso 
     * @param ct Tiempo 
     */
    public void setTime(long ct){time=ct;}
    /**
     * Método que establece el resultado del caso
     * @param ex Resultado
     */
    public void setExito(boolean ex){exito=ex;}
    
    /**
     * Método que obtiene la posición
     * @return Devuelve la posición del robot 
     */
    public Vec2 getPos(){return mi_pos;}
    /**
     * Método que obtiene la posición de la pelota
     * @return Devuelve la posición de la pelota 
     */
    public Vec2 getPelota(){return pelota;}
    /**
     * Método que obtiene la posición de los amigos
     * @return Devuelve la posición los amigos 
     */
    public Vec2[] getCompis(){return compis;}
    /**
     * Método que obtiene la posición de los contrarios
     * @return Devuelve la posición de los contrarios 
     */
    public Vec2[] getCont(){return contrarios;}
    /**
     * Método que obtiene la decisión 
     * @return Decisión 
     */
    public int getDecision(){return decision;}
    /**
     * Método que obtiene el tiempo de la evaluación del caso
     * @return Tiempo de la evaluación 
     */
    public long getTime(){return time;}
    /**
     * Método que obtiene el resultado del caso 
     * @return Verdadero(True) o Falso(False)
     */
    public boolean getExito(){return exito;}
}
