/*
 * Attacking state for Echo: it drives toward the point (0.15 × field side, 0), turns to the
 * opponents' goal and kicks when closest to the ball, and asks for Desmarcandose otherwise once
 * the ball is over 0.4 away.
 */
package t101112;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Atacando implements State {

	public String dameEstado() {
		
		return "Atacando";
	}

	public int takeStep(WorldAPI w, Role r, String a) {
		Vec2 v = new Vec2(w.getFieldSide()*0.15,0);
		Vec2 pos = w.getPosition();
		// The target minus own position gives the heading; e.g. side 1 and position (0.5, 0.2)
		// give (-0.35, -0.2).
		float dy = (float) (v.y - pos.y);
		float dx = (float) (v.x - pos.x);
		Vec2 dis = new Vec2(dx, dy);
		w.setSteerHeading(dis.t);
		w.setSpeed(1);
		if(w.closestToBall()){
			w.setSteerHeading(w.getOpponentsGoal().t);
			w.kick();
		}
		if (!w.closestToBall() && w.getBall().r > .4){
			((Echo) r).cambiarEstado("Desmarcandose");
		}
		return 0;
	}
	
}
