/*
 * Checks the roles EntrenadorMazoTeam shows after a short run against DIJ, and the case file that
 * GeneraCasos.main writes to doc/CBR.txt, read with comment and blank lines dropped.
 */
package t0708real14.losHombresDelMazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class EntrenadorMazoTeamTest {
	@Test
	void rolesComeFromTheNearestCase() throws Exception {
		MatchRun run = MatchRun.play("t0708real14.losHombresDelMazo.EntrenadorMazoTeam", "t070800.DIJ", 5000);
		// kick-off in the west half: the nearest case is "1P1 2DE1 1M2 1D1"
		String[] esperados = { "PorteroVertical", "BotDefensaFerreo", "BotDefensaFerreo", "Medio", "Delantero" };
		for (int i = 0; i < 5; i++)
			assertEquals(esperados[i], run.robot(0, i).getDisplayString(), "player " + i);
	}

	@Test
	void generaCasosKeepsTheCasesScoringAtLeastTheMean() throws Exception {
		// The doc folder is created up front so the write to doc/CBR.txt has a place to go.
		Files.createDirectories(Path.of("doc"));
		GeneraCasos.main(new String[0]);
		// The first remaining line is skipped as well, leaving only the case lines to count.
		List<String> casos = Files.readAllLines(Path.of("doc/CBR.txt")).stream()
				.filter(l -> !l.startsWith("#") && !l.isEmpty()).skip(1).collect(Collectors.toList());
		// scores 6 2 5 1 6 3 4 0: the mean 27/8 truncates to 3, so five cases stay, renumbered
		assertEquals(5, casos.size());
		// The kept scores are 6, 5, 6, 3 and 4, since each is at least 3; renumbered from 1, case
		// 1 holds 6 and case 5 holds 4.
		assertEquals("1 6", casos.get(0).substring(0, 3));
		assertEquals("5 4", casos.get(4).substring(0, 3));
	}
}
