package LorviNo;

import EDU.gatech.cc.is.util.Vec2;

import teams.ucmTeam.Message;

/**
 * Clase mensaje de prueba en la que paso la posición
 */
public class MensajesPrueba extends Message {
    /**
     * Holds the reference passed to setPosicion as is, without copying; null until set.
     */
    private Vec2 posicion;

    public void setPosicion(Vec2 posicion) {
        this.posicion = posicion;
    }

    public Vec2 getPosicion() {
        return posicion;
    }
}
