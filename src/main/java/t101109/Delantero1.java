package t101109;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Forward role: it carries the ball while the ball is in the other half and goes back to the
 * centre when the ball is in ours.
 */
public class Delantero1 extends Role{
	private Vec2 	movimiento;
	private Vec2 	balon;
	private Vec2 	suPorteria;	
	private Vec2 	posIni;
	private double distBalonSuPorteria;
	private int estado;
	private double i;
	/**
	 * This value is never read.
	 */
	private static double cerca = 0.77;

	public  Delantero1() {
		movimiento 	= new Vec2();
		balon		= new Vec2();
		suPorteria 	= new Vec2();
		posIni 	= new Vec2();
		estado = 0;
		i = 0;
	}

	public int configure() {
		return 0;
	}

	public void gameOver() {

	}

	public int takeStep()
	{		
		balon 	= worldAPI.getBall();
		movimiento	= worldAPI.getPosition();
		suPorteria 	= worldAPI.getOpponentsGoal(); 	

		// This is the sum of absolute x values, not a distance; it is stored but never used.
		distBalonSuPorteria = calcularPosBalon(balon,suPorteria);
		boolean  balonCampo = false;
		// The start spot is the centre (0,0) on both sides; only the half test changes with side.
		if(worldAPI.getFieldSide() == 1){
			posIni.x = 0;
			posIni.y = 0;
			balonCampo = balon.x > 0-movimiento.x;
		}
		else {
			posIni.x = 0;
			posIni.y = 0;
			balonCampo = balon.x < 0-movimiento.x;
		}
		switch (estado) {
		case 0: // Estado inicial
			// El balón está en campo contrario? Estado 1
			// de lo contrario estado 2 
			if(balonCampo) {
				estado = 1;
			} else {
				estado = 2;
			}
			worldAPI.setDisplayString("Estado inicial");
			// Unlike the defenders, every state except 3 checks blocked, so the forward can enter
			// unblocking from any state.
			if(worldAPI.blocked()){
				estado = 3;
			}
			break;
		case 1: // Está en campo contrario?
			// Sigue en campo contrario?
			if (!balonCampo) {
				// Pasa a nuestro campo
				estado = 2;
			} else{
				// Conduce el balón.
				conduce();
			}

			worldAPI.setDisplayString("Campo contrario");
			if(worldAPI.blocked()){
				estado = 3;
			}
			break;
		case 2: // Está en nuestro campo?
			if(balonCampo) { //EL balón está en campo contrario. Estado 1
				estado = 1;
			} else { 
				vuelvePosIni();
			}
			worldAPI.setDisplayString("Nuestro campo");
			if(worldAPI.blocked()){
				estado = 3;
			}
			break;
		case 3: // Desbloquear
			avoidCollision();
			if(!worldAPI.blocked()){
				if(balonCampo) 
					estado = 1;//El balón está en su campo
				else estado = 2;//El balón está en nuestro campo

			}
			worldAPI.setDisplayString("Desbloqueando");
			break;   
		default: // Otro estado
			worldAPI.setDisplayString("Estado erroneo");
		}
		return 0;
	}

	private void vuelvePosIni(){
		//Vector hacia la posición inicial
		Vec2 v = new Vec2(posIni.x - movimiento.x, posIni.y - movimiento.y);
		worldAPI.setSteerHeading(v.t);
		worldAPI.setSpeed(1);
	}

	/**
	 * Kick when possible and the ball lies on the attacking side; otherwise move behind the ball,
	 * or head at it at full speed.
	 */
	private void conduce(){
		if (worldAPI.canKick() && estaEntrePorteriaYBalon()) { 
			// Puede chutar y está bien colocado.
			worldAPI.kick(); 
		} else if(!estaEntrePorteriaYBalon()) {
			// Colocarse detrás del balón.
			worldAPI.setBehindBall(balon);
		} else {
			// No estoy dentro del cilindro de kick.
			worldAPI.setSteerHeading(worldAPI.getBall().t);// Mi dirección es hacia el balón.
			worldAPI.setSpeed(1.0);
		}	
	}


	private double calcularPosBalon(Vec2 b, Vec2 p) {
		return Math.abs(b.x) + Math.abs(p.x);
	}

	 /**
	  * A mate closer than two radii is avoided first; opponents are only handled when no mate is
	  * that close.
	  */
	 private void avoidCollision(){
	      if(worldAPI.getClosestMate().r < worldAPI.getPlayerRadius()*2){
	         // Esquivar
	         movimiento.setx(-worldAPI.getClosestMate().x);
	         movimiento.sety(-worldAPI.getClosestMate().y);
	         movimiento.setr(1);
	         worldAPI.setSteerHeading(movimiento.t);
	      }
	      else if(worldAPI.getClosestOpponent().r < worldAPI.getPlayerRadius()*2){
	         if(Math.abs(worldAPI.getOurGoal().x) > 0.07){
	            i=0;
	            if(worldAPI.getFieldSide()==1){
	               if(worldAPI.getPosition().y < 0)
	                  movimiento.sett(worldAPI.getClosestOpponent().t+Math.PI+Math.PI/2);
	               else
	                  movimiento.sett(worldAPI.getClosestOpponent().t+Math.PI-Math.PI/2);
	               movimiento.setr(1);
	               worldAPI.setSteerHeading(movimiento.t);
	            }
	            else{
	               if(worldAPI.getPosition().y < 0)
	                  movimiento.sett(worldAPI.getClosestOpponent().t+Math.PI-Math.PI/2);
	               else
	                  movimiento.sett(worldAPI.getClosestOpponent().t+Math.PI+Math.PI/2);
	               movimiento.setr(1);
	               worldAPI.setSteerHeading(movimiento.t);
	            }
	         }
	         else{
	            //Esquiva girando 30 grados más en cada paso
	            worldAPI.setDisplayString("eeeeeeeeeeeeeee");
	            // The angle builds up 30 degrees per step and is only reset in the other branch.
	            i += Math.PI/6;
	            if(worldAPI.getClosestOpponent().y < 0)
	               worldAPI.setSteerHeading(worldAPI.getPosition().t-i);
	            else
	               worldAPI.setSteerHeading(worldAPI.getPosition().t+i);
	            worldAPI.setSpeed(1);
	         }
	      }
	      worldAPI.setSpeed(1);
	   }	
	/**
	 * Only the sign of the ball's relative x is tested.
	 */
	private boolean estaEntrePorteriaYBalon() {
		if(worldAPI.getFieldSide() == 1) {
			if(worldAPI.getBall().x > 0) {
				return true;
			} else {
				return false;
			}
		} else {
			if(worldAPI.getBall().x < 0) {
				return true;
			} else {
				return false;
			}
		}
	}
}
