/*
 * Drives one player of a five-robot soccer team: each TakeStep refreshes the shared sensor fields
 * through update_env, runs the role picked by player number 0–4, then turns the shared result
 * vector into a heading at speed 10.0. Role methods read the same fields (me, ball, mipor,
 * teammates, closest_opp) and either overwrite result or leave the zero vector set by update_env.
 * Most roles share helpers: closestTo2 decides who chases the ball, drive_ball lines up a shot,
 * get_behind and avoidcollision steer around others. The two wing roles coordinate through "subo"
 * messages on the robot's broadcast channel.
 */
package t070807;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.communication.StringMessage;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Enumeration;

public class Clasicos extends ControlSystemSS {
/**
 * Egocentric steering vector; only its angle t is used, as the heading in TakeStep.
 */
private Vec2 result = new Vec2();
private long curr_time;
private Vec2 ball;
private Vec2 ego_ball;
private Vec2 ourgoal;
private Vec2 theirgoal;
private Vec2 me;
private Vec2 closest_team;
private Vec2 closest_opp;
private Vec2 mipor;
private Vec2 supor;
private Vec2[] teammates;
private Vec2[] opponents;
/**
 * Set only by zamora and cleared on every update_env, so a kick happens only on a step where
 * zamora asked for it.
 */
private boolean disparar;
/**
 * Absolute target points 0.2 from the ball in x and one robot radius above or below it, rebuilt
 * every step.
 */
private Vec2 Arriba;
private Vec2 Abajo;
double GOAL_WIDTH = 0.5;
public static final double ROBOT_RADIUS = 0.06;

    /**
     * Returns b minus a as a new vector, so with two absolute points it gives the egocentric
     * direction from a to b.
     */
    static Vec2 toward(Vec2 a, Vec2 b) {
      Vec2 temp = new Vec2(b.x,b.y);
      temp.sub(a);
      return temp;
    }
    boolean estoyEste(){
      return !(estoyOeste());
   }
    /**
     * ourgoal is egocentric, so adding me gives the goal's absolute position; true when that lies
     * at negative x.
     */
    boolean estoyOeste(){
        Vec2 ourgoal2 = new Vec2(ourgoal.x,ourgoal.y);
	ourgoal2.add(me); 
         if (ourgoal2.x < 0.0){
           return true;
        }
         return false;
   }
    /**
     * Picks the object whose vector minus point has the smallest length; with an empty array it
     * returns the zero vector, which bloqueado treats as no opponent.
     */
    private Vec2 closest_to(Vec2 point, Vec2[] objects) {
     double dist = 9999.0;
     Vec2 result = new Vec2(0.0,0.0);
     Vec2 temp = new Vec2(0.0,0.0);
     for(int i = 0; i < objects.length; i++){
      temp.sett(objects[i].t);
      temp.setr(objects[i].r);
      temp.sub(point);
      if(temp.r < dist) {
        result = objects[i];
        dist   = temp.r;
      }
     }
     return result;
   }
    /**
     * Aims at a spot one robot radius beyond the ball on the line from the goal spot, where the
     * goal spot is moved 0.225 (0.9 × half of GOAL_WIDTH 0.5) toward the robot's side of y = 0.
     */
    private void drive_ball() {
	Vec2 TargetSpot = new Vec2(ego_ball.x,ego_ball.y);
	Vec2 GoalSpot = new Vec2(theirgoal.x, theirgoal.y);

	if(me.y > 0.0){	 	
	 GoalSpot.y += 0.9*(GOAL_WIDTH/2.0);
	}
	if(me.y < 0.0){
	 GoalSpot.y -= 0.9*(GOAL_WIDTH/2.0);
	}

	TargetSpot.sub(GoalSpot);
	TargetSpot.setr(ROBOT_RADIUS);
	TargetSpot.add(ego_ball);
	result = TargetSpot;

    }           

         /**
          * True only if every teammate, made absolute by adding yo, is strictly farther from
          * SpotAbs than yo; a tie returns false, and no teammates returns true.
          */
         boolean closestTo2(Vec2 yo,Vec2 SpotAbs){
	 	Vec2 temp = new Vec2(yo.x,yo.y);
        temp.sub(SpotAbs);
	 	double MyDist = temp.r;
	 	for(int i = 0; i < teammates.length; i++){
	 		temp = new Vec2(teammates[i].x,teammates[i].y);
	 		temp.add(yo);
	 		temp.sub(SpotAbs);
	 		double TheirDist = temp.r;
	 		if(TheirDist <= MyDist)
	 			return false;
	 	}	 	
	 	return true;
	 }
    /**
     * An opponent within 0.15 counts as blocking; zero distance is excluded because closest_to
     * returns the zero vector when there are no opponents.
     */
    public boolean bloqueado(){
    	if ( (closest_opp.r < 0.15) && (closest_opp.r != 0.0)) 
    		return true;
    	else
    		return false;
    }
    
    public void configure() {
    }

    /**
     * Must run before any role method, since all of them read these fields; it also clears result
     * and disparar so each step starts with no motion and no kick.
     */
    private void update_env() {
	 curr_time = abstract_robot.getTime();
	 me = abstract_robot.getPosition(curr_time);
	 ego_ball = abstract_robot.getBall(curr_time);
	 ball = new Vec2(ego_ball.x,ego_ball.y);
	 ball.add(me);
	 ourgoal = abstract_robot.getOurGoal(curr_time);
	 mipor = new Vec2(ourgoal.x,ourgoal.y);  
	 mipor.add(me);
	 theirgoal = abstract_robot.getOpponentsGoal(curr_time);
	 supor = new Vec2(theirgoal.x,theirgoal.y);
	 supor.add(me);
	 teammates = abstract_robot.getTeammates(curr_time);
	 opponents = abstract_robot.getOpponents(curr_time);
	 closest_team = closest_to(me,teammates);
	 closest_opp  = closest_to(me,opponents);	 
	 result.sett(0.0);
	 result.setr(0.0);
	 disparar = false;
	 if(estoyEste()){
	  Arriba = new Vec2((ball.x + 0.2),(ball.y + (1)*ROBOT_RADIUS));
          Abajo  = new Vec2((ball.x + 0.2),(ball.y - (1)*ROBOT_RADIUS));}
	 else {
	  Arriba = new Vec2((ball.x - 0.2),(ball.y + (1)*ROBOT_RADIUS));	 
          Abajo  = new Vec2((ball.x - 0.2),(ball.y - (1)*ROBOT_RADIUS));}
    }
    /**
     * With an opponent close, the robot nearest the ball heads at it and shoots, and any other
     * robot only dodges; otherwise it holds the x of its own goal and tracks the ball's y.
     */
    public void zamora(){
      abstract_robot.setDisplayString("zamara");
      if(bloqueado() && closestTo2(me,ball) ){
      	result = toward(me,ball);
      	disparar = true; }
      else if (bloqueado() && closestTo2(me,ball) == false)
      	 avoidcollision();
       else  {
           double x = mipor.x;
         double y;
         // Ball y inside the goal band is copied; beyond it y is clamped just outside, e.g.
         // mipor.y 0 and ball.y 0.7 give y = 0.51.
         if(((ball.y > 0.0) && (ball.y < (mipor.y + GOAL_WIDTH)))){
           y = ball.y;
         } 
         else if((ball.y < 0.0) && (ball.y > (mipor.y - GOAL_WIDTH))) {            
              y = ball.y;
              } 
    	   else if(ball.y > 0.0) 
    		   y = mipor.y + GOAL_WIDTH + 0.01; 
    	   else if (ball.y < 0.0) 
        	   y = mipor.y - GOAL_WIDTH - 0.01; 
            else
        	   y = mipor.y; 	
         result = toward(me,new Vec2(x,y)); 
       }
    } 
    /**
     * Chases the ball when closest to it; otherwise moves toward the goal line while avoiding
     * contact.
     */
    private void maceda() {
	 abstract_robot.setDisplayString("Maceda");
	 Vec2 center = new Vec2(0.0,0.0);
	 center = abstract_robot.getPosition(curr_time);
     // A negative length points the vector the opposite way, giving the robot's position mirrored
     // through the origin and pushed 2.0 farther out.
     center.setr(-(center.r + 2.0));
	 if(closestTo2(me,ball))
	  drive_ball();
	 else {
	  get_behind(center, theirgoal);
	  avoidcollision();
	 }
    }
        /**
         * Chases the ball when closest; otherwise aims at a spot 0.48 to one side of the ball in
         * x, the side set by estoyOeste.
         */
        private void butrageno() {
	 abstract_robot.setDisplayString("Buitre");	
	 Vec2 center = new Vec2(0.0,0.0);	
          if(closestTo2(me,ball)) drive_ball();
	 else {
          center.sett(ball.t); center.setr(ball.r);
	  if(estoyOeste()) {
	   center.setx(center.x + 0.480); }
	  else { 
	   center.setx(center.x + -0.480); }
          get_behind(theirgoal, center);
	  avoidcollision();
	 }
    }
    /**
     * Teammates are checked before opponents; within 0.084 (1.4 × 0.06) the heading is straight
     * away from the nearer one.
     */
    private void avoidcollision() {
     if( closest_team.r < (1.4 * ROBOT_RADIUS)) {
      result.setx(-closest_team.x); result.sety(-closest_team.y);
      result.setr(1.0);
     }
     else if(closest_opp.r < (1.4 * ROBOT_RADIUS)) {
      result.setx(-closest_opp.x); result.sety(-closest_opp.y);
      result.setr(1.0);
     }
    }

    /**
     * behind_point is a 0.108-long vector pointing from orient back toward point.
     */
    private void get_behind(Vec2 point, Vec2 orient) {
     Vec2 behind_point = new Vec2(0.0,0.0);
     double behind = 0.0;
     double point_side = 0.0;

     behind_point.sett(orient.t); behind_point.setr(orient.r);

     behind_point.sub(point);
     behind_point.setr(-0.108);
     // A positive cosine means that vector is within 90° of point's direction, so it is turned a
     // quarter turn to pass around point instead of through it.
     behind = Math.cos(Math.abs(point.t - behind_point.t));
     point_side = Math.sin(Math.abs(point.t - behind_point.t));

	 if(behind > 0.0) 
	  {
	   if(point_side > 0.0) {
	    behind_point.sett(behind_point.t + Math.PI/2.0);
	   }
	   else {
	    behind_point.sett(behind_point.t - Math.PI/2.0);
	   }
	  }

     // Target is point plus the offset, normalised to length 1.
     result.sett(point.t);
	 result.setr(point.r);
	 result.add(behind_point);
     result.setr(1.0);
    }    
    /**
     * The robot closest to the ball drives it; the others read messages until the first "subo". If
     * one is found it takes Abajo, else it takes Arriba and broadcasts "subo" so the other wing
     * robot goes low.
     */
    public void gento() {
    	abstract_robot.setDisplayString("Gento");
		boolean encontrado = false;
		if ( closestTo2(me,ball)  )
			drive_ball();
		else{
	    	Enumeration e = abstract_robot.getReceiveChannel();	      
	    	while (e.hasMoreElements() && !encontrado){
	    		StringMessage mens = (StringMessage)e.nextElement();		
	    		if (mens.val.equals("subo")){
	    			encontrado = true;
	    		}
	    	}
			if(encontrado){
				result = toward(me,Abajo);
			}
			else {
				result = toward(me,Arriba);
				abstract_robot.broadcast(new StringMessage("subo"));
			}
		}
    }
    /**
     * Same logic as gento, so the two wing players split into one high and one low.
     */
    public void luisSuarez() {
    	abstract_robot.setDisplayString("luisSuarez");
		boolean encontrado = false;
		if ( closestTo2(me,ball)  )
			drive_ball();
		else{
	    	Enumeration e = abstract_robot.getReceiveChannel();	      
	    	while (e.hasMoreElements() && !encontrado){
	    		StringMessage mens = (StringMessage)e.nextElement();		
	    		if (mens.val.equals("subo")){
	    			encontrado = true;
	    		}
	    	}
			if(encontrado){
				result = toward(me,Abajo);
			}
			else {
				result = toward(me,Arriba);
				abstract_robot.broadcast(new StringMessage("subo"));
			}
		}
    }
    
    public int TakeStep() {
	   	 // curr_time still holds the previous step's time here, because update_env refreshes it
	   	 // afterwards.
	   	 int my_number  = abstract_robot.getPlayerNumber(curr_time);
	
	//Posiciones : 0 = Maceda 1 = Zamora 2 = Buitre 3 = Gento 4 = luis suarez
		 update_env();
		 switch(my_number) {
		 case 0:
		 			maceda();
		 			break;
		 case 1:					zamora();
		 			break;
         case 2:                    butrageno();
                        break;
		 case 3:                    gento();
		 			break;
		 case 4 :                   luisSuarez();
		            break;
		 default:			break;
		 }
		 
		 // Only the heading comes from result; speed is fixed, so a zero result still moves the
		 // robot along angle 0.
		 abstract_robot.setSteerHeading(curr_time,result.t);
		 abstract_robot.setSpeed(curr_time,10.0);
		if (disparar)
			if ( abstract_robot.canKick(curr_time))
				abstract_robot.kick(curr_time);	    	  	  
	  	  return 0;
             }

}
