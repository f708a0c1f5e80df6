/*
 * Drives one robot as a goalkeeper each step. play_goalie fills move and kickit from a fresh
 * Utilidades snapshot, and then TakeStep applies the heading and speed and kicks when the robot is
 * allowed to.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

public class AtaqueGoalie implements Comportamiento {

  Vec2 ball;
  Vec2 move = new Vec2(0,0);
  boolean kickit = false;
        
    public int TakeStep(SocSmall abstract_robot) 
    { 
        Utilidades util=new Utilidades(abstract_robot);
        
        ball = util.getBall();
	
	play_goalie(abstract_robot, util);
					
	abstract_robot.setSteerHeading (util.getCurr_time(), move.t);
	abstract_robot.setSpeed (util.getCurr_time(), move.r);
		
    System.out.println("AtaqueGoalie");
		
	if (kickit && (abstract_robot.canKick(util.getCurr_time())))
	{
	    abstract_robot.kick(util.getCurr_time()); 
	}
		
        return 0;
    }  

    public String imprimirNombre(){
        return "AtaqueGoalie";
    }
    
    private void play_goalie(SocSmall abstract_robot, Utilidades u)
    {
	// When the robot is not behind the ball, it charges the ball and arms the kick.
	if (!u.estoyDetrasDelBalon())
	{
            move.sett(u.getBall().t);
            move.setr(1);
            kickit = true;
	}
	else if ((Math.abs(u.getOurgoal().x) > 0.06 * 1.4) ||
		(Math.abs(u.getOurgoal().y) > 0.06 * 4.25))
	{
		//volver a la porteria
		move.sett(u.getOurgoal().t);
		move.setr(1.0);
	}
	else
	{
		// The (±1, ±7) vector gives a mostly vertical heading toward the ball's side, with x
		// leaning toward our goal.
		if (ball.y > 0.0) 
                    move.sety(7.0);
		else 
                    move.sety(-7.0);
				
		if (abstract_robot.getOurGoal(u.getCurr_time()).x < 0.0) 
                    move.setx(-1.0);
		else 
                    move.setx(1.0);
			   
		//balon centrado: quedarse quieto
		if (Math.abs(ball.y) < 0.06 * 0.15)
		{ 
                    move.setr(0.0); 
                    return; 
                }
		move.setr(1.0);
	}
    }
}
