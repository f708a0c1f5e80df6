package t101109;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Second forward: it blocks the opponents' goalkeeper until the ball lies nearly straight ahead,
 * then chases and kicks.
 */
public class Delantero2 extends Role{
	private Vec2 	posIni;
	private int estado;

	public  Delantero2() {
		posIni 	= new Vec2();
		estado = 0;
	}

	public int configure() {
		return 0;
	}

	public void gameOver() {

	}

	public int takeStep()
	{	
		// posIni is set but never read.
		if(worldAPI.getFieldSide() == 1){
			posIni.x = 1.5;
			posIni.y = 0;
		}
		else {
			posIni.x = -1.5;
			posIni.y = 0;
		}
		switch (estado) {
		case 0: //Estado inicial
			worldAPI.setDisplayString("Estado inicial");
			estado = 1;
			break;
		case 1: //Estado bloquear portero
			worldAPI.setDisplayString("Bloquear su portero");
			worldAPI.blockGoalKeeper();
			// The ball heading is checked on both sides, so only a small angle counts as
			// ahead.
			if (Math.abs(worldAPI.getBall().t) < 0.1){
				estado = 2;
			}
			break;
		case 2: //Estado buscar Balón
			worldAPI.setBehindBall(worldAPI.getBall());
			if(worldAPI.canKick() && worldAPI.alignedToBallandGoal()){
				worldAPI.kick();
			} 
			if (Math.abs(worldAPI.getBall().t) > 0.1){
				estado = 1;
			}
			break;
		default: // Otro estado
			worldAPI.setDisplayString("Estado erroneo");
		}
		return 0;
	}
}
