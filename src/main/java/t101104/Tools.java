/*
 * Static helpers for the Vec2 geometry the robots use: joining arrays, Euclidean distance, finding
 * the nearest point, turning two points into a vector, range checks, clamping and angle
 * arithmetic.
 */
package t101104;

import EDU.gatech.cc.is.util.Vec2;

public class Tools {

	public static double TAM_PORTERIA = 0.42;
	public static double TAM_PELOTA = 0.01;
	public static double CAMPO_X = 511;
	public static double CAMPO_Y = 300;

	/**
	 * Elements from uno come first, then those from dos; only references are copied, so the result
	 * shares its Vec2 objects with both inputs.
	 */
	public static Vec2[] union(Vec2[] uno, Vec2[] dos) {
		Vec2[] resul = new Vec2[uno.length+dos.length];
		int index = 0;
		for (Vec2 element : uno)
			resul[index++] = element;
		for (Vec2 element : dos)
			resul[index++] = element;
		return resul;
	}

	public static double distancia(Vec2 uno, Vec2 otro){
		return Math.sqrt(Math.pow(uno.x - otro.x, 2) + Math.pow(uno.y - otro.y,2));
	}

	/**
	 * A tie keeps the earlier index because the test is strict. An empty array returns 0, and so
	 * does an array whose every distance is at least 99999.
	 */
	public static int masCercano(Vec2 obj, Vec2[] gente){
		double min = 99999;
		int ret = 0;
		for (int i = 0; i < gente.length; i++)
			if(distancia(obj,gente[i]) < min) {
				min = distancia(obj,gente[i]);
				ret = i;
			}
		return ret;
	}

	/**
	 * The copy keeps both arguments unchanged; the result points from 'from' to 'to', e.g. (1,1)
	 * to (3,2) gives (2,1).
	 */
	public static Vec2 punto2vector(Vec2 from, Vec2 to){
		Vec2 temp = new Vec2(to.x, to.y);
		temp.sub(from);
		return temp;
	}
	
	/**
	 * The bounds may come in either order and both ends count, so dentroDeRango(2, 3, 1) is true.
	 */
	public static boolean dentroDeRango(double a, double b, double c){
		if (a <= Math.max(b, c) && a >= Math.min(b, c))
			return true;
		return false;
	}
	
	public static double radio()
	{
		return 0.06;
	}
	
	//Si el número menor que mínimo devuelve mínimo,
	//si es mayor que máximo devuelve máximo,
	//y si no devuelve directamente el número
	public static double Clamp(double num, double min, double max)
	{
		double res = num;
		if (num < min)
			res = min;
		else if (num > max)
			res = max;
		return res;
	}
	
	/**
	 * A new vector is built, so op is not changed.
	 */
	public static Vec2 ClampVec(Vec2 op, Vec2 min, Vec2 max)
	{
		Vec2 res = new Vec2();
		res.x = op.x;
		res.y = op.y;
		if (op.x < min.x)
			res.x = min.x;
		else if (op.x > max.x)
			res.x = max.x;
		if (op.x < min.x)
			res.x = min.x;
		else if (op.x > max.x)
			res.x = max.x;
		if (op.y < min.y)
			res.y = min.y;
		else if (op.y > max.y)
			res.y = max.y;
		return res;
	}

	/**
     * Lleva el ángulo al intervalo [0, 2*PI]
     */
    static double normalize_pi(double t)
    {
    	while (t > 2*Math.PI) t -= 2*Math.PI;
    	while (t < 0) t += 2*Math.PI;
    	// Exactly 2π stays as it is, because the first loop needs a value greater than 2π; -1
    	// comes out as about 5.28.
    	return t;
    }

    /**
     * Lleva el ángulo al intervalo [-PI, PI]
     */
    static double normalize_zero(double t)
    {
    	while (t > Math.PI) t -= 2*Math.PI;
    	while (t < -Math.PI) t += 2*Math.PI;
    	return t;
    }
    
    // Diferencia absoluta entre dos ángulos, como mucho PI
    public static double diferenciaAngulos(double ang1, double ang2)
    {
    	// Java's % keeps the sign of the dividend, so this only brings the magnitude below 2π.
    	ang1 = ang1 % (2 * Math.PI);
    	ang2 = ang2 % (2 * Math.PI);
    	double dif = Math.abs(ang2 - ang1);
    	// Takes the shorter way round the circle: 0.1 and 6.2 differ by 6.1, which is more than π,
    	// so the result is 2π - 6.1 ≈ 0.18.
    	if (dif > Math.PI)
    		return (2 * Math.PI) - dif;
    	else
    		return dif;
    }
}
