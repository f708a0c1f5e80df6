/*
 * Runs jessPortero against Gamopi for 20 s and checks where each player ended up, then drives
 * soccerPortero.clp by hand. Each hand-driven check stores seven named values in a fresh engine,
 * runs the rules and reads back op.
 */
package t070806.JESS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import jess.RU;
import jess.Rete;
import jess.Value;
import support.MatchRun;

class jessPorteroTest {
	@Test
	void rulesSendEveryKeeperBackToTheGoalLine() throws Exception {
		MatchRun run = MatchRun.play("t070806.JESS.jessPortero", "t101111.Gamopi", 20000);
		for (int p = 0; p < 5; p++) {
			SocSmallSim r = run.robot(0, p);
			// These are positions after the last step only: each player must end within 0.2 of its
			// goal along x and 0.4 along y.
			assertTrue(Math.abs(r.getOurGoal(0).x) <= 0.2 && Math.abs(r.getOurGoal(0).y) <= 0.4, "player " + p + " off the line");
		}
		// 3 and 4 kick off from x = -0.35
		assertTrue(run.farthestFromStart[3] > 0.9 && run.farthestFromStart[4] > 0.9);
	}

	@Test
	void rulesGoBackThenFollowTheBallAlongTheLine() throws Exception {
		// x_ego_ourgoal, y_ego_ourgoal, y_ball, y_ego_ball, y_me -> op
		assertEquals(5, op(0.5, 0.0, 0.0, 0.0, 0.0));
		// Being 0.35 off the goal along y still yields op 5, as being 0.5 away along x does.
		assertEquals(5, op(0.1, 0.35, 0.0, 0.35, 0.35));
		assertEquals(1, op(0.1, 0.0, 0.3, 0.3, 0.0));
		assertEquals(2, op(0.1, 0.1, -0.4, 0.3, -0.1));
		assertEquals(3, op(0.1, 0.1, 0.12, 0.02, 0.1));
	}

	/**
	 * Only five inputs vary; radio stays 0.06 and x_ball stays -1.0 in every case.
	 */
	private static int op(double xGoal, double yGoal, double yBall, double yEgoBall, double yMe) throws Exception {
		Rete jess = new Rete();
		jess.executeCommand("(batch soccerPortero.clp)");
		String[] names = { "x_ego_ourgoal", "y_ego_ourgoal", "radio", "x_ball", "y_ball", "y_ego_ball", "y_me" };
		// Each value lines up by index with the name in names.
		double[] values = { xGoal, yGoal, 0.06, -1.0, yBall, yEgoBall, yMe };
		for (int i = 0; i < names.length; i++)
			jess.store(names[i], new Value(values[i], RU.FLOAT));
		jess.executeCommand("(reset)");
		jess.executeCommand("(assert (inicio))");
		jess.executeCommand("(run)");
		return jess.fetch("op").intValue(null);
	}
}
