/*
 * Keeps this role blocking the opposing goalkeeper while the team manager names it as blocker, and
 * otherwise hands it to Atacante.
 */
package t101116.team.hercules;

import t101116.Estado;
import t101116.role.MyRole;
import t101116.teamManager.EstadosTeamManager;

public class BloqueandoPortero implements Estado {

	public Estado siguienteEstado(MyRole role) {
		EstadosTeamManager tm = (EstadosTeamManager)role.getWorldApi().getTeamManager();

		if (tm.getBloqueador() != role )
			return new Atacante();
		return this;		
	}
	public int takeStep (MyRole role) {
		role.getWorldApi().blockGoalKeeper();
		return 0;
		
	}
}
