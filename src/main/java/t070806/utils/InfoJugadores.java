package t070806.utils;

/**
 * 
 * Esta clase almacena la información de los jugadores.
 *
 */
public class InfoJugadores {

	//Atributos
	private int numJugadores; 
	private InfoJugador [] posicionesJugadores; //Tamaño del número total de jugadores
	
	/**
	 * @param numJugs número de jugadores
	 */
	public InfoJugadores(int numJugs){
		this.numJugadores = numJugs;
		// Slots start as null until filled, so getnnfoJugador can return null.
		this.posicionesJugadores = new InfoJugador[numJugadores];
		
	}
	
	
	/**
	 * 
	 * @param numJugador
	 * @return Información del jugador indicado por parametro
	 */
	public InfoJugador getnnfoJugador(int numJugador){
		// Valid indices are 0 to numJugadores-1; others throw ArrayIndexOutOfBoundsException.
		return posicionesJugadores[numJugador];
	}
	
	
	
	
}
