/*
 * Stand-in for the simulator library's Clay node v_OurGoal_r (not the original): the egocentric vector to the centre of our goal,
 * read from the robot's sensor at every Value(timestamp).
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

public class v_OurGoal_r extends NodeVec2 {
	private final SocSmall robot;

	public v_OurGoal_r(SocSmall robot) {
		this.robot = robot;
	}

	public Vec2 Value(long timestamp) {
		return robot.getOurGoal(timestamp);
	}
}
