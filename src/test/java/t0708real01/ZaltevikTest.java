/*
 * Tests Zaltevik's formation learner, both inside a match and on its own. A learningModule is
 * built, initialized with a robot and a config file, and reset before it is queried. Each reward
 * passed to updateData is booked to the formation set last with setFormation. getBetterFormation
 * offers the untried candidates in config order, and after that the one with the best average
 * reward.
 */
package t0708real01;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import es.ucm.fdi.gaia.SBTournament.Match;
import support.MatchRun;
import zaltevik.Learn_Parameters;
import zaltevik.learningModule;

class ZaltevikTest {
	@Test
	void learnerPicksFormationsFromItsConfig() throws Exception {
		MatchRun run = MatchRun.play("t0708real01.Zaltevik", "t070800.DIJ", 10000);
		Set<String> elegidas = new HashSet<String>();
		for (int i = 0; i < 5; i++)
			elegidas.add(run.robot(0, i).getDisplayString());
		// every robot shows the formation distance its learner chose, one of the configured three
		assertTrue(Set.of("0.3", "0.5", "0.7").containsAll(elegidas), elegidas.toString());
		assertTrue(elegidas.size() > 1, "the learners never changed their choice");
		assertTrue(Math.min(run.closestToBall[3], run.closestToBall[4]) < 0.1);
	}

	@Test
	void untriedCandidatesFirstThenBestAverage() throws Exception {
		Match m = new Match("t0708real01.Zaltevik", "t070800.DIJ");
		learningModule l = new learningModule();
		l.initialize(m.robots[0], new File(getClass().getResource("zaltevik.config").getPath()));
		l.reset();
		// Rewards 5, 20 and 10 give averages of 5, 20 and 10 to 0.3, 0.5 and 0.7, so once all
		// three are tried 0.5 leads.
		double[] premios = { 5, 20, 10 };
		double[] formaciones = { 0.3, 0.5, 0.7 };
		for (int i = 0; i < 3; i++) {
			assertEquals(formaciones[i], l.getBetterFormation());
			l.setFormation(Learn_Parameters.parse(formaciones[i]));
			l.updateData(premios[i]);
		}
		assertEquals(0.5, l.getBetterFormation());
		// a bad reward lowers the average of 0.5 below that of 0.7
		l.setFormation(Learn_Parameters.parse(0.5));
		// The average for 0.5 becomes (20 - 10) / 2 = 5, below 10 for 0.7.
		l.updateData(-10);
		assertEquals(0.7, l.getBetterFormation());
	}

	@Test
	void aTrailingCommentEndsTheValues() throws Exception {
		File config = File.createTempFile("zaltevik", ".config");
		config.deleteOnExit();
		// Each line is a parameter name followed by its values. Everything from # on is to be
		// ignored, which leaves formations 0.4 and 0.6 and the single velocity 1; a fresh learner
		// offers the first of each.
		java.nio.file.Files.writeString(config.toPath(), "formaciones 0.4 0.6 # metros\nvelocidades 1 # rapido\n");
		learningModule l = new learningModule();
		l.initialize(new Match("t0708real01.Zaltevik", "t070800.DIJ").robots[0], config);
		l.reset();
		assertEquals(0.4, l.getBetterFormation());
		assertEquals(1.0, l.getBetterVelocity());
	}

	@Test
	void aMateTooCloseIsAvoidedNotAttracted() throws Exception {
		Match m = new Match("t0708real01.Zaltevik", "t070800.DIJ");
		// player 1 stands 0.1 straight above player 2, while player 3 is nearer the ball
		m.robots[1].x = m.robots[2].x;
		m.robots[1].y = m.robots[2].y + 0.1;
		m.configure();
		m.step();
		// IEEEremainder wraps steer + pi/2 into [-pi, pi], so a steer of -pi/2 (straight down,
		// away from player 1) gives 0. The 0.17 rad bound allows about 10 degrees of slack.
		double off = Math.IEEEremainder(m.robots[2].steer + Math.PI / 2, 2 * Math.PI);
		assertTrue(Math.abs(off) < 0.17, "steers " + off + " off straight down");
	}
}
