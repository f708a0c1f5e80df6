package t101120;

import teams.rolebased.TeamManager;

/**
 * Gestor del equipo, sin comportamiento propio
 * 
 */
public class Frutero extends TeamManager {

	/**
	 * En esta configuración no tenemos nada
	 */
	@Override
	public int configure() {
		// Team manager holds no state, so there is nothing to set up.
		return 0;
	}

	/**
	 * En este paso no realizamos ninguna instrucción
	 */
	@Override
	public int takeStep() {
		// Players decide on their own; the manager issues no orders per step.
		return 0;
	}

}
