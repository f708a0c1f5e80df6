/*
 * Moves a defender each step by the first case that matches: switch to PorteroDefensor if the
 * goalkeeper is flagged blocked, escape a block, stay behind the ball while it is in our half, or
 * else hold a spot level with the ball's lane.
 */
package t101113.estados;

import EDU.gatech.cc.is.util.Vec2;

import t101113.CompEquipo;
import t101113.JugadorDefensa;
import t101113.TipoJugadores;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

/**
 * Defender state; the bloqueando field is per instance and is reset when the ball leaves our half.
 */
public class Defensa implements State {

	/**
	 * True while chasing the ball in our half; while it is set, the escape branch is skipped so
	 * the defender keeps pressing.
	 */
	boolean bloqueando = false;

	public int takeStep(WorldAPI worldAPI, Role rol, TipoJugadores tipo) {
		CompEquipo comp = (CompEquipo) worldAPI.getTeamManager();

		// The switch takes effect on the role's next takeStep, so this step sends no movement.
		if (TipoJugadores.Defensa == tipo && comp.isPorteroBloqueado()) {
			JugadorDefensa jugador = (JugadorDefensa) rol;
			jugador.cambiarEstado("PorteroDefensor");
		} else if (!bloqueando && worldAPI.blocked()) {
			Funciones.desbloquear(worldAPI);
		}

		// Si el balón está en nuestro campo se coloca detrás de él.
		else if (Funciones.calcularGlobal(worldAPI, worldAPI.getBall()).x * worldAPI.getFieldSide() < 0) {
			// A negative product means the ball's x and the field side differ in sign; for
			// example, side 1 with ball x -0.4 gives -0.4.
			bloqueando = true;
			worldAPI.setBehindBall(worldAPI.getBall());
		} else {
			bloqueando = false;
			// Varia dependiendo de la posición de la pelota y se queda a su
			// altura pero retrasado en el eje x.
			int campo = worldAPI.getFieldSide();
			Vec2 pelota = Funciones.calcularGlobal(worldAPI, worldAPI.getBall());
			// Lanes split at y of plus or minus 0.3; each one steers toward (-campo, 0.25, -0.25
			// or 0) and halts inside its y band with |x| between 1.2 and 1.5.
			if (pelota.y > 0.3) {
				if (((worldAPI.getPosition().y > 0.2 && worldAPI.getPosition().y < 0.3)
						&& Math.abs(worldAPI.getPosition().x) < 1.5 && Math.abs(worldAPI.getPosition().x) > 1.2)) {
					worldAPI.setSteerHeading(0.0);
					worldAPI.setSpeed(0.0);
				} else {
					// Only the heading t is used, so setr to the player radius keeps the
					// direction; for example, with campo 1 at (-0.5, 0.1) it aims along (-0.5,
					// 0.15).
					Vec2 kickspot = new Vec2(-1.0 * campo, 0.25);
					kickspot.sub(worldAPI.getPosition());
					kickspot.setr(worldAPI.getPlayerRadius());
					worldAPI.avoidCollisions();
					worldAPI.setSteerHeading(kickspot.t);
					worldAPI.setSpeed(1.0);
				}
			} else if (pelota.y < -0.3) {
				if (worldAPI.getPosition().y > -0.3 && worldAPI.getPosition().y < -0.2
						&& Math.abs(worldAPI.getPosition().x) < 1.5 && Math.abs(worldAPI.getPosition().x) > 1.2) {
					worldAPI.setSteerHeading(0.0);
					worldAPI.setSpeed(0.0);
				} else {
					Vec2 kickspot = new Vec2(-1.0 * campo, -0.25);
					kickspot.sub(worldAPI.getPosition());
					kickspot.setr(worldAPI.getPlayerRadius());
					worldAPI.avoidCollisions();
					worldAPI.setSteerHeading(kickspot.t);
					worldAPI.setSpeed(1.0);
				}
			}

			else {

				if (worldAPI.getPosition().y > -0.1 && worldAPI.getPosition().y < 0.1
						&& Math.abs(worldAPI.getPosition().x) < 1.5 && Math.abs(worldAPI.getPosition().x) > 1.2) {
					worldAPI.setSteerHeading(0.0);
					worldAPI.setSpeed(0.0);
				} else {
					Vec2 kickspot = new Vec2(-1.0 * campo, 0.0);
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
