/*
 * Lets a Jess rule engine choose each player's move: ponclips writes the robot's sensor state into
 * Jess globals, recogeclips resets the engine, runs the rules and reads back a direction (Nx, Ny)
 * and a play code, and TakeStep then passes control to a role method chosen by player number. The
 * role methods only turn the play code and direction into heading, speed and kick commands.
 * Configure must have built the engine first, because every step uses jessEngine.
 */
package t070807;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import jess.JessException;
import jess.RU;
import jess.Rete;
import jess.Value;

public class Clipeando extends ControlSystemSS {

	private long curr_time;

	private Vec2 jugador;
	private Vec2 bola;
	private Vec2 pelotaabsoluta;
	private Vec2 mygoal;

	private Vec2 move;

	private int jugada;

	/**
	 * -1 when our goal lies at negative x, else 1; passed to the rules as lado.
	 */
	private int lado;
	private int posicion;

	/**
	 * Created and loaded in Configure; ponclips and recogeclips use it on every step.
	 */
	Rete jessEngine;
	/**
	 * Opcional - inicializa jess
	 * 
	 */
	public void Configure() {
		try {
			// crear jess
			jessEngine = new Rete();
			// cargar jugadores.clp
			jessEngine.executeCommand("(batch t070807/jugadores.clp)");
			jessEngine.executeCommand("(reset)");
		} catch (JessException je) {
			je.printStackTrace();
		}
	}

	/**
	 * Llamado en cada iteracion del ciclo. Pasa el estado a jess, recoge la
	 * jugada decidida y lleva a un comportamiento, dependiendo del numero de
	 * jugador.
	 */
	public int TakeStep() {

		// Uses curr_time from the previous step, since ponclips updates it after this test.
		if (abstract_robot.getOurGoal(curr_time).x < 0) { // Si nuestra porteria
			// esta a la izquierda
			this.lado = -1;
		} else { // Si nuestra porteria esta a la derecha
			this.lado = 1;
		}

		// Order matters: the globals must be stored before the rules run and the results are
		// fetched.
		ponclips();
		recogeclips();
		// Players 1 and 2 defend, 3 and 4 attack; any other number gets no command.
		switch (posicion) {
		case 0:
			portero();
			break;
		case 1:
			defensa();
			break;
		case 2:
			defensa();
			break;
		case 3:
			delantero();
			break;
		case 4:
			delantero();
			break;
		}
		return 0;
	}

	/**
	 * bolaabsoluto carries only the x of the ball's absolute position (position plus egocentric
	 * ball).
	 */
	public void ponclips() {
		curr_time = abstract_robot.getTime();

		jugador = abstract_robot.getPosition(curr_time);
		posicion = abstract_robot.getPlayerNumber(curr_time);
		bola = abstract_robot.getBall(curr_time);
		pelotaabsoluta = (Vec2) jugador.clone();
		pelotaabsoluta.add(bola);
		mygoal = abstract_robot.getOurGoal(curr_time);

		try {
			jessEngine.store("Yox", new Value(jugador.x, RU.FLOAT));
			jessEngine.store("Yoy", new Value(jugador.y, RU.FLOAT));
			jessEngine.store("jugador", new Value(posicion, RU.INTEGER));
			jessEngine.store("bolax", new Value(bola.x, RU.FLOAT));
			jessEngine.store("bolay", new Value(bola.y, RU.FLOAT));
			jessEngine.store("bolaabsoluto", new Value(pelotaabsoluta.x,
					RU.FLOAT));

			jessEngine.store("lado", new Value(lado, RU.INTEGER));

		} catch (JessException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * A reset before each run clears the facts left from the previous step, and the asserted
	 * inicio fact starts the rules. On a JessException the trace is printed and move and jugada
	 * keep what was set before the failure.
	 */
	public void recogeclips() {
		try {

			jessEngine.executeCommand("(reset)");
			jessEngine.executeCommand("(assert(inicio))");
			jessEngine.executeCommand("(run)");

			move = new Vec2();
			move.x = jessEngine.fetch("Nx").floatValue(null);
			move.y = jessEngine.fetch("Ny").floatValue(null);

			jugada = jessEngine.fetch("jugada").intValue(null);

		} catch (JessException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Play 1 chases along move and kicks when possible; play 2 heads for our own goal; other codes
	 * issue no command this step.
	 */
	public void portero() {
		if (jugada == 1) {

			abstract_robot.setSteerHeading(curr_time, Math.atan2(move.y, move.x));
			abstract_robot.setSpeed(curr_time, 1);

			if (abstract_robot.canKick(curr_time))
				abstract_robot.kick(curr_time);

		} else if (jugada == 2) {
			abstract_robot.setSteerHeading(curr_time, Math
					.atan2(mygoal.y, mygoal.x));
			abstract_robot.setSpeed(curr_time, 1);
		}

	}
	
	/**
	 * Plays 1 and 2 move along move, only play 1 kicking; play 3 faces move at speed 0.
	 */
	public void defensa(){
		if(jugada==1){
			abstract_robot.setSteerHeading(curr_time, Math.atan2(move.y, move.x));
			abstract_robot.setSpeed(curr_time, 1);

			if (abstract_robot.canKick(curr_time))
				abstract_robot.kick(curr_time);
		} else if (jugada == 2) {

			abstract_robot.setSteerHeading(curr_time, Math.atan2(move.y, move.x));
			abstract_robot.setSpeed(curr_time, 1);

		} else if (jugada == 3) {
			abstract_robot.setSteerHeading(curr_time, Math.atan2(move.y, move.x));
			abstract_robot.setSpeed(curr_time, 0);
		}
	}

	/**
	 * Same mapping as defensa.
	 */
	public void delantero() {
		if (jugada == 1) {
			abstract_robot.setSteerHeading(curr_time, Math.atan2(move.y, move.x));
			abstract_robot.setSpeed(curr_time, 1);

			if (abstract_robot.canKick(curr_time))
				abstract_robot.kick(curr_time);
		} else if (jugada == 2) {

			abstract_robot.setSteerHeading(curr_time, Math.atan2(move.y, move.x));
			abstract_robot.setSpeed(curr_time, 1);

		} else if (jugada == 3) {
			abstract_robot.setSteerHeading(curr_time, Math.atan2(move.y, move.x));
			abstract_robot.setSpeed(curr_time, 0);
		}
		

	}
}
