package t091009;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Robot controller built as a state machine: percibe gathers egocentric data, siguienteEstado
 * picks the state, actua issues commands.
 */
public class TorpedoTeam extends ControlSystemSS {

	/** Constante para identificar el estado defensa */
	private static final int EST_DEFENDIENDO = 0;
	/** Constante para identificar el estado por balon */
	private static final int EST_A_POR_BALON = 1;
	/** Constante para identificar el estado atacando */
	private static final int EST_ATACANDO = 2;
	/** Constante para identificar el estado contraataque */
	private static final int EST_CONTRAATAQUE = 3;
	/** Constante para identificar el estado desmarcandose */
	private static final int EST_DESMARCANDOSE = 4;
	/** Constante para identificar el estado disparando */
	private static final int EST_DISPARANDO = 5;

	/**
	 * Side of the field our goal lies on, set once in Configure from the sign of the goal x.
	 */
	private static final int Oeste = -1;
	private static final int Este = 1;

	/** Radio del robot en metros */
	private final double ROBOT_RADIUS = .06;

	private Posesion posesion = null;
	private FueraJuego fueraJuego = null;
	private Desmarcados desmarcados = null;
	private TiroLibre tiroLibre = null;
	private boolean cercaPorteriaObj = false;

	private long tiempo = 0;
	private Vec2 pelota = null;

	private int campo = -1;

	private int miNumero = 0;

	private Vec2 companieros[];

	private Vec2 contrarios[];

	private Vec2 porteriaContraria = null;

	private Vec2 miPorteria = null;

	private Vec2 miPosicion = null;

	/** Compañero mas cercano a mi */
	private Vec2 closest_team;

	/** Jugador contrario mas cercano a mi */
	private Vec2 closest_opp;

	/** Compañero que se encuentra más cercano a la pelota */
	private Vec2 cercanoPelota;

	/**
	 * Every robot starts chasing the ball until possession is first seen.
	 */
	private int estadoActual = EST_A_POR_BALON;

	public void Configure() {
		posesion = new Posesion();
		fueraJuego = new FueraJuego();
		desmarcados = new Desmarcados();
		tiroLibre = new TiroLibre();

		tiempo = abstract_robot.getTime();
		if (abstract_robot.getOurGoal(tiempo).x < 0) {
			campo = Oeste;
		} else {
			campo = Este;
		}
	}

	/**
	 * Order matters: state is chosen from this step's perception, then actions use that new state.
	 */
	public int TakeStep() {
		percibe();

		int estadoSiguiente = siguienteEstado();
		if (estadoActual != estadoSiguiente) {
			// ACCIONES AL ENTRAR EN UN ESTADO
			estadoActual = estadoSiguiente;
		}

		actua();

		return CSSTAT_OK;
	}

	/**
	 * All positions here are relative to this robot, so the origin is the robot itself.
	 */
	private void percibe() {

		tiempo = abstract_robot.getTime();
		pelota = abstract_robot.getBall(tiempo);
		miNumero = abstract_robot.getPlayerNumber(tiempo);
		contrarios = abstract_robot.getOpponents(tiempo);
		companieros = abstract_robot.getTeammates(tiempo);
		miPorteria = abstract_robot.getOurGoal(tiempo);
		porteriaContraria = abstract_robot.getOpponentsGoal(tiempo);
		miPosicion = abstract_robot.getPosition(tiempo);

		// Close enough to the opposing goal to consider shooting or getting free.
		cercaPorteriaObj = porteriaContraria.r < 0.5;

		// These must run after the sensor reads above; each one resets its own record every step.
		percibePosesion();
		percibeDesmarcados();
		percibeTiroLibre();
		percibeFueraJuego();

		// With no teammates closest_team and closest_opp keep their previous values, possibly
		// null.
		if (companieros.length > 0)// evita posibles errores
		{
			closest_team = closest_to(new Vec2(0, 0), companieros);
			closest_opp = closest_to(new Vec2(0, 0), contrarios);
		}
		// With an empty teammate array this returns the origin, which actua reads as no teammate
		// near the ball.
		cercanoPelota = closest_to(pelota, companieros);
	}

	/**
	 * Own control wins first, then teammates within 0.1, then opponents within the tighter 0.07;
	 * the first match stops the search.
	 */
	private void percibePosesion() {
		int i = 0;
		boolean encontrado = false;

		// Inicializacion
		posesion.setPosesion(Posesion.NINGUNO);
		posesion.setJugPosesion(-1);
		posesion.setPosesionMia(false);

		// Ball within 0.1 of this robot counts as ours; the holder index stays -1 since we are not
		// in the teammate array.
		if (pelota.r <= 0.1) {
			posesion.setPosesion(Posesion.MI_EQUIPO);
			posesion.setPosesionMia(true);
			encontrado = true;
		} else {
			posesion.setPosesionMia(false);
		}

		for (; (i < companieros.length) && (!encontrado); ++i) {
			Vec2 aux = (Vec2) pelota.clone();
			aux.sub(companieros[i]);
			if (aux.r <= 0.1) {
				posesion.setPosesion(Posesion.MI_EQUIPO);
				posesion.setJugPosesion(i);
				encontrado = true;
			}
		}
		for (i = 0; (i < contrarios.length) && (!encontrado); ++i) {
			Vec2 aux = (Vec2) pelota.clone();
			aux.sub(contrarios[i]);
			if (aux.r <= 0.07) {
				posesion.setPosesion(Posesion.CONTRARIO);
				posesion.setJugPosesion(i);
				encontrado = true;
			}
		}

	}

	/**
	 * A player is free when no opponent is within 0.15 and no opponent sits on the path checked by
	 * hayContrarioEnDireccion.
	 */
	private void percibeDesmarcados() {
		boolean desmarcadoYo = true;

		// Primero miramos si estamos desmarcados nosotros con respecto al
		// equipo contrario
		for (int k = 0; (k < contrarios.length) && desmarcadoYo; ++k) {
			desmarcadoYo = contrarios[k].r >= 0.12;
			desmarcados.setEstoyDesmarcado(desmarcadoYo);
		}

		// Calculamos para cada compañero si está desmarcado
		for (int i = 0; i < companieros.length; ++i) {
			boolean desmarcado = true;
			for (int j = 0; (j < contrarios.length) && desmarcado; ++j) {
				Vec2 auxJug = (Vec2) companieros[i].clone();
				auxJug.sub(contrarios[j]);
				// Si algun jugador contrario está muy cerca del compañero
				if (auxJug.r <= 0.15) {
					desmarcado = false;
				} else {
					// Llega hasta la direccion donde se pasaria la pelota a
					// cada jugador
					// y mira si hay algún contrario
					if (hayContrarioEnDireccion(companieros[i], auxJug)) {
						desmarcado = false;
					}
				}
			}

			desmarcados.setCompanieroDesmarcado(i, desmarcado);
		}
	}

	/**
	 * Walks 10 equal steps from jugador, each of a tenth of the gap to the ball per axis, stepping
	 * in the sign of direccion; an opponent inside a 0.12 box at any step blocks the path.
	 */
	private boolean hayContrarioEnDireccion(Vec2 jugador, Vec2 direccion) {
		// Vector auxiliar
		Vec2 jugAux = (Vec2) jugador.clone();
		// DIVISION EN PASOS
		double pasosX = Math.abs((pelota.x - jugador.x)) / 10;
		double pasosY = Math.abs((pelota.y - jugador.y)) / 10;
		boolean hayContrario = false;
		// FOR CON LOS PASOS PARA MIRAR SI HAY CONTRARIO EN EL TRAYECTO
		for (int i = 0; (i < 10) && (!hayContrario); ++i) {

			if (direccion.x >= 0) {
				jugAux.setx(jugAux.x + pasosX);
			} else if (direccion.x < 0) {
				jugAux.setx(jugAux.x - pasosX);
			}

			if (direccion.y >= 0) {
				jugAux.sety(jugAux.y + pasosY);
			} else if (direccion.y < 0) {
				jugAux.sety(jugAux.y - pasosY);
			}
			// PARA VER SI HAY ALGUN JUGADOR CONTRARIO EN EL VECTOR IGUAL QUE EN
			// DESMARCADOS
			for (int j = 0; (j < contrarios.length) && (!hayContrario); ++j) {
				if ((Math.abs(contrarios[j].x - jugAux.x) <= 0.12)&&(Math.abs(contrarios[j].y - jugAux.y) <= 0.12)) {
					hayContrario = true;
				}
			}

		}
		return hayContrario;
	}

	/**
	 * Tests the straight line to the goal, then the same aimed 0.15 higher, then 0.15 lower; any
	 * clear line grants the shot.
	 */
	private void percibeTiroLibre() {
		// MIRO SI PUEDO TIRARME YO A GOL SIN QUE NADIE ESTORBE
		Vec2 direccionAux = (Vec2) porteriaContraria.clone();
		if (!hayContrarioEnDireccion(new Vec2(0.0, 0.0), direccionAux)) {
			tiroLibre.setTiroLibreMio(true);
		} else {
			direccionAux.sety(direccionAux.y + 0.15);
			if (!hayContrarioEnDireccion(new Vec2(0.0, 0.0), direccionAux)) {
				tiroLibre.setTiroLibreMio(true);
			} else {
				// Subtracts twice 0.15 because the previous line already added 0.15.
				direccionAux.sety(direccionAux.y - (0.15 * 2));
				if (!hayContrarioEnDireccion(new Vec2(0.0, 0.0), direccionAux)) {
					tiroLibre.setTiroLibreMio(true);
				} else {
					tiroLibre.setTiroLibreMio(false);
				}
			}
		}

		// MIRO SI LOS COMPAÑEROS PUEDEN A DISPARAR CONTRA LA PORTERIA NO HACE
		// FALTA SI ESTJAN DESMARCADOS???
		for (int i = 0; i < companieros.length; ++i) {
			Vec2 direccion = (Vec2) porteriaContraria.clone();
			// se le resta la posicion de el para ver la direccion entre el y la
			// porteria
			direccion.sub(companieros[i]);
			if (!hayContrarioEnDireccion(companieros[i], direccion)) {
				tiroLibre.setCompTiroPosible(i, true);
			} else {
				direccion.sety(direccion.y + 0.15);
				if (!hayContrarioEnDireccion(companieros[i], direccion)) {
					tiroLibre.setCompTiroPosible(i, true);
				} else {
					direccion.sety(direccion.y - (0.15 * 2));
					if (!hayContrarioEnDireccion(companieros[i], direccion)) {
						tiroLibre.setCompTiroPosible(i, true);
					} else {
						tiroLibre.setCompTiroPosible(i, false);
					}
				}
			}

		}

	}

	/**
	 * Finds the teammate furthest toward the opponents' goal, then clears the flag if any opponent
	 * is further that way; only runs with teammates.
	 */
	private void percibeFueraJuego() {
		if ((companieros.length) > 0) {
			// Starting at the origin means only teammates ahead of this robot in x can become the
			// furthest one.
			Vec2 masLejano = new Vec2(0.0, 0.0);
			fueraJuego.setPosJugFueraJuego(masLejano);
			fueraJuego.setFueraJuegoMio(true);
			fueraJuego.setEquipoFueraJuego(true);
			fueraJuego.setJugFueraJuego(-1);

			// Obtenemos al jugador más lejano cerca de la porteria contraria
			for (int i = 0; (i < companieros.length); ++i) {
				if (campo * masLejano.x > campo * companieros[i].x) {
					masLejano = companieros[i];
					fueraJuego.setEquipoFueraJuego(true);
					fueraJuego.setJugFueraJuego(i);
					fueraJuego.setPosJugFueraJuego(companieros[i]);
					fueraJuego.setFueraJuegoMio(false);
				}
			}
			boolean defensaReplegada = false;
			// COMPROBAMOS SI HAY ALGUNA DE LOS CONTRARIOS DELANTE DEL JUGADOR
			// MAS LEJANO
			for (int i = 0; (i < contrarios.length) && (!defensaReplegada); ++i) {
				if (campo * contrarios[i].x < campo * masLejano.x) {
					fueraJuego.setEquipoFueraJuego(false);
					fueraJuego.setJugFueraJuego(-1);
					fueraJuego.setFueraJuegoMio(false);
					fueraJuego.setPosJugFueraJuego(null);
				}
			}
		}

	}

	/**
	 * Keeps the current state unless a listed condition applies; conditions are tried in order so
	 * the first match wins.
	 */
	private int siguienteEstado() {
		int retVal = estadoActual;

		switch (estadoActual) {
		case EST_DEFENDIENDO:
			if (posesion.esPosesionNinguno()) {
				retVal = EST_A_POR_BALON;
			} else if ((posesion.esPosesionMiEquipo())
					&& (fueraJuego.estaEquipoFueraJuego())) {
				retVal = EST_CONTRAATAQUE;
			}
			break;
		case EST_A_POR_BALON:
			if ((posesion.esPosesionMiEquipo())
					&& (fueraJuego.estaEquipoFueraJuego())) {
				retVal = EST_CONTRAATAQUE;
			} else if (posesion.esPosesionContrario()) {
				retVal = EST_DEFENDIENDO;
			} else if ((posesion.esPosesionMiEquipo())
					&& (!fueraJuego.estaEquipoFueraJuego())) {
				retVal = EST_ATACANDO;
			}
			break;
		case EST_ATACANDO:
			if (posesion.esPosesionNinguno()) {
				retVal = EST_A_POR_BALON;
			} else if ((cercaPorteriaObj) && (tiroLibre.tengoTiroLibre())) {
				retVal = EST_DISPARANDO;
			} else if ((cercaPorteriaObj) && (!tiroLibre.tengoTiroLibre())) {
				retVal = EST_DESMARCANDOSE;
			}
			break;
		case EST_CONTRAATAQUE:
			if (posesion.esPosesionNinguno()) {
				retVal = EST_A_POR_BALON;
			} else if (!fueraJuego.estaEquipoFueraJuego()) {
				retVal = EST_ATACANDO;
			}
			break;
		case EST_DISPARANDO:
			if (posesion.esPosesionNinguno()) {
				retVal = EST_A_POR_BALON;
			} else if (posesion.esPosesionContrario()) {
				retVal = EST_DEFENDIENDO;
			}
			break;
		case EST_DESMARCANDOSE:
			if (posesion.esPosesionNinguno()) {
				retVal = EST_A_POR_BALON;
			} else if (posesion.esPosesionContrario()) {
				retVal = EST_DEFENDIENDO;
			} else if ((cercaPorteriaObj) && (tiroLibre.tengoTiroLibre())) {
				retVal = EST_DISPARANDO;
			}
			break;
		default:
			break;
		}
		return retVal;
	}

	/**
	 * Player 0 is always the keeper and calls portero in every state.
	 */
	private void actua() {
		// Cosas que sempre se fan
		Vec2 move = new Vec2(0.0, 0.0);
		move.sett(0.0);
		move.setr(0.0);

		switch (estadoActual) {
		case EST_DEFENDIENDO:
			// Ejecuta las acciones del estado defensa
			abstract_robot.setDisplayString("Def");
			if (miNumero == 0) {
				portero();
			} else if (((cercanoPelota.x == 0) && (cercanoPelota.y == 0))
					|| (miNumero == 1)) {
				move = (Vec2) pelota.clone();
				abstract_robot.setSpeed(tiempo, 1.0);
				abstract_robot.setSteerHeading(tiempo, move.t);
				// AL PONER PRIORIDAD A LA BOLA HACEMOS QUE LOS COMPAÑEROS NO
				// SIRVAN PARA NOSOTROS
			} else {
				move = (Vec2) closest_opp.clone();
				avoidcollision(move);
				abstract_robot.setSpeed(tiempo, 1.0);
				abstract_robot.setSteerHeading(tiempo, move.t);
				// AL PONER PRIORIDAD A LA BOLA HACEMOS QUE LOS COMPAÑEROS NO
				// SIRVAN PARA NOSOTROS
			}
			break;
		case EST_DESMARCANDOSE:
			// Ejecuta las acciones del estado desmarcarse.
			abstract_robot.setDisplayString("DES");
			if (miNumero == 0) {
				portero();
			} else {
				if (posesion.tengoPosesion()) {
					// Shares the goal vector itself, not a copy.
					move = porteriaContraria;
				} else {
					// SI NO TENGO POSESION DIRIJO AL JUGADOR QUE LA TENGA
					// EVITANDO COLISION
					move = (Vec2) pelota.clone();
					avoidcollision(move);
				}
				abstract_robot.setSpeed(tiempo, 1.0);
				abstract_robot.setSteerHeading(tiempo, move.t);
				// Only the robot that holds the ball itself kicks.
				if (posesion.tengoPosesion()) {
					// PARA QUE SOLO LANCE EL JUGADOR QUE TIENE LA POSESION
					abstract_robot.kick(tiempo);
				}
			}
			break;
		case EST_A_POR_BALON:
			// Ejecuta las acciones del estado a por balon.
			abstract_robot.setDisplayString("Bal");
			if (miNumero == 0) {
				portero();
			} else {
				if (miNumero == 4 || miNumero == 3) {
					move = (Vec2) pelota.clone();
					avoidcollision(move);
					abstract_robot.setSpeed(tiempo, 1.0);
					abstract_robot.setSteerHeading(tiempo, move.t);
				} else {
					// With no opponent known the zero vector is used, giving heading 0.
					if (closest_opp != null)
						move = (Vec2) closest_opp.clone();
					abstract_robot.setSpeed(tiempo, 1.0);
					abstract_robot.setSteerHeading(tiempo, move.t);
					// INTENTA QUEDARSE CON EL BALON EL JUGADOR CONTRARIO MAS
					// CERCANO hay que cambiarlo para que salgan bien parados
					// tambien buscamos darle al delantero aunque no lleguemos a
					// la bola
				}
			}
			break;
		case EST_ATACANDO:
			// Ejecuta las acciones del estado atacar.
			abstract_robot.setDisplayString("Ata");
			if (miNumero == 0) {
				portero();
			} else {
				move = (Vec2) porteriaContraria.clone();
				// drive_ball may replace the goal heading with one that goes around the ball.
				if (posesion.tengoPosesion()) {
					drive_ball(move);
				} else {
					move = (Vec2) pelota.clone();
					avoidcollision(move);
				}
				abstract_robot.setSpeed(tiempo, 1.0);
				abstract_robot.setSteerHeading(tiempo, move.t);
				// The heading is turned to the goal just before kicking.
				if (abstract_robot.canKick(tiempo)) {
					// cuidado con intentarlo constantemente
					abstract_robot.setSteerHeading(tiempo, porteriaContraria.t);
					abstract_robot.kick(tiempo);
				}
			}
			break;
		case EST_CONTRAATAQUE:
			// Ejecuta las acciones del estado contraataque.
			abstract_robot.setDisplayString("CON");
			if (miNumero == 0) {
				portero();
			} else {
				if (fueraJuego.estoyFueraJuego()) {
					move = porteriaContraria;
				} else {
					// Null when an opponent is beyond the furthest teammate; reading move.t then
					// throws, so this relies on the state switching first.
					move = fueraJuego.getPosJugFueraJuego();
				}
				abstract_robot.setSpeed(tiempo, 1.0);
				abstract_robot.setSteerHeading(tiempo, move.t);
				if (!fueraJuego.estoyFueraJuego()) {
					// CUIDADO POR SI SON VARIOS A LA VEZ
					abstract_robot.kick(tiempo);
				}
			}
			break;
		case EST_DISPARANDO:
			// Ejecuta las acciones del estado disparando.
			abstract_robot.setDisplayString("DIS");
			if (miNumero == 0) {
				portero();
			} else {
				abstract_robot.setSteerHeading(tiempo, pelota.t);
				if (abstract_robot.canKick(tiempo)) {
					abstract_robot.kick(tiempo);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Keeper logic: stays near the goal line and tracks the ball vertically within about plus or
	 * minus 0.2.
	 */
	private void portero() {
		// POSICIONES DE REFERENCIA PARA LA PELOTA.
		Vec2 Noventa = new Vec2(0, 0.15);
		Vec2 MenosNoventa = new Vec2(0, -0.15);
		// Para dirigirse tanto a la parte superior como a la inferior
		// dependiendo de
		// la situación.

		if (Math.abs(miPosicion.x) < 1.29)// 1.2925 predifinido
		{ // La posicion del portero esta en el area peque
			if (campo == -1) // El campo esta al oeste
			{
				Vec2 direccion = new Vec2(miPorteria.x, 0.0);
				// Exact comparison of headings; only moves when the heading already equals the set
				// value.
				if (abstract_robot.getSteerHeading(tiempo) == Math.PI) {
					// Para que no se quede atascado contra la pared de la
					// porteria.
					abstract_robot.setSpeed(tiempo, 1.0);
				} else {
					abstract_robot.setSpeed(tiempo, 0);
				}
				abstract_robot.setSteerHeading(tiempo, direccion.t);
			} else {// El campo esta al este
				Vec2 direccion = new Vec2(miPorteria.x, 0.0);
				if (abstract_robot.getSteerHeading(tiempo) == 0) {
					// Para que no se quede atascado contra la pared de la
					// porteria.
					abstract_robot.setSpeed(tiempo, 1);
				} else {
					abstract_robot.setSpeed(tiempo, 0);
				}
				abstract_robot.setSteerHeading(tiempo, direccion.t);
			}
		} else {
			// La posicion del portero esta fuera del area peque por lo que se
			// tendra
			// que retirar hacia ella.
			if (((miPosicion.y + pelota.y) > 0.22)) {
				// Cuando la pelota pasa a ser situada en una zona donde estando
				// dentro
				// del area podria meter gol
				Vec2 direccion = new Vec2(0, 0);
				abstract_robot.setSpeed(tiempo, 0);
				abstract_robot.setSteerHeading(tiempo, direccion.t);
				if (miPosicion.y <= 0.2) {
					direccion = new Vec2(0, pelota.y);
					if ((abstract_robot.getSteerHeading(tiempo) == (Noventa.t)
							| (abstract_robot.getSteerHeading(tiempo) == (MenosNoventa.t)) | (abstract_robot
								.getSteerHeading(tiempo) == 4.71238898038469))) {
						abstract_robot.setSpeed(tiempo, 1);
					} else {
						abstract_robot.setSpeed(tiempo, 0);
					}
					abstract_robot.setSteerHeading(tiempo, direccion.t);
				} else {
					abstract_robot.setSpeed(tiempo, 0);
					abstract_robot.setSteerHeading(tiempo, direccion.t);
				}

			} else if (((miPosicion.y + pelota.y) <= -0.22)) {
				// Cuando la pelota pasa a ser situada en una zona donde estando
				// dentro
				// del area podria meter gol
				Vec2 direccion = new Vec2(0, 0);
				abstract_robot.setSpeed(tiempo, 0);
				abstract_robot.setSteerHeading(tiempo, direccion.t);
				if (miPosicion.y > -0.2) {
					direccion = new Vec2(0, pelota.y);
					if ((abstract_robot.getSteerHeading(tiempo) == (Noventa.t)
							| (abstract_robot.getSteerHeading(tiempo) == (MenosNoventa.t)) | (abstract_robot
								.getSteerHeading(tiempo) == 4.71238898038469))) {
						abstract_robot.setSpeed(tiempo, 1);
					} else {
						abstract_robot.setSpeed(tiempo, 0);
					}
					abstract_robot.setSteerHeading(tiempo, direccion.t);
				} else {
					abstract_robot.setSpeed(tiempo, 0);
					abstract_robot.setSteerHeading(tiempo, direccion.t);
				}
			} else {
				Vec2 direccion = new Vec2(0, pelota.y);
				if ((abstract_robot.getSteerHeading(tiempo) == (Noventa.t)
						| (abstract_robot.getSteerHeading(tiempo) == (MenosNoventa.t)) | (abstract_robot
							.getSteerHeading(tiempo) == 4.71238898038469))) {
					abstract_robot.setSpeed(tiempo, 1);
				} else {
					abstract_robot.setSpeed(tiempo, 0);
				}
				abstract_robot.setSteerHeading(tiempo, direccion.t);

			}
		}
	}

	/**************** COLLISION AVOIDANCE ****************/
	/**
	 * Test for and avoid collision
	 * <p>
	 * Parameters:
	 * 
	 * @param move
	 *            The Vec2 to store the avoid vector.
	 */
	private void avoidcollision(Vec2 move) {
		if (closest_team != null) {
			if (closest_team.r < 0.08399999999999999) {
				move.setx(-closest_team.x);
				move.sety(-closest_team.y);
				move.setr(1.0);
				return;
			}
		}

		if (closest_opp != null) {
			if (closest_opp.r < 0.08399999999999999) {
				move.setx(-closest_opp.x);
				move.sety(-closest_opp.y);
				move.setr(1.0);
				return;
			}
		}
	}

	/**************** BALL MOVEMENT ****************/

	/**
	 * Get behind ball and drive straight at the goal.
	 * <p>
	 * Parameters:
	 * 
	 * @param move
	 *            The Vec2 to store the drive vector.
	 */

	private void drive_ball(Vec2 move) {
		// Pushes straight to goal only when the ball lies within PI/10 of the goal direction and
		// nearly straight ahead.
		if (behind_point(pelota, porteriaContraria) && (pelota.t < 0.24)) {
			move.sett(porteriaContraria.t);
			move.setr(1.0);

			// Aiming within PI/8 of the goal and within 0.9 of it also sets the shot flag for
			// later states.
			if ((Math.abs(abstract_robot.getSteerHeading(tiempo)
					- (porteriaContraria.t)) < (Math.PI / 8) && (porteriaContraria.r < 0.8999999999999999)))
				tiroLibre.setTiroLibreMio(true);

			return;
		}

		Vec2 detras = get_behind(pelota, porteriaContraria);

		avoidcollision(detras);

		// Se copia en el vector recibido para que lo use quien llama
		move.setx(detras.x);
		move.sety(detras.y);

		return;
	}

	/**
	 * Get behind a point.
	 * <p>
	 * Parameters:
	 * 
	 * @param point
	 *            The Vec2 to get behind.
	 * @param orient
	 *            The relative Vec2 to back from.
	 */

	private Vec2 get_behind(Vec2 point, Vec2 orient) {
		// Offset of 0.108 back from the ball along the goal-to-ball line; sidestepped by PI/2 when
		// already on the wrong side.
		Vec2 behind_point = new Vec2(0.0, 0.0);
		double behind = 0.0;
		double point_side = 0.0;

		behind_point.sett(orient.t);
		behind_point.setr(orient.r);
		behind_point.sub(point);
		behind_point.setr(-0.108);

		behind = Math.cos(Math.abs(point.t - behind_point.t));
		point_side = Math.sin(Math.abs(point.t - behind_point.t));

		if (behind > 0.0) {
			if (point_side > 0.0) {
				behind_point.sett(behind_point.t + (Math.PI / 2));
			} else {
				behind_point.sett(behind_point.t - (Math.PI / 2));
			}
		}

		Vec2 move = new Vec2(0.0, 0.0);
		move.sett(point.t);
		move.setr(point.r);
		move.add(behind_point);
		move.setr(1.0);

		return move;
	}

	/**
	 * Check if behind a point.
	 * <p>
	 * Parameters:
	 * 
	 * @param point
	 *            The Vec2 to back from.
	 * @param orient
	 *            The Vec2 to back up to.
	 */
	private boolean behind_point(Vec2 point, Vec2 orient) {
		if (Math.abs(point.t - orient.t) < Math.PI / 10)
			return true;

		return false;
	}

	/**************** FIND OBJECTS ****************/

	/**
	 * Find the closest object.
	 * <p>
	 * Parameters:
	 * 
	 * @param point
	 *            The Vec2 to use as the base.
	 * @param objects
	 *            The list of objects to find.
	 */

	private Vec2 closest_to(Vec2 point, Vec2 objects[]) {
		// Starting distance 9999 treats anything closer as a candidate; an empty array returns the
		// origin, a fresh zero vector.
		double dist = 9999.0;

		Vec2 result = new Vec2(0.0, 0.0);

		Vec2 temp = new Vec2(0.0, 0.0);

		for (int i = 0; i < objects.length; i++) {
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

}
