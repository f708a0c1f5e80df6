package t070811;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;

class FutsalCBRTest {
	@Test
	void similarStoredCasesVoteForReyesAndTheBaseIsWrittenEveryStep() throws Exception {
		// the class-path copy under target/classes is appended to by every match: start from the shipped one
		File base = new File(FutsalCBR.class.getResource("isbc.tmp").getFile());
		Path shipped = Path.of(System.getProperty("basedir"), "src/main/resources/t070811/isbc.tmp");
		Files.copy(shipped, base.toPath(), StandardCopyOption.REPLACE_EXISTING);

		Match m = new Match("t070811.FutsalCBR", "t070800.DIJ");
		m.configure();
		while (m.getTime() < 5000)
			m.step();
		// until its first CBR decision, after 100 steps of its own, each robot plays raul
		assertEquals("COLOCANDOME", m.robots[1].getDisplayString());
		while (m.getTime() < 5100)
			m.step();
		// after 100 steps of each robot the three cases nearest "level, ball far, not attacking"
		// all say Reyes, so the whole team plays reyes: to the centre, or behind the ball on the lower side
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < 5; i++)
			shown.add(m.robots[i].getDisplayString());
		assertFalse(shown.contains("COLOCANDOME") || shown.contains("A por ELLA"), shown.toString());
		assertTrue(shown.contains("al centro") && shown.contains("defendiendo"), shown.toString());
		while (m.getTime() < 6000)
			m.step();
		m.end();

		// every step each robot writes its case vector after the shipped one, which stays first
		assertTrue(base.length() > Files.size(shipped));
		Vector casos;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(base))) {
			casos = (Vector) in.readObject();
		}
		int[] tacticas = { FutsalCBR.Casillas, FutsalCBR.Offside, FutsalCBR.GoToBall, FutsalCBR.Raul, FutsalCBR.Reyes,
				FutsalCBR.Reyes, FutsalCBR.Reyes, FutsalCBR.Reyes };
		assertEquals(tacticas.length, casos.size());
		for (int i = 0; i < tacticas.length; i++)
			assertEquals(tacticas[i], ((FutsalCBR.Caso) casos.get(i)).tacticaAUsar);
	}

	@Test
	void theNextRunReloadsTheVectorWrittenLast() throws Exception {
		File base = new File(FutsalCBR.class.getResource("isbc.tmp").getFile());
		Files.copy(Path.of(System.getProperty("basedir"), "src/main/resources/t070811/isbc.tmp"), base.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		Match m = new Match("t070811.FutsalCBR", "t070800.DIJ");
		m.configure();
		// at its 200th step each robot adds the case of its first CBR decision to the 8 shipped ones
		while (m.getTime() < 10100)
			m.step();
		m.end();
		assertEquals(9, new FutsalCBR().queHago.todosCasos.size());
	}
}
