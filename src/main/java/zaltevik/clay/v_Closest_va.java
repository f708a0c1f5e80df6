package zaltevik.clay;

import EDU.gatech.cc.is.util.Vec2;

/**
 * The shortest vector of a list (the closest object); a zero vector for an empty list.
 */
public class v_Closest_va extends NodeVec2 {
  private final NodeVec2Array objects;

  public v_Closest_va(NodeVec2Array objects) {
    this.objects = objects;
  }

  public Vec2 Value(long timestamp) {
    Vec2 closest = new Vec2(0, 0);
    double distance = Double.MAX_VALUE;
    for (Vec2 v : objects.Value(timestamp))
      if (v.r < distance) {
        distance = v.r;
        // A copy, so changing the result leaves the list's vector alone.
        closest = new Vec2(v);
      }
    return closest;
  }
}
