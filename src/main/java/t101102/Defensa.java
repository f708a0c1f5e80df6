package t101102;

import EDU.gatech.cc.is.util.Vec2;

import java.util.Random;

import teams.rolebased.Role;

/**
 * Defender role. It stays inside |y| < 0.45, blocks while the ball is in its half, and supports
 * play once the ball crosses.
 */
public class Defensa extends Role {

	@Override
	public int configure() {
		worldAPI.setDisplayString("Defensa");
		return 0;
	}

	public void gameOver() {

	}

	public int takeStep() {
		comportamientoDefensa();
		return 0;
	}

	private void comportamientoDefensa() {

		Vec2 yo = worldAPI.getPosition();
		Vec2 balon = worldAPI.getBall();
		double disBalon = balon.r;
		int campo = worldAPI.getFieldSide();
		Vec2[] compis = worldAPI.getTeammates();

		if (worldAPI.blocked()) {
			// The new heading comes from the bearing of the player's position, not its heading. A
			// random 0 to 3 rad plus pi/2 is then added and wrapped into [0, 2*pi).
			double angulo = yo.t;
			Random r = new Random();
			angulo = angulo + r.nextInt(4) + Math.PI / 2;
			angulo = angulo % (Math.PI * 2);
			worldAPI.avoidCollisions();
			worldAPI.setSteerHeading(angulo);
			worldAPI.setSpeed(1);
		} else if (yo.y >= 0.45) {
			worldAPI.avoidCollisions();
			// 4.712... rad is 3*pi/2, which points toward negative y to bring the player back from
			// the top edge.
			worldAPI.setSteerHeading(4.71238898038469);
			worldAPI.setSpeed(1.0);
		} else if (yo.y <= -0.45) {
			worldAPI.avoidCollisions();
			worldAPI.setSteerHeading(Math.PI / 2);
			worldAPI.setSpeed(1.0);
		} else if ((campo == 1 && yo.x <= 0) || (campo == -1 && yo.x > 0)) {
			// Me interesa que estoy en mi campo

			// Parte defensiva, bloquean al delantero que más cerca está
			// Me interesa la bola en mi campo
			if ((campo == 1 && balon.x < 0) || (campo == -1 && balon.x >= 0)) {
				// Bloqueo al delantero que más amenaza represente. Se
				// interpreta que el más amenazador es el más cercano

				Vec2 closest = worldAPI.getClosestOpponent();
				boolean blocked = false;
				int segundoDefensa = 0;

				// segundoDefensa counts teammates nearer our own goal than this player. At 2 or
				// more, this player is not among the rearmost defenders and pushes up instead.
				for (int i = 0; i < compis.length; i++) {
					if (worldAPI.isBlocking(compis[i], closest)) {
						blocked = true;
					}
					if (campo == 1) {
						if (yo.x > compis[i].x) {
							segundoDefensa++;
						}
					} else {
						if (yo.x < compis[i].x) {
							segundoDefensa++;
						}
					}
				}

				if (blocked == false && segundoDefensa < 2) {
					worldAPI.blockClosest();
				} else {
					if (campo == 1) {
						worldAPI.avoidCollisions();
						worldAPI.setSteerHeading(0);
						worldAPI.setSpeed(1.0);
					} else {
						worldAPI.avoidCollisions();
						worldAPI.setSteerHeading(Math.PI);
						worldAPI.setSpeed(1.0);
					}
				}
				// Parte de enlace
			} else if ((campo == 1 && balon.x >= 0)
					|| (campo == -1 && balon.x < 0)) {
				int i = 0;

				// These four indexed reads assume getTeammates returns at least four entries.
				double compi0 = compis[i].distance(balon);
				i++;
				double compi1 = compis[i].distance(balon);
				i++;
				double compi2 = compis[i].distance(balon);
				i++;
				double compi3 = compis[i].distance(balon);

				// Me interesa que estoy más cerca de la bola
				if ((compi0 > disBalon) && (compi1 > disBalon)
						&& (compi2 > disBalon) && (compi3 > disBalon)) {
					worldAPI.avoidCollisions();
					worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
					if (worldAPI.canKick()
							&& worldAPI.alignedToBallandGoal()) {
						worldAPI.kick();
					}
					
				} else { // Me interesa que no estoy más cerca que los
							// compañeros
					
					worldAPI.blockForward();
				}
			}
		} else {
			if (campo == 1) {
				worldAPI.avoidCollisions();
				worldAPI.setSteerHeading(Math.PI);
				worldAPI.setSpeed(1.0);
			} else {
				worldAPI.avoidCollisions();
				worldAPI.setSteerHeading(0);
				worldAPI.setSpeed(1.0);
			}
		}

	}

	/**
	 * Forward logic also present here. No method of this class calls it.
	 */
	private void comportamientoDelantero() {
		Vec2 yo = worldAPI.getPosition();
		Vec2 balon = worldAPI.getBall();
		double disBalon = yo.distance(balon);
		int campo = worldAPI.getFieldSide();

		if (worldAPI.blocked()) {
			double angulo = yo.t;
			Random r = new Random();
			angulo = angulo + r.nextInt(4) + Math.PI / 2;
			worldAPI.setSteerHeading(angulo);
			worldAPI.setSpeed(1.0);
		} else {
			// Me interesa que estoy en el campo contrario

			if (campo == 1 && worldAPI.getPosition().x <= 0) {
				worldAPI.setSteerHeading(0);
				worldAPI.setSpeed(1.0);
			} else if (campo == 1 && worldAPI.getPosition().x >= 0) {
				//Me interesa que estoy más cerca que todos mis compañeros
				Vec2[] compis = worldAPI.getTeammates();
				double compi0 = compis[0].distance(balon);
				double compi1 = compis[1].distance(balon);
				double compi2 = compis[2].distance(balon);
				double compi3 = compis[3].distance(balon);
				
				if (worldAPI.getBall().x >= 0) {
					if ((compi0 < disBalon) || (compi1 < disBalon)
							|| (compi2 < disBalon) || (compi3 < disBalon)) {
						worldAPI.blockGoalKeeper();
					} else { // Me interesa que no estoy más cerca que los
						// compañeros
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
				worldAPI.setSteerHeading(Math.PI);
				worldAPI.setSpeed(1.0);
			} else if (campo == -1 && worldAPI.getPosition().x <= 0) {
				//Me interesa que estoy más cerca que todos mis compañeros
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
						worldAPI.setBehindBall(balon);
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
	 * Goalkeeper hold-position logic. No method of this class calls it.
	 */
	private void comportamientoPorteroQuieto() {
		Vec2 posPortero;

		// Cojo el campo porque el sitio donde colocar mi posición en función de
		// mi portería depende de ello
		int campo = worldAPI.getFieldSide();

		// Elijo la posision del portero deseada y lo almaceno en la variable
		// posPortero
		if (campo == 1) {
			posPortero = new Vec2(-1.3, 0);
		} else {
			posPortero = new Vec2(1.3, 0);
		}

		// Compruebo si estoy en el radio de la posición deseada
		Utiles utiles = new Utiles(worldAPI.getPosition());
		if (utiles.enElRadioDe(posPortero)) { // Estoy en el radio de la
												// posición
			// Velocidad a 0
			worldAPI.setSpeed(0);
			// Orientación respecto a mi campo
			if (campo == 1) {
				worldAPI.setSteerHeading(0);
			} else {
				worldAPI.setSteerHeading(Math.PI);
			}
		} else {
			// No estoy en el radio y hay que llevar al jugador a la posición

			// Calculo la posición a la que hay que ir
			double x = posPortero.x - worldAPI.getPosition().x;
			double y = posPortero.y - worldAPI.getPosition().y;

			// Creo un vector con esa posición
			Vec2 irAPosPortero = new Vec2(x, y);

			// Dar ordero de que vaya en esa dirección y a máxima velocidad
			worldAPI.setSteerHeading(irAPosPortero.t);
			worldAPI.setSpeed(1.0);
		}
	}
}
