/*
 * Runs once as the second goalkeeper's first state. If the total score has not changed since it
 * was built, it stops the player and hands over to Atento2. If the total has changed, it returns
 * to DelanteroApoyo and clears two-goalkeeper mode.
 */
package t101106.roles.portero;

import t101106.PeleTeamManager;
import t101106.fsm.State;
import t101106.fsm.StateContext;
import t101106.roles.delantero.DelanteroApoyo;

import teams.rolebased.WorldAPI;

/**
 * Este estado es el estado inicial del segundo portero.
 */
public class InicialPortero2 implements State {
	private static final String name = "EstadoInicialPortero";
	private int goles = 0;

	public InicialPortero2(int _goles){
		goles=_goles;
	}
	public void update(WorldAPI wapi, StateContext stateContext) {
		PeleTeamManager mister = (PeleTeamManager)wapi.getTeamManager();
		if(wapi.getOpponentScore() + wapi.getMyScore() != goles){
			stateContext.setState(new DelanteroApoyo());
			goles = wapi.getOpponentScore();
			mister.setmodo2Porteros(false);
		}else{
			wapi.setSpeed(0.0);
			stateContext.setState(new Atento2(wapi.getBall(), goles));
		}
	}

	public String getName() {
		return name;
	}
}
