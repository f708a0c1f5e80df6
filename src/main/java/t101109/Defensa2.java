/*
 * Runs a per-step state machine for one defender. Each takeStep call reads the ball, own position
 * and own goal from worldAPI, sets the home point posIni by field side and works out balonCampo,
 * then acts on estado, which persists between calls. State 0 picks 1 or 2. State 1 steers home
 * while balonCampo holds. State 2 kicks, gets behind the ball or heads at it. State 3 runs
 * avoidCollision until no longer blocked.
 */
package t101109;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class Defensa2 extends Role{
	private Vec2 	movimiento;
	private Vec2 	balon;
	private Vec2 	miPorteria;	
	private Vec2 	posIni;
	/**
	 * Holds values 0 to 3. Only the switch in takeStep changes it, at most once per call.
	 */
	private int estado;
	/**
	 * Extra turn angle kept across calls. It grows by π/6 each time in the near-goal dodge branch
	 * and is reset only in the other opponent branch.
	 */
	private double i;

	public  Defensa2() {
		movimiento 	= new Vec2();
		balon		= new Vec2();
		miPorteria 	= new Vec2();
		posIni 	= new Vec2();
		estado = 0;
		i=0;
	}

	public int configure() {
		worldAPI.setDisplayString("rrrr");
		return 0;
	}

	public void gameOver() {

	}

	public int takeStep()
	{	
		balon 	= worldAPI.getBall();
		movimiento	= worldAPI.getPosition();
		miPorteria 	= worldAPI.getOurGoal(); 	

		double distMiPortBalon = calcularPosBalon(balon,miPorteria);
		boolean  balonCampo = false;
		if(worldAPI.getFieldSide() == 1){
			posIni.x = -0.5;
			posIni.y = 0.3;
			// This tests balon.x + movimiento.x > 0. For example, ball x 0.2 and own x -0.5 gives
			// 0.2 > 0.5, which is false.
			balonCampo = balon.x > 0-movimiento.x;
		}
		else {
			posIni.x = 0.5;
			posIni.y = 0.3;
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
			// Checked after the move, so being blocked overrides a switch to state 2 made just
			// above.
			if(worldAPI.blocked()){
				estado = 3;
			}
			break;
		case 2: // Está en nuestro campo?
			if(balonCampo) { //EL balón está en campo contrario. Estado 1
				estado = 1;
			} else { //El balón sigue en nuestro campo.
				if (worldAPI.canKick() && estaEntrePorteriaYBalon()) { 
					worldAPI.kick(); 
				} else if(!estaEntrePorteriaYBalon()) {
					worldAPI.setBehindBall(balon);// Colocarse detrás del balón.
				} else {
					worldAPI.setSteerHeading(worldAPI.getBall().t);// Mi dirección es hacia el balón.
					worldAPI.setSpeed(1.0);
				}	
			}
			worldAPI.setDisplayString("Nuestro campo");
			break;
		case 3: 
			avoidCollision();
			// Leaves state 3 only once unblocked, going back to 1 or 2 by the same balonCampo
			// test.
			if(!worldAPI.blocked()){ 
				if(balonCampo) 
					estado = 1;
				else estado = 2;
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
		// Heading of the vector from own position to posIni. From (-0.2, 0.3) to (-0.5, 0.3) this
		// is (-0.3, 0), heading π.
		worldAPI.setSteerHeading(v.t);
		worldAPI.setSpeed(1);
	}


	private double calcularPosBalon(Vec2 b, Vec2 p) {
		// Sum of absolute x values. Ball x -0.3 and goal x 1.2 give 1.5.
		return Math.abs(b.x) + Math.abs(p.x);
	}

	private void avoidCollision(){
		// A teammate within two player radii takes priority. The robot steers along the negated
		// mate vector.
		if(worldAPI.getClosestMate().r < worldAPI.getPlayerRadius()*2){
			// Esquivar
			movimiento.setx(-worldAPI.getClosestMate().x);
			movimiento.sety(-worldAPI.getClosestMate().y);
			movimiento.setr(1);
			worldAPI.setSteerHeading(movimiento.t);
		}
		else if(worldAPI.getClosestOpponent().r < worldAPI.getPlayerRadius()*2){
			// Heading is the opponent bearing plus π ± π/2, with the sign set by field side and
			// own y. Side 1 with y < 0 and bearing 0 gives 3π/2.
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
				i += Math.PI/6;
				if(worldAPI.getClosestOpponent().y < 0)
					worldAPI.setSteerHeading(worldAPI.getPosition().t-i);
				else
					worldAPI.setSteerHeading(worldAPI.getPosition().t+i);
				worldAPI.setSpeed(1);
			}
		}
		// Speed is set to 1 on every path, including when nothing is close.
		worldAPI.setSpeed(1);
	}

	/**
	 * Uses only field side and the sign of ball x, never own position.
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
