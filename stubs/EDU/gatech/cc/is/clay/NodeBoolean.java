/*
 * Stand-in for the simulator library's Clay NodeBoolean (not the original): a behaviour node that
 * answers a boolean, recomputed from its inputs at every Value(timestamp). Written from the callers.
 */
package EDU.gatech.cc.is.clay;

public abstract class NodeBoolean {
	public NodeBoolean() {
	}

	public abstract boolean Value(long timestamp);

	public boolean booleanValue(long timestamp) {
		return Value(timestamp);
	}
}
