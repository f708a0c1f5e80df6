package t091015.Roles;

import t091015.Equipos.JinetesDelApocalipsis;
import t091015.Estados.State;

/**
 * Base for every role: holds the current State, which TakeStep delegates to, plus the state names
 * used by roles that switch.
 */
public abstract class RolAbstracto {

	protected String estadoActual;
	protected String estadoSiguiente;
	protected State estado;	// Nuestro estado
	
	protected JinetesDelApocalipsis mirobot;	// Robot de nuestro equipo
	
	/**
	 * Throws if estado was never set.
	 */
	public String getEstado(){
		return estado.toString();
	}
	
	public void setEstado(State estado){
		this.estado = estado;
	}
	
	/**
	 * Lo que hara por paso
	 */
	public abstract void TakeStep();

}
