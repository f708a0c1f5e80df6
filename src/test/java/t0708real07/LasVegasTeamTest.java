package t0708real07;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class LasVegasTeamTest {
	@Test
	void keeperSlidesOnItsLineAndWingerChases() throws Exception {
		MatchRun run = MatchRun.play("t0708real07.LasVegasTeam", "t070800.DIJ", 20000);
		// player 0 is always SER_PORTERO: it only ever steers straight up or down its line
		assertTrue(run.farthestFromStart[0] > 0.1);
		assertTrue(run.farthestFromOwnGoal[0] < 0.7, "keeper went " + run.farthestFromOwnGoal[0]);
		// player 4 (CENTRODER) always DESMARCARSE: runs at the ball unless someone is in the way
		assertTrue(run.closestToBall[4] < 0.1);
	}

	@Test
	void keeperFarFromItsGoalHeadsBack() throws Exception {
		Match m = new Match("t0708real07.LasVegasTeam", "t070800.DIJ");
		m.robots[0].x = -0.6;
		m.configure();
		for (int i = 0; i < 40; i++)
			m.step();
		double x = m.robots[0].getOurGoal(0).x;
		assertTrue(Math.abs(x) < 0.45, "keeper still " + x + " from its goal line");
	}
}
