package t101108.TeamManager;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.TeamManager;

/**
 * TeamManager para el equipo Catenaccio.
 * Este gestor únicamente será usado para el cálculo de algunos valores, pero nunca
 * para tomar decisiones.
 */
public class CatenaccioTeamManager extends TeamManager {

	/**
	 * Método vacío heredado de la clase TeamManager.
	 * @return - un 0 simbolizando el fin.
	 */
	public int configure() {
		return 0;
	} //end configure


	/**
	 * Método vacío heredado de la clase TeamManager.
	 * @return - un 0 simbolizando el fin.
	 */
	public int takeStep() {
		return 0;
	} //end takeStep
	
	/**
	 * Saber si el robot está mirando en la dirección más favorable dependiendo del campo.
	 * @param angle - ángulo a comprobar.
	 * @param side - lado.
	 * @return - si el robot está mirando en la dirección más favorable para tirar a gol.
	 */
	public boolean isLookingFront (double angle, int side) {
		
		if (side == 1) {
			// Side 1 counts as facing front for headings strictly between PI/2 and 3PI/2, which
			// point toward negative x. The bounds are open, so exactly PI/2 is false.
			if (angle < 3*Math.PI/2 && angle > Math.PI/2) return true;
			else return false;
		}
		else {
			// Headings must lie in [0, 2PI); a negative angle such as -0.1 is never counted as
			// front here.
			if ((angle < Math.PI/2 && angle > 0) ||
			    (angle > 3*Math.PI/2 && angle < 2*Math.PI))
				return true;
			else return false;
		}
		
	} //end isLookingFront
	
	/**
	 * Obtener la distancia entre dos puntos sobre el campo.
	 * @param spot1 - primer punto.
	 * @param spot2 - segundo punto.
	 * @return - medida de la distancia.
	 */
	public double distance (Vec2 spot1, Vec2 spot2) {
		// Plain Euclidean distance, for example from (0,0) to (3,4) it is 5.
		return Math.sqrt((spot2.x - spot1.x) * (spot2.x - spot1.x) + (spot2.y - spot1.y) * (spot2.y - spot1.y));
	} //end distance
	
} //end class
