package t101117;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class LucatenaccioTest {
	@Test
	void managerSendsPlayerFourToBlockTheirKeeper() throws Exception {
		MatchRun run = MatchRun.play("t101117.Lucatenaccio", "t070800.DIJ", 20000);
		// only as BLOQUEADOR, set by the manager's step while the ball is in their half, does
		// player 4 go to the far goal
		assertTrue(run.farthestFromOwnGoal[4] > 2.4, "player 4 reached " + run.farthestFromOwnGoal[4]);
		// The keeper stays within 0.35 of its goal.
		assertTrue(run.farthestFromOwnGoal[0] < 0.35, "keeper went " + run.farthestFromOwnGoal[0]);
		// Player 1 stays within 0.8 of its own goal for the whole match.
		assertTrue(run.farthestFromOwnGoal[1] < 0.8, "fullback went " + run.farthestFromOwnGoal[1]);
	}
}
