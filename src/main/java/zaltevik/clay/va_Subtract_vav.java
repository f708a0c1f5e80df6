package zaltevik.clay;

import EDU.gatech.cc.is.util.Vec2;

/**
 * Each vector of a list minus one vector: the list seen from that point.
 */
public class va_Subtract_vav extends NodeVec2Array {
  private final NodeVec2Array list;
  private final NodeVec2 point;

  public va_Subtract_vav(NodeVec2Array list, NodeVec2 point) {
    this.list = list;
    this.point = point;
  }

  public Vec2[] Value(long timestamp) {
    // The subtraction below works on the vectors this call returned, so the result is that same
    // array and nothing here copies it.
    Vec2[] result = list.Value(timestamp);
    Vec2 p = point.Value(timestamp);
    // An empty list gives an empty result; the point is read once per call.
    for (Vec2 v : result)
      v.sub(p);
    return result;
  }
}
