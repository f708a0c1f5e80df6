package t070803;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class EspartanosRBRTest {
	@Test
	void leadingScoreKeepsTwoKeepersBackAndThePivotAttacks() throws Exception {
		// West is EspartanosRBR.
		MatchRun run = MatchRun.play("t070803.EspartanosRBR", "t070800.DIJ", 20000);
		// Guard: if west is not ahead, the leading-score roles checked below do not apply.
		assertTrue(run.match.score[0] > run.match.score[1], "the roles below are the leading-score ones");
		// with the team ahead players 0 and 1 both play goalkeeper
		for (int p = 0; p < 2; p++) {
			// Read after the match, so this is the role shown at the end.
			assertEquals("ganando", run.robot(0, p).getDisplayString());
			// The keepers stay within 0.8 of their own goal's centre for the whole match.
			assertTrue(run.farthestFromOwnGoal[p] < 0.8, "keeper " + p + " wandered " + run.farthestFromOwnGoal[p]);
		}
		// the pivot (player 4) goes for the ball and plays mostly in their half
		assertTrue(run.closestToBall[4] < 0.1);
		// Integer division: fewer than half of the steps, rounded down, spent in its own half.
		assertTrue(run.stepsInOwnHalf[4] < run.steps / 2);
	}
}
