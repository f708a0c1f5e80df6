package t101107;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jcolibri.cbrcore.CBRQuery;
import support.MatchRun;
import t101107.Casos.BotsDescription;
import t101107.Casos.Entrenamiento;

class PitigleeTest {

	/** The 17-line blocks of a cases07.txt file. */
	private static List<List<String>> casos(Path p) throws Exception {
		List<String> lines = Files.readAllLines(p);
		List<List<String>> casos = new ArrayList<>();
		for (int i = 0; i + 17 <= lines.size(); i += 17)
			casos.add(lines.subList(i, i + 17));
		return casos;
	}

	@Test
	void theCoachTakesItsFormationFromTheCaseFileAndRewritesIt() throws Exception {
		Path file = Path.of("cases07.txt");
		Files.copy(Path.of("../../data/cases07.txt"), file, StandardCopyOption.REPLACE_EXISTING);
		List<List<String>> antes = casos(file);

		// the opponents stand still; reviews at 11 s and 21 s of play
		MatchRun run = MatchRun.play("t101107.Pitiglee", "teams.rolebased.DummyTeam", 30000);
		// formations keep robot 0 in goal and send the Bloqueador/Backup/Goleador robots (2-4) to the ball
		assertTrue(run.farthestFromOwnGoal[0] < 0.4, "keeper " + run.farthestFromOwnGoal[0]);
		assertTrue(Math.min(run.closestToBall[2], Math.min(run.closestToBall[3], run.closestToBall[4])) < 0.1);

		List<List<String>> despues = casos(file);
		// every stored case is written back, plus the one built at 11 s, which took its solution
		// from a stored case with a positive score (otherwise it would be the rules' Atacar at -1 or +1)
		assertEquals(antes.size() + 1, despues.size());
		List<String> nuevo = despues.get(antes.size());
		assertEquals("<CASO>", nuevo.get(16));
		int fuentes = 0;
		for (int i = 0; i < antes.size(); i++) {
			List<String> a = antes.get(i), d = despues.get(i);
			assertEquals(a.subList(0, 15), d.subList(0, 15), "case " + i + " kept");
			if (!a.get(15).equals(d.get(15))) {
				// the retrieved case shares its solution with the new case: the 21 s review scored it
				fuentes++;
				assertEquals(1, Math.abs(Integer.parseInt(a.get(15)) - Integer.parseInt(d.get(15))));
				assertTrue(Integer.parseInt(a.get(15)) > 0);
				assertEquals(d.subList(14, 16), nuevo.subList(14, 16));
				assertEquals("1", a.get(13), "a case of the west side (getFieldSide 1)");
			}
		}
		assertEquals(1, fuentes);
	}

	@Test
	void aStoredSceneIsRetrievedAtAGameShareNearItsOwn() throws Exception {
		Files.copy(Path.of("../../data/cases07.txt"), Path.of("cases07.txt"), StandardCopyOption.REPLACE_EXISTING);
		Entrenamiento cbr = new Entrenamiento();
		cbr.configure();
		cbr.preCycle();
		// the first stored scene (0-0, share 0.0, Defender), met again at 2-2 with 5 % of the match left
		BotsDescription caso = (BotsDescription) cbr.getCasos().iterator().next().getDescription();
		BotsDescription d = new BotsDescription();
		d.setGolesFavor(2);
		d.setGolesContra(2);
		d.setPorcentajeJuego(0.05);
		d.setPosJugadores(caso.getPosJugadores());
		d.setPosOponentes(caso.getPosOponentes());
		d.setPosBalon(caso.getPosBalon());
		d.setSide(caso.getSide());
		CBRQuery q = new CBRQuery();
		q.setDescription(d);
		cbr.cycle(q);
		assertNotNull(cbr.getSolReal(), "no case above 0.75");
		assertEquals(Entrenador.est.Defender, cbr.getSolReal().getEstrategia());
	}
}
