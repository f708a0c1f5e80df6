/*
 * Stand-in for the simulator library's Clay NodeInt (not the original): a behaviour node that
 * answers an int, recomputed at every Value(timestamp).
 */
package EDU.gatech.cc.is.clay;

public abstract class NodeInt {
	public abstract int Value(long timestamp);
}
