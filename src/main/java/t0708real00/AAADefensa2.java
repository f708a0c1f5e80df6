package t0708real00;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

public class AAADefensa2 extends AAAEstado
{
  public AAADefensa2(AAARobot r)
  {
    super(r);
  }

  public int takeStep(long curr_time)
  {
	Vec2 move = new Vec2(0.0,0.0);
	SocSmall abstract_robot = owner.getAbstractRobot();
	// Local radius in field units, separate from RADIO_ROBOT.
	double ROBOT_RADIUS=0.060;
	Vec2 goal_abs = abstract_robot.getOurGoal(curr_time);
	Vec2 ball = abstract_robot.getBall(curr_time);
	 
	boolean kickit = false;
	 
	Vec2 pos = abstract_robot.getPosition(curr_time);
	int my_id = abstract_robot.getPlayerNumber(curr_time);
	 
	boolean equipoOeste = false;
	// A negative goal x means our goal is on the west side.
	if(goal_abs.x<0) equipoOeste=true;
	// kickspot is one robot radius behind the ball on the far side from the enemy goal, so driving
	// there lines up a shot.
	Vec2 kickspot = new Vec2(ball.x, ball.y);
	Vec2 enemy_goal = abstract_robot.getOpponentsGoal(curr_time);
	kickspot.sub(enemy_goal);
	kickspot.setr(ROBOT_RADIUS);
	kickspot.add(ball);
	
	//Si el balón está lejos nos quedamos a la altura de nuestra portería; si no, vamos detrás del balón.
	if(equipoOeste==true){
		if(pos.x<-0.1||ball.r<=0.25) move=kickspot;
		else{
			// move aliases goal_abs here, so sety also changes goal_abs.
			move=goal_abs;
			move.sety(ball.y);
		}
	}
	else{
		if(pos.x<=0.1&&ball.r>0.25){
			move = goal_abs;
			move.sety(ball.y);
		}
		else move = kickspot;

	}


	//Orientamos el robot hacia el destino.
	abstract_robot.setSteerHeading(curr_time, move.t);

	//Velocidad según la distancia al destino.
	abstract_robot.setSpeed(curr_time, move.r);
	 
	// kickit is never set to true here, so this block never kicks.
	if(kickit && abstract_robot.canKick(curr_time))
	 {
	   abstract_robot.kick(curr_time);
	 }
	
    return(0);
   }
  
  public void transiciones(){}
  
}
