/*
 * Shifts the heading by one radian once on the first step, then keeps full speed.
 */
package t101103.estado;

import teams.rolebased.WorldAPI;

public class EstMarchaAtras extends Estado {

	private boolean orientado = false;
	
	public void end() {

	}

	public void init() {

	}

	public void tStep(WorldAPI worldAPI) {

		if (!orientado) {
			orientado = true;
			double orient = worldAPI.getSteerHeading();
			// For example, 2.5 becomes 1.5 and 0.5 becomes 1.5.
			if (orient > 1) {
				orient -= 1;
			}
			else {
				orient += 1;
			}
			worldAPI.setSteerHeading(orient);
		}
		worldAPI.setSpeed(1);
		
	}

}
