package t080903;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class LosCharliesTest {
	@Test
	void keeperStaysAndRolesShowOnDisplay() throws Exception {
		MatchRun run = MatchRun.play("t080903.LosCharlies", "t070800.DIJ", 20000);
		assertTrue(run.farthestFromOwnGoal[0] < 0.5, "keeper went " + run.farthestFromOwnGoal[0]);
		// Only the prefix is checked; anything after "A (Portero)" is allowed.
		assertTrue(run.robot(0, 0).getDisplayString().startsWith("A (Portero)"));
		// Either player 3 or 4 within 0.1 of the ball is enough.
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
	}
}
