/*
 * Goalkeeper state that drives at full speed toward our goal and asks Alfa for Portero once the
 * goal is within 0.1.
 */
package t101112;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Aporteria implements State {

	public int takeStep(WorldAPI w, Role r, String ant) {
		w.setSpeed(0);
		w.setSteerHeading(w.getOurGoal().t);
		w.setSpeed(1);
		if(w.getOurGoal().r<.1){
			((Alfa)r).cambiarEstado("Portero");
		}
		return 0;
	}

	public String dameEstado() {
		return "Portero";
	}

}
