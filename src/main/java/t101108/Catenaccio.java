package t101108;

import t101108.TeamManager.CatenaccioTeamManager;
import t101108.roles.Anelka;
import t101108.roles.Casillas;
import t101108.roles.Gravesen;
import t101108.roles.Iniesta;
import t101108.roles.Pepe;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

/**
 * Equipo Catenaccio con 5 jugadores.
 */
public class Catenaccio extends RoleBasedTeam {
	
	/**
	 * Método para obtener los roles definidos por el equipo.
	 * @return - los roles del equipo.
	 */
	protected Role[] getRoles() {
		// Builds the five roles of the team: keeper, defender, winger, forward and keeper blocker.
		Role [] roles ={
			new Casillas (),
			new Pepe (),
			new Anelka (),
			new Iniesta (),
			new Gravesen (),
		};
		return roles;
	}
	
	/**
	 * Método para obtener el manager de equipo.
	 * @return - el manager de equipo.
	 */
	protected TeamManager getTeamManager() {
		// This manager only offers helper calculations; its steps do nothing.
		return new CatenaccioTeamManager ();
	}
	
} //end class
