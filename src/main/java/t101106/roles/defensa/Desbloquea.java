/*
 * This temporary state avoids collisions until the player is no longer blocked, then restores the
 * state it was built with.
 */
package t101106.roles.defensa;

import t101106.fsm.State;
import t101106.fsm.StateContext;

import teams.rolebased.WorldAPI;

public class Desbloquea implements State{

	private String name="Desbloquea";
	private State prevState;
	
	public Desbloquea(State pState) {
		this.prevState=pState;
		// The display name gains the previous state's name, for example DesbloqueaDefZona.
		name+=pState.getName();
	}

	public String getName() {return this.name;}

	public void update(WorldAPI wapi, StateContext context) {
      		wapi.avoidCollisions();      		
      		if ( !wapi.blocked() )
      			context.setState(prevState);
	}
}
