package t101115.CBR;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jcolibri.cbrcore.CBRCase;
import jcolibri.method.retrieve.RetrievalResult;

class TestCBRPlayersTest {

	/**
	 * Builds a case holding only a description; obtenerEstrategiaCBR sets its solution, which the
	 * tests read back.
	 */
	private static CBRCase partido(String estrategia, double posesion, int goles, int restante, int total, int cambio) {
		GameDescription d = new GameDescription();
		d.setEstrategiaActual(estrategia);
		d.setPosesion(posesion);
		d.setDiferenciaDeGoles(goles);
		d.setTiempoRestante(restante);
		d.setTiempoTotal(total);
		d.setTiempoUltimoCambioEstrategia(cambio);
		CBRCase c = new CBRCase();
		c.setDescription(d);
		return c;
	}

	@Test
	void returnsTheStrategyOfTheNearestStoredGame() {
		TestCBRPlayers cbr = new TestCBRPlayers();
		// c3 of casos.txt (Ofensivo,40,-2,120000,600000,450000 -> UltraOfensivo) but for possession 50
		CBRCase partido = partido("Ofensivo", 50, -2, 120000, 600000, 450000);
		// Possession, 50 against 40, is the only field that differs from c3.
		assertEquals("UltraOfensivo", cbr.obtenerEstrategiaCBR(partido));
		// weighted mean of the local similarities: only possession differs, 1 - 10/99 at weight 0.05
		assertEquals(1 - 0.05 * 10 / 99, ((GameSolution) partido.getSolution()).getPrecision(), 1e-9);

		// c5 (Defensivo,45,2,90000,600000,480000 -> UltraDefensivo), near but not equal
		assertEquals("UltraDefensivo", cbr.obtenerEstrategiaCBR(partido("Defensivo", 40, 2, 100000, 600000, 470000)));

		// c5 with a goal gap 4 away: past the interval of 3 it adds nothing (not less), so c5 still
		// beats c3 (0.6525)
		partido = partido("Defensivo", 45, -2, 90000, 600000, 480000);
		assertEquals("UltraDefensivo", cbr.obtenerEstrategiaCBR(partido));
		// Every field matches c5 except the goal gap, whose weight of 0.3 drops out: 1 - 0.3 =
		// 0.7.
		assertEquals(0.7, ((GameSolution) partido.getSolution()).getPrecision(), 1e-9);
	}

	@Test
	void keepsTheThreeBestCasesBestFirst() {
		TestCBRPlayers cbr = new TestCBRPlayers();
		// the description of c7 (Defensivo,30,0,200000,600000,350000 -> Normal)
		cbr.obtenerEstrategiaCBR(partido("Defensivo", 30, 0, 200000, 600000, 350000));
		// Copied into a list so the cases can be read by index, best first.
		List<RetrievalResult> nns = new ArrayList<RetrievalResult>(cbr.nns);
		assertEquals(3, nns.size());
		assertEquals("c7", ((GameDescription) nns.get(0).get_case().getDescription()).getCaseId());
		// An exact match scores 1.0, the most a case can get.
		assertEquals(1.0, nns.get(0).getEval(), 1e-9);
		// by hand: c5 (same strategy, goal gap 2) 0.612, c4 (gap 1, half the time left) 0.450; the rest
		// score at most 0.410
		assertEquals("c5", ((GameDescription) nns.get(1).get_case().getDescription()).getCaseId());
		// Terms: strategy 0.3, possession 0.05 * (1 - 15/99), goal gap 0.3 * (1 - 2/3), remaining
		// time 0.15 * 0.45, total time 0.05, last change 0.15 * 0.35; about 0.612.
		assertEquals(0.3 + 0.05 * 84 / 99 + 0.3 / 3 + 0.15 * 0.45 + 0.05 + 0.15 * 0.35, nns.get(1).getEval(), 1e-9);
		assertEquals("c4", ((GameDescription) nns.get(2).get_case().getDescription()).getCaseId());
	}

	@Test
	void withoutItsCaseFileTheMethodGivesNull() throws Exception {
		Path xml = Path.of("casos.xml"), aparte = Path.of("casos.xml.aparte");
		// casos.xml is moved aside so the case base cannot be loaded; finally puts it back for the
		// other tests.
		Files.move(xml, aparte);
		try {
			// When the load fails the method returns null instead of throwing.
			assertNull(new TestCBRPlayers().obtenerEstrategiaCBR(partido("Normal", 50, 0, 300000, 600000, 0)));
		} finally {
			Files.move(aparte, xml);
		}
	}
}
