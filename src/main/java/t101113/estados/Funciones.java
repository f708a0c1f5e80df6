package t101113.estados;

import EDU.gatech.cc.is.util.Vec2;

import java.util.ArrayList;

import teams.rolebased.WorldAPI;

/**
 * Static geometry helpers shared by the states.
 */
public class Funciones {

	// Aleja al jugador del jugador más cercano para salir de un bloqueo.
	public static void desbloquear(WorldAPI worldAPI) {
		Vec2 posOpon = worldAPI.getClosestOpponent();
		Vec2 posComp = worldAPI.getClosestMate();
		Vec2 posCerc = new Vec2();
		// Obtiene el jugador más cercano, sea oponente o compañero
		if (posOpon.r <= posComp.r) {
			posCerc = posOpon;
		} else {
			posCerc = posComp;
		}
		// Calculamos la dirección desde donde proviene el ataque y nos
		// marchamos hacia el lado contrario. Estos valores de suma en cada
		// cuadrante no son del todo exactos.
		if (posCerc.t <= 1.57) {
			worldAPI.setSteerHeading(posCerc.t + 3.92);
		} else if (posCerc.t <= 3.14) {
			worldAPI.setSteerHeading(posCerc.t + 2.33);
		} else if (posCerc.t <= 4.71) {
			worldAPI.setSteerHeading(posCerc.t + 3.92);
		} else if (posCerc.t <= 6.28) {
			worldAPI.setSteerHeading(posCerc.t + 2.33);
		} else {
			worldAPI.setSteerHeading(posCerc.t + 3.14);
		}
		worldAPI.setSpeed(1.0);
	}

	// Simplemente pasa a coordenadas globales las posiciones
	public static Vec2 calcularGlobal(WorldAPI worldAPI, Vec2 posRelat) {
		Vec2 posRobot = worldAPI.getPosition();
		// Mutates the Vec2 from getPosition and returns it, so the caller gets position plus
		// relative offset.
		posRobot.add(posRelat);

		return posRobot;

	}

	// Calcula el punto medio del hueco más amplio de la porteria contraria
	// donde no hay jugadores.
	public static Vec2 posLibrePorteria(WorldAPI worldAPI, Vec2 porteria) {
		// El flag indica si está ocupada o no.
		boolean[] ocupada = new boolean[50];
		// El array es de 50 elementos, uno por cada centímetro en el eje Y.
		Vec2 posPorteria = calcularGlobal(worldAPI, porteria);
		Vec2[] posMates = worldAPI.getTeammates();
		Vec2[] posOpo = worldAPI.getOpponents();
		for (int i = 0; i < 50; i++) {
			ocupada[i] = false;
		}

		// Pasa las posiciones a coordenadas globales y las almacena.
		ArrayList<Vec2> posGlobales = new ArrayList<Vec2>();
		// Assumes at least four teammates and five opponents.
		for (int i = 0; i < 4; i++) {
			posGlobales.add(calcularGlobal(worldAPI, posMates[i]));
			posGlobales.add(calcularGlobal(worldAPI, posOpo[i]));
		}
		// El quinto oponente se añade aparte.
		posGlobales.add(calcularGlobal(worldAPI, posOpo[4]));

		// Posiciones donde ya hay oponentes u otros jugadores que debemos
		// descartar en la porteria contraria.
		for (int i = 0; i < posGlobales.size(); i++) {
			// Only players within 0.3 in x of the goal and within |y| < 0.25 mark cells.
			if ((Math.abs(posGlobales.get(i).x - posPorteria.x) < 0.3) && posGlobales.get(i).y < 0.25
					&& posGlobales.get(i).y > -0.25) {
				// Each player blocks about ±0.06 of y, which is roughly 12 cells.
				for (double j = posGlobales.get(i).y - 0.06; j < posGlobales.get(i).y + 0.06; j += 0.01) {
					// Convertimos ese valor en una posición dentro del array
					int posMatriz = (int) ((Math.abs(j - 0.25)) * 100);
					// Por si hubiese alguna imprecisión o error en la
					// detección del oponente
					if (posMatriz < 0) {
						posMatriz = 0;
					} else if (posMatriz > 49) {
						posMatriz = 49;
					}
					ocupada[posMatriz] = true;
				}
			}
		}

		// Buscamos el hueco mas grande
		int longitudFinal = 0;
		double posComienzoFinal = 0;
		int longitud = 0;
		double posComienzo = 0;
		boolean encontrado = false;
		for (int i = 0; i < 50; i++) {
			if (!ocupada[i]) {
				longitud++;
				encontrado = true;
			} else {
				if (longitud > longitudFinal) {
					longitudFinal = longitud;
					posComienzoFinal = posComienzo;
				}
				longitud = 0;
				// The next gap starts at the occupied index itself, so a gap's start is off by one
				// cell.
				posComienzo = i;
			}
		}
		// A trailing free run that reaches index 49 is only recorded here.
		if (longitud > longitudFinal) {
			longitudFinal = longitud;
			posComienzoFinal = posComienzo;
		}
		// Si no se ha encontrado nada entonces se devuelve la posición de la
		// porteria
		if (!encontrado) {
			return posPorteria;
		}

		// Busca la posición en coordenadas correctas exactamente
		int posMedio = (int) ((posComienzoFinal + (posComienzoFinal + longitudFinal)) / 2);
		double yObj = (posMedio / 100.0) - 0.25;
		// Subtracts yObj from the goal's y instead of adding it.
		posPorteria.sety(posPorteria.y - yObj);
		System.out.println(posPorteria.y);
		return posPorteria;
	}
}
