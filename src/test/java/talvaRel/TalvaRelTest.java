package talvaRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class TalvaRelTest {
	@Test
	void rolesNamedInTeamConfPlayTheirParts() throws Exception {
		MatchRun run = MatchRun.play("t070810.VamosEquipo", "talvaRel.TalvaRel", 20000);
		// each robot plays the role class on its line of team.conf
		List<String> conf = Files.readAllLines(Paths.get(TalvaRel.class.getResource("team.conf").toURI()));
		// _player is private, so it is read by reflection.
		Field player = TalvaRel.class.getDeclaredField("_player");
		player.setAccessible(true);
		for (int p = 0; p < 5; p++)
			assertEquals("talvaRel." + conf.get(p).trim(), player.get(run.match.controls[5 + p]).getClass().getName());
		// Goalkeeper walks onto its goal, Center holds the middle of the field, Forward reaches the ball
		assertTrue(run.closestToOwnGoal[5] < 0.1, "keeper kept " + run.closestToOwnGoal[5] + " from its goal");
		// robot(1, 2) is east player 2; r < 0.2 means it ends within 0.2 of the field centre.
		assertTrue(run.robot(1, 2).getPosition().r < 0.2, "center at " + run.robot(1, 2).getPosition());
		assertTrue(run.closestToBall[8] < 0.1, "forward came within " + run.closestToBall[8]);
	}

	@Test
	void westGoalkeeperWalksOntoItsGoalToo() throws Exception {
		// TalvaRel plays west here, so its keeper is robot 0.
		MatchRun run = MatchRun.play("talvaRel.TalvaRel", "t070800.DIJ", 20000);
		assertTrue(run.closestToOwnGoal[0] < 0.1, "keeper kept " + run.closestToOwnGoal[0] + " from its goal");
	}
}
