package t101101;

import teams.rolebased.TeamManager;

/**
 * Team manager: the roles play on their own, it gives no orders.
 */
public class Entrenador extends TeamManager {

	/**
	 * Nothing to set up; both methods just return 0.
	 */
	@Override
	public int configure() {
		return 0;
	}

	@Override
	public int takeStep() {
		return 0;
	}
}
