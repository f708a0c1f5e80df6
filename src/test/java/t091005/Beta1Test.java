package t091005;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

/** The coach builds a JFrame: run under a display (xvfb-run). */
class Beta1Test {
	@Test
	void coachRolesKeeperPesterAndBasesPlayTheirParts() throws Exception {
		// Both BASE players, 3 and 4, must each reach the ball; player 2 must get over 2.2 from
		// our goal, against the keeper's 0.45.
		MatchRun run = MatchRun.play("t091005.Beta1", "t070800.DIJ", 20000);
		// PORTERO keeps to the line 0.06 in front of its goal, |y| <= 0.25
		assertTrue(run.farthestFromOwnGoal[0] < 0.45, "keeper wandered " + run.farthestFromOwnGoal[0]);
		// MOLESTAPORT (player 2) goes to the opponent nearest their goal
		assertTrue(run.farthestFromOwnGoal[2] > 2.2, "pester stayed back " + run.farthestFromOwnGoal[2]);
		// the two BASE players go behind the ball
		assertTrue(run.closestToBall[3] < 0.1 && run.closestToBall[4] < 0.1);
	}
}
