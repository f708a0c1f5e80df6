package t101118;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class EquipoActimelTest {
	@Test
	void attackersLamentALostMatchAtTheEnd() throws Exception {
		MatchRun run = MatchRun.play("t101118.EquipoActimel", "t101108.Catenaccio", 20000);
		// The other checks need a loss; the message gives the score when there is none.
		assertTrue(run.match.score[0] < run.match.score[1], run.match.score[0] + "-" + run.match.score[1]);
		for (int i = 2; i <= 4; i++)
			assertEquals("Qué fatalidad!", run.robot(0, i).getDisplayString());
		assertTrue(run.shown.get(4).contains("DISPARO SI PUEDO"));
	}
}
