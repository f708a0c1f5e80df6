/*
 * Creates five roles in a fixed order; ManagerRec depends on this order when it casts robots 2, 3
 * and 4.
 */
package t101105;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class DisneyTeam extends RoleBasedTeam {
	
	protected Role[] getRoles(){
		Role[] roles = { new PorteroDisney(), new DefensaDisney(), new BloqueanteoOAyudante(), new CazaBolasDisney(), new DelanteroPichichi() };
		return roles;
	}
	
	protected TeamManager getTeamManager()
	{
		return new ManagerRec();
	}
}
