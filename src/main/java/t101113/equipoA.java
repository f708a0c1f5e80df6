/*
 * Fields five roles in array order (goalkeeper, defender, midfielder and two forwards) and gives
 * them a new CompEquipo as their shared manager.
 */
package t101113;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class equipoA extends RoleBasedTeam {

	protected Role[] getRoles() {
		Role[] roles = { new Portero(), new JugadorDefensa(), new JugadorMedio(), new JugadorDelantero(),
				new JugadorDelantero() };
		return roles;
	}

	protected TeamManager getTeamManager() {
		return new CompEquipo();
	}
}
