package EvraDor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.util.Vec2;
import support.MatchRun;

class EquipoTest {
	@Test
	void everyPlayerDrivesAlongOneToPointFourIntoTheEastUpperCorner() throws Exception {
		// Both sides run the same team, so all ten robots are checked.
		MatchRun run = MatchRun.play("EvraDor.Equipo", "EvraDor.Equipo", 20000);
		// the coach never reassigns, so all players of both sides keep their default Comportamiento5:
		// full speed along the field heading of (1.0, 0.4), which ends in the corner at (1.31, 0.70)
		for (int i = 0; i < 10; i++) {
			Vec2 p = run.match.robots[i].getPosition();
			// Any robot below x 1.0 or y 0.25 is taken not to have reached that corner.
			assertTrue(p.x > 1.0 && p.y > 0.25, "robot " + i + " at " + p);
		}
	}
}
