package t080914;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class PerFlautoFCTest {
	@Test
	void strikersChaseTheBallAndKeeperStaysHome() throws Exception {
		// Roles are read from display strings, so renaming a role breaks these checks.
		MatchRun run = MatchRun.play("t080914.PerFlautoFC", "t070800.DIJ", 20000);
		// players 1 and 4 play "Villa", the striker, 2 the midfielder "Robben"
		assertEquals("Villa", run.robot(0, 1).getDisplayString());
		assertEquals("Villa", run.robot(0, 4).getDisplayString());
		assertEquals("Robben", run.robot(0, 2).getDisplayString());
		// Either Villa, player 1 or 4, within 0.1 of the ball passes.
		assertTrue(Math.min(run.closestToBall[1], run.closestToBall[4]) < 0.1);
		// the keeper only leaves its goal for a ball in our half
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper wandered " + run.farthestFromOwnGoal[0]);
		// the midfielder keeps behind the centre in our half
		assertEquals(run.steps, run.stepsInOwnHalf[2]);
	}
}
