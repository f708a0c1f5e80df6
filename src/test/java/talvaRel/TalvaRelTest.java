package talvaRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class TalvaRelTest {
	@Test
	void rolesNamedInTeamConfPlayTheirParts() throws Exception {
		MatchRun run = MatchRun.play("t070810.VamosEquipo", "talvaRel.TalvaRel", 20000);
		// each robot plays the role class on its line of team.conf
		List<String> conf = Files.readAllLines(Paths.get(TalvaRel.class.getResource("team.conf").toURI()));
		Field player = TalvaRel.class.getDeclaredField("_player");
		player.setAccessible(true);
		for (int p = 0; p < 5; p++)
			assertEquals("talvaRel." + conf.get(p).trim(), player.get(run.match.controls[5 + p]).getClass().getName());
		// Goalkeeper walks onto its goal, Center holds the middle of the field, Forward reaches the ball
		assertTrue(run.closestToOwnGoal[5] < 0.1, "keeper kept " + run.closestToOwnGoal[5] + " from its goal");
		assertTrue(run.robot(1, 2).getPosition().r < 0.2, "center at " + run.robot(1, 2).getPosition());
		assertTrue(run.closestToBall[8] < 0.1, "forward came within " + run.closestToBall[8]);
	}

	@Test
	void westGoalkeeperWalksOntoItsGoalToo() throws Exception {
		MatchRun run = MatchRun.play("talvaRel.TalvaRel", "t070800.DIJ", 20000);
		assertTrue(run.closestToOwnGoal[0] < 0.1, "keeper kept " + run.closestToOwnGoal[0] + " from its goal");
	}

	@Test
	void ballhogKicksTheBallItComesNear() throws Exception {
		// a kicked ball passes the centre line in ten steps, one only pushed does not
		assertTrue(ballXAfterTenSteps(new ForwardBallhog()) > 0, "the ballhog only pushed the ball");
	}

	@Test
	void forwardBlockerKicksTheBallItComesNear() throws Exception {
		assertTrue(ballXAfterTenSteps(new ForwardBlocker()) > 0, "the forward blocker only pushed the ball");
	}

	@Test
	void goalDefenderInItsBoxCoversTheGoalWhenTheKeeperIsBlocked() throws Exception {
		Match m = new Match("talvaRel.TalvaRel", "talvaRel.TalvaRel");
		m.robots[1].x = -1.31; // the defender stands in its box, the ball on our half
		m.robots[1].y = 0;
		m.ball.setx(-0.5);
		m.robots[0].y = 0.3; // an opponent 0.06 in front of the keeper blocks it
		m.robots[5].x = -1.14;
		m.robots[5].y = 0.3;
		GoalDefender defender = new GoalDefender();
		defender.setRobot(m.robots[1]);
		defender.configure();
		Set<String> shown = new HashSet<>();
		for (int s = 0; s < 5; s++) {
			defender.takeStep();
			shown.add(m.robots[1].getDisplayString());
		}
		assertTrue(shown.contains("Goalkeeper: Cover Goal"), "showed " + shown);
	}

	@Test
	void goalDefenderCoversForAKeeperBlockedAwayFromIt() throws Exception {
		// it leaves the blocker states 0, 2 and 4 for the keeper's states 1, 3 and on
		String shown = blockedKeeperDefenderShows(4);
		assertFalse(shown.startsWith("Blocker"), "showed " + shown);
	}

	@Test
	void westGoalDefenderWalksToItsGoalForABlockedKeeper() throws Exception {
		assertEquals("Walk Towards Goal", blockedKeeperDefenderShows(6));
	}

	/** Display of a GoalDefender at west player 1's kick-off spot after the given steps, ball on their half. */
	private static String blockedKeeperDefenderShows(int steps) throws Exception {
		Match m = new Match("talvaRel.TalvaRel", "talvaRel.TalvaRel");
		m.ball.setx(0.3);
		m.robots[5].x = -1.12; // an opponent 0.08 in front of the keeper at (-1.2, 0) blocks it
		m.robots[5].y = 0;
		GoalDefender defender = new GoalDefender();
		defender.setRobot(m.robots[1]);
		defender.configure();
		for (int s = 0; s < steps; s++)
			defender.takeStep();
		return m.robots[1].getDisplayString();
	}

	/** Ball x after ten steps in which only the given role moves, as west player 4, 0.15 behind the ball. */
	private static double ballXAfterTenSteps(Role role) throws Exception {
		Match m = new Match("talvaRel.TalvaRel", "talvaRel.TalvaRel");
		m.robots[5].x = 0.5; // the east keeper is out of its goal, so no one needs blocking there
		role.setRobot(m.robots[4]);
		role.configure();
		Field player = TalvaRel.class.getDeclaredField("_player");
		player.setAccessible(true);
		player.set(m.controls[4], role);
		m.ball.setx(-0.2);
		m.ball.sety(-0.2);
		for (int s = 0; s < 10; s++)
			m.step();
		return m.ball.x;
	}
}
