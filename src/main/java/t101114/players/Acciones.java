package t101114.players;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

/**
 * Acciones que puede realizar un jugador, cada una actuando sobre el robot a traves de su
 * WorldAPI.
 */
public class Acciones {

	public enum Accion {
		chutarAPuerta,
		controlarLaPelota,
		correrADefensa,
		correrAlAtaque,
		correrHaciaBalon,
		irALaFrontalContrariaArr,
		irALaFrontalContrariaAb,
		irALaFrontalPropiaArr,
		irALaFrontalPropiaAb,
		irALaMedularArr,
		irALaMedularAb,
		irAlCentroDelCampo,
		taparPorteria;
	}

	//Lado del campo (coordenada y) al que se dirige el jugador
	public enum Lado {
		/**
		 * The only side is centro, at y = 0.
		 */
		centro(0.0);

		private final double y;

		Lado(double y) {
			this.y = y;
		}
	}

	//Distancia de la frontal del area a la linea de gol
	private static final double FRONTAL = 0.4;

	/**
	 * Se orienta hacia la porteria contraria y chuta si tiene el balon a su alcance.
	 */
	public static void chutarAPuerta(WorldAPI wApi) {
		wApi.setSteerHeading(wApi.getOpponentsGoal().t);
		wApi.setSpeed(1.0);
		// Heading and speed are set even when the kick is not possible.
		if (wApi.canKick())
			wApi.kick();
	}

	/**
	 * Va a bloquear al contrario mas cercano.
	 */
	public static void bloquearContrario(WorldAPI wApi) {
		wApi.blockClosest();
	}

	/**
	 * Se coloca entre el balon y la porteria propia, cerca de la linea de gol.
	 */
	public static void taparPorteria(WorldAPI wApi) {
		Vec2 porteria = wApi.getOurGoal();
		Vec2 balon = wApi.getBall();
		//Punto a 0.15 de la porteria en la direccion del balon
		Vec2 haciaBalon = new Vec2(balon.x - porteria.x, balon.y - porteria.y);
		// If the ball is exactly at the goal center, the direction has no length to scale.
		haciaBalon.setr(0.15);
		Vec2 destino = new Vec2(porteria.x + haciaBalon.x, porteria.y + haciaBalon.y);
		irA(wApi, destino);
	}

	/**
	 * Corre directo hacia el balon.
	 */
	public static void correrHaciaBalon(WorldAPI wApi) {
		wApi.setSteerHeading(wApi.getBall().t);
		wApi.setSpeed(1.0);
	}

	/**
	 * Va a la frontal del area contraria, en el lado indicado.
	 */
	public static void irALaFrontalContraria(WorldAPI wApi, Lado lado) {
		Vec2 yo = wApi.getPosition();
		Vec2 porteria = wApi.getOpponentsGoal();
		// Absolute goal x. With yo.x 0.5 and porteria.x 0.87, xPorteria is 1.37 and the target x
		// is 0.97, toward the field center.
		double xPorteria = yo.x + porteria.x;
		double x = xPorteria - Math.signum(xPorteria) * FRONTAL;
		irA(wApi, new Vec2(x - yo.x, lado.y - yo.y));
	}

	//Se dirige al punto egocentrico dado, frenando al llegar
	private static void irA(WorldAPI wApi, Vec2 destino) {
		wApi.setSteerHeading(destino.t);
		// Full speed from 0.2 away; at 0.1 the speed is 0.5.
		wApi.setSpeed(Math.min(1.0, destino.r * 5));
	}
}
