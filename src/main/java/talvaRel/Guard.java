package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Role driven by a stack of table states: state 0 or 1 is chosen by the goal difference, and acc_0
 * or acc_1 pushes a sub-machine (2/4 or 3/5) on top of it.
 */
public class Guard extends Role
{
    //**************************************
    //*************** USOS COMUNES ********************
    // Aqui se definen métodos que se usan más de una vez en el código.
    // Utilizadlos si sirven para la implementación del AGG.
    //**************************************
    
    Vector<Estado> tabla;
    Vector<Estado> pila;
    long timestamp = -1;
    //**************************************

    private boolean blocked()
    {
        if(teammateBlocking() || opponentBlocking())
            return true;
        
        return false;
    }

    private boolean opponentBlocking()
    {
        return isBlocking(getClosestOpponent());
    } 
    
    private boolean teammateBlocking()
    {
        return isBlocking(getClosestMate());
    }
    
    private Vec2 getClosestMate()
    {
        TreeMap<Double, Vec2> mates = getSortedMates();
        return mates.get(mates.firstKey());
    }
    
    private Vec2 getClosestOpponent()
    {
        TreeMap<Double, Vec2> opponent = getSortedOpponents();
        return opponent.get(opponent.firstKey());
    }
    
    //retorna true si este robot es el mas cercano a la pelota
    private boolean getMasCercanoAPelota(long timestamp)
    {
        Vec2 pelota = new Vec2(abstract_robot.getBall(timestamp));
        double dist = pelota.r;
        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        
		for(int i = 0; i<compa.length;i++)
		{
            Vec2 compi = compa[i];
            // Both vectors are relative to this robot, so this difference is the teammate-to-ball
            // distance; ties count as this robot being closest.
            Vec2 dist_compi = new Vec2(pelota.x - compi.x, pelota.y - compi.y );
            if (dist_compi.r<dist)
               return false;
		}
		return true;		
    }
    
    //retorna true si este robot es el mas cercano a mi porteria
    private boolean getMasAtras(long timestamp)
    {
        Vec2 porteria = new Vec2(abstract_robot.getOurGoal(timestamp));
        double dist = porteria.r;
        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        
		for(int i = 0; i<compa.length;i++)
		{
            Vec2 compi = compa[i];
            Vec2 dist_compi = new Vec2(porteria.x - compi.x, porteria.y - compi.y );
            if (dist_compi.r<dist)
               return false;
		}
		return true;		
    }
    
    //retorna true si miro hacia la pelota y la pelota esta de cara a la porteria contraria
    private boolean detrasHaciaPorteria(long timestamp)
    {
        // Tolerance is three times about 5 degrees (0.0873 rad), roughly 15 degrees between
        // heading and ball bearing. The raw difference is not normalized, so bearings on either
        // side of the ±pi seam fail the test.
        double ERROR = 0.0872664625997164788*3;
        Vec2 pos = abstract_robot.getPosition(timestamp);
        Vec2 pelota = abstract_robot.getBall(timestamp);
        // Si no estoy mirando en la dirección de la pelota.
        if (Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp)) > ERROR)
            return false;
        //si no tengo la pelota de cara a la porteria contraria
        Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp);
        if (Math.abs(porteria.t-pelota.t) > Math.PI/2)
            return false;
        // Si la proyección de esta rota va a llegar a una porteria.
        porteria.add(pos);
        // Projects the line from the robot through the ball onto the goal's x; the shot counts
        // only if it lands within ±0.25 in y. If pelota.x is 0 the division gives infinity or NaN
        // and the test fails.
        double yPorteria = pos.y + pelota.y*(porteria.x - pos.x)/pelota.x;
        if (yPorteria > 0.250 || yPorteria < -0.250)
            return false;
        // Si llego aquí es que esta transicion se cumple.
        return true;
    } 
    
    //Determines if any opponent is blocking the goalkeepers path to the ball.
    private boolean goalkeeperBlocked()
    {
        Vec2 goalkeeper = getGoalkeeper();
        Vec2[] opponents = abstract_robot.getOpponents(timestamp);
        
        //Compruebo si algún oponente le bloquea el paso.
        for(int i = 0; i<opponents.length; i++)
                if(isBlocking(opponents[i],goalkeeper))
                    return true;
        
        return false;
    }

    //Determines if the opponents have a goalkeeper inside their goal
    private boolean opponentsHaveGoalkeeper()
    {
        Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
        Vec2[] opponents = abstract_robot.getOpponents(timestamp);
        
        for(int i = 0; i < opponents.length; i++)
        {
            Vec2 opp = opponents[i];
            // The opponent vector is changed in place; its r becomes the distance to the
            // opponents' goal, compared with a 0.4 radius.
            opp.sub(opGoal);
            
            if(opp.r < 0.4)
                return true;
        }

        return false;
    }

    private void avoidCollisions()
    {
        // ***************************
        // * Rutina de evitación de colisiones *
        // ***************************
        //Obtengo al jugador más cercano de mi equipo.
        Vec2 closestMate = getClosestMate();
        
        // 0.084 is the distance below which the robot backs straight away from the nearest mate
        // (or opponent); otherwise it stops.
        if(closestMate.r < 0.084)
        {
            // Voy hacia atrás para evitar que el compañero me tape.
            abstract_robot.setSteerHeading(timestamp, normalizeZero(closestMate.t + Math.PI));
            abstract_robot.setSpeed(timestamp, 1.0);
        }
        else
        {
            //Obtengo al jugador más cercano oponente.
            Vec2 closestOpponent = getClosestOpponent();
        
            if(closestOpponent.r < 0.084)
            {
                // Voy hacia atrás para evitar que el oponente me tape.
                abstract_robot.setSteerHeading(timestamp, normalizeZero(closestOpponent.t + Math.PI));
                abstract_robot.setSpeed(timestamp, 1.0);
            }
            else
            {
                abstract_robot.setSpeed(timestamp, 0.0);
            }
        }
    }
    
    //Pone al robot detrás de la bola en lo que sería una línea entre la
    //portería elegida y la bola.
    //NOTE: Este método supone que estás suficientemente alejado de la bola
    //para poder coloarte correctamente, por lo que lo mejor es entrar aquí
    //sólamente si estás viendo la bola.
    private void colocarseDetras(String destino)
    {
        //Tomo la referencia del vector y me pongo detrás.
        Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
        
        // Selecciono a qué portería ir.
        if(destino.equals("porteria_propia"))
            vDestino.sub(abstract_robot.getOurGoal(timestamp));
        else
            vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
        
        // Offset of 0.018 (0.06*0.3) behind the ball along the goal-to-ball line.
        vDestino.setr(0.06*0.3);
        
        //Rodeo el punto.
        vDestino = rodearPunto(abstract_robot.getBall(timestamp),vDestino);
        
        //Me muevo.
        abstract_robot.setSteerHeading(timestamp,vDestino.t);
        abstract_robot.setSpeed(timestamp,1.0);
    }
    
    private void bloquear(String destino)
    {
        Vec2 vDestino;
        Vec2 puntoBloquear;
        
        if (destino.equals("portero")) {
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for (int i = 1; i < jugadores.length; i++) {
                Vec2 jugador = jugadores[i];
                // Multiplying by CAMPO makes "portero" pick the opponent farthest toward their own
                // goal and "delantero" the one nearest ours, whichever side we play on; an empty
                // opponent array fails at jugadores[0].
                if (puntoBloquear.x*CAMPO < jugador.x*CAMPO)
                    puntoBloquear = jugador;
            }
            vDestino = abstract_robot.getOpponentsGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06*0.3);
        } else if (destino.equals("delantero")) {
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for (int i = 1; i < jugadores.length; i++) {
                Vec2 jugador = jugadores[i];
                if (puntoBloquear.x*CAMPO > jugador.x*CAMPO)
                    puntoBloquear = jugador;
            }
            vDestino = abstract_robot.getOurGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06*0.3);
        } else {        //Bloqueo al más cercano.
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for (int i = 1; i < jugadores.length; i++) {
                Vec2 jugador = jugadores[i];
                if (puntoBloquear.r > jugador.r)
                    puntoBloquear = jugador;
            }
            vDestino = new Vec2(puntoBloquear);
            // Reverses the bearing of the nearest opponent while keeping its length.
            vDestino.sett(vDestino.t + Math.PI);
            vDestino.setr(0.06*0.3);
        }
        
        //Rodeo el punto.
        vDestino = rodearPunto(puntoBloquear,vDestino);
        
        //Me muevo.
        abstract_robot.setSteerHeading(timestamp,vDestino.t);
        abstract_robot.setSpeed(timestamp,1.0);
    }
    
    private Vec2 getGoalkeeper()
    {
        Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
        Vec2[] teammates = abstract_robot.getTeammates(timestamp);
        // Vec2.sub changes the vector in place, so the teammate vector from the sensor array is
        // changed here; the returned vector is the goal-to-mate offset, not the mate's own
        // position.
        Vec2 dist = teammates[0]; dist.sub(ourGoal);
        for(int i = 1; i < teammates.length; i++)
        {
            Vec2 distAux = teammates[i]; distAux.sub(ourGoal);
        
            if(distAux.r < dist.r)
                dist = distAux;
        }
        return dist;
    }
    
    //Tells is one Vector is blocking the other.
    private boolean isBlocking(Vec2 blocking, Vec2 blocked)
    {
        // The blocking vector is changed in place by sub; the caller's opponent vector keeps the
        // difference afterwards.
        Vec2 dist = blocking; dist.sub(blocked);
        if(dist.r < 1.5*0.06)
            return true;
        return false;
    }

    //Observation made by a player
    private boolean isBlocking(Vec2 player)
    {
        if(player.r < 1.5*0.06)
            return true;
        return false;
    }

    private int CAMPO;
    private int difGoles = 0;
        
    //***************************
    //* MAPAS ORDENADOS *
    //***************************
    
    private TreeMap<Double, Vec2> sortedMates = null;
    private TreeMap<Double, Vec2> sortedOpponents = null;
        
    private boolean resortOpponents;
    private boolean resortMates;
    
    private TreeMap<Double, Vec2> getSortedMates()
    {
        // Keys are distances, so two robots at exactly the same range collapse into one entry;
        // with no robots in the map, firstKey in getClosestMate/getClosestOpponent throws
        // NoSuchElementException.
        if(resortMates)
        {
            // "Limpio" el mapa:
            sortedMates.clear();
                        
            // Obtengo todos los compis:
            Vec2[] teammates = abstract_robot.getTeammates(timestamp);
            for(int i = 0; i < teammates.length; i++)
                sortedMates.put(teammates[i].r, teammates[i]);

            // El mapa está ordenado.
            resortMates = false;
        }
        return sortedMates;
    }

    private TreeMap<Double, Vec2> getSortedOpponents()
    {
        if(resortOpponents)
        {
            // "Limpio" el mapa:
            sortedOpponents.clear();
            
            // Obtengo todos los oponentes:
            Vec2[] opponents = abstract_robot.getOpponents(timestamp);
            for(int i = 0; i < opponents.length; i++)
                sortedOpponents.put(opponents[i].r, opponents[i]);

            // El mapa está ordenado.
            resortOpponents = false;
        }
        return sortedOpponents;
    }
    
    //***************************
    //* MOVIMIENTOS *
    //***************************
    
    //Modifica el valor de "destino" para rodear un punto
    private Vec2 rodearPunto(Vec2 punto, Vec2 destino)
    {
        double dribble_cheat = 0.5;
        //Cojo la referencia del vector que parte de la bola y apunta a donde quiero ir.
        Vec2 puntoDesdeBola = new Vec2(destino);

        //Ajusto la longitud del vector:
        puntoDesdeBola.setr(0.06*0.3);

        //Aplico al vector anterior la origen de coordenadas en el centro del robot (la bola)
        puntoDesdeBola.add(punto);

        //Me rodeo para llegar por detrás.
        if(Math.abs(normalizeZero(destino.t - punto.t + Math.PI)) > Math.PI/2)
        {
            //Comparo el t del initialVector con el del vector que tengo:
            if(normalizeZero(puntoDesdeBola.t - punto.t) > 0)
                //Es más cercano rotar en el sentido contrario al de las agujas del reloj.
                puntoDesdeBola.rotate(1.2*Math.asin(Math.min(1.0,0.06/punto.r)));
            else
                //Es más cercano rotar en el sentido de las agujas del reloj.
                puntoDesdeBola.rotate(-1.2*Math.asin(Math.min(1.0,0.06/punto.r)));
        }
        else{
            // Si estoy en el campo contrario y encima de la pelota.
            if(puntoDesdeBola.r<0.06 && CAMPO*punto.x>0){
                if(normalizeZero(puntoDesdeBola.t - punto.t) > 0)
                    //Es más cercano rotar en el sentido contrario al de las agujas del reloj.
                    puntoDesdeBola.rotate(dribble_cheat);
                else
                    //Es más cercano rotar en el sentido de las agujas del reloj.
                    puntoDesdeBola.rotate(-dribble_cheat);
            }
        }
        return puntoDesdeBola;
    }
    
    /** Normaliza el ángulo al intervalo [-pi, pi] */
    private double normalizeZero(double angle)
    {
	// Loops rather than a single wrap, so angles several turns out of range still end in [-pi,
	// pi].
	while (angle > Math.PI)
            angle -= 2 * Math.PI;
	while (angle < -Math.PI)
            angle += 2 * Math.PI;
	return angle;
    }
    
    private class Transicion
    {
        String condicion;
        int estado;
    }
    
    private class Estado
    {
        Transicion[] transiciones;
        String acciones;
    }
        
    // Ejecucion basada en el AGGenerator.
    
    @Override
    public void configure()
    {
        // The table must exist before the stack is seeded with state 0; the order of states in
        // generarTabla fixes every index used by the transitions and by acc_0/acc_1.
        tabla = generarTabla();

        pila = new Vector<Estado>();
        pila.add(tabla.get(0));
        
        // Obtengo cúal es mi campo:
        CAMPO = (int)Math.signum(abstract_robot.getOpponentsGoal(timestamp).x);

        difGoles = 0;
        
        sortedMates = new TreeMap<Double, Vec2>();
        sortedOpponents = new TreeMap<Double, Vec2>();
        
        this.resortMates = true;
        this.resortOpponents = true;
       
        // Both calls use time -1, so they do not depend on the timestamp, which is still -1 until
        // the first takeStep.
        abstract_robot.getTeammates(-1);
        abstract_robot.getOpponents(-1);
    }
    
    private  Vector<Estado> generarTabla()
    {
        Vector<Estado> salida = new Vector<Estado>();	
			
        Estado e;	
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_0_0";
        e.transiciones[0].estado = 1;
        e.acciones = "acc_0";
        salida.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_1_0";
        e.transiciones[0].estado = 0;
        e.acciones = "acc_1";
        salida.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_2_0";
        e.transiciones[0].estado = 4;
        e.acciones = "acc_2";
        salida.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_3_0";
        e.transiciones[0].estado = 5;
        e.acciones = "acc_3";
        salida.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_4_0";
        e.transiciones[0].estado = 2;
        e.acciones = "acc_4";
        salida.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_5_0";
        e.transiciones[0].estado = 3;
        e.acciones = "acc_5";
        salida.add(e);


	return salida;

    }
    
    //######################################
    //Condiciones y acciones generadas
    
    /////////////////////
    ///  CONDICIONES  ///
    /////////////////////
    
    public Boolean cond_0_0()
    {
        if(difGoles <= -1) 
		return true; 
	else 
		return false; 
    }
    
    /***************************************/
    public Boolean cond_1_0()
    {
        if((difGoles >= 0) ) 
		return true; 
	else 
		return false;
    }
    
    /***************************************/
    
    /***************************************/
    public Boolean cond_2_0()
    {
        // Returns true when no teammate is strictly closer to the ball; state 2 then moves to
        // state 4.
        return getMasCercanoAPelota(timestamp); 
    }
    
    /***************************************/
    
    /***************************************/
    public Boolean cond_3_0()
    {
        // True when the ball is nearer to us than our goal is.
        return (abstract_robot.getBall(timestamp).r < abstract_robot.getOurGoal(timestamp).r); 
    }
    
    /***************************************/
    
    /***************************************/
    public Boolean cond_4_0()
    {
        if((!getMasCercanoAPelota(timestamp)) ) 
		return true; 
	else 
		return false;    }
    
    /***************************************/
    
    /***************************************/
    public Boolean cond_5_0()
    {
        // Complement of cond_3_0, so states 3 and 5 swap whenever the ball crosses that distance.
        if((abstract_robot.getBall(timestamp).r >= abstract_robot.getOurGoal(timestamp).r) ) 
		return true; 
	else 
		return false;
    }
    
    /***************************************/

    
    
    
    
    /////////////////////
    ///   ACCIONES    ///
    ///////////////////// 
        
    /***************************************/
    public void acc_0()
    {
        pila.add(tabla.get(2));
    }
    
    /***************************************/
    
    /***************************************/
    public void acc_1()
    {
        pila.add(tabla.get(3));
    }
    
    /***************************************/
    
    /***************************************/
    public void acc_2()
    {
        bloquear("delantero");
        abstract_robot.setDisplayString("Guard: Block forward");
    }
    
    /***************************************/
    
    /***************************************/
    public void acc_3()
    {
        // Adds the goal and ball vectors and heads along their sum, roughly toward the middle of
        // the two. The -1 time is used here, unlike the other actions.
        Vec2 dest = new Vec2(abstract_robot.getOurGoal(-1));
        dest.add(abstract_robot.getBall(-1));
        abstract_robot.setSteerHeading(-1, dest.t);
        abstract_robot.setSpeed(-1, 1.0);
        abstract_robot.setDisplayString("Guard: Cover Goal");
    }
    
    /***************************************/
    
    /***************************************/
    public void acc_4()
    {
        colocarseDetras("porteria_contra");
        if(abstract_robot.canKick(timestamp))
        {
            abstract_robot.kick(timestamp);
        }
        abstract_robot.setDisplayString("Guard: Lead Ball To Goal");
    }
    
    /***************************************/
    
    /***************************************/
    public void acc_5()
    {
        colocarseDetras("porteria_contra");
        if(abstract_robot.canKick(timestamp))
        {
            abstract_robot.kick(timestamp);
        }
        abstract_robot.setDisplayString("Guard: Lead Ball To Goal");
    }
    
    /***************************************/
    
    @Override
    public int takeStep()
    {
        // Hay que volver a ordenar los mapas.
        resortMates = true;
        resortOpponents = true;
        
        this.timestamp = abstract_robot.getTime();
      
	// getJustScored is added every step, so difGoles is the running difference: it drops to -1
	// after conceding one goal more than we scored, which sends the stack to state 0's transition.
	difGoles += abstract_robot.getJustScored(timestamp);
        
        //#################### ACCIONES
        
        //Hacer aquí las acciones del último estado.			
        try
        {
            // Runs only the actions of the top of the stack, found by name through reflection, so
            // every "acciones" string in the table must match a public no-argument method of this
            // class. A misspelled name only prints a stack trace and the robot keeps its previous
            // steering and speed.
            getClass().getMethod(pila.lastElement().acciones, null).invoke(this,null);
	} 
        catch (IllegalArgumentException ex)
        {
            ex.printStackTrace();
	} 
        catch (SecurityException ex)
        {
            ex.printStackTrace();
	} 
        catch (IllegalAccessException ex)
        {
            ex.printStackTrace();
	} 
        catch (InvocationTargetException ex)
        {
            ex.printStackTrace();
	} 
        catch (NoSuchMethodException ex)
        {
            ex.printStackTrace();
	}

        //#################### TRANSICIONES
        
        try
        {
            // Scans the stack from the bottom so that a transition of an outer state overrides its
            // sub-states. A state whose condition holds drops itself and everything above it, then
            // pushes the target state; pila.size() is reread on every pass, so the new state is
            // also checked in the same step.
            for(int posPila=0; posPila<pila.size(); posPila++)
            {
                Estado e = pila.get(posPila);
		if(e.transiciones != null)
                {
                    for(int j=0; j<e.transiciones.length; j++)
                    {							
                        //Se comprueba si se cumple alguna condicion
			if((Boolean)getClass().getMethod(e.transiciones[j].condicion, null).invoke(this,null))
                        {
                            //Se vacia la pila +-
                            for(int k=pila.size()-1; k>=posPila; k--) pila.remove(k);
                            //Y se mete el siguiente estado:
                            pila.add(tabla.get(e.transiciones[j].estado));
                        }
                    }
		}
            }
	} 
        catch (IllegalArgumentException ex)
        {
            ex.printStackTrace();
	} 
        catch (SecurityException ex)
        {
            ex.printStackTrace();
	} 
        catch (IllegalAccessException ex)
        {
            ex.printStackTrace();
	} 
        catch (InvocationTargetException ex)
        {
            ex.printStackTrace();
	} 
        catch (NoSuchMethodException ex)
        {
            ex.printStackTrace();
        }
      return 0;
    }
}
