/*
 * Plays TielmesTeam against DIJ and checks, from the run statistics, that player 0 keeps within
 * 0.4 of its goal and that player 3 or player 4 reaches the ball.
 */
package t080909;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class TielmesTeamTest {
	@Test
	void keeperGuardsAndPlayersReachBall() throws Exception {
		MatchRun run = MatchRun.play("t080909.TielmesTeam", "t070800.DIJ", 20000);
		// the keeper stays in its area; the field players chase the ball
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper left its goal");
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
		assertTrue(run.farthestFromStart[3] > 0.3 && run.farthestFromStart[4] > 0.3);
	}
}
