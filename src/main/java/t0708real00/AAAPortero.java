/*
 * Builds one steering vector from egocentric sensor readings and applies it as heading and speed.
 * The first matching case wins: chase and kick a ball lying on the SIDE sign of x, return to goal
 * when away from it, step away from a too-close teammate or opponent, or else shuffle sideways
 * with the ball's y.
 */
package t0708real00;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

public class AAAPortero extends AAAEstado{
	public AAAPortero(AAARobot r){
		super(r);
	}
	public int takeStep(long curr_time) {
	    Vec2 me = abstract_robot.getPosition(curr_time);
	    Vec2 closest_team = closest_to(me, abstract_robot.getTeammates(curr_time));
	    Vec2 closest_opp = closest_to(me, abstract_robot.getOpponents(curr_time));
	    Vec2 move = new Vec2(0.0,0.0);
	    SocSmall abstract_robot = owner.getAbstractRobot();
	    double ROBOT_RADIUS = 0.06;
	    Vec2 goal_abs = abstract_robot.getOurGoal(curr_time);
	    Vec2 ball = abstract_robot.getBall(curr_time);
	    boolean kickit = false;
	    if (ball.x*owner.getSIDE() > 0.0) {
			move.sett(ball.t);
			move.setr(1.0);
			kickit = true;
	    }
		    else if (Math.abs(goal_abs.x) > ROBOT_RADIUS*1.4
			     || Math.abs(goal_abs.y) > ROBOT_RADIUS*4.25) {
				move.sett(goal_abs.t);
				move.setr(1.0);
		    }
		    else if (closest_team.r < RADIO_ROBOT*1.4) {
			move.setx(-closest_team.x);
			move.sety(-closest_team.y);
			move.setr(1.0);
		    }
		    else if (closest_opp.r < RADIO_ROBOT*1.4) {
			move.setx(-closest_opp.x);
			move.sety(-closest_opp.y);
			move.setr(1.0);
		    }
		    else {
		    	// The vector (SIDE, ±7) points about 82° off the x axis, so the move is mostly
		    	// sideways; speed drops to 0 once the ball is within 0.009 in y.
		    	if (ball.y > 0) {
		    		move.sety(7.0);
		    	} else {
		    		move.sety(-7.0);
		    	}
			move.setx(owner.getSIDE());
			if (Math.abs(ball.y) < ROBOT_RADIUS*0.15) {
				move.setr(0.0);
			}
			else {
				move.setr(1.0);
			}
				
		    }
		    abstract_robot.setSteerHeading(curr_time, move.t);
		    abstract_robot.setSpeed(curr_time, move.r);
		    if (kickit && abstract_robot.canKick(curr_time)) abstract_robot.kick(curr_time);
			return 0;
	}
	
	public void transiciones(){
		
	}
	/**
	 * Thousandths truncated to int, e.g. 0.0845 gives 84.
	 */
	private int dispdub(double d) { return (int) (d*1000);}
}
