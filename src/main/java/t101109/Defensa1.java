package t101109;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Defender role run by a state machine: 0 picks a state from the ball's side, 1 holds the start
 * spot, 2 plays the ball in our half, 3 gets unstuck.
 */
public class Defensa1 extends Role{
	private Vec2 	movimiento;
	private Vec2 	balon;
	private Vec2 	miPorteria;	
	private Vec2 	posIni;
	private int estado;
	private double i;

	public  Defensa1() {
		movimiento 	= new Vec2();
		balon		= new Vec2();
		miPorteria 	= new Vec2();
		posIni 	= new Vec2();
		estado = 0;
		i = 0;
	}

	public int configure() {
		return 0;
	}

	public void gameOver() {

	}

	/**
	 * Called once per step; the ball, position and goal are read fresh each call, so no state
	 * survives except estado and i.
	 */
	public int takeStep()
	{		
		balon 	= worldAPI.getBall();
		movimiento	= worldAPI.getPosition();
		miPorteria 	= worldAPI.getOurGoal(); 	

		// The result is never read; it is the sum of the absolute x of ball and goal, not a true
		// distance.
		double distMiPortBalon = calcularPosBalon(balon,miPorteria);
		boolean  balonCampo = false;
		if(worldAPI.getFieldSide() == 1){
			posIni.x = -0.5;
			posIni.y = -0.3;
			// The ball and position look relative to this robot, so adding movimiento.x gives the
			// ball's field x; on side 1 the other half is field x above zero.
			balonCampo = balon.x > 0-movimiento.x;
		}
		else {
			posIni.x = 0.5;
			posIni.y = -0.3;
			// On the other side the sign flips: the other half is field x below zero.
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
			break;
		case 1: // Está en campo contrario?
			// Sigue en campo contrario?
			if (!balonCampo) {
				// Pasa a nuestro campo
				estado = 2;
			} else{
				// Vuelve a la posición inicial
				vuelvePosIni();
			}
			worldAPI.setDisplayString("Campo contrario");
			// Only state 1 can move into state 3 here, so a defender blocked while in state 2
			// keeps pushing.
			if(worldAPI.blocked()){
				estado = 3;
			}
			break;
		case 2: // Está en nuestro campo?
			if(balonCampo) { //EL balón está en campo contrario. Estado 1
				estado = 1;
			} else { //El balón sigue en nuestro campo.
				// Kick only when the ball is on the far side of the field centre; otherwise first
				// move behind the ball.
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
			worldAPI.setDisplayString("Nuestro campo");
			break;
			case 3: //Desbloquear
				avoidCollision();
		         if(!worldAPI.blocked()){
		            if(balonCampo) { 
		               estado = 1;//El balón está en su campo
		            }else estado = 2;//El balón está en nuestro campo
		         
		         }
		         worldAPI.setDisplayString("Desbloqueando");
		         break;  
		default: // Otro estado
			worldAPI.setDisplayString("Estado erroneo");
		}
		return 0;
	}

	/**
	 * Heading is the vector from the current position to posIni; speed is always full, so the
	 * robot keeps moving after it reaches the spot.
	 */
	private void vuelvePosIni(){
		//Vector hacia la posición inicial
		Vec2 v = new Vec2(posIni.x - movimiento.x, posIni.y - movimiento.y);
		worldAPI.setSteerHeading(v.t);
		worldAPI.setSpeed(1);
	}


	private double calcularPosBalon(Vec2 b, Vec2 p) {
		return Math.abs(b.x) + Math.abs(p.x);
	}

	 /**
	  * Mates get priority: steer straight away from a mate closer than two robot radii, e.g. below
	  * 0.12 if the radius is 0.06.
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
	         // While i is zero or reset, turn a quarter turn off the line away from the opponent,
	         // to the side chosen by field side and our own y.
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
	            // Each step here widens the turn by 30 degrees and it is never reset, so the angle
	            // keeps growing until the first branch clears it.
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
	 * Only the sign of the ball's relative x is checked, not where the goal lies.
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
