/*
 * Team manager whose configure and takeStep do nothing but return 0.
 */
package t101104;

import teams.rolebased.TeamManager;

public class NewManager extends TeamManager {

	public int configure() {
		return 0;
	}
	
	public int takeStep() {
		return 0;
	}
}
