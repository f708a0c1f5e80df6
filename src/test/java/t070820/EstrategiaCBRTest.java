/*
 * Checks EstrategiaCBR with MatchRun playing it as the west team. One test reads each player's
 * display string and position extremes. The other uses reflection to reach the keeper's private
 * current case and compares two of its region arrays.
 */
package t070820;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class EstrategiaCBRTest {
	@Test
	void strategyGivesEachPlayerARole() throws Exception {
		MatchRun run = MatchRun.play("t070820.EstrategiaCBR", "t070800.DIJ", 20000);
		// the chosen strategy names a role for every player; the keeper keeps goal
		assertEquals("PORTERO", run.robot(0, 0).getDisplayString());
		for (int i = 0; i < 5; i++)
			assertTrue(!run.robot(0, i).getDisplayString().equals("blank"), "player " + i + " has no role");
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper left its goal");
		assertTrue(Math.min(run.closestToBall[2], Math.min(run.closestToBall[3], run.closestToBall[4])) < 0.12);
	}

	@Test
	void caseRegionsTellTeammatesFromRivals() throws Exception {
		MatchRun run = MatchRun.play("t070820.EstrategiaCBR", "t070800.DIJ", 1000);
		// estAct is private, so reflection is used. The test therefore depends on the field names
		// estAct, companeros and rivales, and on both arrays being int[] with at least five slots.
		Field f = EstrategiaCBR.class.getDeclaredField("estAct");
		f.setAccessible(true);
		Object caso = f.get(run.match.controls[0]);
		Field comp = caso.getClass().getDeclaredField("companeros"), riv = caso.getClass().getDeclaredField("rivales");
		comp.setAccessible(true);
		riv.setAccessible(true);
		// the keeper's own slot lies in its half, the last rival's in the other
		assertNotEquals(((int[]) comp.get(caso))[4], ((int[]) riv.get(caso))[4]);
	}
}
