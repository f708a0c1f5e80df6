package t070803;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.util.Vec2;
import es.ucm.fdi.gaia.SBTournament.Match;

class EspartanosCBRTest {
	@Test
	void similarCaseSetsTheRolesOfTheWholeTeamAndNewSituationIsStored() throws Exception {
		// the class-path copy under target/classes is rewritten by every match: start from the shipped one
		File base = new File(EspartanosCBR.class.getResource("BBDD.txt").getFile());
		// Resolved from the Maven basedir property.
		Path shipped = Path.of(System.getProperty("basedir"), "src/main/resources/t070803/BBDD.txt");
		// The match rewrites the class-path copy, so each run starts from the shipped one.
		Files.copy(shipped, base.toPath(), StandardCopyOption.REPLACE_EXISTING);

		Match m = new Match("t070803.EspartanosCBR", "t070800.DIJ");
		// Read before configure: robot 0's kick-off spot on its goal.
		Vec2 start = m.robots[0].getPosition();
		m.configure();
		// Split at 5000 ms: before it, robot 0 keeps goal as it started; after it, the case cycles
		// have run.
		double movedAsKeeper = 0, movedLater = 0;
		while (m.getTime() < 20000) {
			m.step();
			double d = m.robots[0].getPosition().distance(start);
			// Simulated milliseconds, as returned by getTime.
			if (m.getTime() < 5000)
				movedAsKeeper = Math.max(movedAsKeeper, d);
			else
				movedLater = Math.max(movedLater, d);
		}
		m.end();

		// robot 0 keeps goal until its first CBR cycle (step 100); the most similar stored case
		// (case 0, roles 0 1 2 3 4) gives the whole team roles 1 2 3 0 1, but robot 3, the new
		// keeper, stands up the field and hands the goal straight back to robot 0
		assertTrue(movedAsKeeper < 0.1, "keeper moved " + movedAsKeeper);
		// Robot 0 is back on its starting spot after the roles go round.
		assertTrue(movedLater < 0.1, "keeper left its goal " + movedLater);

		// with roles 0 2 3 1 1 no stored case is similar enough at the next cycle: robot 0 adds its
		// situation as case 5 with score 0 and rewrites the file
		List<String> saved = Files.readAllLines(base.toPath());
		// Read from the shipped file so the expected prefix tracks it.
		List<String> before = Files.readAllLines(shipped);
		// The shipped cases stay unchanged at the start; the new case is only appended.
		assertEquals(before, saved.subList(0, before.size()));
		// Six lines: a header with the score, then one tab-separated line for each robot 0..4.
		assertEquals(List.of("Caso 5\tPuntuacion\t0", "0\t0\t0\t0\t", "1\t0\t2\t2\t", "2\t0\t3\t3\t", "3\t0\t1\t1\t",
				"4\t0\t1\t1\t"), saved.subList(before.size(), saved.size()));
	}
}
