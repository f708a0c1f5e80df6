package t101113;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class equipoATest {
	@Test
	void midfielderTurnsAttackerWhenTheBallComesClose() throws Exception {
		MatchRun run = MatchRun.play("t101113.equipoA", "t070800.DIJ", 20000);
		// Player 2 shows both strings, so it changed from midfield to attack at least once.
		assertTrue(run.shown.get(2).contains("medio") && run.shown.get(2).contains("Ataque"), "" + run.shown.get(2));
		assertTrue(run.closestToBall[3] < 0.1 && run.closestToBall[4] < 0.1);
		assertTrue(run.farthestFromOwnGoal[0] < 0.8);
	}
}
