/*
 * Builds the team: getRoles returns five role objects in a fixed order, and getTeamManager returns
 * a new MisterT, both through methods overridden from RoleBasedTeam.
 */
package t101118;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class EquipoActimel extends RoleBasedTeam{

	public static boolean porteroBloqueado = false;

	protected Role[] getRoles() {

		Role[] robots = {
				new PorteroPesado(),
				new LiberoNormal(),
				new LateralAtacanteAbajo(),
				new LateralAtacanteArriba(),
				new DelanteroPaquete()
		};

		return robots;
	}

	protected TeamManager getTeamManager(){
		return new MisterT();
	}

}
