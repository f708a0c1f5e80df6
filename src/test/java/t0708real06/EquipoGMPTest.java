package t0708real06;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class EquipoGMPTest {
	@Test
	void storedCasesDecideTheStates() throws Exception {
		MatchRun run = MatchRun.play("t0708real06.EquipoGMP", "t070800.DIJ", 20000);
		// with no case every player would hold the keeper state 0; the level-score cases give
		// player 3 state 5 (chase and shoot) and keep player 0 in goal
		assertTrue(run.closestToBall[3] < 0.1, "player 3 came within " + run.closestToBall[3]);
		assertTrue(run.farthestFromOwnGoal[0] < 0.6, "keeper went " + run.farthestFromOwnGoal[0]);
		// the coach retrieves the matching case of highest priority from baseCasosGMP.txt
		EntrenadorGMP coach = new EntrenadorGMP();
		// ball in our half, they have it, level score: case "0 1 2 5 2 1 -10 -1 -10 -10 3."
		assertArrayEquals(new int[] { 0, 1, 2, 5, 2 }, coach.queHacer(1, 1, -1, 0, -1));
		// losing with little time left: case "0 1 5 5 7 -10 -10 -10 -1 1 4."
		assertArrayEquals(new int[] { 0, 1, 5, 5, 7 }, coach.queHacer(-1, -1, 0, -1, 1));
	}
}
