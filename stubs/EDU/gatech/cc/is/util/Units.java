/*
 * Stand-in for the simulator library's Units (not the original): angle helpers used by the teams.
 */
package EDU.gatech.cc.is.util;

public class Units {
	/** The angle wrapped into [0, 2 pi). */
	public static double ClipRad(double rad) {
		double a = rad % (2 * Math.PI);
		if (a < 0)
			a += 2 * Math.PI;
		return a >= 2 * Math.PI ? 0 : a;
	}
}
