/*
 * Plays Clipeando against DIJ and checks where each role kept to over the match. It then calls the
 * jugadores.clp rules directly with one player's view and reads back its target point Nx, Ny and
 * its move jugada.
 */
package t070807;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jess.RU;
import jess.Rete;
import jess.Value;
import support.MatchRun;

class ClipeandoTest {
	@Test
	void rulesSendForwardsAtTheBallAndKeepDefendersHome() throws Exception {
		MatchRun run = MatchRun.play("t070807.Clipeando", "t070800.DIJ", 20000);
		// Players 1 and 2 spend every step in their own half, while 3 and 4 spend fewer than half
		// the steps there; steps / 2 rounds down.
		assertEquals(run.steps, run.stepsInOwnHalf[1]);
		assertEquals(run.steps, run.stepsInOwnHalf[2]);
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
		assertTrue(run.stepsInOwnHalf[3] < run.steps / 2 && run.stepsInOwnHalf[4] < run.steps / 2);
		// the keeper leaves its goal only for a ball near it
		assertTrue(run.closestToOwnGoal[0] < 0.1 && run.farthestFromOwnGoal[0] < 0.9);
	}

	@Test
	void rulesGiveEachRoleItsMove() throws Exception {
		// jugador, Yox, Yoy, bolax, bolay, bolaabsoluto, lado -> Nx, Ny, jugada
		assertArrayEquals(new double[] { 0.1, 0.2, 1 }, move(0, -1.2, 0, 0.1, 0.2, -1.1, -1), 1e-9);
		assertEquals(2, move(0, -1.2, 0, 1.0, 0.2, -0.2, -1)[2]);
		// In each case expecting jugada 1, the target equals the ball's bolax, bolay: (0.1, 0.2),
		// (-0.2, 0.1) and (0.5, 0).
		assertArrayEquals(new double[] { -0.2, 0.1, 1 }, move(1, -0.5, 0.3, -0.2, 0.1, -0.7, -1), 1e-9);
		assertArrayEquals(new double[] { -0.2, -0.6, 2 }, move(2, -0.4, 0.3, 0.5, 0, 0.1, -1), 1e-9);
		// Moving player 2 from (-0.4, 0.3) to (-0.6, -0.29), ball unchanged, changes jugada from 2
		// to 3.
		assertEquals(3, move(2, -0.6, -0.29, 0.5, 0, 0.1, -1)[2]);
		assertArrayEquals(new double[] { 0.5, 0, 1 }, move(3, 0.2, 0, 0.5, 0, -0.7, 1), 1e-9);
		assertArrayEquals(new double[] { -0.5, -0.1, 2 }, move(4, 0.2, -0.2, 0, 0, 0.5, 1), 1e-9);
	}

	/**
	 * jugador and lado go in as integers and the rest as floats, all under the names the rules
	 * fetch.
	 */
	private static double[] move(int jugador, double yox, double yoy, double bolax, double bolay, double absoluto, int lado)
			throws Exception {
		Rete jess = new Rete();
		jess.executeCommand("(batch t070807/jugadores.clp)");
		jess.store("Yox", new Value(yox, RU.FLOAT));
		jess.store("Yoy", new Value(yoy, RU.FLOAT));
		jess.store("jugador", new Value(jugador, RU.INTEGER));
		jess.store("bolax", new Value(bolax, RU.FLOAT));
		jess.store("bolay", new Value(bolay, RU.FLOAT));
		jess.store("bolaabsoluto", new Value(absoluto, RU.FLOAT));
		jess.store("lado", new Value(lado, RU.INTEGER));
		jess.executeCommand("(reset)");
		jess.executeCommand("(assert(inicio))");
		jess.executeCommand("(run)");
		// jugada is widened to double so that all three results compare within 1e-9.
		return new double[] { jess.fetch("Nx").floatValue(null), jess.fetch("Ny").floatValue(null), jess.fetch("jugada").intValue(null) };
	}
}
