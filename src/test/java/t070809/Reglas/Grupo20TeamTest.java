/*
 * Plays Grupo20Team and checks its goalie's messages and where its players go. Two tests play a
 * whole 20-second match through MatchRun, one from each side, and read the per-player extremes it
 * collects. The third calls the goalie's send and receive methods directly, right after configure
 * and before any step.
 */
package t070809.Reglas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Enumeration;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.communication.StringMessage;
import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class Grupo20TeamTest {
	@Test
	void goalieMulticastsItsBlockCountAndStaysHome() throws Exception {
		MatchRun run = MatchRun.play("t070809.Reglas.Grupo20Team", "t070800.DIJ", 20000);
		// the goalie sends "Bloqueo 0 n" every step to ids 0..4, itself included
		for (int p = 0; p < 5; p++) {
			// A player whose channel is empty fails here, so each of the ids 0..4 must have heard
			// the goalie at least once.
			Enumeration<?> e = run.robot(0, p).getReceiveChannel();
			assertTrue(e.hasMoreElements(), "player " + p + " heard nothing");
			while (e.hasMoreElements()) {
				StringMessage m = (StringMessage) e.nextElement();
				assertTrue(m.val.matches("Bloqueo 0 \\d+"), m.val);
				assertEquals(0, m.sender);
			}
		}
		assertTrue(run.farthestFromOwnGoal[0] < 0.6, "goalie went " + run.farthestFromOwnGoal[0]);
		// At least one of the forwards, players 3 and 4, must come within 0.1 of the ball at some
		// point in the match.
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
	}

	@Test
	void eastSideKicksForwardSoTheGoalieStaysHomeAndTheStrikerCrosses() throws Exception {
		// With the team on the east side its players are ids 5..9: 5 is the goalie and 8 the
		// striker.
		MatchRun run = MatchRun.play("t070800.DIJ", "t070809.Reglas.Grupo20Team", 20000);
		assertTrue(run.farthestFromOwnGoal[5] < 0.6, "goalie went " + run.farthestFromOwnGoal[5]);
		assertTrue(run.stepsInOwnHalf[8] < run.steps, "striker never crossed");
	}

	@Test
	void goalieReadsItsBlockCountBeforeNinetyFiveMessagesArrived() throws Exception {
		Match m = new Match("t070809.Reglas.Grupo20Team", "t070800.DIJ");
		m.configure();
		Grupo20Team goalie = (Grupo20Team) m.controls[0];
		goalie.enviaMensaje("Bloqueo", 0, 7);
		assertEquals(7, goalie.recibeMensajeBloqueo(0));
	}
}
