/*
 * Ball-getting state for Delta: it gets behind the ball toward a point on the x = 1.37 × side
 * line, kicks every step, and asks for Volviendo once the ball is over 1.1 away.
 */
package t101112;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Consiguiendo implements State {

	public String dameEstado() {
		return "Consiguiendo";
	}

	public int takeStep(WorldAPI worldAPI, Role rol, String anterior) {
		if(worldAPI.blocked() || worldAPI.teammateBlocking()){
			((Delta) rol).cambiarEstado("Bloqueado");
		}
		Vec2 pos = worldAPI.getBall();
		// Own y plus the ball's relative y gives the ball's y level, so the target lies level with
		// the ball.
		worldAPI.setBehindBall(new Vec2(1.37*worldAPI.getFieldSide(), worldAPI.getPosition().y+pos.y));
		worldAPI.kick();
		if (worldAPI.getBall().r>1.1){
			((Delta) rol).cambiarEstado("Volviendo");
		}
		return 0;
	}

}
