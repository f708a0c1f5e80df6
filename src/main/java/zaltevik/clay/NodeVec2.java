package zaltevik.clay;

import EDU.gatech.cc.is.util.Vec2;

/**
 * A node that gives a vector each time it is evaluated.
 */
public abstract class NodeVec2 {
  /**
   * Evaluated for a given simulation time.
   */
  public abstract Vec2 Value(long timestamp);
}
