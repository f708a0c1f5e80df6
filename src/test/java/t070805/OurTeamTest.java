package t070805;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class OurTeamTest {
	@Test
	void keeperHoldsGoalWhileForwardsAttack() throws Exception {
		// West is OurTeam.
		MatchRun run = MatchRun.play("t070805.OurTeam", "t070800.DIJ", 20000);
		// player 0 keeps goal, players 3 and 4 cross into the opponents half and reach the ball
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper left its goal");
		// Each forward spends at least one step outside its own half.
		assertTrue(run.stepsInOwnHalf[3] < run.steps && run.stepsInOwnHalf[4] < run.steps);
		// One of the two forwards reaching the ball is enough.
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
	}
}
