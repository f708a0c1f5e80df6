/*
 * Plays Hercules against DIJ and checks that player 3 gets beyond 2.4 from its own goal, player 1
 * shows "D Buscando" and nears the ball, and the keeper stays home.
 */
package t101116.team.hercules;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class HerculesTest {
	@Test
	void blockerGoesForTheirKeeperAndDefenderHuntsTheBall() throws Exception {
		MatchRun run = MatchRun.play("t101116.team.hercules.Hercules", "t070800.DIJ", 20000);
		assertTrue(run.farthestFromOwnGoal[3] > 2.4, "blocker reached " + run.farthestFromOwnGoal[3]);
		assertTrue(run.shown.get(1).contains("D Buscando"), "" + run.shown.get(1));
		assertTrue(run.closestToBall[1] < 0.12);
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper went " + run.farthestFromOwnGoal[0]);
	}
}
