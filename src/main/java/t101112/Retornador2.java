/*
 * Sends a Charlie player at full speed to the point (-side, -0.25), requesting Defendiendo on
 * arrival and Interceptando when the summed x times side is negative.
 */
package t101112;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Retornador2 implements State {
	
	public String dameEstado(){
		return "Volviendo";
	}
	
	public int takeStep(WorldAPI worldAPI, Role rol, String ant){
		// The else binds to the inner test, so the Charlie cast runs only when blocked.
		if (worldAPI.blocked() || worldAPI.teammateBlocking())
			if (rol instanceof Bravo)
				((Bravo)rol).cambiarEstado("Bloqueado");
			else
				((Charlie)rol).cambiarEstado("Bloqueado");

		Vec2 v = new Vec2(-worldAPI.getFieldSide()*1, -0.25);
		Vec2 pos = worldAPI.getPosition();
		float a, b;
		a = (float) (v.y - pos.y);
		b = (float) (v.x - pos.x);
		worldAPI.setSteerHeading((new Vec2(b, a)).t);
		worldAPI.setSpeed(1.0);
		// Example: side 1 at (-0.95, -0.3) gives offsets 0.05 and 0.05, both under 0.1, so
		// Defendiendo is requested.
		if ((Math.abs(worldAPI.getPosition().x + 1*worldAPI.getFieldSide()) < 0.1)
			&& (Math.abs(worldAPI.getPosition().y + 0.25) < 0.1))
			((Charlie)rol).cambiarEstado("Defendiendo"); 
		if ((worldAPI.getBall().x + worldAPI.getPosition().x)*worldAPI.getFieldSide() < 0.0)
			((Charlie)rol).cambiarEstado("Interceptando");
		return 0;
	}

}
