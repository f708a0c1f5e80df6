/*
 * Goalkeeper unblocking state: while blocked it drives along heading rumbo, and after more than
 * three unblocked steps it asks Alfa for the state named by ant.
 */
package t101112;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class BloqueadoA implements State {
	
	private int stepsDesb = 0;
	private double rumbo=0;
	private int stepsRumbo=0;

	public int takeStep(WorldAPI w, Role r, String ant) {
		if(w.blocked()){
			if(stepsRumbo>3){
				stepsRumbo = 0; rumbo+=Math.PI/4;
			}else{
				w.setSteerHeading(rumbo); w.setSpeed(1.0);
			}
		}else stepsDesb++;
		
		if(stepsDesb>3) ((Alfa) r).cambiarEstado(ant);
		return 0;
	}

	public String dameEstado() {
		return "Portero";
	}

}
