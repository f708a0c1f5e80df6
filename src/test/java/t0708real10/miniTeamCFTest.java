/*
 * Checks how miniTeamCF takes its roles from casosminiTeamCF.txt. One test steps a match and,
 * before each step, predicts from the ball's octant the role that players 1 to 3 should get next,
 * then compares the prediction after the step. The other loads the team through a separate class
 * loader from a folder whose path contains a space, and compares the number of loaded cases with
 * the file's line count.
 */
package t0708real10;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Vec2;
import es.ucm.fdi.gaia.SBTournament.Match;

class miniTeamCFTest {
	@Test
	void caseForTheBallOctantChoosesTheNextRole() throws Exception {
		Match m = new Match("t0708real10.miniTeamCF", "t070800.DIJ");
		m.configure();
		int defend = 0, chase = 0;
		while (m.getTime() < 20000) {
			// the states that consult casosminiTeamCF.txt, about to run on west players 1..3
			String[] own = new String[4];
			boolean[] ourHalf = new boolean[4];
			for (int p = 1; p <= 3; p++) {
				String rol = ((miniTeamCF) m.controls[p]).estadoSiguiente.getRol();
				if (rol.equals("defensa_central") || rol.equals("Lat_Der") || rol.equals("Lat_Izq")) {
					own[p] = rol;
					SocSmallSim r = m.robots[p];
					Vec2 ball = r.getBall(0);
					// getBall is relative to the robot, so the robot's position is added to get
					// field coordinates before the octant is taken. Octants 2 to 5 count as our
					// half.
					ball.add(r.getPosition());
					int octant = ball.octant();
					ourHalf[p] = octant >= 2 && octant <= 5;
				}
			}
			// The role is read before and after this one step, and the step must replace
			// estadoSiguiente with the role the case chose.
			m.step();
			for (int p = 1; p <= 3; p++)
				if (own[p] != null) {
					// west cases: ball in our half keeps the player's own role, else it goes for the ball
					assertEquals(ourHalf[p] ? own[p] : "APorPelota", ((miniTeamCF) m.controls[p]).estadoSiguiente.getRol(),
							"player " + p + " at " + m.getTime());
					if (ourHalf[p])
						defend++;
					else
						chase++;
				}
		}
		m.end();
		// Both outcomes must occur, so during the match the ball has to be in each half while one
		// of these roles is active.
		assertTrue(defend > 0 && chase > 0, defend + " own-role and " + chase + " chase decisions");
	}

	@Test
	void casesAreReadFromAClassFolderWhosePathHasASpace(@TempDir Path tmp) throws Exception {
		// the team's classes and case file copied to "con espacio/", the rest as built
		Path built = Path.of(miniTeamCF.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// The package folder sits under "con espacio", so the class-path root handed to the loader
		// has a space in its path.
		Path dir = Files.createDirectories(tmp.resolve("con espacio/t0708real10"));
		try (var files = Files.list(built.resolve("t0708real10"))) {
			for (Path f : (Iterable<Path>) files::iterator)
				Files.copy(f, dir.resolve(f.getFileName().toString()));
		}
		// The copied folder comes first, so the team's classes and its case file are found there,
		// and the build output supplies the rest. Because the platform loader is the parent, the
		// test's own copies of these classes are not reused.
		URL[] path = { dir.getParent().toUri().toURL(), built.toUri().toURL() };
		try (URLClassLoader l = new URLClassLoader(path, ClassLoader.getPlatformClassLoader())) {
			// Match is loaded through this loader as well, so its type differs from the test's
			// Match and it can only be used by reflection.
			Class<?> match = l.loadClass(Match.class.getName());
			Object m = match.getConstructor(String.class, String.class).newInstance("t0708real10.miniTeamCF", "t070800.DIJ");
			match.getMethod("configure").invoke(m);
			Object team = ((Object[]) match.getField("controls").get(m))[0];
			Field casos = team.getClass().getDeclaredField("tabla_casos");
			casos.setAccessible(true);
			// One case per line is expected: the map's size must equal the line count of the
			// copied file.
			assertEquals(Files.readAllLines(dir.resolve("casosminiTeamCF.txt")).size(), ((Map<?, ?>) casos.get(team)).size());
		}
	}
}
