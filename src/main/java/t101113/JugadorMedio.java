package t101113;

import java.util.Hashtable;

import t101113.estados.Ataque;
import t101113.estados.Medio;
import t101113.estados.PorteroDefensor;
import t101113.estados.State;

import teams.rolebased.Role;

/**
 * Midfielder role: it moves between Medio and Ataque, and Ataque sends it back when the ball is
 * far away.
 */
public class JugadorMedio extends Role {

	private State curState, nextState;
	private Hashtable<String, State> tabla;

	public JugadorMedio() {
	}

	public int configure() {
		// Relacionamos los estados con las cadenas que los definen
		tabla = new Hashtable<String, State>();
		// Both "Ataque" and "Medio" are required, because Medio and Ataque switch this role by
		// those names.
		tabla.put("Ataque", new Ataque());
		tabla.put("Medio", new Medio());
		tabla.put("PorteroDefensor", new PorteroDefensor());

		// El estado inicial de los jugadores es "Medio"
		curState = new Medio();
		nextState = curState;
		worldAPI.setDisplayString("medio");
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
		// Passing TipoJugadores.Medio makes Ataque and Medio cast rol to JugadorMedio.
		return curState.takeStep(worldAPI, this, TipoJugadores.Medio);
	}

	// Cambia nextState al estado especificado (el cambio se realizará en
	// takeStep).
	public void cambiarEstado(String estado) {
		// An unknown key leaves nextState null, which makes curState null on the next takeStep.
		nextState = tabla.get(estado);
	}
}
