package t101113;

import java.util.Hashtable;

import t101113.estados.Ataque;
import t101113.estados.Defensa;
import t101113.estados.State;

import teams.rolebased.Role;

/**
 * Forward role, used twice in equipoA: it starts in Ataque, and Ataque sets the blocked flags by
 * player number 3 or 4.
 */
public class JugadorDelantero extends Role {

	private State curState, nextState;
	private Hashtable<String, State> tabla;

	public JugadorDelantero() {
	}

	public int configure() {
		// Relacionamos los estados con las cadenas que los definen
		tabla = new Hashtable<String, State>();
		tabla.put("Ataque", new Ataque());
		tabla.put("Defensa", new Defensa());
		// El estado inicial de los delanteros es "Ataque"
		curState = new Ataque();
		nextState = curState;
		worldAPI.setDisplayString("delantero");
		return 0;

	}

	public void gameOver() {
	}

	public int takeStep() {
		// Comprueba y cambia el estado actual por el próximo si son diferentes
		// (el cambio lo hace otra clase).
		if (!curState.equals(nextState)) {
			curState = nextState;
		}
		// Each forward instance has its own state objects, because configure runs per role.
		return curState.takeStep(worldAPI, this, TipoJugadores.Delantero);
	}

	// Cambia nextState al estado especificado (el cambio se realizará en
	// takeStep).
	public void cambiarEstado(String estado) {
		// An unknown key gives null, which breaks the next takeStep.
		nextState = tabla.get(estado);
	}
}
