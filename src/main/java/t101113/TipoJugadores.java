package t101113;

// Sirve para conocer el tipo de jugador que está ejecutando el método takeStep

public enum TipoJugadores {
	/**
	 * The state classes compare against these values to decide which role class to cast rol to.
	 */
	Portero, Defensa, Delantero, Bloqueador, Medio;
}
