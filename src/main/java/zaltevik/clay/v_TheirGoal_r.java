/*
 * A leaf node: each evaluation asks the wrapped robot where the opponents' goal is at that
 * timestamp.
 */
package zaltevik.clay;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

/**
 * The opponents' goal, egocentric.
 */
public class v_TheirGoal_r extends NodeVec2 {
  private final SocSmall robot;

  public v_TheirGoal_r(SocSmall robot) {
    this.robot = robot;
  }

  public Vec2 Value(long timestamp) {
    return robot.getOpponentsGoal(timestamp);
  }
}
