/*
 * Plays GrupoBelroNo against DIJ for 20 s and checks the display strings at the end, that the
 * keeper stays within 0.6 of its goal and that player 2 or 3 reaches the ball.
 */
package t070808;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class GrupoBelroNoTest {
	@Test
	void keeperStaysHomeAndBlockerWaitsByTheirGoalie() throws Exception {
		MatchRun run = MatchRun.play("t070808.GrupoBelroNo", "t070800.DIJ", 20000);
		assertEquals("portero", run.robot(0, 0).getDisplayString());
		assertTrue(run.farthestFromOwnGoal[0] < 0.6, "keeper wandered " + run.farthestFromOwnGoal[0]);
		// player 4 (bloqueador) goes to stand beside their goalkeeper
		assertEquals("bloqueador", run.robot(0, 4).getDisplayString());
		// Beyond 2.4 lies past halfway, 1.37 from each goal.
		assertTrue(run.farthestFromOwnGoal[4] > 2.4, "blocker only got " + run.farthestFromOwnGoal[4]);
		// the centrals take the ball
		assertTrue(Math.min(run.closestToBall[2], run.closestToBall[3]) < 0.1);
	}
}
