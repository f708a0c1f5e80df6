/*
 * Team manager with no coordination: configure and takeStep both just return 0.
 */
package t101118;

import teams.rolebased.TeamManager;

public class MisterT extends TeamManager {

	public MisterT() {
	}

	public int configure() {
		return 0;
	}

	public int takeStep() {
		return 0;
	}

}
