package t091002;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class WetTunaTeamTest {
	@Test
	void keeperHoldsItsLineStrikerChasesAndBlockerMarksTheirKeeper() throws Exception {
		// Every bound below is tied to a player index, so each relies on that index holding the
		// named role.
		MatchRun run = MatchRun.play("t091002.WetTunaTeam", "t070800.DIJ", 20000);
		// player 0 slides along its goal line, its target clamped to |y| <= 0.25
		assertTrue(run.farthestFromOwnGoal[0] < 0.45, "keeper wandered " + run.farthestFromOwnGoal[0]);
		// player 4 (delantero) runs at the ball and orbits it for a shot
		assertTrue(run.closestToBall[4] < 0.1, "striker never reached the ball " + run.closestToBall[4]);
		// DIJ keeps a robot deep in its goal, so player 2 plays bloqueador beside their keeper
		assertTrue(run.farthestFromOwnGoal[2] > 2.2, "blocker stayed back " + run.farthestFromOwnGoal[2]);
	}
}
