package teams.ucmTeam;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;

/**
 * The control system of one robot of a ucm team. The five players of a team share the one coach
 * that the first of them gets from getTeamManager(); each step the coach steps first, then the
 * robot's current behaviour.
 */
public abstract class UCMPlayer extends ControlSystemSS {

	/** The coach of the team each side is putting together, by team class and side. */
	private static final Map<String, TeamManager> forming = new HashMap<String, TeamManager>();

	private TeamManager teamManager;
	private RobotAPI robotAPI;
	private Behaviour behaviour;

	/** Messages sent to this player, not read yet. */
	final Queue<Message> messages = new LinkedList<Message>();

	/** A new coach for the team. */
	protected abstract TeamManager getTeamManager();

	public RobotAPI getRobotAPI() {
		return robotAPI;
	}

	/** Makes b this robot's behaviour: the old one is released and b initialised, unless b is the same. */
	public void setBehaviour(Behaviour b) {
		// Setting the current behaviour again neither releases nor re-initialises it.
		if (b == behaviour)
			return;
		if (behaviour != null)
			behaviour.onRelease(robotAPI);
		behaviour = b;
		b.onInit(robotAPI);
	}

	@Override
	public void Configure() {
		long t = abstract_robot.getTime();
		int id = abstract_robot.getPlayerNumber(t);
		// Same west-goal test as in RoleBasedTeam, so the two teams of one class get separate
		// coaches.
		String team = getClass().getName() + " " + (abstract_robot.getOurGoal(t).x + abstract_robot.getPosition(t).x < 0);
		// One map serves every ucm team, so the check-and-create below runs under the lock.
		synchronized (forming) {
			teamManager = forming.get(team);
			// the first robot of a new team, or of the next match, brings the coach
			if (teamManager == null || teamManager._players[id] != null) {
				teamManager = getTeamManager();
				teamManager._behaviours = teamManager.createBehaviours();
				for (Behaviour b : teamManager._behaviours)
					b.configure();
				teamManager.onConfigure();
				forming.put(team, teamManager);
			}
			// Registered before any robot steps, so sendMessage can reach this player.
			teamManager._players[id] = this;
		}
		// Built before setBehaviour because onInit receives it.
		robotAPI = new RobotAPI(abstract_robot, teamManager);
		setBehaviour(teamManager.getDefaultBehaviour(id));
	}

	@Override
	public int TakeStep() {
		long t = abstract_robot.getTime();
		// The first player of the team to step at time t runs the coach; its teammates see t
		// already stored.
		if (teamManager.lastStep != t) {
			teamManager.lastStep = t;
			teamManager.onTakeStep();
		}
		// Rebound every step because one behaviour object may run on several robots.
		behaviour.myRobotAPI = robotAPI;
		behaviour.pendingMessages = messages;
		return behaviour.takeStep();
	}

	@Override
	public void trialEnd() {
		if (!teamManager.ended) {
			teamManager.ended = true;
			for (Behaviour b : teamManager._behaviours)
				b.end();
		}
	}
}
