/*
 * Shared unblocking state: it turns away from the nearer of the closest opponent and the closest
 * teammate, pauses, then drives, and once unblocked sends each role class to its own recovery
 * state.
 */
package t101112;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Bloqueado implements State {

	private int cont=0;
	private int delay = 10;
	public int takeStep(WorldAPI w, Role r, String ant) {
		// Trace: step 1 sets cont to 10 and stops, steps 2 to 6 count down to 5 where speed
		// becomes 1, and a new heading is picked after cont returns to 0.
		if(cont==0){
			w.setSpeed(0);
			if(w.getClosestOpponent().r < w.getClosestMate().r)
				w.setSteerHeading(w.getClosestOpponent().t + Math.PI);
			else
				w.setSteerHeading(w.getClosestMate().t + Math.PI);
			cont=10;
		} else cont--;
		if(cont==5){
			w.setSpeed(1);
		}

		if(!w.blocked()){
			if(r instanceof Bravo){
				((Bravo) r).cambiarEstado("Volviendo");
			}
			if(r instanceof Charlie){
				((Charlie) r).cambiarEstado("Volviendo");
			}
			if(r instanceof Delta){
				((Delta) r).cambiarEstado("Consiguiendo");
			}
			if(r instanceof Echo){
				((Echo) r).cambiarEstado("Desmarcandose");
			}
		}
		return 0;
	}
	public String dameEstado() {
		return "Bloqueado";
	}
}
