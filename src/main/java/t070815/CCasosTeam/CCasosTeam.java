/*
 * Drives one soccer robot by choosing among cases. Each TakeStep refreshes positions, updates the
 * goal tally and builds a Caso from four boolean features of the scene. It then asks the BaseCasos
 * store for an action name, stores the case weighted by the current goal difference, and turns the
 * action into a heading and an optional kick. setInstanceVars must run first, because the geometry
 * helpers read the me, ball and goal fields it fills. trialEnd saves the store from players 1 and
 * 6 only.
 */
package t070815.CCasosTeam;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class CCasosTeam extends ControlSystemSS {
	
	// Class defining features of the task.
	// Here, we assume that all robots have the same size.
	double GOAL_WIDTH = 0.42;
	double BALL_RADIUS = 0.01;
	/**
	 * Case store for this robot; it receives every case TakeStep builds and supplies the action to
	 * take.
	 */
	BaseCasos base=new BaseCasos();
	/**
	 * Goals for and against, counted by actualizarGoles; their difference becomes each stored
	 * case's weight.
	 */
	private int misGoles=0;
	private int susGoles=0;
	/**
	 * Counts steps up to one past maxCasosAleatorios and then stops; with the default 0 it becomes
	 * 1 on the first step and stays there. Both values are passed to dameMejorCaso.
	 */
	private int casosAleatorios=0;
	/**
	 * Static, so one limit applies to every robot of this class in the JVM.
	 */
	static int maxCasosAleatorios=0;
	
    public static final double ROBOT_RADIUS = 0.06;
    
	/** Methods used to configure your system. */
	public void Configure() {}
	
    // State variables describing position information.
    long curr_time;
    
    // In all these cases, 'me' is the center of the robot.
    Vec2 me;
    Vec2 ball;
    // Of course, ourgoal and theirgoal refer to the centers of your goal.
    Vec2 ourgoal;
    Vec2 theirgoal;
    
    // Variations of the above state variables relative to your egocentric reference frame.
    Vec2 ego_ball;
    Vec2 ego_ourgoal;
    Vec2 ego_theirgoal;

    Vec2[] ego_teammates;
    Vec2[] ego_opponents;
 	
	
	// Constants defined for the task.
    static final double GOAL_X = (1.0);
    /**
     * Slack of 0.05, used both in the ball-contact radius and as the tie margin in
     * i_am_closest_to.
     */
    static final double CLOSENESS = (.05+0);
    
    /**
     * Starts from a vector of length 99999 so that any real opponent is nearer; with no opponents
     * that placeholder is returned.
     */
    Vec2 closest_opponent() {
		Vec2 closestopponent = new Vec2(-99999,0);
		for(int i=0; i<ego_opponents.length; i++)
			if(ego_opponents[i].r < closestopponent.r)
				closestopponent = ego_opponents[i];
		return closestopponent;
	}
    
    /**
     * Same search as closest_opponent, run over the teammates.
     */
    Vec2 closest_teammate() {
		Vec2 closestteammate = new Vec2(-99999,0);
		for(int i=0; i<ego_teammates.length; i++)
			if(ego_teammates[i].r < closestteammate.r)
				closestteammate = ego_teammates[i];
		return closestteammate;
	 }
	
	boolean i_am_closest_to_the_ball() {
		return i_am_closest_to(ball);
	}
		
	boolean i_am_closest_to(Vec2 something) {
		Vec2 [] ego_teammates = abstract_robot.getTeammates(curr_time);
		Vec2 temp;
		
		for(int i=0; i<ego_teammates.length; i++) {
			temp = new Vec2(ego_teammates[i].x, ego_teammates[i].y);
			temp.add(me);
			temp.sub(something);
			double their_dist = temp.r;

			temp = abstract_robot.getPosition(curr_time);
			temp = new Vec2(temp.x, temp.y);
			temp.sub(something);
			double my_dist = temp.r;
			
			if(their_dist < my_dist-CLOSENESS ) return false;
		}
		
		return true;
	}
	
   /**
    * Vector from a to b, built on a new Vec2 so b itself is not changed.
    */
   static Vec2 toward(Vec2 a, Vec2 b) {
		Vec2 temp = new Vec2(b.x, b.y);
		temp.sub(a);
		return temp;
   }
    
    /**
     * Must run at the start of every step. The global ball and goals are new vectors, the
     * egocentric readings shifted by me, so the egocentric fields keep their values.
     */
    void setInstanceVars() {
        // Acquire the current local state of the simulator.
        curr_time = abstract_robot.getTime();
        ego_teammates = abstract_robot.getTeammates(curr_time);
        ego_opponents = abstract_robot.getOpponents(curr_time);

        // Create copies of the current position information in the global frame of reference.
        me      = abstract_robot.getPosition(curr_time);
    
        ego_ball     = abstract_robot.getBall(curr_time);
        ball = new Vec2(ego_ball.x, ego_ball.y);
        ball.add(me);
    
        ego_ourgoal  = abstract_robot.getOurGoal(curr_time);
        ourgoal = new Vec2(ego_ourgoal.x, ego_ourgoal.y);
        ourgoal.add(me);
       
        ego_theirgoal  = abstract_robot.getOpponentsGoal(curr_time);
        theirgoal = new Vec2(ego_theirgoal.x, ego_theirgoal.y);
        theirgoal.add(me);
    }

    public int TakeStep () {
	    double kick_strength = 1.0;
	    Vec2 result = new Vec2(); 
        setInstanceVars();
        actualizarGoles();
        
	    boolean kick_ball = false;
	    result = toward(me, ball);
	    
	    long curr_time = abstract_robot.getTime();
	    int miID = abstract_robot.getPlayerNumber(curr_time);
	    // Features in constructor order: player number, near the ball, on own half, behind the
	    // ball, and my team nearest the ball. The weight 0 and the empty action are filled in
	    // below.
	    Caso caso=new Caso(miID, i_have_the_ball(), estoyEnMiCampo(),i_am_behind_ball(),miEquipoTieneBalon(), 0,"");
	    
	    if(casosAleatorios<=maxCasosAleatorios)casosAleatorios++;
	    
	    // The chosen action is stored with the case, weighted by goals for minus goals against at
	    // this step.
	    String accion=base.dameMejorCaso(caso,casosAleatorios,maxCasosAleatorios);
	    caso.setAccion(accion);
	    caso.setPeso(getDiferenciaGoles());
	    base.inserta(caso);


    	// Each action name maps to a steering heading, and kicking actions set kick_ball. A name
    	// that matches no branch keeps the heading toward the ball.
    	if (accion.compareTo("chutar_portero")==0) {
        result = toward(me, ball);
    	kick_ball = true;
    	}
    	
    	if (accion.compareTo("detras_balon")==0) {
        	result = new Vec2(kick_strength,0);
        	result.sett(toward_behind_ball());
        }
    	
    	if (accion.compareTo("abrirse")==0) {
    		// Heads directly away from the nearest opponent by adding pi to its angle.
    		result=closest_opponent();
    		result.sett(result.t+Math.PI);
    	}
    	if (accion.compareTo("marcar")==0) {
    		// Heads straight at the nearest opponent.
    		result=closest_opponent();
    	}
    	
        if (accion.compareTo("cubrir_porteria")==0) {
        	result = new Vec2(0,0);
            result.t = defend_goal();
           
            result = toward(me, result);
            Vec2 goal = ourgoal;
            result = toward(me, ourgoal); 

        }
        
        if (accion.compareTo("despejar")==0) {
	    	kick_ball = true;    
	    	result = toward(me, ball);
        }
        
        if (accion.compareTo("chutar")==0) {
	    	kick_ball = true;    
	    	result = toward(me, ball);
	    	
        }
        
        if (accion.compareTo("ir_pelota")==0) {
        	result = new Vec2(kick_strength,0);
        	result.sett(toward_behind_ball());
        }

        abstract_robot.setDisplayString(accion);
        // Speed is always full. The kick fires only when the action asked for it and the simulator
        // reports the ball kickable.
        abstract_robot.setSteerHeading(curr_time, result.t);
        abstract_robot.setSpeed(curr_time, 1.0);
        if(abstract_robot.canKick(curr_time)) {
    	    if(kick_ball) abstract_robot.kick(curr_time);    
        }
    return 0;
    }

    /**
     * Compares the sign of our goal's x with my own x; an x of exactly 0 counts as the positive
     * side.
     */
    boolean estoyEnMiCampo(){
    	int SIDE;
    	int YO;
    	long curr_time = abstract_robot.getTime();
		
    	if (abstract_robot.getOurGoal(curr_time).x < 0) {
    		SIDE = -1;
        }
        else{
        	SIDE = 1;
        }

		if (me.x < 0){
			YO = -1;
		}
		else{
			YO = 1;
		}
		
		if(YO==SIDE) return true;
		else return false;
	
	}
    
    
    boolean i_am_in_top_half_of_field() {
    	if(me.y > 0.1) return true;
    	else return false;
    }
    /**
     * Aims at a point 0.08 (ROBOT_RADIUS plus FUDGE) past the ball, on the side away from the
     * opponent goal. When the robot is already within contact range but not behind the ball, the
     * heading turns by 60 degrees. The sign of the turn comes from the field half and the team, so
     * the robot curves round the ball.
     */
    double toward_behind_ball() {
    	Vec2 result;
    	final double FUDGE = .02;

    	if(i_am_on_east_team()) {
    		result = new Vec2(ball.x + (ROBOT_RADIUS + FUDGE), ball.y);
    	}
    	else {
    		result = new Vec2(ball.x - (ROBOT_RADIUS + FUDGE), ball.y);
    	}
    	result.sub(me);
    	
    	if(robot_close_to_ball(me) && !i_am_behind_ball()) {
    		if(i_am_in_top_half_of_field() != i_am_on_east_team()) {
    			return result.t + Math.PI/3.0;
    		} else {
    			return result.t - Math.PI/3.0;
    		}
    	}
    	else return result.t;
    }
    Vec2 bottom_goalpost() {
		return new Vec2(theirgoal.x, theirgoal.y - GOAL_WIDTH/2.0);
    }
    
    
    Vec2 top_goalpost() {
		return new Vec2(theirgoal.x, theirgoal.y + GOAL_WIDTH/2.0);
    }
    
    boolean i_have_the_ball() {
    	if(robot_close_to_ball(me)){
    		return true;
    	}else{
    		return false;
    	}
    }
    
    /**
     * First requires the ball to lie further toward the opponent goal than me in x. Then the
     * ball's egocentric angle must fall between the angles to the two opponent goalposts, each
     * taken relative to it and normalised.
     */
    boolean i_am_behind_ball() {
    	double rel_top;
    	double rel_bot;
    	
    	if(i_am_on_east_team()) {
   		   	if(ball.x >= me.x) return false;
    	}
    	else {
    		if(ball.x <= me.x) return false;
    	}

    	Vec2 top = top_goalpost();
    	Vec2 bottom = bottom_goalpost();
    	top.sub(me);
    	bottom.sub(me);
    	rel_top = normalize_zero(top.t - ego_ball.t);
    	rel_bot = normalize_zero(bottom.t - ego_ball.t);
  
    	return between(0, rel_top, rel_bot);	
    }

    /**
     * Heading toward a point one robot radius out from a goal point, along the line toward the
     * ball. That goal point's y follows the ball but is clamped to the goalpost span.
     */
    double defend_goal() {
        Vec2 goal;
        Vec2 result;
        
        goal = ourgoal;

        if(ball.y > top_goalpost().y) {
            goal.sety(top_goalpost().y);
        } else if(ball.y < bottom_goalpost().y) {
            // If the ball is below the bottom goalpost...
            goal.sety(bottom_goalpost().y);
        } else goal.sety(ball.y);
        result = toward(goal, ball);
        result.setr(ROBOT_RADIUS);
        result.add(goal);
        result.sub(me);
        return result.t;
    }
    boolean robot_close_to_ball(Vec2 robot) {

    	Vec2 temp = new Vec2(robot.x, robot.y);

    	temp.sub(ball);
    	
    	// The contact radius is 0.06 + 0.01 + 0.05 = 0.12 from the robot centre.
    	if(temp.r > ROBOT_RADIUS + BALL_RADIUS + CLOSENESS ) return false;
    	
    	return true;
    }
    /**
     * Wraps an angle into [-pi, pi]; for example, 4.0 becomes 4.0 - 2pi, about -2.28.
     */
    static double normalize_zero(double t) {
    	while(t > Math.PI) t -= 2.0*Math.PI;
    	while(t < -Math.PI) t += 2.0*Math.PI;
    	return t;
    }
    boolean i_am_on_east_team() {
    	return !i_am_on_west_team();
    }

    boolean i_am_on_west_team() {
    	// A negative x for our goal means west; 0 or above counts as east.
    	if(ourgoal.x < 0) return true;
    	return false;
    }
    
    static boolean between(double a, double b, double c)
    /* Return true if _a_ is located between _b_ and _c_. */
    {
    	if(a <= Math.max(b, c) && a >= Math.min(b, c)) return true;
    	else return false;
    }
	
	public void actualizarGoles(){
		int lado=miCampo();
		long curr_time = abstract_robot.getTime();
	    int gol=abstract_robot.getJustScored(curr_time);
	    
	    // A just-scored value equal to our side's sign counts against us. Any other nonzero value
	    // counts for us, and 0 changes nothing.
	    if(lado== gol) susGoles++;
	    else if (lado!= gol && gol!=0) misGoles++;
	}
	       
	/**
	 * Side sign: -1 when our goal has negative x, otherwise 1.
	 */
	public int miCampo(){
		int lado;
		long curr_time = abstract_robot.getTime();
		
		if (abstract_robot.getOurGoal(curr_time).x < 0) {
    		lado = -1;
        }
        else{
        	lado = 1;
        }
		return lado;
	}
	
	public int getDiferenciaGoles(){
		return misGoles-susGoles;
	}
	
	/**
	 * Works in the egocentric frame, so this robot is appended at the origin. The nearest object
	 * overall is chosen between the nearest opponent and the nearest teammate, then compared by
	 * reference with the teammate result. This works because closest_to returns the array element
	 * itself.
	 */
	public boolean miEquipoTieneBalon() {
		long curr_time = abstract_robot.getTime();
		Vec2 ball = abstract_robot.getBall(curr_time);
		Vec2[] others = abstract_robot.getTeammates(curr_time);
		Vec2[] teammates = new Vec2[others.length + 1];
		System.arraycopy(others, 0, teammates, 0, others.length);
		teammates[others.length] = new Vec2(0,0);
		Vec2[] opponents = abstract_robot.getOpponents(curr_time);
		Vec2 closest_opp_to_ball = closest_to(ball, opponents);
		Vec2 closest_team_to_ball = closest_to(ball,teammates);
		Vec2 [] aux={closest_opp_to_ball,closest_team_to_ball};
		Vec2 closest_to_ball = closest_to(ball, aux);
	
		closest_team_to_ball = closest_to(ball, teammates);
		
		if(closest_team_to_ball == closest_to_ball){
			return true;
		} else{
			return false;
		}
		
	}
	
	/**
	 * Linear scan for the object nearest to point; temp copies each object through its angle and
	 * length. With an empty array, or with every object 9999 or more away, a fresh zero vector is
	 * returned.
	 */
	private Vec2 closest_to(Vec2 point,
			  Vec2[] objects) {
		double dist = 9999;
		
		Vec2 result = new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);
		for(int i=0; i<objects.length; i++) {
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);
			temp.sub(point);
			if(temp.r < dist) {
					result = objects[i];
					dist = temp.r;
			}
		}
		
		return result;
	}
	
	/**
	 * Only players 1 and 6 write the case store out when a trial ends.
	 */
	public void trialEnd(){
		long ctime=abstract_robot.getTime();
		// solo guarda los casos en los jugadores 1 y 6
		if(abstract_robot.getPlayerNumber(ctime)==1 || abstract_robot.getPlayerNumber(ctime)==6) {
			base.guardarCasos();
			System.out.println("fin partido");
		}
	}

}
