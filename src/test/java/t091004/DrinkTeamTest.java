package t091004;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class DrinkTeamTest {
	@Test
	void coachPutsPlayerThreeInGoalBesideTheKeeperInTheFirstHalfMinute() throws Exception {
		MatchRun run = MatchRun.play("t091004.DrinkTeam", "t070800.DIJ", 20000);
		// before 30 s the coach gives player 3 the keeper role whatever the score (dosPorteros)
		assertTrue(run.closestToOwnGoal[3] < 0.15, "player 3 never reached its goal " + run.closestToOwnGoal[3]);
		// Player 3 must also spend every step in its own half, not only touch its goal.
		assertEquals(run.steps, run.stepsInOwnHalf[3]);
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper wandered " + run.farthestFromOwnGoal[0]);
		// player 4 (DelanteroA) goes for the ball, player 2 (BloqueadorA) for the opponent nearest their goal
		assertTrue(run.closestToBall[4] < 0.1, "forward never reached the ball " + run.closestToBall[4]);
		assertTrue(run.farthestFromOwnGoal[2] > 2.2, "blocker stayed back " + run.farthestFromOwnGoal[2]);
	}
}
