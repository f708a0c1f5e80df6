/*
 * Stand-in for the simulator library's Clay node va_Teammates_r (not the original): the egocentric positions of the robot's team mates,
 * read from the robot's sensor at every Value(timestamp).
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

public class va_Teammates_r extends NodeVec2Array {
	private final SocSmall robot;

	public va_Teammates_r(SocSmall robot) {
		this.robot = robot;
	}

	public Vec2[] Value(long timestamp) {
		return robot.getTeammates(timestamp);
	}
}
