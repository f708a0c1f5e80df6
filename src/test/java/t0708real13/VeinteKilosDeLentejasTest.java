package t0708real13;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class VeinteKilosDeLentejasTest {
	@Test
	void keeperStaysAndForwardsChase() throws Exception {
		MatchRun run = MatchRun.play("t0708real13.VeinteKilosDeLentejas", "t070800.DIJ", 20000);
		// player 0 is PORTERO in every case while the team is not behind
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper went " + run.farthestFromOwnGoal[0]);
		// Either forward within 0.1 of the ball passes, but player 3 must also move more than 0.5
		// from its start.
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
		assertTrue(run.farthestFromStart[3] > 0.5);
	}
}
