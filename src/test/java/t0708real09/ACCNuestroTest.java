package t0708real09;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class ACCNuestroTest {
	@Test
	void concededGoalLowersTheCaseAndPicksTheLosingOne() throws Exception {
		// the team rewrites its class-path copy (target/classes); start from the shipped file
		Path cases = Paths.get(ACCNuestro.class.getResource("ACCNcasos.txt").toURI());
		// Uses "../.." when basedir is unset.
		Files.copy(Paths.get(System.getProperty("basedir", "../.."), "src/main/resources/t0708real09/ACCNcasos.txt"),
				cases, StandardCopyOption.REPLACE_EXISTING);
		// the case base is saved at 59 000 ms; one goal conceded to CJugador (TxusTeam's goal came
		// from the defender and forward driving straight at the ball into their own goal)
		MatchRun run = MatchRun.play("t070815.CJugador", "t0708real09.ACCNuestro", 60000);
		// Score entries follow team order: CJugador 1, ACCNuestro 0.
		assertArrayEquals(new int[] { 1, 0 }, run.match.score);
		// the 0-0 case in use (weight 3) lost a point for the goal conceded, and was written back
		String saved = Files.readString(cases);
		// The first line is compared with its \r\n ending, so the file must keep CRLF line ends.
		assertEquals("0,0,2,1,0,1,1,1,1,0,0,0\r\n", saved.substring(0, saved.indexOf('\n') + 1));
		// split drops the trailing empty piece, so this counts nine cases.
		assertEquals(9, saved.split("\r\n").length);
		// 0-1 down, the losing case "0,1,2,1,0,1,0,1,1,1,0,0" sets the roles
		assertArrayEquals(new int[] { 0, 2, 4, 5, 6 }, ACCNuestro.posicionesBC);
	}
}
