/*
 * Drives an Alfa player at full speed along x, heading 0 or π by field side, until its x times
 * side turns positive, then requests Portero.
 */
package t101112;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Despejando implements State {
  	public int takeStep(WorldAPI w,  Role r, String ant) {
    		w.setSteerHeading(w.getFieldSide() > 0 ? 0.0 : Math.PI);
    		w.setSpeed(1.0);
		if (w.getPosition().x*w.getFieldSide()>0) ((Alfa)r).cambiarEstado("Portero");
    		return 0;
  	}
  	public String dameEstado() { return "Despejando";}
}
