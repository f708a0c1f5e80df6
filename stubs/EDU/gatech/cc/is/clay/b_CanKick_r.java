/*
 * Stand-in for the simulator library's Clay node b_CanKick_r (not the original): true while the ball
 * is within the robot's kicking reach.
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

public class b_CanKick_r extends NodeBoolean {
	private final SocSmall robot;

	public b_CanKick_r(SocSmall robot) {
		this.robot = robot;
	}

	public boolean Value(long timestamp) {
		return robot.canKick(timestamp);
	}
}
