/*
 * Goalkeeper that each step steers at full speed toward the point with our goal's x and the ball's
 * y.
 */
package t101105;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class PorteroDisney extends Role{
	
	private double yAnteriorBola;

	public int configure()
	{
		// Display name
		worldAPI.setDisplayString("Cenicienta");
		return 0;
	}

	public void gameOver()
	{
		return;
	}


	public int takeStep()
	{
		Vec2 goalPos=worldAPI.getOurGoal();
		double x = goalPos.x;
		double y = goalPos.y;
		double yMaxima = 0.18, yMinima = -0.18;
		
		
		Vec2 ball = worldAPI.getBall();
		Vec2 ourGoal = worldAPI.getOurGoal();
		// When our goal lies more than 0.18 above or below, the ball's y is mirrored to that side,
		// e.g. goal y 0.3 and ball y -0.1 give target y 0.1.
		if(ourGoal.y > yMaxima){ // un poco mas medio
			if(ball.y < 0)
				ball.y = -ball.y;	
		}
		else if(ourGoal.y < yMinima){ // un poco mas medio
			if(ball.y > 0)
				ball.y = -ball.y;	
		}
		
		Vec2 target = new Vec2(ourGoal.x, ball.y);
		double angulo = target.t;

		worldAPI.setSteerHeading(angulo);
		worldAPI.setSpeed(1);

		return 0;
	}
}
