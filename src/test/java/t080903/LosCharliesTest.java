package t080903;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class LosCharliesTest {
	@Test
	void keeperStaysAndRolesShowOnDisplay() throws Exception {
		MatchRun run = MatchRun.play("t080903.LosCharlies", "t070800.DIJ", 20000);
		assertTrue(run.farthestFromOwnGoal[0] < 0.5, "keeper went " + run.farthestFromOwnGoal[0]);
		assertTrue(run.robot(0, 0).getDisplayString().startsWith("A (Portero)"));
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
	}

	@Test
	void forwardNearTheirGoalSteersRoundTheKeeperInItsWay() throws Exception {
		Match m = new Match("t080903.LosCharlies", "t070800.DIJ");
		m.configure();
		// Apoyo (player 4) nearest the ball, 0.62 from their goal; their keeper 0.25 straight ahead
		m.robots[4].x = 0.75;
		m.robots[4].y = 0;
		m.ball.setx(0.88);
		m.ball.sety(0);
		for (int i = 6; i < 10; i++)
			m.robots[i].x = -1.0;
		m.robots[5].x = 1.0;
		m.robots[5].y = 0;
		m.controls[4].TakeStep();
		// the keeper blocks headings within about 0.45 of straight ahead
		assertTrue(Math.abs(m.robots[4].steer) > 0.6, "steers " + m.robots[4].steer);
	}

	@Test
	void losingForwardGoesJustBehindTheBallFromTheAttacker() throws Exception {
		Match m = new Match("t080903.LosCharlies", "t070800.DIJ");
		m.configure();
		m.ball.setx(-1.37);
		m.step();
		m.step();
		// one goal down, player 2 plays Delantero; an attacker is 0.2 from the ball, this robot 0.3
		m.robots[2].x = 0;
		m.robots[2].y = 0;
		m.ball.setx(0.3);
		m.ball.sety(0);
		for (int i = 6; i < 10; i++)
			m.robots[i].x = -1.0;
		m.robots[5].x = 0.3;
		m.robots[5].y = 0.2;
		m.controls[2].TakeStep();
		assertEquals(Math.atan2(-2 * 0.06, 0.3), m.robots[2].steer, 0.01);
	}
}
