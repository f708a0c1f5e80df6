package support;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Vec2;
import es.ucm.fdi.gaia.SBTournament.Match;

/**
 * Plays a match through the host stand-in as t101116.Main does, and records what each robot did:
 * robots 0..4 are the west team, 5..9 the east team (index = team * 5 + player number).
 */
public class MatchRun {
	/**
	 * Kept so tests can inspect the robots, score and ball after the match.
	 */
	public final Match match;
	/** Closest each robot came to the ball (centre to centre). */
	public final double[] closestToBall = new double[10];
	/** Farthest each robot went from where it stood when the match started. */
	public final double[] farthestFromStart = new double[10];
	/** Farthest each robot went from its own goal's centre, and closest it came to it. */
	public final double[] farthestFromOwnGoal = new double[10], closestToOwnGoal = new double[10];
	/** Number of steps each robot spent in its own half. */
	public final int[] stepsInOwnHalf = new int[10];
	/**
	 * Number of step calls made; the step-count assertions compare against it.
	 */
	public int steps;
	/** Every display string each robot showed, in the order first shown. */
	public final java.util.List<java.util.Set<String>> shown = new java.util.ArrayList<>();

	private MatchRun(Match match) {
		this.match = match;
		// Minimum trackers start at MAX_VALUE so the first step sets them; the maximum trackers
		// start at 0.
		java.util.Arrays.fill(closestToBall, Double.MAX_VALUE);
		java.util.Arrays.fill(closestToOwnGoal, Double.MAX_VALUE);
		for (int i = 0; i < 10; i++)
			shown.add(new java.util.LinkedHashSet<>());
	}

	/** Plays west against east for the given simulated milliseconds, trialEnd included. */
	public static MatchRun play(String west, String east, long length) throws Exception {
		MatchRun run = new MatchRun(new Match(west, east));
		Match m = run.match;
		m.length = length;
		// Read before configure, so this is where the robots stand when the match is created.
		Vec2[] start = new Vec2[10];
		for (int i = 0; i < 10; i++)
			start[i] = m.robots[i].getPosition();
		// Must come before step; tests that drive Match themselves keep the same order.
		m.configure();
		// Stops at the first step that reaches length, so the last step may go past it.
		while (m.getTime() < length) {
			m.step();
			run.steps++;
			for (int i = 0; i < 10; i++) {
				SocSmallSim r = m.robots[i];
				Vec2 p = r.getPosition();
				// The r of an egocentric vector is the distance from this robot's centre.
				run.closestToBall[i] = Math.min(run.closestToBall[i], r.getBall(0).r);
				run.farthestFromStart[i] = Math.max(run.farthestFromStart[i], p.distance(start[i]));
				// Egocentric own goal; its length is the distance to that goal's centre.
				double goal = r.getOurGoal(0).r;
				run.farthestFromOwnGoal[i] = Math.max(run.farthestFromOwnGoal[i], goal);
				run.closestToOwnGoal[i] = Math.min(run.closestToOwnGoal[i], goal);
				// A set per robot, so a display string repeated on many steps is recorded once.
				run.shown.get(i).add(r.getDisplayString());
				// West (team 0) owns x < 0 and east owns x >= 0, so a robot exactly at x = 0
				// counts for east.
				if ((p.x < 0) == (r.team == 0))
					run.stepsInOwnHalf[i]++;
			}
		}
		// end runs trialEnd, so files written there can be read once play returns.
		m.end();
		return run;
	}

	/** The robot of the given team (0 west, 1 east) and player number. */
	public SocSmallSim robot(int team, int player) {
		// Team 1, player 2 gives robot 7.
		return match.robots[team * 5 + player];
	}
}
