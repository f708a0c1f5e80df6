package t101108;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class CatenaccioTest {
	@Test
	void keeperGuardsItsSpotAndTheForwardsScore() throws Exception {
		MatchRun run = MatchRun.play("t101108.Catenaccio", "t070800.DIJ", 20000);
		// Casillas keeps within 0.25 of the goal centre, on the line to the ball
		assertTrue(run.farthestFromOwnGoal[0] < 0.3, "keeper went " + run.farthestFromOwnGoal[0]);
		// Player 3 must come within 0.1 of the ball.
		assertTrue(run.closestToBall[3] < 0.1);
		// score[0] is the west side, this team: at least one goal in twenty seconds.
		assertTrue(run.match.score[0] >= 1);
	}
}
