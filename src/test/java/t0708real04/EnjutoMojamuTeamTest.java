/*
 * After a match against DIJ, asks each of the five EnjutoMojamuTeam controls which opponent it
 * covers, counts those standing close to it and goal side, and requires at least three.
 */
package t0708real04;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.util.Vec2;
import support.MatchRun;

class EnjutoMojamuTeamTest {
	@Test
	void closingDefendersMarkOpponentsGoalSide() throws Exception {
		MatchRun run = MatchRun.play("t0708real04.EnjutoMojamuTeam", "t070800.DIJ", 20000);
		int marking = 0;
		for (int i = 0; i < 5; i++) {
			Vec2 contrario = ((EnjutoMojamuTeam) run.match.controls[i]).calcularJugadorACubrir();
			Vec2 porteria = run.robot(0, i).getOurGoal(0);
			// close to the opponent it covers, and nearer our goal than that opponent
			if (contrario.r < 0.3 && porteria.r < contrario.distance(porteria))
				marking++;
		}
		assertTrue(marking >= 3, "only " + marking + " defenders mark their opponent");
	}
}
