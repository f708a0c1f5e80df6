package t070800;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class DIJTest {
	@Test
	void strikersChaseTheBallAndKeeperHoldsItsGoal() throws Exception {
		// West is DIJ, so the robot indices below are DIJ players.
		MatchRun run = MatchRun.play("t070800.DIJ", "t091006.PepTeam", 20000);
		// players 3 and 4 always head for the spot behind the ball
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
		// 0.3 from the start rules out strikers that stayed where they kicked off.
		assertTrue(run.farthestFromStart[3] > 0.3 && run.farthestFromStart[4] > 0.3);
		// the keeper waits on its goal line until the ball comes within 0.35
		assertTrue(run.farthestFromOwnGoal[0] < 0.8, "keeper wandered " + run.farthestFromOwnGoal[0]);
	}
}
