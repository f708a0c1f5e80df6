package t0708real00;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class AAATeamTest {
	@Test
	void forwardsChaseDefendersHoldAndTheCentralHandsOnItsRole() throws Exception {
		// AAATeam plays east, so its robots are 5..9 and robot 7 starts as the central.
		MatchRun run = MatchRun.play("t070815.CJugador", "t0708real00.AAATeam", 20000);
		// east team: robots 5..9; the opening lineup is presionador, presionador, central, delantero, delantero
		assertTrue(Math.min(run.closestToBall[8], run.closestToBall[9]) < 0.1, "forwards never reached the ball");
		assertTrue(run.stepsInOwnHalf[5] == run.steps && run.stepsInOwnHalf[6] == run.steps, "a defender crossed halfway");
		// the central that finds itself nearest the ball swaps roles with the team mate farthest from it
		assertNotEquals(AAARobot.CENTRAL, ((AAATeam) run.match.controls[7]).jugador.getRol());
	}
}
