/*
 * Builds the five-player team: one Portero and four MVP roles, each MVP given a different
 * posicion, managed by an Entrenador.
 */
package t101111;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class Gamopi extends RoleBasedTeam {

	protected Role[] getRoles() {
		// Team should have 5 players
		Role[] roles = { new Portero(), new MVP(), new MVP(), new MVP(), new MVP() };

		// The casts rely on indexes 1 to 4 holding the MVP instances created just above.
		MVP m = (MVP) roles[1];
		m.pos=MVP.posicion.Medio;
		m = (MVP) roles[2];
		m.pos=MVP.posicion.Delantero;
		m = (MVP) roles[3];
		m.pos=MVP.posicion.DefensaArr;
		m = (MVP) roles[4];
		m.pos=MVP.posicion.DefensaAb;
		return roles;
	}

	protected TeamManager getTeamManager() {
		return new Entrenador();
	}

}
