package t080916;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class ArietesTest {
	@Test
	void levelScoreEarlyKeepsTwoDefendersBack() throws Exception {
		MatchRun run = MatchRun.play("t080916.Arietes", "t070800.DIJ", 20000);
		// level score and more than 15 s left: portero, defensa, defensa, delantero, delantero
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper went " + run.farthestFromOwnGoal[0]);
		// Both defenders, players 1 and 2, must stay within 0.8 of our goal, twice the keeper's
		// bound.
		assertTrue(run.farthestFromOwnGoal[1] < 0.8 && run.farthestFromOwnGoal[2] < 0.8);
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
	}
}
