package t091001;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class AmigosDeGattusoTest {
	@Test
	void twoNearestToGoalKeepItOthersAttack() throws Exception {
		MatchRun run = MatchRun.play("t091001.AmigosDeGattuso", "t070800.DIJ", 20000);
		// roles go by rank of distance to our goal; ranks 0 and 1 both play portero
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper went " + run.farthestFromOwnGoal[0]);
		// Player 1 is allowed 0.8, double the bound on player 0.
		assertTrue(run.farthestFromOwnGoal[1] < 0.8);
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
	}
}
