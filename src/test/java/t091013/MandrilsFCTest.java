package t091013;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class MandrilsFCTest {
	@Test
	void keepersGuardTheGoalWhileTheOthersDriveTheBall() throws Exception {
		MatchRun run = MatchRun.play("t091013.MandrilsFC", "t070800.DIJ", 20000);
		// portero follows the ball's y on its goal; porteroSaliente goes back to the goal too
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper wandered " + run.farthestFromOwnGoal[0]);
		// closestToOwnGoal shows player 1 got within 0.25 of the goal at least once, not that it
		// stayed there.
		assertTrue(run.closestToOwnGoal[1] < 0.25, "second keeper never went back " + run.closestToOwnGoal[1]);
		// todocampista and delantero steer behind the ball towards their goal
		assertTrue(run.closestToBall[4] < 0.1, "striker never reached the ball " + run.closestToBall[4]);
		// Player 4 must also get more than 2.0 from our goal.
		assertTrue(run.farthestFromOwnGoal[4] > 2.0, "striker stayed back " + run.farthestFromOwnGoal[4]);
	}
}
