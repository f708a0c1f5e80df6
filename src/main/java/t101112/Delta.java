/*
 * Runs a player as a state machine over four named states, starting in Volviendo.
 */
package t101112;

import java.util.Hashtable;

import teams.rolebased.Role;

public class Delta extends Role {
	
	private State actual, siguiente;
	private Hashtable<String, State> tabla;
	
    @Override
	public int configure(){
		tabla = new Hashtable<String, State>();
		tabla.put("Aguardando", new Aguardando());
		tabla.put("Consiguiendo", new Consiguiendo());
		tabla.put("Bloqueado", new Bloqueado());
		tabla.put("Volviendo", new Volviendo());
		
		this.actual = new Volviendo();
		this.siguiente = this.actual;
		return 0;
	}
	
	public void gameOver() {
	}

	public int takeStep() {
		// A change requested by a state during one step is applied here on the next, and a later
		// request in the same step overwrites an earlier one.
		if (!this.actual.equals(this.siguiente))
			this.actual = this.siguiente;
		
		worldAPI.setDisplayString(actual.dameEstado());
		return actual.takeStep(worldAPI, this, actual.dameEstado());
	}
	
	public void cambiarEstado(String e){
		this.siguiente = tabla.get(e);
	}

}
