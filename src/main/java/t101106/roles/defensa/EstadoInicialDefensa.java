/*
 * On its first update this initial defender state stops the player and switches to DefZona, so it
 * runs only once.
 */
package t101106.roles.defensa;

import t101106.fsm.State;
import t101106.fsm.StateContext;

import teams.rolebased.WorldAPI;

public class EstadoInicialDefensa implements State {

	private static final String name = "EstadoInicialDefensa";
	
	public EstadoInicialDefensa(){}

	public void update(WorldAPI wapi, StateContext context) {
		wapi.setSpeed(0);
		context.setState(new DefZona());
	}

	public String getName() {return name;}

}
