package t091015.Estados;

import t091015.Equipos.JinetesDelApocalipsis;

/**
 * Base de los estados. Cada subclase decide en TakeStep el movimiento del paso y las transiciones.
 */
public abstract class State {
	
	protected JinetesDelApocalipsis robot;
	
	public State(){}
	
	public State(JinetesDelApocalipsis robot){
		this.robot=robot;
	}
	
	/**
	 * Avanza un paso el componente estado de la máquina de estados
	 */
	public abstract int TakeStep(); 

}
