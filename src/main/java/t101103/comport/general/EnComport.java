package t101103.comport.general;

// Enum para hacer la factoria
public enum EnComport {
	/**
	 * Each value needs a matching entry in CompFactory, or getComp returns null.
	 */
	PORTERO, JUGRELLENO

}
