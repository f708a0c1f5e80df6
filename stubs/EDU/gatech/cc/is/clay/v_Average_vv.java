/*
 * Stand-in for the simulator library's Clay node v_Average_vv (not the original): the point halfway
 * between the two nodes' vectors.
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.util.Vec2;

public class v_Average_vv extends NodeVec2 {
	private final NodeVec2 a, b;

	public v_Average_vv(NodeVec2 a, NodeVec2 b) {
		this.a = a;
		this.b = b;
	}

	public Vec2 Value(long timestamp) {
		Vec2 va = a.Value(timestamp), vb = b.Value(timestamp);
		return new Vec2((va.x + vb.x) / 2, (va.y + vb.y) / 2);
	}
}
