package t070811;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class FutsalRBRTest {
	@Test
	void casillasKeepsGoalWhileRaulAndReyesAttack() throws Exception {
		MatchRun run = MatchRun.play("t070811.FutsalRBR", "t070800.DIJ", 20000);
		// dorsal 0 plays casillas: it stays at its goal mouth
		assertTrue(run.farthestFromOwnGoal[0] < 0.5, "keeper wandered " + run.farthestFromOwnGoal[0]);
		// on the west side dorsal 4 plays reyes and dorsal 3 raul: both go forward, reyes to the ball
		assertTrue(run.closestToBall[4] < 0.1);
		// Both forwards must spend more than half the run outside their own half, which is
		// stricter than crossing once.
		assertTrue(run.stepsInOwnHalf[3] < run.steps / 2 && run.stepsInOwnHalf[4] < run.steps / 2);
	}
}
