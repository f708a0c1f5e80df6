/*
 * Chooses each step between two ways of moving a player near its own goal: holding a band in front
 * of the goal and tracking the ball sideways, or standing in as goalkeeper while the shared
 * EquipoActimel.porteroBloqueado flag is set. movimientoLibero works out the ball's global x
 * (player position plus the ball vector) and picks a zone behaviour by that x.
 * movimientoPorteroSustituto first walks the player to its goal mouth and then tracks the ball.
 * Both paths drive one static ESTADO state machine. That machine turns the player up or down the
 * field, waits a step, and then runs sideways while the ball's relative y stays outside the
 * TUBO_VISION dead band. configure must run first so that the machine starts in PARADO.
 */
package t101118;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class LiberoNormal extends Role {

	/**
	 * States of the sideways tracker: PARADO stands and faces the ball, GIROU and GIROD have just
	 * set a 90 or 270 degree heading, LISTOU and LISTOD wait one step, and MOVIMIENTOU and
	 * MOVIMIENTOD run at speed 1 while the ball stays on that side.
	 */
	enum ESTADO {
		PARADO, 
		GIROU, GIROD, 
		LISTOD, LISTOU, 
		MOVIMIENTOU, MOVIMIENTOD
	}

	public static double tAnt = 90.0d;
	/**
	 * Carried across steps and shared by both paths of takeStep; being static, it is common to
	 * every instance of this role.
	 */
	private static ESTADO estado;
	/**
	 * Readings cached per step: the ball's y relative to the player, the ball's global x and the
	 * player's x. movimientoFrio reads them without refreshing, so the caller must set them first.
	 */
	private static double horizontalBola, verticalBolaGlobal, verticalJug;
	private static final boolean debug = false;

	/**
	 * Half-width of the dead band on the ball's relative y: within ±0.05 the player faces the ball
	 * instead of moving sideways.
	 */
	private static final double TUBO_VISION = .05d;
	/**
	 * These zone bounds match the -0.55 and -0.65 literals written out in movimientoLibero and
	 * movimientoFrio.
	 */
	private static final double LIMITE_ZONA_FRIA = 0d;
	private static final double LIMITE_ZONA_TEMPLADA = -.55d;
	private static final double LIMITE_ZONA_CALIENTE = -.65d;

	@Override
	public int configure() {
		// Starting in PARADO makes the first tracking step face the ball before any turn.
		estado = ESTADO.PARADO;
		return 0;
	}

	@Override
	public void gameOver() {
	}

	@Override
	public int takeStep() {
		// A getJustScored value of -1 clears the shared flag, so from this step on the player uses
		// movimientoLibero again.
		if(worldAPI.getJustScored() == -1)
			EquipoActimel.porteroBloqueado = false;
		if (!EquipoActimel.porteroBloqueado)
			movimientoLibero();
		else
			movimientoPorteroSustituto();
		return 0;
	}

	public void movimientoLibero() {
		horizontalBola = worldAPI.getBall().y;
		int ladoCampo = worldAPI.getFieldSide();
		verticalBolaGlobal = posicionGlobalBalon().x;
		verticalJug = worldAPI.getPosition().x;
		// Blocked with the ball's global x above -0.65 on side 1, or below -0.65 on side -1: the
		// player drops out of tracking and runs with collision avoidance, unless it can kick, in
		// which case nothing is set this step.
		if ((worldAPI.blocked() && verticalBolaGlobal > (-0.65d) && ladoCampo == 1)
				|| (worldAPI.blocked() && verticalBolaGlobal < (-0.65d) && ladoCampo == -1)) {
			if (!worldAPI.canKick()) {
				worldAPI.avoidCollisions();
				worldAPI.setSpeed(1.0);
				estado = ESTADO.PARADO;
			}
		}
		else {
			// Zona fria
			movimientoFrio();

			// Cold zone (side 1: ball x above -0.55; side -1: below 0.55). movimientoFrio has
			// already run above, so here the state machine advances a second time in the same
			// step.
			if ((verticalBolaGlobal > (-0.55d * ladoCampo) && ladoCampo == 1)
					|| (verticalBolaGlobal < (-0.55d) * ladoCampo && ladoCampo == -1)) {
				movimientoFrio();
			}

			// Zona templada
			else if ((verticalBolaGlobal < (-0.55 * ladoCampo) && verticalBolaGlobal > (-0.65d) * ladoCampo)) {
				// Warm zone, e.g. side 1 with ball x -0.6, between -0.65 and -0.55: same
				// band-holding behaviour as the cold zone.
				movimientoFrio();
			} 
			//Zona caliente
			else if ((verticalBolaGlobal < (-0.65d) * ladoCampo && ladoCampo == 1)
					|| (verticalBolaGlobal > (-0.65d) * ladoCampo && ladoCampo == -1)) {
				// Hot zone, e.g. side 1 with ball x -0.8, or side -1 with x 0.8: chase the ball
				// directly.
				movimientoCaliente();
			}
		}
	}

	/**
	 * jugX is mirrored by the field side, so one goal-line test of -1.145 serves both sides.
	 * Example: mirrored x -1.2 with y 0.3 counts as in position, so the player tracks the ball; y
	 * 0.6 sends it back toward the goal.
	 */
	private void movimientoPorteroSustituto() {
		int ladoCampo = worldAPI.getFieldSide();
		double jugX = worldAPI.getPosition().x * ladoCampo;
		double jugY = worldAPI.getPosition().y;

		//Si estoy bloqueado
		if (worldAPI.blocked()) {
			// Resetting to PARADO restarts tracking from facing the ball once the player is free.
			worldAPI.setSpeed(1d);
			estado = ESTADO.PARADO;
			if (!worldAPI.canKick()) {
				worldAPI.avoidCollisions();
				worldAPI.setSpeed(1d);
			}
		}

		//Si no estoy en la posicion, voy hacia nuestra porteria
		else if (jugX > (-1.145d) && ladoCampo == 1
			|| jugY > 0.5d || jugY < -0.5d

			|| jugX > (-1.145d) && ladoCampo == -1
			|| jugY > 0.5d || jugY < -0.5d
		){
			// Heads for our goal at full speed. PARADO makes tracking begin by facing the ball on
			// arrival.
			worldAPI.setSpeed(1.0d);
			estado = ESTADO.PARADO;
			worldAPI.setSteerHeading((worldAPI.getOurGoal().t));
		}

		//Si estoy en la posicion, sigo la bola
		else {
			// movimiento overrides this with 0 in the turning and waiting states. In the moving
			// states it keeps this speed when only the heading is changed.
			worldAPI.setSpeed(1.0d);
			movimiento();
		}
	}

	/**
	 * Advances the tracker by at most one state per call, using a fresh relative ball y. Example:
	 * ball y 0.2 gives PARADO, then GIROU with heading 90 degrees, then LISTOU, then MOVIMIENTOU
	 * at speed 1 while y stays above 0.05. A y within ±0.05 in any state returns to PARADO facing
	 * the ball.
	 */
	private void movimiento() {
		int ladoCampo = worldAPI.getFieldSide();
		horizontalBola = worldAPI.getBall().y;
		verticalBolaGlobal = posicionGlobalBalon().x * ladoCampo;
		verticalJug = worldAPI.getPosition().x;
		if (estado == ESTADO.PARADO) {
			worldAPI.setSpeed(0d);
			// Headings are in radians, so the 90 and 270 degree targets go through Libreria.aRads.
			if (horizontalBola > TUBO_VISION) {
				estado = ESTADO.GIROU;
				worldAPI.setSteerHeading(Libreria.aRads(90));
			}
			else if(horizontalBola < (-TUBO_VISION)) {
				estado = ESTADO.GIROD;
				worldAPI.setSteerHeading(Libreria.aRads(270));
			}
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}
		else if(estado == ESTADO.GIROU){
			worldAPI.setSpeed(0d);
			if(worldAPI.getSteerHeading() != 90d)
				estado = ESTADO.LISTOU;
			else if (horizontalBola > TUBO_VISION)
				estado = ESTADO.LISTOU;
			else if(horizontalBola < (-TUBO_VISION)) {
				estado = ESTADO.GIROD;
				worldAPI.setSteerHeading(Libreria.aRads(270));
			}
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}

		}
		else if(estado == ESTADO.GIROD){
			worldAPI.setSpeed(0d);
			if(worldAPI.getSteerHeading() != 270d) {
				estado = ESTADO.LISTOD;
			}
			else if (horizontalBola >   TUBO_VISION) {
				estado = ESTADO.GIROU;
				worldAPI.setSteerHeading(Libreria.aRads(90d));
			}
			else if(horizontalBola <  (-TUBO_VISION))
				estado = ESTADO.LISTOD;
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}
		else if(estado == ESTADO.LISTOU) {
			worldAPI.setSpeed(0d);
			if (horizontalBola > TUBO_VISION)
				estado = ESTADO.MOVIMIENTOU;
			
			else if(horizontalBola < (-TUBO_VISION)) {
				estado = ESTADO.GIROD; // Listo para mover a la otra dirección
				worldAPI.setSteerHeading(Libreria.aRads(270));
			}
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}
		else if(estado == ESTADO.LISTOD){
			worldAPI.setSpeed(0d);
			if (horizontalBola >   TUBO_VISION) {
				estado = ESTADO.GIROU; // Listo para mover a la otra dirección
				worldAPI.setSteerHeading(Libreria.aRads(90d));
			}
			else if(horizontalBola <  (-TUBO_VISION))
				estado = ESTADO.MOVIMIENTOD;
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}
		else if(estado == ESTADO.MOVIMIENTOU) {
			if (horizontalBola > TUBO_VISION) {
				estado = ESTADO.MOVIMIENTOU;
				worldAPI.setSpeed(1.0d);
			}
			else if(horizontalBola <  (-TUBO_VISION)) {
				estado = ESTADO.PARADO; // listo para cambiar de direccion
				worldAPI.setSpeed(0d);
			}
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}
		else if(estado == ESTADO.MOVIMIENTOD){
			if (horizontalBola >   TUBO_VISION) {
				estado = ESTADO.PARADO; // Listo para mover a la otra dirección
				worldAPI.setSpeed(0d);
			}
			else if(horizontalBola <  (-TUBO_VISION)) {
				estado = ESTADO.MOVIMIENTOD;
				worldAPI.setSpeed(1.0d);
			}
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}
	}

	/**
	 * Steers straight at the ball at full speed and leaves the tracker state unchanged.
	 */
	private void movimientoCaliente() {
		worldAPI.setSpeed(1.0d);
		worldAPI.setSteerHeading(worldAPI.getBall().t);
	}

	@SuppressWarnings("unused")
	private void movimientoTemplado() {
	}

	/**
	 * Keeps the player's x inside the band between -0.55 and -0.65, mirrored by side. Example on
	 * side 1: x -0.4 turns to 180 degrees and runs back, and x -0.7 turns to 0 degrees and runs
	 * forward, both resetting to PARADO. Inside the band it runs the same tracker as movimiento on
	 * the cached readings.
	 */
	public void movimientoFrio() {
		int ladoCampo = worldAPI.getFieldSide();
		// Side -1 mirrors the tests: x below 0.55 heads to 0 degrees, and x above 0.65 heads to
		// 180.
		if ((verticalJug > (-0.55 * ladoCampo) && ladoCampo == 1)
				|| (verticalJug < (-0.55 * ladoCampo) && ladoCampo == -1)) {
			if (ladoCampo == 1)
				worldAPI.setSteerHeading(Libreria.aRads(180));
			else
				worldAPI.setSteerHeading(Libreria.aRads(0));
			worldAPI.setSpeed(1.0d);
			estado = ESTADO.PARADO;
		}

		else if ((verticalJug < (-0.65d) * ladoCampo && ladoCampo == 1)
				|| (verticalJug > (-0.65d) * ladoCampo && ladoCampo == -1)) {
			if (ladoCampo == 1)
				worldAPI.setSteerHeading(Libreria.aRads(0));
			else
				worldAPI.setSteerHeading(Libreria.aRads(180));

			worldAPI.setSpeed(1.0d);
			estado = ESTADO.PARADO;
		}

		else if (estado == ESTADO.PARADO) {
			worldAPI.setSpeed(0d);
			if (horizontalBola > TUBO_VISION) {
				estado = ESTADO.GIROU;
				worldAPI.setSteerHeading(Libreria.aRads(90));
			}
			else if(horizontalBola < (-TUBO_VISION)) {
				estado = ESTADO.GIROD;
				worldAPI.setSteerHeading(Libreria.aRads(270));
			}
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}

		else if(estado == ESTADO.GIROU){
			worldAPI.setSpeed(0d);
			if(worldAPI.getSteerHeading() != 90d)
				estado = ESTADO.LISTOU;
			else if (horizontalBola > TUBO_VISION)
				estado = ESTADO.LISTOU;
			else if(horizontalBola < (-TUBO_VISION)) {
				estado = ESTADO.GIROD;
				worldAPI.setSteerHeading(Libreria.aRads(270));
			}
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}

		}
		else if(estado == ESTADO.GIROD){
			worldAPI.setSpeed(0d);
			if(worldAPI.getSteerHeading() != 270d) {
				estado = ESTADO.LISTOD;
			}
			else if (horizontalBola >   TUBO_VISION) {
				estado = ESTADO.GIROU;
				worldAPI.setSteerHeading(Libreria.aRads(90d));
			}
			else if(horizontalBola <  (-TUBO_VISION))
				estado = ESTADO.LISTOD;
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}

		else if(estado == ESTADO.LISTOU) {
			worldAPI.setSpeed(0d);
			if (horizontalBola > TUBO_VISION)
				estado = ESTADO.MOVIMIENTOU;
			
			else if(horizontalBola < (-TUBO_VISION)) {
				estado = ESTADO.GIROD; // Listo para mover a la otra dirección
				worldAPI.setSteerHeading(Libreria.aRads(270));
			}
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}

		else if(estado == ESTADO.LISTOD){
			worldAPI.setSpeed(0d);
			if (horizontalBola >   TUBO_VISION) {
				estado = ESTADO.GIROU; // Listo para mover a la otra dirección
				worldAPI.setSteerHeading(Libreria.aRads(90d));
			}
			else if(horizontalBola <  (-TUBO_VISION))
				estado = ESTADO.MOVIMIENTOD;
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}

		else if(estado == ESTADO.MOVIMIENTOU) {
			if (horizontalBola > TUBO_VISION) {
				estado = ESTADO.MOVIMIENTOU;
				worldAPI.setSpeed(1.0d);
			}
			else if(horizontalBola <  (-TUBO_VISION)) {
				estado = ESTADO.PARADO; // listo para cambiar de direccion
				worldAPI.setSpeed(0d);
			}
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}

		else if(estado == ESTADO.MOVIMIENTOD){
			if (horizontalBola >   TUBO_VISION) {
				estado = ESTADO.PARADO; // Listo para mover a la otra dirección
				worldAPI.setSpeed(0d);
			}
			else if(horizontalBola <  (-TUBO_VISION)) {
				estado = ESTADO.MOVIMIENTOD;
				worldAPI.setSpeed(1.0d);
			}
			else {
				estado = ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
		}

	}

	/**
	 * The ball vector is treated as relative to the player, so adding the player's position gives
	 * field coordinates.
	 */
	public Vec2 posicionGlobalBalon() {
		return new Vec2(worldAPI.getPosition().x + worldAPI.getBall().x, 
				worldAPI.getPosition().y + worldAPI.getBall().y);
	}

	/**
	 * Same conversion for our goal: player position plus the goal vector.
	 */
	public Vec2 getOurGoalGlobal() {
		return new Vec2(worldAPI.getPosition().x + worldAPI.getOurGoal().x, 
				worldAPI.getPosition().y + worldAPI.getOurGoal().y);
	}

	/**
	 * Only a strictly positive y counts as upper; y of exactly 0 gives false.
	 */
	public boolean esMitadSuperior() {
		if (worldAPI.getPosition().y > 0.0)
			return true;
		else
			return false;
	}

}
