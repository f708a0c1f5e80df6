package t091003;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;

class ArtilleriaGoleadoraTest {
	@Test
	void rulesGiveTheKeeperItsGoalAndMovePlayerOneWithTheBallZone() throws Exception {
		Match m = new Match("t091003.ArtilleriaGoleadora", "t070800.DIJ");
		m.configure();
		Set<String> keeper = new HashSet<String>(), one = new HashSet<String>();
		double keeperFarthest = 0, strikerClosest = Double.MAX_VALUE;
		while (m.getTime() < 20000) {
			m.step();
			keeper.add(m.robots[0].getDisplayString());
			one.add(m.robots[1].getDisplayString());
			keeperFarthest = Math.max(keeperFarthest, m.robots[0].getOurGoal(0).r);
			strikerClosest = Math.min(strikerClosest, m.robots[4].getBall(0).r);
		}
		m.end();
		// player 0 always plays the defensive goalie
		assertEquals(Set.of("Portero_D"), keeper);
		assertTrue(keeperFarthest < 0.4, "keeper wandered " + keeperFarthest);
		// with the score level player 1 is NORMAL (Porter_O) while the ball is in our half or at
		// their goal, and the blocker (Centro_I_O) while it is in their half
		assertTrue(one.containsAll(Set.of("Porter_O", "Centro_I_O")), one.toString());
		assertTrue(strikerClosest < 0.1, "striker never reached the ball " + strikerClosest);
	}

	@Test
	void aPlayerFacingItsOwnGoalDoesNotKick() throws Exception {
		Match m = new Match("t091003.ArtilleriaGoleadora", "t070800.DIJ");
		m.configure();
		m.robots[0].x = -0.6;
		m.robots[0].heading = Math.PI;
		m.ball.setx(-0.68);
		m.step();
		// a kick would send the ball 0.05 toward our goal in one step; the keeper only pushes it
		assertTrue(m.ball.x > -0.72, "ball kicked toward our goal, at " + m.ball.x);
	}
}
