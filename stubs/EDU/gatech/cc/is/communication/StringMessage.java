/*
 * Stand-in for the simulator library's StringMessage (not the original): a message carrying text.
 */
package EDU.gatech.cc.is.communication;

public class StringMessage extends Message {
	private static final long serialVersionUID = 1L;

	public String val;

	public StringMessage() {
	}

	public StringMessage(String val) {
		this.val = val;
	}
}
