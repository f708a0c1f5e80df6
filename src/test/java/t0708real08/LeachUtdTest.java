package t0708real08;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class LeachUtdTest {
	@Test
	void coachTurnsTheStartingStrikersIntoTheCaseRoles() throws Exception {
		MatchRun run = MatchRun.play("t0708real08.LeachUtd", "t070800.DIJ", 20000);
		LeachUtd keeper = (LeachUtd) run.match.controls[0], second = (LeachUtd) run.match.controls[1];
		// everyone starts as a striker and chases the ball, the keeper too
		assertTrue(run.farthestFromOwnGoal[0] > 0.6);
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
		// after re-planning no case keeps player 1 a striker, and player 0 keeps goal
		assertFalse(second.estado_actual instanceof Delantero_ISBCUnited);
		assertTrue(keeper.estado_actual instanceof Portero_ISBCUnited);
		// Within 0.3 of goal at the end shows the keeper went back after re-planning.
		assertTrue(run.robot(0, 0).getOurGoal(0).r < 0.3, "keeper not home at the end");
	}
}
