/*
 * Host stand-in (not the original tournament host): plays matches between team classes given by
 * their fully qualified names and prints each final score with every robot's last display string
 * and position. Usage: SBTournament [-t milliseconds] westTeam eastTeam [moreTeams...]; with more
 * than two names every pair plays once. A team's exception stops the run with a non-zero exit.
 */
package es.ucm.fdi.gaia.SBTournament;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Vec2;

public class SBTournament {
	/** Default match length in simulated milliseconds. */
	public static final long MATCH_LENGTH = 60000;

	public static void main(String[] args) {
		long length = MATCH_LENGTH;
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-t") && i + 1 < args.length)
				length = Long.parseLong(args[++i]);
			else
				names.add(args[i]);
		}
		if (names.size() < 2) {
			System.err.println("usage: SBTournament [-t milliseconds] westTeam eastTeam [moreTeams...]");
			System.exit(2);
		}
		try {
			for (int i = 0; i < names.size(); i++)
				for (int j = i + 1; j < names.size(); j++)
					report(play(names.get(i), names.get(j), length));
		} catch (Throwable e) {
			e.printStackTrace();
			System.exit(1);
		}
		System.exit(0);
	}

	/** Plays one match; the first team plays west. */
	public static Match play(String west, String east, long length) throws ReflectiveOperationException {
		Match m = new Match(west, east);
		m.play(length);
		return m;
	}

	static void report(Match m) {
		System.out.println(m.teams[0] + " " + m.score[0] + " - " + m.score[1] + " " + m.teams[1]);
		for (SocSmallSim r : m.robots) {
			Vec2 p = r.getPosition();
			System.out.printf("  %s %d \"%s\" at (%.2f, %.2f)%n", m.teams[r.team], r.getPlayerNumber(0),
					r.getDisplayString(), p.x, p.y);
		}
	}
}
