package t0708real00;

import EDU.gatech.cc.is.util.Vec2;

/**
 * Puesto de un jugador dentro de un estilo de juego: qué tipo de jugador es y dónde lo vio por
 * última vez el equipo (posición absoluta).
 */
public class AAARolJugador {
	
	public int tipoJugador;
	/**
	 * Starts at the origin so distance queries work before the first sensores call.
	 */
	public Vec2 jugadorAbsoluta = new Vec2(0.0, 0.0);
	
	public AAARolJugador(int tipoJugador){
		this.tipoJugador = tipoJugador;
	}
}
