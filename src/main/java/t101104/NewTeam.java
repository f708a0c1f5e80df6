/*
 * Builds the team from five roles, one Portero, two Defensa and two Delantero, and uses NewManager
 * as its team manager.
 */
package t101104;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class NewTeam extends RoleBasedTeam {
	
	protected Role[] getRoles() {
	    Role[] roles = {new Portero(),
	            new Defensa(),
	            new Defensa(),
	            new Delantero(),
	            new Delantero()
	            };

	    return roles;
	  }

	protected TeamManager getTeamManager() {
		return new NewManager();
	}
}
