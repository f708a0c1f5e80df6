package t091015.Equipos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;

class JinetesDelApocalipsisTest {
	@Test
	void keeperHoldsStrikerChasesAndLateralSupBlocksTheirKeeper() throws Exception {
		MatchRun run = MatchRun.play("t091015.Equipos.JinetesDelApocalipsis", "t070800.DIJ", 20000);
		// Portero never leaves its initial state here, so Defensa stays the defender
		assertEquals("PorteroInicial", JinetesDelApocalipsis.getEstado(0));
		assertEquals("Defensa inicial", run.robot(0, 1).getDisplayString());
		assertTrue(run.farthestFromOwnGoal[0] < 0.8 && run.stepsInOwnHalf[0] == run.steps, "keeper wandered");
		// Delantero lurks ahead and goes for the ball
		assertTrue(run.closestToBall[2] < 0.1 && run.farthestFromStart[2] > 1.0, "striker never reached the ball");
		// LateralSup hands over to Estorbador at once, which stands by the opponents' keeper
		String estado = ((JinetesDelApocalipsis) run.match.controls[4]).getRol().getEstado();
		assertTrue(estado.startsWith("t091015.Estados.EstadoEstorbador@"), estado);
		assertTrue(run.farthestFromOwnGoal[4] > 2.2, "blocker stayed back");
	}

	@Test
	void defenderBetweenItsGoalAndTheBallGoesForTheBall() throws Exception {
		// the defender stands 0.37 in front of its goal, the ball lies 1.2 ahead of it
		Match m = new Match("t091015.Equipos.JinetesDelApocalipsis", "t070800.DIJ");
		m.configure();
		m.robots[1].x = -1.0;
		m.robots[1].y = 0;
		m.ball.setx(0.2);
		m.ball.sety(0);
		m.controls[1].TakeStep();
		assertTrue(Math.cos(m.robots[1].steer) > 0.9, "steers " + m.robots[1].steer);
	}
}
