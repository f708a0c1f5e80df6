/*
 * Checks SkitHall's coach, which hands each player a behaviour by the score, and one role,
 * DefensaDer, run alone over a plain robot. The match test reads the coach's current assignments
 * through behaviours after every step, so it relies on the coach kept in controls[0].
 */
package t101115;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.util.Vec2;
import es.ucm.fdi.gaia.SBTournament.Match;
import t101115.roles.Comportamiento;
import t101115.roles.DefensaDer;
import t101115.roles.Entrenador;
import t101115.roles.Jugador;
import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

class SkitHallTest {
	/** The behaviours the coach has given the five players now. */
	static List<String> behaviours(Match m) {
		List<String> names = new ArrayList<>();
		// Only controls[0] is cast to SkitHall; its entrenador holds the roles of all five
		// players, each read as a Jugador.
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
		// Stops at the first goal or at the match length; a run that times out leaves score[0] at
		// 0 and fails the check after the loop.
		while (m.score[0] == 0 && m.getTime() < m.length) {
			m.step();
			assertTrue(behaviours(m).contains("Delantero Ofensivo"), "Normal: " + behaviours(m));
			assertTrue(behaviours(m).contains("Portero Principal"));
		}
		assertEquals(1, m.score[0], "SkitHall scores against a standing team");
		// the coach hears of the goal in the next step, and defends the lead
		m.step();
		assertTrue(behaviours(m).contains("Delantero Defensivo"), "Defensivo: " + behaviours(m));
		assertFalse(behaviours(m).contains("Delantero Ofensivo"));
		assertTrue(behaviours(m).contains("Portero Principal"));
	}

	@Test
	void theRightBackOnItsSpotTurnsTowardTheBall() throws Exception {
		Match m = new Match("teams.rolebased.DummyTeam", "teams.rolebased.DummyTeam");
		// Robot 1 is put exactly on the point of quadrant 26 for side -1, where the test expects
		// it to stand still (speed 0) facing +y.
		Vec2 spot = Comportamiento.getCoordenadasCuadrante(26, -1);
		m.robots[1].x = spot.x;
		m.robots[1].y = spot.y;
		DefensaDer back = new DefensaDer();
		back.config(new WorldAPI(m.robots[1], new Entrenador()));
		back.takeStep();
		// the ball at the centre lies above the spot
		assertEquals(Math.PI / 2, m.robots[1].steer, 1e-9, m.robots[1].getDisplayString());
		assertEquals(0, m.robots[1].speed);
	}
}
