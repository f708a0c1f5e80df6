/*
 * Shared numeric settings: the top speed and the playing field's length and width.
 */
package t101116;

public class Constantes {

	// Campo de juego
	public static final double VEL_MAX = 1.0;
	public static final double LARGO_CAMPO = 2.74;
	public static final double ANCHO_CAMPO= 1.52;
	
	
}
