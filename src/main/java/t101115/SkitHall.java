/*
 * Builds a role-based team that takes both its roles and its team manager from one Entrenador,
 * creating a new one if the field is null.
 */
package t101115;

import t101115.roles.Entrenador;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class SkitHall extends RoleBasedTeam {
	Entrenador entrenador = new Entrenador();
	@Override
	protected Role[] getRoles() {
		return entrenador.getRobotsRoles();
	}
	@Override
	protected TeamManager getTeamManager() {
		if(entrenador==null){
			entrenador = new Entrenador();
		}
		return entrenador;
	}
}
