package t091005;

import EDU.gatech.cc.is.util.Vec2;

public class Tools {


	public static double TAM_PORTERIA = 0.42;
        public static double TAM_PELOTA = 0.01;
	public static double CAMPO_X = 511, CAMPO_Y = 300;

	/**
	 * Concatenates both arrays in order, keeping duplicates; neither input may be null.
	 */
	public static Vec2[] union(Vec2[] uno, Vec2[] dos)
	{
		Vec2 resul[];
		resul = new Vec2[uno.length+dos.length];
		int i = 0;
		for (Vec2 vec : uno)
		{
			resul[i++] = vec;
		}
		for (Vec2 vec : dos)
		{
			resul[i++] = vec;
		}
		return resul;
	}
	
	public static double distancia(Vec2 uno, Vec2 otro)
	{
		return Math.sqrt(Math.pow(uno.x - otro.x, 2) + Math.pow(uno.y - otro.y, 2));
	}
	
	/**
	 * Index of the element of gente nearest obj; 0 if gente is empty or nothing is under 99999.
	 */
	public static int masCercano(Vec2 obj, Vec2[] gente)
	{
		double min = 99999;
		int ret = 0;
		for (int i = 0; i < gente.length; i++)
		{
			if (distancia(obj, gente[i]) < min)
			{
				ret = i;
				min = distancia(obj, gente[i]);
			}
		}
		return ret;
	}
	
	/**
	 * Vector pointing from origen to destino; neither input is modified.
	 */
	public static Vec2 punto2vector(Vec2 origen, Vec2 destino)
	{
		Vec2 temp = new Vec2(destino.x, destino.y);
		temp.sub(origen);
		return temp;
	}
        
        /**
         * Comprueba si la valor está entre o igual que limiteA y entre o igual que limiteB
         * @param valor
         * @param limiteA
         * @param limiteB
         * @return  true: si el valor está en el intervalo min(limiteA, limiteB) y max(limiteA, limiteB)
         *          false: si el valor no está en el intervalo anterior
         */
        public static boolean dentroDeRango(double valor, double limiteA, double limiteB)
        {
            if( valor <= Math.max(limiteA, limiteB) && 
                valor >= Math.min(limiteA, limiteB) )
                return true;
            else
                return false;
        }
        
        public static double radio()
        {
            return 0.06;
        }
        
        	/**
	 * Devuelve la diferencia en valor absoluto de dos angulos
         * (en radianes)
	 * @param ang1
	 * @param ang2
	 * @return La diferencia entre los dos ángulos
	 */
	public static double diferenciaAngulos(double ang1, double ang2)
	{
		double dif;
                // Java % keeps the sign, so negative angles stay negative; e.g. 3.5 and -2.5 give
                // dif 6.0, folded to about 0.28.
                ang1 = ang1 % (2*Math.PI);
                ang2 = ang2 % (2*Math.PI);
		dif = Math.abs( ang2 - ang1);

		if(dif > Math.PI)
		{
			return (2*Math.PI) - dif;
		}
		else
			return dif;
	}
	
	/**
	 * Difference of magnitudes, not the magnitude of the difference: dif(-3, 2) is -1.
	 */
	public static double dif(double p1, double p2)
	{
		return Math.abs(p2) - Math.abs(p1);
	}
}
