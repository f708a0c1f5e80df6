/*
 * Stand-in for the simulator library's Clay node v_StaticWeightedSum_va (not the original): the sum
 * of the embedded nodes' vectors, each times its weight; empty slots add nothing.
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.util.Vec2;

public class v_StaticWeightedSum_va extends NodeVec2 {
	public NodeVec2[] embedded = new NodeVec2[16];
	public double[] weights = new double[16];

	public v_StaticWeightedSum_va() {
	}

	public Vec2 Value(long timestamp) {
		double x = 0, y = 0;
		for (int i = 0; i < embedded.length; i++)
			if (embedded[i] != null) {
				Vec2 v = embedded[i].Value(timestamp);
				x += weights[i] * v.x;
				y += weights[i] * v.y;
			}
		return new Vec2(x, y);
	}
}
