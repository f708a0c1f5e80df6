/*
 * Steps a match against DIJ by hand until 20000, counting steps in which any robot of ours shows
 * MF_Supporting and tracking the nearest any came to the ball, then reads player 1's inbox after
 * the match ends.
 */
package t091017;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.communication.StringMessage;
import EDU.gatech.cc.is.util.CircularBufferEnumeration;
import es.ucm.fdi.gaia.SBTournament.Match;

class GuilleTeamOffensiveTest {
	@Test
	void forwardOnTheBallCallsTheMidfielderToSupport() throws Exception {
		Match m = new Match("t091017.GuilleTeamOffensive", "t070800.DIJ");
		m.configure();
		int supporting = 0;
		double closest = Double.MAX_VALUE;
		while (m.getTime() < 20000) {
			m.step();
			// MF_Supporting is only chosen when the last message read says "I've got the ball <now>"
			for (int i = 0; i < 5; i++) {
				if (m.robots[i].getDisplayString().equals("MF_Supporting"))
					supporting++;
				closest = Math.min(closest, m.robots[i].getBall(0).r);
			}
		}
		m.end();
		assertTrue(supporting > 0, "no midfielder ever supported");
		assertTrue(closest < 0.1);
		// Only the first message still queued for player 1 is checked; it must be a ball claim.
		CircularBufferEnumeration in = m.robots[1].getReceiveChannel();
		assertTrue(in.hasMoreElements());
		assertTrue(((StringMessage) in.nextElement()).val.startsWith("I've got the ball "));
	}
}
