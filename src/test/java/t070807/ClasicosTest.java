package t070807;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Enumeration;

import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.communication.StringMessage;
import support.MatchRun;

class ClasicosTest {
	@Test
	void wingersSplitBySubo() throws Exception {
		// West is Clasicos.
		MatchRun run = MatchRun.play("t070807.Clasicos", "t070800.DIJ", 20000);
		// Gento (3) announces "subo" and takes the high flank; luisSuarez (4) hears it and goes low,
		// so it never has to announce anything itself
		Enumeration<?> heard = run.robot(0, 4).getReceiveChannel();
		assertTrue(heard.hasMoreElements());
		// Every message, not just the first, is "subo" from player 3.
		while (heard.hasMoreElements()) {
			StringMessage m = (StringMessage) heard.nextElement();
			assertEquals("subo", m.val);
			assertEquals(3, m.sender);
		}
		// Player 3 receives nothing, so player 4 never sent anything.
		assertFalse(run.robot(0, 3).getReceiveChannel().hasMoreElements());
		// Maceda (0) drives the ball when nearest; Zamora (1) keeps to the goal line
		assertTrue(run.closestToBall[0] < 0.1);
		assertTrue(run.farthestFromOwnGoal[1] < 0.8, "keeper went " + run.farthestFromOwnGoal[1]);
		// Zamora spends every step in its own half.
		assertEquals(run.steps, run.stepsInOwnHalf[1]);
	}
}
