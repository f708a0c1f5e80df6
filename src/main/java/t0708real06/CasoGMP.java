package t0708real06;

/**
 * A stored case: a game situation in descripcionCaso paired with one strategy per role, ranked by
 * prioridad.
 */
public class CasoGMP {

	//INT[] descripcionCaso se estructura de la siguiente manera:
	// 0-> CAMPO DONDE SE ENCUENTRA LA PELOTA
	// 1-> PARTE DEL CAMPO
	// 2-> POSESION PELOTA (la tenemos, la tiene el enemigo, es de cualquiera)
	// 3-> VAMOS GANANDO
	// 4-> PARTIDO ACABA
	private int[] descripcionCaso;
	//INT[] estadoDeCadaJugador se estructura de la siguiente manera:
	// 0-> ESTRATEGIA PARA PORTERO
	// 1-> ESTRATEGIA PARA DEFENSA
	// 2-> ESTRATEGIA PARA CENTRO DEFENSIVO
	// 3-> ESTRATEGIA PARA DELANTERO
	// 4-> ESTRATEGIA PARA CENTRO OFENSIVO
	private int[] estadoDeCadaJugador;
	//Prioridad del caso
	private int prioridad;
	
	/**
	 * Index of this case in the coach's list, used by the coach to write the updated case back to
	 * the same slot.
	 */
	private int posicion;
	
	public final static int NUM_ESTRATEGIAS = 5;
	public final static int NUM_DESCRIPCIONES = 5;
	/**
	 * A description slot holding this value matches any perceived value when cases are retrieved.
	 */
	public final static int VALOR_INDIFERENTE_PARA_EL_CASO = -10;
	
	/**
	 * The arrays are stored as passed, so whoever holds them shares them with this case.
	 */
	public CasoGMP(int[] descripcionCaso, int[] estadoDeCadaJugador, int prioridad,int posicion) {
		this.descripcionCaso = descripcionCaso;
		this.estadoDeCadaJugador = estadoDeCadaJugador;
		this.prioridad = prioridad;
		this.posicion=posicion;
		
	}

	/**
	 * Devuelve el caso concreto en forma de string para imirpimirlo
	 */
	public String toString(){
		// Expects both arrays to have at least five entries, otherwise indexing throws.
		String caso="------------------------------------------------------------------\n";
		caso+="\n CAMPO DONDE SE ENCUENTRA LA PELOTA: "+descripcionCaso[0];
		caso+="\n PARTE DEL CAMPO: "+descripcionCaso[1];
		caso+="\n POSESIÓN PELOTA: "+descripcionCaso[2];
		caso+="\n VAMOS GANANDO?: "+descripcionCaso[3];
		caso+="\n QUEDA POCO?: "+descripcionCaso[4];
		caso+="\n"+"estrategia portero "+estadoDeCadaJugador[0];
		caso+="\n"+"estrategia defensa "+estadoDeCadaJugador[1];
		caso+="\n"+"estrategia centro abajo "+estadoDeCadaJugador[2];
		caso+="\n"+"estrategia delantero "+estadoDeCadaJugador[3];
		caso+="\n"+"estrategia centro arriba "+estadoDeCadaJugador[4];
		caso+="\n"+"prioridad del caso: "+prioridad;
		return caso;
	}
	
	public int[] getDescripcionCaso() {
		return descripcionCaso;
	}

	public void setDescripcionCaso(int[] descripcionCaso) {
		this.descripcionCaso = descripcionCaso;
	}

	public int[] getEstadoDeCadaJugador() {
		return estadoDeCadaJugador;
	}

	public void setEstadoDeCadaJugador(int[] estadoDeCadaJugador) {
		this.estadoDeCadaJugador = estadoDeCadaJugador;
	}

	public int getPrioridad() {
		return prioridad;
	}

	public void setPrioridad(int prioridad) {
		this.prioridad = prioridad;
	}

	public int getPosicion() {
		return posicion;
	}

	public void setPosicion(int posicion) {
		this.posicion = posicion;
	}

	
}
