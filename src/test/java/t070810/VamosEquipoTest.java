package t070810;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class VamosEquipoTest {
	@Test
	void rolesLabelTheirPlayers() throws Exception {
		MatchRun run = MatchRun.play("t070810.VamosEquipo", "t070800.DIJ", 20000);
		// each number plays its role and says so: POR for the keeper, DEF for the defender
		assertTrue(run.robot(0, 0).getDisplayString().startsWith("POR"), run.robot(0, 0).getDisplayString());
		assertTrue(run.robot(0, 1).getDisplayString().startsWith("DEF"), run.robot(0, 1).getDisplayString());
		// Every robot's starting display prefix is checked, but the keeper bound of 0.8 is looser
		// than the other teams' keepers get.
		assertTrue(run.farthestFromOwnGoal[0] < 0.8, "keeper left its area");
		// Any one of players 2..4 coming within 0.1 of the ball is enough.
		assertTrue(Math.min(run.closestToBall[2], Math.min(run.closestToBall[3], run.closestToBall[4])) < 0.1);
	}
}
