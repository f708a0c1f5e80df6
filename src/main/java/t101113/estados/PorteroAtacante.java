package t101113.estados;

import t101113.Portero;
import t101113.TipoJugadores;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

/**
 * Attacking keeper state; it stays attacking while we trail by 4 or more goals.
 */
public class PorteroAtacante implements State {

	public int takeStep(WorldAPI worldAPI, Role rol, TipoJugadores tipo) {

		// The switch applies next step, so this step still chases the ball.
		if (TipoJugadores.Portero == tipo && (worldAPI.getOpponentScore() - worldAPI.getMyScore()) < 4) {
			Portero jugador = (Portero) rol;
			jugador.cambiarEstado("PorteroDefensor");
		}
		// Se coloca detrás del balón y lo chuta en caso de que pueda.
		worldAPI.setBehindBall(worldAPI.getBall());
		if (worldAPI.canKick()) {
			worldAPI.kick();
		}

		return 0;
	}

}
