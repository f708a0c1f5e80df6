package LorviNo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import support.MatchRun;

class EquipoTest {
	@Test
	void coachSendsPlayerOnesPositionToPlayerTwoAndSwitchesPlayerThree() throws Exception {
		// Standard output is swapped so the lines the players print can be checked. It is restored
		// in finally even if the match throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		MatchRun run;
		try {
			// West is LorviNo, so player 1 is robot 1 and player 3 is robot 3.
			run = MatchRun.play("LorviNo.Equipo", "t070800.DIJ", 20000);
		} finally {
			System.setOut(out);
		}
		// The whole match output; the assertions below look only at its start and at one marker.
		String log = printed.toString();
		// on the first step player 2 runs Comportamiento2 and reads the coach's message: player 1's
		// kick-off spot, addressed to player 2
		assertTrue(log.startsWith("hacia posicion(-0.8, 0.3)por orden de jugador: 2"), log.substring(0, Math.min(200, log.length())));
		// player 1 crosses x = 0.5, after which player 3 runs Comportamiento3, which prints the ball's x
		assertTrue(run.farthestFromOwnGoal[1] > 1.87);
		// Only Comportamiento3 prints "posicion: " at the start of a line.
		assertTrue(log.contains("\nposicion: "));
		// Player 2 still runs Comportamiento2 when the match ends.
		assertTrue(run.robot(0, 2).getDisplayString().equals("Comportamiento2"));
	}
}
