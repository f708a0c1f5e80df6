package lorviRio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class TestTeamTest {
	@Test
	void keeperGoesWhereTheCoachSendsItAndTheOthersReachTheBall() throws Exception {
		// West is robots 0..4, and robot 0 is the keeper.
		MatchRun run = MatchRun.play("lorviRio.TestTeam", "t070800.DIJ", 20000);
		// robot 0 runs GoToPosition toward the opponents' goal that the coach sends it each step
		assertTrue(run.farthestFromOwnGoal[0] > 2.4, "keeper got " + run.farthestFromOwnGoal[0]);
		// A centre distance under 0.1 counts as reaching the ball.
		for (int i = 1; i < 5; i++)
			assertTrue(run.closestToBall[i] < 0.1, "player " + i + " got " + run.closestToBall[i]);
	}
}
