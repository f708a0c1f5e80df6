package t070811;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Units;
import EDU.gatech.cc.is.util.Vec2;

public class FutsalRBR extends ControlSystemSS {

	private long curr_time;
	private Vec2 move;
	private double rotation;
	private long dorsal;
	private Vec2 ourgoal;
	private Vec2 theirgoal;
	private Vec2 actPos;
	private boolean kickit;
	private Vec2 ball;
	private Vec2 absBall;
	private Vec2[] teammates, opponents;
	
        public FutsalRBR() {
                ROBOT_RADIUS=.06;
                velant=0;
                }

        private static final Vec2 ME = new Vec2(0,0);
	private final double ROBOT_RADIUS;
	private Vec2 closest_team;
	private Vec2 closest_opp;
	private Vec2 closest_to_ball;
		
	public static Vec2 arribaIzq = new Vec2(0.5,0.2);
	public static Vec2 arribaDer = new Vec2(0.5,-0.2);
	//La de abajo
	public static Vec2 abajoDer = new Vec2(1,0.2);
	public static Vec2 abajoIzq = new Vec2(1,-0.2);
	//side es una variable propia de cada instancia de 
	//FutsalRBR, para cada jugador de cada equipo que
	//juega.
	private double velant;
	private int SIDE;
	
	/**
	* Called before the main control loop for initialization
	*
	**/
	public void Configure() {
		curr_time = abstract_robot.getTime();
		ourgoal=abstract_robot.getOurGoal(curr_time);
		theirgoal=abstract_robot.getOpponentsGoal(curr_time);
		
		// SIDE belongs to each instance, so every robot keeps the sign set by its own
		// Configure.
		if(ourgoal.x<0){
			SIDE=-1;
		}else{
			SIDE=1;
		}
		
		move = new Vec2(0,0);
		absBall= new Vec2(0,0);
	}
	
	/**
	* Called each move cycle by the simulator
	* Environment and control system parameters for this robot are current.
	*
	* @return int containing the time for this robot's next cycle in ms (0=loop tight)
	**/
	
	public int TakeStep() {
		//update_env secciones criticas
		update_env();
		
		if (dorsal==0){
				casillas();
		}else{
			if(dorsal==1){
				helguera();
			}else{
				// Roles 3 and 4 swap with SIDE, so the same role method runs for mirrored numbers
				// on each half; number 2 always runs beckham.
				if(dorsal==4 && SIDE==-1 || dorsal==3&& SIDE==1){
					reyes();
				}else{
					if(dorsal==2 && SIDE==-1|| dorsal==2 && SIDE==1){
						beckham();
					}else{
						if(dorsal==3&& SIDE==-1|| dorsal==4&& SIDE==1){
							raul();
						}
					}
				}
			}
		}


		abstract_robot.setSteerHeading(curr_time, move.t);
		abstract_robot.setSpeed(curr_time,move.r);
		// velant keeps this step's speed so drive_ball can ramp it by 0.2 per step while
		// dribbling, capped at 1.
		velant=move.r;
		if (kickit && abstract_robot.canKick(curr_time)){
		  abstract_robot.kick(curr_time);
		 }		
		return 0;
	}
	
	private void update_env(){
		Vec2 temp = new Vec2(0,0);
		
		kickit=false;
		ourgoal=abstract_robot.getOurGoal(curr_time);
		theirgoal=abstract_robot.getOpponentsGoal(curr_time);
		ball = abstract_robot.getBall(curr_time);
		// The goals and ball above are read with the previous step's time; only the position and
		// later sensors use the fresh time.
		curr_time=abstract_robot.getTime();
		
		actPos = abstract_robot.getPosition(curr_time);	

		// The ball sensor is robot-relative; adding this robot's position gives field coordinates,
		// reused by every role this step.
		absBall.setx(ball.x); absBall.sety(ball.y);absBall.add(actPos);	
		dorsal= abstract_robot.getPlayerNumber(curr_time);
		teammates=abstract_robot.getTeammates(curr_time);
		opponents=abstract_robot.getOpponents(curr_time);
		closest_team=closest_to(ME,teammates);
		closest_opp=closest_to(ME,opponents);
		Vec2 closest=closest_to(ball,teammates);
		// Copy by angle and length so that sub() below leaves the stored teammate vector
		// untouched.
		temp.sett(closest.t);temp.setr(closest.r);
		temp.sub(ball);
		// si el compañero mas cercano a la pelota esta mas lejos que yo, soy yo
		if (temp.r>ball.r){
			closest_to_ball=ME;
		}else{
			closest_to_ball=closest;
		}
		rotation=abstract_robot.getSteerHeading(curr_time);
		
	
		move.sett(0);move.setr(0.0);
	}

	private void casillas(){
		Vec2 ballTenp= new Vec2();		
		ballTenp.setx(absBall.x);ballTenp.sety(absBall.y);ballTenp.sub(ourgoal);
		
		// la velocidad mas grande que se le puede dar con setSpeed
		if(ball.x*SIDE>0){
			move.sett(ball.t);move.setr(1);kickit=true;
		}else{
			// The goal is outside a box of 0.252 by 0.255 around the robot (radius 0.06), so the
			// keeper returns home before anything else.
			if(Math.abs(ourgoal.x)>ROBOT_RADIUS*1.4*3||Math.abs(ourgoal.y)>ROBOT_RADIUS*4.25){
				move.sett(ourgoal.t);move.setr(0.6);
			}else{
				// Only the sign of the large y matters, since speed is reset below; with x set to
				// SIDE the heading is nearly straight sideways toward the ball's side.
				if(ball.y > 0)
			 		move.sety(7);
			 	else
			 		move.sety(-7);

	 			move.setx(SIDE);
		 	 	if(Math.abs(ball.r) < ROBOT_RADIUS )
		 	 		move.setr(0);
		 	 	else
		 			move.setr(1);
		 	}
	 		
	 		
		}
	}
	  private void beckham(){
	  	Vec2 center = new Vec2(0,0);
		center= abstract_robot.getPosition(curr_time);
		// Negating the length reverses the absolute position, giving the direction from this robot
		// back to the field centre.
		center.setr(-center.r);

		double posicion;
			posicion= Units.ClipRad(actPos.t);
		if((posicion >= Math.PI/2 && posicion <= Math.PI) || (posicion >= 0 && posicion <= Math.PI/2)){
			get_behind(ball,theirgoal);
		}else{
  			get_behind(center,theirgoal);
  			// Within 0.1 of the centre the robot stops and faces the opponents' goal; speed rises
  			// to 0.5, then 1, as it gets farther.
  			if(Math.abs(center.r) < .1){
  				move.setr(0);
  				move.sett(theirgoal.t);
  			}else{
  				if(Math.abs(center.r) > .1 && Math.abs(center.r) < .3)
  					move.setr(.5);
  				else
  					move.setr(1);
  			}
  			
		}
  			
  			
  			if(closest_to_ball == ME)
  	 			drive_ball();
		// evitar colisiones
		if(!(( SIDE<0)&&(absBall.x<0))||!((SIDE>0)&&(absBall.x>0)))
  				avoidcollision();
  		if (((SIDE<0)&&(actPos.x>0)&& ((theirgoal.x+0.5)-actPos.x)<ROBOT_RADIUS*1e-6)
  				&& ball.x*SIDE<0){
  			abstract_robot.setDisplayString(" "+((theirgoal.x+0.4)-actPos.x));
  			move.sety(ball.y);move.setx(0);move.setr(0.5);
  			if(ball.r<ROBOT_RADIUS*1.7) drive_ball();
  		}// en las paredes si esta muy lejos y la pelota muy apartada en x
  			if(Math.abs(absBall.y) > 0.7 && ball.r < ROBOT_RADIUS* 5){
				move.setr(0);
			}
		
	}

  private void reyes(){
	
  	Vec2 center = new Vec2(0,0);
	center= abstract_robot.getPosition(curr_time);
	center.setr(-center.r);

	double posicion;
	
	posicion= Units.ClipRad(actPos.t);
	if(closest_to_ball == ME){
   			abstract_robot.setDisplayString("a gol");
	 		drive_ball();
   		}else{
  			if((posicion >= Math.PI && posicion <= 3*Math.PI/2) || (posicion >= 3*Math.PI/2 && posicion <= 2*Math.PI)){
	get_behind(ball,theirgoal);
	abstract_robot.setDisplayString("defendiendo");
}else{
			abstract_robot.setDisplayString("al centro");
  			move.sett(center.t);  			
  			if(center.r<ROBOT_RADIUS*0.25){
  				move.setr(0);
  				move.sett(theirgoal.t);
  			}else{
  				if(center.r < ROBOT_RADIUS*0.75)
  					move.setr(0.5);
  				else
  					move.setr(1);
  			}
  			
		}
  		}
	if(!(( SIDE<0)&&(absBall.x<0))||!((SIDE>0)&&(absBall.x>0)))
  				avoidcollision();
  		
  		
  		if (((SIDE<0)&&(actPos.x>0)&& ((theirgoal.x+0.5)-actPos.x)<ROBOT_RADIUS*1e-6)
  				&& ball.x*SIDE<0.01){
  			abstract_robot.setDisplayString(" "+((theirgoal.x+0.4)-actPos.x));
  			move.sety(ball.y);move.setx(0);move.setr(0.5);
  			if(ball.r<ROBOT_RADIUS*1.5) drive_ball();
  		}
  			
  			if(Math.abs(absBall.y) > 0.7 && ball.r < ROBOT_RADIUS* 5){
			move.setr(0);
		}
	}

	/**
	* Closest opponent to the ball (relative coords)
	* @return Vec2 of opponent relative orientation (0,0) if none
	**/
	private Vec2 quienEsJugon(){
		for(int i=0;i<opponents.length;i++){
			if(closest_to_ball==opponents[i]){
				return opponents[i];
			}
		}
		return ME;
	}

	
	private void helguera(){
		Vec2 ballAbs = new Vec2();

		ballAbs.setx(actPos.x);ballAbs.sety(actPos.y);ballAbs.sub(ourgoal);

		
		// While x*SIDE is below 0.6 the player heads back toward its own goal at half speed.
		if(actPos.x*SIDE < 0.6){
			abstract_robot.setDisplayString("a MI PUESTO");
			ballAbs.setx(ourgoal.x);ballAbs.sety(ourgoal.y);ballAbs.sub(actPos);
			move.sett(ballAbs.t);move.setr(0.5);
		}else{
			if(absBall.x*SIDE > 0){
				// The ball lies more to the side than ahead by over one radius and the player is
				// goal-side of it, so it moves mirrored in x to cut it off.
				if(Math.abs(ball.y)-Math.abs(ball.x) > ROBOT_RADIUS && 
						(actPos.x-absBall.x)*SIDE<0){
					abstract_robot.setDisplayString("nSE ESCAPA?");
					move.setx(-ball.x);move.sety(ball.y);move.setr(1);
				}else{
		
					if(ballAbs.r < ROBOT_RADIUS*0.1){
						abstract_robot.setDisplayString("DEMASIADO CERCA");
						ballAbs.setx(theirgoal.x);ballAbs.sety(theirgoal.y);ballAbs.sub(actPos);
						move.sett(ballAbs.t);move.setr(1);	
					}else{
						abstract_robot.setDisplayString("BAlnn");
						move.sett(ball.t);
						if(ball.r < ROBOT_RADIUS*2){
							move.setr(0);
							move.sett(ball.t);
							kickit = true;
						}else{
							if(ball.r < ROBOT_RADIUS*3.5)
								move.setr(0.5);
							else
								move.setr(1);
						}
					}	
				}
			}
		}
	}
	
	
	/**
	 * Estamos atacando?
	 */
	private boolean atacando(){
		for(int i=0;i<teammates.length;i++){
		
			if(closest_to_ball==teammates[i]){
				return true;			
			}
		}
		return false;
	}
	
	
	
	private void raul(){
		Vec2 posRechace = new Vec2();
		Vec2 teammatGoal = new Vec2();
		if(closest_to_ball == ME){
			abstract_robot.setDisplayString("A gOl");
			drive_ball();
			
		}else{
			if( ball.r < ROBOT_RADIUS*2){
				abstract_robot.setDisplayString("A por ELLA");
				move.sett(ball.t);move.setr(0.7);
			}else{
				abstract_robot.setDisplayString("COLOCANDOME");
				// The rebound spot is behind the ball along x by 0.05 SIDE, or 0.1 when the ball
				// is near the middle, and its y is clamped to 6 radii (0.36) or pulled 3 radii
				// toward the axis.
				posRechace.setx(absBall.x+0.05*SIDE);
				if(Math.abs(absBall.y) > ROBOT_RADIUS*6){
					if(absBall.y > 0){
						posRechace.sety(ROBOT_RADIUS*(6));
					}else{
						posRechace.sety(-ROBOT_RADIUS*(6));				
					}	
				}else{
					if(absBall.y > 0){
					posRechace.sety(absBall.y - ROBOT_RADIUS*3);
					}else{
					 posRechace.sety(absBall.y + ROBOT_RADIUS*3);		
					}
					posRechace.setx(absBall.x+0.1*SIDE);
				}
				posRechace.sub(actPos);

				move.sett(posRechace.t);
				if(posRechace.r< ROBOT_RADIUS*1.2){
					move.setr(0.1);				
				}else{
					if(posRechace.r< ROBOT_RADIUS*2.5){
						move.setr(0.5);				
					}
					else{
						move.setr(1);
					}
				}
				avoidcollision();			
			}
		}
			if (((SIDE<0)&&(actPos.x>0)&& ((theirgoal.x+0.5)-actPos.x)<ROBOT_RADIUS*1e-6)
	  				&& ball.x*SIDE<0){
	  			abstract_robot.setDisplayString(" "+((theirgoal.x+0.4)-actPos.x));
	  			move.sety(ball.y+0.1);move.setx(0);move.setr(0.5);
	  			if(ball.r<ROBOT_RADIUS*1.5) drive_ball();
	  		}
			// Near a side wall (|y| over 0.7) with the ball close, the player stops.
			if(Math.abs(absBall.y) > 0.7 && ball.r < ROBOT_RADIUS* 7){
				move.setr(0);
			}
		
	}
	
	
	/** Closest Vec2 from a collection of points.
	* 
	* @param Vec2 reference
	* @param Vec2[] polar points to find closest 
	* @return closest point, (0,0) if the collection is empty
	**/
	private Vec2 closest_to(Vec2 point, Vec2[] objects){
		
		// Objects 9999 or more away are never picked, so an empty array or such distances return a
		// fresh (0,0), which is never equal to ME by reference.
		double dist=9999;
		Vec2 result=new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);
		for(int i=0;i<objects.length;i++) {
			temp.sett(objects[i].t);temp.setr(objects[i].r);
			temp.sub(point);
			if(temp.r<dist) {
				// Returns the array element itself, not a copy, so callers can compare it by
				// reference against teammates[i] or opponents[i].
				result=objects[i];
				dist=temp.r;
			}
		}
		return result;	
	}

	/**
	* Drive to the ball
	* Abstract way of driving that uses vectors and polar math
	* 
	**/
	private void drive_ball(){
		Vec2 ballAbs = new Vec2();
		
		ballAbs.setx(ball.x);ballAbs.sety(ball.y);ballAbs.add(actPos);ballAbs.sub(theirgoal);
		
		if (behind_point(ball,theirgoal) 
				&& ball.r<ROBOT_RADIUS*4){
			abstract_robot.setDisplayString("conduciendo");
			move.sett(theirgoal.t);
			// Starting from 0, five consecutive dribbling steps reach full speed: 0.2, 0.4, 0.6,
			// 0.8, 1.0.
			velant+=0.2;
			if(velant>1)
				move.setr(1);
			else
				move.setr(velant);
			// Kick only when the heading is within 22.5 degrees of the goal direction and the goal
			// is closer than 5 robot radii (0.30 with radius 0.06).
			if(Math.abs(rotation-theirgoal.t)<Math.PI/8 
					&& theirgoal.r < ROBOT_RADIUS*5){
				kickit=true;
			}
		}else{
			abstract_robot.setDisplayString("me voy a la parra.");
			get_behind(ball,theirgoal);
		}
	}
	
	/**
	* Algorithm: compute angle between, if less than 18 degrees return true
	* @param Vec2 relative point
	* @param Vec2 relative barrier
	* @return true if point is behind barrier 
	**/
	private boolean behind_point(Vec2 point, Vec2 orient){
	
		// Within PI/10 (18 degrees) of angle, the point counts as lined up with the barrier;
		// angles are compared raw, so headings either side of the 0/2PI wrap never match.
		if(Math.abs(point.t-orient.t)<Math.PI/10){
			return true;
		}else{
			return false;
		}
	}


	/** Moves straight away at full speed from the closest teammate, or else
	* from the closest opponent, when it is within 1.4*ROBOT_RADIUS.
	**/
	private void avoidcollision(){
		if(closest_team.r<ROBOT_RADIUS*1.4){
			move.setx(-closest_team.x);move.sety(-closest_team.y);move.setr(1);
		}else{
			if(closest_opp.r<ROBOT_RADIUS*1.4){
				move.setx(-closest_opp.x);move.sety(-closest_opp.y);move.setr(1);
			}
		}
	}

	/** Moves straight away at full speed from the closest teammate within
	* 1.4*ROBOT_RADIUS, or else from the closest opponent within 1.2*ROBOT_RADIUS.
	**/
	private void goalkeeperScape(){
		if(closest_team.r<ROBOT_RADIUS*1.4){
			move.setx(-closest_team.x);move.sety(-closest_team.y);move.setr(1);
		}else{
			if(closest_opp.r<ROBOT_RADIUS*1.2){
				move.setx(-closest_opp.x);move.sety(-closest_opp.y);move.setr(1);
			}
		}
	}
	
	/**
	* Compute position and move to a point 1.8 ROBOT_RADIUS behind the object
	* relative to the goal.  This could be a ball or a robot.
	*
	* @param Vec2 containing object relative position
	* @param Vec2 containing goal relative position
	**/
	private void get_behind(Vec2 point, Vec2 orient){
		Vec2 behind_point = new Vec2(0,0);
		double behind=0;
		double point_side=0;
		
		behind_point.sett(orient.t); behind_point.setr(orient.r);
		behind_point.sub(point);
		// A negative length flips the goal-to-point direction, so this becomes an offset 1.8 radii
		// (0.108) from the object on the side away from the goal.
		behind_point.setr(-ROBOT_RADIUS*1.8);
		// Both values come from an absolute angle difference, so point_side is never negative and
		// the else branch below never turns the offset by -PI/2.
		behind=Math.cos(Math.abs(point.t-behind_point.t));
		point_side=Math.sin(Math.abs(point.t-behind_point.t));
			
		if(behind > 0) {
			if(point_side > 0) {
				behind_point.sett(behind_point.t+Math.PI/2);
			} else {
				behind_point.sett(behind_point.t-Math.PI/2);
			}
		}
		move.sett(point.t); move.setr(point.r);
		move.add(behind_point);
		// Only the heading of the summed vector is kept; the speed is always full.
		move.setr(1);
	}
}
