package t101103.estado;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

/**
 * Acercarse a la portería contraria.
 */
public class EstAceOppPor extends Estado {

	/**
	 * Kicking and re-aiming happen only within this distance of the opponent goal.
	 */
	private static final double MAX_PORT_OPP = 1.0;

	/**
	 * Constructor.
	 */
	public EstAceOppPor() {
		st = EnEstado.ACERCARSE_OPP_P;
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

		// Behind the ball
		Vec2 oppGoal = worldAPI.getOpponentsGoal();
		Vec2 ball = worldAPI.getBall();
		// Positioning behind the ball runs every step, before the kick check, so the agent keeps
		// lining up even out of range.
		worldAPI.setBehindBall(oppGoal);

		if (oppGoal.r <= MAX_PORT_OPP) {

			// kicks
			if (worldAPI.canKick()) {
				worldAPI.kick();
				worldAPI.setSteerHeading(ball.t);
			}

			// Vuelve a orientarse hacia la pelota
			ball = worldAPI.getBall();
			worldAPI.setSteerHeading(ball.t);
		}

		// Full speed in both branches; only heading changes near the goal.
		worldAPI.setSpeed(1.0);
	}
}
