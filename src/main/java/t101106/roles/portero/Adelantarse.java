package t101106.roles.portero;

import t101106.fsm.State;
import t101106.fsm.StateContext;

import teams.rolebased.WorldAPI;

/**
 * Estado del portero adelantado: por ahora solo evita colisiones cuando está
 * bloqueado.
 */
public class Adelantarse implements State {
	private static final String name = "Adelantarse";

	public Adelantarse() {
		
	};

	/**
	 * Only acts when blocked. Otherwise this state issues no commands.
	 */
	public void update(WorldAPI wapi, StateContext stateContext) {
		if (wapi.blocked()){
			wapi.avoidCollisions();
		}
	}

	public String getName() {
		return name;
	}
}
