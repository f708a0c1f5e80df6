package t0708real08;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Defender role: stands between the ball and our goal, and when the ball is in our half and no
 * teammate is nearer it, goes behind the ball and clears it towards the opponents' goal.
 */
public class Defensa_EquipoMACA extends Estado {

	private Vec2 balon; // Posicion de la pelota
	private long tiempo; // Tiempo actual
	private double RADIO_ROBOT = 0.06; // Area de influencia del robot
	private double DISTANCIA_DEFENSA = 0.5; // Distancia a nuestra porteria a la que defiende

	private Vec2 mover; // Como maximo 1 todo para avanzar
	private Vec2[] companieros; // Posicion de los otros jugadores de nuestro equipo

	@Override
	public int takeStep() {
		// Everything is rebuilt every step: one instance is shared by every robot given this role.
		mover = new Vec2(0, 0);
		boolean despejar = false;

		SocSmallSim abstract_robot = (SocSmallSim) robot.getAbstractRobot();
		tiempo = abstract_robot.getTime();
		balon = abstract_robot.getBall(tiempo);
		companieros = abstract_robot.getTeammates(tiempo);
		Vec2 nuestra_porteria = abstract_robot.getOurGoal(tiempo);
		Vec2 su_porteria = abstract_robot.getOpponentsGoal(tiempo);
		Vec2 yo = abstract_robot.getPosition(tiempo);

		// La pelota esta en nuestro campo si su x absoluta tiene el signo de nuestra porteria
		boolean en_nuestro_campo = (balon.x + yo.x) * (nuestra_porteria.x + yo.x) > 0;

		if (en_nuestro_campo && soy_el_mas_cercano(balon, companieros)) {
			// Despejamos: nos ponemos detras de la pelota mirando a su porteria
			if (Math.abs(Math.atan2(Math.sin(balon.t - su_porteria.t), Math.cos(balon.t - su_porteria.t))) < Math.PI / 6
					&& balon.r < RADIO_ROBOT * 4) {
				mover.sett(balon.t);
				mover.setr(1);
				despejar = true;
			} else
				get_behind(balon, su_porteria);
		} else {
			// Nos quedamos en la linea de nuestra porteria a la pelota, a DISTANCIA_DEFENSA de la
			// porteria o a mitad de camino si la pelota esta mas cerca
			Vec2 linea = new Vec2(balon.x, balon.y);
			linea.sub(nuestra_porteria);
			// Ball 0.6 from the goal gives a spot 0.3 out; ball 1.4 away caps it at 0.5.
			linea.setr(Math.min(DISTANCIA_DEFENSA, linea.r / 2));
			Vec2 puesto = new Vec2(nuestra_porteria.x, nuestra_porteria.y);
			puesto.add(linea);
			mover.sett(puesto.t);
			// Stops within 0.03 of the spot.
			mover.setr(puesto.r < RADIO_ROBOT / 2 ? 0 : 1);
		}

		abstract_robot.setSteerHeading(tiempo, mover.t);
		abstract_robot.setSpeed(tiempo, mover.r);
		// Kicks only when clearing and only if the robot reports that it can kick.
		if (despejar && abstract_robot.canKick(tiempo))
			abstract_robot.kick(tiempo);
		return (0);
	}

	/**
	 * True when no teammate is nearer the ball than we are.
	 */
	private boolean soy_el_mas_cercano(Vec2 point, Vec2[] objects) {
		for (int i = 0; i < objects.length; i++) {
			Vec2 temp = new Vec2(objects[i].x, objects[i].y);
			temp.sub(point);
			// Compares each teammate's distance to the ball with my own distance to the ball.
			if (temp.r < point.r)
				return false;
		}
		return true;
	}

	/**
	 * Heads for the spot 1.8 robot radii behind point as seen from orient, going round point when
	 * it stands in the way.
	 */
	private void get_behind(Vec2 point, Vec2 orient) {
		Vec2 behind_point = new Vec2(orient.x, orient.y);
		behind_point.sub(point);
		// The negative length points from the ball away from the goal, 0.108 long.
		behind_point.setr(-RADIO_ROBOT * 1.8);

		double angulo = Math.atan2(Math.sin(behind_point.t - point.t), Math.cos(behind_point.t - point.t));
		// A positive cosine means the spot lies on the far side of the ball from us.
		if (Math.cos(angulo) > 0) {
			// The ball stands between us and the spot: go round it on the side we already are
			if (angulo > 0)
				behind_point.sett(behind_point.t + Math.PI / 2);
			else
				behind_point.sett(behind_point.t - Math.PI / 2);
		}

		mover = new Vec2(point.x, point.y);
		mover.add(behind_point);
		// Full speed towards the spot, whatever its distance.
		mover.setr(1);
	}
}
