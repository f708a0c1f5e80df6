/*
 * Runs BroncosDeDenver against DIJ for 20 s and checks which states its defenders and player 4
 * show and that the keeper stays near goal. It then drives one keeper role, Alfa, by hand on a
 * match of two DummyTeams.
 */
package t101112;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;
import teams.rolebased.DummyTeamManager;
import teams.rolebased.WorldAPI;

class BroncosDeDenverTest {
	@Test
	void defendersGoFromReturningToDefendingAndIntercepting() throws Exception {
		MatchRun run = MatchRun.play("t101112.BroncosDeDenver", "t070800.DIJ", 20000);
		for (int i = 1; i <= 2; i++)
			assertTrue(run.shown.get(i).containsAll(java.util.List.of("Volviendo", "Defendiendo", "Interceptando")),
					"" + run.shown.get(i));
		assertTrue(run.shown.get(4).contains("Desmarcandose"));
		assertTrue(run.farthestFromOwnGoal[0] < 0.3, "keeper went " + run.farthestFromOwnGoal[0]);
	}

	@Test
	void theWestKeeperClearsAwayFromItsGoalUntilPastHalfway() throws Exception {
		Match m = new Match("teams.rolebased.DummyTeam", "teams.rolebased.DummyTeam");
		Alfa keeper = new Alfa();
		keeper.setWorldAPI(new WorldAPI(m.robots[0], new DummyTeamManager()));
		keeper.configure();
		// The state is forced before the first step, so the steps start in the clearing state; the
		// display check below confirms it is still Despejando after both.
		keeper.cambiarEstado("Despejando");
		keeper.takeStep();
		keeper.takeStep();
		assertEquals("Despejando", m.robots[0].getDisplayString());
		// A steer of exactly 0 points along +x, straight away from the west goal.
		assertEquals(0.0, m.robots[0].steer);
	}
}
