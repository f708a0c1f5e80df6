/*
 * Each step steers toward the ball at top speed.
 */
package t101116.acciones;

import EDU.gatech.cc.is.util.Vec2;

import t101116.Constantes;
import t101116.role.MyRole;

public class IrABalon implements Accion {

	@Override
	public int takeStep(MyRole r) {
		Vec2 ball = r.getWorldApi().getBall();
		// The ball vector's angle t is used directly as the steering heading.
		r.getWorldApi().setSteerHeading(ball.t);
		r.getWorldApi().setSpeed(Constantes.VEL_MAX);
		return 0;
	}

	@Override
	public IrABalon clone() {
		return new IrABalon();
	}

}
