/*
 * Builds a five-role team: one MrPotato role and four Comportamiento roles, with Frutero as a team
 * manager that does nothing.
 */
package t101120;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class MelonDieselSandiaSinPlomo extends RoleBasedTeam {

	protected Role[] getRoles() 
	{
		Role roles[] = new Role[5];
		roles[0] = new MrPotato();
		// Codes 4, 6, 3, 1: central defender, pivot, fixed midfielder, striker.
		roles[1] = new Comportamiento(4);
		roles[2] = new Comportamiento(6);
		roles[3] = new Comportamiento(3);
		roles[4] = new Comportamiento(1);
		return roles;
	}

	@Override
	protected TeamManager getTeamManager() 
	{
		return new Frutero();
	}

}
