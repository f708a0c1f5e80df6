package t080912;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class EquipuchoTest {
	@Test
	void modesFollowScoreAndTime() throws Exception {
		MatchRun run = MatchRun.play("t080912.Equipucho", "t070800.DIJ", 20000);
		// drawn with much time left: player 1 keeps goal while player 0 hunts for a goal upfield
		assertEquals("Goalie", run.robot(0, 1).getDisplayString());
		// The goalie may go up to 0.8 from its goal.
		assertTrue(run.farthestFromOwnGoal[1] < 0.8, "goalie left its goal");
		// steps / 2 is integer division, so the hunter needs strictly fewer than half the steps at
		// home.
		assertTrue(run.stepsInOwnHalf[0] < run.steps / 2, "goal hunter stayed home");
	}
}
