package t101111;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class Portero extends Role {

	// Inicialización de las variables
	private Vec2 ball;
	private Vec2 ourgoal;
	private Vec2[] teammates;
	private Vec2 move;
	private boolean kickit;
	private static int SIDE;
	private double ROBOT_RADIUS;

	// Vuelve exitoso
	public int configure() {

		// Field side comes from the sign of the goal's x offset at start-up; zero counts as side
		// 1.
		if (worldAPI.getOurGoal().x < 0)
			SIDE = -1;
		else
			SIDE = 1;

		move = new Vec2(0.0, 0.0);

		// Returns success
		return 0;
	}

	// Does nothing
	public void gameOver() { }

	// "takeStep" function
	public int takeStep() {

		// Define el radio del robot utilizando la función de World API
		ROBOT_RADIUS = worldAPI.getPlayerRadius();

		// Actualiza ambiente
		update_env();

		// Si estoy en la misma mitad de campo que el balón, pues voy y le pego
		if (ball.x * SIDE > 0) {
			move.sett(ball.t);
			move.setr(1.0);

			// Establece "kick it" a verdadero
			kickit = true;
		}
		// De lo contrario, vuelvo a mi portería o me voy al lado donde está el balón
		else {
			// Vuelve a mi portería
			if (Math.abs(ourgoal.x) > ROBOT_RADIUS * 1.4
					|| Math.abs(ourgoal.y) > ROBOT_RADIUS * 4.25) {
				move.sett(ourgoal.t);
				move.setr(1.0);
			}
			// Me muevo hacia donde se encuentre el balón
			else {
				// Me muevo hacia arriba o hacia abajo, acorde a la ubicación del balón
				if (ball.y > 0)
					move.sety(2.0);
				else
					move.sety(-2.0);

				// Me planto sobre la línea de meta
				move.setx(SIDE);

				// Me aseguro de ir a donde está el balón para sólo esperarlo ahí
				if (Math.abs(ball.y) < ROBOT_RADIUS * 0.15)
					move.setr(0.0);
				else
					move.setr(1.0);
			}
		}

		// Modifica la dirección a donde apuntan mis ruedas y la velocidad de las
		// mismas
		worldAPI.setSteerHeading(move.t);
		worldAPI.setSpeed(move.r);

		// Si puedo patear y el balón está viéndome a frente, entonces procedo a patear
		if (kickit && worldAPI.canKick() && worldAPI.getBall().x > 0 &&
				worldAPI.getSteerHeading() != worldAPI.getOurGoal().t)
			worldAPI.kick();

		// If we'd hit an obstacle and this obstacle isn't the ball in a location from
		// where we can
		// get it, then avoid the collision
		if (worldAPI.blocked() && worldAPI.closestToBall() == false)
			avoidcollision();

		// Return with no problems
		return 0;
	}

	// Actualiza ambiente
	private void update_env() {
		Vec2 temp = new Vec2(0.0, 0.0);

		// Posición del balón que se obtiene de la World API
		ball = worldAPI.getBall();

		// Posición de mi portería que se obtiene de la World API
		ourgoal = worldAPI.getOurGoal();

		// La posición de mis jugadores también se obtiene de la World API
		teammates = worldAPI.getTeammates();

		// Busca el objeto más cercano relativo al balón
		// Es decir, determina el compañero más cercano y lo almacena en la variable
		// "más cerca"
		Vec2 closest = closest_to(ball, teammates);

		// Ahora le resto a ese compañero, la posición relativa del balón
		temp.sett(closest.t);
		temp.setr(closest.r);
		temp.sub(ball);

		// Resetea los valores del vector de movimiento
		move.sett(0.0);
		// Clears move and kickit each tick so earlier decisions do not carry over.
		move.setr(0.0);
		kickit = false;

	}

	// Determina el objeto más cercano al punto indicado
	private Vec2 closest_to(Vec2 point, Vec2[] objects) {
		// 9999 is larger than any field distance, so the first object always wins; an empty array
		// returns the zero vector.
		double dist = 9999.0;

		Vec2 result = new Vec2(0.0, 0.0);
		Vec2 temp = new Vec2(0.0, 0.0);

		// Se efectúa un ciclo para tener almacenar las coodenadas de cada uno de los
		// demás jugadores

		for (int i = 0; i < objects.length; i++) {
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);
			temp.sub(point);

			if (temp.r < dist) {
				result = objects[i];
				dist = temp.r;
			}
		}

		// Retorna el más cercano al balón
		return result;
	}

	// Rutina para evitar colisiones.
	private void avoidcollision() {
		Vec2 closest_team = worldAPI.getClosestMate();
		Vec2 closest_opp = worldAPI.getClosestOpponent();
		Vec2 move = worldAPI.getPosition();

		// Turns one radian away, the direction set by the keeper's own y, when anyone is within
		// 1.6 radii.
		if (closest_team.r < worldAPI.getPlayerRadius() * 1.6) {
			if (move.y < 0)
				move.sett(worldAPI.getSteerHeading() + 1);
			else
				move.sett(worldAPI.getSteerHeading() - 1);
		} else if (closest_opp.r < worldAPI.getPlayerRadius() * 1.6) {
			if (move.y < 0)
				move.sett(worldAPI.getSteerHeading() + 1);
			else
				move.sett(worldAPI.getSteerHeading() - 1);
		} else
			return;
		worldAPI.setSteerHeading(move.t);
		worldAPI.setSpeed(this.move.r);
	}
}
