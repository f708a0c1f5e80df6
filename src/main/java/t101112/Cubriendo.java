/*
 * Covering state registered only by Bravo: while the goalkeeper's y is positive it steers toward
 * (-1.37 × field side, minus that y), and it asks for Volviendo once the goalkeeper is not
 * blocked.
 */
package t101112;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Cubriendo implements State {

	public String dameEstado() {
		
		return "Cubriendo";
	}

	public int takeStep(WorldAPI w, Role rol, String anterior) {
		if(w.blocked() || w.teammateBlocking()){
			if (rol instanceof Bravo)
				((Bravo) rol).cambiarEstado("Bloqueado");
			else
				((Charlie)rol).cambiarEstado("Bloqueado");
		}
		if(w.getGoalkeeper().y > 0){
			w.setSteerHeading(new Vec2(-1.37*w.getFieldSide(), -w.getGoalkeeper().y).t);
			w.setSpeed(1);
		}
		if (!w.goalkeeperBlocked()){
			((Bravo)rol).cambiarEstado("Volviendo");
		}
		return 0;
	}
}
