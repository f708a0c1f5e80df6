package t101114;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.util.Vec2;
import support.MatchRun;

class EquipoTest {
	@Test
	void eachRoleDoesWhatTheMatchStateGivesIt() throws Exception {
		MatchRun run = MatchRun.play("t101114.Equipo", "t070800.DIJ", 20000);
		// portero covers its goal from 0.15 away
		assertTrue(run.farthestFromOwnGoal[0] < 0.3, "keeper " + run.farthestFromOwnGoal[0]);
		// megaDefensor runs at the ball until it touches it
		assertTrue(run.closestToBall[2] < 0.1, "megaDefensor " + run.closestToBall[2]);
		// delanteroTocapelotas waits in front of the opponents' goal, 0.4 from its line
		Vec2 p = run.robot(0, 4).getPosition();
		// Their goal line is at x = 1.37, so the waiting spot is (0.97, 0); the position is read
		// once the match is over.
		assertTrue(p.distance(new Vec2(1.37 - 0.4, 0)) < 0.1, "delanteroTocapelotas at " + p);
	}
}
