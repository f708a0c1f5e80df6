package t070815.CSchemaTeam;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class CSchemaTeamTest {
	@Test
	void learnerSelfTestPassesAndSchemasSteerTheRobots() throws Exception {
		// a failed learner self-test in configure would end the JVM with System.exit(1)
		MatchRun run = MatchRun.play("t070815.CSchemaTeam.CSchemaTeam", "t070800.DIJ", 20000);
		// player 0 gets behind the ball or falls back to its goal: it keeps near the goal
		assertTrue(run.farthestFromOwnGoal[0] < 0.5, "keeper wandered " + run.farthestFromOwnGoal[0]);
		assertTrue(List.of("get behind ball", "move to backfield").contains(run.robot(0, 0).getDisplayString()));
		// the others go for the sweet spot behind the ball and the opponents' goal
		double nearest = 9;
		for (int p = 1; p < 5; p++) {
			nearest = Math.min(nearest, run.closestToBall[p]);
			assertTrue(run.farthestFromStart[p] > 1.0, "player " + p + " stayed home");
			// The display strings must match exactly, "ball1" included.
			assertTrue(List.of("get behind ball1", "move to ball&opp-goal").contains(run.robot(0, p).getDisplayString()));
		}
		assertTrue(nearest < 0.1, "no one reached the ball: " + nearest);
	}
}
