/*
 * Drives one robot of a role-based soccer team: the constructor picks a starting role, configure
 * caches the field side, and every takeStep re-reads the world through worldAPI and then runs the
 * block for the current estado. Those blocks are plain consecutive ifs, so when a block changes
 * estado, any block further down for the new state also runs in that same step. Only defiende,
 * ataca2 and centrocampista_pivote are ever reassigned, and they switch among themselves by
 * position. The helpers drive_ball and avoidCollision issue their movement through setBehindBall.
 */
package t101120;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Comportamiento de los jugadores distribuidos por roles
 * 
 */
public class Comportamiento extends Role {

	enum Estado {
		/**
		 * Atacante
		 */
		ataca, 
		/**
		 * Defensa lateral
		 */
		defiende, 
		/**
		 * Defensa central
		 */
		defiendeCentral,
		/**
		 * Centrocampista ayuda defensa
		 */
		centrocampista_fijo, 
		/**
		 * Centrocampista ayudo ataque
		 */
		centrocampista_pivote,
		/**
		 * Atacante para en centro del campo
		 */
		ataca2
	}

	/**
	 * Vector (0,0)
	 */
	private static final Vec2 ME = new Vec2(0, 0);

	/**
	 * Stays null if the constructor gets a value outside 1–6; takeStep then matches no block and
	 * only refreshes the world data.
	 */
	private Estado estado; // Estado actual del robot

	private Vec2 _rivalMasCercano; // Vec2 con el rival más cercano
	private Vec2 _compiMasCercano; // Vec2 con el compañero más cercano

	private Vec2 ball; // Vec2 con la pelota
	private Vec2 pos; // Vec2 con la posición actual

	private Vec2[] teammates; // Array con mis compañeros
	private Vec2[] opponents; // Array con mis rivales en el campo

	private Vec2 move; // Vec2 con el movimiento

	/**
	 * Refreshed each step and used as the distance unit for the thresholds in drive_ball and
	 * avoidCollision.
	 */
	private double ROBOT_RADIUS;
	
	/**
	 * Tested only against 1 and -1; multiplying an x by it gives a side-normalised coordinate, so
	 * the role blocks use one set of thresholds for either side.
	 */
	private int fieldSide;
	/**
	 * Per-step scratch values that each role block recomputes before reading them.
	 */
	double ball_pos_x, ball_pos_y, pos_x, pos_y, pos_rival_x, pos_rival_y;
	private long curr_time, mynum;
	private double rotation;
	private Vec2 ourgoal, theirgoal, closest_team, closest_opp, closest_to_ball;
	private boolean kickit;
	private static int SIDE;

	private static final boolean DEBUG = false;

	/**
	 * Constructora del comportamiento del robot
	 * 
	 * @param pos
	 *            Rol asignado al robot
	 */
	public Comportamiento(int pos) {
		// Mapping: 1 ataca, 2 defiende, 3 centrocampista_fijo, 4 defiendeCentral, 5 ataca2, 6
		// centrocampista_pivote.
		if (pos == 1)
			estado = Estado.ataca;
		else if (pos == 2)
			estado = Estado.defiende;
		else if (pos == 3)
			estado = Estado.centrocampista_fijo;
		else if (pos == 4)
			estado = Estado.defiendeCentral;
		else if (pos == 5)
			estado = Estado.ataca2;
		else if (pos == 6)
			estado = Estado.centrocampista_pivote;
	}
	
	/**
	 * Configuramos el comportamiento del robot
	 */
	public int configure() 
	{
		// Only set here, so configure must run before takeStep; with fieldSide at 0, every
		// normalised coordinate below would collapse to 0.
		fieldSide = worldAPI.getFieldSide();
		ball = new Vec2();
		pos = new Vec2();
		move = new Vec2(0, 0);
		return 0;
	}
	
	/**
	 * Vacio
	 */
	public void gameOver() {
	}
	
	/**
	 * Realizamos un paso en el comportamiento
	 */
	public int takeStep() 
	{
		// Re-read at the start of every step, before any role block, so the blocks and helpers all
		// see the same data.
		teammates = worldAPI.getTeammates();
		opponents = worldAPI.getOpponents();
		ball = worldAPI.getBall();
		pos = worldAPI.getPosition();
		ROBOT_RADIUS = worldAPI.getPlayerRadius();
		/**
		 * Atacante que sale desde el centro del campo
		 */
		if (estado == Estado.ataca2) {
			worldAPI.setDisplayString("Julio Salinas");
			/** ADQUIERE LA POSICIÓN NECESARIA */
			double pContraria = worldAPI.getOpponentsGoal().t;
			// Active only while normalised x is at least 0.5; further back the robot becomes the
			// pivot.
			if (fieldSide * pos.x >= 0.5) {
				if (ball.x > 0.4) {
					if ((fieldSide * pos.x) < (fieldSide * pos.x + ball.x)) {
						worldAPI.setSteerHeading(ball.t);
					}

					if (worldAPI.closestToBall()) {
						worldAPI.setSteerHeading(worldAPI.getGoalkeeper().t);
						drive_ball();
					}

					// && binds tighter than ||, so this kicks when aligned and able to kick, or
					// whenever the robot's own bearing lies within 0.52 rad of the goal's bearing,
					// e.g. goal bearing 1.0 and pos.t 1.3.
					if ((worldAPI.alignedToBallandGoal() && worldAPI.canKick())
							|| pos.t < pContraria + .52
							&& pos.t > pContraria - .52) {
						worldAPI.kick();
					} else {
						worldAPI.avoidCollisions();
						worldAPI.setSteerHeading(ball.t);
						worldAPI.setBehindBall(ball);
						worldAPI.setSpeed(1.6);
					}
				} else {
					worldAPI.setSteerHeading(ball.t);
					worldAPI.setBehindBall(ball);
				}
			} else {
				// The pivot block comes later in takeStep, so it already runs in this step.
				estado = Estado.centrocampista_pivote;
			}
		}

		/**
		 * Delantero Becks
		 */
		if (estado == Estado.ataca) {
			/** ADQUIERE LA POSICIÓN NECESARIA */
			worldAPI.setDisplayString("Becks");
			double pContraria = worldAPI.getOpponentsGoal().t;

			// Forward half: chase and shoot; other half: head for and block the goalkeeper.
			if ((fieldSide * pos.x) > 0) {
				if (fieldSide * ball.x > 0) {
					worldAPI.setBehindBall(worldAPI.getBall());

					if (fieldSide * pos.x < fieldSide * pos.x + ball.x) {
						worldAPI.setSteerHeading(ball.t);
					}

					if (ball.x + fieldSide * pos.x < 0.0
							&& worldAPI.closestToBall()) {
						worldAPI.setBehindBall(ball);
						if (pos.t < pContraria + .52 && pos.t > pContraria - .52) {
							worldAPI.kick();
						}
					}
					// A kick wins over everything else; otherwise the closest robot dribbles, and
					// the rest move behind the ball at speed 1.6.
					if (worldAPI.alignedToBallandGoal()&& worldAPI.canKick()) {
						worldAPI.kick();
					} else if (worldAPI.closestToBall()) {
						worldAPI.setSteerHeading(worldAPI.getGoalkeeper().t);
						drive_ball();
					} else {
						worldAPI.avoidCollisions();
						worldAPI.setSteerHeading(ball.t);
						worldAPI.setBehindBall(ball);
						worldAPI.setSpeed(1.6);
					}
				} else {
					worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);

					if (ball.x + fieldSide * pos.x < 0.0
							&& worldAPI.closestToBall()) {
						worldAPI.setBehindBall(ball);
					}
					if (worldAPI.blocked() || worldAPI.teammateBlocking()) {
						avoidCollision();
					} else {
						if ((worldAPI.closestToBall() || worldAPI.canKick())
								&& pos.t < pContraria + .52
								&& pos.t > pContraria - .52) {
							worldAPI.kick();
						}
					}
				}
			} else {
				worldAPI.setSteerHeading(worldAPI.getGoalkeeper().t);

				if (worldAPI.blocked() || worldAPI.teammateBlocking()) {
					avoidCollision();
				}
				// Bloqueamos al portero
				worldAPI.blockGoalKeeper();
			}

		}

		/**
		 * Defensa Perea
		 */
		if (estado == Estado.defiende) {
			worldAPI.setDisplayString("Perea");
			// The ball offset is added to the robot's own position to get a field position, then
			// normalised by fieldSide.
			ball_pos_x = fieldSide * (ball.x + pos.x);
			ball_pos_y = fieldSide * (ball.y + pos.y);

			pos_x = fieldSide * pos.x;
			pos_y = fieldSide * pos.y;

			double pContraria = worldAPI.getOpponentsGoal().t;

			// In normalised terms both tests mean pos_x > -0.5; the defender hands over to the
			// pivot role, whose block runs later in this same step after the rest of this block.
			if (fieldSide == 1 && pos.x > -0.5) {
				estado = Estado.centrocampista_pivote;
			} else if (fieldSide == -1 && pos.x < 0.5) {
				estado = Estado.centrocampista_pivote;
			}

			// Because && binds tighter than ||, this holds for pos_x > -0.2, or for pos_x between
			// -0.8 and -0.4 with |pos_y| above 0.5. In either case the robot steers back toward
			// its own goal.
			if (pos_x > -0.2 || pos_x > -0.8 && pos_x < -0.4
					&& (pos_y > 0.5 || pos_y < -0.5)) {
				worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
				worldAPI.setSpeed(1.0);
			} else if (pos.t < pContraria + .52 && pos.t > pContraria - .52) {
				worldAPI.kick();
			} else if (pos_x < -1.2) {
				worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
				worldAPI.setSpeed(1.0);
			} else if (ball_pos_x < 0) {
				if (worldAPI.closestToBall()) {
					worldAPI.setBehindBall(ball);
				} else {
					if (pos.t < pContraria + .63 || pos.t > pContraria - .63) {
						worldAPI.kick();
					}

					Vec2 pos_rival = worldAPI.getClosestOpponent();
					pos_rival_x = fieldSide * pos_rival.x;
					pos_rival_y = fieldSide * pos_rival.y;

					if (ball.x < fieldSide * .3 || ball.x < fieldSide * -.3
							|| ball.y < .3 || ball.y < -.3) {
						worldAPI.setBehindBall(ball);
					} else if ((pos_rival_x < -.8 || pos_rival_x < .8)
							&& (pos_rival_y <= .2 || pos_rival_y >= -.2)) {
						worldAPI.blockForward();
					}

				}
			}

			// Near a sideline the heading is forced inward. 3π/2 is used above 0.75 and π/2 below
			// -0.75.
			if (pos.y > 0.75) {
				worldAPI.setSteerHeading(3 * Math.PI / 2);
				worldAPI.setSpeed(1.0);
			} else if (pos.y < -0.75) {
				worldAPI.setSteerHeading(Math.PI / 2);
				worldAPI.setSpeed(1.0);
			}

			// Checked last in the block, after all steering calls of this step.
			if (worldAPI.blocked() || worldAPI.teammateBlocking()) {
				avoidCollision();
			}
		}

		/**
		 * Defensa central K.O. 20
		 */
		if (estado == Estado.defiendeCentral) {
			// Same layout as the side defender, but it never changes state, and it first sends the
			// robot home when the goalkeeper is blocked.
			worldAPI.setDisplayString("K.O. 20");
			ball_pos_x = fieldSide * (ball.x + pos.x);
			ball_pos_y = fieldSide * (ball.y + pos.y);

			pos_x = fieldSide * pos.x;
			pos_y = fieldSide * pos.y;

			double pContraria = worldAPI.getOpponentsGoal().t;
			double pNuestra = worldAPI.getOurGoal().t;

			// Si el portero está bloqueado, volvemos a nuestra portería
			if (worldAPI.goalkeeperBlocked()) {
				worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
				worldAPI.setSpeed(1.0);
			}

			if (pos_x > -0.2 || pos_x > -0.8 && pos_x < -0.4
					&& (pos_y > 0.5 || pos_y < -0.5)) {
				worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
				worldAPI.setSpeed(1.0);
			} else if (pos_x < -1.2) {
				worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
				worldAPI.setSpeed(1.0);
			} else if (ball_pos_x < 0.0) {
				if (worldAPI.closestToBall()) {
					worldAPI.setBehindBall(ball);
					// A clearing kick fires only when the robot's bearing is more than 1.2 rad
					// from its own goal's bearing, e.g. goal at 3.0 and pos.t 1.5 gives 1.5 and
					// kicks.
					if (pos.t > pNuestra + 1.2 || pos.t < pNuestra - 1.2) {
						worldAPI.kick();
					}
				} else {
					// Wider window than the ±0.52 used by the other roles.
					if (pos.t < pContraria + .8 && pos.t > pContraria - .8) {
						worldAPI.kick();
					}

					Vec2 pos_rival = worldAPI.getClosestOpponent();
					pos_rival_x = fieldSide * pos_rival.x;
					pos_rival_y = fieldSide * pos_rival.y;

					if (ball.x < fieldSide * .3 || ball.x < fieldSide * -.3
							|| ball.y < .3 || ball.y < -.3) {
						worldAPI.setBehindBall(ball);
					} else if ((pos_rival_x < -.8 || pos_rival_x < .8)
							&& (pos_rival_y <= .2 || pos_rival_y >= -.2)) {
						worldAPI.blockForward();
					}
				}
			}

			if (pos.y > 0.75) {
				worldAPI.setSteerHeading(3 * Math.PI / 2);
				worldAPI.setSpeed(1.0);
			} else if (pos.y < -0.75) {
				worldAPI.setSteerHeading(Math.PI / 2);
				worldAPI.setSpeed(1.0);
			}

			if (worldAPI.blocked() || worldAPI.teammateBlocking()) {
				avoidCollision();
			}
		}

		/**
		 * Centrocampista Hetfield
		 */
		if (estado == Estado.centrocampista_fijo) {
			// Fixed midfielder; its state never changes.
			worldAPI.setDisplayString("Hetfield");
			// Queremos obtener la posición
			ball_pos_x = fieldSide * (ball.x + pos.x);
			ball_pos_y = fieldSide * (ball.y + pos.y);

			pos_x = fieldSide * pos.x;
			pos_y = fieldSide * pos.y;

			// Nos aseguramos del campo
			if (pos_x < -1.0) {
				// Below normalised x -1.0 it turns forward, above 0.4 it turns back, keeping it
				// between the two.
				worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
			} else if (pos_x > 0.4) {
				worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
			}
			if (worldAPI.closestToBall()) {
				drive_ball();
			} else {
				worldAPI.setBehindBall(ball);
				avoidCollision();
			}

			// Si podemos disparar, chutamos
			if (worldAPI.getPosition().t <= Math.PI
					&& (worldAPI.canKick() && worldAPI.alignedToBallandGoal())) {
				worldAPI.kick();
			}

			if (pos.y > 0.75) {
				worldAPI.setSteerHeading(3 * Math.PI / 2);
			} else if (pos.y < -0.75) {
				worldAPI.setSteerHeading(Math.PI / 2);
			}

			// Evitando colisiones
			if (worldAPI.isBlocking(pos) || worldAPI.teammateBlocking()) {
				avoidCollision();
			}
		}

		/**
		 * Centrocampista Prosinecki
		 */
		if (estado == Estado.centrocampista_pivote) {
			worldAPI.setDisplayString("Prosinecki");
			ball_pos_x = fieldSide * (ball.x + pos.x);
			ball_pos_y = fieldSide * (ball.y + pos.y);

			// Only the ball offset is normalised here, without the own position that ball_pos_x
			// adds.
			double ball_x = fieldSide * ball.x;

			pos_x = fieldSide * pos.x;
			pos_y = fieldSide * pos.y;

			// A ball_x of exactly 0 matches neither branch, so no movement is set from the ball.
			if (ball_x < 0) {
				// Behind ball
				worldAPI.setBehindBall(ball);
				worldAPI.setSpeed(1.0);

				if (worldAPI.closestToBall() && worldAPI.canKick()
						&& worldAPI.alignedToBallandGoal()) {
					worldAPI.kick();
				}
			} else if (ball_x > 0) {
				worldAPI.blockClosest();
			}

			if (pos.y > 0.75) {
				worldAPI.setSteerHeading(3 * Math.PI / 2);
			} else if (pos.y < -0.75) {
				worldAPI.setSteerHeading(Math.PI / 2);
			}

			if (worldAPI.blocked() || worldAPI.teammateBlocking()) {
				avoidCollision();
			}
			
			// Chequeamos la posición para cambiar el estado de pivote a otro
			if (fieldSide == -1)
			{
				// For either side this means pos_x < -0.6 becomes defiende and pos_x > 0.6 becomes
				// ataca2. Those roles return to the pivot only past -0.5 and 0.5, so the gap keeps
				// the state from flipping every step.
				if (pos.x > 0.6)
					estado = Estado.defiende;
				if (pos.x < -0.6)
					estado = Estado.ataca2;
				
			} else {
				if (pos.x < -0.6)
					estado = Estado.defiende;
				if (pos.x > 0.6)
					estado = Estado.ataca2;
			}
		}
		return 0;
	}


	/**
	 * Controla la pelota en la dirección de la portería contraria
	 */
	private void drive_ball() {
		Vec2 movimiento = new Vec2(0, 0);
		Vec2 pos = worldAPI.getPosition();
		// Callers in the attacking roles set the heading to the goalkeeper just before calling
		// this method, so that is the heading compared here.
		double rotacion = worldAPI.getSteerHeading();
		Vec2 ball = worldAPI.getBall();
		// Takes control only when raw x is negative and the ball is within 4 robot radii. It then
		// passes a unit vector on the goal bearing to setBehindBall. The kick needs the heading
		// within π/8 of the goal bearing and the goal within 30 radii.
		if ((pos.x < 0.0) && (ball.r < 4.0 * this.ROBOT_RADIUS)) {
			movimiento.sett(worldAPI.getOpponentsGoal().t);
			movimiento.setr(1.0);
			worldAPI.setBehindBall(movimiento);
			if (Math.abs(rotacion - worldAPI.getOpponentsGoal().t) < (.125 * Math.PI)
					&& (worldAPI.getOpponentsGoal().r < 30.0 * this.ROBOT_RADIUS))
				worldAPI.kick();
		} else {
			worldAPI.setBehindBall(ball);
			avoidCollision();
		}
	}

	/**
	 * Para evitar las colisiones nos movemos en dirección contraria al
	 * compañero más cercano si está cerca o, si no, al oponente más cercano
	 */
	private void avoidCollision() {
		// A teammate within 10 radii takes priority over an opponent. The negated x and y point
		// away from it, and setr(1.0) scales that to unit length. If nobody is that close, nothing
		// is issued.
		Vec2 movimiento = new Vec2(0, 0);
		Vec2 CompañeroMasCercano = worldAPI.getClosestMate();
		Vec2 OponenteMasCercano = worldAPI.getClosestOpponent();
		if (CompañeroMasCercano.r < (10 * ROBOT_RADIUS)) {
			movimiento.setx(-CompañeroMasCercano.x);
			movimiento.sety(-CompañeroMasCercano.y);
			movimiento.setr(1.0);
			worldAPI.setBehindBall(movimiento);
		} else if (OponenteMasCercano.r < (10 * ROBOT_RADIUS)) {
			movimiento.setx(-OponenteMasCercano.x);
			movimiento.sety(-OponenteMasCercano.y);
			movimiento.setr(1.0);
			worldAPI.setBehindBall(movimiento);
		}
	}

}
