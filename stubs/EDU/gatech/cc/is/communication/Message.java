/*
 * Stand-in for the simulator library's Message (not the original): the base of the messages robots
 * of one team send each other; the sending robot fills in sender.
 */
package EDU.gatech.cc.is.communication;

import java.io.Serializable;

public class Message implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public int sender;

	public Message() {
	}
}
