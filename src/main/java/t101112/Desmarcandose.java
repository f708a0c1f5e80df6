/*
 * Moves an Echo player at full speed toward its target point and, on arrival, stops it and
 * requests Esperando.
 */
package t101112;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Desmarcandose implements State {

	public String dameEstado() {			
		return "Desmarcandose";
	}

	/**
	 * Heads toward (0.15 * fieldSide, 0) and stops once within 0.1 of it in both x and y.
	 */
	public int takeStep(WorldAPI worldAPI, Role rol, String anterior) {
		if (worldAPI.blocked() || worldAPI.teammateBlocking())
			((Echo)rol).cambiarEstado("Bloqueado");
		
		Vec2 v = new Vec2(worldAPI.getFieldSide()*0.15, 0.0);
		Vec2 pos = worldAPI.getPosition();
		float a, b;
		a = (float) (v.y - pos.y);
		b = (float) (v.x - pos.x);
		// The heading is the angle of target minus position: with side 1 at (0.2, 0.05) the vector
		// is (-0.05, -0.05), pointing back at the target.
		worldAPI.setSteerHeading((new Vec2(b, a)).t);
		worldAPI.setSpeed(1.0);
		// This tests the same target as v, since x + 0.15*(-side) equals x - v.x.
		if ((Math.abs(worldAPI.getPosition().x + 0.15*(-worldAPI.getFieldSide())) < 0.1)
			&& (Math.abs(worldAPI.getPosition().y) < 0.1)){
			worldAPI.setSpeed(0.0);
			((Echo)rol).cambiarEstado("Esperando");
		}
		
		return 0;
	}

}
