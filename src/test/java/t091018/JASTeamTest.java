/*
 * Steps a match against DIJ until 20000, gathering every label player 0 shows, one shared set of
 * the labels of players 1 to 4, and the farthest player 0 got from its goal.
 */
package t091018;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;

class JASTeamTest {
	@Test
	void defenderWithTheBallTurnsDriverWhileTheGoalieStays() throws Exception {
		Match m = new Match("t091018.JASTeam", "t070800.DIJ");
		m.configure();
		Set<String> goalie = new HashSet<String>(), others = new HashSet<String>();
		double goalieFarthest = 0;
		while (m.getTime() < 20000) {
			m.step();
			goalie.add(m.robots[0].getDisplayString());
			// Players 1 to 4 share one set, so the later check cannot tell which of them showed
			// each role.
			for (int i = 1; i < 5; i++)
				others.add(m.robots[i].getDisplayString());
			goalieFarthest = Math.max(goalieFarthest, m.robots[0].getOurGoal(0).r);
		}
		m.end();
		// Set equality means player 0 showed no other label in any step.
		assertEquals(Set.of("GOALIE"), goalie);
		assertTrue(goalieFarthest < 0.4, "goalie wandered " + goalieFarthest);
		// a defender that can kick with the ball ahead becomes CONDUCTOR; 1 starts as pest, 4 as kicker
		assertTrue(others.containsAll(Set.of("Conductor", "Incordio", "Pateador")), others.toString());
	}
}
