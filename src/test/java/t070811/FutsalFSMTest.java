package t070811;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class FutsalFSMTest {
	@Test
	void keeperStateHoldsGoalAndForwardStatesChaseTheBall() throws Exception {
		// The opponent is VamosEquipo, not DIJ.
		MatchRun run = MatchRun.play("t070811.FutsalFSM", "t070810.VamosEquipo", 20000);
		// dorsal 0 starts in CasillasPor and keeps its goal mouth
		assertTrue(run.farthestFromOwnGoal[0] < 0.5, "keeper wandered " + run.farthestFromOwnGoal[0]);
		// dorsal 3 (Raul) and 4 (Reyes) on the west side reach the ball and cross into their half
		assertTrue(run.closestToBall[3] < 0.1 && run.closestToBall[4] < 0.1);
		// Each forward must cross halfway at least once; one step outside its own half is enough.
		assertTrue(run.stepsInOwnHalf[3] < run.steps && run.stepsInOwnHalf[4] < run.steps);
	}

	@Test
	void eastKeeperStaysInCasillasPor() throws Exception {
		// FutsalFSM plays east here, so its keeper is robot 5.
		MatchRun run = MatchRun.play("t070800.DIJ", "t070811.FutsalFSM", 20000);
		// standing in the east half must not switch the keeper to Reyes
		assertTrue(run.farthestFromOwnGoal[5] < 0.5, "keeper wandered " + run.farthestFromOwnGoal[5]);
	}
}
