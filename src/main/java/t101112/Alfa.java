/*
 * Goalkeeper role run as a state machine. A Hashtable maps state names to State objects, and the
 * role starts in Aporteria. Each step delegates to the current state, which can ask for the next
 * one through cambiarEstado.
 */
package t101112;

import java.util.Hashtable;

import teams.rolebased.Role;

public class Alfa extends Role {
	private State actual;
	private State siguiente;
	private Hashtable<String, State> tabla;
	// PORTERO
	public int configure() {
		this.tabla=new Hashtable<String, State>();
		tabla.put("A porteria", new Aporteria());
		tabla.put("Portero", new Portero());
		tabla.put("Despejando", new Despejando());
		actual = new Aporteria();
		siguiente = actual;
		return 0;
	}

	// Does nothing
	public void gameOver() {
	}

	public int takeStep() {
		// The switch happens here rather than in cambiarEstado, so the state that asked finishes
		// its step and the new one runs next step.
		if(!actual.equals(siguiente)) actual = siguiente;
		worldAPI.setDisplayString(actual.dameEstado());
		return actual.takeStep(worldAPI, this, actual.dameEstado());
	}
	public void cambiarEstado (String e){
		// Only the names put in configure map to a state; any other name makes tabla.get return
		// null.
		siguiente = tabla.get(e);
	}
}
