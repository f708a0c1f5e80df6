/*
 * Stand-in for the simulator library's Clay node v_SweetSpot_r (not the original): the egocentric
 * spot a robot radius (0.06) behind the ball on the line from the opponents' goal through the ball,
 * where a robot stands to push or kick the ball towards that goal.
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

public class v_SweetSpot_r extends NodeVec2 {
	static final double BEHIND = 0.06;
	private final SocSmall robot;

	public v_SweetSpot_r(SocSmall robot) {
		this.robot = robot;
	}

	public Vec2 Value(long timestamp) {
		Vec2 ball = robot.getBall(timestamp);
		Vec2 behind = new Vec2(ball.x, ball.y);
		behind.sub(robot.getOpponentsGoal(timestamp));
		behind.setr(BEHIND);
		behind.add(ball);
		return behind;
	}
}
