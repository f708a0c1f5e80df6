/*
 * Team manager whose configure and takeStep only return 0.
 */
package t101112;

import teams.rolebased.TeamManager;

public class BroncoEntrenador extends TeamManager {

	protected int contador=0;
	
	public int configure() { return 0; }
	
	public int takeStep() { 
		return 0;
	}
}
