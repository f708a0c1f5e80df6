package EvraDor;

import EDU.gatech.cc.is.util.Vec2;

import teams.ucmTeam.Message;

/**
 * Clase mensaje de prueba en la que paso la posición
 */
public class MensajesPrueba extends Message {
    private Vec2 posicion;
}
