/*
 * Turns a Bravo or Charlie player to face π or 0 by field side, then asks it to intercept.
 */
package t101112;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Recolocando implements State {
	
	public String dameEstado(){
		return "Recolocando";
	}
	
	public int takeStep(WorldAPI worldAPI, Role rol, String anterior){
		
		if (worldAPI.getFieldSide() > 0)
			worldAPI.setSteerHeading(Math.PI);
		else
			worldAPI.setSteerHeading(0.0);
		
		if ((worldAPI.getBall().x)*worldAPI.getFieldSide() > 0.0 && rol instanceof Bravo)
			((Bravo)rol).cambiarEstado("Interceptando"); 
		// Charlie asks every step; Bravo only when the ball's x times side is positive.
		if (rol instanceof Charlie)
			((Charlie)rol).cambiarEstado("Interceptando"); 
		
		return 0;
	}

}
