package t080907;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class DJBTeamTest {
	@Test
	void keeperAndSecondKeeperGuardStrikerAttacks() throws Exception {
		MatchRun run = MatchRun.play("t080907.DJBTeam", "t070800.DIJ", 20000);
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper went " + run.farthestFromOwnGoal[0]);
		// player 2 (porteroDefensa) stands 0.32 out from our goal on the line to the ball
		assertTrue(run.farthestFromOwnGoal[2] < 0.8, "second keeper went " + run.farthestFromOwnGoal[2]);
		// Only player 3 is required to reach the ball.
		assertTrue(run.closestToBall[3] < 0.1);
	}
}
