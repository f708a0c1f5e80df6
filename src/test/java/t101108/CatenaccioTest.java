/*
 * Plays Catenaccio against DIJ for 20 s to check that its keeper stays near goal, player 3 reaches
 * the ball and the team scores; then steps player 3 alone to check its heading.
 */
package t101108;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class CatenaccioTest {
	@Test
	void keeperGuardsItsSpotAndTheForwardsScore() throws Exception {
		MatchRun run = MatchRun.play("t101108.Catenaccio", "t070800.DIJ", 20000);
		// Casillas keeps within 0.25 of the goal centre, on the line to the ball
		assertTrue(run.farthestFromOwnGoal[0] < 0.3, "keeper went " + run.farthestFromOwnGoal[0]);
		assertTrue(run.closestToBall[3] < 0.1);
		assertTrue(run.match.score[0] >= 1);
	}

	@Test
	void iniestaWaitsTowardOurGoalWhenTheBallIsDeepInOurHalf() throws Exception {
		Match m = new Match("t101108.Catenaccio", "teams.rolebased.DummyTeam");
		m.configure();
		m.robots[3].x = 0;
		m.robots[3].y = 0.3;
		m.ball.setx(-1.0);
		// From (0, 0.3) the goal centre lies at dx -1.37, dy -0.3; atan2 of these is negative, so
		// the expected heading adds 2π.
		m.controls[3].TakeStep();
		// west team: our goal is at (-1.37, 0)
		assertEquals(Math.atan2(-0.3, -1.37) + 2 * Math.PI, m.robots[3].steer, 1e-9);
	}
}
