/*
 * Role whose configure and takeStep both return 0, while realizaAccion and gameOver do nothing.
 */
package t101114.players;

import t101114.utils.MatchStateUtils;

import teams.rolebased.Role;

public class X extends Role{

	public MatchStateUtils matchStateUtils;
		
	@Override
	public int configure() {
		return 0;
	}
	
	public int takeStep() {
		return 0;
	}
	
	public void realizaAccion(String accion){
	}

	public void gameOver() {
		
	}
}
