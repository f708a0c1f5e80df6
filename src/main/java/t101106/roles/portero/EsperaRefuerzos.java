/*
 * Keeps the goalkeeper at a post of its own goal while the match's total score stays as given, and
 * calls "5Apo2" once to the other post. Any goal returns to EstadoInicialPortero and turns off
 * two-goalkeeper mode.
 */
package t101106.roles.portero;

import EDU.gatech.cc.is.util.Vec2;

import t101106.PeleTeamManager;
import t101106.fsm.State;
import t101106.fsm.StateContext;
import t101106.roles.JugadorSamba;
import t101106.roles.apoyo.AlRescate;

import teams.rolebased.WorldAPI;

public class EsperaRefuerzos implements State {
	int goles = 0;
	boolean llamada = false;

	String name="Refuerzos";
	public String getName() {
		return name;
	}
	public EsperaRefuerzos(int goles){
		this.goles=goles;
	}
	public void update(WorldAPI wapi, StateContext stateContext) {
		PeleTeamManager pele= (PeleTeamManager)wapi.getTeamManager();
		if(wapi.getOpponentScore() + wapi.getMyScore()!= goles){
			stateContext.setState(new EstadoInicialPortero());
			goles = wapi.getOpponentScore();
			pele.setmodo2Porteros(false);
		} else {
			Vec2 palo = new Vec2(-1.37 * wapi.getFieldSide(), 0.2); // palo del  campo
																// donde nos
																// vamos a
																// situar
			
			if (wapi.getClosestOpponent().y > 0)
				palo.sety(-palo.y);
			// llamada makes the call to "5Apo2" happen only once per state object, not on every
			// update.
			if(!llamada){
				JugadorSamba j =pele.getPlayerByName("5Apo2");			
				j.changeState(new AlRescate(goles, new Vec2(palo.x,-palo.y)));
				llamada=true;
			}
			Vec2 p = wapi.getPosition();
			p = new Vec2(palo.x - p.x, palo.y - p.y);
			// Speed drops to zero once the post is within half a player radius, so the keeper
			// holds its spot there.
			if (palo.distance(wapi.getPosition()) > wapi.getPlayerRadius() / 2){
				wapi.setSteerHeading(p.t);
				wapi.setSpeed(1.0);
			}
			else
				wapi.setSpeed(0);
		} 
	}
}
