/*
 * Runs jessDefensa against DIJ for 20 s of simulated time and checks its five players, then feeds
 * soccerDefensa.clp by hand to check which op the rules pick. Each rule check builds its own
 * engine.
 */
package t070806.JESS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import jess.RU;
import jess.Rete;
import jess.Value;

class jessDefensaTest {
	@Test
	void rulesKeepTheDefendersBackAndSendThemAtTheBall() throws Exception {
		Match m = new Match("t070806.JESS.jessDefensa", "t070800.DIJ");
		m.configure();
		// Nine is larger than any robot-to-ball distance seen, so the first step replaces it.
		double furthest = 0, nearest = 9;
		while (m.getTime() < 20000) {
			m.step();
			for (int p = 0; p < 5; p++) {
				// farther than 0.8 from the goal along x they fall back (3 and 4 kick off at 1.02; pushes may carry them a little further)
				if (m.getTime() > 2000)
					furthest = Math.max(furthest, Math.abs(m.robots[p].getOurGoal(0).x));
				// The ball distance counts from the first step, unlike the goal distance.
				nearest = Math.min(nearest, m.robots[p].getBall(0).r);
			}
		}
		assertTrue(furthest < 1.2, "a defender went up to " + furthest);
		assertTrue(nearest < 0.1, "no one went for the ball: " + nearest);
	}

	@Test
	void rulesPickEachOp() throws Exception {
		// With the goal 1.0 away along x the expected op is 0; with it 0.5 away, the ball's x
		// alone picks 2, 1 or 3.
		assertEquals(0, op(1.0, 0.0));
		assertEquals(2, op(0.5, -0.1));
		assertEquals(1, op(0.5, 0.3));
		assertEquals(3, op(0.5, -0.9));
	}

	/**
	 * The rules read their inputs with fetch, so both are stored before (inicio) starts them, and
	 * op is fetched back afterwards.
	 */
	private static int op(double xGoal, double xBall) throws Exception {
		Rete jess = new Rete();
		jess.executeCommand("(batch soccerDefensa.clp)");
		jess.store("x_ego_ourgoal", new Value(xGoal, RU.FLOAT));
		jess.store("x_ego_ball", new Value(xBall, RU.FLOAT));
		jess.executeCommand("(reset)");
		jess.executeCommand("(assert (inicio))");
		jess.executeCommand("(run)");
		return jess.fetch("op").intValue(null);
	}
}
