/*
 * Drives RoleBasedTeam with a probe team whose manager and roles only count calls. It checks the
 * host's rules: one manager per side, even for the same class; the manager stepping once per
 * simulation step before its roles; each role told its number and side; gameOver reaching each
 * role once; scores kept without any role reading them.
 */
package teams.rolebased;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class RoleBasedTeamTest {
	/** Every manager built in the current test. */
	static final List<Manager> managers = new ArrayList<>();

	public static class Manager extends TeamManager {
		int steps;
		/**
		 * Timestamp of the manager's latest step; a role that sees its own timestamp equal to it
		 * knows the manager stepped first in this simulation step.
		 */
		long lastStep = -1;

		public Manager() {
			managers.add(this);
		}

		public int configure() {
			return 0;
		}

		public int takeStep() {
			steps++;
			lastStep = worldOf(0).getTimeStamp();
			return 0;
		}

		WorldAPI worldOf(int i) {
			return getRobot(i).worldAPI;
		}
	}

	public static class Player extends Role {
		int steps, managerFirst, gameOvers;
		long remainingAtEnd = -1, totalAtEnd;

		public int configure() {
			return 0;
		}

		public int takeStep() {
			steps++;
			// managerFirst ends equal to steps only if the manager led in every step.
			if (((Manager) worldAPI.getTeamManager()).lastStep == worldAPI.getTimeStamp())
				managerFirst++;
			return 0;
		}

		public void gameOver() {
			gameOvers++;
			// Read at the end, so the test can check that the match ran its full length: nothing
			// remaining and the total passed to play.
			remainingAtEnd = worldAPI.getMatchRemainingTime();
			totalAtEnd = worldAPI.getMatchTotalTime();
		}
	}

	/** A team whose players stand still; every call of getTeamManager builds a new manager. */
	public static class Team extends RoleBasedTeam {
		protected Role[] getRoles() {
			return new Role[] { new Player(), new Player(), new Player(), new Player(), new Player() };
		}

		protected TeamManager getTeamManager() {
			return new Manager();
		}
	}

	static final String TEAM = Team.class.getName();

	/**
	 * managers is static, so it is emptied before each test; otherwise indexes 0 and 1 would point
	 * at the previous test's managers.
	 */
	@BeforeEach
	void clear() {
		managers.clear();
	}

	@Test
	void eachSideSharesOneManagerThatStepsFirstAndRolesHearTheEnd() throws Exception {
		MatchRun run = MatchRun.play(TEAM, TEAM, 2000);
		assertEquals(2, managers.size(), "one manager per side, even for the same class");
		for (int side = 0; side < 2; side++) {
			Manager m = managers.get(side);
			assertEquals(run.steps, m.steps, "the manager takes exactly one step per simulation step");
			for (int i = 0; i < 5; i++) {
				Player p = (Player) m.getRobot(i);
				assertSame(m, p.worldAPI.getTeamManager());
				assertEquals(i, p.worldAPI.getPlayerNumber());
				assertEquals(side == 0 ? 1 : -1, p.worldAPI.getFieldSide());
				assertEquals(run.steps, p.steps);
				assertEquals(run.steps, p.managerFirst, "the manager steps before the roles");
				assertEquals(1, p.gameOvers);
				assertEquals(2000, p.totalAtEnd);
				assertEquals(0, p.remainingAtEnd);
			}
		}
		// Different robot objects for player 0 show that the two sides do not share their roles.
		assertNotSame(managers.get(0).getRobot(0), managers.get(1).getRobot(0));
	}

	@Test
	void goalsAreCountedOnceEvenWhenNoRoleAsks() throws Exception {
		Match m = new Match(TEAM, TEAM);
		m.configure();
		// The ball starts just short of the east goal line at x 1.37 before it is kicked.
		m.ball.setx(1.3);
		m.ball.sety(0.2);
		m.kick(0);
		// The time cap keeps the loop finite if no goal comes, and the assertion below then fails
		// with score 0.
		while (m.score[0] == 0 && m.getTime() < 1000)
			m.step();
		assertEquals(1, m.score[0]);
		// Five more steps check that later steps do not count the same goal again.
		for (int i = 0; i < 5; i++)
			m.step();
		for (int i = 0; i < 5; i++) {
			// the players never read the score while the match runs
			assertEquals(1, managers.get(0).worldOf(i).getMyScore());
			assertEquals(0, managers.get(0).worldOf(i).getOpponentScore());
			assertEquals(0, managers.get(1).worldOf(i).getMyScore());
			assertEquals(1, managers.get(1).worldOf(i).getOpponentScore());
		}
	}
}
