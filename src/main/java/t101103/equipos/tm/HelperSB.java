package t101103.equipos.tm;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

/**
 * Proporciona un número de zona horizontal según la posición de la pelota.
 *
 */
public class HelperSB {

	private static boolean INIT_DONE = false;
	private static final int NUM_ZONAS = 5;
	private static boolean NUM_ZONAS_PAR;
	private static final double SEMI_ANCHO = 1.37;
	private static double ANCHO_ZONA;
	private static int MIN_ZONA;
	private static double MIN_LIN;

	public static int zonaHoriz(WorldAPI worldAPI) {
		int result = Integer.MIN_VALUE;
		if (!INIT_DONE)
			init();
		// Absolute position is ball plus player position, so cx is
		// measured on the field.
		Vec2 ball = buildBallAbs(worldAPI);
		double cx = ball.x;
		// 1 zona = ANCHO_ZONA
		// incrementar zona a partir de la zona mínima
		int currZona = MIN_ZONA;
		double nextLin = MIN_LIN;
		// With 5 zones the lines start at -0.822 and step by 0.548, so zones run -2..2 and the
		// centre zone spans about ±0.274.
		while (cx > nextLin) {
			currZona = incZona(currZona);
			nextLin += ANCHO_ZONA;
		}
		result = currZona;
		return result;
	}

	private static int incZona(int currZona) {
		// With an even count zone 0 is skipped, so numbering stays symmetric around the centre.
		if (currZona == -1 && NUM_ZONAS_PAR)
			currZona++;
		currZona++;
		return currZona;
	}

	private static void init() {
		double d = Double.MIN_VALUE;
		// Integer division: 5 zones gives -2.
		MIN_ZONA = -NUM_ZONAS / 2;
		ANCHO_ZONA = 0.548;
		NUM_ZONAS_PAR = NUM_ZONAS % 2 == 0;
		d = -1.0 * ANCHO_ZONA / 2;
		MIN_LIN = d + (MIN_ZONA + 1) * ANCHO_ZONA;
		INIT_DONE = true;
	}

	private static Vec2 buildBallAbs(WorldAPI worldAPI) {
		return buildAbs(worldAPI.getBall(), worldAPI.getPosition());
	}

	private static Vec2 buildAbs(Vec2 ent, Vec2 rel) {
		Vec2 result = new Vec2(ent.x, ent.y);
		result.add(rel);
		return result;
	}

	public static void main(String[] args) {
		init();
		// Passing null makes buildBallAbs throw NullPointerException.
		zonaHoriz(null);
	}
}
