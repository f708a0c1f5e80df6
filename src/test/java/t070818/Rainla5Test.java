/*
 * Checks Rainla5's roles over a whole MatchRun match, then checks a single steering decision by
 * its keeper from hand-placed positions.
 */
package t070818;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class Rainla5Test {
	@Test
	void keeperStaysOthersReachBall() throws Exception {
		MatchRun run = MatchRun.play("t070818.Rainla5", "t070810.VamosEquipo", 20000);
		// player 0 is the keeper, the wingers and the striker go for the ball
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper left its goal");
		assertTrue(Math.min(run.closestToBall[2], Math.min(run.closestToBall[3], run.closestToBall[4])) < 0.1);
		assertTrue(run.stepsInOwnHalf[3] < run.steps);
	}

	@Test
	void keeperKickingTowardTheirGoalKeepsThatHeading() throws Exception {
		Match m = new Match("t070818.Rainla5", "t070800.DIJ");
		m.configure();
		SocSmallSim keeper = m.robots[0];
		// The keeper stands at (-1.2, 0) with the ball 0.08 straight ahead on +x, so aiming at the
		// ball and at their goal both give a heading of 0.
		keeper.x = -1.2;
		keeper.y = 0;
		m.ball.setx(-1.12);
		// Only the keeper's control runs, with no simulator step, so steer holds that one
		// decision.
		m.controls[0].TakeStep();
		assertEquals(0.0, keeper.steer, 1e-9);
	}
}
