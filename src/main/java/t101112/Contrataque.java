/*
 * Counterattack state for Bravo and Charlie. When closest to a ball under 0.4 away, it gets behind
 * the ball toward the opponents' goal. Once x × side is positive, Bravo kicks only beyond 0.8
 * while Charlie always kicks, and then both go back to Volviendo.
 */
package t101112;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Contrataque implements State {

	public String dameEstado() {
		
		return "Contraatacando";
	}

	public int takeStep(WorldAPI worldAPI, Role rol, String ant) {
		if(worldAPI.blocked() || worldAPI.teammateBlocking()){
			// Any role other than Bravo is cast to Charlie, so only these two roles can use this
			// state.
			if (rol instanceof Bravo)
				((Bravo) rol).cambiarEstado("Bloqueado");
			else
				((Charlie)rol).cambiarEstado("Bloqueado");
		}
		if(worldAPI.closestToBall() && worldAPI.getBall().r <.4){
			worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
			// Example: side -1 and x -0.3 give 0.3, which is past the threshold.
			if(worldAPI.getPosition().x*worldAPI.getFieldSide()>0){
				if (rol instanceof Bravo){
					worldAPI.avoidCollisions();
					if(worldAPI.getPosition().x*worldAPI.getFieldSide() >.8){
						worldAPI.kick();
					}
					((Bravo) rol).cambiarEstado("Volviendo");
				}
				else{
					worldAPI.kick();
					((Charlie)rol).cambiarEstado("Volviendo");
				}
			}
		}else {
			if (rol instanceof Bravo){
				((Bravo) rol).cambiarEstado("Volviendo");
			}
			else{
				((Charlie)rol).cambiarEstado("Volviendo");
			}
		}
		return 0;
	}
	
}
