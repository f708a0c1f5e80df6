package t091012;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.util.Vec2;
import support.MatchRun;

class AJATeamTest {
	@Test
	void keeperAndFirstDefenderShareTheGoalPosts() throws Exception {
		MatchRun run = MatchRun.play("t091012.AJATeam", "t070800.DIJ", 20000);
		// defenderPorteriax2: the keeper holds y = 0.14, defender 1 y = -0.14, both at x < -1.3
		Vec2 keeper = run.robot(0, 0).getPosition(), defender = run.robot(0, 1).getPosition();
		// Positions are read once, after the match: x below -1.25 and y within 0.03 of 0.14 for
		// the keeper, of -0.14 for the defender.
		assertTrue(keeper.x < -1.25 && Math.abs(keeper.y - 0.14) < 0.03, "keeper at " + keeper);
		assertTrue(defender.x < -1.25 && Math.abs(defender.y + 0.14) < 0.03, "defender at " + defender);
		// Both must also spend every step in our own half.
		assertTrue(run.stepsInOwnHalf[0] == run.steps && run.stepsInOwnHalf[1] == run.steps);
		// forward 1 attacks when the ball is in their half, above the centre line
		assertTrue(run.closestToBall[3] < 0.1, "forward never reached the ball " + run.closestToBall[3]);
	}
}
