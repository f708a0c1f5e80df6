/*
 * Keeps the player still by setting its speed to zero on each step.
 */
package t101116.acciones;

import t101116.role.MyRole;

public class Quieto implements Accion {

	@Override
	public int takeStep(MyRole r) {
		r.getWorldApi().setSpeed(0.0);
		return 0;
	}

	@Override
	public Quieto clone() {
		return new Quieto();
	}

}
