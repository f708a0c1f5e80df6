/*
 * Keeps one robot as goalkeeper with a per-step flow. takeStep handles a blocked robot, steers
 * toward the goal heading when the mirrored x or the y of the keeper falls outside the box bounds,
 * and otherwise calls movimiento. movimiento runs a state machine held in estado that turns the
 * keeper to a fixed heading, then moves along it while the ball's y offset stays beyond a 0.05
 * dead band on the same side. configure must run first to set estado to PARADO.
 */
package t101118;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

/**
 * Clase Role correspondiente al estado de Portero
 */
public class PorteroSustituto extends Role {

	private static final double PALO_SUP = 0.25;
	private static final double PALO_INF = -0.25;
	private static final double FONDO = -1.37;
	public static final double LINEA_AREA = -1.145;
	public static final double AREA_SUP = 0.5;
	public static final double AREA_INF = -0.5;
	
	
	/**
	 * If configure never ran, estado is null, no branch of movimiento matches, and the keeper
	 * keeps the speed 1 from takeStep.
	 */
	private ESTADO estado;
	private static double horizontalBola;
	private static double verticalBolaGlobal;
	private static double verticalJug;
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
		// The sign of jugX plus the goal vector's x decides mirroring: when the sum is negative,
		// ladoX is jugX, otherwise it is -jugX, so one box test serves both sides. For example,
		// jugX 1.2 with goal x 0.17 sums to 1.37, so ladoX is -1.2, which is below -1.145 and
		// counts as inside.
		double ladoX = (jugX + worldAPI.getOurGoal().x < 0) ? jugX : -jugX;
	
		// Rol Portero
		
		// *************************************************************			
		// Si nuestro Portero esta bloqueado
		// *************************************************************
		if (worldAPI.blocked()) {
			// Intentar salir
			worldAPI.setSpeed(1);
			estado = ESTADO.PARADO;
			// Collision avoidance is switched on only when the ball cannot be kicked; in both
			// cases this branch leaves the steer heading unchanged.
			if (!worldAPI.canKick()) {
				worldAPI.avoidCollisions();
				worldAPI.setDisplayString("OMG!! I'm blocked!!");
			} else { worldAPI.setDisplayString("BLOQUEADO, PERO CON BALON!!"); }
		
		// *************************************************************
		// Si el Portero esta fuera de su Área... volver a la porteria
		// *************************************************************
		} else if( ladoX > LINEA_AREA || jugY > AREA_SUP || jugY < AREA_INF ){
			
			worldAPI.setSpeed(1);
			estado = ESTADO.PARADO;
			worldAPI.setDisplayString("MANTENER POSICION!!");
			// Mirar siempre a nuestra porteria
			worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
		} else {
			
			// Comportamiento de PORTERO.
			// Posicionarse donde toque
			// Avanzar
			worldAPI.setSpeed(1);
			
			movimiento();
		
		}
		
    	// This runs after every branch, so its text replaces whichever display string was set
    	// earlier in the step.
    	worldAPI.setDisplayString("Cubriendo porteria!!");

		return 0;
	}

	// Movimiento que tendria nuestro portero paralelo a la linea de meta
	public void movimiento(){
			
		// getBall is an offset from the player, which posicionGlobalBalon adds to the position, so
		// horizontalBola is how far above or below the keeper the ball lies.
		horizontalBola = worldAPI.getBall().y;
		verticalBolaGlobal = posicionGlobalBalon().x;
		verticalJug = Math.abs(worldAPI.getPosition().x);
		
		if(estado == ESTADO.PARADO){
			// setSpeed(0) overrides the speed 1 that takeStep set just before the call, so the
			// keeper stands still while turning.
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
			// A steer heading other than exactly 90 moves the state to LISTOU without checking the
			// ball.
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
	    	// Movement starts on the next call, in MOVIMIENTOU. With the ball's y offset at 0.2
	    	// throughout, the fourth call after PARADO is the first to set speed 1.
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
	    		// The dead band returns the state to PARADO without setSpeed(0), so the speed 1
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
		// The ball's x and y on the field: the player's position plus the ball offset.
		return new Vec2(worldAPI.getPosition().x + worldAPI.getBall().x, worldAPI.getPosition().y + worldAPI.getBall().y);
	}
	
}
