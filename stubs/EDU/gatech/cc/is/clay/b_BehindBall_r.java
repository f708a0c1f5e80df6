/*
 * Stand-in for the simulator library's Clay node b_BehindBall_r (not the original): true while the
 * robot is behind the ball as seen from the opponents' goal, i.e. the ball lies ahead of the robot
 * (at least half a robot radius along x) in the direction of that goal.
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

public class b_BehindBall_r extends NodeBoolean {
	private final SocSmall robot;

	public b_BehindBall_r(SocSmall robot) {
		this.robot = robot;
	}

	public boolean Value(long timestamp) {
		Vec2 ball = robot.getBall(timestamp);
		Vec2 goal = robot.getOpponentsGoal(timestamp);
		return ball.x * goal.x > 0 && Math.abs(ball.x) >= 0.03;
	}
}
