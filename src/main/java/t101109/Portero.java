package t101109;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class Portero extends Role {

	private Vec2 movimiento = new Vec2();
	private Vec2 balon = new Vec2();
	private Vec2 miPorteria = new Vec2();

	private double distBalonMiPorteria; //Suma de las distancias en el eje X del balón y mi portería.
	
	/**
	 * Starts in state 3 so the keeper first heads back to goal; states are 0 far, 1 near, 2
	 * blocked, 3 return, 4 mid-goal.
	 */
	private int estado = 3; //Por defecto el estado es "VUELVE A PORTERIA" como el está definido abajo. 
	
	@SuppressWarnings("unused")
	private double angulo = 0;
	
	@SuppressWarnings("unused")
	private static double cerca = 0.77; //Esta distancia designa si consideraremos que el balón está cerca o lejos.

	public int configure() {
		worldAPI.setDisplayString(worldAPI.getOurGoal().toString());
		return 0;
	}

	public void gameOver() { }

	public int takeStep() {

		balon = worldAPI.getBall();
		movimiento = worldAPI.getPosition();
		miPorteria = worldAPI.getOurGoal();
		// Only X magnitudes are added, so a ball at x=0.5 with the goal at x=0.3 gives 0.8, above
		// the 0.77 near threshold.
		distBalonMiPorteria = calcularPosBalon(balon, miPorteria);
		
		worldAPI.setDisplayString(worldAPI.getOurGoal().toString());

		switch (estado) {

			case 0: // BALÓN LEJOS
				worldAPI.setDisplayString("BALÓN LEJOS");
				worldAPI.setSpeed(0);
				worldAPI.setSteerHeading(balon.t + Math.PI);

				if (worldAPI.blocked()) {
					estado = 2;  // BLOQUEADO
				} else if (Math.abs(worldAPI.getOurGoal().x) > 0.09 | Math.abs(worldAPI.getOurGoal().y) > 0.25) {
					estado = 3;
				} else if (worldAPI.getPosition().y < 0.1 && worldAPI.getPosition().y > -0.1 && distBalonMiPorteria < cerca){
					estado = 1;
				} else if (worldAPI.getPosition().y >= 0.1 | worldAPI.getPosition().y <= -0.1){
					estado = 4;
				}

				// Runs every tick in this state, so the keeper still tracks the ball's y while the
				// next state is chosen.
				parar(balon);

				break;

			case 1: // BALÓN CERCA
				worldAPI.setDisplayString("BALÓN CERCA");
				worldAPI.setSpeed(0);

				// The keeper only blocks or kicks when it stands goal-side of the ball; otherwise
				// it repositions behind it.
				if (estaEntrePorteriaYBalon()) {
					if (worldAPI.getPosition().y < 0.25 && worldAPI.getPosition().y > -0.25){ 
						parar(balon);
					} else {
						estado = 3;
					}
					if (worldAPI.canKick())
						worldAPI.kick();
				} else {
					worldAPI.setBehindBall(balon);
				}
				
				if (worldAPI.blocked()) {
					estado = 2;
				} else if (distBalonMiPorteria > cerca) {
					estado = 0;
				}

				break;
				
			case 2: // COLISIÓN
				
				worldAPI.setDisplayString("COLISIÓN!!");
				
				avoidCollision();
				
				if (!worldAPI.blocked()) {
					// Thresholds here are double those in states 0 and 3, so after a collision a
					// wider drift is tolerated before returning.
					if (Math.abs(worldAPI.getOurGoal().x) > 0.18 | Math.abs(worldAPI.getOurGoal().y) > 0.51) {
						estado = 3;	
					} else if (distBalonMiPorteria < cerca) {
						estado = 1;
					} else if (distBalonMiPorteria > cerca) {
						estado = 0;
					}	
				}
				break;
				
			case 3: // VUELVE A PORTERIA
				worldAPI.setDisplayString("VUELVE A PORTERIA");
				worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
				worldAPI.setSpeed(1);

				// Near ball takes priority over blocked, so a blocked keeper with the ball close
				// stays in state 1.
				if (distBalonMiPorteria < cerca && worldAPI.getPosition().y < 0.25 && worldAPI.getPosition().y > -0.25){ 
					estado = 1;
				} else if (worldAPI.blocked()) {
					estado = 2;
				} else if (Math.abs(worldAPI.getOurGoal().x) < 0.09 && Math.abs(worldAPI.getOurGoal().y) < 0.25) {
					estado = 0;
				}
				break;

			case 4: // MITAD PORTERIA
				worldAPI.setDisplayString("MITAD PORTERIA");
				// Steers up or down towards y=0; between -0.1 and 0.1 the heading is left
				// unchanged.
				if (worldAPI.getPosition().y < -0.1) {
					worldAPI.setSteerHeading(Math.PI/2);
				} else if (worldAPI.getPosition().y > 0.1) {
					worldAPI.setSteerHeading(3*Math.PI/2);
				}
				
				worldAPI.setSpeed(1.0);

				// Exit band of ±0.05 is narrower than the ±0.1 entry band, so the keeper settles
				// before switching back.
				if (worldAPI.getPosition().y < 0.05 && worldAPI.getPosition().y > -0.05) {
					estado = 0;
				} else if (worldAPI.blocked()) {
					estado = 2;
				}
				
				break;
		}
		return 0;
		
	}

	/**
	 * True when the ball's relative x sign matches the field side, so a side of 1 wants positive
	 * ball x.
	 */
	private boolean estaEntrePorteriaYBalon() { // Lateralmente hablando (desde la perspectiva del juego, vendría siendo: aquí | | el balón, y
												// al revés: el balón | | aqui.
		if (worldAPI.getFieldSide() == 1) {
			if (worldAPI.getBall().x > 0) {
				return true;
			} else
				return false;
		} else {
			if (worldAPI.getBall().x < 0) {
				return true;
			} else
				return false;
		}
	}

	private void parar(Vec2 balon) { 
		movimiento.y = balon.y;
		// Writes into the vector returned by getPosition; any effect depends on whether that is a
		// copy.
		worldAPI.getPosition().y = balon.y;
		// Heading points forward by one player radius and sideways by the ball's y offset.
		Vec2 vAux = new Vec2(worldAPI.getPlayerRadius(), balon.y);
		worldAPI.setSteerHeading(vAux.t);
		worldAPI.setSpeed(1.0);

		if (worldAPI.canKick())
			worldAPI.kick();

	}

	@SuppressWarnings("unused")
	private void setInFrontOfBall(Vec2 balon) {
		movimiento.sety(balon.y);
		movimiento.setx(balon.x);
		worldAPI.setSteerHeading(movimiento.t);
		worldAPI.setSpeed(1.0);

		if (worldAPI.canKick())
			worldAPI.kick();

	}

	private double calcularPosBalon(Vec2 b, Vec2 p) { 
		return Math.abs(b.x) + Math.abs(p.x); // Solo se considera el eje X
	}

	private void avoidCollision() {
		// Teammates within two radii are handled first; the keeper steers straight away from them.
		if (worldAPI.getClosestMate().r < worldAPI.getPlayerRadius() * 2) {
			movimiento.setx(-worldAPI.getClosestMate().x);
			movimiento.sety(-worldAPI.getClosestMate().y);
			movimiento.setr(1.0);
			worldAPI.setSteerHeading(movimiento.t);
		} else if (worldAPI.getClosestOpponent().r < worldAPI.getPlayerRadius() * 2) {
			// Off the 0.07 goal band, the escape heading is perpendicular to the opponent, with
			// the side picked by field side and own y.
			if (Math.abs(worldAPI.getOurGoal().x) > 0.07) {	//Si alguien se choca con nosotros y no estamos en nuestra posición defensiva nos retiramos.
				angulo = 0; //Pongo el contador a 0
				if (worldAPI.getFieldSide() == 1) { // Según el lado estudiado, la ruta de escape es la ortogonal al movimiento del rival.
					if (worldAPI.getPosition().y < 0)
						movimiento.sett(worldAPI.getClosestOpponent().t + Math.PI + Math.PI / 2);
					else
						movimiento.sett(worldAPI.getClosestOpponent().t + Math.PI - Math.PI / 2);
					movimiento.setr(1.0);
					worldAPI.setSteerHeading(movimiento.t);
				} else {
					if (worldAPI.getPosition().y < 0)
						movimiento.sett(worldAPI.getClosestOpponent().t + Math.PI - Math.PI / 2);
					else
						movimiento.sett(worldAPI.getClosestOpponent().t + Math.PI + Math.PI / 2);
					movimiento.setr(1.0);
					worldAPI.setSteerHeading(movimiento.t);
				}
			} else { 
				worldAPI.setDisplayString("eeeeeeeeeeeeeee");
				// Si nos están presionando estando en nuestra posición defensiva nos salimos de la trayectoria del rival con un ángulo las veces que hagan falta para liberar la presión.
				angulo += Math.PI/6; // Aumento la evasión.
				if(worldAPI.getClosestOpponent().y < 0) 
					worldAPI.setSteerHeading(worldAPI.getPosition().t-angulo); // Dependiendo del lado restamos la inclinación.
				else
					worldAPI.setSteerHeading(worldAPI.getPosition().t+angulo); 
				worldAPI.setSpeed(1.0);
			}	
		}
		// Full speed always applies, so every escape branch moves at speed 1.
		worldAPI.setSpeed(1.0);
	}
}
