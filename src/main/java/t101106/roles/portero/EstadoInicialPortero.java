package t101106.roles.portero;

import t101106.fsm.State;
import t101106.fsm.StateContext;

import teams.rolebased.WorldAPI;

/**
 * Este estado es el estado inicial de los porteros.
 */
public class EstadoInicialPortero implements State {
	private static final String name = "EstadoInicialPortero";

	/**
	 * Stop and immediately hand over to Atento, seeded with the current ball position for its
	 * direction estimate.
	 */
	public void update(WorldAPI wapi, StateContext stateContext) {
		wapi.setSpeed(0.0);
		stateContext.setState(new Atento(wapi.getBall()));
	}

	public String getName() {
		return name;
	}
}
