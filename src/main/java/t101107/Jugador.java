/*
 * Abstract role base for a named-state machine: a table of states, the current and next state, and
 * the applied and pending objectives that subclasses turn into state changes.
 */
package t101107;

import java.util.Hashtable;

import t101107.MaquinaEstados.State;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public abstract class Jugador extends Role {
	
	public enum Objetivo { Portero, Goleador, Defensa, Bloqueador, Backup };
	
	protected State cur;
	protected State sig;
	
	protected Hashtable<String,State> tabla;
	
	protected Objetivo nombreCur;
	protected Objetivo nombreSig;
	
	public void setSigEstado( String ss ){
		sig = tabla.get(ss);
	}
	
	public WorldAPI getWa(){
		return worldAPI;
	}
	
	public State getCur(){
		return cur;
	}
	
	public Objetivo getObj(){
		return nombreCur;
	}
	/**
	 * Only queues the objective; getObj returns the old one until the subclass applies it.
	 */
	public void setObj( Objetivo obj ){
		
		nombreSig = obj;
	}
	
}
