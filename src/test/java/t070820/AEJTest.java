package t070820;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class AEJTest {
	@Test
	void rolesFollowItsLineUp() throws Exception {
		MatchRun run = MatchRun.play("t070820.AEJ", "t070800.DIJ", 20000);
		// the line-up names each role on the display; the keeper keeps goal, the strikers attack
		assertEquals("PORTERO", run.robot(0, 0).getDisplayString());
		assertEquals("DEL_GOL", run.robot(0, 3).getDisplayString());
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper left its goal");
		// Player 3 must both spend most of the run past halfway and come within 0.1 of the ball.
		assertTrue(run.stepsInOwnHalf[3] < run.steps / 2 && run.closestToBall[3] < 0.1);
	}
}
