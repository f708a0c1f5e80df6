/*
 * Steers one robot of a soccer team each simulation step and decides when it kicks. Configure must
 * run first: it fixes the field side, resets the movement state, fills the message slots and
 * registers the player with Grupo20Trainer. TakeStep then reads the sensors, updates a blocked
 * flag, gets this player's role from Grupo20Trainer and calls one of six role methods. Each role
 * method returns a vector whose angle becomes the steer heading, and sets dispara to decide the
 * kick. The goalie and the defenders can move themselves to another role through cambiarPosicion,
 * and robots exchange "accion robot valor" text messages.
 */
package t070809.Reglas;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.communication.CommunicationException;
import EDU.gatech.cc.is.communication.StringMessage;
import EDU.gatech.cc.is.util.CircularBuffer;
import EDU.gatech.cc.is.util.CircularBufferEnumeration;
import EDU.gatech.cc.is.util.Vec2;

public class Grupo20Team extends ControlSystemSS {
	
	int goalieDir;
	long curr_time;
	
	/**
	 * True while the robot heads back to its home zone; the roles that use it clear it on arrival
	 * and then wait.
	 */
	boolean regresando;
	boolean bloqueado;
	boolean dispara;
	Vec2 oldPos;
	/**
	 * Steps left to stand still facing the ball after reaching the home zone; set to 15 on arrival
	 * and counted down once per step.
	 */
	long waitingTime;
	long oldTime;
	/**
	 * Countdown for the first striker's turn before a shot; 0 means no turn is in progress.
	 */
	long preparaDisparo;
	double deltaAngulo;
	
	/**
	 * +1 when our goal lies at negative x, otherwise -1. Multiplying an x by side makes our own
	 * half negative for either team, so one set of thresholds works for both sides.
	 */
	int side;
	
	Vec2 ball;
	/**
	 * Ball vector from the previous step; the goalie compares y values to see which way the ball
	 * moves. It starts with y 0.
	 */
	Vec2 oldBall;
	Vec2 ourgoal;
	Vec2 theirgoal;
	Vec2 me;
	Vec2[] teamMates;
	Vec2[] teamEnemies;
	
	/**
	 * Five slots holding the action, value and robot number of the last messages read by
	 * recibeMensaje.
	 */
	String [] mensajeAccion;
	String [] mensajeValor;
	int [] mensajeNumRobot;
	int jugadorActual;
	CircularBufferEnumeration mi_entrada = new CircularBufferEnumeration(new CircularBuffer (4));
	
	
	/**
	 * Role code from 0 to 5 that TakeStep uses to choose the role method.
	 */
	int posicionActual;
	private static final int PORTERO=0;
	private static final int DEFENSA_UNO=1;
	private static final int DEFENSA_DOS=2;
	private static final int DELANTERO_UNO=3;
	private static final int DELANTERO_DOS=4;
	private static final int DEFENSA_TRES=5;
	/**
	 * Static, so every instance shares it; it holds ids 0 to 4, which are the targets of each
	 * multicast.
	 */
	private static final int[] idsRobots = new int[5];
	
	/**
	 * Compared with side: WEST is the side whose own goal is at negative x.
	 */
	private final static int EAST=-1;
	private final static int WEST=+1;
	/**
	 * Goalie x target, mirrored by side.
	 */
	private final static double LIMX=-1.3;
	private final static double LIMY=-0.6;
	
	/**
	 * Time between checks of the blocked test, in the units returned by getTime.
	 */
	private final int esBloqueo=35;
	
	public void Configure() {
		goalieDir = Math.random() > 0.5 ? +1 : -1;
		
		// getOurGoal is relative to the robot, so its x sign at the start tells on which end our
		// goal is.
		if (abstract_robot.getOurGoal(abstract_robot.getTime()).x < 0) 
			side = +1;
		else 
			side = -1;
		
		regresando=false;
		bloqueado=false;
		preparaDisparo=0;
		deltaAngulo=0;
		waitingTime=0;
		oldPos = abstract_robot.getPosition(0);
		dispara=false;

		mensajeAccion = new String[5];
		mensajeValor = new String[5];
		mensajeNumRobot = new int[5];
		for(int i=0;i<5;i++){
			mensajeAccion[i]="empty";
			mensajeValor[i]="empty";
			mensajeNumRobot[i]=i;
		}
		for(int i=0;i<idsRobots.length;i++){
			idsRobots[i]=i;
		}
		
		oldBall= new Vec2(999.0, 0.0);
 		
		// curr_time has not been set yet here, so the player number is read at time 0.
		posicionActual=abstract_robot.getPlayerNumber(curr_time);
		
		Grupo20Trainer.crearTrainer();
		
		Grupo20Trainer.registrar(abstract_robot.getPlayerNumber(0), abstract_robot.getPlayerNumber(0));
		
	}

	/**
	 * The order matters: the sensor fields and bloqueado must be updated before the role method
	 * reads them. The role method sets dispara before the kick test, and oldBall is updated only
	 * after the goalie has compared it with the ball.
	 */
	public int TakeStep() {
		curr_time=abstract_robot.getTime();
		
		Grupo20Trainer.actualizaResultado(abstract_robot.getJustScored(curr_time));
		
		me=abstract_robot.getPosition(curr_time);
		ball=abstract_robot.getBall(curr_time);
		ourgoal=abstract_robot.getOurGoal(curr_time);
		theirgoal=abstract_robot.getOpponentsGoal(curr_time);
		teamMates=abstract_robot.getTeammates(curr_time);
		teamEnemies=abstract_robot.getOpponents(curr_time);
		
		// The robot counts as blocked if it has not moved since the last check
		if(curr_time>=(oldTime+esBloqueo)){
			oldTime=curr_time;
			bloqueado=(me.x == oldPos.x && me.y == oldPos.y);
			if(!bloqueado)
				oldPos = (Vec2) me.clone();
		}
		
		// The role comes from the trainer on every step, so any change made through
		// cambiarPosicion takes effect on the next step.
		posicionActual=Grupo20Trainer.getPosicion(abstract_robot.getPlayerNumber(curr_time));
		Vec2 result = null;
		// Full speed by default; role methods lower it to 0.0, 0.5 or 0.7 to wait or move slowly.
		abstract_robot.setSpeed(curr_time, 1.0);
		jugadorActual = abstract_robot.getPlayerNumber(curr_time);
		
		switch(posicionActual){
		case PORTERO:
			result=hazDePortero();
			abstract_robot.setDisplayString("Portero");
			break;
		case DEFENSA_UNO:
			result=hazDeDefensaUno();
			abstract_robot.setDisplayString("Defensa Uno");
			break;
		case DEFENSA_DOS:
			result=hazDeDefensaDos();
			abstract_robot.setDisplayString("Defensa Dos");
			break;
		case DELANTERO_UNO:
			result=hazDeDelanteroUno();
			abstract_robot.setDisplayString("Atacante Uno");
			break;
		case DELANTERO_DOS:
			result=hazDeDelanteroDos();
			abstract_robot.setDisplayString("Atacante Dos");
			break;
		case DEFENSA_TRES:
			result=hazDeDefensaTres();
			abstract_robot.setDisplayString("Defensa Tres");
			break;
		
		}
		
		// Only the angle of result is used, so a target point such as the kick spot works as a
		// direction.
		abstract_robot.setSteerHeading(curr_time, result.t);
		
		if(abstract_robot.canKick(curr_time) && dispara)
			abstract_robot.kick(curr_time);
			
		oldBall=ball;
		return(0);
	}
		
	/**
	 * First defender, working the upper half of our side. While out, it waits, chases a near ball,
	 * moves to the kick spot or faces a side set by the ball's quadrant. It starts returning when
	 * it leaves that zone. Past x*side -0.2 while chasing, it moves itself to a striker role.
	 */
	private Vec2 hazDeDefensaUno(){
		Vec2 result = new Vec2(0.0, 0.0);
		if (!regresando) {
			if(waitingTime>0){
				waitingTime--;
				result.sett(ball.t);
				abstract_robot.setSpeed(curr_time, 0.0);
			} else if(ball.r < 0.5 && me.x*side <= -0.05){
				result = getKickSpot();
				if(me.x*side >= -0.2){
					if(me.y*side >=0)
						posicionActual = DELANTERO_UNO;
					else 
						posicionActual = DELANTERO_DOS;
					Grupo20Trainer.cambiarPosicion(abstract_robot.getPlayerNumber(curr_time), posicionActual, DEFENSA_UNO);
					
				}
			}else if (me.y*side >= 0.0 && me.x*side <= -0.05) {
					// ball is relative to the robot, so ball plus me gives the ball's field
					// position; the test asks whether that position lies in this defender's
					// quarter.
					if((ball.x*side + me.x*side <= 0.0) && ball.y*side + me.y*side >= 0.0){
						result = getKickSpot();
					}else{
						if(ball.y*side >= 0 && ball.x*side >= 0)
							result.sett(calcularAngulo(0)); 
						else if(ball.y*side <= 0 && ball.x*side <= 0)
							result.sett(calcularAngulo(-Math.PI/2));
						else
							result.sett(calcularAngulo(-Math.PI/4));
						abstract_robot.setSpeed(curr_time, 0.5);
					}
				}
				else {
					result.sett(calcularAngulo((Math.PI * 3)/4));
					regresando=true;
				}
			} else if(bloqueado){
				Vec2 ce = getClosestTeamEnemy();
				Vec2 ct = getClosestTeamMate();
				if(ce.r < 0.06){
					result.sett(calcularAngulo(ce.t + Math.PI));
				}else if(ct.r < 0.06){
					result.sett(calcularAngulo(ct.t + Math.PI));
				}else{
					// result is still the fresh (0,0) vector, so result.t is 0 and the heading is
					// calcularAngulo(3PI/2). That is 3PI/2 on the west side and 5PI/2, the same as
					// PI/2, on the east side.
					result.sett(calcularAngulo(result.t + 3*Math.PI/2));
				}
			}else if (me.y*side >= 0.0 && me.x*side <= -0.05) {
				regresando = false;
				waitingTime = 15;
				result.sett(ball.t);
			} else if (me.x*side >= -1.0) {
				result.sett(calcularAngulo((Math.PI * 3)/4));
			}
		// A kick leaves along the current heading, so it is allowed only while that heading lies
		// within PI/2 of the mirrored direction 0, as checked below.
		dispara=  Math.cos(abstract_robot.getSteerHeading(curr_time) - calcularAngulo(0)) > 0;
		return result;
	}
	
	
	/**
	 * Second defender: the same scheme as the first, mirrored onto the lower half of our side.
	 */
	private Vec2 hazDeDefensaDos(){
		Vec2 result = new Vec2(0.0, 0.0);
		if (!regresando) {
			if(waitingTime>0){
				waitingTime--;
				result.sett(ball.t);
				abstract_robot.setSpeed(curr_time, 0.0);
			} else if(ball.r < 0.5 && me.x*side <= -0.05){
				result = getKickSpot();
				if(me.x*side >= -0.2){
					if(me.y*side >=0)
						posicionActual = DELANTERO_UNO;
					else 
						posicionActual = DELANTERO_DOS;
					Grupo20Trainer.cambiarPosicion(abstract_robot.getPlayerNumber(curr_time), posicionActual, DEFENSA_DOS);
					
				}
			}else if (me.y*side <= 0.0 && me.x*side <= -0.05) {
				if((ball.x*side + me.x*side <= 0.0) && (ball.y*side + me.y*side <= 0.0)){
					result = getKickSpot();
				}else{
					if(ball.y*side <= 0 && ball.x*side >= 0)
						result.sett(calcularAngulo(0)); 
					else if(ball.y*side >= 0 && ball.x*side <= 0)
						result.sett(calcularAngulo(Math.PI/2 + 0.3));
					else
						result.sett(calcularAngulo(Math.PI/4));
					abstract_robot.setSpeed(curr_time, 0.5);
				}
			}else if(bloqueado){
				Vec2 ce = getClosestTeamEnemy();
				Vec2 ct = getClosestTeamMate();
				if(ce.r < 0.1){
					result.sett(calcularAngulo(ce.t + Math.PI));
				}else if(ct.r < 0.1){
					result.sett(calcularAngulo(ct.t + Math.PI));
				}
			}else {
				result.sett(calcularAngulo(5*Math.PI/4));
				regresando = true;
			}
		}
		else{
			if(bloqueado){
				Vec2 ce = getClosestTeamEnemy();
				Vec2 ct = getClosestTeamMate();
				if(ce.r < 0.1){
					// The x and y copied here do not affect steering, because sett replaces the
					// angle and only the angle is used.
					result.setx(ce.x);
					result.sety(ce.y);
					result.sett(calcularAngulo(ce.t + Math.PI));
				}else if(ct.r < 0.1){
					result.setx(ct.x);
					result.sety(ct.y);
					result.sett(calcularAngulo(ct.t + Math.PI));
				}else{
					result.sett(calcularAngulo(result.t + 3*Math.PI/2));
				}
			}else if (me.y*side <= 0.0 && me.x*side <= -0.05) {
				regresando = false;
				waitingTime = 15;
				result.sett(ball.t);
			} else if (me.x*side >= -1.0) {
				result.sett(calcularAngulo( (Math.PI * 5) / 4 ));
			}
		}
		
		
		dispara=  Math.cos(abstract_robot.getSteerHeading(curr_time) - calcularAngulo(0)) > 0;
		return result;
		
	}
	
	/**
	 * Third defender: chases a ball within 0.5 and otherwise moves between our goal and theirs
	 * based on its own x. When x*side is between -1.0 and -0.8, no branch runs and result keeps
	 * angle 0.
	 */
	private Vec2 hazDeDefensaTres(){
		Vec2 result = new Vec2(0.0, 0.0);
		if(ball.r < 0.5){
			result = getKickSpot();
		}else if(me.x*side >= -0.8){
			result = ourgoal;
		}else if(me.x*side <= -1.0){
			result = theirgoal;
		}
		if(bloqueado){
			// me is the field position, so me.t + PI points from the robot toward the field
			// origin.
			result.sett(me.t + Math.PI);
		}
		dispara=  Math.cos(abstract_robot.getSteerHeading(curr_time) - calcularAngulo(0)) > 0;
		return result;
	}
	
	
	/**
	 * First striker: covers the upper half of the opponents' side (x*side at least -0.1). It uses
	 * the same chase and return scheme as the defenders and adds a turn before shooting near their
	 * goal.
	 */
	private Vec2 hazDeDelanteroUno(){
		Vec2 result = new Vec2(0.0, 0.0);
		if (!regresando) {
			if(waitingTime>0){
				waitingTime--;
				result.sett(ball.t);
				abstract_robot.setSpeed(curr_time, 0.0);
			} else if(ball.r < 0.5 && me.x*side >= -0.1){
				result = getKickSpot();
			} else if (me.y*side >= 0.0 && me.x*side >= -0.1) {
				if(ball.x*side + me.x*side >= 0.0 && ball.y*side + me.y*side >= 0.0)
					result = getKickSpot();
				else{
					if(ball.y*side <= 0 && ball.x*side >= 0)
						result.sett(calcularAngulo(-Math.PI/16)); 
					else if(ball.y*side <= 0 && ball.x*side <= 0)
						result.sett(calcularAngulo(Math.PI/2));
					else
						result.sett(calcularAngulo(Math.PI/2) );
				}
			} else {
				result.sett( calcularAngulo(Math.PI/4) );
				regresando = true;
			}
		} else {
			if(bloqueado){
				Vec2 ce = getClosestTeamEnemy();
				Vec2 ct = getClosestTeamMate();
				if(ce.r < 0.1){
					result.sett(calcularAngulo(ce.t + Math.PI));
				}else if(ct.r < 0.1){
					result.sett(calcularAngulo(ct.t + Math.PI));
				}
			}
			else if (me.y*side >= 0.0 && me.x*side >= -0.1) {
				regresando = false;
				waitingTime = 15;
				result.sett(ball.t);
			} else {
				result.sett( calcularAngulo(Math.PI/4) );
				
			}
		}
		// As in the other roles, the check uses the current heading the kick leaves along.
		dispara=  Math.cos(abstract_robot.getSteerHeading(curr_time) - calcularAngulo(0)) > 0;
		// This preparation only advances on steps where the robot may kick and can kick. A step
		// without the ball pauses the countdown rather than resetting it.
		if(dispara && abstract_robot.canKick(curr_time)){
			if(theirgoal.r < 0.8){
				if (preparaDisparo==0 ){
					Vec2 goalie = getClosestEnemyTo(theirgoal);
					if(goalie.x*side < 0){
						result = theirgoal;
					}else{
						result = theirgoal;
						// When the enemy lies within 0.07 of the line y 0, deltaAngulo keeps its
						// value from an earlier shot, starting at 0.
						if(goalie.y > 0.07)
							deltaAngulo = Math.PI/2;
						else if(goalie.y < -0.07)
							deltaAngulo = -Math.PI/2;
						// Starting at 12, the turning branch runs at 12, 11, ..., 2, which is 11
						// steps, before the count reaches 1.
						preparaDisparo = 12;
						dispara=false;
					}
				}else if( preparaDisparo > 1 ){
					// The countdown stops at 1. The next pass through this block, with
					// preparaDisparo at 1, neither turns nor cancels the kick, and resets it to 0.
					result.sett(abstract_robot.getSteerHeading(curr_time) + deltaAngulo);
					preparaDisparo--;
					dispara=false;
				}else{
					preparaDisparo = 0;
				}
			}else{
				dispara=false;
			}
			if( bloqueado){
				result.sett(calcularAngulo(result.t + Math.PI));
			}
		}
		return result;
	}
	
	/**
	 * Second striker: a mirror of the first on the lower half, with no turn before shooting.
	 */
	private Vec2 hazDeDelanteroDos(){
		Vec2 result = new Vec2(0.0, 0.0);
		if (!regresando) {
			if(waitingTime>0){
				waitingTime--;
				result.sett(ball.t);
				abstract_robot.setSpeed(curr_time, 0.0);
			} else if(ball.r < 0.5 && me.x*side >= -0.1){
				result = getKickSpot();
			} else if (me.y*side <= 0 && me.x*side >= -0.1) {
				if((ball.x*side + me.x*side >= 0.0) && (ball.y*side + me.y*side <= 0.0))
					result = getKickSpot();
				else{
					if(ball.y*side >= 0 && ball.x*side >= 0)
						result.sett(calcularAngulo(0)); 
					else if(ball.y*side <= 0 && ball.x*side <= 0)
						result.sett(calcularAngulo(-Math.PI/2) );
					else 
						result.sett(calcularAngulo( Math.PI/2 ) ); 
				}
			} else {
				result.sett( calcularAngulo(-Math.PI/4) );
				regresando = true;
			}
		} else {
			if(bloqueado){
				Vec2 ce = getClosestTeamEnemy();
				Vec2 ct = getClosestTeamMate();
				if(ce.r < 0.1){
					result.sett(calcularAngulo(ce.t + Math.PI));
				}else if(ct.r < 0.1){
					result.sett(calcularAngulo(ct.t + Math.PI));
				}
			}
			else if (me.y*side <= 0.0 && me.x*side >= -0.1) {
				regresando = false;
				waitingTime = 15;
				result.sett(ball.t);
			} else {
				result.sett( calcularAngulo( -Math.PI/4 ) );
			}
		}
		dispara=  Math.cos(abstract_robot.getSteerHeading(curr_time) - calcularAngulo(0)) > 0;
		return result;
	}

	/**
	 * Goalie. If the ball is near and the goalie is on our half, it goes for the ball and hands
	 * itself a defender role once past x*side -0.6. Otherwise it guards the goal line. It also
	 * keeps a counter of how long an enemy has stayed close.
	 */
	private Vec2 hazDePortero(){
		
		double retrasaPosicion = 0.3;
		Vec2 result = new Vec2(0.0, 0.0);
		if(ball.r < 0.5 && me.x * side <= 0){
			result = getKickSpot();
			if(me.x*side >= -0.6){
				if(me.y*side >=0)
					posicionActual = DEFENSA_UNO;
				else 
					posicionActual = DEFENSA_DOS;
				Grupo20Trainer.cambiarPosicion(abstract_robot.getPlayerNumber(curr_time), posicionActual, PORTERO);
				
			}
		}else{
		    // Only result.t reaches the steering, so the later sett calls decide the direction.
		    if(side==WEST)
		        result.setx(-LIMX);
		    else
		        result.setx(LIMX);
		    // The two cosine bounds hold when the ball's bearing is 60 to 90 degrees from the
		    // mirrored forward direction. For example, at 75 degrees the cosine is about 0.26, so
		    // the goalie chases at speed 0.7. At 30 degrees the cosine is 0.87, so it does not.
		    if( Math.cos(ball.t - calcularAngulo(0)) >= 0 && Math.cos(ball.t - calcularAngulo(0)) <= Math.cos(Math.PI/3) ){
		        result.sett(ball.t);
				abstract_robot.setSpeed(curr_time, 0.7);
		    } else if(me.x*side >= -1.0){
		        result.sett( ourgoal.t );
		    } else if( ball.y > oldBall.y ){
		        result.sett(Math.PI/2 + retrasaPosicion);
		        if(me.y >= 0.25){
		            result.sett(ball.t);
					abstract_robot.setSpeed(curr_time, 0.0);
		         }
		    } else if( ball.y < oldBall.y ){
		        result.sett(-Math.PI/2 - retrasaPosicion);
		        if(me.y <= -0.25){
		            result.sett(ball.t);
					abstract_robot.setSpeed(curr_time, 0.0);
		        }
		        
		    } else{
		        result.sett(ball.t);
				abstract_robot.setSpeed(curr_time, 0.0);
		    }
		}
		
		// The counter is carried in a "Bloqueo" multicast sent to every id, this player's own
		// included. It is read back on the next step and increases by one each step an enemy stays
		// within 0.1. It is sent as 0 once no enemy is that close, and the escape moves start at
		// 35.
		Vec2 closestEnemy = getClosestTeamEnemy();
		if(closestEnemy.r < 0.1){
			int tiempoBloqueo = recibeMensajeBloqueo(jugadorActual);
			if(tiempoBloqueo >= 35){
				// If the goalie is farther than 0.15 from our goal, it sidesteps at a right angle
				// to the enemy. Otherwise it chooses a fixed escape direction from its position
				// and the enemy's quadrant.
				if(ourgoal.r > 0.15){
					result.sett(closestEnemy.t + Math.PI/2);
				}
				else if(me.t >= (Math.PI - 0.05) && me.t <= (Math.PI + 0.05)){
					if((closestEnemy.y >= 0.0) && (closestEnemy.x >= 0.0)){
						result.rotate(Math.PI/2);
					}
					else{
						result.sett(-Math.PI/2);
					}
				}
				else if(closestEnemy.y <= 0 && closestEnemy.x >= 0){
					result.sett(Math.PI/2);
				}
				else{
					result.sett(theirgoal.t + 0.14);
				}
			}else{
				tiempoBloqueo++;
				enviaMensaje("Bloqueo",jugadorActual,tiempoBloqueo);
			}
			
		}
		else{
			enviaMensaje("Bloqueo",jugadorActual,0);
		}
		
		dispara=  Math.cos(abstract_robot.getSteerHeading(curr_time) - calcularAngulo(0)) > 0;
		return result;
	}

	/**
	 * The distances are measured from objeto, but the teammate's own vector is returned, not the
	 * difference.
	 */
	private Vec2 getClosestMateTo(Vec2 objeto) {
		Vec2 ctm = new Vec2(9999.0, 0.0);
		int dorsal = -1;
		Vec2 aux;

		for (int i=0; i<teamMates.length; i++) {
			aux = new Vec2(teamMates[i]); 
			aux.sub(objeto);
			if (aux.r <  ctm.r) {
				ctm = aux;
				dorsal = i;
			}
		}
		return teamMates[dorsal];
	}
	
	/**
	 * If no teammate is closer than 99999, the starting vector is returned, so callers'
	 * short-range tests fail.
	 */
	private Vec2 getClosestTeamMate() {
		Vec2 ctm = new Vec2(99999.0, 0.0);
		for (int i=0; i<teamMates.length; i++) {
			if (teamMates[i].r <  ctm.r) {
				ctm = teamMates[i];
			}
		}
		return ctm;
	}
	
	/**
	 * Index of the closest teammate, or 0 when none is closer than 99999.
	 */
	private int intClosestTeamMate() {
		Vec2 ctm = new Vec2(99999.0, 0.0);
		int dorsal = 0;
		for (int i=0; i<teamMates.length; i++) {
			if (teamMates[i].r <  ctm.r) {
				ctm = teamMates[i];
				dorsal = i;
			}
		}
		return dorsal;
	}
	
	private Vec2 getClosestTeamEnemy() {
		Vec2 cte = new Vec2(99999.0, 0.0);
		for (int i=0; i<teamEnemies.length; i++) {
			if (teamEnemies[i].r <  cte.r) {
				cte = teamEnemies[i];
			}
		}
		return cte;
	}
	
	/**
	 * Point 0.06 past the ball on the line from their goal through the ball. For example, with the
	 * ball at (1,0) and the goal at (2,0), the ball minus the goal is (-1,0). Scaled to 0.06 it is
	 * (-0.06,0), and the result is (0.94,0), so driving there lines the robot up to push toward
	 * the goal.
	 */
	private Vec2 getKickSpot() {
		Vec2 kickspot =  new Vec2(ball.x, ball.y); 
		kickspot.sub( theirgoal );
		kickspot.setr( .060 );
		kickspot.add(ball);	
		return kickspot;	
	}
	
	// Returns field iParam (0, 1 or 2) of a space-separated "accion robot valor" message
	public String calculaValor(String cadena,int iParam){
		int index=cadena.length()-1;
		int parametro=2;
		boolean fin=false;
		String resultado="";
		while(!fin && index!=-1){
			if(cadena.charAt(index)==' '){
				if(parametro==iParam){
					fin=true;
				}else{
					resultado="";
					index--;
					parametro--;
				}
			}
			else{
				resultado=cadena.charAt(index)+resultado;
				index--;
			}
				
		}
		return resultado;
	}
	
	/**
	 * Returns the value from the last slot holding a Bloqueo for numBot, or 0 if there is none.
	 * Slots that recibeMensaje did not refill keep older messages.
	 */
	public int recibeMensajeBloqueo(int numBot){
		int tBloqueo=0;
		recibeMensaje();
		for(int i=0;i<mensajeAccion.length;i++){
			if(mensajeNumRobot[i]==numBot && mensajeAccion[i].startsWith("Bloqueo")){
				String strTiempoBloqueo=calculaValor(mensajeValor[i],2);
				tBloqueo=(new Integer(strTiempoBloqueo)).intValue();
				System.out.println(mensajeAccion[i]+" "+mensajeNumRobot[i]+" "+mensajeValor[i]);
			}
		}
		return tBloqueo;
	}
	
	public void recibeMensaje(){
		StringMessage mis = new StringMessage();
		mi_entrada = abstract_robot.getReceiveChannel(); 
		// Skip all but the last 5 pending messages before reading them
		int pendientes=0;
		for(CircularBufferEnumeration e=abstract_robot.getReceiveChannel(); e.hasMoreElements(); e.nextElement())
			pendientes++;
		for(int i=0;i<(pendientes-5) && mi_entrada.hasMoreElements();i++)
			mi_entrada.nextElement();
		// Fills the slots in order. The robot number field is parsed with new Integer, which
		// throws on text that is not a number.
		for(int i=0;i<5 && mi_entrada.hasMoreElements();i++){
			mis = (StringMessage)mi_entrada.nextElement();
			mensajeValor[i] = calculaValor(mis.val,2);
			mensajeNumRobot[i] = (new Integer(calculaValor(mis.val,1))).intValue();
			mensajeAccion[i] = calculaValor(mis.val,0);
		}
	}
	
	/**
	 * Builds "accion numBot valor", the three fields calculaValor reads back. A failed send is
	 * only printed.
	 */
	public void enviaMensaje(String accion,int numBot,int valor){
		StringMessage mis = new StringMessage();
		mi_entrada = abstract_robot.getReceiveChannel(); 
		mis.sender = numBot;
		mis.val = accion+" "+numBot+" "+valor;
		try {
			abstract_robot.multicast(idsRobots, mis);
		}
		catch(CommunicationException e){
			System.out.println (e);
		}
	}
	
	public double anguloInverso( double ang ){
	    return (ang + Math.PI);
	}
	
	/**
	 * Angles are written for the west side; on the east side PI is added, so calcularAngulo(PI/4)
	 * gives 5PI/4.
	 */
	public double calcularAngulo( double ang ){
	    if( side == WEST ){
	        return ang;
	    }else{
	        return anguloInverso(ang);
	    }
	}
	
	/**
	 * Like getClosestMateTo but over the opponents; the enemy's own vector is returned.
	 */
	private Vec2 getClosestEnemyTo(Vec2 objeto) {
		Vec2 ctm = new Vec2(9999.0, 0.0);
		int dorsal = -1;
		Vec2 aux;

		for (int i=0; i<teamEnemies.length; i++) {
			aux = new Vec2(teamEnemies[i]); 
			aux.sub(objeto);
			if (aux.r <  ctm.r) {
				ctm = aux;
				dorsal = i;
			}
		}
		return teamEnemies[dorsal];
	}

}
