/*
 * Checks MuchachadaTeam's starting line-up over a whole MatchRun match. It also checks the team
 * strategy that possession gives after one step from hand-placed robots.
 */
package t0708real11;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class MuchachadaTeamTest {
	@Test
	void keeperGuardsAndBallDriversChase() throws Exception {
		MatchRun run = MatchRun.play("t0708real11.MuchachadaTeam", "t070800.DIJ", 20000);
		// the starting line-up: RolPortero, RolDefensa, RolApoyo, RolConduceBalon x2
		assertTrue(run.farthestFromOwnGoal[0] < 0.5, "keeper went " + run.farthestFromOwnGoal[0]);
		assertTrue(run.closestToBall[3] < 0.1 && run.closestToBall[4] < 0.1);
		assertTrue(run.farthestFromStart[3] > 0.5 && run.farthestFromStart[4] > 0.5);
	}

	@Test
	void robotNearestTheBallKeepsPossessionForItsTeam() throws Exception {
		Match m = new Match("t0708real11.MuchachadaTeam", "t070800.DIJ");
		// The ball and robots are placed before configure and the single step. Robot 9 is the east
		// team's fifth player.
		m.ball.setx(0.3);
		m.ball.sety(0.4);
		// west player 3 is 0.08 from the ball in the middle zone, the nearest opponent 0.15
		m.robots[3].x = 0.3;
		m.robots[3].y = 0.32;
		m.robots[9].x = 0.45;
		m.robots[9].y = 0.4;
		m.configure();
		m.step();
		// The strategy is read from player 3's control, the robot nearer the ball.
		assertEquals(MuchachadaTeam.ATAQUE, ((MuchachadaTeam) m.controls[3]).getEstrategiaEquipo());
	}
}
