package t101103.equipos;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class G3RBTTest {
	/**
	 * True when any string the robot displayed starts with the prefix; an empty set gives false.
	 */
	static boolean showed(Set<String> shown, String prefix) {
		return shown.stream().anyMatch(s -> s.startsWith(prefix));
	}

	@Test
	void theManagerMovesPlayersBetweenAttackAndDefence() throws Exception {
		// Twenty seconds of play; shown.get(i) holds every string robot i displayed, west robots
		// being 0 to 4.
		MatchRun run = MatchRun.play("t101103.equipos.G3RBT", "t070800.DIJ", 20000);
		// the attacker starts as "A|" and is pulled back to defence while the ball is in our half
		assertTrue(showed(run.shown.get(4), "A|") && showed(run.shown.get(4), "D|"), "" + run.shown.get(4));
		// a defender goes up to attack when the ball is in theirs
		assertTrue(showed(run.shown.get(1), "A|") || showed(run.shown.get(2), "A|"));
		// the keeper stays keeper and near its goal (pushes in the goal mouth may carry it out a little)
		assertTrue(run.shown.get(0).stream().allMatch(s -> s.startsWith("P|")));
		// The 0.8 bound leaves room for the pushes noted above.
		assertTrue(run.farthestFromOwnGoal[0] < 0.8, "keeper went " + run.farthestFromOwnGoal[0]);
	}
}
