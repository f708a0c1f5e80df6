/*
 * Plays FjkTeam against DIJ; the keeper must stay within 0.5 of its goal.
 */
package t080915;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class FjkTeamTest {
	@Test
	void keeperHoldsGoalAndOneGoesForTheBall() throws Exception {
		MatchRun run = MatchRun.play("t080915.FjkTeam", "t070800.DIJ", 20000);
		assertTrue(run.farthestFromOwnGoal[0] < 0.5, "keeper wandered " + run.farthestFromOwnGoal[0]);
		// nearest keeps the least closestToBall of players 1 to 4, leaving the keeper out.
		double nearest = 9;
		for (int p = 1; p < 5; p++)
			nearest = Math.min(nearest, run.closestToBall[p]);
		assertTrue(nearest < 0.1, "no one reached the ball: " + nearest);
	}
}
