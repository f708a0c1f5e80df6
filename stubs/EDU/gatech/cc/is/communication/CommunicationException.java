/*
 * Stand-in for the simulator library's CommunicationException (not the original): a message could
 * not be delivered (e.g. no team mate has that number).
 */
package EDU.gatech.cc.is.communication;

public class CommunicationException extends Exception {
	private static final long serialVersionUID = 1L;

	public CommunicationException(String msg) {
		super(msg);
	}
}
