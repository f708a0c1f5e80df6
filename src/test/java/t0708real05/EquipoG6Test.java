package t0708real05;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class EquipoG6Test {
	@Test
	void forwardsAttackDefendersAndKeeperHoldBack() throws Exception {
		MatchRun run = MatchRun.play("t0708real05.EquipoG6", "t070800.DIJ", 20000);
		// west team: 0 keeper, 1 and 4 defenders, 2 and 3 forwards
		assertTrue(run.farthestFromOwnGoal[0] < 0.5, "keeper wandered " + run.farthestFromOwnGoal[0]);
		assertTrue(Math.min(run.closestToBall[2], run.closestToBall[3]) < 0.1);
		assertTrue(run.farthestFromStart[2] > 1.0 && run.farthestFromStart[3] > 1.0);
		assertTrue(run.stepsInOwnHalf[1] > run.steps * 0.9 && run.stepsInOwnHalf[4] > run.steps * 0.9);
	}
}
