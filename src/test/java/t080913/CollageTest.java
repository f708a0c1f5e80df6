package t080913;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;

class CollageTest {
	@Test
	void goalsReweightTheCasesInUseAndTheFileIsRewritten() throws Exception {
		// the team rewrites its class-path copy (target/classes); start from the shipped file
		Path cases = Paths.get(Collage.class.getResource("CollageCasos.txt").toURI());
		// basedir defaults to ../.., so without that property the test must run two levels below
		// the project root.
		Files.copy(Paths.get(System.getProperty("basedir", "../.."), "src/main/resources/t080913/CollageCasos.txt"),
				cases, StandardCopyOption.REPLACE_EXISTING);
		// the case base is saved at 59 000 ms; the ball crosses our goal line at 44.1 s and theirs at 50 s
		Match m = new Match("t070815.CJugador", "t080913.Collage");
		m.configure();
		while (m.getTime() < 44100)
			m.step();
		// The ball is put 0.01 beyond the line at x = HALF_LENGTH, on the centre line, to force a
		// goal there.
		m.ball.setx(Match.HALF_LENGTH + 0.01);
		m.ball.sety(0);
		while (m.getTime() < 50000)
			m.step();
		// Same for the other end, 0.01 beyond x = -HALF_LENGTH.
		m.ball.setx(-Match.HALF_LENGTH - 0.01);
		m.ball.sety(0);
		// Running to 60000 ms passes the 59 000 ms save, so the file read next is the rewritten
		// one.
		while (m.getTime() < 60000)
			m.step();
		m.end();
		// One goal each, 1-1.
		assertArrayEquals(new int[] { 1, 1 }, m.score);
		List<String> saved = Files.readAllLines(cases);
		// Rewriting keeps all nine case lines; only their values change.
		assertEquals(9, saved.size());
		// conceding cost the 0-0 case a point; equalising earned one for the 0-1 case then in use
		assertEquals("0,0,1,1,0,1,1,1,1,0,0,0", saved.get(0));
		assertEquals("0,1,3,1,0,1,0,1,1,0,1,0", saved.get(4));
		// at 1-1 the draw case "1,1,2,1,0,1,1,1,1,0,0,0" sets the roles
		assertArrayEquals(new int[] { 0, 2, 3, 4, 5 }, Collage.posicionesBC);
	}
}
