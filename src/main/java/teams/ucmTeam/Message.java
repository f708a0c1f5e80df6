package teams.ucmTeam;

/**
 * A message from one player of the team to another, handed to the coach's sendMessage and read by
 * the receiver's behaviour from its pending messages. Teams extend it to carry their own data.
 */
public class Message {

	/** How a message is delivered. */
	public enum Type {
		/** To the one player named by the receiver. */
		unicast
	}

	/**
	 * null until setType is called.
	 */
	private Type type;
	private int sender;
	/**
	 * Defaults to 0, so a message with no receiver set goes to player 0.
	 */
	private int receiver;

	public void setType(Type type) {
		this.type = type;
	}

	/** Player number (0..4) of the sender. */
	public void setSender(int sender) {
		this.sender = sender;
	}

	public int getSender() {
		return sender;
	}

	/** Player number (0..4) of the receiver. */
	public void setReceiver(int receiver) {
		// Indexes the coach's players. A value outside 0..4 throws in sendMessage.
		this.receiver = receiver;
	}

	public int getReceiver() {
		return receiver;
	}
}
