package t101101;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Midfield role. Steering goes through nextmove and updateActuators, except in the blocked case
 * and in branches that hand control to worldAPI helpers.
 */
public class Medio extends Role {
	private static int goalkeeper;
	private static int center;
	private static int tackler;
	private static int dribbler;
	private static int stopper;
	private static int defender;
	/**
	 * Per-player and per-ball history buffers of 5x10 and 10 slots, allocated and zeroed in
	 * configure. takeStep never reads them.
	 */
	private static Vec2[][] gplayerlocations;
	private static int[][] gplayerpositions;
	private static Vec2 gplayerlastlocation;
	private static int gplayerlastposition;
	private static Vec2[] gballlocations;
	private static Vec2 gballlastlocation;
	/**
	 * Field side from getFieldSide. The value 1 is treated as the side whose half has x <= 0.
	 */
	private static int lado;
	private long ctime;
	private int mynumber;

	// Egocentric (e) and overall (g) locations
	private Vec2 gball;
	private Vec2 eball;
	private Vec2 gplayer;
	private Vec2 eplayer;
	private Vec2 gourgoal;
	private Vec2 eourgoal;
	private Vec2 goppgoal;
	private Vec2 eoppgoal;
	private Vec2[] gourteam;
	private Vec2[] eourteam;
	private Vec2[] goppteam;
	private Vec2[] eoppteam;
	private Vec2 eopponent;
	private Vec2 gopponent;
	private Vec2 eteammate;
	private Vec2 gteammate;
	private boolean attemptkick;

	// output
	private Vec2 nextmove;

	private int nextposition;
	
	private Vec2 posicionInicial;

	// Funcion para actualizar los sensores
	private void updateSensors() {
		// Get the time
		ctime = worldAPI.getTimeStamp();
		// Get my player number
		mynumber = worldAPI.getPlayerNumber();
		// Get my location and the location of the ball
		eplayer = new Vec2(0, 0);
		// Global coordinates come from adding the egocentric vector to gplayer, so gplayer must be
		// read before the conversions below.
		gplayer = worldAPI.getPosition();
		eball = worldAPI.getBall();
		gball = new Vec2(0, 0);
		// The copy is built from angle and radius, not x and y, so gball does not share state with
		// eball.
		gball.sett(eball.t);
		// Get the location of the ball (overall coordinates)
		gball.setr(eball.r);
		gball.add(gplayer);
		// Get the location of my goal
		eourgoal = worldAPI.getOurGoal();
		gourgoal = new Vec2(0, 0);
		gourgoal.sett(eourgoal.t);
		// Get the location of my goal (overall coordinates)
		gourgoal.setr(eourgoal.r);
		gourgoal.add(gplayer);
		// Get the location of my opponents goal
		eoppgoal = worldAPI.getOpponentsGoal();
		goppgoal = new Vec2(0, 0);
		goppgoal.sett(eoppgoal.t);
		// Get the location of my opponents goal (overall coordinates)
		goppgoal.setr(eoppgoal.r);
		goppgoal.add(gplayer);
		// Get the location of my teammates
		eourteam = worldAPI.getTeammates();
		// Get the location of my eopponents
		eoppteam = worldAPI.getOpponents();
		// Get the location of my eteammate
		eteammate = worldAPI.getClosestMate();
		// Get the location of my eopponent
		eopponent = worldAPI.getClosestOpponent();
	}

	
	// If I am near the ball, but not between it and the eteammate, move around
	// it
	private void moveBehind(Vec2 eball, Vec2 etarget) {
		// Builds a point 1.8 player radii beyond the ball, on the side away from etarget. Moving
		// there lines the ball up between player and target.
		Vec2 behindpoint = new Vec2(0, 0);
		double behind = 0, pointside = 0;

		// behindpoint is the target point
		behindpoint.sett(etarget.t);
		behindpoint.setr(etarget.r);

		// Obtain vector from ball to target (i.e. where we are kicking the
		// ball)
		behindpoint.sub(eball);

		// Now set the vector to the appropriate size to get just behind the
		// ball.
		behindpoint.setr(-worldAPI.getPlayerRadius() * 1.8);

		// Calculate a dot product to see what quadrant of the ball we are
		// behind
		behind = Math.cos(Math.abs(eball.t - behindpoint.t));
		// Calculate a cross product to see what quadrant of the ball we are
		// behind
		pointside = Math.sin(behindpoint.t - eball.t);

		// We are acceptable - we are in cos 0-90 sin 90-180 0-cos 180-270 or
		// -sin 270-360
		if (behind > 0) {
			// Fix cos 0-90 sin 90-180
			if (pointside > 0) {
				// The eplayer should obtain the position 90 degrees to the left
				// at a
				// distance of 1.8*radius of the eball
				behindpoint.sett(behindpoint.t + (Math.PI / 2));
			}
			// Fix cos 0-90 sin 270-360
			else {
				// The eplayer should obtain the position 90 degrees to the
				// right at a
				// distance of 1.8*radius of the eball
				behindpoint.sett(behindpoint.t - (Math.PI / 2));
			}
		}
		// nextmove is location of eball added to behindpoint
		nextmove.sett(eball.t);
		// nextmove is a shared field allocated in configure. This overwrites it in place, so
		// moveBehind must not run before configure.
		nextmove.setr(eball.r);
		nextmove.add(behindpoint);

		// Set speed
		nextmove.setr(1.0);

		return;
	}

	// Determine whether we are behind the ball
	private boolean behindBall(Vec2 eball, Vec2 etarget) {
		// Simply determine whether the eplayer is 18 degrees of the eball in
		// reference to the etarget
		if (Math.abs(eball.t - etarget.t) < (18 * (Math.PI / 180))) {
			return true;
		}
		return false;
	}

	// Determines whether I am the closest player to the gball
	private boolean closestToBall(Vec2 gplayer) {
		return closestTo(gplayer, gball);
	}

	// Determines whether I am the closest player to my goal
	private boolean closestToGoal(Vec2 gplayer) {
		return closestTo(gplayer, gourgoal);
	}

	// Determines whether I am the closest player to the opponents goal
	private boolean closestToOppGoal(Vec2 gplayer) {
		return closestTo(gplayer, goppgoal);
	}

	// Determines whether I am the closest player to the center of the field
	private boolean closestToCenter(Vec2 gplayer) {
		return closestTo(gplayer, new Vec2(0, 0));
	}

	// Determines whether I am the closest player to a target point
	private boolean closestTo(Vec2 gplayer, Vec2 gtarget) {
		// Ties go to this player, because only strictly closer players make the result false.
		Vec2 temp = new Vec2(gplayer.x, gplayer.y); // My location overall
		temp.sub(gtarget); // My distance to target
		double MyDist = temp.r; // gDistance to the target
		// eourteam and eoppteam are egocentric, so each one is shifted by this robot's own
		// position (this.gplayer) before measuring. Both arrays must be filled by updateSensors first.
		for (int i = 0; i < eourteam.length; i++) {
			temp = new Vec2(eourteam[i].x, eourteam[i].y); // Their location
															// relative to me
			temp.add(this.gplayer); // Their location overall
			temp.sub(gtarget); // Location of this team mate to my target
			double TheirDist = temp.r;
			if (TheirDist < MyDist) {
				return false;
			}
		}
		for (int i = 0; i < eoppteam.length; i++) {
			temp = new Vec2(eoppteam[i].x, eoppteam[i].y); // Their location
															// relative to me
			temp.add(this.gplayer); // Their location overall
			temp.sub(gtarget); // Location of this opponent to my target
			double TheirDist = temp.r;
			if (TheirDist < MyDist) {
				return false;
			}
		}

		return true;
	}

	// Determines whether the point is within our goal zone
	private boolean goalzone(Vec2 gpoint) {
		if (lado == 1) {
			// The goal zone is a narrow band: 0.01 in x around the goal line at +/-1.309674, and
			// 0.25 either side of y=0.
			if ((Math.abs(-1.309674 - gpoint.x) < 0.01)
					&& (Math.abs(gpoint.y) < 0.25)) {
				return true;
			}
		} else {
			if ((Math.abs(1.309674 - gpoint.x) < 0.01)
					&& (Math.abs(gpoint.y) < 0.25)) {
				return true;
			}
		}
		return false;
	}

	// Determines whether the point is within our half of the field
	private boolean defzone(Vec2 gpoint) {
		if (lado == 1) {
			// x = 0 counts as our half for either side, since both tests are inclusive.
			if (gpoint.x <= 0) {
				return true;
			}
		} else {
			if (gpoint.x >= 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets called before the start of a game.
	 */
	@Override
	public int configure() {
		lado = worldAPI.getFieldSide();
		// The start position is shifted 0.5 back toward our own goal line. For example, x=-0.3 on
		// side 1 becomes -0.8.
		posicionInicial = worldAPI.getPosition();
		if(lado==1){
			posicionInicial.setx(posicionInicial.x - 0.5);
		}else{
			posicionInicial.setx(posicionInicial.x + 0.5);
		}
		
		System.out.println(lado);
		
		worldAPI.setDisplayString("Medio");
		// The role counters and history arrays are static, so every Medio instance shares them.
		// Each configure call resets them for all instances.
		goalkeeper = 0;
		center = 0;
		tackler = 0;
		dribbler = 0;
		stopper = 0;
		defender = 0;

		// el tipo Vec2 significa que es un punto con dos coordenadas
		// Aquí prepara el sitio para guardar dicha información
		gballlocations = new Vec2[10];
		for (int i = 0; i < 10; i++) {
			gballlocations[i] = new Vec2(0, 0);
		}
		gplayerlocations = new Vec2[5][10];
		gplayerpositions = new int[5][10];
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 10; j++) {
				gplayerlocations[i][j] = new Vec2(0, 0);
				gplayerpositions[i][j] = -1;
			}
		}
		// lado is read a second time here. The value is unchanged from the first read at the start
		// of configure.
		lado = worldAPI.getFieldSide();

		// Create some memory to hold our next move
		nextmove = new Vec2(0, 0);
		// Need to return an int, just return 0
		return 0;
	}

	/**
	 * called when the Final gWhistle blows and the gPlay stops; This is not
	 * called at the end of each half, just at the end of the entire match.
	 */
	public void gameOver() {
	}

	// Funcion para actualizar los actuadores
	private void updateActuators() {
		// setSteerHeading and setSpeed take the angle and length of nextmove directly.
		worldAPI.setSteerHeading(nextmove.t);
		worldAPI.setSpeed(nextmove.r);
	}

	/**
	 * Main decision function that gets called for each cycle.
	 */
	public int takeStep() {
		updateSensors();
		
		System.out.println(lado);

		Vec2 bola = worldAPI.getBall();
		new Vec2(worldAPI.getOurGoal().x, bola.y);

		// Si estoy bloqueado giro 90 grados
		if (worldAPI.blocked()) {
			// When blocked, the player turns a quarter turn from its current heading and skips all
			// other logic this step.
			worldAPI.setSteerHeading(worldAPI.getSteerHeading() + Math.PI / 2);
			worldAPI.setSpeed(1.0);
			return 0;
		}

		// defzone(gball) is false when the ball is in the opponents' half.
		if (!defzone(gball)) {
			// La pelota está en el campo contrario
			if (worldAPI.closestToBall()) // me acerco a la pelota
			{
				// Si no está delate o está despalazado=> voy retrocediendo
				// mientras me pongo delante para hacer un pase
				if (behindBall(eball, eoppgoal)
						&& (eball.r < 4 * worldAPI.getPlayerRadius())) {
					nextmove.sett(eoppgoal.t);
					nextmove.setr(1.0);
					// Si el eopponent goal está mirando hacia donde me muevo y
					// cerca lanza pelota
					if ((java.lang.Math.abs(worldAPI.getSteerHeading()
							- eoppgoal.t) < 22.5 * (Math.PI / 180))
							&& (eoppgoal.r < worldAPI.getPlayerRadius() * 35)) {
						worldAPI.kick();
						// Si no, si el eteammate está mirando hacia donde me
						// muevo yo o cerca me lo lanza a mi
					} else {
						// Here the closest teammate stands in for the ball, so the player lines up
						// behind that mate toward the goal.
						moveBehind(worldAPI.getClosestMate(), eoppgoal);
						if (behindBall(worldAPI.getClosestMate(), eoppgoal)) {
							worldAPI.kick();
						}
					}
					// Without updateActuators, nextmove would be computed but never sent to the
					// robot.
					updateActuators();
				} else {
					moveBehind(eball, eoppgoal);
					// Bloqueo al jugador que me blokea a mi...
					worldAPI.blockClosest();
				}
			}
		} else if (worldAPI.closestToBall()) {
			// La pelota está en mi campo y soy el más cercano
			if (behindBall(eball, eoppgoal)
					&& (eball.r < 4 * worldAPI.getPlayerRadius())) {
				nextmove.sett(eoppgoal.t);
				nextmove.setr(1.0);
				// avoidCollisions runs before updateActuators, so the heading set afterwards takes
				// effect this step.
				worldAPI.avoidCollisions();
				if ((java.lang.Math.abs(worldAPI.getSteerHeading()
						- eoppgoal.t) < 22.5 * (Math.PI / 180))
						&& (eoppgoal.r < worldAPI.getPlayerRadius() * 35)) {
					worldAPI.kick();
				}
				updateActuators();
			} else {
				moveBehind(eball, eoppgoal);
				worldAPI.avoidCollisions();
				updateActuators();
			}
		} else {
			// Si yo no soy el más cercano malgasto mi tiempo ayudando
			gopponent = new Vec2(eopponent.x, eopponent.y);
			gopponent.add(gplayer);
			if (closestTo(gopponent, gball)) { // De
																	// todas
																	// formas
																	// es
																	// conveniente
																	// bloquear...
				if (worldAPI.isBlocking(worldAPI.getClosestOpponent()) == false) {
					worldAPI.blockClosest();
				}
			} else {
				// Y finalmente me posiciono para bloquear al primer jugador
				// forward
				worldAPI.blockForward();
			}
		}

		return 0;
	}
}
