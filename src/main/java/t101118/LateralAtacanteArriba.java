/*
 * Drives the upper lateral robot with the same score-picked states and helpers as the lower one;
 * it differs in its display label and in that ATACA and DEFIENDE act with no unblocking step.
 * takeStep calls pasoDeEstado each step, which updates estadoLateral, kept between steps, and then
 * issues steering, speed and kick orders to worldAPI.
 */
package t101118;

import teams.rolebased.Role;

public class LateralAtacanteArriba extends Role {

	public enum EstadosLateral{INICIAL, BLOQUEA_DEFENSA, BLOQUEA_PORTERO, DEFIENDE, ATACA};
	private EstadosLateral estadoLateral = EstadosLateral.INICIAL;

	public LateralAtacanteArriba() {
		super();
	}

	public void pasoDeEstado() {

		// Same score rules as the lower lateral: below twice the opponent's score blocks the
		// keeper, strictly behind blocks the defence, and a blocking state returns to ATACA once
		// neither test holds.
		if (worldAPI.getMyScore()<2*worldAPI.getOpponentScore())
			estadoLateral = EstadosLateral.BLOQUEA_PORTERO;
		else if (estadoLateral == EstadosLateral.BLOQUEA_PORTERO || estadoLateral == EstadosLateral.BLOQUEA_DEFENSA)
			estadoLateral = EstadosLateral.ATACA;
		if (worldAPI.getMyScore()<worldAPI.getOpponentScore())
			estadoLateral = EstadosLateral.BLOQUEA_DEFENSA;

		// Worked example: at 0-0 both tests fail and the stored state is not a blocking one, so
		// the first step runs INICIAL; at 2-1, 2<2 and 2<1 both fail, so a robot blocking the
		// keeper switches to ATACA.
		switch (estadoLateral) {
		case INICIAL: //estado inicial del lateral atacante
			worldAPI.setDisplayString("INICIAL");
			irAPorPelota();
			estadoLateral = EstadosLateral.ATACA; //cambio de estado
			break;			
		case BLOQUEA_DEFENSA:
			worldAPI.setDisplayString("BLOQUEANDO DEFENSA");
			
			bloquearDefensaToca();
			break;
		case BLOQUEA_PORTERO:
			worldAPI.setDisplayString("BLOQUEANDO PORTERO");
			
			bloquearPortero();
			break;
		case DEFIENDE: //estado de defensa del lateral atacante
			worldAPI.setDisplayString("DEFIENDO");			
			
			worldAPI.setDisplayString("VOY POR PELOTA");
			irAPorPelota();
			
			worldAPI.setDisplayString("DESPEJO SI PUEDO");
			despejoSiPuedo();
			break;
		case ATACA: //estado de ataque del lateral atacante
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


	private void bloquearDefensaToca() {
		worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
		worldAPI.setSpeed(1);
		worldAPI.blockForward();
	}

	private void bloquearPortero() {
		worldAPI.blockGoalKeeper();
	}


	private void irAPorPelota() {
		worldAPI.setSteerHeading(worldAPI.getBall().t); //ir a por pelota
		worldAPI.setSpeed(1);		
	}
	
	private void despejoSiPuedo() {	
		irAPorPelota();
		// Kicks only when this robot is closest to the ball, after ordering it behind the ball on
		// the line to the opponents' goal.
		if(worldAPI.closestToBall()){
			worldAPI.setBehindBall(worldAPI.getOpponentsGoal());	
			worldAPI.setSpeed(1);
			worldAPI.kick();
		}			
	}

	private void colocarBienPelota() {
		if (worldAPI.closestToBall()){
			worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
			worldAPI.setSpeed(999.9);
		}		
	}
	
	private void evitarObstaculos() {
		worldAPI.avoidCollisions();
		worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
		worldAPI.setSpeed(1);
	}

	/**
	 * Kicks on every call with no closest-to-ball check; the three steps before it repeat ones
	 * ATACA has already run this step.
	 */
	private void disparoSiPuedo() {
		irAPorPelota();
		evitarObstaculos();		
		colocarBienPelota();		
		worldAPI.kick();
	}

	public int configure() {
		worldAPI.setDisplayString("LATERAL DE ARRIBA");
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
