/*
 * Runs a player as a state machine over four named states, starting in Desmarcandose.
 */
package t101112;

import java.util.Hashtable;

import teams.rolebased.Role;

public class Echo extends Role {
	
	private State actual, siguiente;
	private Hashtable<String, State> tabla;
	
	public int configure() {
		tabla = new Hashtable<String, State>();
		tabla.put("Desmarcandose", new Desmarcandose());
		tabla.put("Esperando", new Esperando());
		tabla.put("Atacando", new Atacando());
		tabla.put("Bloqueado", new Bloqueado());
		
		// The starting state is its own instance rather than the table's, so even a request for
		// Desmarcandose counts as a change.
		this.actual = new Desmarcandose();
		this.siguiente = this.actual;
		
		return 0;
	}

	public void gameOver() {
		
	}

	public int takeStep() {
		// A request made during one step is applied here on the next one.
		if (!this.actual.equals(this.siguiente))
			this.actual = this.siguiente;
		
		worldAPI.setDisplayString(actual.dameEstado());
		return actual.takeStep(worldAPI, this, actual.dameEstado());
	}
	public void cambiarEstado(String e){
		this.siguiente = tabla.get(e);
	}

}
