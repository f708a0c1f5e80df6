/*
 * Drives a player at full speed toward the origin and requests Aguardando from Delta once within
 * 0.1 of it on both axes.
 */
package t101112;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Volviendo implements State {
	
	public String dameEstado(){
		return "Volviendo";
	}
	
	public int takeStep(WorldAPI worldAPI, Role rol, String anterior){
		
		if (worldAPI.goalkeeperBlocked() && rol instanceof Bravo)
			((Bravo)rol).cambiarEstado("Cubriendo");
			
		if (worldAPI.blocked() || worldAPI.teammateBlocking())
			((Delta)rol).cambiarEstado("Bloqueado");
		
		// Example: at (0.5, 0) the vector (-0.5, 0) gives heading π.
		worldAPI.setSteerHeading((new Vec2(-worldAPI.getPosition().x, -worldAPI.getPosition().y)).t);
		worldAPI.setSpeed(1.0);
		if ((Math.abs(worldAPI.getPosition().x) < 0.1)
			&& (Math.abs(worldAPI.getPosition().y) < 0.1))
			((Delta)rol).cambiarEstado("Aguardando");
		
		return 0;
	}

}
