/*
 * Drives a right defender from a single fixed case table, with no states or messaging. Each
 * TakeStep makes a Utilidades object and gets a target from calcularPosicion over the table and a
 * speed from calcularVelocidad. It then wraps the heading difference into [-π, π] and stops the
 * robot while the target is more than 90° off its heading. DefensaDerCasos also calls the static
 * table builder for its ALTERADO state.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

/**
 * Clase para hacer que un robot sea un defensa derecho.
 */
public class DefensaDerecho2 extends JugadorBasadoCasos {

	/**
	 * Constructora con el equipo en el que juega.
	 */
	public DefensaDerecho2(boolean soyDelEquipoEste) {
		// The table is set once here and is never replaced later.
		super(0.5,0.6,2);
		setPosiciones(construirComportamientoDefensaDerecho2(soyDelEquipoEste));
	}

	/**
	 * Construye el comportamiento del DefensaDerecho2.
	 */
	public static Vector<Posicion> construirComportamientoDefensaDerecho2(boolean soyDelEquipoEste) {
		// Returns a new Vector on each call, so DefensaDerCasos gets its own copy when it switches
		// state. Its first five entries equal those at the start of DefensaDerCasos' table. The
		// rest mostly pair first arguments θ and 360−θ, such as 75.0 and 285.0.
		Vector<Posicion> comportamiento = new Vector<Posicion>(0, 1);
		comportamiento.add(new Posicion(180.0, 0.2, 8.5, 1.0, soyDelEquipoEste));

		comportamiento.add(new Posicion(112.5, 0.7, 0.0, 1.0, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(247.5, 0.7, 15.0, 1.0, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(180.0, 0.7, 10.5, 0.8, soyDelEquipoEste));

		comportamiento
				.add(new Posicion(180.0, 1.2, 13.5, 0.6, soyDelEquipoEste));

		comportamiento.add(new Posicion(60.0, 0.2, 4.5, 1.122, soyDelEquipoEste));
		comportamiento.add(new Posicion(300.0, 0.2, -0.5, 1.11, soyDelEquipoEste));
		comportamiento.add(new Posicion(15.0, 0.2, 4.5, 1.122, soyDelEquipoEste));
		comportamiento.add(new Posicion(345.0, 0.2, -2.0, 1.122, soyDelEquipoEste));
		comportamiento.add(new Posicion(75.0, 0.6, 8.0, 1.169, soyDelEquipoEste));
		comportamiento.add(new Posicion(285.0, 0.6, -3.5, 1.122, soyDelEquipoEste));
		comportamiento.add(new Posicion(45.0, 0.6, 7.0, 1.169, soyDelEquipoEste));
		comportamiento.add(new Posicion(315.0, 0.6, -3.0, 1.122, soyDelEquipoEste));
		comportamiento.add(new Posicion(22.5, 0.6, 6.0, 1.146, soyDelEquipoEste));
		comportamiento.add(new Posicion(337.5, 0.6, -2.0, 1.11, soyDelEquipoEste));
		comportamiento.add(new Posicion(7.5, 0.6, 3.5, 1.122, soyDelEquipoEste));
		comportamiento.add(new Posicion(352.5, 0.6, 2.0, 1.11, soyDelEquipoEste));

		comportamiento.add(new Posicion(52.5, 0.9, 10.0, 1.24, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(307.5, 0.9, -6.0, 1.146, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(37.5, 0.9, 10.0, 1.24, soyDelEquipoEste));
		comportamiento.add(new Posicion(322.5, 0.9, -6.0, 1.146, soyDelEquipoEste));
		comportamiento.add(new Posicion(22.5, 0.9, 9.0, 1.2, soyDelEquipoEste));
		comportamiento.add(new Posicion(337.5, 0.9, -4.0, 1.122, soyDelEquipoEste));
		comportamiento.add(new Posicion(7.5, 0.9, 6.0, 1.118, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(352.5, 0.9, -3.0, 1.118, soyDelEquipoEste));
		comportamiento.add(new Posicion(0.0, 1.3, 3.0, 1.118, soyDelEquipoEste));

		comportamiento
				.add(new Posicion(37.5, 1.1, 11.0, 1.4, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(322.5, 1.1, -10.0, 1.228, soyDelEquipoEste));
		comportamiento.add(new Posicion(22.5, 1.1, 11.5, 1.33,soyDelEquipoEste));
		comportamiento.add(new Posicion(337.5, 1.1, -9.5, 1.21, soyDelEquipoEste));

		comportamiento.add(new Posicion(7.5, 1.1, 6.0, 1.118, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(352.5, 1.1, -3.0, 1.118, soyDelEquipoEste));
		comportamiento.add(new Posicion(0.0, 1.1, 3.0, 1.118, soyDelEquipoEste));

		comportamiento.add(new Posicion(22.5, 1.3, 11.5, 1.4, soyDelEquipoEste));
		comportamiento.add(new Posicion(337.5, 1.3, -10.0, 1.22, soyDelEquipoEste));
		comportamiento.add(new Posicion(7.5, 1.3, 6.0, 1.118, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(352.5, 1.3, -3.0, 1.118, soyDelEquipoEste));
		comportamiento.add(new Posicion(0.0, 1.3, 3.0, 1.118, soyDelEquipoEste));

		comportamiento
				.add(new Posicion(15.0, 1.37, 11.5, 1.33, soyDelEquipoEste));
		comportamiento.add(new Posicion(345.0, 1.37, -9.5, 1.25, soyDelEquipoEste));

		return comportamiento;
	}

	@Override
	public int TakeStep(SocSmall abstract_robot) {
		Utilidades util = new Utilidades(abstract_robot);
		abstract_robot.setDisplayString("DefDerecho2");
		System.out.println("DefDerecho2");
		// The check only prints a console line; it has no effect on the movement below.
		if(util.puedoIrAPorElBalon(10, 0.2)){
			System.out.println(">> Puedo <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
		}
		Vec2 posicion=calcularPosicion(util,util.me);
		double velocidad=calcularVelocidad(util,posicion);
		// Same wrap as in DefensaDerCasos.actuar. For example, a target of -3.0 with heading 3.0
		// gives -6.0, so the target becomes 3.283 and the difference 0.283.
		double difAng = posicion.t
				- abstract_robot.getSteerHeading(util.curr_time);
		if (difAng < -Math.PI) {
			posicion.sett(posicion.t + 2 * Math.PI);
		} else if (difAng > Math.PI) {
			posicion.sett(posicion.t - 2 * Math.PI);
		}
		difAng = posicion.t - abstract_robot.getSteerHeading(util.curr_time);
		// Speed drops to zero when the target lies more than π/2 to either side, so the robot
		// turns in place this step.
		if (difAng > Math.PI / 2 || difAng < -Math.PI / 2) {
			velocidad = 0.0;
		}
		abstract_robot.setSpeed(util.curr_time, velocidad);
		abstract_robot.setSteerHeading(util.curr_time, posicion.t);
		// Always returns 0.
		return 0;
	}

	@Override
	public String imprimirNombre() {
		return "DefensaDerecho2";
	}
}
