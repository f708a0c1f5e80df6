/*
 * Team manager whose configure and takeStep do nothing and return 0.
 */
package t101116.teamManager;

import teams.rolebased.TeamManager;

public class DummyTeamManager extends TeamManager {

	@Override
	public int configure() {
		return 0;
	}

	@Override
	public int takeStep() {
		return 0;
	}
}
