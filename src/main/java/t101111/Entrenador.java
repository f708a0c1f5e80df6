/*
 * Team manager whose configure and takeStep do nothing but return 0.
 */
package t101111;

import teams.rolebased.TeamManager;

public class Entrenador extends TeamManager {

	public int configure() {

		return 0;
	}

	public int takeStep() {

		return 0;
	}

}
