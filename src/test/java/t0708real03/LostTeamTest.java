/*
 * Checks LostTeam's strategy broadcasts, in which each robot sends its strategy number to its
 * mates as a StringMessage. One test reads every channel after a MatchRun match. The other steps
 * the match itself and records each robot's y before each step, so that a message sent during the
 * step can be checked against where its sender stood.
 */
package t0708real03;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Enumeration;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.communication.StringMessage;
import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class LostTeamTest {
	@Test
	void everyRobotHearsItsMatesStrategies() throws Exception {
		MatchRun run = MatchRun.play("t0708real03.LostTeam", "t070800.DIJ", 20000);
		for (int p = 0; p < 5; p++) {
			// from[q] records that player p heard q. The check below requires a message from every
			// mate, and the sender check above rules out any message from p itself.
			boolean[] from = new boolean[5];
			Enumeration<?> e = run.robot(0, p).getReceiveChannel();
			while (e.hasMoreElements()) {
				StringMessage m = (StringMessage) e.nextElement();
				assertNotEquals(p, m.sender);
				from[m.sender] = true;
				int strategy = Integer.parseInt(m.val);
				assertTrue(strategy >= 0 && strategy <= 10, m.val);
			}
			for (int q = 0; q < 5; q++)
				assertEquals(q != p, from[q], "player " + p + " from " + q);
		}
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
	}

	@Test
	void sideStrategiesFollowTheHalfOfTheFieldTheRobotIsIn() throws Exception {
		Match m = new Match("t0708real03.LostTeam", "t070800.DIJ");
		Enumeration<?> heard = m.robots[0].getReceiveChannel();
		m.configure();
		int sides = 0;
		while (m.getTime() < 20000) {
			// Positions are captured before the step because the messages drained after it were
			// sent during it, from these positions.
			double[] y = new double[5];
			for (int p = 0; p < 5; p++)
				y[p] = m.robots[p].getPosition().y;
			m.step();
			while (heard.hasMoreElements()) {
				StringMessage s = (StringMessage) heard.nextElement();
				int e = Integer.parseInt(s.val);
				// 6, 9: centre and forward on the upper side (y > 0); 7, 10: on the lower side
				if (e == 6 || e == 9 || e == 7 || e == 10) {
					sides++;
					assertEquals(e == 7 || e == 10, y[s.sender] < 0, "strategy " + e + " at y " + y[s.sender]);
				}
			}
		}
		assertTrue(sides > 0);
	}
}
