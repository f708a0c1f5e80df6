/*
 * A leaf node that reads the opponents from the wrapped robot at each timestamp, as input for list
 * nodes like v_Closest_va.
 */
package zaltevik.clay;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

/**
 * The opponents, egocentric.
 */
public class va_Opponents_r extends NodeVec2Array {
  private final SocSmall robot;

  public va_Opponents_r(SocSmall robot) {
    this.robot = robot;
  }

  public Vec2[] Value(long timestamp) {
    return robot.getOpponents(timestamp);
  }
}
