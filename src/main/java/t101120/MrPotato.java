package t101120;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Portero: se queda delante de nuestra portería, a la altura de la pelota, y
 * sale a despejarla cuando entra en el área
 * 
 */
public class MrPotato extends Role {

	/**
	 * Distancia a la línea de gol a la que se coloca
	 */
	private static final double ADELANTO = 0.1;

	/**
	 * Altura máxima (y) a la que se mueve, dentro de la boca de la portería
	 */
	private static final double PALO = 0.2;

	/**
	 * Si la pelota está a menos de esta distancia de nuestra portería, sale a
	 * despejarla
	 */
	private static final double AREA = 0.4;

	private Vec2 ball; // Vec2 con la pelota
	private Vec2 pos; // Vec2 con la posición actual
	private Vec2 ourgoal; // Vec2 con nuestra portería

	private Vec2 move; // Vec2 con el movimiento

	private int fieldSide;

	/**
	 * Constructora del portero
	 */
	public MrPotato() {
	}

	/**
	 * Configuramos el comportamiento del portero
	 */
	public int configure() {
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
	 * Realizamos un paso en el comportamiento del portero
	 */
	public int takeStep() {
		worldAPI.setDisplayString("Mr. Potato");
		ball = worldAPI.getBall();
		pos = worldAPI.getPosition();
		ourgoal = worldAPI.getOurGoal();

		// Pelota vista desde el centro de nuestra portería
		Vec2 ballPorteria = new Vec2(ball.x - ourgoal.x, ball.y - ourgoal.y);

		if (ballPorteria.r < AREA) {
			// Despejamos: nos ponemos detrás de la pelota mirando a la portería
			// contraria y chutamos si no miramos hacia nuestra portería
			worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
			worldAPI.setSpeed(1.0);
			if (worldAPI.canKick()
					&& Math.cos(worldAPI.getSteerHeading() - ourgoal.t) < 0) {
				worldAPI.kick();
			}
		} else {
			// Nos colocamos delante de la línea de gol, a la altura de la
			// pelota sin salir de los palos
			double y = Math.max(-PALO, Math.min(PALO, pos.y + ball.y));
			move.setx(ourgoal.x + fieldSide * ADELANTO);
			move.sety(y - pos.y);
			// Within 0.02 the keeper stops and faces the ball instead of moving back and forth.
			if (move.r > 0.02) {
				worldAPI.setSteerHeading(move.t);
				worldAPI.setSpeed(1.0);
			} else {
				worldAPI.setSteerHeading(ball.t);
				worldAPI.setSpeed(0);
			}
		}
		return 0;
	}

}
