/*
 * Match-state strategy that picks behaviour from the world view and a player's role name.
 */
package t101114.players;

import teams.rolebased.WorldAPI;

public interface MatchState {
	public int accionARealizar(WorldAPI t, String role);
	public String getStateName();
}
