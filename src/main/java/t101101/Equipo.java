package t101101;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

/**
 * Team: two side-backs, two midfielders (a Medio and a Lateral playing as
 * midfielder) and a blocker up front.
 */
public class Equipo extends RoleBasedTeam {

	@Override
	protected Role[] getRoles() {
		// Only this Lateral has medio set; the first two keep the default.
		Lateral medio = new Lateral();
		medio.medio = true;
		return new Role[] { new Lateral(), new Lateral(), medio, new Medio(), new Novato() };
	}

	@Override
	protected TeamManager getTeamManager() {
		return new Entrenador();
	}
}
