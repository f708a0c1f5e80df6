package t101103.estado;

import teams.rolebased.WorldAPI;

/**
 * Estado genérico. Se acerca a la porteria propia.
 */
public class EstAcePor extends Estado {

	/**
	 * Constructor.
	 */
	public EstAcePor() {
		// Heading uses the relative goal vector's angle, so it stays correct from either side of
		// the field.
		st = EnEstado.ACERCARSE_OUR_P;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see Estado#init()
	 */
	public void init() {
		// No-op
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see Estado#end()
	 */
	public void end() {
		// No-op
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see Estado#tStep(teams.rolebased.WorldAPI)
	 */
	public void tStep(WorldAPI worldAPI) {

		// Steer to our goal
		worldAPI.setSteerHeading(worldAPI.getOurGoal().t);

		// Go to maxspeed
		worldAPI.setSpeed(1.0);
	}
}
