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
			if (m.robots[0].getDisplayString().equals("portero"))
				keeping++;
			closest = Math.min(closest, Math.min(m.robots[3].getBall(0).r, m.robots[4].getBall(0).r));
		}
		m.end();
		// the robot nearest our goal mouth keeps goal: player 0 from the kick-off on
		assertTrue(keeping > 300, "player 0 kept goal " + keeping + " steps");
		// the flank players drive the ball
		assertTrue(closest < 0.1);
		// stuck more than 30 steps with an opponent within 0.12, the keeper broadcasts "atascado"
		for (int i = 1; i < 5; i++) {
			CircularBufferEnumeration in = m.robots[i].getReceiveChannel();
			assertTrue(in.hasMoreElements(), "player " + i + " got no message");
			StringMessage s = (StringMessage) in.nextElement();
			assertEquals("atascado", s.val);
			assertEquals(0, s.sender);
		}
	}

	@Test
	void waitingFlankFleesFromTheOpponentThatPinsIt() throws Exception {
		Match m = new Match("t091019.RoboCops", "t070800.DIJ");
		m.configure();
		// keeper, defenders, a forward by the east keeper; player 4 waits at its flank post, ball in our half
		double[][] at = { { -1.2, 0 }, { -0.8, 0.3 }, { -0.8, -0.3 }, { 0.5, 0 }, { -0.4, -0.7 },
				{ 1.2, 0 }, { -1.0, -0.7 }, { 1.0, 0.3 }, { 1.0, -0.3 }, { 0.8, 0.5 } };
		for (int i = 0; i < 10; i++) {
			m.robots[i].x = at[i][0];
			m.robots[i].y = at[i][1];
		}
		m.ball.setx(-0.9);
		m.ball.sety(0.4);
		// standing 2 s, the nearest opponent player 6, 0.6 behind it
		for (int s = 0; s < 40; s++)
			m.controls[4].TakeStep();
		// then player 8 comes up against it from the front
		m.robots[8].x = -0.3;
		m.robots[8].y = -0.7;
		boolean fled = false;
		for (int s = 0; s < 40; s++) {
			m.controls[4].TakeStep();
			if (m.robots[4].getDisplayString().equals("laputa")) {
				fled = true;
				assertTrue(Math.cos(m.robots[4].steer) < 0, "flees at heading " + m.robots[4].steer + " on step " + s);
			}
		}
		assertTrue(fled, m.robots[4].getDisplayString());
	}
}
