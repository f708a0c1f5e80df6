package t070817;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class FourtyTwoTeamTest {
	@Test
	void fixedRolesPlayTheirParts() throws Exception {
		MatchRun run = MatchRun.play("t070817.FourtyTwoTeam", "t070800.DIJ", 20000);
		String[] roles = { "Portero", "Defensa", "Delantero", "Central", "Apoyo delantero" };
		for (int p = 0; p < 5; p++)
			assertEquals(roles[p], run.robot(0, p).getDisplayString());
		// the keeper stays between its goal and the ball, the defender in its own half
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper wandered " + run.farthestFromOwnGoal[0]);
		assertTrue(run.stepsInOwnHalf[1] == run.steps);
		// the central and the forward support play in their half and reach the ball
		assertTrue(run.stepsInOwnHalf[3] < run.steps / 2 && run.stepsInOwnHalf[4] < run.steps / 2);
		assertTrue(Math.min(run.closestToBall[2], run.closestToBall[3]) < 0.1);
	}
}
