package t0708real03;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Enumeration;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.communication.StringMessage;
import support.MatchRun;

class LostTeamTest {
	@Test
	void everyRobotHearsItsMatesStrategies() throws Exception {
		MatchRun run = MatchRun.play("t0708real03.LostTeam", "t070800.DIJ", 20000);
		for (int p = 0; p < 5; p++) {
			boolean[] from = new boolean[5];
			Enumeration<?> e = run.robot(0, p).getReceiveChannel();
			while (e.hasMoreElements()) {
				StringMessage m = (StringMessage) e.nextElement();
				// No robot hears its own message.
				assertNotEquals(p, m.sender);
				// Senders must be 0..4, or indexing the array throws.
				from[m.sender] = true;
				int strategy = Integer.parseInt(m.val);
				// A value that is not an integer makes parseInt throw and fail the test.
				assertTrue(strategy >= 0 && strategy <= 10, m.val);
			}
			for (int q = 0; q < 5; q++)
				assertEquals(q != p, from[q], "player " + p + " from " + q);
		}
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
	}
}
