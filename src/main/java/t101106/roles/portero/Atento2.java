package t101106.roles.portero;

import EDU.gatech.cc.is.util.Vec2;

import t101106.PeleTeamManager;
import t101106.fsm.State;
import t101106.fsm.StateContext;
import t101106.roles.delantero.DelanteroApoyo;

import teams.rolebased.WorldAPI;

/**
 * Estado del segundo portero: se sitúa en la línea de portería en función de
 * hacia dónde vemos que se dirige la pelota. Vuelve a jugar como delantero de
 * apoyo cuando cambia el marcador o el oponente más cercano se aleja.
 */
public class Atento2 implements State {
	private String name = "Atento2";
	private Vec2 bolaAntes;
	private double adelanto = 0.00;
	private int goles = 0;

	/**
	 * Construye un estado.
	 * 
	 * @param ball_last_pos
	 *            última posición conocida de la pelota
	 * @param goles
	 *            goles totales del partido al entrar en el estado
	 */
	public Atento2(Vec2 ball_last_pos, int goles) {
		bolaAntes = ball_last_pos;
		this.goles = goles;
	}

	public void update(WorldAPI wapi, StateContext stateContext) {
		
		PeleTeamManager mister = ((PeleTeamManager) wapi.getTeamManager());
		// Stay as second keeper only while the total score is unchanged and the closest opponent
		// is within 0.6.
		if (wapi.getOpponentScore() + wapi.getMyScore() == goles
				&& !(wapi.getClosestOpponent().r > 0.6)) {
			Vec2 bolaAhora = wapi.getBall();
			Vec2 yo = wapi.getPosition();
			Vec2 dirBola = new Vec2(bolaAhora.x - bolaAntes.x, bolaAhora.y
					- bolaAntes.y);
			Vec2 punto = null;
			if ((wapi.getFieldSide() == -1) && (dirBola.x <= 0)
					|| (wapi.getFieldSide() == 1) && (dirBola.x >= 0)) {
				// La pelota se aleja (punto es el origen)
				punto = new Vec2(wapi.getOurGoal().x, bolaAhora.y);
			} else {
				// La pelota se acerca
				double xPorteria = wapi.getOurGoal().x + adelanto;
				punto = new Vec2(xPorteria, dirBola.y
						* (xPorteria - bolaAhora.x) / dirBola.x + bolaAhora.y);
			}
			if ((punto.y - yo.y) > 0.2) {
				punto.y = 0.2 - yo.y;
			}
			if ((punto.y - yo.y) < -0.2) {
				punto.y = -0.2 - yo.y;
			}
			wapi.setSteerHeading(Math.atan2(punto.y, punto.x));
			wapi.setSpeed(1.0);
			bolaAntes = bolaAhora;
		} else {
			// Go back to forward support and turn off the two-keeper mode. goles is set to the
			// opponent score alone, not the total.
			stateContext.setState(new DelanteroApoyo());
			goles = wapi.getOpponentScore();
			mister.setmodo2Porteros(false);
		}
	}

	public String getName() {
		return name;
	}
}
