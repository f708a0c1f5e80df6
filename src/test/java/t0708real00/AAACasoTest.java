/*
 * Captures what AAACaso.main prints and checks its first line, the target, and its last line, the
 * chosen solution.
 */
package t0708real00;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class AAACasoTest {
	@Test
	void selfTestKeepsTheFirstCaseForALevelTarget() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			AAACaso.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// \R matches any line break, so Unix and Windows line endings split alike.
		String[] lines = buffer.toString().split("\\R");
		assertEquals("Objetivo F:10    C: 10", lines[0]);
		assertEquals("Solución:  F: 5    C: 1", lines[lines.length - 1]);
	}
}
