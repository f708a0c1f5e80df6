/*
 * Stand-in for the simulator library's Clay NodeVec2Array (not the original): a behaviour node that
 * answers a new array of egocentric vectors at every Value(timestamp).
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.util.Vec2;

public abstract class NodeVec2Array {
	public abstract Vec2[] Value(long timestamp);
}
