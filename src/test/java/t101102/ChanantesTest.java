package t101102;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class ChanantesTest {
	@Test
	void forwardsNeverFallBackAndReachTheBall() throws Exception {
		MatchRun run = MatchRun.play("t101102.Chanantes", "t070800.DIJ", 20000);
		// Both forwards, 3 and 4, must keep more than 0.95 from our goal for the whole match.
		for (int i = 3; i <= 4; i++) {
			// in their own half the forwards only head for the opponents' goal (from x = -0.35)
			assertTrue(run.closestToOwnGoal[i] > 0.95, "forward " + i + " fell back to " + run.closestToOwnGoal[i]);
		}
		// The ball bound here is 0.2, and either forward may meet it.
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.2, "no forward reached the ball: " + Math.min(run.closestToBall[3], run.closestToBall[4]));
	}
}
