package t091008;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;

class JMPTeamTest {
	@Test
	void rolesGoToWhoeverIsNearestAndTheForwardReachesTheBall() throws Exception {
		Match m = new Match("t091008.JMPTeam", "t070800.DIJ");
		m.configure();
		// the display string starts with the role: 0 keeper, 1 sweeper, 2 and 4 markers, 3 forward
		Set<Integer> keepers = new HashSet<Integer>(), forwards = new HashSet<Integer>();
		double forwardClosest = Double.MAX_VALUE;
		while (m.getTime() < 20000) {
			m.step();
			for (int i = 0; i < 5; i++) {
				char role = m.robots[i].getDisplayString().charAt(0);
				if (role == '0')
					keepers.add(i);
				if (role == '3') {
					forwards.add(i);
					forwardClosest = Math.min(forwardClosest, m.robots[i].getBall(0).r);
				}
			}
		}
		m.end();
		// roles are handed out by nearness to our goal and to the ball, not by player number
		assertTrue(keepers.size() >= 2 && forwards.size() >= 2, "keepers " + keepers + " forwards " + forwards);
		assertTrue(forwardClosest < 0.1, "forward never reached the ball " + forwardClosest);
	}

	@Test
	void aTeammateBlockedOnlyFromHereStillTakesTheKeeperRole() throws Exception {
		Match m = new Match("t091008.JMPTeam", "t070800.DIJ");
		m.configure();
		m.ball.setx(0.3);
		m.robots[0].y = -0.6;
		m.robots[0].x = 0;
		m.robots[2].x = -1.0; // nearest our goal; an opponent stands on its way there
		m.robots[6].x = -1.06;
		m.robots[6].y = -0.25;
		// and another just ahead of robot 1 in the direction robot 2 must take
		m.robots[5].x = -0.86;
		m.robots[5].y = 0.35;
		m.controls[1].TakeStep();
		// robot 1 (-0.8, 0.3) is only the second nearest our goal: the sweeper
		assertTrue(m.robots[1].getDisplayString().startsWith("1"), m.robots[1].getDisplayString());
	}
}
