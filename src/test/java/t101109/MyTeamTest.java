package t101109;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class MyTeamTest {
	@Test
	void secondForwardBlocksTheirKeeperAndOursStaysHome() throws Exception {
		MatchRun run = MatchRun.play("t101109.MyTeam", "t070810.VamosEquipo", 20000);
		// Player 4 must show this exact string at some point.
		assertTrue(run.shown.get(4).contains("Bloquear su portero"), "" + run.shown.get(4));
		assertTrue(run.farthestFromOwnGoal[4] > 2.4, "forward reached " + run.farthestFromOwnGoal[4]);
		assertTrue(run.farthestFromOwnGoal[0] < 0.3, "keeper went " + run.farthestFromOwnGoal[0]);
	}

	@Test
	void secondForwardKeepsBlockingWhileTheBallLiesBelowIt() throws Exception {
		// their keeper stands still at (1.2, 0); the ball lies below and behind the forward
		Match m = new Match("t101109.MyTeam", "teams.rolebased.DummyTeam");
		m.configure();
		SocSmallSim forward = m.robots[4];
		// The forward starts at (0.9, 0), between the ball at (0, -0.5) and their keeper.
		forward.x = 0.9;
		forward.y = 0;
		m.ball.setx(0);
		m.ball.sety(-0.5);
		// It starts 0.47 from their goal at (1.37, 0) and must end within 0.3, so it has to drive
		// towards it.
		for (int i = 0; i < 40; i++)
			m.step();
		// it drives on into their keeper, not back towards the ball
		assertTrue(forward.getOpponentsGoal(0).r < 0.3, "forward at " + forward.getPosition());
	}
}
