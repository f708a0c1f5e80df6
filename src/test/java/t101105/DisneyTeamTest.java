/*
 * Plays 20000 of match time against DIJ and checks keeper, blocker and player 4 by distances
 * extreme over the whole run.
 */
package t101105;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class DisneyTeamTest {
	@Test
	void keeperHoldsTheGoalAndTheBlockerGoesForTheirKeeper() throws Exception {
		MatchRun run = MatchRun.play("t101105.DisneyTeam", "t070800.DIJ", 20000);
		assertTrue(run.farthestFromOwnGoal[0] < 0.3, "keeper went " + run.farthestFromOwnGoal[0]);
		// player 2 blocks the opponents' keeper at the far goal (2.74 from ours)
		assertTrue(run.farthestFromOwnGoal[2] > 2.4, "blocker reached " + run.farthestFromOwnGoal[2]);
		// The distance is a minimum over all steps, so a single touch of the ball is enough.
		assertTrue(run.closestToBall[4] < 0.1);
	}
}
