package t101114;

import t101114.players.X;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

/**
 * Equipo de cinco jugadores X, con un entrenador que no interviene.
 */
public class Equipo extends RoleBasedTeam {

	protected Role[] getRoles() {
		return new Role[]{ new X(), new X(), new X(), new X(), new X() };
	}

	protected TeamManager getTeamManager() {
		return new TeamManager() {
			public int configure() {
				return 0;
			}

			public int takeStep() {
				return 0;
			}
		};
	}
}
