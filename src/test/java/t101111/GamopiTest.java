/*
 * Plays Gamopi against DIJ and checks which state names players 1, 2 and 3 showed during the
 * match, and that the keeper, player 0, stays within 0.35 of its own goal.
 */
package t101111;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class GamopiTest {
	@Test
	void eachPositionRunsItsOwnStates() throws Exception {
		MatchRun run = MatchRun.play("t101111.Gamopi", "t070800.DIJ", 20000);
		assertTrue(run.shown.get(1).containsAll(java.util.List.of("MedSeguir", "MedBloquear", "MedVolver")),
				"" + run.shown.get(1));
		assertTrue(run.shown.get(2).contains("DelSeguir"));
		// Every display player 3 ever showed must start with DefAr; a single other state fails.
		assertTrue(run.shown.get(3).stream().allMatch(s -> s.startsWith("DefAr")));
		assertTrue(run.farthestFromOwnGoal[0] < 0.35, "keeper went " + run.farthestFromOwnGoal[0]);
	}
}
