package t070802;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;

class TiquiCasosTest {
	@Test
	void nearestCasesVoteTheRolesAndTheBaseIsRewritten() throws Exception {
		// the class-path copy under target/classes is rewritten by every match: start from the shipped one
		File base = new File(TiquiCasos.class.getResource("tiquicasos.txt").getFile());
		// Resolved from the Maven basedir property, so the test needs that property set.
		Path shipped = Path.of(System.getProperty("basedir"), "src/main/resources/t070802/tiquicasos.txt");
		// The match rewrites the class-path copy, so without this copy the votes would depend on
		// earlier runs.
		Files.copy(shipped, base.toPath(), StandardCopyOption.REPLACE_EXISTING);

		// Match is driven by hand here, without MatchRun, so only robot 2 is watched.
		Match m = new Match("t070802.TiquiCasos", "t070800.DIJ");
		m.configure();
		Set<String> shown = new HashSet<String>();
		// Time is in simulated milliseconds; the loop ends before the 20000 the other tests use.
		while (m.getTime() < 16000) {
			m.step();
			// Robot 2 is west player 2; its display strings show which role it played.
			shown.add(m.robots[2].getDisplayString());
		}
		m.end();

		// at kick-off (rivals 0/2/3 and we 3/2/0 by thirds) the five nearest cases vote roles
		// 1,3,3,4 for players 1..4: player 2 plays medio ofensivo instead of its default tapon
		assertFalse(shown.contains("BuscandoRechace") || shown.contains("HaciendoCobertura"), shown.toString());
		// Either marker of the medio ofensivo role is accepted.
		assertTrue(shown.contains("EnBloqueo") || shown.contains("CaminoBloqueo"), shown.toString());

		// after 300 steps the ball is nearer their goal: the five voters gain a point (scores go
		// down) and the kick-off situation is stored with the roles it got
		Vector saved;
		// The base is one serialized Vector of cases.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(base))) {
			saved = (Vector) in.readObject();
		}
		// Rivals by thirds (0, 2, 3), ours by thirds (3, 2, 0), roles 1, 3, 3, 4 for players 1..4,
		// then score 0.
		List<Integer> kickOff = List.of(0, 2, 3, 3, 2, 0, 1, 3, 3, 4, 0);
		// The new case is appended last, after the shipped ones.
		assertEquals(kickOff, saved.lastElement());
		// shipped scores -2 0 -1 0 0 1 0 0; the voters were cases 0, 1, 2, 3 and 6
		int[] after = { -3, -1, -2, -1, 0, 1, -1, 0 };
		// Element 10 of each case is its score, as in the kick-off case above.
		for (int i = 0; i < after.length; i++)
			assertEquals(after[i], ((Vector) saved.get(i)).get(10), "score of case " + i);
	}

	@Test
	void aCorruptCaseFileIsReplacedByANewBase() throws Exception {
		File base = new File(TiquiCasos.class.getResource("tiquicasos.txt").getFile());
		Path shipped = Path.of(System.getProperty("basedir"), "src/main/resources/t070802/tiquicasos.txt");
		// Overwrites the class-path copy so the base cannot be read.
		Files.write(base.toPath(), "not a case base".getBytes());
		// The finally block puts the shipped file back, so a failure here does not leave a corrupt
		// base for other tests.
		try {
			// the unreadable file leaves an empty base: roles are drawn at random and the match runs
			Match m = new Match("t070802.TiquiCasos", "t070800.DIJ");
			m.configure();
			while (m.getTime() < 16000)
				m.step();
			m.end();
			// trialEnd saves the new base over the corrupt file
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(base))) {
				assertTrue(in.readObject() instanceof Vector);
			}
		} finally {
			// Restores the shipped base for later tests.
			Files.copy(shipped, base.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
