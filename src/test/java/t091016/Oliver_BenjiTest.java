/*
 * Plays 20000 of match time against JGDTeam and checks the labels players 0 and 3 show at the end,
 * that player 0 stays within 0.8 of its goal, and that player 1 or 3 reaches the ball.
 */
package t091016;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class Oliver_BenjiTest {
	@Test
	void rolesAreNamedAndPlayed() throws Exception {
		MatchRun run = MatchRun.play("t091016.Oliver_Benji", "t080901.JGDTeam", 20000);
		// each number has its role: a keeper, two defenders, two midfielders
		assertEquals("portero", run.robot(0, 0).getDisplayString());
		// Only the prefix is compared, so the midfielder's label may carry more after "medio".
		assertTrue(run.robot(0, 3).getDisplayString().startsWith("medio"));
		assertTrue(run.farthestFromOwnGoal[0] < 0.8, "keeper left its area");
		assertTrue(Math.min(run.closestToBall[1], run.closestToBall[3]) < 0.1);
	}
}
