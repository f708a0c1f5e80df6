/*
 * Drives one robot as goalkeeper. takeStep runs once per step: it first handles a blocked robot,
 * then steers the keeper toward the goal heading when its position lies outside the box bounds,
 * and otherwise calls movimiento. movimiento is a state machine kept in estado across calls. It
 * turns the keeper to a fixed heading, then moves it along that heading while the ball's y offset
 * stays beyond a 0.05 dead band on the same side. configure must run first to put estado in
 * PARADO.
 */
package t101118;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Clase Role correspondiente al estado de PorteroPesado
 */
public class PorteroPesado extends Role {

	private static final double PALO_SUP = 0.25;
	private static final double PALO_INF = -0.25;
	private static final double FONDO = -1.37;
	private static final double LINEA_AREA = -1.145;
	private static final double AREA_SUP = 0.5;
	private static final double AREA_INF = -0.5;
	
	/**
	 * Current step of the movimiento state machine; takeStep resets it to PARADO whenever the
	 * keeper is blocked or out of its box, so the turn-then-move sequence starts over.
	 */
	private ESTADO estado;
	private static double horizontalBola;
	private static double verticalJug;
	/**
	 * Half-width of the dead band on the ball's y offset: within plus or minus 0.05 the keeper
	 * stays in PARADO and faces the ball instead of turning to move.
	 */
	private static final double TUBO_VISION = 0.05;
	
	enum ESTADO { PARADO, GIROU, GIROD, LISTOD, LISTOU, MOVIMIENTOU, MOVIMIENTOD };
	
	// Configuramos al portero para cubrir nuestra porteria
	public int configure(){
		estado = ESTADO.PARADO;
		
		return 0;
	}
	
	// Al terminar el partido
	public void gameOver(){}
	
	/**
	 * @post Si el portero es bloqueado por algun jugador enemigo
	 * 	o de nuestro equipo entonces se encarga de liberarlo
	 * 	de cualquier modo permanece en nuestra porteria protegiendola
	 *  de los posibles movimentos del enemigo
	 */
	public int takeStep(){
	
		double jugX = worldAPI.getPosition().x;
		double jugY = worldAPI.getPosition().y;
		int lc = worldAPI.getFieldSide();
	
		// Rol Portero
		
		// *************************************************************			
		// Si nuestro Portero esta bloqueado
		// *************************************************************
		EquipoActimel.porteroBloqueado = false;
		// The shared flag EquipoActimel.porteroBloqueado is cleared just before this test, so it
		// is true only during steps in which the keeper is blocked.
		if (worldAPI.blocked()) {
			EquipoActimel.porteroBloqueado = true;
			// Intentar salir
			worldAPI.setSpeed(1);
			estado = ESTADO.PARADO;
			if (!worldAPI.canKick()) {
				worldAPI.avoidCollisions();
				// Only when the ball cannot be kicked does the keeper switch on collision
				// avoidance and steer to its current heading t plus Libreria.aRads(180); with the
				// ball kickable the heading is left as it is.
				worldAPI.setSteerHeading(worldAPI.getPosition().t + Libreria.aRads(180));
				worldAPI.setDisplayString("OMG!! I'm blocked!!");
			} else { worldAPI.setDisplayString("BLOQUEADO, PERO CON BALON!!"); }
		
		// *************************************************************
		// Si el Portero esta fuera de su Área... volver a la porteria
		// *************************************************************
		} else if( ( jugX > LINEA_AREA || jugY > AREA_SUP || jugY < AREA_INF ) && lc==1 ||
			     ( jugX < LINEA_AREA*lc || jugY > AREA_SUP || jugY < AREA_INF ) && lc==-1){
			
			// Reached when the box test fails. Because && binds tighter than ||, the test is (x >
			// -1.145 or y outside -0.5..0.5) for lc 1, and (x < 1.145 or y outside that range) for
			// lc -1. For example, with lc 1 the position (-1.0, 0.1) lands here, while (-1.2, 0.1)
			// goes on to movimiento. Any other lc value never enters this branch.
			worldAPI.setSpeed(1);
			estado = ESTADO.PARADO;
			worldAPI.setDisplayString("MANTENER POSICION!!");
			// Mirar siempre a nuestra porteria
			worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
		
		} else {
			
			// Comportamiento de PORTERO.
			worldAPI.setDisplayString("PORTERO");
			// Avanzar
			worldAPI.setSpeed(1);
			
			// Posicionarse donde toque
			movimiento();
		}
		

		return 0;
	}

	// Movimiento que tendria nuestro portero paralelo a la linea de meta
	public void movimiento(){
			
		horizontalBola = worldAPI.getBall().y;
		verticalJug = Math.abs(worldAPI.getPosition().x);
		
		if(estado == ESTADO.PARADO){
			// The setSpeed(0) calls override the speed 1 that takeStep sets just before calling
			// movimiento, so the keeper stands still while turning.
			worldAPI.setSpeed(0);
			if(horizontalBola > TUBO_VISION){
				estado = ESTADO.GIROU;
				worldAPI.setSteerHeading(Libreria.aRads(90));
			}
			else if(horizontalBola < -TUBO_VISION){
				estado = ESTADO.GIROD;
				worldAPI.setSteerHeading(Libreria.aRads(270));
			}
			else{
				estado= ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
			
	    }
	    else if(estado == ESTADO.GIROU){
	    	worldAPI.setSpeed(0);
			if(worldAPI.getSteerHeading() != 90)
				estado = ESTADO.LISTOU;
			else if(horizontalBola > TUBO_VISION)
				estado = ESTADO.LISTOU;	    		
			else if(horizontalBola < -TUBO_VISION ){ 
				estado = ESTADO.GIROD;
				worldAPI.setSteerHeading(Libreria.aRads(270));
			}	    		
			else { 
				estado= ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t); 
			} 
	    }
	    else if(estado == ESTADO.GIROD){
	    	worldAPI.setSpeed(0);
			if(worldAPI.getSteerHeading() != 270){
				estado = ESTADO.LISTOD;
			}
			else if(horizontalBola > TUBO_VISION){ 
				estado = ESTADO.GIROU;
				worldAPI.setSteerHeading(Libreria.aRads(90));
			}
			else if(horizontalBola < -TUBO_VISION)
				estado = ESTADO.LISTOD;	    		
			else {
				estado= ESTADO.PARADO;
				worldAPI.setSteerHeading(worldAPI.getBall().t); 
			}	    		
	   	}
	    else if(estado== ESTADO.LISTOU){
	    	worldAPI.setSpeed(0);
	    	// Speed stays 0 on this step. With the ball's y offset at 0.2 throughout, the calls go
	    	// PARADO to GIROU, GIROU to LISTOU, LISTOU to MOVIMIENTOU, and only the fourth call
	    	// sets speed 1.
	    	if(horizontalBola > TUBO_VISION)
	    		estado = ESTADO.MOVIMIENTOU;	    	
	    	else if (horizontalBola < -TUBO_VISION) {
		    	estado = ESTADO.GIROD;
		    	worldAPI.setSteerHeading(Libreria.aRads(270));
	    	} 
	    	else{ 
	    		estado= ESTADO.PARADO; 
	    		worldAPI.setSteerHeading(worldAPI.getBall().t);
	    	}
	    }
	    else if (estado== ESTADO.LISTOD){
	    	worldAPI.setSpeed(0);
	    	if (horizontalBola > TUBO_VISION){
		    	estado = ESTADO.GIROU;
	    		worldAPI.setSteerHeading(Libreria.aRads(90));
	    	}	
	    	else if(horizontalBola < -TUBO_VISION)
		    	estado = ESTADO.MOVIMIENTOD;	    	
	    	else { 
	    		estado= ESTADO.PARADO; 
	    		worldAPI.setSteerHeading(worldAPI.getBall().t);
	    	}
	    }
	    else if(estado== ESTADO.MOVIMIENTOU){
	    	
	    	if(horizontalBola > TUBO_VISION){ 
		    	estado = ESTADO.MOVIMIENTOU;
	    		worldAPI.setSpeed(1);
	    	}
	    	else if (horizontalBola < -TUBO_VISION) {
		    	estado = ESTADO.PARADO;
	    		worldAPI.setSpeed(0);
	    	} 
	    	else {
	    		// In the dead band the state drops to PARADO without setSpeed(0), so the speed 1
	    		// from takeStep holds for this step.
	    		estado= ESTADO.PARADO; 
	    		worldAPI.setSteerHeading(worldAPI.getBall().t);
	    	}
	    }
	
	    else if(estado== ESTADO.MOVIMIENTOD){
	    	
			if (horizontalBola > TUBO_VISION){ 
				estado = ESTADO.PARADO;	
				worldAPI.setSpeed(0);
			}
			else if(horizontalBola < -TUBO_VISION){ 
				estado = ESTADO.MOVIMIENTOD;
		    	worldAPI.setSpeed(1);			
			}
			else { 
				estado= ESTADO.PARADO;	
				worldAPI.setSteerHeading(worldAPI.getBall().t);
			}
	    }
	}
	
	// Devuelve la posicion que ocupa la bola en el campo
	public Vec2 posicionGlobalBalon(){
		// Field position of the ball: the player's position plus the ball offset, component by
		// component.
		return new Vec2(worldAPI.getPosition().x + worldAPI.getBall().x, worldAPI.getPosition().y + worldAPI.getBall().y);
	}
	
}
