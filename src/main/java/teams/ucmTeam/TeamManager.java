package teams.ucmTeam;

/**
 * The coach: one per team, shared by its five players. It creates the behaviours, gives each robot
 * its first one, steps once per simulation step before the robots do, and passes messages on.
 */
public abstract class TeamManager {

	/** The behaviours createBehaviours() made. */
	protected Behaviour[] _behaviours;

	/** The team's players, index = player number. */
	protected UCMPlayer[] _players = new UCMPlayer[5];

	/** Time of the last step onTakeStep ran for, and whether the behaviours were ended. */
	long lastStep = -1;
	boolean ended;

	/** Called once, when the team is configured; 0 = ok. */
	public abstract int onConfigure();

	/** Called once per simulation step, before the players' behaviours step. */
	public abstract void onTakeStep();

	/** Called once, before any getDefaultBehaviour. */
	public abstract Behaviour[] createBehaviours();

	/** The behaviour player id starts with. */
	public abstract Behaviour getDefaultBehaviour(int id);

	/** Puts the message in the pending queue of the player it is addressed to. */
	public void sendMessage(Message m) {
		_players[m.getReceiver()].messages.add(m);
	}
}
