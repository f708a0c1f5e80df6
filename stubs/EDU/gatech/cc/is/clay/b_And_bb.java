/*
 * Stand-in for the simulator library's Clay node b_And_bb (not the original): the logical and of
 * two boolean nodes.
 */
package EDU.gatech.cc.is.clay;

public class b_And_bb extends NodeBoolean {
	private final NodeBoolean a, b;

	public b_And_bb(NodeBoolean a, NodeBoolean b) {
		this.a = a;
		this.b = b;
	}

	public boolean Value(long timestamp) {
		return a.Value(timestamp) && b.Value(timestamp);
	}
}
