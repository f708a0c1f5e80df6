/*
 * Drives one soccer player whose behaviour depends on the role in pos, each role running its own
 * state machine over the inherited worldAPI. configure resets the current role's machine, and each
 * takeStep dispatches to that role's step method. Each step method first picks the next state from
 * position, ball and proximity tests, then runs the action bound to that state. Forward and
 * midfielder steps call themselves again while in a transient state, so one tick can pass through
 * several states before acting. A final collision check can replace the heading and speed the
 * action set.
 */
package t101118;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class MVP extends Role {

	/**
	 * @uml.property  name="x"
	 */
	double x;
	/**
	 * @uml.property  name="y"
	 */
	double y;
	/**
	 * @uml.property  name="cont2"
	 */
	int cont2;
	/**
	 * @uml.property  name="cont"
	 */
	int cont = 0;
	/**
	 * @uml.property  name="blockAb"
	 */
	boolean blockAb;
	/**
	 * @uml.property  name="blockArr"
	 */
	boolean blockArr;
	// enumerados para determinar posición
	public static enum posicion {Delantero, Medio, DefensaArr, DefensaAb};
	/**
	 * @uml.property  name="pos"
	 */
	public posicion pos;
	
	// enumerados para estados
	public static enum estadosDel {Inicial, Colocarse, Bloquear, Seguir,
		Tirar, Aux1, Aux2, Aux3};
	public static enum estadosMed {Inicial, Colocarse, Pulular, Seguir, Tirar,
		 Aux1, Aux2, Aux3};
	/**
	 * The two defensive roles keep separate current states of this type; Esperar counts with the
	 * shared field cont.
	 */
	public static enum estadosDef {Inicial, Volver, Seguir, Despejar,
		Bloquear, Esperar};
	/**
	 * @uml.property  name="estadoDel"
	 * @uml.associationEnd  
	 */
	private estadosDel estadoDel;
	/**
	 * @uml.property  name="estadoMed"
	 * @uml.associationEnd  
	 */
	private estadosMed estadoMed;
	/**
	 * @uml.property  name="estadoDefArr"
	 * @uml.associationEnd  
	 */
	private estadosDef estadoDefArr;
	/**
	 * @uml.property  name="estadoDefAb"
	 * @uml.associationEnd  
	 */
	private estadosDef estadoDefAb;
	
	

	public MVP() {
		
	}

	@Override
	public int configure() {
		if(pos == posicion.Delantero)
			estadoDel = estadosDel.Inicial;
		else if (pos == posicion.Medio)
			estadoMed = estadosMed.Inicial;
		else if (pos == posicion.DefensaArr)
			estadoDefArr = estadosDef.Inicial;
		else if (pos == posicion.DefensaAb)
			estadoDefAb = estadosDef.Inicial;
		return 0;
	}

	public void gameOver() {
	}

	/**
	 * Switching on a null enum throws NullPointerException, so pos must be assigned before the
	 * first step.
	 */
	public int takeStep() {
		switch (pos) {
		case Delantero :
			daPasoDel();
			break;
		case Medio :
			daPasoMed();
			break;
		case DefensaArr :
			daPasoDefArr();
			break;
		case DefensaAb :
			daPasoDefAb();
			break;				
		}
		return 0;
	}

	/**
	 * Left of the centre line (x < 0) the state is forced to Bloquear and the switch is skipped,
	 * so inside the switch x is always at least 0. Example after a kick: Aux3 becomes Inicial, the
	 * recursive call turns it into Aux1, then Aux2 if closest to the ball, then Tirar if aligned,
	 * and tiraDel runs, all in one step.
	 */
	public void daPasoDel() {
		Vec2 vDel = worldAPI.getPosition();
		if(vDel.x < 0){
			estadoDel = estadosDel.Bloquear;
		}
		else { 
			/*parte estrategica*/
			switch (estadoDel) {
			
			case Inicial :
				if(vDel.x < 0)// Si estoy a la izquierda del centro no hago nada hasta el fin del saque
					estadoDel = estadosDel.Bloquear;
				else
					estadoDel = estadosDel.Aux1;
				break;
			case Colocarse :
				if (worldAPI.alignedToBallandGoal())
					estadoDel = estadosDel.Tirar;
				break;
			case Bloquear :
				if(vDel.x >= 0) //Si ya he pasado el central me pongo a jugar
					estadoDel = estadosDel.Aux1;
				break;
			case Seguir :
				if (worldAPI.closestToBall())
					estadoDel = estadosDel.Aux2;
				break;
			case Tirar :
				if (worldAPI.closestToBall() == false)
					estadoDel = estadosDel.Seguir;
				else
				{
					if (worldAPI.alignedToBallandGoal() == false)
						estadoDel = estadosDel.Colocarse;
				}
				break;
			/*estados auxiliares para evitar ciclos*/
			case Aux1:
				if (worldAPI.closestToBall())
					estadoDel = estadosDel.Aux2;
				else
					estadoDel = estadosDel.Seguir;
				break;
			case Aux2:
				if (worldAPI.alignedToBallandGoal())
					estadoDel = estadosDel.Tirar;
				else
					estadoDel = estadosDel.Colocarse;
				break;
			case Aux3:
				estadoDel = estadosDel.Inicial;
				break;
			default:
				//no hay default
				break;
			}
		}
		// si la situación de juego no ha cambiado asi que se reevalua con los mismos sensores
		if (estadoDel == estadosDel.Inicial || estadoDel == estadosDel.Aux1 || estadoDel == estadosDel.Aux2)
			daPasoDel();
		else
			ejecutaEstadoDel();
		// Runs after the state action, so when blocked its heading and speed win; each nested call
		// repeats this check.
		if(worldAPI.blocked())
			avoidcollision();
	}

	/**
	 * Starts from the player's own position vector; if a teammate (checked first) or else an
	 * opponent is within 1.4 player radii, it becomes the negated vector to that player, and setr
	 * rescales it to length 1. Example with radius 0.06: a mate at (0.05, 0) is inside 0.084, so
	 * the move becomes (-1, 0). With nobody that close the position vector sets heading and speed.
	 */
	private void avoidcollision() {
		Vec2 closest_team = worldAPI.getClosestMate();
		Vec2 closest_opp = worldAPI.getClosestOpponent();
		Vec2 move = worldAPI.getPosition();
		if (closest_team.r < worldAPI.getPlayerRadius() * 1.4) {
			move.setx(-closest_team.x);
			move.sety(-closest_team.y);
			move.setr(1.0f);
		} else if (closest_opp.r < worldAPI.getPlayerRadius() * 1.4) {
			move.setx(-closest_opp.x);
			move.sety(-closest_opp.y);
			move.setr(1.0f);
		}
		worldAPI.setSteerHeading(move.t);
		worldAPI.setSpeed(move.r);
	}
	
	
	/**
	 * Inicial and the Aux states fall to the empty default; daPasoDel resolves them before calling
	 * here.
	 */
	public void ejecutaEstadoDel() {
		switch(estadoDel){
			case Colocarse : colocate();
				break;
			case Bloquear : bloquea();
				break;
			case Seguir : sigue();
				break;
			case Tirar : tiraDel();
				break;
			default:
			//no hay default	
		}
	}
	
	//Subestados de una búsqueda normal
	
	/** Se coloca detrás del balón mirando a la portería contraria*/
	public void colocate() {
		worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
	}
	
	/** El portero tiene el balón o es el que esta mas cerca se encarga de bloquear*/
	public void bloquea() {
		worldAPI.blockGoalKeeper();
	}
	
	/** Sigue el balón hacia la portería contraria*/
	public void sigue() {
		worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
	}
	
	/** Es el más cercano con el balón*/
	public void tiraDel() {
		// Kicks only when the ball is reachable and its x is below 1.155; Aux3 restarts the
		// machine from Inicial next step. Otherwise it approaches behind the ball at 0.9.
		if(worldAPI.canKick() && worldAPI.getBall().x < 1.155){
			worldAPI.kick();
			estadoDel = estadosDel.Aux3;
		}
		else {
			worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
			worldAPI.setSpeed(0.9);
		}
	}
	
	/**
	 * A ball outside the middle band yields Pulular without the switch, so the Pulular case only
	 * ever sees the ball inside the band and returns to Inicial, which recursion resolves to Aux2
	 * or Seguir in the same step.
	 */
	private void daPasoMed(){
		if(estaMedio(worldAPI.getBall()) == false)
			estadoMed = estadosMed.Pulular;
		else { 
			switch (estadoMed) {
			
			case Inicial :
				if(worldAPI.closestToBall())
					estadoMed = estadosMed.Aux2;
				else
					estadoMed = estadosMed.Seguir;
				break;
			case Colocarse :
				if (worldAPI.alignedToBallandGoal())
					estadoMed = estadosMed.Tirar;
				break;
			case Pulular:
				if(estaMedio(worldAPI.getBall())) //Si el balón está en el medio me pongo a jugar
					estadoMed = estadosMed.Inicial;
				break;
			case Seguir :
				if (worldAPI.closestToBall())
					estadoMed = estadosMed.Aux2;
				break;
			case Tirar :
				if (worldAPI.closestToBall() == false)
					estadoMed = estadosMed.Seguir;
				else
				{
					if (worldAPI.alignedToBallandGoal() == false)
						estadoMed = estadosMed.Colocarse;
				}
				break;
			/*estados auxiliares*/
			case Aux1:
			case Aux2:
				if (worldAPI.alignedToBallandGoal())
					estadoMed = estadosMed.Tirar;
				else
					estadoMed = estadosMed.Colocarse;
				break;
			case Aux3:
				estadoMed = estadosMed.Inicial;
				break;
			default:
				//no hay default
				break;
			}
		}
		// si la situación de juego no ha cambiado asi que se reevalua con los mismos sensores
		if (estadoMed == estadosMed.Inicial || estadoMed == estadosMed.Aux1 || estadoMed == estadosMed.Aux2)
			daPasoMed();
		else
			ejecutaEstadoMed();
		// Placed after the state action so a player outside the band is turned back; collision
		// avoidance still has the last word.
		if(estaMedio(worldAPI.getPosition()) == false)
			daVuelta();
		if(worldAPI.blocked())
			avoidcollision();
	}

	/**
	 * Open band: x = -0.4 or x = 0.6 counts as outside. Used for both the ball and the player's
	 * position.
	 */
	private boolean estaMedio(Vec2 v) {
		boolean medio = false;
		
		if (v.x > -0.4 && v.x < 0.6)
				medio = true;

		return medio;
	}

	/**
	 * Turns 0.4 from the current heading at full speed: added when x and y share a sign,
	 * subtracted otherwise, including when either is 0. Example: at (0.7, 0.2) the heading grows
	 * by 0.4; at (0.7, -0.2) it shrinks.
	 */
	private void daVuelta() {
		Vec2 v = worldAPI.getPosition();
		if ((v.y > 0 && v.x > 0) || (v.y < 0 && v.x < 0))
			worldAPI.setSteerHeading(worldAPI.getSteerHeading() + 0.4);
		else
			worldAPI.setSteerHeading(worldAPI.getSteerHeading() - 0.4);
		worldAPI.setSpeed(1);
	}
	
	//Subestados de Centrocampo
	
	private void ejecutaEstadoMed() {
		switch(estadoMed){
		case Colocarse : colocate();
			break;
		case Pulular : pulula();
			break;
		case Seguir : sigue();
			break;
		case Tirar : tiraMed();
			break;
		default:
			//no hay default	
		}	
	}

	private void pulula() {
		daVuelta();
	}

	private void tiraMed() {
		if(worldAPI.canKick()){
			worldAPI.kick();
			estadoDel = estadosDel.Aux3;
		}
		else {
			worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
			worldAPI.setSpeed(0.8);
		}
	}
	
	/**
	 * Transition and action happen in one pass without recursion; Volver always lasts exactly one
	 * step before Seguir.
	 */
	private void daPasoDefArr() {
		worldAPI.avoidCollisions();
		x = worldAPI.getPosition().x;
		y = worldAPI.getPosition().y;
		switch (estadoDefArr) {
		case Inicial:
			if (worldAPI.getPosition().x < 0) {
				estadoDefArr = estadosDef.Seguir;
			} else {
				estadoDefArr = estadosDef.Volver;
			}
			break;
		case Volver:
			estadoDefArr = estadosDef.Seguir;
			break;
		// The three tests run in order and later ones win: x < -0.7 (Bloquear) beats canKick
		// (Despejar), which beats x > -0.4 (Volver). Example: at x = -0.8 with the ball kickable
		// the state becomes Bloquear.
		case Seguir:
			if (worldAPI.getPosition().x > -.4)
				estadoDefArr = estadosDef.Volver;
			if (worldAPI.canKick())
				estadoDefArr = estadosDef.Despejar;
			if (x < -.7)
				estadoDefArr = estadosDef.Bloquear;
			break;
		case Despejar:
			estadoDefArr = estadosDef.Inicial;
			break;
		case Bloquear:
			if (worldAPI.closestToBall()) {
				estadoDefArr = estadosDef.Seguir;
			}
			if (x < -1.1)
				estadoDefArr = estadosDef.Seguir;
			break;
		// cont starts at 0, so the state holds for ten calls while cont climbs to 10; the eleventh
		// moves to Seguir and resets cont.
		case Esperar:
			if (cont < 10) {
				cont++;
				estadoDefArr = estadosDef.Esperar;
		
			} else {
				estadoDefArr = estadosDef.Seguir;
				cont = 0;
			}

			break;
		}
		ejecutaEstadoDefAr();
		if (worldAPI.blocked()) 
			worldAPI.avoidCollisions();
	}

		/**
		 * This method only assigns Seguir: Inicial turns into it and it stays, kicking at once
		 * whenever the player is past the centre line (x > 0) and can reach the ball.
		 */
		private void daPasoDefAb() {
		avoidcollision();
		x = worldAPI.getPosition().x;
		y = worldAPI.getPosition().y;
		switch (estadoDefAb) {
		case Inicial:
			estadoDefAb = estadosDef.Seguir;
			break;
		case Seguir:
			if (x > 0) {
				if (worldAPI.canKick())
					worldAPI.kick();
			}
			break;
		}
		ejecutaEstadoDefAb();
	}
	
	//Subestados de Defensa

		private void ejecutaEstadoDefAr() {
			switch(estadoDefArr){
			case Volver : vuelve();
				break;
			case Seguir : seguir();
				break;
			case Despejar : despeja();
				break;
			case Bloquear : bloqueaCercano();
				break;
			default:
				//no hay default	
			}	
		}
		
		private void ejecutaEstadoDefAb() {
			switch(estadoDefAb){
			case Volver : vuelve();
				break;
			case Seguir : seguir();
				break;
			case Bloquear : bloqueaCercano();
				break;
				
			default:
				//no hay default	
			}	
		}
		
		private void vuelve(){
			worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
			worldAPI.setSpeed(1);
		}
		
		private void seguir(){
			worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
		}
		
		private void bloqueaCercano(){
			worldAPI.blockClosest();
		}
		
		private void bloqueaDelant(){
			worldAPI.blockForward();
		}
		
		/**
		 * Kicks without checking canKick; daPasoDefArr enters Despejar only after canKick returned
		 * true in that step.
		 */
		private void despeja(){
			worldAPI.kick();
		}
}
