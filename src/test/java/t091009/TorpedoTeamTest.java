package t091009;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class TorpedoTeamTest {
	@Test
	void forwardsChaseTheBallAndKeeperStaysInTheSmallArea() throws Exception {
		// Each bound below follows a player index, so it relies on which player each state
		// assigns.
		MatchRun run = MatchRun.play("t091009.TorpedoTeam", "t070800.DIJ", 20000);
		// in EST_A_POR_BALON players 3 and 4 run at the ball
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
		// players 1 and 2 go for the nearest opponent, so they leave their spots too
		assertTrue(run.farthestFromStart[1] > 0.5 && run.farthestFromStart[2] > 0.5);
		// player 0 calls portero() in every state and keeps to the goal mouth
		assertTrue(run.farthestFromOwnGoal[0] < 0.35, "keeper wandered " + run.farthestFromOwnGoal[0]);
	}
}
