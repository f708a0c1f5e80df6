/*
 * Role run as a state machine like Bravo, but its Volviendo is Retornador2 and it has no Cubriendo
 * entry. Each step prints the current state, displays its name and delegates to it.
 */
package t101112;

import java.util.Hashtable;

import teams.rolebased.Role;

public class Charlie extends Role {
	private State actual;
	private State siguiente;
	private Hashtable<String, State> tabla;
	public int configure() {
		this.tabla=new Hashtable<String, State>();
		tabla.put("Defendiendo", new Defensa());
		tabla.put("Interceptando", new Interceptor());
		tabla.put("Volviendo", new Retornador2());
		tabla.put("Contraatacando", new Contrataque());
		tabla.put("Bloqueado", new Bloqueado());
		tabla.put("Recolocando", new Recolocando());
		actual = new Retornador2();
		siguiente = actual;
		return 0;
	}
	public void gameOver() {
	}

	public int takeStep() {
		if(!actual.equals(siguiente)) actual = siguiente;
		System.out.println(actual.toString());
		worldAPI.setDisplayString(actual.dameEstado());
		return actual.takeStep(worldAPI, this, actual.dameEstado());
	}
	public void cambiarEstado (String e){
		// Only the six names registered in configure map to a state; other names make tabla.get
		// return null.
		siguiente = tabla.get(e);
	}							
}
