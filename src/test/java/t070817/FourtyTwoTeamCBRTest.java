package t070817;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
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
		base.setLastModified(0);

		// at 6 s player 0 ranks the stored cases by similarity to the level score and the rivals'
		// thirds; the level-score cases all say 1 keeper, 1 chaser, 2 forwards, 1 defender. The
		// roles before that are random, so the rivals may stand elsewhere: up to three matches.
		String[] roles = { "Portero", "Perseguidor", "Delantero", "Delantero", "Defensa" };
		boolean decided = false;
		for (int intento = 0; intento < 3 && !decided; intento++) {
			MatchRun run = MatchRun.play("t070817.FourtyTwoTeamCBR", "t070800.DIJ", 8000);
			decided = true;
			for (int p = 0; p < 5; p++)
				decided &= roles[p].equals(run.robot(0, p).getDisplayString());
		}
		assertTrue(decided, "the level-score cases never set the roles");
		// trialEnd wrote the base back, one case of 14 numbers a line, the shipped cases first
		assertTrue(base.lastModified() > 0, "case base not saved");
		List<String> saved = Files.readAllLines(base.toPath());
		List<String> before = Files.readAllLines(shipped);
		assertEquals(before, saved.subList(0, before.size()));
		for (String line : saved)
			assertEquals(14, line.trim().split(" ").length, line);
	}
}
