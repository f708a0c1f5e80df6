/*
 * Stand-in for the simulator library's Clay node v_Swirl_vv (not the original): a push at right
 * angles to the obstacle node's point, on the side that leads towards the goal node's point, so
 * the robot circles the obstacle instead of running into it. Length 1 within the safety distance,
 * falling linearly to 0 at the influence distance.
 */
package EDU.gatech.cc.is.clay;

import EDU.gatech.cc.is.util.Vec2;

public class v_Swirl_vv extends NodeVec2 {
	private final double influence, safety;
	private final NodeVec2 obstacle, goal;

	public v_Swirl_vv(double influence, double safety, NodeVec2 obstacle, NodeVec2 goal) {
		this.influence = influence;
		this.safety = safety;
		this.obstacle = obstacle;
		this.goal = goal;
	}

	public Vec2 Value(long timestamp) {
		Vec2 o = obstacle.Value(timestamp), g = goal.Value(timestamp);
		if (o.r >= influence || o.r == 0)
			return new Vec2(0, 0);
		Vec2 around = new Vec2(-o.y, o.x);
		if (around.x * g.x + around.y * g.y < 0)
			around = new Vec2(o.y, -o.x);
		around.setr(o.r <= safety ? 1 : (influence - o.r) / (influence - safety));
		return around;
	}
}
