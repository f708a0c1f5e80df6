package teams.ucmTeam;

import java.util.Queue;

/**
 * Something a robot does step by step, chosen for it by the coach. One behaviour object may run on
 * several robots at once: before each takeStep the player binds myRobotAPI and the pending messages
 * to the robot that is stepping.
 */
public abstract class Behaviour {

	/** The API of the robot now running this behaviour. */
	protected RobotAPI myRobotAPI;

	/** The message queue of the robot now running this behaviour. */
	Queue<Message> pendingMessages;

	/** One simulation step of the robot bound to myRobotAPI; returns 0. */
	public abstract int takeStep();

	/** A robot switches to this behaviour. */
	public abstract void onInit(RobotAPI r);

	/** A robot switches away from this behaviour. */
	public abstract void onRelease(RobotAPI r);

	/** Called once, after the coach created its behaviours. */
	public abstract void configure();

	/** Called once, at the end of the match. */
	public abstract void end();

	/** Messages sent to the stepping robot and not read yet; poll() takes each one once. */
	protected Queue<Message> getPendingMessages() {
		// null until a player has bound this behaviour to the stepping robot. The queue is that
		// robot's own, so poll() removes each message from it.
		return pendingMessages;
	}
}
