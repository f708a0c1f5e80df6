/*
 * Stand-in for the simulator library's Clay node v_LinearAttraction_v (not the original): a pull
 * towards the target node's point. Its length is 0 within the smaller of the two distances given,
 * 1 beyond the larger, and grows linearly in between; with both 0 it is the unit vector to the
 * target.
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.util.Vec2;

public class v_LinearAttraction_v extends NodeVec2 {
	private final double zero, full;
	private final NodeVec2 target;

	public v_LinearAttraction_v(double a, double b, NodeVec2 target) {
		zero = Math.min(a, b);
		full = Math.max(a, b);
		this.target = target;
	}

	public Vec2 Value(long timestamp) {
		Vec2 v = target.Value(timestamp);
		double d = v.r;
		if (d <= zero || d == 0)
			return new Vec2(0, 0);
		v.setr(d >= full ? 1 : (d - zero) / (full - zero));
		return v;
	}
}
