package t091015.Equipos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class JinetesDelApocalipsisTest {
	@Test
	void keeperHoldsStrikerChasesAndLateralSupBlocksTheirKeeper() throws Exception {
		MatchRun run = MatchRun.play("t091015.Equipos.JinetesDelApocalipsis", "t070800.DIJ", 20000);
		// Portero never leaves its initial state here, so Defensa stays the defender
		assertEquals("PorteroInicial", JinetesDelApocalipsis.getEstado(0));
		assertEquals("Defensa inicial", run.robot(0, 1).getDisplayString());
		// The keeper must also stay in our half on every step.
		assertTrue(run.farthestFromOwnGoal[0] < 0.8 && run.stepsInOwnHalf[0] == run.steps, "keeper wandered");
		// Delantero lurks ahead and goes for the ball
		assertTrue(run.closestToBall[2] < 0.1 && run.farthestFromStart[2] > 1.0, "striker never reached the ball");
		// LateralSup hands over to Estorbador at once, which stands by the opponents' keeper
		String estado = ((JinetesDelApocalipsis) run.match.controls[4]).getRol().getEstado();
		assertTrue(estado.startsWith("t091015.Estados.EstadoEstorbador@"), estado);
		assertTrue(run.farthestFromOwnGoal[4] > 2.2, "blocker stayed back");
	}
}
