/*
 * Five-player team made of Alfa, the goalkeeper state machine, then Bravo, Charlie, Delta and
 * Echo, managed by BroncoEntrenador.
 */
package t101112;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class BroncosDeDenver extends RoleBasedTeam {

	protected Role[] getRoles() {
		// Team should have 5 players
		Role[] roles = { new Alfa(), new Bravo(), new Charlie(), new Delta(), new Echo()};
		return roles; 
	}
	protected TeamManager getTeamManager() { 
		return new BroncoEntrenador(); 
	}
}
