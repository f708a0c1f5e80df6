package t101118;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Forward role driven by a state machine that is recomputed every step from the field half the ball
 * is in.
 */
public class DelanteroPaquete extends Role {	
	public enum EstadosDelantero{INICIAL, A_DEFENDER, A_ATACAR};
	private EstadosDelantero estadoDelantero = EstadosDelantero.INICIAL;

	public DelanteroPaquete() {
		super();
	}

	public void pasoDeEstado() {
		// The ball in our half selects defending, anything else (including exactly on the halfway
		// line) selects attacking, so INICIAL is never reached after construction.
		Vec2 posPelota = worldAPI.getBall();

		//máquina de estados del delantero
		if ((worldAPI.getPosition().x + posPelota.x) * worldAPI.getFieldSide() < 0.0)
			//cambio de estado
			estadoDelantero = EstadosDelantero.A_DEFENDER;
		else
			//cambio de estado
			estadoDelantero = EstadosDelantero.A_ATACAR;

		switch (estadoDelantero) {

		case INICIAL: //estado inicial del delantero
			worldAPI.setDisplayString("INICIAL");
			irAPorPelota();
			break;

		case A_DEFENDER: //estado de defensa del delantero
			// Each display string is overwritten by the next one in the same step, so only the
			// last one set in a branch is what stays shown.
			worldAPI.setDisplayString("DEFIENDO");
			
			worldAPI.setDisplayString("VOY POR PELOTA");
			irAPorPelota();
			
			worldAPI.setDisplayString("DESPEJO SI PUEDO");
			controloSiPuedo();
			
			break;

		case A_ATACAR: //estado de ataque del delantero
			worldAPI.setDisplayString("ATACO");
			
			worldAPI.setDisplayString("VOY POR PELOTA");
			irAPorPelota();
			
			worldAPI.setDisplayString("COLOCO BIEN PELOTA");
			colocarBienPelota();
			
			worldAPI.setDisplayString("EVITO OBSTACULOS");
			evitarObstaculos();
			
			worldAPI.setDisplayString("DISPARO SI PUEDO");
			disparoSiPuedo();
			
			break;

		}
	}

	private void disparoSiPuedo() {	
		// Steering is set again by each later call, so the last setBehindBall or heading call in
		// the step is the one that counts.
		irAPorPelota();
		evitarObstaculos();
		if(worldAPI.closestToBall()){
			worldAPI.setBehindBall(worldAPI.getOpponentsGoal());	
			worldAPI.setSpeed(1);	
		}
		colocarBienPelota();
	}

	private void evitarObstaculos() {
		worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
		worldAPI.setSpeed(1);
		worldAPI.avoidCollisions();
	}

	private void colocarBienPelota() {	
		if (worldAPI.closestToBall()){
			worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
			// Speed 999.9 is passed unchanged; whatever the simulator does with values above 1
			// decides the real speed.
			worldAPI.setSpeed(999.9);
		}
	}

	private void controloSiPuedo() {
		if(worldAPI.canKick())
			worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
	}

	private void irAPorPelota() {
		//paso 1: cogemos la posicion
		Vec2 posPelota =  worldAPI.getBall();
		//paso 2: ir a la pelota
		worldAPI.setSteerHeading(posPelota.t);
		worldAPI.setSpeed(1);
	}
	
	/**
	 * Not called from this class; it only forwards to blockGoalKeeper.
	 */
	public void bloqueaPortero()
	{
		worldAPI.blockGoalKeeper();
	}

	public int configure() {
		worldAPI.setDisplayString("DELANTERO");
		return 0;
	}

	public void gameOver() {
		if(worldAPI.getMyScore()<worldAPI.getOpponentScore())
			worldAPI.setDisplayString("Qué fatalidad!");
		else
			worldAPI.setDisplayString("Ha sido un gran enfrentamiento!");
	}

	public int takeStep() {
		pasoDeEstado();
		return 0;
	}
}
