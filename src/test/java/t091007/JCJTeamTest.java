package t091007;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.util.Vec2;

import es.ucm.fdi.gaia.SBTournament.Match;

class JCJTeamTest {
	@Test
	void forwardsShareTheWingsByMessage() throws Exception {
		Match m = new Match("t091007.JCJTeam", "t070800.DIJ");
		m.configure();
		int split = 0;
		double keeperFarthest = 0;
		while (m.getTime() < 20000) {
			m.step();
			// a forward away from the ball takes the left wing and broadcasts type 1; a forward
			// that has received it takes the right wing (type 2)
			boolean left = false, right = false;
			for (int i = 2; i <= 4; i++) {
				left |= m.robots[i].getDisplayString().equals("ApoyoIzquierda");
				right |= m.robots[i].getDisplayString().equals("ApoyoDerecha");
			}
			if (left && right)
				split++;
			keeperFarthest = Math.max(keeperFarthest, m.robots[0].getOurGoal(0).r);
		}
		m.end();
		assertTrue(split > 20, "wings shared in " + split + " steps");
		// the keeper stays on its 0.3 arc round the goal unless the ball gets behind it
		assertTrue(keeperFarthest < 0.6, "keeper wandered " + keeperFarthest);
	}

	@Test
	void defenderPushedOffByATeammateStillKnowsItIsInItsZone() throws Exception {
		Match m = new Match("t091007.JCJTeam", "t070800.DIJ");
		m.configure();
		// the defender (player 1) on its spot (-0.7, 0), player 2 touching it, the keeper up the wing
		m.robots[1].x = -0.7;
		m.robots[1].y = 0;
		m.robots[2].x = -0.7;
		m.robots[2].y = 0.07;
		m.robots[0].x = -1.0;
		m.robots[0].y = 0.6;
		m.controls[1].TakeStep();
		m.controls[1].TakeStep();
		assertEquals("Quieto", m.robots[1].getDisplayString());
	}

	@Test
	void forwardNearTheirGoalHoldsItsShotWhenTheBallIsOffThePosts() throws Exception {
		Match m = new Match("t091007.JCJTeam", "t070800.DIJ");
		m.configure();
		// player 2 0.47 from their goal, the ball within kick reach but 1 rad off the goal's line
		m.robots[2].x = 0.9;
		m.robots[2].y = 0;
		m.ball.setx(0.9 + 0.09 * Math.cos(1));
		m.ball.sety(0.09 * Math.sin(1));
		m.step();
		assertEquals(0.9 + 0.09 * Math.cos(1), m.ball.x, 1e-9, "the ball was kicked");
	}

	@Test
	void defenderTouchingAForwardBacksAwayFromIt() throws Exception {
		Match m = new Match("t091007.JCJTeam", "t070800.DIJ");
		m.configure();
		// the defender (player 1) at (-0.7, 0), player 2 0.07 above it; the keeper is at its spot
		m.robots[1].x = -0.7;
		m.robots[1].y = 0;
		m.robots[2].x = -0.7;
		m.robots[2].y = 0.07;
		m.controls[1].TakeStep();
		assertEquals(-Math.PI / 2, m.robots[1].steer, 1e-9);
	}

	@Test
	void eastDefenderClearsTheBallTowardTheirGoal() throws Exception {
		Match m = new Match("t070800.DIJ", "t091007.JCJTeam");
		m.configure();
		// east defender (player 6) in its half, the ball 0.09 on its -x side, player 7 nearer the ball
		m.robots[6].x = 0.6;
		m.robots[6].y = 0.55;
		m.robots[7].x = 0.51;
		m.robots[7].y = 0.635;
		m.ball.setx(0.51);
		m.ball.sety(0.55);
		m.controls[6].TakeStep();
		m.step();
		assertTrue(m.ball.x < 0.48, "the ball was not cleared: x = " + m.ball.x);
	}

	@Test
	void eastDefenderInterceptingKicksTheBallTowardTheirGoal() throws Exception {
		Match m = new Match("t070800.DIJ", "t091007.JCJTeam");
		m.configure();
		// east defender (player 6) nearest the ball, which lies 0.09 on its -x side in its half
		m.robots[6].x = 0.6;
		m.robots[6].y = 0.55;
		m.ball.setx(0.51);
		m.ball.sety(0.55);
		m.controls[6].TakeStep();
		m.step();
		assertEquals("Interceptando", m.robots[6].getDisplayString());
		assertTrue(m.ball.x < 0.48, "the ball was not kicked: x = " + m.ball.x);
	}

	@Test
	void eastForwardInFrontOfTheBallShootsTowardTheirGoal() throws Exception {
		Match m = new Match("t070800.DIJ", "t091007.JCJTeam");
		m.configure();
		// east forward (player 7) nearest the ball, first with the ball 0.09 behind it (+x): state 3
		m.robots[7].x = 0.5;
		m.robots[7].y = -0.5;
		m.ball.setx(0.59);
		m.ball.sety(-0.5);
		m.controls[7].TakeStep();
		// then the ball 0.09 on its -x side, toward their goal
		m.ball.setx(0.41);
		m.step();
		assertEquals("Me pongo delante", m.robots[7].getDisplayString());
		assertTrue(m.ball.x < 0.38, "the ball was not kicked: x = " + m.ball.x);
	}

	@Test
	void eastForwardShootsWhenBallAndGoalBearingsStraddlePi() throws Exception {
		Match m = new Match("t070800.DIJ", "t091007.JCJTeam");
		m.configure();
		// east forward (player 7) in state 3 as above; their goal's bearing is -pi + 0.26
		m.robots[7].x = 0.5;
		m.robots[7].y = 0.5;
		m.ball.setx(0.59);
		m.ball.sety(0.5);
		m.controls[7].TakeStep();
		// the ball 0.09 toward their goal, slightly above: bearing pi - 0.11
		m.ball.setx(0.41);
		m.ball.sety(0.51);
		m.step();
		assertTrue(m.ball.x < 0.38, "the ball was not kicked: x = " + m.ball.x);
	}

	@Test
	void eastKeeperDodgesAnOpponentStraightAheadAcrossPi() throws Exception {
		Match m = new Match("t070800.DIJ", "t091007.JCJTeam");
		m.configure();
		// east keeper (player 5) at (1.2, 0) heads for its arc at bearing pi - 0.05; an opponent
		// 0.12 ahead, just below its line, lies at bearing -pi + 0.08
		m.ball.setx(0.5);
		m.ball.sety(0.02);
		m.robots[2].x = 1.08;
		m.robots[2].y = -0.01;
		m.controls[5].TakeStep();
		assertTrue(Math.cos(m.robots[5].steer) > -0.5, "the keeper drives into it: " + m.robots[5].steer);
	}

	@Test
	void eastForwardSteersRoundAnObstacleStraightAheadAcrossPi() throws Exception {
		Match m = new Match("t070800.DIJ", "t091007.JCJTeam");
		m.configure();
		// east forward (player 7), its target 0.5 toward -x just above its line, an opponent 0.2
		// ahead just below it
		m.robots[7].x = 1.0;
		m.robots[7].y = 0.6;
		m.robots[2].x = 0.8;
		m.robots[2].y = 0.59;
		m.controls[7].TakeStep();
		Vec2 target = new Vec2(-0.5, 0.01);
		double heading = ((JCJTeam) m.controls[7]).buscarCamino(target);
		assertTrue(Math.abs(heading - target.t) > 0.2, "it heads straight on: " + heading);
	}
}
