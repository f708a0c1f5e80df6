package t070802;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class TiquiTacaTest {
	@Test
	void keeperHoldsItsGoalAndOffensiveMidfielderTakesTheBallForward() throws Exception {
		// West is TiquiTaca; indices are its players.
		MatchRun run = MatchRun.play("t070802.TiquiTaca", "t070810.VamosEquipo", 20000);
		// player 0 waits within two robot radii of its goal unless the ball comes near
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper wandered " + run.farthestFromOwnGoal[0]);
		// player 3 (medio ofensivo) drives the ball when it is the closest and crosses into their half
		assertTrue(run.closestToBall[3] < 0.1, "midfielder never reached the ball");
		// Strictly fewer means at least one step outside its own half.
		assertTrue(run.stepsInOwnHalf[3] < run.steps, "midfielder never left its half");
		// player 1 (defensa) keeps to its own half
		assertTrue(run.stepsInOwnHalf[1] == run.steps);
	}
}
