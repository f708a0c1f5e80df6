package t101113;

import java.util.Hashtable;

import t101113.estados.Ataque;
import t101113.estados.BloqueoPortero;
import t101113.estados.State;

import teams.rolebased.Role;

/**
 * Blocker role: it starts in BloqueoPortero and can only switch to Ataque, as listed in its table.
 */
public class JugadorBloquea extends Role {

	private State curState, nextState;
	private Hashtable<String, State> tabla;

	public JugadorBloquea() {
	}

	public int configure() {
		// Relacionamos los estados con las cadenas que los definen
		tabla = new Hashtable<String, State>();
		// The table keys are the exact strings passed to cambiarEstado; any other string gives
		// null and takeStep then fails.
		tabla.put("BloqueoPortero", new BloqueoPortero());
		tabla.put("Ataque", new Ataque());
		// El estado inicial del bloqueador es "BloqueoPortero"
		curState = new BloqueoPortero();
		nextState = curState;
		worldAPI.setDisplayString("bloqueador");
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
		// The TipoJugadores value lets the shared state classes tell which role is running and
		// cast rol safely.
		return curState.takeStep(worldAPI, this, TipoJugadores.Bloqueador);
	}

	// Cambia nextState al estado especificado (el cambio se realizará en
	// takeStep).
	public void cambiarEstado(String estado) {
		// The switch only takes effect on the next takeStep, so the current step finishes with the
		// old state.
		nextState = tabla.get(estado);
	}
}
