package t101106.roles.portero;

import EDU.gatech.cc.is.util.Vec2;

import t101106.PeleTeamManager;
import t101106.fsm.State;
import t101106.fsm.StateContext;

import teams.rolebased.WorldAPI;

/**
 * Estado primario del portero: se sitúa en la línea de portería en función de
 * hacia dónde vemos que se dirige la pelota. Si queda bloqueado demasiado
 * tiempo pide refuerzos.
 */
public class Atento implements State {
	private String name = "Atento";
	private Vec2 bolaAntes;
	private long timeBlocked;
	private long lastTime;
	private double adelanto = 0.00;

	/**
	 * Construye un estado.
	 * 
	 * @param ball_last_pos
	 *            última posición conocida de la pelota
	 */
	public Atento(Vec2 ball_last_pos) {
		bolaAntes = ball_last_pos;
		timeBlocked = 0;
		lastTime = -1;
	}

	public void update(WorldAPI wapi, StateContext stateContext) {
		if ((wapi.blocked()) && (!wapi.teammateBlocking())) {
			if (lastTime >= 0) {
				long delta = wapi.getTimeStamp() - lastTime;
				timeBlocked += delta;
			}
			lastTime = wapi.getTimeStamp();
			name = "Atento " + (timeBlocked / 1000);
			// After more than 3000 ms blocked, and only when the two-keeper mode is off, switch to
			// waiting for reinforcements. The total goals are passed so that a goal ends the wait.
			if (timeBlocked > 3000
					&& !((PeleTeamManager)wapi.getTeamManager()).ismodo2Porteros()){
				stateContext.setState(new EsperaRefuerzos(
						wapi.getOpponentScore() + wapi.getMyScore()));
			}
		} else {
			timeBlocked = 0;
			lastTime = -1;
			name = "Atento";
		}

		Vec2 bolaAhora = wapi.getBall();
		Vec2 yo = wapi.getPosition();
		Vec2 dirBola = new Vec2(bolaAhora.x - bolaAntes.x, bolaAhora.y
				- bolaAntes.y);
		Vec2 punto = null;
		// The side and the sign of the ball's x movement decide whether the ball is moving away
		// from our goal.
		if ((wapi.getFieldSide() == -1) && (dirBola.x <= 0)
				|| (wapi.getFieldSide() == 1) && (dirBola.x >= 0)) {
			// La pelota se aleja (punto es el origen)
			punto = new Vec2(wapi.getOurGoal().x, bolaAhora.y);
		} else {
			// La pelota se acerca: punto de corte de su trayectoria con la
			// línea de portería
			double xPorteria = wapi.getOurGoal().x + adelanto;
			// This extrapolates the ball line to the goal x. If dirBola.x is 0 on the approaching
			// side, the division gives an infinite or NaN y.
			punto = new Vec2(xPorteria, dirBola.y
					* (xPorteria - bolaAhora.x) / dirBola.x + bolaAhora.y);
		}
		// The target y relative to us is clamped to ±0.2 per tick.
		if ((punto.y - yo.y) > 0.2) {
			punto.y = 0.2 - yo.y;
		}
		if ((punto.y - yo.y) < -0.2) {
			punto.y = -0.2 - yo.y;
		}
		wapi.setSteerHeading(Math.atan2(punto.y, punto.x));
		wapi.setSpeed(1.0);
		// This stores the ball for the next tick's direction estimate.
		bolaAntes = bolaAhora;

	}

	public String getName() {
		return name;
	}
}
