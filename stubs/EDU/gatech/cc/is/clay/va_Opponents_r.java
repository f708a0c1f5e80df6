/*
 * Stand-in for the simulator library's Clay node va_Opponents_r (not the original): the egocentric positions of the opponents,
 * read from the robot's sensor at every Value(timestamp).
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

public class va_Opponents_r extends NodeVec2Array {
	private final SocSmall robot;

	public va_Opponents_r(SocSmall robot) {
		this.robot = robot;
	}

	public Vec2[] Value(long timestamp) {
		return robot.getOpponents(timestamp);
	}
}
