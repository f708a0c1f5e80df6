package t101101;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class EquipoTest {
	@Test
	void sideBacksMidfieldersAndABlockerOnTheirKeeper() throws Exception {
		MatchRun run = MatchRun.play("t101101.Equipo", "t070810.VamosEquipo", 20000);
		assertEquals(Set.of("Lateral"), run.shown.get(0));
		assertEquals(Set.of("Lateral"), run.shown.get(1));
		assertTrue(run.shown.get(2).contains("Medio"), "the Lateral with medio set plays as a midfielder");
		assertEquals(Set.of("Medio"), run.shown.get(3));
		assertEquals(Set.of("Bloqueador"), run.shown.get(4));
		// the blocker ends the match pressed on the opponents' keeper
		double d = run.robot(0, 4).getPosition().distance(run.robot(1, 0).getPosition());
		assertTrue(d < 0.2, "blocker is " + d + " from their keeper");
	}

	@Test
	void lateralAsMidfielderAheadOfTheBallInTheirHalfGoesRoundIt() throws Exception {
		// the ball lies just behind the midfielder in the opponents' half; their nearest robot is ahead at (0.8, 0.3)
		Match m = new Match("t101101.Equipo", "t070800.DIJ");
		m.configure();
		m.robots[2].x = 0.6;
		m.robots[2].y = 0.5;
		m.ball.setx(0.5);
		m.ball.sety(0.5);
		m.controls[2].TakeStep();
		assertTrue(Math.cos(m.robots[2].steer) < 0, "steers " + m.robots[2].steer);
	}
}
