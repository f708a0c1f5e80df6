/*
 * Builds the team from five identical MiJugador roles and one Entrenador, which addresses them by
 * robot index 0 to 4.
 */
package t101107;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class Pitiglee extends RoleBasedTeam {

	protected Role[] getRoles() {
		return new Role[]{	new MiJugador(), new MiJugador(), new MiJugador(), new MiJugador(), new MiJugador() };
	}
	
	protected TeamManager getTeamManager() {
		return new Entrenador();
	} 
}
