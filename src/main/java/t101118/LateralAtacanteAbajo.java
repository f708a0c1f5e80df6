/*
 * Drives the lower lateral robot with a state picked each step from the score. takeStep calls
 * pasoDeEstado, which first rewrites estadoLateral from the two scores and then runs that state's
 * actions through the private helpers, each issuing steering, speed or kick orders to worldAPI.
 * The state is kept between steps, and INICIAL, once left, is never set again.
 */
package t101118;

import teams.rolebased.Role;

public class LateralAtacanteAbajo extends Role {

	public enum EstadosLateral{INICIAL, BLOQUEA_DEFENSA, BLOQUEA_PORTERO, DEFIENDE, ATACA};
	private EstadosLateral estadoLateral = EstadosLateral.INICIAL;

	public LateralAtacanteAbajo() {
		super();
	}

	public void pasoDeEstado() {		
		// Worked example: at 0-0 both 0<0 tests fail, so a fresh robot stays INICIAL; at 1-1, 1<2
		// picks BLOQUEA_PORTERO; at 1-2 the second test overrides it with BLOQUEA_DEFENSA; at 3-1,
		// 3<2 fails and a blocking state becomes ATACA.
		if (worldAPI.getMyScore()<2*worldAPI.getOpponentScore())
			estadoLateral = EstadosLateral.BLOQUEA_PORTERO;
		else if (estadoLateral == EstadosLateral.BLOQUEA_PORTERO || estadoLateral == EstadosLateral.BLOQUEA_DEFENSA)
			estadoLateral = EstadosLateral.ATACA;
		// Checked after the first test so that being strictly behind wins over blocking the
		// keeper.
		if (worldAPI.getMyScore()<worldAPI.getOpponentScore())
			estadoLateral = EstadosLateral.BLOQUEA_DEFENSA;

		// A blocking state goes back to ATACA once neither test holds; DEFIENDE is never
		// assigned.
		switch (estadoLateral) {
		case INICIAL: //estado inicial del lateral atacante
			worldAPI.setDisplayString("INICIAL");
			irAPorPelota();
			// Set after acting, so the next step starts from ATACA unless a score test overrides
			// it.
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
			desbloquear();
			irAPorPelota();
			
			worldAPI.setDisplayString("DESPEJO SI PUEDO");
			despejoSiPuedo();
			break;
		case ATACA: //estado de ataque del lateral atacante
			worldAPI.setDisplayString("ATACO");
			
			worldAPI.setDisplayString("VOY POR PELOTA");
			desbloquear();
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

	private void desbloquear() {
		// Does nothing unless worldAPI.blocked() is true; its heading and speed orders come before
		// the ones irAPorPelota issues next.
		if(worldAPI.blocked()){
			double direccionColega = worldAPI.getClosestMate().t;
			double direccionEnemigo = worldAPI.getClosestOpponent().t;
			worldAPI.setSteerHeading(direccionColega);
			worldAPI.setSpeed(1);
			worldAPI.setSteerHeading(direccionEnemigo);
			worldAPI.setSpeed(1);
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
	 * Re-runs the chase, avoid and place steps in that order, then kicks with no closest-to-ball
	 * check, unlike despejoSiPuedo.
	 */
	private void disparoSiPuedo() {
		irAPorPelota();
		evitarObstaculos();		
		colocarBienPelota();		
		worldAPI.kick();
	}

	public int configure() {
		worldAPI.setDisplayString("LATERAL DE ABAJO");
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
