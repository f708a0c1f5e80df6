package t080909;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Sistema de control para equipos gestionados por un único cerebro. No se
 * implementa ningún tipo de estrategia pre-compilada. La gestión de todos
 * los jugadores la efectua una misma clase, que contempla varios roles que
 * los jugadores asumen según el dorsal:
 * 
 * - DORSAL 0: portero
 * - resto de dorsales: centrocampistas
 */
public class TielmesTeam<RespuestaTielmesTeam> extends ControlSystemSS {
	private static final double ANCHO_PORTERIA = 0.5; // mt.
	private static final double RADIO_JUGADOR = 0.06;
	private static final double RADIO_PELOTA = 0.02;

	// datos del campo
	private static final double ANCHO_CAMPO = 1.525; // mt.
	private static final double LARGO_CAMPO = 2.74; // mt.

	// semiapertura del triángulo de detección de obstáculos en un pase
	private static final double ALPHA_PASE = 0.39269908169872414; // PI / 8

	private Datos datos;
	private Estado estado;

	@Override
	public void Configure() {
		datos = new Datos();
		datos.tiempo = 0;
		datos.pos = new Vec2(0.0, 0.0);

		// datos.pos is set first so that recopilaDatos has a value to copy into ultimaPos on this
		// first call.
		recopilaDatos();

		// se analiza el lado
		if (datos.porteriaPropia.x < 0.0)
			// lado izquierdo del campo
			datos.lado = 1;
		else
			// lado derecho del campo
			datos.lado = -1;

		// seleccionamos el estado
		switch (datos.dorsal) {
		case 0:
			estado = new Portero();
			break;
		default:
			estado = new CentroCampista();
		}
	}

	@Override
	public int TakeStep() {
		// 0. se recpilan los datos de la simulación
		recopilaDatos();

		// 1. actualizamos el estado del jugador
		Respuesta mejorRespuesta = estado.actua(datos);

		// 2. Se aplica la mejor respuesta.
		efectuaRespuesta(mejorRespuesta);

		return (0);
	}

	// *******************************************************************
	// * Métodos privados
	// *******************************************************************

	/**
	 * Recopila y almacena todos los datos de la simulación.
	 */
	private void recopilaDatos() {
		// tiempo
		datos.ultimoTiempo = datos.tiempo;
		datos.tiempo = abstract_robot.getTime();

		// nuestro propio jugador
		datos.ultimaPos = datos.pos;
		datos.pos = abstract_robot.getPosition(datos.tiempo);

		// la pelota
		datos.pelota = abstract_robot.getBall(datos.tiempo);

		// los oponentes y compañeros
		datos.oponentes = abstract_robot.getOpponents(datos.tiempo);
		datos.companeros = abstract_robot.getTeammates(datos.tiempo);

		// las porterías
		datos.porteriaContraria = abstract_robot.getOpponentsGoal(datos.tiempo);
		datos.porteriaPropia = abstract_robot.getOurGoal(datos.tiempo);

		// datos generales
		datos.dorsal = abstract_robot.getPlayerNumber(datos.tiempo);
		datos.puedePatear = abstract_robot.canKick(datos.tiempo);

		datos.golAnotado = abstract_robot.getJustScored(datos.tiempo);
		datos.direccionObjetivo = abstract_robot.getSteerHeading(datos.tiempo);
	}

	/**
	 * Aplica la mejor respuesta del estado.
	 * 
	 * @param respuesta
	 *            respuesta a aplicar
	 */
	private void efectuaRespuesta(Respuesta respuesta) {
		// mentenemos la velocidad y el rumbo
		abstract_robot.setSpeed(datos.tiempo, respuesta.velocidad);
		abstract_robot.setSteerHeading(datos.tiempo, respuesta.direccion);

		// mostramos el estado del jugador
		abstract_robot.setDisplayString(respuesta.estado);

		// y si debe y puede se pega un buen golpe...
		if (respuesta.patear && abstract_robot.canKick(datos.tiempo)) {
			abstract_robot.kick(datos.tiempo);
		}
	}

	// *******************************************************************
	// * Clases privadas
	// *******************************************************************

	/**
	 * Contiene todos los datos relevantes de la simulación.
	 */
	private class Datos {
		long tiempo, ultimoTiempo; // marcador de tiempo (actual y el anterior)
									// para saber los intervalos
		int dorsal; // número del jugador
		Vec2 pos, ultimaPos; // posición del jugador (actual y la anterior)
		Vec2 pelota; // posición de la pelota
		Vec2 porteriaContraria; // posición de la porteria contraria
		Vec2 porteriaPropia; // posición de la nuestra porteria
		Vec2[] oponentes; // posiciones de los oponentes
		Vec2[] companeros; // posiciones de los compañeros
		Vec2[] obstaculos; // obstáculos que rodean al jugador

		boolean puedePatear; // indica si si puede el jugador pegar una patada
		// a la pelota
		int lado; // indica el lado del campo que ocupa el equipo (1=izq y
					// -1=dcha)

		int golAnotado; // indica si el equipo marcó gol

		double direccionObjetivo; // gradios con respecto a la vertical en los
									// que quiere
									// ir el robot
	}

	/**
	 * Define un estado.
	 */
	private abstract class Estado {
		// constantes para la creación del área de quedarse parado
		private final static double MARGEN = RADIO_JUGADOR / 3.0;
		/**
		 * MARGEN is 0.06 / 3 = 0.02 and RANGO is 0.5 * 0.6 = 0.3.
		 */
		private final static double RANGO = ANCHO_PORTERIA * 0.6;

		// ***************************************************************
		// * Métodos públicos
		// ***************************************************************
		/**
		 * Calcula la mejor respuesta para el estado en el que se encuentra el
		 * robot.
		 * 
		 * @param datos
		 *            datos de la simulación
		 * 
		 * @return mejor respuesta para el estado
		 */
		public abstract TielmesTeam<RespuestaTielmesTeam>.Respuesta actua(
				Datos datos);

		// ***************************************************************
		// * Métodos privados o protegidos
		// ***************************************************************
		/**
		 * Calcula la distancia entre dos puntos.
		 * 
		 * @param a
		 *            un punto
		 * @param b
		 *            otro punto
		 * 
		 * @return distancia entre los puntos a y b
		 */
		private double distance(Vec2 a, Vec2 b) {
			Vec2 aux = new Vec2(a.x, a.y);
			aux.sub(b);
			return aux.r;
		}

		/**
		 * Busca un jugador al que le llega el pase del balón ya que a mitad de
		 * camino no encuentra ningún oponente.
		 * 
		 * @param datos
		 *            datos de nuestro estado
		 * 
		 * @return posición del jugador o -1 si no puede mandar un balón
		 */
		protected int puedePasarElBalon(Datos datos) {
			// Teammates are tried in array order, and the search stops at the first one with no
			// opponent inside its triangle. That first free teammate is the one returned.
			boolean obstaculo = false;
			int indiceContrario = 0, indiceAmigo = 0, posDistanciaMinima = 0;

			while (indiceAmigo < datos.companeros.length) {
				obstaculo = false;
				Vec2 aux = new Vec2(datos.companeros[indiceAmigo]);
				aux.sub(datos.pos);

				double dist = aux.r;
				// calcula coordenadas para formar el triángulo
				Vec2 extremo1 = new Vec2(Math.cos(-ALPHA_PASE + aux.t) * dist
						+ datos.pos.x, Math.sin(-ALPHA_PASE + aux.t) * dist
						+ datos.pos.y);
				Vec2 extremo2 = new Vec2(Math.cos(ALPHA_PASE + aux.t) * dist
						+ datos.pos.x, Math.sin(ALPHA_PASE + aux.t) * dist
						+ datos.pos.y);

				// miramos a ver si está el contrario dentro de los extremos
				indiceContrario = 0;

				// The scan over opponents ends at the first one found inside the triangle.
				while (indiceContrario < datos.oponentes.length && !obstaculo) {
					obstaculo = estaDentro(datos.pos, extremo1, extremo2,
							datos.oponentes[indiceContrario]);
					indiceContrario++;
				}

				// si ha encontrado obstáculo seguimos con el siguiente jugador
				if (obstaculo) {
					indiceAmigo++;
					posDistanciaMinima = indiceAmigo;
				} else {
					if (datos.companeros[indiceAmigo].r < datos.companeros[posDistanciaMinima].r) {
						posDistanciaMinima = indiceAmigo;
					}

					break;
				}
			}

			// -1 is returned only when the last teammate examined was blocked.
			if (!obstaculo) {
				return posDistanciaMinima;
			} else {
				return -1;
			}
		}

		/**
		 * Comprueba si una posición está más avanzada dentro del campo que otra
		 * posición, teniendo en cuenta el lado del campo del equipo.
		 * 
		 * @param pos1
		 *            la primera posición
		 * @param pos2
		 *            la segunda posición
		 * 
		 * @return true si pos1 está más avanzada
		 */
		private boolean estaMasAdelantado(Vec2 pos1, Vec2 pos2) {
			// For any lado other than 1 or -1 the result is false.
			if (datos.lado == 1) {
				if (pos1.x > pos2.x) {
					return true;
				} else {
					return false;
				}
			} else if (datos.lado == -1) {
				if (pos1.x < pos2.x) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		/**
		 * Busca cual de los objetos es el más cercano al punto dado.
		 * 
		 * @param objects
		 *            array con los objetos
		 * @param point
		 *            punto con respecto al cual buscar el objeto más cercano
		 * 
		 * @return el objeto más cercano al punto.
		 */
		protected Vec2 closestTo(Vec2[] objects, Vec2 point) {
			// The starting distance acts as infinity. With an empty array the result is a fresh
			// (0,0) vector rather than an element.
			double dist = 1000000.0;
			Vec2 result = new Vec2(0.0, 0.0);
			Vec2 temp = new Vec2(0.0, 0.0);

			for (int i = 0; i < objects.length; i++) {
				// temp is rebuilt from the polar form of each object and then made relative to
				// point. temp.r is therefore the object's distance to point.
				temp.sett(objects[i].t);
				temp.setr(objects[i].r);
				temp.sub(point);
				if (temp.r < dist) {
					result = objects[i];
					dist = temp.r;
				}
			}

			return (result);
		}

		/**
		 * Comprueba si la pelota está en posesión del equipo.
		 * 
		 * @param datos
		 *            datos del estado
		 * 
		 * @return el índice del compañero que tiene la pelota o -1
		 */
		protected int algunCompaneroTienePelota(Datos datos) {
			for (int i = 0; i < datos.companeros.length; i++) {
				if (tienePelota(datos.companeros[i], datos)) {
					return i;
				}
			}

			return -1;
		}

		/**
		 * Indica si el jugador situado en una posición tiene la pelota.
		 * 
		 * @param pos
		 *            posición del jugador
		 * @param datos
		 *            datos del estado
		 * 
		 * @return si el jugador tiene la posesión
		 */
		private boolean tienePelota(Vec2 pos, Datos datos) {
			// All three differences must be under 4 * 0.06 = 0.24: the difference in range, in x
			// and in y.
			if (Math.abs(pos.r - datos.pelota.r) < RADIO_JUGADOR * 4.0
					&& Math.abs(pos.x - datos.pelota.x) < RADIO_JUGADOR * 4.0
					&& Math.abs(pos.y - datos.pelota.y) < RADIO_JUGADOR * 4.0) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Comprueba si un punto están dentro del triángulo si se conocen las
		 * coordenadas de los vértices de éste.
		 * 
		 * @param vertice1
		 *            coordenadas del vértice 1
		 * @param vertice2
		 *            coordenadas del vértice 2
		 * @param vertice3
		 *            coordenadas del vértice 3
		 * @param punto
		 *            coordenadas del punto
		 * 
		 * @return si está dentro o no
		 */
		private boolean estaDentro(Vec2 vertice1, Vec2 vertice2, Vec2 vertice3,
				Vec2 punto) {
			// The point counts as inside only if it is strictly on the negative side of all three
			// edges. Points on an edge are outside, and the result depends on the winding order of
			// the vertices.
			boolean dentro = true;

			dentro = dentro && calculaValor(vertice1, vertice2, punto);
			dentro = dentro && calculaValor(vertice2, vertice3, punto);
			dentro = dentro && calculaValor(vertice3, vertice1, punto);

			return dentro;
		}

		// indica si el punto queda en el lado negativo de la recta que va del
		// origen al destino
		private boolean calculaValor(Vec2 origen, Vec2 destino, Vec2 punto) {
			// (nX, nY) is the edge direction turned by 90°, so the dot product's sign tells which
			// side of the edge the point lies on.
			double nX = destino.y - origen.y;
			double nY = origen.x - destino.x;
			double vX = punto.x - origen.x;
			double vY = punto.y - origen.y;

			if (vX * nX + vY * nY < 0)
				return true;
			else
				return false;
		}
	}

	/**
	 * Estado para los centrocampistas del equipo.
	 */
	private class CentroCampista extends Estado {

		private CentroCampista() {
		}

		/**
		 * Calcula la mejor respuesta para el estado en el que se encuentra el
		 * robot.
		 * 
		 * @param datos
		 *            datos de la simulación
		 * 
		 * @return mejor respuesta para el estado
		 */
		@Override
		public Respuesta actua(Datos datos) {
			Vec2 posNueva;
			int posAmigo;
			TielmesTeam<RespuestaTielmesTeam>.Respuesta mejorRespuesta = new Respuesta();

			// si se tiene el balón
			if (datos.puedePatear) {
				// si estoy cerca de la portería contraria
				if (datos.porteriaContraria.r < RADIO_JUGADOR * 5.0) {
					mejorRespuesta.direccion = datos.porteriaContraria.t;
					mejorRespuesta.velocidad = 1.0;
					mejorRespuesta.patear = true;
				} // si la puedo pasar a algún companero
				else if ((posAmigo = puedePasarElBalon(datos)) != -1) {
					mejorRespuesta.direccion = datos.companeros[posAmigo].t;
					mejorRespuesta.velocidad = 1.0;
					mejorRespuesta.patear = true;
				} // si no puedo pasarla
				else {
					// avanzo hacia la portería contraria
					mejorRespuesta.direccion = datos.porteriaContraria.t;
					mejorRespuesta.velocidad = 1.0;
					mejorRespuesta.patear = false;
				}
			}
			// compruebo si algún compañero tiene la pelota
			else if ((posAmigo = algunCompaneroTienePelota(datos)) == -1) {
				// voy a por la pelota
				mejorRespuesta.direccion = datos.pelota.t;
				mejorRespuesta.velocidad = 1.0;
				mejorRespuesta.patear = false;
			} // si un compañero la tiene y la pelota está por detrás de mí
			else if (datos.lado == 1 && datos.pelota.x < 0.0 || datos.lado == -1
					&& datos.pelota.x > 0.0) {
				// retrocedo hacia nuestra portería
				mejorRespuesta.direccion = datos.porteriaPropia.t;
				mejorRespuesta.velocidad = 1.0;
				mejorRespuesta.patear = false;
			} else {

				// voy hacia el oponente más cercano
				posNueva = closestTo(datos.oponentes, datos.pos);
				mejorRespuesta.direccion = posNueva.t;
				mejorRespuesta.velocidad = 1.0;
				mejorRespuesta.patear = false;
			}

			return (mejorRespuesta);
		}
	}

	/**
	 * Estado para el portero del equipo.
	 */
	private class Portero extends Estado {
		/**
		 * MARGEN_MOV is 0.5 * 0.06 = 0.03. Within that distance of the target the goalie stops.
		 */
		private final static double MARGEN_MOV = ANCHO_PORTERIA * 0.06;
		private final static double DIST_VOLVER = ANCHO_PORTERIA;

		private Portero() {
		}

		/**
		 * Calcula la mejor respuesta para el estado en el que se encuentra el
		 * robot.
		 * 
		 * @param datos
		 *            datos de la simulación
		 * 
		 * @return mejor respuesta para el estado
		 */
		@Override
		public Respuesta actua(Datos datos) {
			Respuesta result = new Respuesta();

			double xPortero = datos.pos.x + datos.porteriaPropia.x + datos.lado
					* RADIO_JUGADOR;
			// se construye el punto destino bajo la estrategia del perro guardián
			// ya que este siempre se pone enfrente de la pelota
			Vec2 gp = new Vec2(xPortero, 0.0);
			Vec2 gpb;
			gp.sub(datos.pos);
			gpb = new Vec2(datos.pelota);
			gpb.sub(gp);
			// k is the sine of the ball's bearing from the goalie's line point. The target y
			// therefore stays within ±ANCHO_PORTERIA / 2, that is ±0.25.
			double k = Math.sin(gpb.t);
			// The x coordinate is reused unchanged. Only y follows the ball.
			gp = new Vec2(xPortero, k * ANCHO_PORTERIA / 2.0);
			gp.sub(datos.pos);

			// si ya ha llegado no se mueve
			if (gp.r < MARGEN_MOV) {
				result.velocidad = 0.0;
				result.direccion = gp.t;
				return (result);
			}

			// Visit all nearby opponents. Determine if any are in our space.
			boolean bloqueando = false; // indica si un oponente nos cierra el
										// paso
			int oponente = -1;
			for (int i = 0; i < datos.oponentes.length; ++i) {
				// ángulo entre el oponente y el destino, normalizado a [-PI, PI]
				double angulo = datos.oponentes[i].t - gp.t;

				// The difference of two angles can leave [-PI, PI]. These loops wrap it back so
				// the ±PI/2 test measures the true deviation from the target.
				while (angulo < -Math.PI)
					angulo += (2 * Math.PI);
				while (angulo > Math.PI)
					angulo -= (2 * Math.PI);

				// An opponent blocks only when it is both close and within 90° of the target
				// direction. If several match, the last one in the array wins.
				if (datos.oponentes[i].r < 0.132
						&& Math.abs(angulo) < (Math.PI / 2.0)) {
					bloqueando = true;
					oponente = i;
				}
			}

			if (!bloqueando) {
				result.velocidad = 1.0;
				result.direccion = gp.t;
			} else {
				result.velocidad = 0.8;
				// dir is the array element itself, not a copy, so the changes below also alter
				// datos.oponentes for the rest of this step.
				Vec2 dir = datos.oponentes[oponente];

				dir.setr(5 * dir.r);
				if (Math.abs(datos.porteriaPropia.x) > (ANCHO_PORTERIA * 0.6)) {
					// The sign of the cross product of gp and dir tells which side of the target
					// line the opponent is on. The turn of PI/1.9 (about 94.7°) goes away from
					// that side.
					if ((gp.x * dir.y - gp.y * dir.x) < 0) {
						dir.sett(dir.t + (Math.PI / 1.9));
						result.estado = "Dcha!!";
					} else {
						dir.sett(dir.t - (Math.PI / 1.9));
						result.estado = "Izq!!!";
					}
				} else {
					result.estado = "Esquivando cerca ";
					if (dir.y > 0) {
						// Near the centre the turn direction also flips with lado, so the dodge
						// mirrors between the two field sides.
						dir.sett(dir.t - ((datos.lado * Math.PI) / 1.9));
					} else {
						dir.sett(dir.t + ((datos.lado * Math.PI) / 1.9));
					}
				}

				dir.setr((dir.r));
				result.direccion = dir.t;
			}

			return (result);
		}
	}

	/**
	 * Define una respuesta a un estado.
	 */
	private class Respuesta {
		/**
		 * estado is shown as the robot's display string. The empty default clears it.
		 */
		String estado = "";
		double direccion = 0.0;
		double velocidad = 0.0;
		/**
		 * Default values mean a fresh Respuesta stops the robot, points it at angle 0 and does not
		 * kick.
		 */
		boolean patear = false;
	}
}
