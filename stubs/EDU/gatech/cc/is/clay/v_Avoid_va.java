/*
 * Stand-in for the simulator library's Clay node v_Avoid_va (not the original): a push away from
 * each obstacle of the node's array (egocentric centres), summed. An obstacle within the safety
 * distance pushes with length 1, the push falls linearly to 0 at the influence distance.
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.util.Vec2;

public class v_Avoid_va extends NodeVec2 {
	private final double influence, safety;
	private final NodeVec2Array obstacles;

	public v_Avoid_va(double influence, double safety, NodeVec2Array obstacles) {
		this.influence = influence;
		this.safety = safety;
		this.obstacles = obstacles;
	}

	public Vec2 Value(long timestamp) {
		Vec2 sum = new Vec2(0, 0);
		for (Vec2 o : obstacles.Value(timestamp)) {
			if (o.r >= influence || o.r == 0)
				continue;
			Vec2 away = new Vec2(-o.x, -o.y);
			away.setr(o.r <= safety ? 1 : (influence - o.r) / (influence - safety));
			sum.add(away);
		}
		return sum;
	}
}
