/*
 * Runs Prueba's main with standard output captured and checks its four lines: the x and y of a
 * vector of length 2 turned to 3.14 radians, then its angle and its length.
 */
package t101113.estados;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class PruebaTest {
	@Test
	void printsTheVectorTurnedTo314() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Prueba.main(new String[0]);
		} finally {
			// Restored in finally, so a main that throws still leaves later tests printing to the
			// real output.
			System.setOut(out);
		}
		String[] lines = printed.toString("UTF-8").split("\\R");
		assertEquals(4, lines.length);
		// substring(3) skips the three-character prefix before the number, as in the "t: " of the
		// third line.
		assertEquals(2 * Math.cos(3.14), Double.parseDouble(lines[0].substring(3)), 1e-12);
		assertEquals(2 * Math.sin(3.14), Double.parseDouble(lines[1].substring(3)), 1e-12);
		assertEquals("t: 3.14", lines[2]);
		assertEquals("r: 2.0", lines[3]);
	}
}
