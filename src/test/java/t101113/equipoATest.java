/*
 * Plays equipoA against DIJ for 20 s. It checks that player 2 shows both its midfield and attack
 * states, that players 3 and 4 reach the ball and that the keeper stays within 0.8 of goal. It
 * then steps the PorteroDefensor state once on its own.
 */
package t101113;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;
import t101113.estados.PorteroDefensor;
import teams.rolebased.WorldAPI;

class equipoATest {
	@Test
	void midfielderTurnsAttackerWhenTheBallComesClose() throws Exception {
		MatchRun run = MatchRun.play("t101113.equipoA", "t070800.DIJ", 20000);
		assertTrue(run.shown.get(2).contains("medio") && run.shown.get(2).contains("Ataque"), "" + run.shown.get(2));
		assertTrue(run.closestToBall[3] < 0.1 && run.closestToBall[4] < 0.1);
		assertTrue(run.farthestFromOwnGoal[0] < 0.8);
	}

	@Test
	void aKeeperNearHalfwayHeadsBackToTheFreeMiddleOfItsGoal() throws Exception {
		Match m = new Match("teams.rolebased.DummyTeam", "teams.rolebased.DummyTeam");
		m.robots[0].x = 0.3;
		m.robots[0].y = 0.6;
		new PorteroDefensor().takeStep(new WorldAPI(m.robots[0], new CompEquipo()), new Portero(), TipoJugadores.Portero);
		// our goal's mouth is all free, so the keeper heads for its centre (-1.37, 0)
		assertEquals("Vuelvo!", m.robots[0].getDisplayString());
		// From (0.3, 0.6) the goal centre (-1.37, 0) lies at dx -1.67, dy -0.6; atan2 is negative
		// there, hence the added 2π.
		assertEquals(Math.atan2(-0.6, -1.67) + 2 * Math.PI, m.robots[0].steer, 1e-9);
	}
}
