package t070809.Reglas;

public class Grupo20Trainer {
	private static int [] equipoOriginal = null;	
	private static int [] equipo = null;	
	private static int [] ultimoCambio;
	public static int score;
	private static boolean defendiendo;
	
	private static final int PORTERO      = 0;
	private static final int DEFENSA_UNO  = 1;
	private static final int DEFENSA_DOS  = 2;
	private static final int DELANTERO_UNO     = 3;
	private static final int DELANTERO_DOS     = 4;
	private static final int DEFENSA_TRES = 5;
	
	
	public static void crearTrainer(){
		if (equipo==null) {
			// Arrays are created only on the first call; later calls keep the registered
			// positions, score and defensive flag.
			equipo = new int[5];
			equipoOriginal = new int[5];
			
			score = 0 ;
			defendiendo = false;
		}
	}
	
	public static void registrar(int id, int pos){
		// Writes both the live and the original table, so this entry becomes the layout
		// resetearPosiciones returns to.
		equipo[id] = pos;
		equipoOriginal[id] = pos;
	}
	
	/** obtiene que jugador tiene la posicion pedida,
	 * si estamos ganando y alguien quiere delantero, en su lugar se da
	 *  defensa (para aguantar un empate)
	 */
	private static int getIdOfPosition(int pos){
		// si estamos ganando, el jugador centro atrás tendrá funciones de defensa
		if(score > 0 && pos == DELANTERO_UNO){
			// While winning, a request for DELANTERO_UNO is answered with whoever holds
			// DEFENSA_TRES, matching the remap done in actualizaResultado.
			pos = DEFENSA_TRES;
		}
		int position = -1;
		// No break: if several players share a position, the highest id wins; if none holds it,
		// the result stays -1.
		for(int i = 0; i<5; i++){
			if(equipo[i]==pos){position = i;}
		}
		return position;
	}
	
	/** Comprueba para el id dado si el cambio de posición dado no se ha acabado de 
	 * hacer ya. Esto evita bucles por en jugadores por cambiar intercambiarse todo
	 * el rato las posiciones, dada la cercanía de uno con el otro. */
	private static boolean noAcabaDeCambiar(int id, int posNueva, int posVieja) {
		// Only the single most recent change is remembered, so an exact repeat is refused but an
		// alternating A-B-A sequence is not.
		if(ultimoCambio !=null &&
				ultimoCambio[0] == id && 
				ultimoCambio[1] == posNueva &&
				ultimoCambio[2] == posVieja){
			return false;
		}
		else{
			return true;
		}
	}
	
	/** Se le da la orden a un jugador de cambiar de posición
	 * */
	public static void cambiarPosicion(int id, int posNueva, int posVieja){
		if(noAcabaDeCambiar(id, posNueva, posVieja)){
			// TODO hacer algo al otro jugador que deja liberada su posición
			int otro = getIdOfPosition(posNueva);
			equipo[id] = posNueva;
			// The player found at posNueva receives posVieja, so the two swap and the table keeps
			// one player per position.
			if (otro != -1) {
				equipo[otro] = posVieja;
			}
			System.out.println("Jugador "+id+" pasa de pos "+posVieja+" a pos "+posNueva);
			ultimoCambio = new int[3];
			ultimoCambio[0] = id;
			ultimoCambio[1] = posNueva;
			ultimoCambio[2] = posVieja;
		}
	}
	
	/** obtiene la posición de un jugador registrado */
	public static int getPosicion(int id){
		return equipo[id];
	}
	
	/** Vuelve a mandar a cada jugador a su posición original 
	 * (portero, defensas, delanteros) 
	 * de saque inicial*/
	public static void resetearPosiciones(){
		// Clone rather than alias, so later swaps in equipo leave equipoOriginal untouched.
		equipo = equipoOriginal.clone();
	}
	
	/** Registra el estado del partido (vamos ganando, perdiendo, empate). 
	 * Pone definiciones propias de cada estado en la distribución del equipo. */
	public static void actualizaResultado(int justScored){
		// Reset happens before the winning remap, so the remap is applied to the original layout
		// and not stacked on earlier swaps.
		resetearPosiciones();
		if(justScored == 1){
			score++;
		}
		else if(justScored == -1){
			score--;
		}
		// si estamos ganando, el jugador centro atrás tendrá funciones de defensa
		if(score > 0){
			// Index DELANTERO_UNO is used as a player id here, so player 3 is sent to
			// DEFENSA_TRES.
			equipo[DELANTERO_UNO] = DEFENSA_TRES;
		}
	}
    
	
}
