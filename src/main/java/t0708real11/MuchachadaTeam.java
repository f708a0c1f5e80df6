package t0708real11;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class MuchachadaTeam extends ControlSystemSS {

	// ------------------------------------------------------------------------------------------------
	// -------------------------- VARIABLES DE ENTORNO ------------------------------------------------
	// -------------------------- UTILES PARA LAS INSTANCIAS ------------------------------------------
	// ------------------------------------------------------------------------------------------------
	
	private long tiempoActual;
	private long miNumero;
	private double orientacion;
	private Vec2 balonRelativo;
	private Vec2 balonAbsoluto;
	private Vec2 miPorteria;
	private Vec2 suPorteria;
	private Vec2[] compañeros;
	private Vec2[] oponentes;
	private Vec2 compañeroMasCercano;
	private Vec2 oponenteMasCercano;
	private Vec2 compañeroMasCercanoAlBalon;
	private Vec2 oponenteMasCercanoAlBalon;
	private Vec2 mover;
	private boolean golpear;
	
	public static int LADO;

	// ------------------------------------------------------------------------------------------------
	// -------------------------- VARIABLES INTERNAS Y CONSTANTES -------------------------------------
	// ------------------------------------------------------------------------------------------------

	private Vec2 YO = new Vec2(0, 0);
	public static final double LONGITUD_CAMPO = 1.37 * 2;
	public final double ROBOT_RADIUS = 0.06;
	public final double MEDIO_CAMPO = 0;

	private int estrategiaEquipo;
	public static final int ATAQUE = 1;
	public static final int DEFENSA = 0;
	private Rol estrategiaParticular;
	private double zona1izq;
	private double zona1der;
	private double zona2izq;
	private double zona2der;
	private double zona3izq;
	private double zona3der;
	public static final int ZONA1 = 1;
	public static final int ZONA2 = 2;
	public static final int ZONA3 = 3;
	private int zonaBalon;
	private int miZona;
	private int golesAFavor;
	private int golesEnContra;
	
	public static final boolean CON_CBR = true;
	public int timeOutCBR;

	// ------------------------------------------------------------------------------------------------
	// ---------------------------- METODOS DE EJECUCION ----------------------------------------------
	// ------------------------------------------------------------------------------------------------

	public MuchachadaTeam() {
		super();
	} // Fin del metodo MuchachadaTeam

	public void Configure() {
		// Configuro el robot en general
		tiempoActual = abstract_robot.getTime();
		// Configuro la zona 2, porque no depende de mi lado
		zona2izq = -0.46;
		zona2der = 0.46;
		golesAFavor = 0;
		golesEnContra = 0;
		timeOutCBR = 0;

		// Si estoy del lado izquierdo
		if (abstract_robot.getOurGoal(tiempoActual).x < 0) {
			LADO = -1;
			estrategiaEquipo = ATAQUE; // Atacamos por defecto
			zona1izq = -1.37;
			zona1der = -0.46;
			zona3izq = 0.46;
			zona3der = 1.37;
		}
		// Si estoy del lado derecho
		else {
			LADO = 1;
			estrategiaEquipo = DEFENSA; // Somos defensivos por defecto
			zona1der = 1.37;
			zona1izq = 0.46;
			zona3der = -0.46;
			zona3izq = -1.37;
		}
		// Hago mi vector a 0
		mover = new Vec2(0, 0);

	} // Fin del metodo Configure

	/**
	 * Runs once per simulation step. Order matters: update_env clears mover and golpear and
	 * refreshes all fields, the role then writes mover and golpear, and actuadores sends them to
	 * the robot.
	 */
	public int TakeStep() {
		// Obtengo la informacion del entorno
		update_env();

		// The counter grows by 10 per step, so the timeout of 10000 is reached after 1000 steps. A
		// goal for either side forces a query sooner.
		timeOutCBR += 10;
		// Only player number 3 queries the CBR singleton, so the strategy is re-evaluated once for
		// the whole team rather than once per robot.
		if (miNumero == 3
				&& CON_CBR
				&& (timeOutCBR >= 10000 || abstract_robot
						.getJustScored(tiempoActual) != 0)) {
			Caso query = new Caso();
			query.setBalonAbsoluto(balonAbsoluto);
			query.setEstrategiaEquipo(estrategiaEquipo);
			query.setGolesAFavor(golesAFavor);
			query.setGolesEnContra(golesEnContra);
			query.setLADO(LADO);
			query.setMiPorteria(miPorteria);
			query.setSuPorteria(suPorteria);
			query.setTiempoActual(tiempoActual);
			query.setZonaBalon(zonaBalon);
			query.setGolesEnContra(golesEnContra);
			query.setDiferenciaGoles(golesAFavor - golesEnContra);

			CBR.getINSTANCE().evaluarQuery(query);
			// The counter only restarts after a query, so it keeps growing on the other players,
			// where it is never read.
			timeOutCBR = 0;
		}
		
		// Según el ID me asignará un rol a desempañar
		estrategiaParticular = CBR.getINSTANCE().getEstrategiaI(miNumero);
		
		// Actuo según mi estrategia
		estrategiaParticular.actuar(this);

		// Mando los actuadores según las variables que me has quedado
		actuadores();

		// Retorno sin error
		return 0;
	} // Fin del metodo TakeStep

	// ------------------------------------------------------------------------------------------------
	// -------------------------- METODOS ESTRTEGICOS (DELEGAN TACTICA) -------------------------------
	// ------------------------------------------------------------------------------------------------

	private void play_center() {
		// Establezco mi centro del juego
		Vec2 center = new Vec2(0, 0);
		// Obtengo la posicion real
		center = abstract_robot.getPosition(tiempoActual);
		// Lo coloco cerca de mi porteria
		center.setr(-center.r);

		// Si estoy cerca del balon
		if (compañeroMasCercanoAlBalon == YO) {
			drive_ball();
		} // Si no, entonces voy a un lado de mi porteria
		else {
			get_behind(center, suPorteria);
			avoidcollision();
		} // Fin del si estoy cerca del balon
	} // Fin del metodo play_center

	// Metodo que hace conducir el balon (TACTICA)
	public void drive_ball() {
		// Si estoy detras del balon, y estoy bien cerca
		if (behind_point(balonRelativo, suPorteria)
				&& balonRelativo.r < ROBOT_RADIUS * 4) {
			// Me muevo a donde este la porteria
			mover.sett(suPorteria.t);
			mover.setr(1);
			// Si tengo el balon muy cerca, entonces es mejor golpear
			if (Math.abs(Math.IEEEremainder(orientacion - suPorteria.t, 2 * Math.PI)) < 0.125 * Math.PI
					&& suPorteria.r < (ROBOT_RADIUS * 15)) {
				golpear = true;
			} // Fin del si tengo el balon del tiro
		} // Fin del si estoy detras del balon
		else {
			get_behind(balonRelativo, suPorteria);
			avoidcollision();
		}
	} // Fin del metodo drive_ball


	private void play_offside() {
		// Nos colocamos al lado del portero contrario
		Vec2 goalie = closest_to(suPorteria, oponentes);
		// This moves suPorteria in place to a point one robot radius from the goalie, toward the
		// goal. The field stays changed for the rest of the step.
		suPorteria.sub(goalie);
		suPorteria.setr(ROBOT_RADIUS);
		suPorteria.add(goalie);
		mover.sett(suPorteria.t);
		mover.setr(1);
		if (goalie != oponenteMasCercano) {
			avoidcollision();
		}
	} // Fin del metodo play_offside

	// ------------------------------------------------------------------------------------------------
	// ---------------------------- METODOS DE ESTADO -------------------------------------------------
	// ------------------------------------------------------------------------------------------------

	// Metodo que actualiza el entorno
	private void update_env() {
		// Creo un vector temporal de utileria
		Vec2 temp = new Vec2(0, 0);

		// Actualizo mi posicion real
		YO = new Vec2(abstract_robot.getPosition(tiempoActual));
		// Actualizo el tiempo
		tiempoActual = abstract_robot.getTime();
		// Mi numero en el equipo
		miNumero = abstract_robot.getPlayerNumber(tiempoActual);
		// Se donde esta el balon
		balonRelativo = abstract_robot.getBall(tiempoActual);
		// Se donde esta el balon en coordenadas absolutas (relacionado con la
		// YO real)
		balonAbsoluto = new Vec2(balonRelativo.x, balonRelativo.y);
		// Ball position relative to the robot plus the robot's own position gives field
		// coordinates, which is what the zones are defined in.
		balonAbsoluto.add(YO);
		zonaBalon = cualEsLaZona(balonAbsoluto.x);
		miZona = cualEsLaZona(YO.x);
		// Se donde queda mi porteria
		miPorteria = abstract_robot.getOurGoal(tiempoActual);
		// Se donde queda la porteria de mis contrincantes
		suPorteria = abstract_robot.getOpponentsGoal(tiempoActual);
		// Obtengo las ubicaciones de mis compañeros
		compañeros = abstract_robot.getTeammates(tiempoActual);
		// Obtengo las ubicaciones de mis oponentes
		oponentes = abstract_robot.getOpponents(tiempoActual);
		// Obtengo cual compañero esta mas cerca de mi
		compañeroMasCercano = closest_to(new Vec2(0, 0), compañeros);
		// Obtengo cual oponente esta mas cerca de mi
		oponenteMasCercano = closest_to(new Vec2(0, 0), oponentes);
		// Obtengo cual compañero esta mas cerca del balon
		Vec2 closest = closest_to(balonRelativo, compañeros);
		// Cojo el vector del compañero
		temp.sett(closest.t);
		temp.setr(closest.r);
		// Resto el vector del balon
		temp.sub(balonRelativo);
		// Si su radio es mayor que el radio relativo del balon
		if (temp.r > balonRelativo.r) {
			// Significa que el mas cercano al balon, soy yo mismo
			compañeroMasCercanoAlBalon = YO;
		} // En caso contrario
		else {
			// entonces es ese compañero
			compañeroMasCercanoAlBalon = closest;
		} // Fin del si el radio del comapañero es mayor al del balon
		// Obtengo mi heading actual
		orientacion = abstract_robot.getSteerHeading(tiempoActual);

		// Averiguo cual es el oponente mas cerca del balon
		oponenteMasCercanoAlBalon = closest_to(balonRelativo, oponentes);

		// Hago el vector a cero
		mover.sett(0);
		mover.setr(0);
		golpear = false;

		// Verifica si es necesario cambiar la estrategia global
		cambiarEstrategias();

		// getJustScored is 1 for a goal for us and -1 for a goal against; any other value counts
		// nothing.
		if (abstract_robot.getJustScored(tiempoActual) == 1) {
			golesAFavor++;
		} else if (abstract_robot.getJustScored(tiempoActual) == -1) {
			golesEnContra++;
		}

	} // Fin del metodo update_env

	// Metodo que hace las ejecuciones de los actuadores
	private void actuadores() {
		// Indico la direccion a donde me debo de mover
		abstract_robot.setSteerHeading(tiempoActual, mover.t);
		// Indico la velocidad a donde me debo de mover
		abstract_robot.setSpeed(tiempoActual, mover.r);
		// Indico si debo de golpear el balon
		if (golpear && abstract_robot.canKick(tiempoActual)) {
			abstract_robot.kick(tiempoActual);
		}
	} // Fin del metodo actuadores

	// ------------------------------------------------------------------------------------------------
	// -------------------------- MEDOTOS DE ESTRATEGIA -----------------------------------------------
	// ------------------------------------------------------------------------------------------------

	private void cambiarEstrategias() {
		// Si la pelota esta en la zona 2
		if (zonaBalon == 2) {
			if (estamosEnPosesionDelBalon()) {
				estrategiaEquipo = 1;
			} else {
				estrategiaEquipo = 0;
			}
		} else if (zonaBalon == 1) {
			estrategiaEquipo = 0;
		} else if (zonaBalon == 3) {
			estrategiaEquipo = 1;
		}
	}

	// ------------------------------------------------------------------------------------------------
	// -------------------------- TOOLS ---------------------------------------------------------------
	// ------------------------------------------------------------------------------------------------

	/**
	 * Metodo que sirve para conocer en que zona de la cancha se encuentra el
	 * balon
	 * 
	 * @param x
	 *            es la posicion del balon en x
	 * @return el numero de la zona
	 */
	public int cualEsLaZona(double x) {
		// Returns 0 when x falls outside all ranges. Ranges are checked in order, so a shared edge
		// goes to the first match. On the left side x = -0.46 is zone 2. On the right side x =
		// 0.46 is zone 1.
		int zona = 0;
		if (x >= zona1izq && x < zona1der) {
			zona = ZONA1;
		} else if (x >= zona2izq && x <= zona2der) {
			zona = ZONA2;
		} else if (x > zona3izq && x <= zona3der) {
			zona = ZONA3;
		}
		return zona;
	}
	/**
	 * Metodo que se utiliza para obtener la distancia euclidea enre dos puntos
	 * en un plano.
	 * 
	 * @param pos1
	 *            la primera posicion
	 * @param pos2
	 *            la segunda postura
	 * @return la distancia euclidea
	 */
	public double distanciaEuclidea(Vec2 pos1, Vec2 pos2) {
		double de = 0;
		de = Math.sqrt(Math.pow(pos1.x - pos2.x, 2) + Math.pow(pos1.y - pos2.y, 2));
		return de;
	}

	/**
	 * Metodo para el cual se averigua si un de nuestro equipo se encuentra en
	 * posesion del balon.
	 * 
	 * @return cierto en caso de que esten en posesion del balon, falso en caso
	 *         contrario
	 */
	private boolean estamosEnPosesionDelBalon() {
		// Copies are needed because sub() changes the vector in place. Subtracting the originals
		// would alter the shared fields.
		Vec2 tempCompañero = new Vec2(0, 0);
		Vec2 tempOponente = new Vec2(0, 0);

		// YO marks that I am the nearest; it is a field position, and relative to me I am (0, 0).
		if (compañeroMasCercanoAlBalon != YO) {
			tempCompañero.sett(compañeroMasCercanoAlBalon.t);
			tempCompañero.setr(compañeroMasCercanoAlBalon.r);
		}
		tempOponente.sett(oponenteMasCercanoAlBalon.t);
		tempOponente.setr(oponenteMasCercanoAlBalon.r);

		tempCompañero.sub(balonRelativo);
		tempOponente.sub(balonRelativo);

		// A tie in distance to the ball counts as our possession.
		if (tempCompañero.r <= tempOponente.r) {
			return true;
		} else {
			return false;
		}
	}

	public boolean balonEstaEnMiCampo() {
		boolean res = false;
		double x = balonAbsoluto.x;
		// The centre line (x = 0) counts as our half for both sides.
		if ((x <= MEDIO_CAMPO && LADO == -1)
				|| (x >= MEDIO_CAMPO && LADO == 1)) {
			res = true;
		}
		return res;
	}

	/**
	 * Metodo que verifica si un compañero se encuentra bloqueado por otro
	 * compañero
	 * 
	 * @return cierto en caso de que si, de lo contrario falso
	 */
	public boolean estaBloqueadoPorCompañero() {
		boolean bloqueado = false;

		// Blocked means a teammate is within 1.4 radii, 0.084 with a radius of 0.06.
		if (compañeroMasCercano.r < (ROBOT_RADIUS * 1.4)) {
			bloqueado = true;
		}

		return bloqueado;
	}

	/**
	 * Si se encuentra bloqueado por mis defensores, esquivo a aquellos que
	 * esten sobre la trayectoria de mi tiro
	 */
	public void esquivarCompañeros(Vec2 yoMismo) {
		Vec2[] compañerosAesquivar = compañerosAesquivar();
		// Si tengo que esquivar alguien, si le esquivo
		if (compañerosAesquivar.length != 0) {
			// Saco la distancia del primero
			double distancia = compañerosAesquivar[0].r;
			int posMasCercano = 0;
			for (int i = 1; i < compañerosAesquivar.length; i++) {
				double distancia2 = compañerosAesquivar[i].r;
				// si la distancia 2 es menor a la distancia
				if (distancia2 < distancia) {
					distancia = distancia2;
					posMasCercano = i;
				}
			}
			// Obtengo el que tengo que esquivar para sacar sus distancias
			Vec2 compañeroAesquivar = compañerosAesquivar[posMasCercano];
			// Obtengo los angulos de esquiva
			double[] angulos = esquiva(compañeroAesquivar);
			// Me calculo cual es mejor
			if (mejor(yoMismo, angulos)) {
				yoMismo.sett(angulos[0]);
			} else {
				yoMismo.sett(angulos[1]);
			}
			yoMismo.setr(1);
		}

	}
	
	/**
	 * Si se encuentra bloqueado por oponentes, esquivo a aquellos que
	 * esten sobre la trayectoria de mi tiro
	 */
	public void esquivarOponentes(Vec2 yoMismo) {
		Vec2[] oponentesAesquivar = oponentesAesquivar();
		// Si tengo que esquivar alguien, si le esquivo
		if (oponentesAesquivar.length != 0) {
			// Saco la distancia del primero
			double distancia = oponentesAesquivar[0].r;
			int posMasCercano = 0;
			for (int i = 1; i < oponentesAesquivar.length; i++) {
				double distancia2 = oponentesAesquivar[i].r;
				// si la distancia 2 es menor a la distancia
				if (distancia2 < distancia) {
					distancia = distancia2;
					posMasCercano = i;
				}
			}
			// Obtengo el que tengo que esquivar para sacar sus distancias
			Vec2 oponenteAesquivar = oponentesAesquivar[posMasCercano];
			// Obtengo los angulos de esquiva
			double[] angulos = esquiva(oponenteAesquivar);
			// Me calculo cual es mejor
			if (mejor(yoMismo, angulos)) {
				yoMismo.sett(angulos[0]);
			} else {
				yoMismo.sett(angulos[1]);
			}
			yoMismo.setr(1);
		}
	}

	private Vec2[] compañerosAesquivar() {
		// Holds at most 5 entries; the result is trimmed to the number actually found.
		Vec2[] resP = new Vec2[5]; // supongo que no tendre que esquivar más de
									// 5 jugadores ;)
		// Me voy a ver si la recta tj posición de YO y posición de la porteria
		// contraria hay alguien a través de
		Vec2 posPorteriaContraria = new Vec2(1.37 * LADO, 0);
		double m = (posPorteriaContraria.y - YO.y)
				/ (posPorteriaContraria.x - YO.x);
		int indice = 0;
		for (int i = 0; i < compañeros.length; i++) {
			double xCompañero = compañeros[i].x;
			double yCompañero = compañeros[i].y;
			double y = m * xCompañero;
			if (Math.abs(y - yCompañero) < ROBOT_RADIUS) {
				resP[indice] = compañeros[i];
				indice++;
			}
		}

		// Copio los jugadores a esquivar en un array de su tamaño
		Vec2[] resultado = new Vec2[indice];
		for (int i = 0; i < indice; i++) {
			resultado[i] = resP[i];
		}
		
		return resultado;
	}
	
	private Vec2[] oponentesAesquivar() {
		Vec2[] resP = new Vec2[5]; // supongo que no tendre que esquivar más de
									// 5 jugadores ;)
		// Me voy a ver si la recta tj posición de YO y posición de la porteria
		// contraria hay alguien a través de
		Vec2 posPorteriaContraria = new Vec2(1.37 * LADO, 0);
		double m = (posPorteriaContraria.y - YO.y)
				/ (posPorteriaContraria.x - YO.x);
		int indice = 0;
		for (int i = 0; i < oponentes.length; i++) {
			double xOponente = oponentes[i].x;
			double yOponente = oponentes[i].y;
			double y = m * xOponente;
			if (Math.abs(y - yOponente) < ROBOT_RADIUS) {
				resP[indice] = oponentes[i];
				indice++;
			}
		}

		// Copio los jugadores a esquivar en un array de su tamaño
		Vec2[] resultado = new Vec2[indice];
		for (int i = 0; i < indice; i++) {
			resultado[i] = resP[i];
		}
		
		return resultado;
	}

	/**
	 * Metodo que me sirve para averiguar cual es mejor dar
	 * 
	 * @param trayectoria
	 *            la trayectoria actual
	 * @param angulos
	 *            par de angulos posibles
	 * @return para el caso par deberá seleccionar verdadero en caso de la
	 *         posicion 0 y falso en caso de la posicion 1.
	 */
	private boolean mejor(Vec2 trayectoria, double[] angulos) {
		// Both candidates keep the length of trayectoria, so comparing endpoint distances compares
		// angles. A tie picks position 0.
		double k = trayectoria.y / trayectoria.x;
		Vec2 auxiliar1 = new Vec2(trayectoria);
		Vec2 auxiliar2 = new Vec2(trayectoria);
		double distancia1;
		double distancia2;

		auxiliar1.sett(angulos[0]);
		distancia1 = Math.sqrt(Math.pow((trayectoria.x - auxiliar1.x), 2)
				+ Math.pow((trayectoria.y - auxiliar1.y), 2));
		auxiliar2.sett(angulos[1]);
		distancia2 = Math.sqrt(Math.pow((trayectoria.x - auxiliar2.x), 2)
				+ Math.pow((trayectoria.y - auxiliar2.y), 2));

		if (distancia1 <= distancia2) {
			return true; // En caso de la posicion 0
		} else {
			return false; // En caso de la posición 1
		}
	}

	/**
	 * El par de angulos a utilizar para esquivar al compañero
	 * 
	 * @param jugador
	 *            al cual se le va a mandar el par de angulos
	 * @return el par de angulos posibles de los cuales se debe de elegir uno
	 */
	private double[] esquiva(Vec2 jugador) {
		double[] angulos = new double[2];

		// The two escape options are the bearing to the player turned 90 degrees left and right.
		angulos[0] = jugador.t + (Math.PI / 2.0);
		angulos[1] = jugador.t - (Math.PI / 2.0);

		Vec2 aux = new Vec2(jugador);
		aux.sett(jugador.t + (Math.PI / 2.0));

		// Si me sale de los limites del mapa
		if ((Math.abs(YO.x) + (1.1 * ROBOT_RADIUS)) > 1.37) {
			// Me recalculo
			aux.sett(jugador.t + (Math.PI / 2.0));
			if (aux.x * YO.x > 0) {
				angulos[0] = angulos[1];
				abstract_robot.setDisplayString("CAMBIO");
			}
			aux.sett(jugador.t - (Math.PI / 2.0));
			if (aux.x * YO.x > 0) {
				angulos[1] = angulos[0];
				abstract_robot.setDisplayString("CAMBIO_2");
			}
		}
		return angulos;
	}

	public Vec2 closest_to(Vec2 point, Vec2[] objects) {
		// The start value 9999 is larger than any distance on the field. With an empty array, a
		// new (0,0) vector is returned that is not any element of the array.
		double dist = 9999;
		Vec2 result = new Vec2(0, 0);
		Vec2 temp = new Vec2(0, 0);

		for (int i = 0; i < objects.length; i++) {
			// Lo meto en el vector temporal
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);

			// Calculo la distancia de los dos
			temp.sub(point);

			// Si el objecto con el objeto temporal tiene una distancia vector
			// radio menor
			if (temp.r < dist) {
				// The array element itself is returned, not a copy, so callers can compare the
				// result to other nearest-robot results with == or !=.
				result = objects[i];
				dist = temp.r;
			}
		}
		// Regreso el mas cercano
		return result;
	}

	/**
	 * Si algún compañero u oponente se encuentra muy cerca, retrocedo un poco
	 */
	public void avoidcollision() {
		// Veo si existe alguien cerca que este de mi mismo lado
		if (compañeroMasCercano.r < (ROBOT_RADIUS * 2)) {
			mover.setx(-compañeroMasCercano.x);
			mover.sety(-compañeroMasCercano.y);
			mover.setr(1);
		} else {
			// Si no veo si algún oponente se encuentra cerca de mi
			if (oponenteMasCercano.r < (ROBOT_RADIUS * 2)) {
				mover.setx(-oponenteMasCercano.x);
				mover.sety(-oponenteMasCercano.y);
				mover.setr(1);
			}
		}
	} // Fin del metodo avoidcollision

	/**
	 * Writes mover to aim at a point 1.8 radii (0.108) past point on the side away from orient.
	 * Speed is always set to full at the end.
	 */
	public void get_behind(Vec2 point, Vec2 orient) {
		Vec2 behind_point = new Vec2(0, 0);
		double behind = 0;
		double point_side = 0;

		behind_point.sett(orient.t);
		behind_point.setr(orient.r);
		behind_point.sub(point);
		// A negative length flips the vector, so the offset points away from orient as seen from
		// point.
		behind_point.setr(-ROBOT_RADIUS * 1.8);
		behind = Math.cos(Math.abs(point.t - behind_point.t));
		point_side = Math.sin(Math.abs(point.t - behind_point.t));

		if (behind > 0) {
			if (point_side > 0) {
				behind_point.sett(behind_point.t + (Math.PI / 2));
			} else {
				behind_point.sett(behind_point.t - (Math.PI / 2));
			}
		}
		mover.sett(point.t);
		mover.setr(point.r);

		// mover is the target relative to the robot, because point and orient are both relative
		// vectors.
		mover.add(behind_point);

		mover.setr(1);

	} // Fin del metodo get_behind

	public boolean behind_point(Vec2 point, Vec2 orient) {
		// Counts as behind when the angles differ by under 0.1 pi (18 degrees). The difference
		// is wrapped around at +-pi.
		if (Math.abs(Math.IEEEremainder(point.t - orient.t, 2 * Math.PI)) < (0.1 * Math.PI)) {
			return true;
		} else {
			return false;
		}
	}

	// -------------------------- METODOS GET ---------------------------------------------------------
	// ------------------------------------------------------------------------------------------------

	
	public Vec2 getBalonRelativo() {
		return balonRelativo;
	}
	public Vec2 getMiPorteria() {
		return miPorteria;
	}
	public Vec2 getMover() {
		return mover;
	}
	public boolean getGolpear() {
		return golpear;
	}
	public void setGolpear(boolean golpear) {
		this.golpear = golpear;
	}
	public long getTiempoActual() {
		return tiempoActual;
	}
	public Vec2 getCompañeroMasCercanoAlBalon() {
		return compañeroMasCercanoAlBalon;
	}
	public Vec2 getYO() {
		return YO;
	}
	public Vec2 getSuPorteria() {
		return suPorteria;
	}
	public double getOrientacion() {
		return orientacion;
	}
	public Rol getEstrategiaParticular() {
		return estrategiaParticular;
	}



	public void setEstrategiaParticular(Rol estrategiaParticular) {
		this.estrategiaParticular = estrategiaParticular;
	}

	public Vec2[] getOponentes() {
		return oponentes;
	}

	public Vec2 getOponenteMasCercanoAlBalon() {
		return oponenteMasCercanoAlBalon;
	}

	public Vec2 getOponenteMasCercano() {
		return oponenteMasCercano;
	}

	public Vec2 getBalonAbsoluto() {
		return balonAbsoluto;
	}

	public int getMiZona() {
		return miZona;
	}

	public Vec2 getCompañeroMasCercano() {
		return compañeroMasCercano;
	}

	public double getROBOT_RADIUS() {
		return ROBOT_RADIUS;
	}

	public int getEstrategiaEquipo() {
		return estrategiaEquipo;
	}
	
}
