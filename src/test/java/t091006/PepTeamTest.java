package t091006;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class PepTeamTest {
	@Test
	void keeperStaysOthersAttack() throws Exception {
		MatchRun run = MatchRun.play("t091006.PepTeam", "t070800.DIJ", 20000);
		// Id 0 keeps goal; the attackers reach the ball in the opponents half
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper left its goal");
		// Either player 2 or 4 within 0.1 of the ball passes.
		assertTrue(Math.min(run.closestToBall[2], run.closestToBall[4]) < 0.1);
		// steps / 2 truncates, so player 4 needs strictly fewer than half the steps in our half.
		assertTrue(run.stepsInOwnHalf[4] < run.steps / 2);
	}
}
