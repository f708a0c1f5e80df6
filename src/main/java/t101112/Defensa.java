/*
 * Keeps a defender stopped and facing the ball, first letting the role request a switch to
 * covering, blocked or intercepting.
 */
package t101112;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Defensa implements State {
	
	public String dameEstado(){
		return "Defendiendo";
	}
	
	public int takeStep(WorldAPI worldAPI, Role rol, String ant){
		
		if (worldAPI.goalkeeperBlocked() && rol instanceof Bravo)
		((Bravo)rol).cambiarEstado("Cubriendo");

		
		if (worldAPI.blocked() || worldAPI.teammateBlocking())
			if (rol instanceof Bravo)
				((Bravo)rol).cambiarEstado("Bloqueado");
			else
				((Charlie)rol).cambiarEstado("Bloqueado");
			
		// Bravo reacts when this sum times side is below 0, Charlie only below -0.3: with side 1,
		// ball x -0.2 and player x 0 the sum is -0.2, so only Bravo intercepts.
		if ((worldAPI.getBall().x + worldAPI.getPosition().x)*worldAPI.getFieldSide() < 0.0)
			if (rol instanceof Bravo)
				((Bravo)rol).cambiarEstado("Interceptando");
			else if ((worldAPI.getBall().x + worldAPI.getPosition().x)*worldAPI.getFieldSide() < -0.3)
				((Charlie)rol).cambiarEstado("Interceptando");
		
		worldAPI.setSpeed(0.0);
		worldAPI.setSteerHeading(worldAPI.getBall().t);
		
		return 0;
	}

}
