package t080901;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class JGDTeamTest {
	@Test
	void keeperHoldsItsArcAndStrikerChases() throws Exception {
		MatchRun run = MatchRun.play("t080901.JGDTeam", "t070800.DIJ", 20000);
		// the keeper keeps within 0.32 of the goal unless the ball gets past it
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper went " + run.farthestFromOwnGoal[0]);
		// player 2 is DELANTERO
		assertTrue(run.closestToBall[2] < 0.15 || run.closestToBall[3] < 0.1);
		assertTrue(run.farthestFromStart[2] > 0.5);
	}
}
