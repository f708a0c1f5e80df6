/*
 * Plays EquipoActimel against Catenaccio for 20 s. It checks that the team loses, that its players
 * 2 to 4 end showing the same lament and that player 4 once showed its shooting state. It then
 * steps DelanteroPaquete alone on a robot.
 */
package t101118;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;
import teams.rolebased.DummyTeamManager;
import teams.rolebased.WorldAPI;

class EquipoActimelTest {
	@Test
	void attackersLamentALostMatchAtTheEnd() throws Exception {
		MatchRun run = MatchRun.play("t101118.EquipoActimel", "t101108.Catenaccio", 20000);
		assertTrue(run.match.score[0] < run.match.score[1], run.match.score[0] + "-" + run.match.score[1]);
		for (int i = 2; i <= 4; i++)
			assertEquals("Qué fatalidad!", run.robot(0, i).getDisplayString());
		assertTrue(run.shown.get(4).contains("DISPARO SI PUEDO"));
	}

	@Test
	void theForwardDefendsWhileTheBallIsInOurHalfEvenAheadOfIt() throws Exception {
		Match m = new Match("teams.rolebased.DummyTeam", "teams.rolebased.DummyTeam");
		m.robots[4].x = -0.5;
		m.ball.setx(-0.2);
		// Robot x -0.5 and ball x -0.2 are both below 0, so the ball lies in that half, and the
		// forward is expected to show its clearing state.
		DelanteroPaquete forward = new DelanteroPaquete();
		forward.setWorldAPI(new WorldAPI(m.robots[4], new DummyTeamManager()));
		forward.takeStep();
		assertEquals("DESPEJO SI PUEDO", m.robots[4].getDisplayString());
	}
}
