package t101101;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class EquipoTest {
	@Test
	void sideBacksMidfieldersAndABlockerOnTheirKeeper() throws Exception {
		MatchRun run = MatchRun.play("t101101.Equipo", "t070810.VamosEquipo", 20000);
		// Exact sets: players 0, 1, 3 and 4 must never show any other role.
		assertEquals(Set.of("Lateral"), run.shown.get(0));
		assertEquals(Set.of("Lateral"), run.shown.get(1));
		// Player 2 may show other roles too, as long as Medio appears.
		assertTrue(run.shown.get(2).contains("Medio"), "the Lateral with medio set plays as a midfielder");
		assertEquals(Set.of("Medio"), run.shown.get(3));
		assertEquals(Set.of("Bloqueador"), run.shown.get(4));
		// the blocker ends the match pressed on the opponents' keeper
		double d = run.robot(0, 4).getPosition().distance(run.robot(1, 0).getPosition());
		assertTrue(d < 0.2, "blocker is " + d + " from their keeper");
	}
}
