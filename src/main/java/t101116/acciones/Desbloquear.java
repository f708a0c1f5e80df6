/*
 * Drives at top speed along one of two headings chosen at random.
 */
package t101116.acciones;

import EDU.gatech.cc.is.util.Vec2;

import t101116.Constantes;
import t101116.role.MyRole;

public class Desbloquear implements Accion{

	@Override
	public int takeStep(MyRole r) {
		
		Vec2 move = new Vec2();
		// A draw up to 0.5 adds PI/3 to the fresh vector's angle; above 0.5 it subtracts PI/3.
		double dir = Math.random();
		if(dir <= 0.5)
			move.sett(move.t+(Math.PI/3));
		else
			move.sett(move.t-(Math.PI/3));
		r.getWorldApi().setSteerHeading(move.t);
		r.getWorldApi().setSpeed(Constantes.VEL_MAX);
		return 0;
	}

	@Override
	public Accion clone() {
		return new Desbloquear();
	}

}
