/*
 * Drives one soccer robot: each takeStep calls update_env to refresh the egocentric sensor
 * vectors, lets recalculaEstado switch between five roles, then runs that role's play method. The
 * play method fills the shared move vector, sets speed and may kick; the robot then steers along
 * move.t. configure must run first. It picks SIDE from where our goal lies and the starting role
 * from the player number: 0 is goalie, 4 is pateador, every other number is defensa. While in
 * defensa, players 1 and 4 can drop back into incordio or pateador when the ball is far away, and
 * any defensa that can kick a ball not behind it becomes conductor.
 */
package t091018;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class JASTeam extends ControlSystemSS {
    /**
     * Origin of egocentric coordinates, that is, the robot itself; used as the reference point for
     * closest_to.
     */
    private static final Vec2 ME = new Vec2(0,0);
    private long curr_time;
    /**
     * WEST (-1) when our goal is at negative x from the robot at configure time, EAST (1)
     * otherwise; play_goalie multiplies by it to flip signs.
     */
    private int SIDE;
    private Vec2 move;
    private Vec2 ball;
    /**
     * Field position of the ball: the robot's position plus the egocentric ball vector.
     */
    private Vec2 ballAbsoluta;
    private Vec2 mipos;
    private Vec2 ourgoal;
    private Vec2 theirgoal;
    private Vec2[] teammates;
    private Vec2[] opponents;
    private int miNumJugador;
    private final double ROBOT_RADIUS = .06;
    private Vec2 closest_team;
    private Vec2 closest_opp;
    private int miEstado;
    /**
     * Steps spent as CONDUCTOR; reset to 0 when the robot falls back to DEFENSA.
     */
    private int contador;
    private final int mitadCampoXmin=45;
    private final int mitadCampoXMax=90;
    private double dondeMiro;
    final double GOAL_WIDTH = .4;
    final int PORTERO=0,DEFENSA=1,CONDUCTOR=2,INCORDIO=3,PATEADOR=4;
    final int WEST=-1,EAST=1;

    
    public JASTeam() {
    }
    
    public void configure() {
        curr_time = abstract_robot.getTime();
        if (abstract_robot.getOurGoal(curr_time).x < 0)
            SIDE = WEST;
        else
            SIDE = EAST;
        move = new Vec2(0,0);
//Estado acorde con el número inicial del Jugador
        if (abstract_robot.getPlayerNumber(curr_time) == PORTERO)
        	miEstado = PORTERO;
        else if (abstract_robot.getPlayerNumber(curr_time) == PATEADOR)
            miEstado = PATEADOR;
        else
            miEstado = DEFENSA;
        contador=0;
        update_env();
    }
    
    public int takeStep() {
        update_env();
        // Must follow update_env so the role tests use this step's ball and goal vectors.
        miEstado=recalculaEstado();
        switch(miEstado){
            case DEFENSA: play_defensa(); break;
            case CONDUCTOR:play_conductor();break;
            case PATEADOR:play_pateador();break;
            case INCORDIO:play_incordio();break;
            case PORTERO: 	play_goalie();
            break;
        }
        // Only the direction of move is sent; speed comes from whatever setSpeed the role method
        // called.
        abstract_robot.setSteerHeading(curr_time,move.t);
        return(CSSTAT_OK);
    }

//Método para recalcular en qué modo juego, según la posición actual del juego y en donde estoy yo
    private int recalculaEstado(){
    	double distanciaMedia;
    	//Dependiendo del estado actual
    	switch(miEstado){
    		case PORTERO:
    			//No se cambia en ningún caso, es el estado del portero y punto
    			break;
    		case DEFENSA:
    			// Becomes conductor only when the ball is kickable and lies on the opponent side
    			// of the robot.
    			if(abstract_robot.canKick(curr_time) && !pelotaDetrasMia()){
    				miEstado=CONDUCTOR;
    			}
		    			else if(miNumJugador==1 && ball.r>(ROBOT_RADIUS*10))
		    				miEstado=INCORDIO;
		    			else if(miNumJugador==4 && ball.r>(ROBOT_RADIUS*8))
		    				miEstado=PATEADOR;
    			break;
    		case CONDUCTOR:
    			// A drive ends after 60 steps or once the ball is more than 4 radii (0.24) away.
    			if(contador>60 || ball.r > (ROBOT_RADIUS * 4)){
    				miEstado=DEFENSA;
    				contador=0;
    			}
    			break;
    		case INCORDIO:
            //Si me acerco suficientemente a la pelota soy DEFENSA para hacerme con ella
    			distanciaMedia=distanciaABalonCompaneros(teammates);
	    	      // Example: teammates average 0.7 from the ball and ball.r is 0.3; 0.69 < 0.7, so
	    	      // this robot is close enough to switch to DEFENSA.
	    	      if (ball.r*2.3 < distanciaMedia){
	            	miEstado=DEFENSA;
	            }
	    			break;
    		case PATEADOR:
            	//Si me vuelvo a acercar demasiado a mi portería (no puedo patear) me convierto en DEFENSA
            	if(ourgoal.r<.90 )
	            	miEstado=DEFENSA;
	    				break;
    		default:
    			miEstado=DEFENSA;
    			break;
    	}
    	return miEstado;
    }
    
    //Método para calcular la distancia media entre el balón y un conjunto de jugadores
private double distanciaABalonCompaneros(Vec2[] teammates) {
	// Ball and teammate vectors are both egocentric, so each difference is a ball-to-teammate
	// distance. An empty array gives 0/0 = NaN, and every comparison with NaN is false.
	double inicial=0;
	for(int i=0;i<teammates.length;i++){
		// Works on a clone so that sub does not alter the shared ball vector.
		Vec2 aux=(Vec2)ball.clone();
		aux.sub(teammates[i]);
		inicial+=aux.r;
	}
	return (inicial/teammates.length);
}

//Método para comprobar si a donde estoy apuntando es el campo contrario o no
private boolean apuntoCampoContrario(Vec2 donde){
	    boolean apunto=false;
	    // For EAST the opponent half lies toward negative x, which is what octants 2 to 5 are
	    // tested for; WEST uses the other four octants.
	    if (SIDE==1){
	    	apunto=((donde.octant()==2) || (donde.octant()==3) || (donde.octant()==4) || (donde.octant()==5));
	    }
	   else{
	    	apunto=((donde.octant()==0) || (donde.octant()==1) || (donde.octant()==6) || (donde.octant()==7));
	    }
	    return apunto;	
}
    private boolean pelotaEnMiCampo(){
    	// A ball exactly at x = 0 counts as the west half.
    	if( ((SIDE==-1) && ballAbsoluta.x<=0) || ((SIDE==1) && ballAbsoluta.x>0))
        	return true;
    	return false;
    }
    
    private boolean pelotaDetrasMia(){
	    boolean esta=false;
	    // Mirror of apuntoCampoContrario: the ball counts as behind when it lies in the direction
	    // of our own half.
	    if (SIDE==-1){
	    	esta=((ball.octant()==2) || (ball.octant()==3) || (ball.octant()==4) || (ball.octant()==5));
	    }
	   else{
	    	esta=((ball.octant()==0) || (ball.octant()==1) || (ball.octant()==6) || (ball.octant()==7));
	    }
	    return esta;	
    }

    private void update_env() {
        Vec2 temp = new Vec2(0,0);
        curr_time = abstract_robot.getTime();
        miNumJugador=abstract_robot.getPlayerNumber(curr_time);
        ball = abstract_robot.getBall(curr_time);
        mipos=abstract_robot.getPosition(curr_time);
        ballAbsoluta=(Vec2)mipos.clone();
        ballAbsoluta.add(ball);
        ourgoal = abstract_robot.getOurGoal(curr_time);
        theirgoal = abstract_robot.getOpponentsGoal(curr_time);
        teammates = abstract_robot.getTeammates(curr_time);
        opponents = abstract_robot.getOpponents(curr_time);
        closest_to(ME,teammates);
        closest_to(ME,opponents);
        Vec2 closest = closest_to(ball,teammates);
        closest_team = closest_to(ME,teammates);
        closest_opp = closest_to(ME,opponents);
        temp.sett(closest.t);
        temp.setr(closest.r);
        temp.sub(ball);
        dondeMiro= abstract_robot.getSteerHeading(curr_time);
        // Clearing move here matters because several roles set only one of its components.
        move.sett(0);
        move.setr(0);
    }

private void play_pateador() {
    	// After move = ball the two names share one object, so the setx calls below also change
    	// ball for the rest of this step.
    	move.sety(ourgoal.y);
        if (ball.r < .5)  { 
            abstract_robot.setSpeed(curr_time, 1.0);
            move=ball;
        }	else {
            abstract_robot.setSpeed(curr_time,.7);
        }
        // Keeps an EAST pateador between field x -0.3 and 0.5 by heading back whenever it goes
        // past either bound; WEST mirrors this with -0.5 and 0.3.
        if (SIDE==EAST){
        	  if(mipos.x>0.5)
        		  move.setx(-0.5);
        	  else if(mipos.x<(-0.3))
        		  move.setx(0.5);    		  
        }
        else{
        	  if(mipos.x<(-0.5))
        		  move.setx(0.5);
        	  else if(mipos.x>0.3)
        		  move.setx(-0.5);
         }
       
        Vec2 apunto=new Vec2();
        apunto.sett(dondeMiro);
        // Kicks only when the current heading points into the opponent half.
        if(apuntoCampoContrario(apunto) && abstract_robot.canKick(curr_time))
            abstract_robot.kick(curr_time);
        	abstract_robot.setDisplayString("Pateador");
    }
private void play_incordio() {
    	//Si estoy a un lado del portero
    	if(SIDE==EAST){
	    	// For EAST the robot patrols field x between 0.2 and 0.3. Beyond that band it drives
	    	// back at 0.9; inside the band it stops and turns toward the ball.
	    	move.sety(ourgoal.y);
	    	//Si estoy a la derecha del portero... me voy hacia la izquierda del portero
	    	if(mipos.x>0.3){
	    		move.setx(-0.4);
	    		abstract_robot.setSpeed(curr_time,.9);
	    	}
	    	else if(mipos.x<0.2){
	    		move.setx(0.4);
	    		abstract_robot.setSpeed(curr_time,.9);
	    	} else{
	    		abstract_robot.setSpeed(curr_time, 0);
	    		move.sett(ball.t);
	    	}
    	} else{
	    	move.sety(ourgoal.y);
	    	//Si estoy a la derecha del portero... me voy hacia la izquierda del portero
	    	if(mipos.x<(-0.3)){
	    		move.setx(0.4);
	    		abstract_robot.setSpeed(curr_time,.9);
	    	}
	    	else if(mipos.x>(-0.2)){
	    		move.setx(-0.4);
	    		abstract_robot.setSpeed(curr_time,.9);
	    	} else{
	    		abstract_robot.setSpeed(curr_time, 0);
	    		move.sett(ball.t);
	    	}
    	}
        	abstract_robot.setDisplayString("Incordio");
        avoidcollision();
    }

private void play_conductor() {
	// Counted every conductor step; recalculaEstado reads it to end the drive.
	contador++;
    //If within range of half field, kick
	move.sett(theirgoal.t);
	abstract_robot.setDisplayString("Conductor");
    // Quadrants 1 and 2, or 0 and 3, of our position are the opponent half for our side; the first
    // 10 steps of a drive never kick.
    if (	(((mipos.quadrant()==1 || mipos.quadrant()==2) && SIDE==1)|| ((mipos.quadrant()==0 || mipos.quadrant()==3) && SIDE==-1)) && contador>10) {
        // The kick is allowed only on the opponent half and only after 10 steps of driving.
        abstract_robot.kick(curr_time);
        abstract_robot.setSpeed(curr_time, 1.0);
    }
}

    private void play_defensa() {
    	abstract_robot.setDisplayString("Defensa");
        // Aims one robot radius behind the ball on the far side from their goal. Example: ball
        // (0.3,0) and goal (1.0,0) give a difference of (-0.7,0), scaled to (-0.06,0), which puts
        // the target at (0.24,0).
        Vec2 TargetSpot = new Vec2(ball.x,ball.y);
        Vec2 GoalSpot = new Vec2(theirgoal.x, theirgoal.y);
        if (mipos.y>0) 
        	GoalSpot.y += ROBOT_RADIUS * 3;
        if (mipos.y<0) 
        	GoalSpot.y -= ROBOT_RADIUS * 3; // stay away from center a bit
        TargetSpot.sub(GoalSpot);
        TargetSpot.setr(ROBOT_RADIUS);
        TargetSpot.add(ball);
        move = TargetSpot;
        abstract_robot.setSpeed(curr_time, 1.0);
        avoidcollision();
    }
    

private void play_goalie() {
    // If the ball is on the robot's SIDE half-plane the goalie charges it. If the goalie is more
    // than 0.084 in x or 0.255 in y from the goal, it heads back. Otherwise it shuffles toward the
    // ball's y side and stops once the ball is within 0.009 in y.
    if ((ball.x*SIDE)>0) {
        move.sett(ball.t);
        move.setr(1.0);
    } else if ((Math.abs(ourgoal.x) >
                (ROBOT_RADIUS*1.4)) ||
               (Math.abs(ourgoal.y) > 
                (ROBOT_RADIUS*4.25))) {
        move.sett(ourgoal.t);
        move.setr(1.0);
    } else {
         if (ball.y>0) 
            move.sety(7);
        else
           move.sety(-7);
         // Setting x after y keeps the direction mostly sideways: (±1, 7) is about 82 degrees off
         // the x axis.
         move.setx(SIDE);

        if (Math.abs(ball.y) <(ROBOT_RADIUS*.15))
            move.setr(0);
        else
            move.setr(1);
       
    }
    abstract_robot.setDisplayString("GOALIE");
    abstract_robot.setSpeed(curr_time, 1.0);
}
    
    private void avoidcollision() {
        // A teammate within 0.084 takes priority over an opponent; the move points straight away
        // from whichever is nearer.
        if (closest_team.r < (ROBOT_RADIUS*1.4)) {
            move.setx(-closest_team.x);
            move.sety(-closest_team.y);
            move.setr(1.0);
        } else
            if (closest_opp.r < (ROBOT_RADIUS*1.4)) {
                move.setx(-closest_opp.x);
                move.sety(-closest_opp.y);
                move.setr(1.0);
            }

    }
    
    private Vec2 closest_to(Vec2 point, Vec2[] objects) {
        // With an empty array the result is a new (0,0); on ties the first object found is kept.
        double dist=9999;
        Vec2 result = new Vec2(0,0);
        Vec2 temp = new Vec2(0,0);
        for (int i = 0; i<objects.length; i++) {
            temp.sett(objects[i].t);
            temp.setr(objects[i].r);
            temp.sub(point);
            if (temp.r < dist) {
                result = objects[i];
                dist = temp.r;
            }
        }
        return result;
    }
}
