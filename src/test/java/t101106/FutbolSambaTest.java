/*
 * Plays 20000 of match time against DIJ and checks label prefixes: players 1 and 3 each show both
 * 2Del and 4Apo, player 0 only 1Por.
 */
package t101106;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class FutbolSambaTest {
	/**
	 * True if any collected label starts with the prefix; an empty set gives false.
	 */
	static boolean showed(Set<String> shown, String prefix) {
		return shown.stream().anyMatch(s -> s.startsWith(prefix));
	}

	@Test
	void forwardAndSupportSwapRoles() throws Exception {
		MatchRun run = MatchRun.play("t101106.FutbolSamba", "t070800.DIJ", 20000);
		assertTrue(showed(run.shown.get(1), "2Del") && showed(run.shown.get(1), "4Apo"), "" + run.shown.get(1));
		assertTrue(showed(run.shown.get(3), "4Apo") && showed(run.shown.get(3), "2Del"), "" + run.shown.get(3));
		// allMatch holds on an empty set, so this passes even if player 0 showed nothing.
		assertTrue(run.shown.get(0).stream().allMatch(s -> s.startsWith("1Por")));
		assertTrue(run.farthestFromOwnGoal[0] < 0.6);
	}
}
