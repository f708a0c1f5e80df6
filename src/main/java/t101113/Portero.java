package t101113;

import java.util.Hashtable;

import t101113.estados.PorteroAtacante;
import t101113.estados.PorteroDefensor;
import t101113.estados.State;

import teams.rolebased.Role;

/**
 * Goalkeeper role: it starts in PorteroDefensor and can switch to PorteroAtacante.
 */
public class Portero extends Role {
	private State curState, nextState;
	private Hashtable<String, State> tabla;

	public Portero() {

	}

	public int configure() {
		// Relacionamos los estados con las cadenas que los definen
		tabla = new Hashtable<String, State>();
		tabla.put("PorteroDefensor", new PorteroDefensor());
		tabla.put("PorteroAtacante", new PorteroAtacante());
		// El estado inicial del portero es "PorteroDefensor"
		curState = new PorteroDefensor();
		nextState = curState;
		// Sets an initial heading of 0 before the first step.
		worldAPI.setSteerHeading(0);
		worldAPI.setDisplayString("portero");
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

		// PorteroAtacante casts rol to Portero only when the type is Portero.
		return curState.takeStep(worldAPI, this, TipoJugadores.Portero);

	}

	// Cambia nextState al estado especificado (el cambio se realizará en
	// takeStep).
	public void cambiarEstado(String estado) {
		// The state applies on the next takeStep; a null result from an unknown key breaks it.
		nextState = tabla.get(estado);
	}

}
