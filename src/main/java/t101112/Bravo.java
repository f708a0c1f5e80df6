/*
 * Role run as a state machine over seven named states, starting in Retornador. Each step prints
 * and displays the current state's name and delegates to it. States request changes through
 * cambiarEstado.
 */
package t101112;

import java.util.Hashtable;

import teams.rolebased.Role;

public class Bravo extends Role {
	private State actual;
	private State siguiente;
	private Hashtable<String, State> tabla;
	public int configure() {
		this.tabla=new Hashtable<String, State>();
		tabla.put("Defendiendo", new Defensa());
		tabla.put("Interceptando", new Interceptor());
		tabla.put("Volviendo", new Retornador());
		tabla.put("Contraatacando", new Contrataque());
		tabla.put("Bloqueado", new Bloqueado());
		tabla.put("Recolocando", new Recolocando());
		tabla.put("Cubriendo", new Cubriendo());
		actual = new Retornador();
		siguiente = actual;
		return 0;
	}
	public void gameOver() {
	}

	public int takeStep() {
		// A requested change is applied here at the start of the next step.
		if(!actual.equals(siguiente)) actual = siguiente;
		 System.out.println("ESTADO: "+actual.dameEstado());
		worldAPI.setDisplayString(actual.dameEstado());
		return actual.takeStep(worldAPI, this, actual.dameEstado());
	}
	public void cambiarEstado (String e){
		siguiente = tabla.get(e);
	}
}
