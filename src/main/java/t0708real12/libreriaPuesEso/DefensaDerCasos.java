/*
 * Drives a case-based right defender that picks one of four states on each simulation step.
 * TakeStep builds one Utilidades object, and decidirEstado drains teammate messages and checks the
 * ball to choose a state. Only when that state changes does actualizarPosiciones swap in another
 * case table (its own, DefensaDerecho2's or PorteroCasos') along with new speed and
 * _numeroCasosProximos settings. actuar then either steers toward the target calcularPosicion
 * derives from the current table or hands over to the chase routine, and broadcasts
 * MensajeCerrarConDos when far from its target or chasing. The message channel is the state kept
 * between steps.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.communication.Message;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Clase para hacer que un robot sea un defensa derecho basado en casos.
 */
public class DefensaDerCasos extends JugadorBasadoCasos {

	/**
	 * Receive channel taken from the robot on the first TakeStep and kept for later steps;
	 * decidirEstado reads it directly, so it must not be called while this is still null.
	 */
	private Enumeration<Message> _mensajes;
	/**
	 * State codes set through inicializaEstado and cambiarEstado and read back with
	 * getEstadoActual; the constructor starts in NORMAL.
	 */
	public static final int NORMAL = 0;
	public static final int PERSIGUIENDO = 1;
	public static final int ALTERADO = 2;
	public static final int PORTERO = 3;

	/**
	 * Constructora con el equipo en el que juega.
	 */
	public DefensaDerCasos(Utilidades util) {
		// Same three values that actualizarPosiciones restores when the state returns to NORMAL.
		super(0.5, 0.3, 3);
		inicializaEstado(NORMAL);
		_mensajes = null;
		setPosiciones(construirComportamientoDefensaDerCasos(util
				.soyDelEquipoEste()));
	}
	/**
	 * Construye el comportamiento del DefensaDerCasos.
	 */
	public static Vector<Posicion> construirComportamientoDefensaDerCasos(
			boolean soyDelEquipoEste) {
		// Builds a new Vector on every call, starting at capacity 0 and growing one slot per add,
		// so no two callers share a table. Its first five entries match the start of
		// DefensaDerecho2's table. Later first arguments mostly come in pairs θ and 360−θ, such as
		// 60.0 and 300.0, each pair with its own other values. Every entry gets the same team
		// flag.
		Vector<Posicion> comportamiento = new Vector<Posicion>(0, 1);
		comportamiento
				.add(new Posicion(180.0, 0.2, 8.5, 1.0, soyDelEquipoEste));

		comportamiento
				.add(new Posicion(112.5, 0.7, 0.0, 1.0, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(247.5, 0.7, 15.0, 1.0, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(180.0, 0.7, 10.5, 0.8, soyDelEquipoEste));

		comportamiento
				.add(new Posicion(180.0, 1.2, 13.5, 0.6, soyDelEquipoEste));

		comportamiento.add(new Posicion(0.0, 0.2, 9.5, 1.0, soyDelEquipoEste));

		comportamiento
				.add(new Posicion(60.0, 0.2, 12.0, 1.1, soyDelEquipoEste));
		comportamiento.add(new Posicion(300.0, 0.2, 8.5, 1.1, soyDelEquipoEste));
		comportamiento.add(new Posicion(75.0, 0.6, 18.0, 1.1, soyDelEquipoEste));
		comportamiento.add(new Posicion(285.0, 0.6, 3.0, 1.1, soyDelEquipoEste));
		comportamiento.add(new Posicion(45.0, 0.6, 16.0, 1.1, soyDelEquipoEste));
		comportamiento.add(new Posicion(315.0, 0.6, 2.5, 1.1, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(22.5, 0.6, 11.0, 1.2, soyDelEquipoEste));
		comportamiento.add(new Posicion(337.5, 0.6, 7.0, 1.2, soyDelEquipoEste));
		comportamiento.add(new Posicion(0.0, 0.6, 8.5, 1.2, soyDelEquipoEste));

		comportamiento
				.add(new Posicion(52.5, 0.9, 19.0, 1.2, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(307.5, 0.9, 0.0, 1.2, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(37.5, 0.9, 14.0, 1.124, soyDelEquipoEste));
		comportamiento.add(new Posicion(322.5, 0.9, -4.0, 1.2, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(22.5, 0.9, 12.0, 1.228, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(337.5, 0.9, -2.0, 1.2, soyDelEquipoEste));
		comportamiento.add(new Posicion(7.5, 0.9, 8.0, 1.2, soyDelEquipoEste));
		comportamiento.add(new Posicion(352.5, 0.9, 3.0, 1.2, soyDelEquipoEste));

		comportamiento
				.add(new Posicion(37.5, 1.1, 11.0, 1.346, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(322.5, 1.1, -3.5, 1.25, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(22.5, 1.1, 10.0, 1.32, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(337.5, 1.1, -2.0, 1.25, soyDelEquipoEste));
		comportamiento.add(new Posicion(7.5, 1.1, 8.0, 1.25, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(352.5, 1.1, -2.0, 1.299, soyDelEquipoEste));

		comportamiento
				.add(new Posicion(22.5, 1.3, 12.0, 1.375, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(337.5, 1.3, -5.0, 1.228, soyDelEquipoEste));
		comportamiento.add(new Posicion(7.5, 1.3, 12.0, 1.375, soyDelEquipoEste));
		comportamiento.add(new Posicion(352.5, 1.3, -5.0, 1.228, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(22.5, 1.5, 20.0, 1.375, soyDelEquipoEste));
		comportamiento
				.add(new Posicion(337.5, 1.5, -5.0, 1.228, soyDelEquipoEste));

		return comportamiento;
	}

	/****************************************************************************/
	/**************************** Inicio TakeStep *******************************/
	/****************************************************************************/

	@Override
	public int TakeStep(SocSmall abstract_robot) {
		// Fetched once, on the first step, and reused on every later step.
		if (_mensajes == null) {
			_mensajes = abstract_robot.getReceiveChannel();
		}
		// This one object is shared by the decision, the table update and the action within the
		// step.
		Utilidades util = new Utilidades(abstract_robot);
		int estadoActual = decidirEstado(util);
		// Table and tuning are rebuilt only when cambiarEstado reports a change, so staying in one
		// state keeps the current table.
		boolean cambio = cambiarEstado(estadoActual);
		if (cambio) {
			actualizarPosiciones(util);
		}
		actuar(util);
		// Always returns 0.
		return 0;
	}

	/****************************************************************************/
	/************************* Fin Take_Step ************************************/
	/****************************************************************************/

	public int decidirEstado(Utilidades util) {
		// Every message that arrived since the last step is read and counted: one from another
		// player gives ALTERADO, two or more give PORTERO.
		int nMensajes = 0;
		while (_mensajes.hasMoreElements()) {
			Message m = _mensajes.nextElement();
			System.out.println(m.toString() + "<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
			// Messages of other types, and this robot's own broadcasts carrying its own ID, are
			// consumed without being counted.
			if (m instanceof MensajeCerrarConDos) {
				if (((MensajeCerrarConDos) m).getID() != util.miIdentificador()) {
					System.out.println("Caso Der 4");
					nMensajes++;
				}
			}
		}
		if (nMensajes == 1) {
			return ALTERADO;
		} else if (nMensajes > 1) {
			return PORTERO;
		}
		// With no counted messages, a chase already under way goes on while ball.x is positive for
		// an east-team player or negative for a west-team one; at exactly 0.0 neither test holds
		// and the check below decides.
		if (getEstadoActual() == PERSIGUIENDO) {
			if (util.soyDelEquipoEste() && util.ball.x > 0.0) {
				System.out.println("Caso Der 1");
				return PERSIGUIENDO;
			} else if (util.soyDelEquipoOeste() && util.ball.x < 0.0) {
				System.out.println("Caso Der 2");
				return PERSIGUIENDO;
			}
		}
		// Otherwise the player chases only if puedoIrAPorElBalon(180, 0.6) holds, and falls back
		// to NORMAL if not.
		if (util.puedoIrAPorElBalon(180, 0.6)) {
			System.out.println("Caso Der 3");
			return PERSIGUIENDO;
		} else {
			System.out.println("Caso Der 5");
			return NORMAL;
		}
	}

	/**
	 * Reloads the case table and the speed and _numeroCasosProximos settings for the new state.
	 * PERSIGUIENDO has no branch, so the previous table and values stay; actuar does not use them
	 * in that state.
	 */
	public void actualizarPosiciones(Utilidades util) {
		if (getEstadoActual() == NORMAL) {
			setPosiciones(construirComportamientoDefensaDerCasos(util
					.soyDelEquipoEste()));
			_constanteVelocidad = 0.5;
			_sumaVelocidad = 0.3;
			_numeroCasosProximos = 3;
		}
		// ALTERADO uses DefensaDerecho2's table but keeps _sumaVelocidad at 0.3, while
		// DefensaDerecho2's own constructor passes 0.6 as its second value.
		if (getEstadoActual() == ALTERADO) {
			setPosiciones(DefensaDerecho2
					.construirComportamientoDefensaDerecho2(util
							.soyDelEquipoEste()));

			_constanteVelocidad = 0.5;
			_sumaVelocidad = 0.3;
			_numeroCasosProximos = 2;
		}
		// PORTERO uses PorteroCasos' table with a larger _sumaVelocidad of 0.35.
		if (getEstadoActual() == PORTERO) {
			setPosiciones(PorteroCasos.construirComportamientoPorteroCasos(util
					.soyDelEquipoEste()));
			_constanteVelocidad = 0.5;
			_sumaVelocidad = 0.35;
			_numeroCasosProximos = 2;
		}
	}

	/**
	 * Moves the robot for the current state. NORMAL, ALTERADO and PORTERO share one
	 * steer-and-speed sequence and differ only in display text and in whether they broadcast.
	 */
	public void actuar(Utilidades util) {
		switch (getEstadoActual()) {
		case NORMAL:
			util.abstract_robot.setDisplayString("DerechoNormal");
			Vec2 posicion = calcularPosicion(util, util.me);
			// A target more than 0.2 away makes the player broadcast its ID, 1 and the current
			// time; any receiver running decidirEstado counts that message.
			if (posicion.r > 0.2) {
				util.abstract_robot.setDisplayString("DerLejos");
				util.abstract_robot.broadcast(new MensajeCerrarConDos(util
						.miIdentificador(), 1, util.curr_time));
			}
			double velocidad = calcularVelocidad(util, posicion);
			// The heading difference is brought into [-π, π] by shifting the target by 2π. For
			// example, a target of 0.1 with heading 6.2 gives -6.1, so the target becomes 6.383
			// and the difference 0.183.
			double difAng = posicion.t
					- util.abstract_robot.getSteerHeading(util.curr_time);
			if (difAng < -Math.PI) {
				posicion.sett(posicion.t + 2 * Math.PI);
			} else if (difAng > Math.PI) {
				posicion.sett(posicion.t - 2 * Math.PI);
			}
			difAng = posicion.t
					- util.abstract_robot.getSteerHeading(util.curr_time);
			// With the target more than 90° off the current heading, speed is zero and the robot
			// only turns this step.
			if (difAng > Math.PI / 2 || difAng < -Math.PI / 2) {
				velocidad = 0.0;
			}
			util.abstract_robot.setSpeed(util.curr_time, velocidad);
			util.abstract_robot.setSteerHeading(util.curr_time, posicion.t);
			break;
		case PERSIGUIENDO:
			util.abstract_robot.setDisplayString("DerechoPersiguiendo");
			// Chasing broadcasts on every step, so receivers count it for as long as the chase
			// lasts.
			util.abstract_robot.broadcast(new MensajeCerrarConDos(util
					.miIdentificador(), 1, util.curr_time));
			comportamientoPersiguiendo(util);
			break;
		case ALTERADO:
			util.abstract_robot.setDisplayString("DerechoAlterado");
			posicion = calcularPosicion(util, util.me);
			if (posicion.r > 0.2) {
				util.abstract_robot.setDisplayString("DerLejos");
				util.abstract_robot.broadcast(new MensajeCerrarConDos(util
						.miIdentificador(), 1, util.curr_time));
			}
			velocidad = calcularVelocidad(util, posicion);
			difAng = posicion.t
					- util.abstract_robot.getSteerHeading(util.curr_time);
			if (difAng < -Math.PI) {
				posicion.sett(posicion.t + 2 * Math.PI);
			} else if (difAng > Math.PI) {
				posicion.sett(posicion.t - 2 * Math.PI);
			}
			difAng = posicion.t
					- util.abstract_robot.getSteerHeading(util.curr_time);
			if (difAng > Math.PI / 2 || difAng < -Math.PI / 2) {
				velocidad = 0.0;
			}
			util.abstract_robot.setSpeed(util.curr_time, velocidad);
			util.abstract_robot.setSteerHeading(util.curr_time, posicion.t);
			break;
		case PORTERO:
			util.abstract_robot.setDisplayString("DerechoPortero");
			// PORTERO never broadcasts, even when far from its target.
			posicion = calcularPosicion(util, util.me);
			velocidad = calcularVelocidad(util, posicion);
			difAng = posicion.t
					- util.abstract_robot.getSteerHeading(util.curr_time);
			if (difAng < -Math.PI) {
				posicion.sett(posicion.t + 2 * Math.PI);
			} else if (difAng > Math.PI) {
				posicion.sett(posicion.t - 2 * Math.PI);
			}
			difAng = posicion.t
					- util.abstract_robot.getSteerHeading(util.curr_time);
			if (difAng > Math.PI / 2 || difAng < -Math.PI / 2) {
				velocidad = 0.0;
			}
			util.abstract_robot.setSpeed(util.curr_time, velocidad);
			util.abstract_robot.setSteerHeading(util.curr_time, posicion.t);
			break;
		}
	}

	public void comportamientoPersiguiendo(Utilidades util) {
		// Chase movement is left entirely to Utilidades.
		util.comportamientoMedioCentroAIKHomoG();
	}

	@Override
	public String imprimirNombre() {
		return "DefensaDerCasos";
	}
}
