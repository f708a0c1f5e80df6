package t091011;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class TxusTeamTest {
	@Test
	void rolesAreAllocatedByScore() throws Exception {
		// Roles are read by display string and player index.
		MatchRun run = MatchRun.play("t091011.TxusTeam", "t070800.DIJ", 20000);
		// level score after the start: player 0 keeps goal or attacks, player 1 is the assassin
		assertEquals("ASESINO", run.robot(0, 1).getDisplayString());
		// Player 0 may go 0.8 from its goal, since it may also attack.
		assertTrue(run.farthestFromOwnGoal[0] < 0.8, "keeper left its area");
		// Either player 1 or 4 within 0.1 of the ball passes.
		assertTrue(Math.min(run.closestToBall[1], run.closestToBall[4]) < 0.1);
	}
}
