package t070806.utils;

/**
 * 
 * Información de un jugador: el elemento de InfoJugadores, una casilla por jugador.
 * Nadie lee ni escribe aún sus datos, así que no tiene miembros.
 *
 */
public class InfoJugador {

}
