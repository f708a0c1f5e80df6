package t101102;

import EDU.gatech.cc.is.util.Vec2;

import java.util.Random;

import teams.rolebased.Role;

/**
 * Forward role. It advances to the opposing half, then either attacks the ball or blocks.
 */
public class Delantero extends Role {
	@Override
	public int configure() {
		worldAPI.setDisplayString("Delantero");
		return 0;
	}

	public void gameOver() {

	}

	public int takeStep() {
		comportamientoDelantero();
		return 0;
	}

	private void comportamientoDelantero() {
		Vec2 yo = worldAPI.getPosition();
		Vec2 balon = worldAPI.getBall();
		double disBalon = balon.r;
		int campo = worldAPI.getFieldSide();
		
		if (worldAPI.blocked()) {
			double angulo = yo.t;
			Random r = new Random();
			angulo = angulo + r.nextInt(4) + Math.PI / 2;
			// Same random turn as the defender. The result is wrapped into [0, 2*pi).
			angulo = angulo % (Math.PI * 2);
			worldAPI.avoidCollisions();
			worldAPI.setSteerHeading(angulo);
			worldAPI.setSpeed(1.0);
		} else {
			// Me interesa que estoy en el campo contrario

			if (campo == 1 && worldAPI.getPosition().x <= 0) {		
				worldAPI.avoidCollisions();
				worldAPI.setSteerHeading(0);
				worldAPI.setSpeed(1.0);
			} else if (campo == 1 && worldAPI.getPosition().x >= 0) {
				// Me interesa que estoy más cerca que todos mis compañeros
				Vec2[] compis = worldAPI.getTeammates();
				// Four teammates are assumed, as in the five-player line-up.
				double compi0 = compis[0].distance(balon);
				double compi1 = compis[1].distance(balon);
				double compi2 = compis[2].distance(balon);
				double compi3 = compis[3].distance(balon);

				if (worldAPI.getBall().x >= 0) {
					// The player attacks only if no teammate is strictly closer to the ball.
					// Otherwise it blocks the goalkeeper.
					if ((compi0 < disBalon) || (compi1 < disBalon)
							|| (compi2 < disBalon) || (compi3 < disBalon)) {
						worldAPI.blockGoalKeeper();
					} else { // Me interesa que no estoy más cerca que los
						// compañeros						
						worldAPI.avoidCollisions();
						worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
						if (worldAPI.canKick()) {
							if (worldAPI.alignedToBallandGoal()) {
								worldAPI.kick();
							}
						}
					}
				} else {
					worldAPI.blockClosest();
				}
			} else if (campo == -1 && worldAPI.getPosition().x >= 0) {
				worldAPI.avoidCollisions();
				worldAPI.setSteerHeading(Math.PI);
				worldAPI.setSpeed(1.0);
			} else if (campo == -1 && worldAPI.getPosition().x <= 0) {			
				// Me interesa que estoy más cerca que todos mis compañeros
				Vec2[] compis = worldAPI.getTeammates();
				double compi0 = compis[0].distance(balon);
				double compi1 = compis[1].distance(balon);
				double compi2 = compis[2].distance(balon);
				double compi3 = compis[3].distance(balon);
				
				if (worldAPI.getBall().x <= 0) {
					if ((compi0 < disBalon) || (compi1 < disBalon)
							|| (compi2 < disBalon) || (compi3 < disBalon)) {
						worldAPI.blockGoalKeeper();
					} else { // Me interesa que no estoy más cerca que los
								// compañeros
						worldAPI.avoidCollisions();
						// On this side the target passed is the opponents' goal, as on
						// side 1.
						worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
						if (worldAPI.canKick()) {
							if (worldAPI.alignedToBallandGoal()) {
								worldAPI.kick();
							}
						}
					}
				} else {
					worldAPI.blockClosest();
				}
			}
		}
	}

	/**
	 * Defender variant kept in this class. No method of this class calls it.
	 */
	private void comportamientoDefensa() {
		Vec2 yo = worldAPI.getPosition();
		Vec2 balon = worldAPI.getBall();
		double disBalon = yo.distance(balon);
		int campo = worldAPI.getFieldSide();

		// Me interesa la bola en mi campo
		if ((campo == 1 && balon.x >= 0) || (campo == -1 && balon.x < 0)) {
			// Bloqueo al delantero que más amenaza represente. Se interpreta
			// que el más amenazador es el más cercano

			worldAPI.blockClosest();

			// Parte de enlace
		} else if ((campo == 1 && balon.x < 0) || (campo == -1 && balon.x >= 0)) {
			int i = 0;

			Vec2[] compis = worldAPI.getTeammates();
			double compi0 = compis[i].distance(balon);
			i++;
			double compi1 = compis[i].distance(balon);
			i++;
			double compi2 = compis[i].distance(balon);
			i++;
			double compi3 = compis[i].distance(balon);

			// Me interesa que estoy más cerca de la bola
			if ((compi0 > disBalon) || (compi1 > disBalon)
					|| (compi2 > disBalon) || (compi3 > disBalon)) {
				worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
				if (worldAPI.canKick()) {
					if (worldAPI.alignedToBallandGoal()) {
						worldAPI.kick();
					}
				}

			} else { // Me interesa que no estoy más cerca que los compañeros
				worldAPI.blockForward();
			}
		}
	}
}
