/*
 * Stand-in for the simulator library's Clay node v_Select_vai (not the original): the vector of the
 * embedded node that the selector's current value picks.
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.util.Vec2;

public class v_Select_vai extends NodeVec2 {
	public NodeVec2[] embedded = new NodeVec2[16];
	private final NodeInt selector;

	public v_Select_vai(NodeInt selector) {
		this.selector = selector;
	}

	public Vec2 Value(long timestamp) {
		return embedded[selector.Value(timestamp)].Value(timestamp);
	}
}
