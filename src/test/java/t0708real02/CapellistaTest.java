package t0708real02;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;

class CapellistaTest {
	/** Roles of players 0..4, field players sorted. */
	private static int[] roles(Match m) {
		int[] r = new int[5];
		for (int p = 0; p < 5; p++)
			r[p] = ((Capellista) m.controls[p]).getRol();
		// Only indexes 1..4 are sorted, so the keeper stays first and field-player order does not
		// matter.
		Arrays.sort(r, 1, 5);
		return r;
	}

	/** The coach ranks field players by x; a tie leaves one of them out. */
	private static boolean fieldPlayersApart(Match m) {
		double[] x = new double[4];
		for (int p = 1; p < 5; p++)
			x[p - 1] = ((Capellista) m.controls[p]).miPosicion.x;
		// Four distinct x values mean no tie, so the coach can rank every field player.
		return Arrays.stream(x).distinct().count() == 4;
	}

	@Test
	void storedCaseDecidesTheRoles() throws Exception {
		Match m = new Match("t0708real02.Capellista", "t070800.DIJ");
		m.configure();
		// Steps on past 5000 ms until no two field players share an x.
		while (m.getTime() < 5000 || !fieldPlayersApart(m))
			m.step();
		// ahead, last quarter, ball in our end: case "0 2 0 3" -> strategy 3 "0 4 5 1 1"
		Capellista.entrenador.pedirConsejo(0, 0, 2);
		// The field roles are compared sorted, so any assignment of the case's roles to players
		// passes.
		assertArrayEquals(new int[] { 0, 1, 1, 4, 5 }, roles(m));
		// behind, last quarter, ball at their end: case "2 2 3 4" -> strategy 4 "0 2 2 3 3"
		Capellista.entrenador.pedirConsejo(2, 3, 2);
		assertArrayEquals(new int[] { 0, 2, 2, 3, 3 }, roles(m));
		// Runs on to 20000 ms after the role checks.
		while (m.getTime() < 20000)
			m.step();
		m.end();
	}
}
