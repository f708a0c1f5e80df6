package t091014;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;

class BanskoTeamTest {
	@Test
	void theDefenderFartherFromTheBallKeepsGoal() throws Exception {
		Match m = new Match("t091014.BanskoTeam", "t070810.VamosEquipo");
		m.configure();
		int[] keeping = new int[2];
		int keeperNearGoal = 0;
		double strikerClosest = Double.MAX_VALUE;
		while (m.getTime() < 20000) {
			if (m.getTime() == 5000) {
				// the ball is put just in front of player 0, so player 1 is then the farther one
				m.ball.setx(m.robots[0].getPosition().x + 0.15);
				m.ball.sety(m.robots[0].getPosition().y);
			}
			m.step();
			for (int i = 0; i < 2; i++)
				if (m.robots[i].getDisplayString().equals("Portero")) {
					keeping[i]++;
					if (m.robots[i].getOurGoal(0).r < 0.4)
						keeperNearGoal++;
				}
			strikerClosest = Math.min(strikerClosest, m.robots[4].getBall(0).r);
		}
		m.end();
		// players 0 and 1 both play defensa; whichever is farther from the ball plays portero
		assertTrue(keeping[0] > 0 && keeping[1] > 0, "keeper steps " + keeping[0] + ", " + keeping[1]);
		assertTrue(keeperNearGoal > 0.8 * (keeping[0] + keeping[1]));
		assertTrue(strikerClosest < 0.1, "striker never reached the ball " + strikerClosest);
	}
}
