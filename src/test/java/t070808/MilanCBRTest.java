package t070808;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;

class MilanCBRTest {
	@Test
	void caseBaseSwitchesToTheOffensiveStrategyAndIsSaved() throws Exception {
		// working directory target/run: src/casos.txt is the shipped copy, src/casos2.txt the output
		File saved = new File("src/casos2.txt");
		saved.delete();
		Match m = new Match("t070808.MilanCBR", "t070800.DIJ");
		m.configure();
		assertEquals("Central", stepAndShow(m, 1).iterator().next());
		// player 0's timer runs the case cycle every 500 ms of real time, so the match is played
		// at the simulator's real pace for 2.5 s
		Set<String> shown = stepAndShow(m, 50);
		m.end();

		// the kick-off situation is nearest the stored cases with strategy 3 (media ofensiva); the
		// best scored of them is chosen and player 3 goes to wait by their area
		assertTrue(MilanCBR.log.indexOf("cambio a estado: 3") >= 0, MilanCBR.log.toString());
		assertTrue(shown.contains("Espera area contraria") || shown.contains("Conduce gol"), shown.toString());
		// from the second cycle on, the case base is written to src/casos2.txt: all seven cases
		// the timer rewrites that file on the event thread, so it is read there, between two runs
		String[] read = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				read[0] = new String(Files.readAllBytes(saved.toPath()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		String out = read[0];
		assertEquals(7, out.split("----------------------------------------", -1).length - 1, out);
		assertTrue(out.contains("8,11,3,1,1,2\n6,10,7,11\n11,11,7,11,7\n"), out);
	}

	/** Steps in real time and returns what player 3 showed. */
	private static Set<String> stepAndShow(Match m, int steps) throws InterruptedException {
		Set<String> shown = new HashSet<String>();
		for (int i = 0; i < steps; i++) {
			m.step();
			shown.add(m.robots[3].getDisplayString());
			Thread.sleep(Match.STEP);
		}
		return shown;
	}
}
