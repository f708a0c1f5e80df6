/*
 * Plays 20000 of match time against DIJ, bounding how far the keeper strays and how far the
 * defenders move from their starting spots.
 */
package t101104;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class NewTeamTest {
	@Test
	void keeperKeepsToItsGoalAndForwardsReachTheBall() throws Exception {
		MatchRun run = MatchRun.play("t101104.NewTeam", "t070800.DIJ", 20000);
		assertTrue(run.farthestFromOwnGoal[0] < 0.5, "keeper went " + run.farthestFromOwnGoal[0]);
		// Both players 3 and 4 must each come within 0.1, not just one.
		assertTrue(run.closestToBall[3] < 0.1 && run.closestToBall[4] < 0.1);
		// the defenders leave the spot they start on
		assertTrue(run.farthestFromStart[1] > 0.3 && run.farthestFromStart[2] > 0.3);
	}
}
