/*
 * Two checks of EquipoG6 against DIJ. The first is a full run judged by each role's statistics.
 * The second is a match stepped by hand, in which the keeper is moved away from its goal and must
 * come back within 5000 of match time.
 */
package t0708real05;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class EquipoG6Test {
	@Test
	void forwardsAttackDefendersAndKeeperHoldBack() throws Exception {
		MatchRun run = MatchRun.play("t0708real05.EquipoG6", "t070800.DIJ", 20000);
		// west team: 0 keeper, 1 and 4 defenders, 2 and 3 forwards
		assertTrue(run.farthestFromOwnGoal[0] < 0.5, "keeper wandered " + run.farthestFromOwnGoal[0]);
		assertTrue(Math.min(run.closestToBall[2], run.closestToBall[3]) < 0.1);
		assertTrue(run.farthestFromStart[2] > 1.0 && run.farthestFromStart[3] > 1.0);
		assertTrue(run.stepsInOwnHalf[1] > run.steps * 0.9 && run.stepsInOwnHalf[4] > run.steps * 0.9);
	}

	@Test
	void keeperPushedFromItsGoalGoesBack() throws Exception {
		Match m = new Match("t0708real05.EquipoG6", "t070800.DIJ");
		m.configure();
		m.step();
		// the west keeper is pushed 0.57 from its goal; far from goal it must head home
		m.robots[0].x = -0.8;
		m.robots[0].y = 0;
		while (m.getTime() < 5000)
			m.step();
		// From x = -0.8 the keeper must close at least 0.22 of the 0.57 gap to get under 0.35.
		assertTrue(m.robots[0].getOurGoal(0).r < 0.35, "keeper stayed " + m.robots[0].getOurGoal(0).r + " from its goal");
		m.end();
	}
}
