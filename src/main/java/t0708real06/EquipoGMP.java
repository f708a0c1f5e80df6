package t0708real06;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;

public class EquipoGMP extends ControlSystemSS {

	private EntrenadorGMP entrenador;

	// datos para entrenador
	private static final int PORTERO = 0;

	private static final int DEFENSA = 1;

	private static final int CENTRO_ABAJO = 2;

	private static final int DELANTERO = 3;

	private static final int CENTRO_ARRIBA = 4;

	private static final int NUMERO_CICLOS_ENTRE_ACTUALIZACIONES_DE_ESTRATEGIA = 5;

	// datos para procesar proximidades
	private long curr_time;

	private long mi_numero;

	private double direccion_a_la_que_apunto;

	private EDU.gatech.cc.is.util.Vec2 mi_posicion;

	private EDU.gatech.cc.is.util.Vec2 posicion_pelota;

	private EDU.gatech.cc.is.util.Vec2 pelota_centro;

	private EDU.gatech.cc.is.util.Vec2 nuestra_porteria;

	private EDU.gatech.cc.is.util.Vec2 su_porteria;

	private EDU.gatech.cc.is.util.Vec2 posiciones_compañeros[];

	private EDU.gatech.cc.is.util.Vec2 posiciones_oponentes[];

	private EDU.gatech.cc.is.util.Vec2 compañero_mas_cercano;

	private EDU.gatech.cc.is.util.Vec2 oponente_mas_cercano;

	private EDU.gatech.cc.is.util.Vec2 oponente_mas_cercano_a_bola;

	private EDU.gatech.cc.is.util.Vec2 compañero_mas_cercano_a_bola;

	private EDU.gatech.cc.is.util.Vec2 jugador_mas_cercano;

	private EDU.gatech.cc.is.util.Vec2 mas_cercano_a_bola;

	private static final int TENEMOS_LA_PELOTA = 1;

	private static final int NADIE_TIENE_PELOTA = 0;

	private static final int TIENEN_LA_PELOTA = -1;

	private int posesionPelota;

	private EDU.gatech.cc.is.util.Vec2 move;

	private boolean kickit;

	public EquipoGMP() {
		// ROBOT_RADIUS is final and set only here; every distance threshold in this class is a
		// multiple of it.
		ROBOT_RADIUS = 0.06;
	}

	private boolean aumentar_y_portero = false;

	private int bola_en_nuestro_campo;

	private int bola_arriba;

	private int cuadrante;

	/**
	 * SIDE belongs to each instance and is set by its own configure call.
	 */
	private int SIDE; // -1 = left, 1 = right

	private double y_portero;

	private int contadorCiclos = 0;

	private int marcador = 0;

	private int ganando;

	private int[] estadosActuales;

	private int[] estadosPasados;

	private final double ROBOT_RADIUS;

	private static final boolean DEBUG = false;

	private int pocoTiempo;

	public void configure() {

		curr_time = abstract_robot.getTime();

		// averiguar que lado es el nuestro
		if (abstract_robot.getOurGoal(curr_time).x < 0) {
			SIDE = -1;
		} else
			SIDE = 1;

		entrenador = new EntrenadorGMP();

		move = new EDU.gatech.cc.is.util.Vec2(0, 0);

		estadosActuales = new int[5];

		estadosPasados = new int[5];
		// initial
		pocoTiempo = -1;

	}

	/**
	 * actualizarSituacion()
	 *  
	 */
	private void actualizarSituacion() {
		
		EDU.gatech.cc.is.util.Vec2 temp = 
			new EDU.gatech.cc.is.util.
			Vec2(0, 0);

		EDU.gatech.cc.is.util.Vec2 delay = 
			new EDU.gatech.cc.is.util.
			Vec2(0, 0);

		curr_time = abstract_robot.getTime();
		long tiempoActual = System.currentTimeMillis();

		// Once simulated time passes 50000, pocoTiempo becomes 1 and nothing sets it back. It
		// starts at -1 in configure.
		if ((curr_time) > 50000) {

			pocoTiempo = 1;

		}

		mi_posicion = abstract_robot.getPosition(curr_time);
		mi_numero = abstract_robot.getPlayerNumber(curr_time);

		// getJustScored is added each step, so marcador is a running goal difference and ganando
		// only reflects its sign.
		marcador = marcador + abstract_robot.getJustScored(curr_time);

		if (marcador > 0) {

			ganando = 1;

		} else if (marcador == 0) {

			ganando = 0;

		} else if (marcador < 1) {

			ganando = -1;
		}

		posicion_pelota = abstract_robot.getBall(curr_time);

		nuestra_porteria = abstract_robot.getOurGoal(curr_time);

		su_porteria = abstract_robot.getOpponentsGoal(curr_time);

		posiciones_compañeros = abstract_robot.getTeammates(curr_time);

		posiciones_oponentes = abstract_robot.getOpponents(curr_time);

		compañero_mas_cercano = masCercanoA(new EDU.gatech.cc.is.util.Vec2(0, 0), posiciones_compañeros);

		oponente_mas_cercano = masCercanoA(new EDU.gatech.cc.is.util.Vec2(0, 0), posiciones_oponentes);

		oponente_mas_cercano_a_bola = masCercanoA(posicion_pelota,
				posiciones_oponentes);

		EDU.gatech.cc.is.util.Vec2 closest = 
			masCercanoA(posicion_pelota,
				posiciones_compañeros);

		EDU.gatech.cc.is.util.Vec2[] aux = 
			new EDU.gatech.cc.is.util.Vec2[2];
		temp.sett(closest.t);
		temp.setr(closest.r);
		temp.sub(posicion_pelota);
		EDU.gatech.cc.is.util.Vec2 aux2 = closest;

		// temp.r is the nearest teammate's distance to the ball. If that is larger than our own
		// distance to the ball, this robot counts as the teammate closest to the ball.
		if (temp.r > posicion_pelota.r) {
			compañero_mas_cercano_a_bola = mi_posicion;
			aux2 = new EDU.gatech.cc.is.util.Vec2(0, 0);
		} else {
			compañero_mas_cercano_a_bola = closest;
		}

		// The ball vector is relative to this robot, so adding our own position gives the ball in
		// field coordinates. From here on, the signs of pelota_centro.x and .y decide the half of
		// the field and the top or bottom of the field.
		pelota_centro = new EDU.gatech.cc.is.util.Vec2(mi_posicion);

		pelota_centro.add(posicion_pelota);

		cuadrante = pelota_centro.quadrant();

		// Cada jugador calcula la posesion para su entrenador
		if (contadorCiclos % 1 == 0) {

			aux[0] = aux2;
			aux[1] = oponente_mas_cercano_a_bola;
			mas_cercano_a_bola = masCercanoA(posicion_pelota, aux);
			// Calculo distancia dos puntos
			double distanciaAPelota;
			distanciaAPelota = distanciaDosPuntos(mas_cercano_a_bola.x,
					posicion_pelota.x, mas_cercano_a_bola.y, posicion_pelota.y);

			// If the nearest player is farther than 1.4 robot radii from the ball, possession is set
			// to 0. Otherwise it is 1 when that player is ours and -1 when it is theirs.
			if (distanciaAPelota > ROBOT_RADIUS * 1.4) {
				// Nadie tiene la pelota
				posesionPelota = 0;

			} else if (mas_cercano_a_bola.equals(aux[0])) {
				posesionPelota = 1;

			} else {
				posesionPelota = -1;
			}
		}
		// fin calculo posesion de pelota

		aux[0] = compañero_mas_cercano;
		aux[1] = oponente_mas_cercano;
		jugador_mas_cercano = masCercanoA(posicion_pelota, aux);

		direccion_a_la_que_apunto = abstract_robot.getSteerHeading(curr_time);

		move.sett(0);
		move.setr(0);
		kickit = false;

		if ((((pelota_centro.x) < 0) && (SIDE == -1))
				|| (((pelota_centro.x) > 0) && (SIDE == 1))) {
			bola_en_nuestro_campo = 1;
		} else {
			if ((pelota_centro.x) == 0) {
				bola_en_nuestro_campo = 0;
			} else {
				bola_en_nuestro_campo = -1;
			}
		}

		if ((pelota_centro.y) < 0) {
			bola_arriba = -1;
		} else {
			if ((pelota_centro.y) == 0) {
				bola_arriba = 0;
			} else {
				bola_arriba = 1;
			}
		}

		contadorCiclos++;
	}

	public int takeStep() {
		

		actualizarSituacion();

		// The coach is asked for new roles only every 5 cycles. The array it returns holds one
		// state per player number, 0 to 4.
		if (contadorCiclos % NUMERO_CICLOS_ENTRE_ACTUALIZACIONES_DE_ESTRATEGIA == 0) {
			if (contadorCiclos != 0) {
				estadosActuales = entrenador.queHacer(bola_en_nuestro_campo,
						bola_arriba, posesionPelota, ganando, pocoTiempo);
			} else {
				estadosPasados = estadosActuales = entrenador.queHacer(
						bola_en_nuestro_campo, bola_arriba, posesionPelota,
						ganando, pocoTiempo);
			}
		}

		// Each robot reads only its own slot of the coach's array. Player numbers outside 0 to 4
		// set no move, so they keep the zero move set in actualizarSituacion.
		if (mi_numero == (long) 0) {
			if (estadosPasados[0] != estadosActuales[0]) {
				estadosPasados = estadosActuales;
			}

			takeStepJugador(estadosActuales[0]);

		} else if (mi_numero == (long) 1) {

			if (estadosPasados[1] != estadosActuales[1]) {
				estadosPasados = estadosActuales;
			}

			takeStepJugador(estadosActuales[1]);

		} else if (mi_numero == (long) 2) {

			if (estadosPasados[2] != estadosActuales[2]) {
				estadosPasados = estadosActuales;
			}

			takeStepJugador(estadosActuales[2]);

		} else if (mi_numero == (long) 3) {

			if (estadosPasados[3] != estadosActuales[3]) {
				estadosPasados = estadosActuales;
			}

			takeStepJugador(estadosActuales[3]);

		} else if (mi_numero == (long) 4) {

			if (estadosPasados[4] != estadosActuales[4]) {
				estadosPasados = estadosActuales;
			}

			takeStepJugador(estadosActuales[4]);

		}

		// set heading
		abstract_robot.setSteerHeading(curr_time, move.t);

		// set speed
		abstract_robot.setSpeed(curr_time, move.r);

		// kick it
		if (kickit) {
			if (abstract_robot.canKick(curr_time)) {
				abstract_robot.kick(curr_time);
			}
		}

		return 0;
	}

	/**
	 * 0 estadoMirarHaciaLaBolaDesdePorteria
	 * 
	 * Estado espec√≠fico del portero. Hace que obtenga su posici√≥n respecto a
	 * una recta formada por la posici√≥n de la pelota y el centro de nuestra
	 * porter√≠a.
	 * 
	 *  
	 */
	private void estadoMirarHaciaLaBolaDesdePorteria() {
		EDU.gatech.cc.is.util.Vec2 resultado = new EDU.gatech.cc.is.util.Vec2(0,
				0);
		double x;
		double y;
		double h;

		EDU.gatech.cc.is.util.Vec2 BalonRespectoPorteria = 
			new EDU.gatech.cc.is.util.
			Vec2(posicion_pelota);

		BalonRespectoPorteria.sub(nuestra_porteria);
		// This finds the keeper's spot on the line from our goal to the ball, 0.32 from the goal
		// centre, since sqrt(0.1024) = 0.32. With ball-relative slope dy/dx, the x offset is
		// 0.32/sqrt(1+(dy/dx)^2); for a slope of 0 that is 0.32, and for a slope of 1 it is about
		// 0.226.
		x = Math.sqrt(0.1024 / (1 + Math.pow((BalonRespectoPorteria.y / BalonRespectoPorteria.x), 2)));
		// The offset is multiplied by -SIDE so the keeper stands in front of the goal, towards the
		// field, and never behind it.
		x = x * -SIDE;
		// y is taken from the same slope so the point stays on the ball-to-goal line.
		y = ((x * BalonRespectoPorteria.y) / BalonRespectoPorteria.x);

		resultado.setx(x);
		resultado.sety(y);

		resultado.add(nuestra_porteria);

		h = Math.sqrt(resultado.x * resultado.x + resultado.y * resultado.y);

		if (h < (ROBOT_RADIUS * 0.4)) {
			resultado.setr(0);
		} else {
			resultado.setr(1);
		}

		// Here we compare our distance to our goal with the ball's distance to the goal. When the
		// ball is nearer the goal than we are, we drive straight at the ball instead of holding
		// the arc.
		if (nuestra_porteria.r > BalonRespectoPorteria.r) {
			resultado.sett(posicion_pelota.t);
			resultado.setr(1);
		}

		desmarcarme(resultado);
		move.sett(resultado.t);
		move.setr(resultado.r);

	}

	/**
	 * 1 estadoIrPorLaBola
	 *  
	 */
	private void estadoIrPorLaBola() {

		// ir por la bola
		move.sett(posicion_pelota.t);
		move.setr(1);

		// a menos que seas el que est√° m√°s cerca
		if (jugador_mas_cercano.equals(compañero_mas_cercano)) {
			avoidcollision(false);
		}

	}

	/**
	 * 2 estadoEsperarEnMiCampo
	 *  
	 */
	private void estadoEsperarEnMiCampo() {

		// espera en mi campo
		if (SIDE == -1) {
			move.setx(0.6);
			move.sety(0);
		} else {
			move.setx(-0.6);
			move.sety(0);
		}

		// dispersion
		if (mi_numero == 2) {
			move.sety(-0.2);
		}
		if (mi_numero == 4) {
			move.sety(+0.2);
		}

		move.add(nuestra_porteria);
		avoidcollision(true);

	}

	/**
	 * 3 estadoPasar
	 *  
	 */
	private void estadoPasar() {

		// pasar la bola
		if (compañero_mas_cercano_a_bola.equals(mi_posicion)) {
			move.sett(busca_desmarque());
			kickit = true;
		}
		// ir por la bola
		else {
			estadoIrPorLaBola();
		}

	}

	/**
	 * 4 estadoEsperarEnElOtroCampo
	 *  
	 */
	public void estadoEsperarEnElOtroCampo() {

		// espera en el otro campo
		double x, y;

		if (SIDE == 1) {

			x = 0.8;
		} else {

			x = -0.8;
		}

		y = 0;

		// dispersion
		if (mi_numero == 2) {
			y = -0.3;
		} else if (mi_numero == 4) {
			y = +0.3;
		}

		move.setx(x);
		move.sety(y);
		move.add(su_porteria);
		avoidcollision(true);
	}

	/**
	 * masCercanoA
	 * 
	 * devuelve la posiciÛn mas cercana al punto
	 */
	private EDU.gatech.cc.is.util.Vec2 masCercanoA(EDU.gatech.cc.is.util.Vec2 point,
			EDU.gatech.cc.is.util.Vec2[] objects) {
		// With an empty array the loop never runs and a new zero vector is returned. Otherwise the
		// element returned is the array entry itself.
		double dist = 9999;
		
		EDU.gatech.cc.is.util.Vec2 result = new EDU.gatech.cc.is.util.Vec2(0,
				0);
		EDU.gatech.cc.is.util.Vec2 temp = new EDU.gatech.cc.is.util.Vec2(0,
				0);
		int i;

		for (i = 0; i < objects.length; i++) {
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);
			temp.sub(point);

			if (temp.r < dist) {
				result = objects[i];
				dist = temp.r;
			}
		}
		return result;
	}

	/**
	 * desmarcarme
	 * 
	 * Esta funcion evita que el robot choque con otros compa√±eros o
	 * contrincantes al dirigir el movimiento modificando el vector direccion
	 * (resultado) que se le pasa por parametro.
	 * 
	 *  
	 */
	private void desmarcarme(EDU.gatech.cc.is.util.Vec2 resultado) {

		double angulos[];

		// Dodging only applies when the target vector is non-zero; a stopped keeper is left
		// stopped.
		if (resultado.r > 0) {
			if ((Math.pow((resultado.x - compañero_mas_cercano.x), 2) + Math
					.pow((resultado.y - compañero_mas_cercano.y), 2)) > Math
					.pow(ROBOT_RADIUS, 2)) {// Estoy lo suficientemente lejos
				// del compa√±ero m√°s cercano
				if ((compañero_mas_cercano.r < ROBOT_RADIUS * 2.5)
						&& molesta(resultado, compañero_mas_cercano)) {
					angulos = esquiva(compañero_mas_cercano);
					if (mejor(resultado, angulos))
						resultado.sett(angulos[0]);
					else
						resultado.sett(angulos[1]);
				}
				if ((oponente_mas_cercano.r < ROBOT_RADIUS * 2.5)
						&& molesta(resultado, oponente_mas_cercano)) {
					angulos = esquiva(oponente_mas_cercano);
					if (mejor(resultado, angulos))
						resultado.sett(angulos[0]);
					else
						resultado.sett(angulos[1]);
				}
				resultado.setr(1);
			}
			
		}
	}

	/**
	 * molesta
	 * 
	 * Indica si el jugador esta delante en la trayectoria y a menos de 2.5
	 * radios de ella.
	 */
	private boolean molesta(EDU.gatech.cc.is.util.Vec2 trayectoria, EDU.gatech.cc.is.util.Vec2 jugador) {

		// k is the slope of the planned path through our own position. The distance below is the
		// perpendicular distance from the player to that line.
		double k = trayectoria.y / trayectoria.x; // Pendiente de la
		// trayectoria
		double distancia = Math.abs(k * jugador.x - jugador.y)
				/ Math.sqrt(k * k + 1);

		// A player only counts as in the way when it lies within 90 degrees of our heading and
		// within 2.5 radii of the path line.
		if ((Math.abs(jugador.t - trayectoria.t) <= Math.PI / 2)
				&& (distancia <= ROBOT_RADIUS * 2.5)) {// Si la trayectoria
			// proyectada del jugado
			// se intersecta con mi
			// trayectoria...
			return true;
		} else
			return false;

	}

	/**
	 * This returns true when the first escape heading changes the trajectory less than the second,
	 * measured as the distance between the tips of vectors of equal length.
	 */
	private boolean mejor(EDU.gatech.cc.is.util.Vec2 trayectoria, double[] angulos) {

		double k = trayectoria.y / trayectoria.x; // Pendiente de la
		// trayectoria
		EDU.gatech.cc.is.util.Vec2 auxiliar1 = 
			new EDU.gatech.cc.is.util.
			Vec2(trayectoria);
		EDU.gatech.cc.is.util.Vec2 auxiliar2 = 
			new EDU.gatech.cc.is.util.
			Vec2(trayectoria);
		double distancia1, distancia2;

		auxiliar1.sett(angulos[0]);
		distancia1 = Math.sqrt(Math.pow(
				(trayectoria.x - auxiliar1.x), 2)
				+ Math.pow((trayectoria.y - auxiliar1.y), 2));
		auxiliar2.sett(angulos[1]);
		distancia2 = Math.sqrt(Math.pow(
				(trayectoria.x - auxiliar2.x), 2)
				+ Math.pow((trayectoria.y - auxiliar2.y), 2));

		if (distancia1 <= distancia2)
			return true;
		else
			return false;

	}

	private double[] esquiva(EDU.gatech.cc.is.util.Vec2 jugador) {

		EDU.gatech.cc.is.util.Vec2 yoAbsoluta = 
			new EDU.gatech.cc.is.util.
			Vec2(abstract_robot.getPosition(curr_time));
		double[] angulos = new double[2];
		// There are two escape headings, perpendicular to the direction of the player on each
		// side.
		angulos[0] = jugador.t + (Math.PI / 2);
		angulos[1] = jugador.t - (Math.PI / 2);

		EDU.gatech.cc.is.util.Vec2 aux = new EDU.gatech.cc.is.util.Vec2(
				jugador);

		aux.sett(jugador.t + (Math.PI / 2));
		// Si estoy en una parede...
		if ((Math.abs(yoAbsoluta.x) + 1.1 * ROBOT_RADIUS) > 1.37) {
			aux.sett(jugador.t + (Math.PI / 2));
			if ((aux.x * yoAbsoluta.x) > 0) {
				angulos[0] = angulos[1];
				abstract_robot.setDisplayString("CAMBIO");
			}
			aux.sett(jugador.t - (Math.PI / 2));
			if ((aux.x * yoAbsoluta.x) > 0) {
				angulos[1] = angulos[0];
				abstract_robot.setDisplayString("CAMBIO_2");
			}

		}

		return angulos;
	}

	private boolean estoyDetrasDe(EDU.gatech.cc.is.util.Vec2 point, EDU.gatech.cc.is.util.Vec2 orient) {

		// This means the ball and the goal lie within pi/10 of the same bearing, so a straight run
		// pushes the ball goalward.
		if (Math.abs(Math.atan2(Math.sin(point.t - orient.t),
				Math.cos(point.t - orient.t))) < (Math.PI / 10)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * avoidcollision
	 * 
	 * ESta funcion evita que el robot choque con otros compa√±eros o
	 * contrincantes mediante la aplicaci√≥n de retrocesos: modifica el vector
	 * de movimiento (move).
	 *  
	 */
	private void avoidcollision(boolean oponentes) {

		// Si estamos cerca de un compa√±ero me retiro
		if (compañero_mas_cercano.r < (ROBOT_RADIUS * 1.4)) {
			move.setx(-compañero_mas_cercano.x);
			move.sety(-compañero_mas_cercano.y);
			move.setr(1);
		} else if ((oponente_mas_cercano.r < (ROBOT_RADIUS * 1.4))
				&& (oponentes)) {
			move.setx(-oponente_mas_cercano.x);
			move.sety(-oponente_mas_cercano.y);
			move.setr(1);
		}
	}

	private void debug(String message) {
	}

	/**
	 * This picks the bearing to the teammate furthest towards the rival goal, beyond our own x. If
	 * no teammate is ahead of us, it aims at their goal.
	 */
	private double busca_desmarque() {
		double resultado=-20;
		double maxX = 0;
		boolean enc=false;
		int i;

		if (SIDE==-1) {
			for (i=0; i<posiciones_compañeros.length; i++) {
				if (posiciones_compañeros[i].x > maxX) {
					resultado = posiciones_compañeros[i].t;
					maxX = posiciones_compañeros[i].x;
					enc=true;

				}
			}
		}
		else {
			for (i=0; i<posiciones_compañeros.length; i++) {
				if (posiciones_compañeros[i].x < maxX) {
					resultado = posiciones_compañeros[i].t;
					maxX = posiciones_compañeros[i].x;
					enc=true;

				}
			}
		}
		if (!enc) resultado = su_porteria.t;

		return resultado;
	}

	/**
	 * distanciaDosPuntos
	 * 
	 *
	 * @param x1
	 * @param x2
	 * @param y1
	 * @param y2
	 * @return distancia entre los dos puntos
	 */
	public double distanciaDosPuntos(double x1, double x2, double y1, double y2) {

		return Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
	}
		
	private void estadoIrPorLaBolaYTirar() {

		// distancia a la que puede rematar segun el radio del robot
		if (estoyDetrasDe(posicion_pelota, su_porteria)
				&& posicion_pelota.r < ROBOT_RADIUS * 4) {
			move.sett(su_porteria.t);
			move.setr(1);

			// When already roughly facing the goal (within pi/8) and within 18 radii of it, which
			// is 1.08, the heading is offset by 0.5 rad.
			if (Math.abs(Math.atan2(Math.sin(direccion_a_la_que_apunto - su_porteria.t),
					Math.cos(direccion_a_la_que_apunto - su_porteria.t))) < (Math.PI / 8)
				 && (su_porteria.r < ROBOT_RADIUS*18)) {
				move.sett(su_porteria.t + 0.5);
			}
			kickit = true;
		} else {
			colocarseDetrasDe(posicion_pelota, su_porteria);
			avoidcollision(true);
		}
	}
	
	/**
	 * estadoMirarHaciaLaBolaDesdePorteria_DosPorteros
	 * 
	 * Estado espec√≠fico de los porteros en caso de que haya dos porteros en
	 * mi equipo
	 * 
	 *  
	 */
	private void estadoMirarHaciaLaBolaDesdePorteria_DosPorteros(boolean jug) {

		// mirar hacia la bola desde la porteria
		EDU.gatech.cc.is.util.Vec2 resultado = 
			new EDU.gatech.cc.is.util.
			Vec2(0, 0);
		double x;
		double y;
		double h;

		EDU.gatech.cc.is.util.Vec2 BalonRespectoPorteria = 
			new EDU.gatech.cc.is.util.
			Vec2(posicion_pelota);
		
		BalonRespectoPorteria.sub(nuestra_porteria);
		// This uses the same 0.32 arc as the single keeper. The two keepers are then offset by 0.2
		// in y in opposite directions, and the one called with false is also moved 0.2 further in
		// x, so they do not occupy the same spot.
		x = Math.sqrt(0.1024 / (1 + Math.pow((BalonRespectoPorteria.y / BalonRespectoPorteria.x), 2)));

		if (jug == true) {

			x = x * -SIDE;

		} else {

			x = x * -SIDE + 0.2;
		}

		if (jug == true) {
			y = ((x * BalonRespectoPorteria.y) / BalonRespectoPorteria.x) - 0.2;
		} else {
			y = ((x * BalonRespectoPorteria.y) / BalonRespectoPorteria.x) + 0.2;
		}

		resultado.setx(x);
		resultado.sety(y);

		resultado.add(nuestra_porteria);

		h = Math.sqrt(resultado.x * resultado.x + resultado.y * resultado.y);

		if (h < (ROBOT_RADIUS * 0.4)) {
			resultado.setr(0);
		} else {
			resultado.setr(1);
		}

		if (nuestra_porteria.r > BalonRespectoPorteria.r) {
			resultado.sett(posicion_pelota.t);
			resultado.setr(1);
		}

		move.sett(resultado.t);
		move.setr(resultado.r);

	}

	/**
	 * bloquear_portero()
	 * 
	 * Se coloca pegado al portero rival, entre el y su porteria, para
	 * bloquearlo.
	 * 
	 *  
	 */
	private void bloquear_portero() {
		// busco el mas cercano a su porteria
		// y me coloco a un radio de el para evitar el choque

		EDU.gatech.cc.is.util.Vec2 portero = masCercanoA(su_porteria, posiciones_oponentes);

		// This moves su_porteria itself to a point ROBOT_RADIUS from the rival keeper on the side
		// facing their goal. Any later use in the same step sees the moved point;
		// actualizarSituacion reloads it the next step.
		su_porteria.sub(portero);
		su_porteria.setr(ROBOT_RADIUS);
		su_porteria.add(portero);

		move.sett(su_porteria.t);
		move.setr(1);

		// This compares object identity, so avoidance is skipped only when the keeper found is the
		// same object as the nearest opponent.
		if (!(portero == oponente_mas_cercano)) {
			avoidcollision(true);
		}

	}

	/**
	 * colocarseDetrasDe
	 * 
	 * Se dirige a un punto situado detras de point respecto a orient.
	 * 
	 * @param point
	 *            EDU.gatech.cc.is.util.Vec2
	 * @param orient
	 *            EDU.gatech.cc.is.util.Vec2
	 *  
	 */
	private void colocarseDetrasDe(EDU.gatech.cc.is.util.Vec2 point, EDU.gatech.cc.is.util.Vec2 orient) {
		EDU.gatech.cc.is.util.Vec2 behind_point = new EDU.gatech.cc.is.util.Vec2(
				0, 0);
		double behind = 0;
		double point_side = 0;

		behind_point.sett(orient.t);
		behind_point.setr(orient.r);
		behind_point.sub(point);
		// A negative length flips the goal-from-ball vector, giving a point 1.8 radii behind the
		// ball, away from the goal.
		behind_point.setr(-ROBOT_RADIUS * 1.8);
		behind = Math.cos(Math.abs(point.t - behind_point.t));
		point_side = Math.sin(Math.abs(point.t - behind_point.t));

		// Coger un lado u otro en el meto vector del Robot
		if (behind > 0) {
			if (point_side > 0) {
				behind_point.sett(behind_point.t + (90 * (Math.PI / 180)));
			} else {
				behind_point.sett(behind_point.t - (90 * (Math.PI / 180)));
			}
		}
		move.sett(point.t);
		move.setr(point.r);
		move.add(behind_point);
		move.setr(1);
	}

	/**
	 * The state codes are 0 keeper, 1 chase, 2 wait in own half, 3 pass, 4 wait in other half, 5
	 * chase and shoot, 6 double keeper, and 7 block the rival keeper. Any other value leaves move
	 * at zero.
	 */
	public void takeStepJugador(int estado) {

		switch (estado) {
		case 0:
			estadoMirarHaciaLaBolaDesdePorteria();
			break;

		case 1:
			estadoIrPorLaBola();
			break;

		case 2:
			estadoEsperarEnMiCampo();
			break;

		case 3:
			estadoPasar();
			break;

		case 4:
			estadoEsperarEnElOtroCampo();
			break;

		case 5:
			estadoIrPorLaBolaYTirar();
			break;

		case 6:
			if (mi_numero == 1) {
				estadoMirarHaciaLaBolaDesdePorteria_DosPorteros(false);
			} else {
				estadoMirarHaciaLaBolaDesdePorteria_DosPorteros(true);
			}
			break;

		case 7:
			bloquear_portero();
			break;

		}
	}
}
