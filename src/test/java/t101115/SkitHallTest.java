package t101115;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import t101115.roles.Jugador;
import teams.rolebased.Role;

class SkitHallTest {
	/** The behaviours the coach has given the five players now. */
	static List<String> behaviours(Match m) {
		List<String> names = new ArrayList<>();
		// controls[0] is the west team; every role its coach holds is cast to Jugador.
		for (Role r : ((SkitHall) m.controls[0]).entrenador.getRobotsRoles())
			names.add(((Jugador) r).getTipoComportamiento());
		return names;
	}

	@Test
	void theCoachPlaysNormalAtATieAndTurnsDefensiveOnceWeLead() throws Exception {
		// the east team stands still
		Match m = new Match("t101115.SkitHall", "teams.rolebased.DummyTeam");
		m.length = 20000;
		m.configure();
		// The loop ends at the first west goal or at the 20000 limit; until then it is 0-0 and the
		// Normal line-up must hold on every step.
		while (m.score[0] == 0 && m.getTime() < m.length) {
			m.step();
			assertTrue(behaviours(m).contains("Delantero Ofensivo"), "Normal: " + behaviours(m));
			assertTrue(behaviours(m).contains("Portero Principal"));
		}
		// Fails if the time ran out without a goal.
		assertEquals(1, m.score[0], "SkitHall scores against a standing team");
		// the coach hears of the goal in the next step, and defends the lead
		m.step();
		assertTrue(behaviours(m).contains("Delantero Defensivo"), "Defensivo: " + behaviours(m));
		// Once defending, the offensive forward is gone, not just joined by a defensive one.
		assertFalse(behaviours(m).contains("Delantero Ofensivo"));
		assertTrue(behaviours(m).contains("Portero Principal"));
	}
}
