package t070804;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.sun.management.UnixOperatingSystemMXBean;

import EDU.gatech.cc.is.util.Vec2;
import es.ucm.fdi.gaia.SBTournament.Match;

class ColibriTeamCBRTest {
	@Test
	void storedKickOffCasesSteerTheStrikersAndAConcededGoalIsRecorded() throws Exception {
		// the class-path copy under target/classes is appended to by every match: start from the shipped one
		File base = new File(ColibriTeamCBR.class.getResource("baseCasos.txt").getFile());
		Path shipped = Path.of(System.getProperty("basedir"), "src/main/resources/t070804/baseCasos.txt");
		Files.copy(shipped, base.toPath(), StandardCopyOption.REPLACE_EXISTING);

		Match m = new Match("t070804.ColibriTeamCBR", "t091006.PepTeam");
		m.configure();
		m.step();
		// player 4 matches the stored successful kick-off case "decision 2": it heads for the spot
		// beside their keeper (bearing 0.13) instead of the kick spot behind the ball (0.6)
		assertEquals(0.13, m.robots[4].steer, 0.02);
		// player 3 matches a failed "decision 0" case: the rules pick the kick spot turned 0.1 rad
		assertEquals(-0.60 + 0.1, m.robots[3].steer, 0.02);
		while (m.getTime() < 14850)
			m.step();
		// a goal against us at 14.85 s: the ball crosses our goal line
		m.ball.setx(-Match.HALF_LENGTH - 0.01);
		m.ball.sety(0);
		while (m.getTime() < 20000)
			m.step();
		m.end();
		assertEquals(1, m.score[1], "PepTeam scores once");

		// the robots whose plan was under way when the goal went in appended a failed case each
		List<Caso> added = new ArrayList<Caso>();
		try (FileInputStream in = new FileInputStream(base)) {
			ObjectInputStream shippedCases = new ObjectInputStream(in);
			for (int i = 0; i < 8; i++)
				shippedCases.readObject();
			// every append is a stream of its own
			while (in.available() > 0)
				added.add((Caso) new ObjectInputStream(in).readObject());
		}
		assertFalse(added.isEmpty());
		for (Caso c : added) {
			assertFalse(c.getExito());
			assertTrue(List.of(0, 4, 5, 8).contains(c.getDecision()), "decision " + c.getDecision());
			assertEquals(added.get(0).getTime(), c.getTime());
		}
	}

	@Test
	void aSearchThatReadsToTheEndOfTheBaseClosesIt() throws Exception {
		File shipped = Path.of(System.getProperty("basedir"), "src/main/resources/t070804/baseCasos.txt").toFile();
		EntrenadorColibri coach = new EntrenadorColibri(new Vec2(-1.37, 0), new Vec2(1.37, 0), shipped);
		Vec2 far = new Vec2(9, 9);
		UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		long open = os.getOpenFileDescriptorCount();
		// no stored case is near, so every search reads on until the end of the file
		for (int i = 0; i < 100; i++)
			coach.sigDecision(far, far, new Vec2[] { far, far, far, far }, new Vec2[] { far, far, far, far, far }, 0);
		assertTrue(os.getOpenFileDescriptorCount() - open < 10, "open files: " + os.getOpenFileDescriptorCount());
	}

	@Test
	void aCaseAppendedBehindAnotherAppendedOneIsFound() throws Exception {
		File base = File.createTempFile("baseCasos", ".txt");
		base.deleteOnExit();
		Files.copy(Path.of(System.getProperty("basedir"), "src/main/resources/t070804/baseCasos.txt"), base.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		EntrenadorColibri coach = new EntrenadorColibri(new Vec2(-1.37, 0), new Vec2(1.37, 0), base);
		Vec2 a = new Vec2(5, 5), b = new Vec2(9, 9);
		coach.creaCaso(a, a, new Vec2[] { a, a, a, a }, new Vec2[] { a, a, a, a, a }, 2, true, 0);
		coach.creaCaso(b, b, new Vec2[] { b, b, b, b }, new Vec2[] { b, b, b, b, b }, 6, true, 0);
		// only the second appended case is like this situation, and it went well
		assertEquals(6, coach.sigDecision(b, b, new Vec2[] { b, b, b, b }, new Vec2[] { b, b, b, b, b }, 0));
	}

	@Test
	void aKeeperThatRanUpfieldNoLongerPlaysInGoal() throws Exception {
		File base = new File(ColibriTeamCBR.class.getResource("baseCasos.txt").getFile());
		Files.copy(Path.of(System.getProperty("basedir"), "src/main/resources/t070804/baseCasos.txt"), base.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		Match m = new Match("t070804.ColibriTeamCBR", "t070800.DIJ");
		m.configure();
		// player 0 left its goal for (0.3, 0): its teammates are nearer our goal, it is nearest the ball
		m.robots[0].x = 0.3;
		m.ball.setx(1.0);
		m.ball.sety(0.5);
		m.controls[0].TakeStep();
		// it heads for the kick spot behind the ball (bearing 0.69), not back towards our goal (3.03)
		assertEquals(0.69, m.robots[0].steer, 0.05);
	}

	@Test
	void aPlayerWithTheBallBetweenThePostsShoots() throws Exception {
		File base = new File(ColibriTeamCBR.class.getResource("baseCasos.txt").getFile());
		Files.copy(Path.of(System.getProperty("basedir"), "src/main/resources/t070804/baseCasos.txt"), base.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		Match m = new Match("t070804.ColibriTeamCBR", "t070800.DIJ");
		m.configure();
		// player 3 at (0.9, -0.3) is nearest the centre and the ball; the posts lie at bearings 0.21 and 0.82
		for (int i = 1; i < 5; i++) {
			m.robots[i].x = i == 3 ? 0.9 : -1.0;
			m.robots[i].y = i == 3 ? -0.3 : 0.3 * i - 0.6;
		}
		m.ball.setx(0.97);
		m.ball.sety(-0.262);
		m.controls[3].TakeStep();
		// the ball at bearing 0.5 lies between the posts: it steers at the ball to shoot
		assertEquals(0.5, m.robots[3].steer, 0.02);
	}
}
