package t070817;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class FourtyTwoTeamTest {
	@Test
	void fixedRolesPlayTheirParts() throws Exception {
		MatchRun run = MatchRun.play("t070817.FourtyTwoTeam", "t070800.DIJ", 20000);
		// Roles are fixed by index: player p must show roles[p].
		String[] roles = { "Portero", "Defensa", "Delantero", "Central", "Apoyo delantero" };
		for (int p = 0; p < 5; p++)
			assertEquals(roles[p], run.robot(0, p).getDisplayString());
		// the keeper and the defender keep to their own half, the keeper within a metre of its goal
		assertTrue(run.stepsInOwnHalf[0] == run.steps && run.farthestFromOwnGoal[0] < 1.0);
		assertTrue(run.stepsInOwnHalf[1] == run.steps);
		// the forward plays mostly in their half and the central reaches the ball
		assertTrue(run.stepsInOwnHalf[2] < run.steps / 2, "forward stayed back");
		assertTrue(run.closestToBall[3] < 0.1);
	}
}
