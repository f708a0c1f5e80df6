/*
 * Drives one soccer robot: each step it describes the game state, matches that description against
 * a fixed list of reference cases, and runs the movement routine tied to the best match. configure
 * must run first; it fixes SIDE from the sign of our goal's x, builds the reference list and
 * absolute goal points, and opens the receive channel. takeStep then reads sensors into fields,
 * builds casoActual, picks a strategy index, exchanges that index with teammates by broadcast, and
 * calls one strategy method. Strategy and helper methods share the field move, which they adjust
 * or replace, and kickit; takeStep finally turns move into heading and speed. Ball, goal, teammate
 * and opponent readings are used as vectors relative to this robot, while mi_posicion is absolute.
 */
package t0708real03;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.communication.StringMessage;
import EDU.gatech.cc.is.util.Vec2;

import java.util.ArrayList;
import java.util.Enumeration;

public class LostTeam extends ControlSystemSS {

	/**
	 * Each LostTeam keeps its own value, decided by its own configure call.
	 */
	private int SIDE;
	/**
	 * Distance used in calcular_posicion_disparo to place the robot just behind the ball.
	 */
	private final double ROBOT_RADIUS = 0.06;
	private long curr_time;
	/**
	 * Output vector shared by all strategy methods: takeStep uses its angle t as heading and its
	 * length r as speed. Some methods replace the object rather than edit it, so it can end up
	 * aliasing another vector such as ball_posicion.
	 */
	private Vec2 move;
	/**
	 * Reference cases in insertion order; the index of the best match, not the number passed to
	 * each constructor, selects the strategy.
	 */
	private ArrayList<LostCase> listaCasos;
	/**
	 * Kick request, set by strategies and cleared at the end of every step, so it lasts one step
	 * only.
	 */
	private boolean kickit;
	private Vec2 mi_posicion;
	private Vec2[] amigos;
	/**
	 * Absolute positions of all teammates plus this robot, rebuilt each step by construye_equipo.
	 */
	private Vec2[] equipo;
	private Vec2 ball_posicion;
	private Vec2 our_goal;
	private Vec2 their_goal;
	private Vec2[] enemigos;
	/**
	 * Fixed absolute goal points at x = ±1.37, chosen by SIDE, used where a field-frame target is
	 * needed instead of the relative goal vectors.
	 */
	private Vec2 our_goalA;
	private Vec2 their_goalA;
	private LostCase casoActual;
	private Enumeration<StringMessage> message;

	public void configure() {

		curr_time = abstract_robot.getTime();

		// A negative x for our goal gives SIDE -1, otherwise 1; zero counts as side 1.
		if (abstract_robot.getOurGoal(curr_time).x < 0.0) {
			SIDE = -1;
		} else {
			SIDE = 1;
		}
		
		listaCasos=new ArrayList<LostCase>();
		
		listaCasos.add(new LostCase(0,SIDE));
		listaCasos.add(new LostCase(1,SIDE));
		listaCasos.add(new LostCase(2,SIDE));
		// The order swaps 3 and 4, so list index 3 holds the case built with 4 and index 4 the one
		// built with 3; the switch in takeStep goes by index.
		listaCasos.add(new LostCase(4,SIDE));
		listaCasos.add(new LostCase(3,SIDE));
		listaCasos.add(new LostCase(5,SIDE));
		listaCasos.add(new LostCase(6,SIDE));
		listaCasos.add(new LostCase(7,SIDE));
		listaCasos.add(new LostCase(8,SIDE));
		listaCasos.add(new LostCase(9,SIDE));
		listaCasos.add(new LostCase(10,SIDE));
		move = new Vec2(0.0, 0.0);

		amigos = new Vec2[10];
		if (SIDE > 0) {
			our_goalA=new Vec2(1.37,0.0);
			their_goalA=new Vec2(-1.37,0.0);
		} else {
			our_goalA=new Vec2(-1.37,0.0);
			their_goalA=new Vec2(1.37,0.0);
		}
		/*
		 * se configura el receptor de mensajes
		 */
		message = abstract_robot.getReceiveChannel();

	}

	public int takeStep() {
		curr_time = abstract_robot.getTime();

		/*
		 * inicializacion de datos
		 */
		mi_posicion = abstract_robot.getPosition(curr_time);
		// The teammate array replaces the ten-slot array made in configure.
		amigos = abstract_robot.getTeammates(curr_time);
		enemigos = abstract_robot.getOpponents(curr_time);
		ball_posicion = abstract_robot.getBall(curr_time);
		equipo = construye_equipo(amigos, mi_posicion); // todo el equipo en un
														// array

		our_goal = abstract_robot.getOurGoal(curr_time);
		their_goal = abstract_robot.getOpponentsGoal(curr_time);

		construye_caso();

		// Must follow construye_caso, which creates a fresh casoActual each step.
		casoActual.setEstrategia(similitud(casoActual, listaCasos));

		// Runs before the strategy, so any escape vector it puts in move is the object the chosen
		// strategy then edits or replaces.
		estoy_bloqueado();

		// Holds the strategy indices received from teammates this step; each message value must
		// parse as an integer, and slots left unfilled stay 0.
		int[] mensajes = new int[5];
		int i = 0;
		// The channel is drained completely, so only messages that arrived since the last step are
		// read.
		while (message.hasMoreElements() == true) {
			StringMessage recvd = message.nextElement();
			String mens = recvd.val;
			mensajes[i] = Integer.parseInt(mens);
			i++;
		}

		casoActual.setEquipo_estrategia(mensajes);

		StringMessage m = new StringMessage();
		// Sends this robot's strategy index as a decimal string, the same form the receive loop
		// parses.
		m.val = new Integer(casoActual.getEstrategia()).toString();
		abstract_robot.broadcast(m);
		
		switch(casoActual.getEstrategia()){
		case 0:
			System.out.println();
			estrategia_inicial();
			break;
		case 1:
			System.out.println("Portero adelantado");
			abstract_robot.setDisplayString("Portero A");
			estrategia_portero_adelantado();
			break;
		case 2:
			System.out.println("Portero");
			abstract_robot.setDisplayString("Portero");
			estrategia_portero();
			break;
		case 3:
			System.out.println("Defensa adelantado");
			abstract_robot.setDisplayString("Defensa A");
			estrategia_defensa_adelantado();
			break;
		case 4:
			System.out.println("Defensa");
			abstract_robot.setDisplayString("Defensa");
			this.estrategia_defensa();
			break;
		case 5:
			System.out.println("Centro");
			abstract_robot.setDisplayString("Centro");
			estrategia_centro();
			break;
		case 6:
			System.out.println("Centro Izquierda");
			abstract_robot.setDisplayString("Centro I");
			estrategia_centro_izquierda();
			break;
		case 7:
			System.out.println("Centro Derecha");
			abstract_robot.setDisplayString("Centro D");
			estrategia_centro_derecha();
			break;
		case 8:
			System.out.println("Delantero");
			abstract_robot.setDisplayString("Delantero");
			estrategia_delantero();
			break;
		case 9:
			System.out.println("Delantero Izquierda");
			abstract_robot.setDisplayString("Delantero I");
			estrategia_delantero_izquierda();
			break;
		case 10:
			System.out.println("Delantero Derecha");
			abstract_robot.setDisplayString("Delantero D");
			estrategia_delantero_derecha();
			break;
		// Also reached when similitud returns -1, that is when the list is empty or no case scores
		// above -1.
		default:
			System.out.println("General");
			abstract_robot.setDisplayString("General");
			this.estrategia_general();
			break;
		}
		
		// Speed comes from move's length; most strategies set it to 1.0, and the goalkeeper sets
		// 0.0 to hold still.
		abstract_robot.setSteerHeading(curr_time, move.t);
		abstract_robot.setSpeed(curr_time, move.r);

		if (kickit && abstract_robot.canKick(curr_time)) {
			abstract_robot.kick(curr_time);
		}
		kickit = false;

		return 0;
	}

	private void construye_caso() {

		// A new case each step, so no feature carries over from the previous step.
		casoActual = new LostCase();

		casoActual.setLado(SIDE);

		casoActual.setYo(mi_posicion);

		Vec2 bola = new Vec2(ball_posicion.x * SIDE, ball_posicion.y * SIDE);
		bola.sub(mi_posicion);
		casoActual.setBall_posicion(ball_posicion);

		casoActual.setTiempo(curr_time);

		casoActual.setAmigos(amigos);

		// equipo holds absolute positions, so this finds the team member nearest our absolute goal
		// point; the 0.04 tolerance makes the flag true when that member is this robot, whose own
		// copy sits last in equipo.
		Vec2 vec_mas_cercano_mi_gol = closest_to(our_goalA, equipo);
		boolean mas_cercano_mi_gol = cerca_de(vec_mas_cercano_mi_gol,
				mi_posicion, 0.04);
		casoActual.setMas_cercano_mi_gol(mas_cercano_mi_gol);

		Vec2 vec_mas_cercano_su_gol = closest_to(their_goalA, equipo);
		boolean mas_cercano_su_gol = cerca_de(vec_mas_cercano_su_gol,
				mi_posicion, 0.04);
		casoActual.setMas_cercano_su_gol(mas_cercano_su_gol);

		Vec2 mi_portero = closest_to(our_goalA, equipo);
		// closest_to returns an element of equipo itself, so the identity test in
		// closest_to_excluding drops exactly that member and finds the one nearest to it.
		Vec2 vec_mas_cercano_mi_portero = closest_to_excluding(mi_portero, equipo);
		boolean mas_cercano_mi_portero = cerca_de(vec_mas_cercano_mi_portero,
				mi_posicion, 0.07);
		casoActual.setMas_cercano_mi_portero(mas_cercano_mi_portero);

		// Full two-dimensional distance to the field center within 0.4, not an x-only test.
		boolean cerca_centro_x = cerca_de(new Vec2(0.0, 0.0), mi_posicion, 0.4);
		casoActual.setCerca_centro_x(cerca_centro_x);

		boolean cerca_su_gol_x = cerca_de(their_goalA, mi_posicion, 0.4);
		casoActual.setCerca_su_gol_x(cerca_su_gol_x);
		
		// At y exactly 0 both this flag and abajo_y are false.
		boolean arriba_y=mi_posicion.y>0;
		casoActual.setArriba_y(arriba_y);
		
		boolean abajo_y=mi_posicion.y<0;
		casoActual.setAbajo_y(abajo_y);

	}

	/**
	 * Euclidean distance between c and p compared inclusively: points (0,0) and (0.3,0.4) are 0.5
	 * apart, so r = 0.5 gives true.
	 */
	private boolean cerca_de(Vec2 c, Vec2 p, double r) {
		double dist = Math.sqrt((c.x - p.x) * (c.x - p.x) + (c.y - p.y)
				* (c.y - p.y));
		boolean resultado = dist <= r;
		return resultado;

	}

	private void estrategia_inicial() {

		// Numbers 0 to 4 map to goalkeeper, two defenders and two forwards; any other number
		// leaves move as it stands.
		int numJugador = abstract_robot.getPlayerNumber(curr_time);
		if (numJugador == 0) {
			estrategia_portero();
		} else if (numJugador == 1) {
			this.estrategia_defensa();
		} else if (numJugador == 2) {
			this.estrategia_defensa();
		} else if (numJugador == 3) {
			estrategia_delantero();
		} else if (numJugador == 4) {
			estrategia_delantero();
		}
	}

	/**
	 * Returns the list index of the highest score; the strict comparison keeps the earliest index
	 * on ties, e.g. scores 3, 5, 5 give 1.
	 */
	private int similitud(LostCase casoActual, ArrayList<LostCase> listaCasos2) {

		int simil = -1;
		int similMax = -1;
		int estrategia = -1;
		for (int i = 0; i < listaCasos2.size(); i++) {
			simil = 0;
			simil = (listaCasos2.get(i)).similitud(casoActual);
			if (simil > similMax) {
				similMax = simil;
				estrategia = i;
			}
		}

		return estrategia;

	}
	
	/**
	 * Counts entries equal to estrategia: {2, 2, 5, 0, 0} with 2 gives 2.
	 */
	private int numJugadores(int[] equipo, int estrategia){
		
		int num=0;
		for(int i=0; i<equipo.length; i++){
			if(equipo[i]==estrategia) num++;
		}
		
		return num;
		
	}

	private void estrategia_portero() {

		// Si la pelota está más al fondo del terreno que tu portero
		if (Math.abs(ball_posicion.x) > Math.abs(mi_posicion.x)) {
			get_behind(ball_posicion, their_goal);
			move.setr(1.0);
			kickit = true;
		}
		else if (Math.abs(ball_posicion.x) < Math.abs(mi_posicion.x)) {

			move.sett(ball_posicion.t + Math.PI);
			move.setr(1.0);
		}

		// Runs after the first block and overrides its heading: when our goal vector is off by
		// more than 0.084 in x or 0.255 in y the robot heads home, and it kicks only if the ball
		// is within 0.09.
		if (Math.abs(our_goal.x) > 0.08399999999999999 || Math.abs(our_goal.y) > 0.255) {
			move.sett(our_goal.t);
			if (ball_posicion.r < 0.09) {
				get_behind(ball_posicion, their_goal);
				kickit = true;
			}
			move.setr(1.0);
		} else {
			// Si la bola va para arriba mueve la portería del portero un poco
			// hacia el lado de arriba de su portería
			if (ball_posicion.y > 0) {
				// Setting x and y keeps a mostly vertical heading toward the ball's side: with
				// SIDE -1 and the ball above, (-1, 7) rescaled to length 1 points nearly straight
				// up with a slight tilt to -x.
				move.sety(7.0);
			} else {
				move.sety(-7.0);
			}
			// Es fijo, no hace falta calcularlo
			move.setx((double) SIDE);

			// Si la pelota se mueve poco, porque el portero ha llegado al límite
			// de su portería
			// La distancia que se considera para que se pare la bola puede
			// variar
			if (Math.abs(ball_posicion.y) < 0.009) {
				// A ball almost level with the robot, |y| under 0.009, stops the goalkeeper.
				move.setr(0.0);
			} else {
				move.setr(1.0);
			}
		}

		// Runs again after the goalkeeper logic, so a nearby robot within 0.09 still overrides the
		// chosen move.
		estoy_bloqueado();
	}

	private void estrategia_portero_adelantado() {

		Vec2 backup = new Vec2(0.0, 0.0);

		// This branch sets no speed, so move keeps the length of (0.7, ±0.5), about 0.86.
		if (mi_posicion.x < 0.0 && SIDE > 0) { // side = 1
			backup.setx(0.7); // No más de 0.72
			if (ball_posicion.y > 0.0) {
				backup.sety(0.5);
			} else {
				backup.sety(-0.5);
			}
			move = backup;

		} else if (mi_posicion.x > 0.0 && SIDE < 0) { // side = -1
			backup.setx(-0.7); // No más de -0.72
			if (ball_posicion.y > 0.0) {
				backup.sety(0.5);
			} else {
				backup.sety(-0.5);
			}
			move = backup;

			move.setr(1.0);
		} else {

			// Starts from a unit vector toward the ball and shifts it 0.18 in x toward SIDE before
			// it is used as the get_behind target.
			backup.sett(ball_posicion.t);
			backup.setr(1.0);
			backup.setx(backup.x + 0.18 * SIDE);

			// To keep goalie from trying to kick it into his own net
			if (ball_posicion.x < 0.0 && SIDE < 0) {
				move.sett(our_goal.t);
			} else if (ball_posicion.x > 0.0 && SIDE > 0) {
				move.sett(our_goal.t);
			} else {
				get_behind(backup, our_goal);
			}

			move.setr(1.0);
		}
		estoy_bloqueado();
	}

	private void estrategia_defensa() {

		// Compares the ball's relative x with the robot's absolute x by magnitude only.
		if (Math.abs(ball_posicion.x) > Math.abs(mi_posicion.x)) {
			move.sett(ball_posicion.t);
			move.setr(1.0);
			kickit = true;
		} // Si está cerca ir a por ella
		else if (ball_posicion.r <= 0.18) {
			move.sett(ball_posicion.t);
			get_behind(move, their_goal);
			move.setr(1.0);
			kickit = true;
		} // Si no hay compis cerca vete a placear
		else if (mas_cercano_amigos().r > 0.18) {
			placador();
			abstract_robot.setDisplayString("A POR EL!!!");

		}
		else { // Si tiene un kamarada cerca mantener posicion en
												// defensa.
												// Si nadie tiene la bola venir al campo y darle.
			Vec2 bola = new Vec2(ball_posicion.x * SIDE, ball_posicion.y
					* SIDE);
			bola.sub(mi_posicion);
			if (hay_alguien_con_bola(bola)) {
				abstract_robot.setDisplayString("ME QUEDO QUIETO");
				Vec2 espera = new Vec2(0, 0);
				// The zero vector has angle 0, so setting its length to minus the robot's distance
				// from center gives a point on the -x axis at that distance.
				espera.setr(-mi_posicion.r);
				get_behind(espera, our_goal);
				avoidcollisionfriends();
				move.setr(1.0);
			} else {
				move.sett(ball_posicion.t);
				get_behind(ball_posicion, their_goal);
				move.setr(1.0);
			}
		}
	}

	private void estrategia_defensa_adelantado() {

		Vec2 bola_absoluta = new Vec2(ball_posicion.x * SIDE, ball_posicion.y
				* SIDE);
		bola_absoluta.sub(mi_posicion);

		if ((SIDE < 0 && ball_posicion.x > mi_posicion.x)
				|| (SIDE > 0 && ball_posicion.x < mi_posicion.x)) {

			if (ball_posicion.r > 0.2) {
				if (hay_alguien_con_bola(bola_absoluta)) { // Me pongo
					// centrado en la
					// porteria(uno a uno)
					Vec2 center = new Vec2(0, 0);
					// center is the same object as mi_posicion, so the setr below changes the
					// stored position for the rest of this step.
					center = mi_posicion;
					center.setr(-center.r);
					get_behind(center, their_goal);
					avoidcollisionfriends();
					move.setr(1.0);
				} else { // Voy a por la bola
					move.sett(ball_posicion.t);
					get_behind(ball_posicion, their_goal);
					move.setr(1.0);
				}
			} else {
				move.sett(ball_posicion.t);
				get_behind(ball_posicion, their_goal);
				move.setr(1.0);
				kickit = true;
			}
		} else { // Me voy a posicionar hacia porteria enemiga sin perder
					// porteria
			move.sett(mi_posicion.t + our_goal.t - 0.25 * SIDE);

			move.setr(1.0);
			abstract_robot.setDisplayString("Defensa hacia porteria");

		}

	}

	private void estrategia_goalie() {
		// Half the sum of the goal and ball vectors is the midpoint between them.
		Vec2 goaliepos = new Vec2(our_goal.x + ball_posicion.x, our_goal.y
				+ ball_posicion.y);
		goaliepos.setr(goaliepos.r * 0.5);

		// Ball minus their goal, scaled to length 1 and added back to the ball: a point one unit
		// past the ball on the side away from their goal.
		Vec2 kickspot = new Vec2(ball_posicion.x, ball_posicion.y);
		kickspot.sub(their_goal);
		kickspot.setr(1.0);
		kickspot.add(ball_posicion);

		if (ball_posicion.r > 0.5) {
			move = goaliepos;
		} else if (ball_posicion.r > 0.1) {
			move = kickspot;
		} else {
			// move becomes the ball vector itself, so the setr at the end also rescales
			// ball_posicion.
			move = ball_posicion;
		}

		Vec2 closestteammate = mas_cercano_amigos();
		// The copy keeps the teammate's direction, so move then points toward that teammate.
		Vec2 awayfromclosest = new Vec2(closestteammate.x, closestteammate.y);
		if (closestteammate.r < .3) {
			move = awayfromclosest;
		}
		move.setr(1.0);
	}

	private void estrategia_delantero() {
		// Si esta mas cerca de la porteria enemiga que de la propia
		Vec2 pelota_porteria = new Vec2(their_goal.x, their_goal.y);
		pelota_porteria.sub(ball_posicion);
		Vec2 pelota_casa = new Vec2(our_goal.x, our_goal.y);
		pelota_casa.sub(ball_posicion);
		// Both vectors are goal minus ball, so this asks whether the ball is no farther from their
		// goal than from ours.
		if (pelota_porteria.r <= pelota_casa.r) {
			// Parado con el balon
			if (ball_posicion.r < 0.12) {
				// Situarme en posicion de disparo
				move = calcular_posicion_disparo();
				move.setr(1.0);
				kickit = true;
			}
			// Al balon
			else {
				Vec2 bola_absoluta = new Vec2(ball_posicion.x * SIDE,
						ball_posicion.y * SIDE);
				bola_absoluta.sub(mi_posicion);
				if (hay_alguien_con_bola(bola_absoluta)) {
					Vec2 espera = new Vec2(0, 0);
					// Aliases mi_posicion, as in estrategia_defensa_adelantado, so the stored
					// position is altered too.
					espera = mi_posicion;
					espera.setr(-espera.r);
					get_behind(espera, their_goal);
					avoidcollisionfriends();
					move.setr(1.0);
					abstract_robot.setDisplayString("no voy, que vayan otros");
				} else {
					move.sett(ball_posicion.t);
					get_behind(ball_posicion, their_goal);
					move.setr(1.0);
				}
			}
		} // Si no
		else {
			Vec2 espera = new Vec2(0, 0);
			espera = mi_posicion;
			espera.setr(-espera.r);
			get_behind(espera, their_goal);
			avoidcollisionfriends();
			move.setr(1.0);
		}
	}

	private void estrategia_delantero_derecha() {
		// Si esta mas cerca de la porteria enemiga que de la propia
		Vec2 pelota_porteria = new Vec2(their_goal.x * SIDE, their_goal.y
				* SIDE);
		pelota_porteria.sub(ball_posicion);
		Vec2 pelota_casa = new Vec2(our_goal.x * SIDE, our_goal.y * SIDE);
		pelota_casa.sub(ball_posicion);
		if (pelota_porteria.r <= pelota_casa.r) {
			// Parado con el balon
			if (ball_posicion.r <= 0.1) {
				// Situarme en posicion de disparo
				move = calcular_posicion_disparo();
				move.setr(1.0);
				kickit = true;
			}
			// Al balon
			else {
				Vec2 bola_absoluta = new Vec2(ball_posicion.x * SIDE,
						ball_posicion.y * SIDE);
				bola_absoluta.sub(mi_posicion);
				if (hay_alguien_con_bola(bola_absoluta)) {
					Vec2 espera = new Vec2(0, 0);
					espera = mi_posicion;
					espera.setr(-espera.r);
					get_behind(espera, their_goal);
					avoidcollisionfriends();
					move.setr(1.0);
				} else {
					move.sett(ball_posicion.t);
					get_behind(ball_posicion, their_goal);
					move.setr(1.0);
				}
			}
		} // Si no
		else {
			Vec2 espera = new Vec2(0, 0);
			espera = mi_posicion;
			espera.setr(-espera.r);
			get_behind(espera, their_goal);
			avoidcollisionfriends();
			move.setr(1.0);
		}

	}

	private void estrategia_delantero_izquierda() {
		// Si esta mas cerca de la porteria enemiga que de la propia
		Vec2 pelota_porteria = new Vec2(their_goal.x, their_goal.y);
		pelota_porteria.sub(ball_posicion);
		Vec2 pelota_casa = new Vec2(our_goal.x, our_goal.y);
		pelota_casa.sub(ball_posicion);
		// Same test as estrategia_delantero, but the shooting threshold is 0.1 inclusive instead
		// of under 0.12.
		if (pelota_porteria.r <= pelota_casa.r) {
			// Parado con el balon
			if (ball_posicion.r <= 0.1) {
				// Situarme en posicion de disparo
				move = calcular_posicion_disparo();
				move.setr(1.0);
				kickit = true;
			}
			// Al balon
			else {
				Vec2 bola_absoluta = new Vec2(ball_posicion.x * SIDE,
						ball_posicion.y * SIDE);
				bola_absoluta.sub(mi_posicion);
				if (hay_alguien_con_bola(bola_absoluta)) {
					Vec2 espera = new Vec2(0, 0);
					espera = mi_posicion;
					espera = mi_posicion;
					espera.setr(-espera.r);
					get_behind(espera, their_goal);
					avoidcollisionfriends();
					move.setr(1.0);
				} else {
					move.sett(ball_posicion.t);
					get_behind(ball_posicion, their_goal);
					move.setr(1.0);
				}
			}
		} // Si no
		else {
			Vec2 espera = new Vec2(0, 0);
			espera = mi_posicion;
			espera = mi_posicion;
			espera.setr(-espera.r);
			get_behind(espera, their_goal);
			avoidcollisionfriends();
			move.setr(1.0);
		}
	}

	private void estrategia_centro() {
		Vec2 aqui = new Vec2(0.0, 0.0);

		Vec2 bola_absoluta = new Vec2(ball_posicion.x * SIDE, ball_posicion.y
				* SIDE);
		bola_absoluta.sub(mi_posicion);

		double dist_bola = ball_posicion.r;

		// se tiene la bola
		if (dist_bola < 0.18) {
			move.sett(ball_posicion.t);
			get_behind(ball_posicion, their_goal);
			move.setr(1.0);
			kickit = true;
			// la bola la tiene un compi
		} else if (hay_alguien_con_bola(bola_absoluta) == true) {
			if (mas_cercano_amigos().r < 0.09) {
				avoidcollision();
				abstract_robot.setDisplayString("no choco con mi amigo");
			} else {

				aqui.sett(ball_posicion.t);
				aqui.setr(ball_posicion.r);
				// Target is the ball position pushed 0.18 in x toward SIDE, then approached from
				// behind relative to their goal.
				aqui.setx(aqui.x + 0.18 * SIDE);
				get_behind(aqui, their_goal);
				avoidcollisionfriends();
				abstract_robot.setDisplayString("Entre mi pos y la port");
			}
			move.setr(1.0);
		} else {
			move.sett(ball_posicion.t);
			get_behind(ball_posicion, their_goal);
			move.setr(1.0);
			kickit = true;
		}

	}

	private void estrategia_centro_derecha() {

		Vec2 compi_cerca = mas_cercano_amigos();
		// Opponent vectors are relative, so the origin is this robot and this finds the nearest
		// opponent; with no opponents it returns (0,0), whose length 0 sends every step past the
		// first test into this branch.
		Vec2 enemigo = closest_to(new Vec2(0.0, 0.0), this.enemigos);

		double dist_compi_cerca;
		double dist_bola;
		double dist_enemigo;

		// Both branches compute the same distances, since each is the length of a vector relative
		// to this robot.
		if (en_que_lado_estoy(mi_posicion) > 0) {
			dist_compi_cerca = compi_cerca.r;
			dist_bola = ball_posicion.r;
			dist_enemigo = enemigo.r;
		} else {
			dist_compi_cerca = compi_cerca.r;
			dist_bola = ball_posicion.r;
			dist_enemigo = enemigo.r;
		}

		// se tiene la bola
		if (dist_bola < 0.15) {
			move.sett(ball_posicion.t);
			get_behind(ball_posicion, their_goal);
			move.setr(1.0);
			kickit = true;
		}
		// para defenderse yendo en dirección contraria
		else if (dist_enemigo < dist_bola) {
			if (compi_cerca.r > 0.24) {
				placador();
			} else {
				Vec2 center = new Vec2(0, 0);
				center = abstract_robot.getPosition(curr_time);
				center.setr(-center.r);
				get_behind(center, their_goal);
				avoidcollisionfriends();
				move.setr(1.0);
			}

		}
		// para pase (porque esta mas cerca que el compi)
		else if (dist_bola < dist_compi_cerca) {
			move.sett(ball_posicion.t);
			get_behind(ball_posicion, compi_cerca);
			// Speed grows with the teammate's distance: a teammate 0.3 away gives 1.3.
			move.setr(1.0 + compi_cerca.r);
			kickit = true;
		}
		// se queda en el centro
		else {
			Vec2 center = new Vec2(0, 0);
			center = abstract_robot.getPosition(curr_time);
			center.setr(-center.r);
			get_behind(center, their_goal);
			avoidcollisionfriends();
			move.setr(1.0);
		}
	}

	private void estrategia_centro_izquierda() {

		mas_cercano_amigos();
		this.closest_to(mi_posicion, enemigos);

		// Si la bola está por mi cuadrante entonces vete a por la pelota
		if (ball_posicion.quadrant() == mi_posicion.quadrant()) { // Voy a por
																	// la bola
			move.sett(ball_posicion.t);
			get_behind(ball_posicion, their_goal);
			move.setr(1.0);
			kickit = true;

		} else {
			Vec2 bola_absoluta = new Vec2(ball_posicion.x * SIDE,
					ball_posicion.y * SIDE);
			bola_absoluta.sub(mi_posicion);
			// Si la tiene mi compi, o el más cercano de mi equipo a la pelota
			if (hay_alguien_con_bola(bola_absoluta)) {
				// Me situo entre mi posicion y la porteria propia
				double absoluta_porteria = Math.abs(their_goal.x) - 0.18;
				Vec2 backup = new Vec2(0.0, 0.0);
				backup.setx(absoluta_porteria);
				get_behind(backup, their_goal);

				// Soy como el portero para la autoposicion en las mismas
				// coordenadas
				if (mi_posicion.x < 0.685 && SIDE > 0) { // side = 1
					backup.setx(0.7); // No más de 0.72
					if (ball_posicion.y > 0.0) {
						backup.sety(0.71);
					} else {
						backup.sety(-0.71);
					}
					move = backup;

				} else if (mi_posicion.x > 0.685 && SIDE < 0) { // side = -1
					backup.setx(-0.7); // No más de -0.72
					if (ball_posicion.y > 0.0) {
						backup.sety(0.71);
					} else {
						backup.sety(-0.71);
					}
					move = backup;

				}

			} else {
				// Si nadie tiene la bola voy a por ella
				move.sett(ball_posicion.t);
				get_behind(ball_posicion, their_goal);
				move.setr(1.0);
				kickit = true;
			}
		}

		// Runs for every branch, and the final setr gives speed 1.0 whatever the branch set.
		avoidcollisionfriends();

		move.setr(1.0);
	}

	private void estrategia_general() {
		Vec2 theirgoal = abstract_robot.getOpponentsGoal(curr_time);

		// Si las posiciones relativas en cuanto al cuadrante son las mismas
		// intentemos
		// simplificar el problema seguiendo el camino más corto a porteria
		if (Math.abs(Math.atan2(Math.sin(ball_posicion.t - theirgoal.t),
				Math.cos(ball_posicion.t - theirgoal.t))) < (Math.PI / 10)) {
			move.sett(theirgoal.t);
			move.setr(1.0);
			avoidcollisionfriends();
			move.setr(1.0);
			// sino tira de logica del periplo y quiero a por la negra
		} else {
			get_behind(ball_posicion, theirgoal);
			avoidcollisionfriends();
			move.setr(1.0);
		}
	}

	/**
	 * Returns the teammate vector itself, not a copy; the first teammate wins ties, and with none
	 * the sentinel (99999, 0) comes back.
	 */
	private Vec2 mas_cercano_amigos() {
		Vec2 closestteammate = new Vec2(99999, 0);
		for (int i = 0; i < amigos.length; i++) {
			if (amigos[i].r < closestteammate.r) {
				closestteammate = amigos[i];
			}
		}
		return closestteammate;
	}

	// Devuelve true si algún amigo tiene la bola en su poder
	private boolean hay_alguien_con_bola(Vec2 bola_absoluta) {
		boolean cerca_bola = false;
		// Works on copies so that subtracting the ball leaves amigos unchanged; true when any
		// teammate is within 0.1 inclusive of the ball, false for an empty team.
		Vec2 amigos_abs[] = new Vec2[amigos.length];

		for (int i = 0; i < amigos_abs.length; i++) {
			amigos_abs[i] = new Vec2(amigos[i]);
			amigos_abs[i].sub(ball_posicion);
		}

		for (int i = 0; i < amigos_abs.length; i++) {
			if (amigos_abs[i].r <= 0.1) {
				cerca_bola = true;
			}
		}
		return cerca_bola;
	}

	private Vec2[] construye_equipo(Vec2[] amigos, Vec2 mi_posicion) {
		// Each entry starts as a copy of this robot's position and each of the first n gets its
		// teammate's relative vector added: a teammate at (0.2, 0) seen from (-0.5, 0.1) becomes
		// (-0.3, 0.1). The last entry stays this robot.
		Vec2 nuevo[] = new Vec2[amigos.length + 1];
		for (int i = 0; i < nuevo.length; i++) {
			nuevo[i] = new Vec2(mi_posicion.x, mi_posicion.y);
			nuevo[i].sett(mi_posicion.t);
			nuevo[i].setr(mi_posicion.r);
		}

		for (int i = 0; i < nuevo.length - 1; i++) {
			nuevo[i].add(amigos[i]);
		}
		return nuevo;
	}

	private Vec2 closest_to(Vec2 point, Vec2[] objects) {
		// Objects 9999 or more away are never chosen, and an empty array yields a new (0,0). The
		// result is the array element itself, which closest_to_excluding relies on.
		double dist = 9999;
		Vec2 result = new Vec2(0, 0);
		Vec2 temp = new Vec2(0, 0);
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

	private Vec2 closest_to_excluding(Vec2 point, Vec2[] objects) {
		ArrayList<Vec2> otros = new ArrayList<Vec2>();
		for (int i = 0; i < objects.length; i++) {
			// Identity comparison, so only the same object is excluded, not equal coordinates.
			if (objects[i] != point) {
				otros.add(objects[i]);
			}
		}
		return closest_to(point, otros.toArray(new Vec2[otros.size()]));
	}

	// for normal pushing suggest get_behind(ballpos, their_goal)
	private void get_behind(Vec2 point, Vec2 orient) {
		Vec2 behind_point = new Vec2(0, 0);
		double behind = 0.0;
		double point_side = 0.0;
		behind_point.sett(orient.t);
		behind_point.setr(orient.r);
		// behind_point keeps the angle of orient minus point, but its length is set negative, so
		// its coordinates lie 0.108 from point on the side away from orient.
		behind_point.sub(point);
		behind_point.setr(-0.108);
		behind = Math.cos(Math.abs(point.t - behind_point.t));
		point_side = Math.sin(Math.abs(point.t - behind_point.t));

		// A positive cosine means point's angle is within 90 degrees of that stored angle; the
		// offset is then turned a quarter turn, to the side given by the sine's sign.
		if (behind > 0.0) {
			if (point_side > 0.0) {
				behind_point.sett(behind_point.t + (Math.PI / 2));
			} else {
				behind_point.sett(behind_point.t - (Math.PI / 2));
			}
		}

		// point may be move itself, as estrategia_defensa passes it; behind_point is finished
		// first, so overwriting move here is safe for that call.
		move.sett(point.t);
		move.setr(point.r);
		move.add(behind_point);
	}

	private void avoidcollision() {
		Vec2 closest_team = closest_to(abstract_robot.getPosition(curr_time),
				abstract_robot.getTeammates(curr_time));
		Vec2 closest_opp = closest_to(abstract_robot.getPosition(curr_time),
				abstract_robot.getOpponents(curr_time));
		// Compares the nearest teammate vector's own length with 0.084 and, if closer, points move
		// straight away from it at speed 1; opponents are checked only when no teammate is that
		// close.
		if (closest_team.r < 0.08399999999999999) {
			move.setx(-closest_team.x);
			move.sety(-closest_team.y);
			move.setr(1.0);
		} else if (closest_opp.r < 0.08399999999999999) {
			move.setx(-closest_opp.x);
			move.sety(-closest_opp.y);
			move.setr(1.0);
		}
	}

	private void avoidcollisionfriends() {
		Vec2 closest_team = closest_to(abstract_robot.getPosition(curr_time),
				abstract_robot.getTeammates(curr_time));
		if (closest_team.r < 0.08399999999999999) {
			move.setx(-closest_team.x);
			move.sety(-closest_team.y);
			move.setr(1.0);
		}
	}

	// for kicking the ball
	private Vec2 calcular_posicion_disparo() {
		// Ball minus their goal, shortened to ROBOT_RADIUS and added back to the ball: a point
		// 0.06 behind the ball on the line from their goal.
		Vec2 kick_pos = new Vec2(ball_posicion.x, ball_posicion.y);
		Vec2 off_goal = new Vec2(their_goal.x, their_goal.y);
		kick_pos.sub(off_goal);
		kick_pos.setr(ROBOT_RADIUS);
		kick_pos.add(ball_posicion);
		return kick_pos;
	}

	private double evitar_bloqueos(double donde) {
		// Adding π reverses a heading.
		return donde + Math.PI;
	}

	private boolean estoy_bloqueado() {

		boolean bloqueado = false;
		Vec2 compi_cerca = mas_cercano_amigos();
		Vec2 enemigo_cerca = closest_to(new Vec2(0.0, 0.0), this.enemigos);

		if (compi_cerca.r <= 0.09) {
			bloqueado = true;
			move = regatea(compi_cerca);
		}

		// Checked after the teammate test, so an opponent within 0.09 wins when both are close;
		// with no opponents the (0,0) from closest_to counts as close.
		if (enemigo_cerca.r <= 0.09) {
			bloqueado = true;
			move = regatea(enemigo_cerca);
		}

		return bloqueado;

	}

	private Vec2 regatea(Vec2 al_cercano) {

		// A copy turned by π with length 1: a unit vector pointing directly away from the given
		// robot.
		Vec2 awayfromclosest = new Vec2(al_cercano.x, al_cercano.y);

		double angulo = evitar_bloqueos(awayfromclosest.t);
		awayfromclosest.sett(angulo);

		awayfromclosest.setr(1.0);

		return awayfromclosest;
	}

	private void placador() {

		Vec2 mas_cercano = new Vec2(99999, 0);

		// Replaces the sentinel with the nearest opponent to this robot; get_behind then
		// overwrites the heading set on the next line.
		mas_cercano = closest_to(new Vec2(0.0, 0.0), this.enemigos);

		move.sett(mas_cercano.t);
		get_behind(mas_cercano, their_goal);
		move.setr(1.0);
	}

	private double distancia(Vec2 p, Vec2 c) {
		// The clone keeps p unchanged; the result is the distance between p and c.
		Vec2 tmp = (Vec2) p.clone();
		tmp.sub(c);
		return tmp.r;
	}

	// Determina en que lado está(Izquierdo o derecho)
	private int en_que_lado_estoy(Vec2 mi_posicion) {

		int lado = 0;

		// x exactly 0 counts as side 1.
		lado = (mi_posicion.x < 0) ? -1 : 1;

		return lado;

	}

}
