/*
 * Switches the team between two formations each step. It uses the ball's field position and the
 * score, and reads the world through player 0's WorldAPI. The first takeStep only captures that
 * API and which half is ours. Formation changes start with the second call.
 */
package t101117;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.TeamManager;
import teams.rolebased.WorldAPI;

public class StateTeamManager extends TeamManager {
	
	private Jugador[] jugadores;
	private WorldAPI worldAPI;
	// Side of the field we defend: -1 or 1
	private int miCampo;
	
	public StateTeamManager(Jugador[] jugadores){
		this.jugadores = jugadores;				
	}
	
	@Override
	public int configure() {
		return 0;
	}

	@Override
	public int takeStep() {

		if(worldAPI == null){
			worldAPI = jugadores[0].getWorldAPI();
			// Player position plus the goal's relative vector gives the goal's field coordinates.
			// miCampo is -1 when that x is negative.
			Vec2 ourGoal = worldAPI.getPosition();
			ourGoal.add(worldAPI.getOurGoal());
			miCampo = ourGoal.x < 0 ? -1 : 1;
		}
		else{
			Vec2 ball = worldAPI.getPosition();
			ball.add(worldAPI.getBall());
			
			// With the ball in the opponents' half or while trailing, player 2 becomes a winger
			// and player 4 a keeper-blocker. For example, miCampo -1 and ball x 0.5 gives -0.5 <
			// 0, so the attacking formation is used.
			if((miCampo*ball.x<0) || (worldAPI.getMyScore() < worldAPI.getOpponentScore())){
				jugadores[0].setPos(Jugador.POSICION.PORTERO);
				jugadores[1].setPos(Jugador.POSICION.CIERRE);
				jugadores[2].setPos(Jugador.POSICION.ALA);
				jugadores[3].setPos(Jugador.POSICION.ALA);
				jugadores[4].setPos(Jugador.POSICION.BLOQUEADOR);
			}
			else{
				jugadores[0].setPos(Jugador.POSICION.PORTERO);
				jugadores[1].setPos(Jugador.POSICION.CIERRE);
				jugadores[2].setPos(Jugador.POSICION.CENTRO);
				jugadores[3].setPos(Jugador.POSICION.ALA);
				jugadores[4].setPos(Jugador.POSICION.ALA);
			}		
		}
		return 0;
	}
	
}
