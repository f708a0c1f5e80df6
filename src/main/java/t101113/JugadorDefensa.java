package t101113;

import java.util.Hashtable;

import t101113.estados.Ataque;
import t101113.estados.Defensa;
import t101113.estados.PorteroDefensor;
import t101113.estados.State;

import teams.rolebased.Role;

/**
 * Defender role: it starts in Defensa and can go to Ataque or PorteroDefensor.
 */
public class JugadorDefensa extends Role {

	private State curState, nextState;
	private Hashtable<String, State> tabla;

	public JugadorDefensa() {
	}

	public int configure() {
		// Relacionamos los estados con las cadenas que los definen
		tabla = new Hashtable<String, State>();
		// Defensa switches this role to "PorteroDefensor" when the keeper is blocked, so that key
		// must stay in the table.
		tabla.put("Ataque", new Ataque());
		tabla.put("Defensa", new Defensa());
		tabla.put("PorteroDefensor", new PorteroDefensor());
		// El estado inicial de los defensas es "Defensa"
		curState = new Defensa();
		nextState = curState;
		worldAPI.setDisplayString("defensa");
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
		// The state receives TipoJugadores.Defensa, which is the only type for which Defensa casts
		// rol to JugadorDefensa.
		return curState.takeStep(worldAPI, this, TipoJugadores.Defensa);
	}

	// Cambia nextState al estado especificado (el cambio se realizará en
	// takeStep).
	public void cambiarEstado(String estado) {
		// An unknown key leaves nextState null, and the equals call in takeStep then throws a
		// NullPointerException.
		nextState = tabla.get(estado);
	}
}
