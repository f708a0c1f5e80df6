package t091019;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.communication.StringMessage;
import EDU.gatech.cc.is.util.CircularBufferEnumeration;
import es.ucm.fdi.gaia.SBTournament.Match;

class RoboCopsTest {
	@Test
	void pinnedKeeperTellsTheTeamItIsStuck() throws Exception {
		Match m = new Match("t091019.RoboCops", "t091006.PepTeam");
		m.configure();
		int keeping = 0;
		double closest = Double.MAX_VALUE;
		while (m.getTime() < 20000) {
			m.step();
			// Counts steps where player 0 shows portero; more than 300 are needed, not every step.
			if (m.robots[0].getDisplayString().equals("portero"))
				keeping++;
			// Tracks, each step, the nearer of players 3 and 4 to the ball.
			closest = Math.min(closest, Math.min(m.robots[3].getBall(0).r, m.robots[4].getBall(0).r));
		}
		m.end();
		// the robot nearest our goal mouth keeps goal: player 0 from the kick-off on
		assertTrue(keeping > 300, "player 0 kept goal " + keeping + " steps");
		// the flank players drive the ball
		assertTrue(closest < 0.1);
		// stuck more than 30 steps with an opponent within 0.12, the keeper broadcasts "atascado"
		for (int i = 1; i < 5; i++) {
			// Each of players 1 to 4 must have a message waiting at the end, with text atascado
			// and sender 0.
			CircularBufferEnumeration in = m.robots[i].getReceiveChannel();
			assertTrue(in.hasMoreElements(), "player " + i + " got no message");
			StringMessage s = (StringMessage) in.nextElement();
			assertEquals("atascado", s.val);
			assertEquals(0, s.sender);
		}
	}
}
