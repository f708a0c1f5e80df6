package t101109;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class MyTeamTest {
	@Test
	void secondForwardBlocksTheirKeeperAndOursStaysHome() throws Exception {
		MatchRun run = MatchRun.play("t101109.MyTeam", "t070800.DIJ", 20000);
		assertTrue(run.shown.get(4).contains("Bloquear su portero"), "" + run.shown.get(4));
		assertTrue(run.farthestFromOwnGoal[4] > 2.4, "forward reached " + run.farthestFromOwnGoal[4]);
		assertTrue(run.farthestFromOwnGoal[0] < 0.3, "keeper went " + run.farthestFromOwnGoal[0]);
	}
}
