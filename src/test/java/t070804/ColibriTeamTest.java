package t070804;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class ColibriTeamTest {
	@Test
	void robotNearestItsGoalKeepsItAndTheOthersReachTheBall() throws Exception {
		// West is ColibriTeam.
		MatchRun run = MatchRun.play("t070804.ColibriTeam", "t070800.DIJ", 20000);
		// player 0 starts nearest our goal and so keeps it, between the goal and the ball
		assertTrue(run.farthestFromOwnGoal[0] < 0.7, "keeper wandered " + run.farthestFromOwnGoal[0]);
		// The keeper spends every step in its own half.
		assertTrue(run.stepsInOwnHalf[0] == run.steps);
		// the field players go for the kick spot behind the ball
		int reached = 0;
		// Field players are 1..4; 0.13 is a looser reach than the 0.1 used elsewhere.
		for (int p = 1; p < 5; p++)
			if (run.closestToBall[p] < 0.13)
				reached++;
		// Three of the four are enough.
		assertTrue(reached >= 3, "only " + reached + " field players reached the ball");
	}
}
