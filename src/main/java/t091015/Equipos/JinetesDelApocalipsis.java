package t091015.Equipos;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import t091015.Estados.State;
import t091015.Roles.Defensa;
import t091015.Roles.Delantero;
import t091015.Roles.LateralInf;
import t091015.Roles.LateralSup;
import t091015.Roles.Portero;
import t091015.Roles.RolAbstracto;

/**
 * Equipo de los cinco jinetes. Cada jugador recibe un rol según su número: 0 Portero, 1 Defensa,
 * 2 Delantero, 3 LateralInf y 4 LateralSup. En cada paso se leen los sensores, el estado del rol
 * decide el movimiento (getMove) y si chutar (setKickit), y después el equipo orienta el robot, le da
 * la velocidad y chuta si puede.
 */
public class JinetesDelApocalipsis extends ControlSystemSS {

	// Estado publicado de cada jugador; el del portero (0) lo lee la Defensa
	private static String[] estados = new String[5];
	// -1 si nuestra portería está en el oeste (x negativa), 1 si está en el este
	private static int SIDE;
	// Posición absoluta del jugador que está dando el paso
	private static Vec2 ME;

	private final double ROBOT_RADIUS = 0.06;

	private RolAbstracto rol;
	private long curr_time;
	private int numero;

	// Sensores, relativos al robot
	private Vec2 ball;
	private Vec2 ourgoal;
	private Vec2 theirgoal;
	private Vec2[] teammates;
	private Vec2[] opponents;
	private Vec2 closest_opp;
	private double rotation;

	// Lo que piden los estados en el paso
	private Vec2 move = new Vec2(0, 0);
	private boolean kickit;

	public void Configure() {
		curr_time = abstract_robot.getTime();
		numero = abstract_robot.getPlayerNumber(curr_time);
		SIDE = (abstract_robot.getOurGoal(curr_time).x < 0) ? -1 : 1;

		switch (numero) {
		case 0:
			rol = new Portero(this);
			setEstado(0, "PorteroInicial");
			break;
		case 1:
			rol = new Defensa(this);
			break;
		case 2:
			rol = new Delantero(this);
			break;
		case 3:
			rol = new LateralInf(this);
			break;
		// Any number above 3 gets LateralSup.
		default:
			rol = new LateralSup(this);
		}
	}

	public int TakeStep() {
		// Sensores
		curr_time = abstract_robot.getTime();
		// ME is shared by all players, so it must be set before rol.TakeStep for the states to
		// read this robot's position.
		ME = abstract_robot.getPosition(curr_time);
		ball = abstract_robot.getBall(curr_time);
		ourgoal = abstract_robot.getOurGoal(curr_time);
		theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		teammates = abstract_robot.getTeammates(curr_time);
		opponents = abstract_robot.getOpponents(curr_time);
		closest_opp = closest_to(new Vec2(0, 0), opponents);
		rotation = abstract_robot.getSteerHeading(curr_time);
		// Brings the heading into (-pi, pi]; for example 3pi/2 becomes -pi/2.
		rotation = Math.atan2(Math.sin(rotation), Math.cos(rotation));

		move = new Vec2(0, 0);
		kickit = false;

		rol.TakeStep();

		// Un estado que deja el movimiento vacío orienta el robot él mismo
		if (move.r > 0)
			abstract_robot.setSteerHeading(curr_time, move.t);
		// Always set, so a state that leaves move empty stops the robot.
		abstract_robot.setSpeed(curr_time, move.r);
		if (kickit && abstract_robot.canKick(curr_time))
			abstract_robot.kick(curr_time);

		return CSSTAT_OK;
	}

	public static String getEstado(int jugador) {
		return estados[jugador];
	}

	public static void setEstado(int jugador, String estado) {
		estados[jugador] = estado;
	}

	public static int getSIDE() {
		return SIDE;
	}

	public static Vec2 getME() {
		return ME;
	}

	public Vec2 getBall() {
		return ball;
	}

	public Vec2 getOurgoal() {
		return ourgoal;
	}

	public Vec2 getTheirgoal() {
		return theirgoal;
	}

	public Vec2[] getTeammates() {
		return teammates;
	}

	public Vec2[] getOpponents() {
		return opponents;
	}

	public Vec2 getClosest_opp() {
		return closest_opp;
	}

	public Vec2 getMove() {
		return move;
	}

	public void setMove(Vec2 move) {
		this.move = move;
	}

	public void setKickit(boolean kickit) {
		this.kickit = kickit;
	}

	public double getROBOT_RADIUS() {
		return ROBOT_RADIUS;
	}

	/** Orientación actual del robot, en (-pi, pi] como los ángulos de los vectores. */
	public double getRotation() {
		return rotation;
	}

	public RolAbstracto getRol() {
		return rol;
	}

	public void cambiaDeEstado(State estado) {
		rol.setEstado(estado);
	}

	/** Si algún compañero está a menos de 0.5 de la portería rival. */
	public boolean hayDelanteroEnArea() {
		// Copied so that sub does not change the teammate's vector.
		Vec2 delantero = new Vec2(closest_to(theirgoal, teammates));
		delantero.sub(theirgoal);
		return delantero.r < 0.5;
	}

	public void debug(String mensaje) {
		System.out.println("Jinete " + numero + ": " + mensaje);
	}

	/** El objeto (no una copia) más cercano al punto. */
	public Vec2 closest_to(Vec2 point, Vec2[] objects) {
		// Stays null when the array is empty.
		Vec2 result = null;
		double dist = Double.MAX_VALUE;
		for (int i = 0; i < objects.length; i++) {
			double d = objects[i].distance(point);
			if (d < dist) {
				dist = d;
				result = objects[i];
			}
		}
		return result;
	}

	/** Si point y orient se ven casi en la misma dirección: estoy detrás de point mirando a orient. */
	public boolean behind_point(Vec2 point, Vec2 orient) {
		double diferencia = Math.atan2(Math.sin(point.t - orient.t), Math.cos(point.t - orient.t));
		// pi/10 is 18 degrees either way.
		return Math.abs(diferencia) < Math.PI / 10;
	}

	/**
	 * Mueve hacia el sitio detrás de point en la recta que viene de orient; si estoy por delante de
	 * point, primero me pongo a su lado para no empujarlo hacia atrás.
	 */
	public void get_behind(Vec2 point, Vec2 orient) {
		Vec2 atras = new Vec2(point.x - orient.x, point.y - orient.y);
		// 1.8 radii = 0.108 behind point, on the side away from orient.
		atras.setr(ROBOT_RADIUS * 1.8);
		Vec2 destino = new Vec2(point.x + atras.x, point.y + atras.y);

		// A positive product means the robot is on orient's side of point.
		if (point.x * atras.x + point.y * atras.y > 0) {
			Vec2 lado = new Vec2(-atras.y, atras.x);
			if (point.x * lado.x + point.y * lado.y > 0)
				lado.setr(-ROBOT_RADIUS * 2.5);
			else
				lado.setr(ROBOT_RADIUS * 2.5);
			destino = new Vec2(point.x + lado.x, point.y + lado.y);
		}

		move.sett(destino.t);
		move.setr(1.0);
	}

	/** Si tengo un robot casi encima, me aparto de él. */
	public void avoidcollision() {
		// Picks whichever of the nearest opponent and nearest teammate is closer; either may be
		// null.
		Vec2 cerca = closest_opp;
		Vec2 companero = closest_to(new Vec2(0, 0), teammates);
		if (cerca == null || (companero != null && companero.r < cerca.r))
			cerca = companero;
		// Within 2.2 radii (0.132) the robot runs straight away at full speed, replacing any move
		// already set.
		if (cerca != null && cerca.r < ROBOT_RADIUS * 2.2) {
			move.setx(-cerca.x);
			move.sety(-cerca.y);
			move.setr(1.0);
		}
	}
}
