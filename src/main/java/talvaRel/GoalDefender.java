/*
 * Drives one robot of a soccer team as a hierarchical state machine whose states, transitions and
 * actions are named by strings and run through reflection. generarTabla builds the fixed state
 * table, and configure seeds the stack pila with state 0. Each takeStep runs the action of the
 * state on top of pila, then checks the transitions of every stacked state from the bottom up, so
 * an outer state can cut off everything nested in it. Some actions push a child state, while the
 * others steer, stop, kick or block through helpers such as bloquear, colocarseDetras and
 * rodearPunto. Per-step data lives in fields: timestamp is set at the start of each step, and the
 * distance-sorted teammate and opponent maps are rebuilt lazily at most once per step.
 */
package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class GoalDefender extends Role {

	/**
	 * Its condicion must name a public no-argument method of this class returning Boolean, since
	 * takeStep finds it with getMethod and casts the result; estado is an index into tabla.
	 */
	private class Transicion {

		String condicion; // Orden de llamar a 'condicion'
		int estado; // Estado al ir si se cumple 'condicion'
	}

	/**
	 * Its action runs only while the state is on top of pila, but its transitions are tested on
	 * every step that it is anywhere in pila.
	 */
	private class Estado {

		Transicion transiciones[]; // Transiciones a estados
		String acciones; // Orden de llamar a 'acciones'
	}

	/**
	 * Indexed by state number, so tabla.get(k) is the state whose methods are cond_k_j and acc_k.
	 */
	Vector<Estado> tabla;
	/**
	 * Stack of active states, outermost first; configure must run before takeStep so that
	 * lastElement has something to return.
	 */
	Vector<Estado> pila;

	/**
	 * Set from getTime at the start of each takeStep; still -1 when configure runs.
	 */
	long timestamp = -1;
	/**
	 * +1 or -1 by the side of the opponents' goal (0 if its x is exactly 0). Multiplying an x by
	 * it makes the attacking direction positive, so the same thresholds serve either side.
	 */
	private int CAMPO;
	/**
	 * Running sum of getJustScored over all steps.
	 */
	private int difGoles = 0;
	/**
	 * Distance-keyed maps of robot-relative positions, ordered by r. Two robots at exactly the
	 * same distance share one key, so the later one replaces the earlier.
	 */
	private TreeMap<Double, Vec2> sortedMates = null;
	private TreeMap<Double, Vec2> sortedOpponents = null;
	/**
	 * Set true at each step start so the next getSorted call rebuilds the matching map from fresh
	 * sensor data.
	 */
	private boolean resortOpponents;
	private boolean resortMates;

	/**
	 * True when the nearest teammate or nearest opponent is closer than 0.09 (1.5 × 0.06) to this
	 * robot.
	 */
	private boolean blocked() {
		if (teammateBlocking() || opponentBlocking()) {
			return true;
		} else {
			return false;
		}
	}

	private boolean opponentBlocking() {
		return isBlocking(getClosestOpponent());
	}

	private boolean teammateBlocking() {
		return isBlocking(getClosestMate());
	}

	/**
	 * firstKey is the smallest distance; with no teammates the map is empty and firstKey throws
	 * NoSuchElementException.
	 */
	private Vec2 getClosestMate() {
		TreeMap<Double, Vec2> mates = getSortedMates();
		return mates.get(mates.firstKey());
	}

	private Vec2 getClosestOpponent() {
		TreeMap<Double, Vec2> opponent = getSortedOpponents();
		return opponent.get(opponent.firstKey());
	}

	/**
	 * The ball vector is robot-relative, so pelota.r is our own distance, and pelota minus a
	 * teammate vector gives that teammate's distance. The comparison is strict, so on a tie
	 * several robots can all count as closest; with no teammates the result is true.
	 */
	private boolean getMasCercanoAPelota(long timestamp) {

		Vec2 pelota = new Vec2(abstract_robot.getBall(timestamp));
		double dist = pelota.r;

		Vec2 compa[] = abstract_robot.getTeammates(timestamp);
		for (int i = 0; i < compa.length; i++) {
			Vec2 compi = compa[i];
			Vec2 dist_compi = new Vec2(pelota.x - compi.x, pelota.y - compi.y);
			if (dist_compi.r < dist) {
				return false;
			}

		}
		return true;
	}

	/**
	 * Same test as getMasCercanoAPelota with our goal in place of the ball: true when no teammate
	 * is strictly closer to it.
	 */
	private boolean getMasAtras(long timestamp) {

		Vec2 porteria = new Vec2(abstract_robot.getOurGoal(timestamp));
		double dist = porteria.r;

		Vec2 compa[] = abstract_robot.getTeammates(timestamp);
		for (int i = 0; i < compa.length; i++) {
			Vec2 compi = compa[i];
			Vec2 dist_compi = new Vec2(porteria.x - compi.x, porteria.y - compi.y);
			if (dist_compi.r < dist) {
				return false;
			}

		}
		return true;
	}

	/**
	 * True when the robot faces the ball within 0.2618 rad (about 15°), the ball lies within 90°
	 * of the goal direction, and the line from the robot through the ball crosses the goal's x
	 * within 0.25 of y = 0.
	 */
	private boolean detrasHaciaPorteria(long timestamp) {
		double ERROR = 0.2617993877991494;
		Vec2 pos = abstract_robot.getPosition(timestamp); // Posicion de mi robot
		Vec2 pelota = abstract_robot.getBall(timestamp); // Vector entre mi posicion y la pelota

		if (Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp)) > ERROR) {
			return false;
		}

		Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp); // Vector entre mi posicion y la porteria

		// Comprobamos que el angulo para llegar a la pelota no supere los 90° respecto
		// del angulo para llegar a la porteria
		if (Math.abs(porteria.t - pelota.t) > Math.PI / 2) {
			return false;
		}

		// Calculamos la y que tendra la recta pelota-porteria al alcanzar la x de la
		// porteria
		porteria.add(pos);
		// The goal vector was made absolute by adding our position. Example: pos (0, 0), ball
		// (0.5, 0.1), goal at x 1.37 gives yPorteria = 0.1 × 1.37 / 0.5 = 0.274, outside ±0.25, so
		// false. If pelota.x is 0, the division yields an infinity or NaN, both comparisons fail,
		// and the result is false.
		double yPorteria = pos.y + pelota.y * (porteria.x - pos.x) / pelota.x;

		if ((yPorteria <= 0.25) && (yPorteria >= -0.25)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * True when any opponent is within 0.09 of the teammate that getGoalkeeper picks. isBlocking
	 * subtracts in place, so each element of the opponent array is left holding its offset from
	 * that teammate.
	 */
	private boolean goalkeeperBlocked() {

		Vec2 goalkeeper = getGoalkeeper();
		Vec2[] opponents = abstract_robot.getOpponents(timestamp);
		for (int i = 0; i < opponents.length; i++) {
			if (isBlocking(opponents[i], goalkeeper)) {
				return true;
			}
		}

		return false;
	} // end goalkeeperBlocked

	/**
	 * Both vectors are robot-relative, so opp minus opGoal is the opponent's offset from that
	 * goal; true when one is within 0.40. The sub alters the returned array elements in place.
	 */
	private boolean opponentsHaveGoalkeeper() {
		Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
		Vec2[] opponents = abstract_robot.getOpponents(timestamp);
		for (int i = 0; i < opponents.length; i++) {
			Vec2 opp = opponents[i];
			opp.sub(opGoal);
			if (opp.r < 0.40) {
				return true;
			}
		}

		return false;
	} // end opponentsHaveGoalkeeper

	/**
	 * basic collision avoidance
	 */
	private void avoidCollisions() {

		// Teammates are checked first. If one is within 0.084, the robot steers straight away from
		// it (angle + π) at full speed, and an opponent is only considered when no teammate is
		// that close. With neither close, the robot stops.
		Vec2 closestMate = getClosestMate();
		if (closestMate.r < 0.084) {
			abstract_robot.setSteerHeading(timestamp, normalizeZero(closestMate.t + Math.PI));
			abstract_robot.setSpeed(timestamp, 1.0);
		} else {
			Vec2 closestOpponent = getClosestOpponent();
			if (closestOpponent.r < 0.084) {
				abstract_robot.setSteerHeading(timestamp, normalizeZero(closestOpponent.t + Math.PI));
				abstract_robot.setSpeed(timestamp, 1.0);
			} else {
				abstract_robot.setSpeed(timestamp, 0.0);
			}
		}
	} // end avoidCollisions

	/**
	 * Aims at a point 0.018 beyond the ball, on the side away from the chosen goal, because ball
	 * minus goal points from the goal to the ball. Any destino other than "porteria_propia" uses
	 * the opponents' goal.
	 */
	private void colocarseDetras(String destino) {
		Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
		if (destino.equals("porteria_propia")) {
			vDestino.sub(abstract_robot.getOurGoal(timestamp));
		} else {
			vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
		}
		vDestino.setr(0.06 * 0.3);
		vDestino = rodearPunto(abstract_robot.getBall(timestamp), vDestino);

		abstract_robot.setSteerHeading(timestamp, vDestino.t);
		abstract_robot.setSpeed(timestamp, 1.0);
	}

	/**
	 * Picks an opponent and steers to a point 0.018 from it. For "portero" it takes the opponent
	 * with the largest CAMPO·x, offset toward the opponents' goal. For "delantero" it takes the
	 * smallest CAMPO·x, offset toward our goal. Otherwise it takes the nearest opponent, offset
	 * back toward this robot. Ties keep the earlier array entry, and an empty opponent array fails
	 * at jugadores[0].
	 */
	private void bloquear(String destino) {
		Vec2 puntoBloquear, vDestino;
		if (destino.equals("portero")) {
			Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
			puntoBloquear = jugadores[0];
			for (int i = 1; i < jugadores.length; i++) {
				Vec2 jugador = jugadores[i];
				if (puntoBloquear.x * CAMPO < jugador.x * CAMPO) {
					puntoBloquear = jugador;
				}
			}
			vDestino = abstract_robot.getOpponentsGoal(timestamp);
			vDestino.sub(puntoBloquear);
			vDestino.setr(0.06 * 0.3);
		} else if (destino.equals("delantero")) {
			Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
			puntoBloquear = jugadores[0];

			for (int i = 1; i < jugadores.length; i++) {
				Vec2 jugador = jugadores[i];
				if (puntoBloquear.x * CAMPO > jugador.x * CAMPO) {
					puntoBloquear = jugador;
				}
			}
			vDestino = abstract_robot.getOurGoal(timestamp);
			vDestino.sub(puntoBloquear);
			vDestino.setr(0.06 * 0.3);
		} else {
			Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
			puntoBloquear = jugadores[0];
			for (int i = 1; i < jugadores.length; i++) {
				Vec2 jugador = jugadores[i];
				if (puntoBloquear.r > jugador.r) {
					puntoBloquear = jugador;
				}
			}
			vDestino = new Vec2(puntoBloquear);
			// Turning the robot-relative vector by π points it from the opponent back toward us.
			vDestino.sett(vDestino.t + Math.PI);
			vDestino.setr(0.06 * 0.3);
		}
		vDestino = rodearPunto(puntoBloquear, vDestino);

		abstract_robot.setSteerHeading(timestamp, vDestino.t);
		abstract_robot.setSpeed(timestamp, 1.0);
	}

	private Vec2 getGoalkeeper() {
		Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
		Vec2[] teammates = abstract_robot.getTeammates(timestamp);
		Vec2 dist = teammates[0];
		// getTeammates may hand back shared vectors; sub changes the returned elements in place.
		// The teammate closest to our goal is picked by its goal-relative offset, and its
		// robot-relative position is returned, as isBlocking compares it with the opponents.
		dist.sub(ourGoal);
		for (int i = 1; i < teammates.length; i++) {
			Vec2 distAux = teammates[i];
			distAux.sub(ourGoal);
			if (distAux.r < dist.r) {
				dist = distAux;
			}
		}
		dist.add(ourGoal);

		return dist;
	}

	/**
	 * blocking itself is modified: dist aliases it, so after the call it holds blocking minus
	 * blocked. Uses the same 0.09 threshold as the one-argument form.
	 */
	private boolean isBlocking(Vec2 blocking, Vec2 blocked) {
		Vec2 dist = blocking;
		dist.sub(blocked);
		if (dist.r < 1.5 * 0.06) {
			return true;
		}
		return false;
	}

	private boolean isBlocking(Vec2 player) {
		if (player.r < 1.5 * 0.06) {
			return true;
		}
		return false;
	}

	/**
	 * Rebuilt at most once per step: takeStep sets resortMates, the first call refills the map and
	 * clears the flag, and later calls in the same step reuse it.
	 */
	private TreeMap<Double, Vec2> getSortedMates() {
		if (resortMates) {
			sortedMates.clear();
			Vec2[] teammates = abstract_robot.getTeammates(timestamp);
			for (int i = 0; i < teammates.length; i++) {
				sortedMates.put(Double.valueOf(teammates[i].r), teammates[i]);
			}
			resortMates = false;
		}
		return sortedMates;
	} // end getSortedMates

	/**
	 * Same lazy rebuild as getSortedMates, driven by resortOpponents.
	 */
	private TreeMap<Double, Vec2> getSortedOpponents() {
		if (resortOpponents) {
			sortedOpponents.clear();
			Vec2[] opponents = abstract_robot.getOpponents(timestamp);
			for (int i = 0; i < opponents.length; i++) {
				sortedOpponents.put(Double.valueOf(opponents[i].r), opponents[i]);
			}
			resortOpponents = false;
		}
		return sortedOpponents;
	} // end getSortedOpponents

	/**
	 * Devuelve un vector para definir hacia donde chutar
	 */
	private Vec2 rodearPunto(Vec2 punto, Vec2 destino) {

		// The target starts 0.018 from punto along destino. If the direction from punto back to
		// the robot differs from destino by more than 90°, the target swings sideways by
		// 1.2·asin(min(1, 0.06/punto.r)) so the path goes around punto. For example, punto.r 0.12
		// gives 1.2 × asin(0.5) ≈ 0.63 rad, and at 0.06 or closer the clamp gives 1.2 × π/2 ≈ 1.88
		// rad.
		Vec2 puntoDesdeBola = new Vec2(destino);
		puntoDesdeBola.setr(0.06 * 0.3);
		puntoDesdeBola.add(punto);

		/*
		 * Comprobamos que nuestro vector hacia la bola este a un angulo de 90 grados
		 * boca abajo de nuestro vector objetivo, en otro caso querra decir que nos
		 * encontramos atras por lo que debemos rodear la bola
		 */
		if (Math.abs(normalizeZero(destino.t - punto.t + Math.PI)) > Math.PI / 2) {

			// The rotation side follows the sign of the target's angle relative to punto, so the
			// robot circles on the side it already leans toward.
			if (normalizeZero(puntoDesdeBola.t - punto.t) > 0) {

				puntoDesdeBola
						.rotate(1.2 * Math.asin(Math.min(1, 0.06 / punto.r)));
			} else {

				puntoDesdeBola
						.rotate(-1.2 * Math.asin(Math.min(1, 0.06 / punto.r)));
			}
		} else if (puntoDesdeBola.r < 0.06 && (CAMPO * punto.x) > 0) {

			// Reached only when the robot is already behind punto, the target is within 0.06, and
			// punto lies toward the opponents' goal (CAMPO·x > 0).
			double dribble_cheat = 0.5; // turn the robot so it will hold onto the ball

			if (normalizeZero(puntoDesdeBola.t - punto.t) > 0) {
				puntoDesdeBola.rotate(dribble_cheat);
			} else {
				puntoDesdeBola.rotate(-dribble_cheat);
			}
		}

		return puntoDesdeBola;
	}

	/**
	 * Each pass shifts the angle by 2π, so any finite input ends in [-π, π].
	 */
	private double normalizeZero(double angle) {
		while (angle > Math.PI) {
			angle -= 2 * Math.PI;
		}
		while (angle < -Math.PI) {
			angle += 2 * Math.PI;
		}
		return angle;
	}

	@Override
	public void configure() {
		// tabla must exist before pila is seeded with state 0, the start state.
		tabla = generarTabla();
		pila = new Vector<Estado>();
		pila.add(tabla.get(0));

		// Reads the goal at timestamp, which is still -1 here.
		CAMPO = (int) (Math.signum(abstract_robot.getOpponentsGoal(timestamp).x));
		difGoles = 0;

		sortedMates = new TreeMap<Double, Vec2>();
		sortedOpponents = new TreeMap<Double, Vec2>();
		resortMates = true;
		resortOpponents = true;

		// Check for teammates.
		abstract_robot.getTeammates(-1);
		abstract_robot.getOpponents(-1);
	}

	/**
	 * State k is the k-th entry added. The transitions are 0↔1, 2↔4, 3→5 or 6, 5→6, 6→3 or 5, 7↔9
	 * and 8↔10. acc_0, acc_1, acc_3 and acc_6 push child states 2, 3, 7 and 8. As a result, 2 and
	 * 4 run under 0; 3, 5 and 6 run under 1; 7 and 9 run under 3; and 8 and 10 run under 6.
	 */
	private Vector<Estado> generarTabla() {
		Vector<Estado> salida = new Vector<Estado>();
		Estado e;

		e = new Estado();
		e.transiciones = new Transicion[1];
		e.transiciones[0] = new Transicion();
		e.transiciones[0].condicion = "cond_0_0";
		e.transiciones[0].estado = 1;
		e.acciones = "acc_0";
		salida.add(e);
		e = new Estado();
		e.transiciones = new Transicion[1];
		e.transiciones[0] = new Transicion();
		e.transiciones[0].condicion = "cond_1_0";
		e.transiciones[0].estado = 0;
		e.acciones = "acc_1";
		salida.add(e);
		e = new Estado();
		e.transiciones = new Transicion[1];
		e.transiciones[0] = new Transicion();
		e.transiciones[0].condicion = "cond_2_0";
		e.transiciones[0].estado = 4;
		e.acciones = "acc_2";
		salida.add(e);
		e = new Estado();
		e.transiciones = new Transicion[2];
		e.transiciones[0] = new Transicion();
		e.transiciones[0].condicion = "cond_3_0";
		e.transiciones[0].estado = 5;
		e.transiciones[1] = new Transicion();
		e.transiciones[1].condicion = "cond_3_1";
		e.transiciones[1].estado = 6;
		e.acciones = "acc_3";
		salida.add(e);
		e = new Estado();
		e.transiciones = new Transicion[1];
		e.transiciones[0] = new Transicion();
		e.transiciones[0].condicion = "cond_4_0";
		e.transiciones[0].estado = 2;
		e.acciones = "acc_4";
		salida.add(e);
		e = new Estado();
		e.transiciones = new Transicion[1];
		e.transiciones[0] = new Transicion();
		e.transiciones[0].condicion = "cond_5_0";
		e.transiciones[0].estado = 6;
		e.acciones = "acc_5";
		salida.add(e);
		e = new Estado();
		e.transiciones = new Transicion[2];
		e.transiciones[0] = new Transicion();
		e.transiciones[0].condicion = "cond_6_0";
		e.transiciones[0].estado = 3;
		e.transiciones[1] = new Transicion();
		e.transiciones[1].condicion = "cond_6_1";
		e.transiciones[1].estado = 5;
		e.acciones = "acc_6";
		salida.add(e);
		e = new Estado();
		e.transiciones = new Transicion[1];
		e.transiciones[0] = new Transicion();
		e.transiciones[0].condicion = "cond_7_0";
		e.transiciones[0].estado = 9;
		e.acciones = "acc_7";
		salida.add(e);
		e = new Estado();
		e.transiciones = new Transicion[1];
		e.transiciones[0] = new Transicion();
		e.transiciones[0].condicion = "cond_8_0";
		e.transiciones[0].estado = 10;
		e.acciones = "acc_8";
		salida.add(e);
		e = new Estado();
		e.transiciones = new Transicion[1];
		e.transiciones[0] = new Transicion();
		e.transiciones[0].condicion = "cond_9_0";
		e.transiciones[0].estado = 7;
		e.acciones = "acc_9";
		salida.add(e);
		e = new Estado();
		e.transiciones = new Transicion[1];
		e.transiciones[0] = new Transicion();
		e.transiciones[0].condicion = "cond_10_0";
		e.transiciones[0].estado = 8;
		e.acciones = "acc_10";
		salida.add(e);
		return salida;
	}

	public Boolean cond_0_0() {
		return goalkeeperBlocked();
	}

	/**
	 * Runs only while state 0 is on top, that is, on the first step after entering it; afterwards
	 * state 2 or 4 sits above it.
	 */
	public void acc_0() {
		pila.add(tabla.get(2));
	}

	public Boolean cond_1_0() {
		if (goalkeeperBlocked()) {
			return false;
		}
		return true;
	}

	public void acc_1() {
		pila.add(tabla.get(3));
	}

	public Boolean cond_2_0() {
		return getMasCercanoAPelota(timestamp);
	}

	public void acc_2() {
		bloquear("delantero");
		abstract_robot.setDisplayString("Blocker: Block forward");
	}

	public Boolean cond_3_0() {
		// True when the robot is at CAMPO·x ≤ -1.145 with |y| ≤ 0.5, and the ball's absolute x
		// (position x plus relative x) is in our half, CAMPO·x ≤ 0. It is tested before cond_3_1,
		// so it wins when both hold.
		if ((((((CAMPO * (abstract_robot.getPosition(timestamp).x)) <= -1.145)
				&& ((CAMPO * (abstract_robot.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) <= 0))
				&& ((abstract_robot.getPosition(timestamp).y) <= 0.5))
				&& ((abstract_robot.getPosition(timestamp).y) >= -0.5))) 
		{
			return true;
		}
		return false;
	}

	/**
	 * True whenever the ball's absolute x is in our half; only reached after cond_3_0 has failed.
	 */
	public Boolean cond_3_1() {
		if (((CAMPO * (abstract_robot.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) <= 0)) {
			return true;
		}
		return false;
	}

	public void acc_3() {
		pila.add(tabla.get(7));
	}

	public Boolean cond_4_0() {
		if (getMasCercanoAPelota(timestamp)) {
			return false;
		}
		return true;
	}

	public void acc_4() {
		colocarseDetras("porteria_contra");
		if (abstract_robot.canKick(timestamp)) {
			abstract_robot.kick(timestamp);
		}
		abstract_robot.setDisplayString("Blocker: Lead Ball To Goal");
	}

	public Boolean cond_5_0() {
		// True when the robot is inside the box CAMPO·x ≤ -1.145, |y| ≤ 0.5, while the ball's
		// absolute position is outside it, either past -1.145 in x or beyond ±0.5 in y.
		if (((((((CAMPO * (abstract_robot.getPosition(timestamp).x)) <= -1.145)
				&& ((abstract_robot.getPosition(timestamp).y) <= 0.5)) && ((abstract_robot
				.getPosition(timestamp).y) >= -0.5)) && ((CAMPO * (abstract_robot
				.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) > -1.145)) || ((((((CAMPO * (abstract_robot
				.getPosition(timestamp).x)) <= -1.145) && ((abstract_robot.getPosition(timestamp).y) <= 0.5)) && ((abstract_robot
				.getPosition(timestamp).y) >= -0.5)) && ((abstract_robot.getPosition(
				timestamp).y + abstract_robot.getBall(timestamp).y) > 0.5))) || ((((((CAMPO * (abstract_robot
				.getPosition(timestamp).x)) <= -1.145) && ((abstract_robot.getPosition(timestamp).y) <= 0.5)) && ((abstract_robot
				.getPosition(timestamp).y) >= -0.5)) && ((abstract_robot.getPosition(
				timestamp).y + abstract_robot.getBall(timestamp).y) < -0.5)))))
		 {
			return true;
		}
		return false;
	}

	public void acc_5() {
		// Ball and goal are robot-relative, so their sum points the same way as the midpoint
		// between them, and the robot heads for that midpoint.
		Vec2 dest = new Vec2(abstract_robot.getOurGoal(-1L));
		dest.add(abstract_robot.getBall(-1L));
		abstract_robot.setSteerHeading(-1L, dest.t);
		abstract_robot.setSpeed(-1L, 1.0d);
		abstract_robot.setDisplayString("Goalkeeper: Cover Goal");
	}

	public Boolean cond_6_0() {
		// && binds tighter than ||, so this reads: the ball is in the opponents' half, and either
		// the robot is past CAMPO·x = -1.145, or it is above y 0.5, or it is below y -0.5. It is
		// tested before cond_6_1.
		if (((((CAMPO * (abstract_robot.getPosition(timestamp).x)) > -1.145) && ((CAMPO * (abstract_robot
				.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) > 0)) || ((CAMPO * (abstract_robot
				.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) > 0) && (abstract_robot
				.getPosition(timestamp).y) > 0.5)
				|| ((CAMPO * (abstract_robot
						.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) > 0)
				&& (abstract_robot.getPosition(timestamp).y) < -0.5) {
			return true;
		}
		return false;
	}

	public Boolean cond_6_1() {
		// True when the ball's absolute position is inside the box CAMPO·x ≤ -1.145, |y| ≤ 0.5.
		if (((((CAMPO * (abstract_robot.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) <= -1.145)
				&& ((abstract_robot.getPosition(timestamp).y + abstract_robot.getBall(timestamp).y) <= 0.5)) && ((abstract_robot
				.getPosition(timestamp).y + abstract_robot.getBall(timestamp).y) >= -0.5))) {
			return true;
		}
		return false;
	}

	public void acc_6() {
		pila.add(tabla.get(8));
	}

	public Boolean cond_7_0() {
		// ourGoal is robot-relative, so -CAMPO·x is how far the goal still lies toward our own
		// end. At 0.01 or less the robot moves to state 9 to wait, and cond_9_0 is the exact
		// complement. Example with CAMPO 1: goal x -0.17 gives 0.17, so the robot keeps walking.
		if (((-CAMPO * abstract_robot.getOurGoal(timestamp).x) <= 0.01)) {
			return true;
		}
		return false;
	}

	public void acc_7() {
		abstract_robot.setSteerHeading(-1L, abstract_robot.getOurGoal(-1L).t);
		abstract_robot.setSpeed(-1L, 1.0d);
		abstract_robot.setDisplayString("Walk Towards Goal");
	}

	public Boolean cond_8_0() {
		// States 8 and 10 alternate on canKick: approach the ball until it can be kicked, then
		// kick until it no longer can.
		return abstract_robot.canKick(timestamp);
	}

	public void acc_8() {
		abstract_robot.setSteerHeading(-1L, abstract_robot.getBall(-1L).t);
		abstract_robot.setSpeed(-1L, 1.0d);
		abstract_robot.setDisplayString("Walk Towards Ball");
	}

	public Boolean cond_9_0() {
		if (((-CAMPO * abstract_robot.getOurGoal(timestamp).x) > 0.01)) {
			return true;
		}
		return false;
	}

	public void acc_9() {
		abstract_robot.setSpeed(timestamp, 0.0);
		abstract_robot.setDisplayString("Wait");
	}

	public Boolean cond_10_0() {
		if (abstract_robot.canKick(timestamp)) {
			return false;
		}
		return true;
	}

	public void acc_10() {
		if (abstract_robot.canKick(timestamp)) {
			abstract_robot.kick(timestamp);
		}
		abstract_robot.setDisplayString("Kick");
	}

	@Override
	public int takeStep() {
		Estado e;

		resortMates = true;
		resortOpponents = true;

		// The flags are set first, so any getSorted call below rebuilds from this step's sensors.
		timestamp = abstract_robot.getTime();

		difGoles+=abstract_robot.getJustScored(timestamp);

		try {
			// Only the top state's action runs. If the action fails, the error is printed and the
			// step still goes on to the transitions.
			getClass().getMethod(pila.lastElement().acciones, new Class[] {}).invoke(this, new Object[] {});
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (SecurityException ex) {
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		} catch (InvocationTargetException ex) {
			ex.printStackTrace();
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
		}

		// Any reflection failure is printed and ends this step's scan, leaving pila as it stood at
		// that point.
		try {
			// Outermost states are scanned first, so a firing outer state drops its nested states
			// before they are tested. After a transition fires, pila has posPila + 1 entries and
			// the loop ends. So at most one transition fires per step, and the new state's action
			// runs on the next step. Each condition must return a non-null Boolean for the cast
			// and test.
			for (int posPila = 0; posPila < pila.size(); posPila++) {
				e = pila.get(posPila);
				if (e.transiciones != null) {
					for (int j = 0; j < e.transiciones.length; j++) {
						if ((Boolean) getClass().getMethod(e.transiciones[j].condicion, new Class[] {}).invoke(this,
								new Object[] {})) {
							// Removes the state that fired and everything pushed above it, then
							// pushes the target. Only the first transition of a state that fires
							// is taken.
							for (int k = pila.size() - 1; k >= posPila; k--) {
								pila.remove(k);
							}
							pila.add(tabla.get(e.transiciones[j].estado));
							break;
						}
					}
				}
			}
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (SecurityException ex) {
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		} catch (InvocationTargetException ex) {
			ex.printStackTrace();
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
		}

		return 0;
	}

}
