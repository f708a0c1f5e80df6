package t101113.estados;

import EDU.gatech.cc.is.util.Vec2;

import java.util.ArrayList;

import t101113.CompEquipo;
import t101113.JugadorBloquea;
import t101113.TipoJugadores;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

/**
 * Blocker state: it blocks the opposing goalkeeper until the goal mouth is crowded.
 */
public class BloqueoPortero implements State {

	public int takeStep(WorldAPI worldAPI, Role rol, TipoJugadores tipo) {
		CompEquipo comp = (CompEquipo) worldAPI.getTeamManager();
		int campo = worldAPI.getFieldSide();
		Vec2[] posOpo = worldAPI.getOpponents();
		// Cambia las posiciones y las almacena
		ArrayList<Vec2> posGlobales = new ArrayList<Vec2>();
		for (int i = 0; i < 5; i++) {
			posGlobales.add(Funciones.calcularGlobal(worldAPI, posOpo[i]));
		}
		// Mira las posiciones de los jugadores
		int contador = 0;
		for (int i = 0; i < posGlobales.size(); i++) {
			// Counts opponents on the positive-x side (times the field side) with x above 1 and
			// |y| below 0.4, which is near their goal.
			if ((posGlobales.get(i).x * campo) > 1 && posGlobales.get(i).y < 0.4 && posGlobales.get(i).y > -0.4) {
				contador++;
			}
		}
		// Si están 2 o más bloqueando la entrada a portería cambia el estado a
		// ataque
		if (contador > 1) {
			if (tipo == TipoJugadores.Bloqueador) {

				JugadorBloquea jugador = (JugadorBloquea) rol;
				jugador.cambiarEstado("Ataque");
				worldAPI.setDisplayString("Ataque");
			}
		} else {
			worldAPI.blockGoalKeeper();
		}
		return 0;
	}

}
