/*
 * Plays AceroTeam against DIJ and checks that the keeper stays within 0.4 of its goal, player 1
 * never leaves its own half and player 3 reaches the ball.
 */
package t080910;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class AceroTeamTest {
	@Test
	void keeperAndStopperStayBackStrikerChases() throws Exception {
		MatchRun run = MatchRun.play("t080910.AceroTeam", "t070800.DIJ", 20000);
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper went " + run.farthestFromOwnGoal[0]);
		// defensaTapon never passes halfway
		assertEquals(run.steps, run.stepsInOwnHalf[1]);
		assertTrue(run.closestToBall[3] < 0.1);
	}
}
