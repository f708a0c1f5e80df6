/*
 * Plays MelonDieselSandiaSinPlomo as the second, east team, so its keeper is robot 5, and checks
 * that it only ever shows "Mr. Potato", stays within 0.5 of its goal and reaches the ball.
 */
package t101120;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class MelonDieselSandiaSinPlomoTest {
	@Test
	void mrPotatoKeepsGoalAndClearsTheBall() throws Exception {
		MatchRun run = MatchRun.play("t101115.SkitHall", "t101120.MelonDieselSandiaSinPlomo", 30000);
		assertEquals(Set.of("Mr. Potato"), run.shown.get(5));
		assertTrue(run.farthestFromOwnGoal[5] < 0.5, "keeper went " + run.farthestFromOwnGoal[5] + " from its goal");
		assertTrue(run.closestToBall[5] < 0.1, "keeper never reached the ball");
	}
}
