package t070806.JESS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jess.RU;
import jess.Rete;
import jess.Value;
import support.MatchRun;

class jessDefensaTest {
	@Test
	void rulesKeepTheDefendersBackAndSendThemAtTheBall() throws Exception {
		MatchRun run = MatchRun.play("t070806.JESS.jessDefensa", "t070800.DIJ", 20000);
		double nearest = 9;
		for (int p = 0; p < 5; p++) {
			assertEquals(run.steps, run.stepsInOwnHalf[p]);
			// farther than 0.8 from the goal along x they fall back
			assertTrue(Math.abs(run.robot(0, p).getOurGoal(0).x) < 0.9, "player " + p + " too far up");
			nearest = Math.min(nearest, run.closestToBall[p]);
		}
		assertTrue(nearest < 0.1, "no one went for the ball: " + nearest);
	}

	@Test
	void rulesPickEachOp() throws Exception {
		assertEquals(0, op(1.0, 0.0));
		assertEquals(2, op(0.5, -0.1));
		assertEquals(1, op(0.5, 0.3));
		assertEquals(3, op(0.5, -0.9));
	}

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
