package t101106;

import EDU.gatech.cc.is.util.Vec2;

import java.util.ArrayList;
import java.util.Collection;

import teams.rolebased.WorldAPI;

public class Calculos {
	
	
	/**
	 * Edges are inclusive. The rectangle spans from (rectx, recty) to (rectx+rectw, recty+recth).
	 */
	public static boolean colisionPuntoRectangulo(double rectx, double recty, double rectw, double recth, double puntox, double puntoy){
		if (puntox < rectx) return false;
		if (puntox > rectx+rectw) return false;
		if (puntoy < recty) return false;
		if (puntoy > recty+recth) return false;
		return true;
	}
	
	/**
	 * Todo este tema de la intersección de rayos y cajas se puede simplificar mucho si la caja
	 * está alineada con los ejes, con lo que la intersección se convierte
	 * en un problema de una dimensión por cada eje.
	 */
	public static boolean interseccionRayo1d(double start, double dir, double length, double min, double max, Double enter, Double exit) {
		//Comprobamos si la recta es casi paralela al eje.
		if (dir < 1e-8 && dir > -1e-8) {//si es cercana a  paralela
			// For a near-parallel ray, only the start coordinate decides whether it overlaps the
			// slab.
			if (start >= min && start <= max) //si está entre los mínimos y los máximos
				return true; //tienen intersección los dos segmentos
			else {
				return false;	//en otro caso no
			}
		}
		
		//si no es paralela
		double t0 = (min - start)/dir; //calculamos el t que corresponde a la intersección con el mínimo del eje...
		double t1 = (max - start)/dir; //y con el máximo del eje
		if ( t0 > t1 ) { //t0 debe ser menor o igual que t1
			double swap = t0;
			t0 = t1;
			t1 = swap;
		}

		if (t0 > enter ) //la entrada es el mayor de los t0
			enter = t0;
		if (t1 < exit) //la salida es el menor de los t1
			exit = t1;
		if ( exit < enter ) return false; //¿El final de la intersección es menor que el inicio?
		
		// Rejects overlaps that lie wholly behind the start or beyond length along the ray.
		if ( exit < 0 || enter > length ) return false; //comprobamos que estén dentro del segmento (rayo) inicial si se pasa de largo
								
		return true;
	}
	
	private static boolean acotar(double start, double dir, double length, double min, double max, double[] rango) {
		if (!interseccionRayo1d(start, dir, length, min, max, rango[0], rango[1])) return false;
		if (dir < 1e-8 && dir > -1e-8) return true;
		double t0 = (min - start)/dir;
		double t1 = (max - start)/dir;
		rango[0] = Math.max(rango[0], Math.min(t0, t1));
		rango[1] = Math.min(rango[1], Math.max(t0, t1));
		return true;
	}
	
	public static boolean interseccionRayo2d(Vec2 start, Vec2 dir, double length, Vec2 min, Vec2 max,Vec2 penter, Vec2 pexit) {
		// Start unbounded so that the first axis sets the interval and the second narrows it.
		Double enter = Double.NEGATIVE_INFINITY;
		Double exit = Double.POSITIVE_INFINITY;
		
		double[] rango = {enter, exit};
		if (acotar(start.x, dir.x, length, min.x, max.x, rango) == false) return false; //si no se encuentra en eje x, vete
		if (acotar(start.y, dir.y, length, min.y, max.y, rango) == false) return false; //si no se encuentra en eje y, vete
		enter = rango[0];
		exit = rango[1];
		
		penter.x = start.x + dir.x * enter;
		penter.y = start.y + dir.y * enter;
		
		pexit.x = start.x + dir.x * exit;
		pexit.y = start.y + dir.y * exit;

		return true;
	}
	
	/**
	 * An axis-aligned square of side 2*radio centred on the robot.
	 */
	public static void getRectanguloDeRobot(Vec2 robot, double radio, Vec2 min, Vec2 max) {
		min.x = robot.x - radio;
		min.y = robot.y - radio;
		max.x = robot.x + radio;
		max.y = robot.y + radio;
	}

	public static Collection<Vec2> obstaculosEnElCamino(Vec2 yo, Vec2[] vec2s, Vec2 objetivo, double radio) {
		Collection<Vec2> obstaculos = new ArrayList<Vec2>();
		
		for (Vec2 oponente : vec2s) {
			Vec2 min = new Vec2();
			Vec2 max = new Vec2();
			getRectanguloDeRobot(oponente, radio, min, max);
			// objetivo is used as the ray direction, and its distance from yo is used as the
			// length.
			if (interseccionRayo2d(yo, objetivo, yo.distance(objetivo), min, max, new Vec2(), new Vec2())) {
				//él está en medio
				obstaculos.add(oponente);
				
			}
		}
		return obstaculos;
	}

	
	/**
	 * Changes v in place. x is negated when getFieldSide() is negative, and the same object is
	 * returned.
	 */
	public static Vec2 mirrorVec(Vec2 v, WorldAPI wapi){
		if(wapi.getFieldSide() < 0){
			v.setx(-v.x);
		}
		return v;
	}
	
}
