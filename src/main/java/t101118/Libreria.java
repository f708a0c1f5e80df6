/*
 * Converts angles between degrees and radians for steering headings.
 */
package t101118;

public class Libreria {

	public static double aRads(double grados) {
		return ((Math.PI * grados) / 180.0);
	}

	public static double aGrados(double rads) {
		return ((180.0 * rads) / Math.PI);
	}

}
