package t070817;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class FourtyTwoTeamCBRTest {
	@Test
	void storedCaseSetsTheRolesAndTheBaseIsSavedAtTheEnd() throws Exception {
		// the class-path copy under target/classes is rewritten by every match: start from the shipped one
		File base = new File(FourtyTwoTeamCBR.class.getResource("FourtyTwoTeamBC.txt").getFile());
		Path shipped = Path.of(System.getProperty("basedir"), "src/main/resources/t070817/FourtyTwoTeamBC.txt");
		Files.copy(shipped, base.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Zeroing the timestamp makes any later save show up as lastModified > 0, whatever the
		// clock says.
		base.setLastModified(0);

		// 8000 ms runs past the choice made at 6 s.
		MatchRun run = MatchRun.play("t070817.FourtyTwoTeamCBR", "t070800.DIJ", 8000);

		// at 6 s player 0 picks one of the most similar stored cases (by a random roulette) and the
		// players take its roles in the order of the role table: the display strings are the roles
		// of one stored case (the last 9 numbers of a line count the players of each role)
		String[] nombres = { "Portero", "Perseguidor", "Cebo", "Cebo barrido", "Tonto", "Delantero", "Central",
				"Apoyo delantero", "Defensa" };
		List<String> shown = new ArrayList<String>();
		for (int p = 0; p < 5; p++)
			shown.add(run.robot(0, p).getDisplayString());
		boolean fromACase = false;
		for (String line : Files.readAllLines(shipped)) {
			// A line holds five numbers and then nine role counts, so n[5 + r] counts role r. For
			// example, counts 1 1 0 0 0 1 1 1 0 give Portero, Perseguidor, Delantero, Central and
			// Apoyo delantero.
			String[] n = line.trim().split(" ");
			List<String> roles = new ArrayList<String>();
			for (int r = 0; r < 9; r++)
				for (int k = 0; k < Integer.parseInt(n[5 + r]); k++)
					roles.add(nombres[r]);
			// Because the roulette pick is random, matching any stored line passes.
			fromACase |= roles.equals(shown);
		}
		assertTrue(fromACase, "roles " + shown + " are no stored case's");
		// trialEnd wrote the base back, one case of 14 numbers a line, the shipped cases first
		assertTrue(base.lastModified() > 0, "case base not saved");
		List<String> saved = Files.readAllLines(base.toPath());
		List<String> before = Files.readAllLines(shipped);
		// The shipped lines must come first and unchanged; subList throws if the saved file is
		// shorter.
		assertEquals(before, saved.subList(0, before.size()));
		for (String line : saved)
			assertEquals(14, line.trim().split(" ").length, line);
	}
}
