package t101113.estados;

import EDU.gatech.cc.is.util.Vec2;

import t101113.CompEquipo;
import t101113.JugadorMedio;
import t101113.TipoJugadores;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

/**
 * Midfielder state; its bloqueando field is never set, so blocked() always triggers desbloquear.
 */
public class Medio implements State {

	boolean bloqueando = false;

	@SuppressWarnings("null")
	public int takeStep(WorldAPI worldAPI, Role rol, TipoJugadores tipo) {
		CompEquipo comp = (CompEquipo) worldAPI.getTeamManager();

		// Switches to Ataque if the ball is close or both forwards are flagged blocked.
		if (TipoJugadores.Medio == tipo && (worldAPI.getBall().r < 0.3
				|| (comp.isDelantero1Bloqueado() && comp.isDelantero2Bloqueado()))) {
			worldAPI.setDisplayString("Ataque");
			// Cambia el estado por el de ataque para poder controlar el balón
			// cerca.
			JugadorMedio jugador = (JugadorMedio) rol;
			jugador.cambiarEstado("Ataque");
		} else if (!bloqueando && worldAPI.blocked()) {
			Funciones.desbloquear(worldAPI);
		}

		// Si el balón está en nuestro campo actúa sobre él.
		else if (Funciones.calcularGlobal(worldAPI, worldAPI.getBall()).x * worldAPI.getFieldSide() < 0) {
			// Si el jugador es el medio más cercano pasa al estado Ataque
			if (worldAPI.closestToBall() && TipoJugadores.Medio == tipo) {
				worldAPI.setDisplayString("Ataque");
				JugadorMedio jugador = (JugadorMedio) rol;
				jugador.cambiarEstado("Ataque");
			}
			// Si no, se colocará detrás de la pelota
			else {
				worldAPI.setBehindBall(worldAPI.getBall());
			}
		} else {
			// Varia dependiendo de la posicion de la pelota y se queda a su
			// altura pero retrasado un poco en el eje x.
			int campo = worldAPI.getFieldSide();
			Vec2 pelota = Funciones.calcularGlobal(worldAPI, worldAPI.getBall());
			if (pelota.y > 0.3) {
				// The top-band hold zone uses |x| between 0.2 and 0.5, but the other bands test x
				// against campo with signs.
				if (((worldAPI.getPosition().y > 0.2 && worldAPI.getPosition().y < 0.3)
						&& Math.abs(worldAPI.getPosition().x) < 0.5 && Math.abs(worldAPI.getPosition().x) > 0.2)) {
					worldAPI.setSteerHeading(0.0);
					worldAPI.setSpeed(0.0);
				} else {
					Vec2 kickspot = new Vec2(-0.5 * campo, 0.25);
					kickspot.sub(worldAPI.getPosition());
					kickspot.setr(worldAPI.getPlayerRadius());
					worldAPI.avoidCollisions();
					worldAPI.setSteerHeading(kickspot.t);
					worldAPI.setSpeed(1.0);
				}
			} else if (pelota.y < -0.3) {
				if (worldAPI.getPosition().y > -0.3 && worldAPI.getPosition().y < -0.2
						&& worldAPI.getPosition().x * campo > -1 && worldAPI.getPosition().x * campo < -0.9) {
					worldAPI.setSteerHeading(0.0);
					worldAPI.setSpeed(0.0);
				} else {
					Vec2 kickspot = new Vec2(-0.5 * campo, -0.25);
					kickspot.sub(worldAPI.getPosition());
					kickspot.setr(worldAPI.getPlayerRadius());
					worldAPI.avoidCollisions();
					worldAPI.setSteerHeading(kickspot.t);
					worldAPI.setSpeed(1.0);
				}
			}

			else {

				if (worldAPI.getPosition().y > -0.1 && worldAPI.getPosition().y < 0.1
						&& worldAPI.getPosition().x * campo > -1 && worldAPI.getPosition().x * campo < -0.9) {
					worldAPI.setSteerHeading(0.0);
					worldAPI.setSpeed(0.0);
				} else {
					Vec2 kickspot = new Vec2(-0.5 * campo, 0.0);
					kickspot.sub(worldAPI.getPosition());
					kickspot.setr(worldAPI.getPlayerRadius());
					worldAPI.avoidCollisions();
					worldAPI.setSteerHeading(kickspot.t);
					worldAPI.setSpeed(1.0);
				}

			}
		}
		return 0;
	}
}
