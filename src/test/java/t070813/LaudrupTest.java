/*
 * Plays one Laudrup match against DIJ and checks, from the run's per-player statistics, that
 * player 0 stays near its own goal while player 4 spends most steps upfield and travels away from
 * its start.
 */
package t070813;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class LaudrupTest {
	@Test
	void keeperStaysForwardsPress() throws Exception {
		MatchRun run = MatchRun.play("t070813.Laudrup", "t070800.DIJ", 20000);
		// buyo (player 0) keeps goal; urzaiz (player 4) always heads upfield
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper left its goal");
		assertTrue(run.stepsInOwnHalf[4] < run.steps / 2, "striker stayed home");
		assertTrue(run.farthestFromStart[4] > 1.0);
	}
}
