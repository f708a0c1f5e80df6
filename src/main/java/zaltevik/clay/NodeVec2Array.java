package zaltevik.clay;

import EDU.gatech.cc.is.util.Vec2;

/**
 * A node that gives a list of vectors each time it is evaluated.
 */
public abstract class NodeVec2Array {
  /**
   * Evaluated for a given simulation time.
   */
  public abstract Vec2[] Value(long timestamp);
}
