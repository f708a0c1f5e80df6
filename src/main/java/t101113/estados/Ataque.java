package t101113.estados;

import EDU.gatech.cc.is.util.Vec2;

import t101113.CompEquipo;
import t101113.JugadorMedio;
import t101113.TipoJugadores;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Ataque implements State {

	/**
	 * Shared attack state; it decides to shoot, aim at a gap, free itself or chase the ball.
	 */
	@SuppressWarnings("null")
	public int takeStep(WorldAPI worldAPI, Role rol, TipoJugadores tipo) {
		CompEquipo comp = (CompEquipo) worldAPI.getTeamManager();

		Vec2 posPelota = worldAPI.getBall();
		// Si está al alcance del jugador
		if (posPelota.r <= 0.3) {
			// Comprobamos si es viable chutar a puerta o debe llevar la pelota
			// un poco mas
			if (Math.abs(posPelota.t - worldAPI.getOpponentsGoal().t) < Math.PI / 8
					&& worldAPI.getOpponentsGoal().r < (15.0 * worldAPI.getPlayerRadius())) {
				worldAPI.kick();
			} else {
				// Busca el hueco más amplio de la porteria contraria libre de
				// jugadores y hacia ese apunta el pelotazo
				Vec2 miPos = worldAPI.getPosition();
				Vec2 kickspot = worldAPI.getBall();
				Vec2 posPorteria = Funciones.posLibrePorteria(worldAPI, worldAPI.getOpponentsGoal());

				// Corrige la posición teniendo en cuenta la posición del
				// jugador que chuta
				posPorteria.sub(miPos);
				kickspot.sub(posPorteria);
				// Puts the aim point one player radius beyond the ball, on the side opposite the
				// goal target.
				kickspot.setr(worldAPI.getPlayerRadius());
				kickspot.add(worldAPI.getBall());
				worldAPI.avoidCollisions();
				// Apunta al blanco designado en la porteria
				worldAPI.setSteerHeading(kickspot.t);
				worldAPI.setSpeed(1.0);
				// Quita la flag de "Bloqueado" a los delanteros si es
				// necesario
				if (TipoJugadores.Delantero == tipo && worldAPI.getPlayerNumber() == 3) {
					comp.setDelantero1(false);
					worldAPI.setDisplayString("Ataque");
				} else if (TipoJugadores.Delantero == tipo && worldAPI.getPlayerNumber() == 4) {
					comp.setDelantero2(false);
					worldAPI.setDisplayString("Ataque");
				}
			}
		} else {
			Vec2[] posOponentes = worldAPI.getOpponents();
			boolean bloqueado = false;
			int i = 0;
			// Para saber si está bloqueado el jugador
			while (!bloqueado && i < 5) {
				bloqueado = worldAPI.isBlocking(posOponentes[i]);
				i++;
			}

			if (bloqueado || worldAPI.blocked()) {
				// Si está bloqueado y es uno de los delanteros pone el flag en
				// true
				if (TipoJugadores.Delantero == tipo && worldAPI.getPlayerNumber() == 3) {
					comp.setDelantero1(true);
					worldAPI.setDisplayString("Bloqueado1");
				} else if (TipoJugadores.Delantero == tipo && worldAPI.getPlayerNumber() == 4) {
					comp.setDelantero2(true);
					worldAPI.setDisplayString("Bloqueado2");
				}
				Funciones.desbloquear(worldAPI);

			} else {
				if (TipoJugadores.Medio == tipo && worldAPI.getBall().r > 0.2) {
					worldAPI.setDisplayString("Medio");
					// Si es un medio y el balón está lejos vuelve al estado
					// Medio
					JugadorMedio jugador = (JugadorMedio) rol;
					jugador.cambiarEstado("Medio");
				} else {
					// Va a por el balón y, si es un delantero, se quita la
					// flag "bloqueado"
					if (worldAPI.getPlayerNumber() == 3) {
						comp.setDelantero1(false);
					} else {
						if (worldAPI.getPlayerNumber() == 4) {
							comp.setDelantero2(false);
						}
					}
					worldAPI.setDisplayString("Ataque");
					worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
				}
			}
		}
		return 0;
	}

}
