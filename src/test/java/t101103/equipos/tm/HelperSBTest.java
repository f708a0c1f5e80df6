/*
 * Checks that HelperSB.main with an empty argument array throws NullPointerException.
 */
package t101103.equipos.tm;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class HelperSBTest {
	@Test
	void mainPassesNullAndThrows() {
		assertThrows(NullPointerException.class, () -> HelperSB.main(new String[0]));
	}
}
