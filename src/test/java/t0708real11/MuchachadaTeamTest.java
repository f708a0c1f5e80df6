package t0708real11;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class MuchachadaTeamTest {
	@Test
	void keeperGuardsAndBallDriversChase() throws Exception {
		// Player indices stand for roles here: 3 and 4 are the two RolConduceBalon players, 0 the
		// keeper.
		MatchRun run = MatchRun.play("t0708real11.MuchachadaTeam", "t070800.DIJ", 20000);
		// the starting line-up: RolPortero, RolDefensa, RolApoyo, RolConduceBalon x2
		assertTrue(run.farthestFromOwnGoal[0] < 0.5, "keeper went " + run.farthestFromOwnGoal[0]);
		// Both ball drivers must come within 0.1 of the ball; one alone fails.
		assertTrue(run.closestToBall[3] < 0.1 && run.closestToBall[4] < 0.1);
		assertTrue(run.farthestFromStart[3] > 0.5 && run.farthestFromStart[4] > 0.5);
	}
}
