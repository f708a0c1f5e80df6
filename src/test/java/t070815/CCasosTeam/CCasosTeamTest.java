package t070815.CCasosTeam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class CCasosTeamTest {
	@Test
	void casesReadFromTheFileDecideAndTheFileIsRewritten() throws Exception {
		// The relative path resolves against the JVM working directory, where the team reads its
		// cases.
		Path file = Paths.get("casos.lst");
		// Null records that no file existed, so the finally block deletes the test's file instead
		// of restoring one.
		byte[] shipped = Files.exists(file) ? Files.readAllBytes(file) : null;
		try {
			// a "marcar" case of the lowest weight for every situation of a field player
			List<String> cases = new ArrayList<String>();
			for (int i = 0; i < 16; i++)
				cases.add("2 " + ((i & 1) != 0) + " " + ((i & 2) != 0) + " " + ((i & 4) != 0) + " " + ((i & 8) != 0) + " -9 marcar");
			Files.write(file, cases);
			MatchRun run = MatchRun.play("t070815.CCasosTeam.CCasosTeam", "t070800.DIJ", 10000);
			for (int p = 1; p < 5; p++)
				assertEquals("marcar", run.robot(0, p).getDisplayString());
			// the keeper only weighs keeper cases
			assertNotEquals("marcar", run.robot(0, 0).getDisplayString());
			// player 1 rewrote the file at trialEnd: the cases read plus its own
			List<String> after = Files.readAllLines(file);
			assertTrue(after.containsAll(cases));
			// Player 1's own case begins with 1, then four flags, a possibly negative integer and
			// "marcar".
			assertTrue(after.stream().anyMatch(l -> l.matches("1( (true|false)){4} -?\\d+ marcar")), after.toString());
		} finally {
			if (shipped == null)
				Files.deleteIfExists(file);
			else
				Files.write(file, shipped);
		}
	}
}
