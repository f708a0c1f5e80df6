/*
 * Heads straight at the ball at full speed every step, using the ball's relative angle, and init
 * and end do nothing.
 */
package t101103.estado;

import teams.rolebased.WorldAPI;

public class EstIrEntre extends Estado {
	public EstIrEntre() {
		this.st = EnEstado.IR_ENTRE_BALON_Y_PORTERIA;
	}
	
	public void init() {
    }

    public void end() {
    }

    public void tStep(WorldAPI worldAPI) {
        worldAPI.setSteerHeading(worldAPI.getBall().t);
        worldAPI.setSpeed(1d);
    }

}
