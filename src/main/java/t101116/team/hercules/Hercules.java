/*
 * Builds the team from five state-machine roles, each starting in a different Estado: goalkeeper,
 * defender, midfielder, keeper-blocker and attacker. It also creates the EstadosTeamManager that
 * the states query to find which role holds each job.
 */
package t101116.team.hercules;

import t101116.role.EstadoRole;
import t101116.teamManager.EstadosTeamManager;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class Hercules extends RoleBasedTeam {

	protected Role[] getRoles() {
		return new Role[] {
				new EstadoRole(new Portero()),
				new EstadoRole(new Defensa()),
				new EstadoRole(new Centrocampista()),
				new EstadoRole(new BloqueandoPortero()),
				new EstadoRole(new Atacante())
		};
	}

	protected TeamManager getTeamManager() {
	    return new EstadosTeamManager();
	}


}
