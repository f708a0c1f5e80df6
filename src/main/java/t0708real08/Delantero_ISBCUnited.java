package t0708real08;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Striker role: the striker nearest the ball goes behind it and drives it at the opponents' goal,
 * kicking once it faces the goal; the others wait in the opponents' half on their own wing.
 */
public class Delantero_ISBCUnited extends Estado {

	private Vec2 balon; // Posicion de la pelota
	private long tiempo; // Tiempo actual
	private double RADIO_ROBOT = 0.06; // Area de influencia del robot

	private Vec2 mover; // Como maximo 1 todo para avanzar
	private Vec2[] companieros; // Posicion de los otros jugadores de nuestro equipo
	private Vec2[] oponentes; // Posicion de los jugadores del equipo adversario

	@Override
	public int takeStep() {
		// Everything is rebuilt every step: one instance is shared by every robot given this role.
		mover = new Vec2(0, 0);
		boolean chutar = false;

		SocSmallSim abstract_robot = (SocSmallSim) robot.getAbstractRobot();
		tiempo = abstract_robot.getTime();
		balon = abstract_robot.getBall(tiempo);
		companieros = abstract_robot.getTeammates(tiempo);
		oponentes = abstract_robot.getOpponents(tiempo);
		Vec2 su_porteria = abstract_robot.getOpponentsGoal(tiempo);
		Vec2 yo = abstract_robot.getPosition(tiempo);

		// A teammate exactly as close as me still leaves me as the chaser.
		if (soy_el_mas_cercano(balon, companieros)) {
			// Detras del balon y mirando a la porteria: conducimos hacia ella
			if (behind_point(balon, su_porteria) && balon.r < RADIO_ROBOT * 4) {
				mover.sett(su_porteria.t);
				mover.setr(1);
				// Compares the current steering heading, not the one requested this step, with the
				// goal heading.
				double giro = abstract_robot.getSteerHeading(tiempo);
				double error = Math.abs(Math.atan2(Math.sin(giro - su_porteria.t),
						Math.cos(giro - su_porteria.t)));
				// Within 22.5 degrees of the goal and 1.2 m from it
				chutar = error < Math.PI / 8 && su_porteria.r < RADIO_ROBOT * 20;
			} else
				get_behind(balon, su_porteria);
		} else {
			// Esperamos en su campo, en nuestra banda, a 0.6 de su porteria en x
			double su_x = su_porteria.x + yo.x;
			Vec2 espera = new Vec2(su_x - Math.signum(su_x) * 0.6, yo.y >= 0 ? 0.3 : -0.3);
			espera.sub(yo);
			mover.sett(espera.t);
			// Stops within 0.06 of the wait spot.
			mover.setr(espera.r < RADIO_ROBOT ? 0 : 1);
			// Runs after the wait heading is set, so it can replace it. Only the waiting branch
			// avoids collisions.
			avoidcollision();
		}

		abstract_robot.setSteerHeading(tiempo, mover.t);
		abstract_robot.setSpeed(tiempo, mover.r);
		if (chutar && abstract_robot.canKick(tiempo))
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
			if (temp.r < point.r)
				return false;
		}
		return true;
	}

	/**
	 * Returns a reference into the array, or a far-away vector when the array is empty.
	 */
	private Vec2 closest_to(Vec2 point, Vec2[] objects) {
		// With an empty array the result is (9999,0), far beyond any collision threshold.
		double dist = 9999;
		Vec2 result = new Vec2(9999, 0);
		for (int i = 0; i < objects.length; i++) {
			Vec2 temp = new Vec2(objects[i].x, objects[i].y);
			temp.sub(point);
			if (temp.r < dist) {
				result = objects[i];
				dist = temp.r;
			}
		}
		return result;
	}

	/**
	 * True when point and orient lie within 18 degrees of each other as seen from us.
	 */
	private boolean behind_point(Vec2 point, Vec2 orient) {
		// The angle difference is wrapped to [-pi, pi] before comparing with pi/10.
		double diferencia = Math.atan2(Math.sin(point.t - orient.t), Math.cos(point.t - orient.t));
		return Math.abs(diferencia) < Math.PI / 10;
	}

	/**
	 * Heads for the spot 1.8 robot radii behind point as seen from orient, going round point when
	 * it stands in the way.
	 */
	private void get_behind(Vec2 point, Vec2 orient) {
		Vec2 behind_point = new Vec2(orient.x, orient.y);
		behind_point.sub(point);
		behind_point.setr(-RADIO_ROBOT * 1.8);

		// Angle between the way to point and the way from point to the spot behind it
		double angulo = Math.atan2(Math.sin(behind_point.t - point.t), Math.cos(behind_point.t - point.t));
		if (Math.cos(angulo) > 0) {
			// The ball stands between us and the spot: go round it on the side we already are
			if (angulo > 0)
				behind_point.sett(behind_point.t + Math.PI / 2);
			else
				behind_point.sett(behind_point.t - Math.PI / 2);
		}

		mover = new Vec2(point.x, point.y);
		mover.add(behind_point);
		mover.setr(1);
	}

	private void avoidcollision() {
		Vec2 equipo_mas_cercano = closest_to(new Vec2(0, 0), companieros);
		Vec2 op_mas_cercano = closest_to(new Vec2(0, 0), oponentes);

		// Si estoy pegado a un compañero o a un adversario me alejo de él
		if (equipo_mas_cercano.r < RADIO_ROBOT * 2.4) {
			mover.setx(-equipo_mas_cercano.x);
			mover.sety(-equipo_mas_cercano.y);
			mover.setr(1);
		} else if (op_mas_cercano.r < RADIO_ROBOT * 2.4) {
			mover.setx(-op_mas_cercano.x);
			mover.sety(-op_mas_cercano.y);
			mover.setr(1);
		}
	}
}
