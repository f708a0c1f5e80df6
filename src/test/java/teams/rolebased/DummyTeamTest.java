/*
 * Captures all that DummyTeam prints during a match against Catenaccio and checks the pattern: two
 * lines per role per step, the first always the match length 20000, the second the score.
 */
package teams.rolebased;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class DummyTeamTest {
	@Test
	void everyRolePrintsTheMatchLengthAndTheScoreEachStep() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		MatchRun run;
		try {
			run = MatchRun.play("teams.rolebased.DummyTeam", "t101108.Catenaccio", 20000);
		} finally {
			System.setOut(out);
		}
		String[] lines = printed.toString("UTF-8").split("\\R");
		// Five roles, each printing two lines every step, give steps × 10 lines.
		assertEquals(run.steps * 5 * 2, lines.length);
		for (int i = 0; i < lines.length; i += 2)
			assertEquals("20000", lines[i]);
		// the standing team concedes, and its last line tells the final score
		assertTrue(run.match.score[1] > 0);
		// The last line is the final score as the standing side's goals, three dashes, then
		// Catenaccio's goals.
		assertEquals("0---" + run.match.score[1], lines[lines.length - 1]);
	}
}
