/*
 * The constructor installs action weights of 1.2 to 1.3 for moves such as chutarAPuerta and
 * correrAlAtaque, and 0.5 for correrADefensa, taparPorteria and the own-frontal moves. isGoodMove
 * judges a logged transition by score and ball movement. getReferencePlayer picks a player from a
 * logged state by x position.
 */
package t101114.aprendizaje.redNeuronal.players;

import EDU.gatech.cc.is.util.Vec2;

import java.util.ArrayList;
import java.util.HashMap;

import t101114.aprendizaje.redNeuronal.log.LogEntry;
import t101114.aprendizaje.redNeuronal.log.PlayerInfo;
import t101114.players.Acciones;

public class UltraStrikerMLP extends PlayerMLP {

	public UltraStrikerMLP(){
		super();
		// Assigns a fresh map, replacing any map assigned to actionWeights earlier.
		this.actionWeights = new HashMap<Acciones.Accion, Double>();
		
		this.actionWeights.put(Acciones.Accion.chutarAPuerta, 1.3);
		this.actionWeights.put(Acciones.Accion.controlarLaPelota, 1.3);
		this.actionWeights.put(Acciones.Accion.correrADefensa, 0.5);
		this.actionWeights.put(Acciones.Accion.correrAlAtaque, 1.3);
		this.actionWeights.put(Acciones.Accion.correrHaciaBalon, 1.0);
		this.actionWeights.put(Acciones.Accion.irALaFrontalContrariaArr, 1.2);
		this.actionWeights.put(Acciones.Accion.irALaFrontalContrariaAb, 1.2);
		this.actionWeights.put(Acciones.Accion.irALaFrontalPropiaArr, 0.5);
		this.actionWeights.put(Acciones.Accion.irALaFrontalPropiaAb, 0.5);
		this.actionWeights.put(Acciones.Accion.irALaMedularArr, 0.8);
		this.actionWeights.put(Acciones.Accion.irALaMedularAb, 0.8);
		this.actionWeights.put(Acciones.Accion.irAlCentroDelCampo, 0.8);
		this.actionWeights.put(Acciones.Accion.taparPorteria, 0.5);
	}
	
	@Override
	protected boolean isGoodMove(LogEntry oldState, LogEntry newState, int fieldSide) {
		Vec2 oldBallPosition = new Vec2(oldState.getBallInfo().getPositionX(), oldState.getBallInfo().getPositionY()); 
		Vec2 newBallPosition = new Vec2(newState.getBallInfo().getPositionX(), newState.getBallInfo().getPositionY());
		int myOldScore;
		int myNewScore;
		
		// A fieldSide of -1 reads the west score; any other value reads the east score.
		if(fieldSide == -1){
			myOldScore = oldState.getBallInfo().getWestScore();
			myNewScore = newState.getBallInfo().getWestScore();
		}
		else{
			myOldScore = oldState.getBallInfo().getEastScore();
			myNewScore = newState.getBallInfo().getEastScore();
		}
		
		// The move is good if my score rose, or if the ball started where x*fieldSide < 0 and
		// moved more than 0.2. For example, with fieldSide 1 and the ball going from (-0.5,0) to
		// (-0.2,0) with no goal, the distance is 0.3, so the move counts as good.
		return !( ( myOldScore >= myNewScore ) && !( ( oldBallPosition.x*fieldSide < 0 ) && ( oldBallPosition.distance(newBallPosition) > 0.2 ) ) );
					
	}
	
	@Override
	protected int getReferencePlayer(LogEntry state, int fieldSide) {
		int id = -1;
		double xPos = Double.POSITIVE_INFINITY;
		
		ArrayList<PlayerInfo> team;
		
		if(fieldSide == -1)
			team = state.getWestTeamInfo();
		else
			team = state.getEastTeamInfo();
		
		// Keeps the player with the smallest x*fieldSide, the first one on ties, and returns -1
		// for an empty team. With fieldSide -1 and x values of 0.2 and -0.4, the products -0.2 and
		// 0.4 pick the first player.
		for(PlayerInfo player: team)
			if( player.getPositionX() * fieldSide < xPos){
				id = player.getRobotId();
				xPos = player.getPositionX()*fieldSide;
			}
		
		return id;
	}
}
