/*
 * Checks PuesEsoTeam's defenders and their MensajeCerrarConDos calls for cover. One test reads the
 * messages player 0 heard during a MatchRun match and how long the defenders stayed in their own
 * half. The other drives each defender's case-based state machine directly, each with a Utilidades
 * wrapper for its robot, after all three defenders have broadcast.
 */
package t0708real12;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Enumeration;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;
import t0708real12.libreriaPuesEso.DefensaCentralCasos;
import t0708real12.libreriaPuesEso.DefensaDerCasos;
import t0708real12.libreriaPuesEso.DefensaIzqCasos;
import t0708real12.libreriaPuesEso.MensajeCerrarConDos;
import t0708real12.libreriaPuesEso.Utilidades;

class PuesEsoTeamTest {
	@Test
	void defendersCallForCoverAndHoldTheirHalf() throws Exception {
		MatchRun run = MatchRun.play("t0708real12.PuesEsoTeam", "t070800.DIJ", 20000);
		// a defender out of place (or chasing) broadcasts MensajeCerrarConDos with its id
		int heard = 0;
		Enumeration<?> e = run.robot(0, 0).getReceiveChannel();
		while (e.hasMoreElements()) {
			MensajeCerrarConDos m = (MensajeCerrarConDos) e.nextElement();
			// The id carried in the message must equal the real sender, and only players 1 and 2
			// may send, so player 0 never hears a call of its own.
			assertEquals(m.sender, m.getID());
			assertTrue(m.sender == 1 || m.sender == 2);
			heard++;
		}
		assertTrue(heard > 0);
		// Players 0 to 2 must spend every one of the match's steps in their own half.
		for (int p = 0; p < 3; p++)
			assertEquals(run.steps, run.stepsInOwnHalf[p], "defender " + p);
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
	}

	@Test
	void eachDefenderKeepsGoalWhenBothOthersCallForCoverInOneStep() throws Exception {
		Match m = new Match("t0708real12.PuesEsoTeam", "t070800.DIJ");
		// All three robots broadcast before any machine runs, so each machine below meets the
		// other two calls in the same step.
		for (int p = 0; p < 3; p++)
			m.robots[p].broadcast(new MensajeCerrarConDos(p, 0, 0));
		DefensaDerCasos der = new DefensaDerCasos(new Utilidades(m.robots[0]));
		// The machines run on robots 0, 2 and 1 in turn, and each must choose PORTERO.
		der.TakeStep(m.robots[0]);
		assertEquals(DefensaDerCasos.PORTERO, der.getEstadoActual());
		DefensaIzqCasos izq = new DefensaIzqCasos(new Utilidades(m.robots[2]));
		izq.TakeStep(m.robots[2]);
		assertEquals(DefensaIzqCasos.PORTERO, izq.getEstadoActual());
		DefensaCentralCasos cen = new DefensaCentralCasos(new Utilidades(m.robots[1]));
		cen.TakeStep(m.robots[1]);
		assertEquals(DefensaCentralCasos.PORTERO, cen.getEstadoActual());
	}
}
