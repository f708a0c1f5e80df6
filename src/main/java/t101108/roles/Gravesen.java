package t101108.roles;

import teams.rolebased.Role;

/**
 * Role de Gravesen, bloquea al portero contrario.
 */
public class Gravesen extends Role {
	
	private int lado;
	
	/**
	 * Método que reemplaza al constructor para configurar opcionalmente los parámetros
	 * de los behaviors.
	 * @return - un 0 simbolizando el fin de la configuración.
	 */
	public int configure (){
		worldAPI.setDisplayString("Gravesen");
		if (worldAPI.getOurGoal().x < 0) lado = -1;
		else lado = 1;
		return 0;
	} //end configure
	
	public void gameOver(){ } 
	
	/**
	 * Paso simple de trancisión del role de calidad baja.
	 * @return - un 0 simbolizando la terminación del paso.
	 */
	public int takeStep(){
		
		// Kicks whenever possible, then keeps pressing on the opponents' keeper.
		if (worldAPI.canKick()) worldAPI.kick();
		worldAPI.blockGoalKeeper();
		return 0;
		
	} //end takeStep
	
} //end class
