package t101112;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class BroncosDeDenverTest {
	@Test
	void defendersGoFromReturningToDefendingAndIntercepting() throws Exception {
		MatchRun run = MatchRun.play("t101112.BroncosDeDenver", "t070800.DIJ", 20000);
		// Defenders 1 and 2 must each show all three states at some point.
		for (int i = 1; i <= 2; i++)
			assertTrue(run.shown.get(i).containsAll(java.util.List.of("Volviendo", "Defendiendo", "Interceptando")),
					"" + run.shown.get(i));
		// Player 4 must show Desmarcandose at least once.
		assertTrue(run.shown.get(4).contains("Desmarcandose"));
		assertTrue(run.farthestFromOwnGoal[0] < 0.3, "keeper went " + run.farthestFromOwnGoal[0]);
	}
}
