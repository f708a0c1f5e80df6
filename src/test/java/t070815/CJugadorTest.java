/*
 * Checks CJugador in two ways. One is a full match against DIJ, judged by the keeper's display
 * string and per-player statistics. The other runs t070815/jugador.clp on a fresh Rete, where
 * orders stores the inputs and reads back the three order values. The latest Rete is kept in a
 * field so that a test can fetch further results after orders returns.
 */
package t070815;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jess.RU;
import jess.Rete;
import jess.Value;
import support.MatchRun;

class CJugadorTest {
	@Test
	void rulesKeepGoalAndSendForwardsAtTheBall() throws Exception {
		MatchRun run = MatchRun.play("t070815.CJugador", "t070800.DIJ", 20000);
		assertEquals("cubriendo", run.robot(0, 0).getDisplayString());
		assertTrue(run.farthestFromOwnGoal[0] < 0.3, "keeper wandered " + run.farthestFromOwnGoal[0]);
		assertEquals(run.steps, run.stepsInOwnHalf[1]);
		assertEquals(run.steps, run.stepsInOwnHalf[2]);
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
		assertTrue(run.farthestFromStart[3] > 1.0 && run.farthestFromStart[4] > 1.0);
	}

	@Test
	void rulesGiveEachRoleItsOrders() throws Exception {
		// numero_jugador, x_pilota, y_pilota, mas_cerca_pelota -> despejar, cubrir, xutar
		assertArrayEquals(new int[] { 1, 0, 0 }, orders(1, 0.1, 0.1, 0));
		assertArrayEquals(new int[] { 0, 1, 0 }, orders(1, 0.5, 0.1, 0));
		assertArrayEquals(new int[] { 0, 1, 0 }, orders(2, -0.2, 0, 1));
		assertArrayEquals(new int[] { 1, 0, 0 }, orders(3, 0.2, 0.1, 0));
		assertArrayEquals(new int[] { 0, 2, 0 }, orders(3, 0.8, 0.1, 0));
		assertArrayEquals(new int[] { 0, 0, 5 }, orders(5, 0.8, -0.3, 1));
		// the forward heads opposite (coordx, coordy): at the ball
		assertArrayEquals(new double[] { -0.8, 0.3, 1.0 }, new double[] { last.fetch("coordx").floatValue(null),
				last.fetch("coordy").floatValue(null), last.fetch("velocitat").floatValue(null) }, 1e-9);
	}

	/**
	 * Rete of the latest orders call; the second test reads coordx, coordy and velocitat from it
	 * after orders(5, 0.8, -0.3, 1).
	 */
	private Rete last;

	private int[] orders(int numero, double x, double y, int masCerca) throws Exception {
		// A new engine for each call, so facts from an earlier case never carry into the next one.
		Rete jess = last = new Rete();
		jess.executeCommand("(batch t070815/jugador.clp)");
		String[] names = { "x_pilota", "y_pilota", "x_jo", "y_jo", "dir_jo", "x_porteria_propia", "y_porteria_propia",
				"x_porteria_contrario", "y_porteria_contrario" };
		// The robot is at (-0.5, 0) facing 0, our goal is at (-0.87, 0) and theirs at (1.87, 0);
		// only the ball position changes per case.
		double[] values = { x, y, -0.5, 0, 0, -0.87, 0, 1.87, 0 };
		for (int i = 0; i < names.length; i++)
			jess.store(names[i], new Value(values[i], RU.FLOAT));
		jess.store("numero_jugador", new Value(numero, RU.INTEGER));
		jess.store("mas_cerca_pelota", new Value(masCerca, RU.INTEGER));
		jess.executeCommand("(reset)");
		// inicio is asserted after reset because reset clears working memory; run then fires the
		// rules that read the stored values.
		jess.executeCommand("(assert (inicio))");
		jess.executeCommand("(run)");
		return new int[] { jess.fetch("despejar").intValue(null), jess.fetch("cubrir").intValue(null), jess.fetch("xutar").intValue(null) };
	}
}
