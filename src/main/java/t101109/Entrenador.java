/*
 * Team manager whose configure and takeStep both return 0 without acting.
 */
package t101109;

import teams.rolebased.TeamManager;

public class Entrenador extends TeamManager{

	public Entrenador(){

	}

	public int configure(){
		return 0;
	}

	public int takeStep(){
		return 0;
	}
}
