/*
 * Gives the role-based team framework five starting roles, one Portero, two Defensa and two
 * Delantero, plus a Mister as team manager.
 */
package t101102;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class Chanantes extends RoleBasedTeam {

	/**
	 * Same order as the array Mister.changeRole builds for case 0.
	 */
	protected Role[] getRoles() {

		// Setting initial roles
		Role[] roles = { new Portero(), new Defensa(), new Defensa(),
				new Delantero(), new Delantero() };
		return roles;
	}

	protected TeamManager getTeamManager() {
		return new Mister();
	}

}
