package t101114;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class EquipoTest {
	@Test
	void itsXRolesLoadAndPlayWithoutMoving() throws Exception {
		MatchRun run = MatchRun.play("t101114.Equipo", "t101114.Equipo", 10000);
		assertEquals(200, run.steps);
		// X.takeStep gives no command, so nobody leaves its kick-off spot
		for (int i = 0; i < 10; i++)
			assertEquals(0.0, run.farthestFromStart[i], 1e-9, "robot " + i);
		assertEquals(0, run.match.score[0] + run.match.score[1]);
	}
}
