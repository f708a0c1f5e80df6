/*
 * Stand-in for the simulator library's Clay node i_Merge_ba (not the original): merges the boolean
 * nodes put in embedded into one int, bit i set when embedded[i] is true (empty slots count as
 * false), so one embedded node gives 0 or 1.
 */
package EDU.gatech.cc.is.clay;

public class i_Merge_ba extends NodeInt {
	public NodeBoolean[] embedded = new NodeBoolean[16];

	public i_Merge_ba() {
	}

	public int Value(long timestamp) {
		int state = 0;
		for (int i = 0; i < embedded.length; i++)
			if (embedded[i] != null && embedded[i].Value(timestamp))
				state |= 1 << i;
		return state;
	}
}
