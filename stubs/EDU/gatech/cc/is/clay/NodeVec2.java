/*
 * Stand-in for the simulator library's Clay NodeVec2 (not the original): a behaviour node that
 * answers a new egocentric vector at every Value(timestamp); its length may exceed 1.
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.util.Vec2;

public abstract class NodeVec2 {
	public abstract Vec2 Value(long timestamp);
}
