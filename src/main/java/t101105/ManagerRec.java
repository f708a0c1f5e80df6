/*
 * Each step passes state between roles: the blocker's state and blocked flag go to the ball
 * chaser, and the chaser's nearness to the ball goes to the forward.
 */
package t101105;

import teams.rolebased.TeamManager;

public class ManagerRec extends TeamManager {
		
	public int configure()
	{
		return 0;
	}

	public int takeStep()
	{
		// These casts follow DisneyTeam's role order; any other order throws ClassCastException.
		BloqueanteoOAyudante bloqueante = (BloqueanteoOAyudante) super.getRobot(2);
		int estado = bloqueante.getEstado();
		boolean bloqueado = bloqueante.getWorldAPI().blocked();
		
		CazaBolasDisney caza = (CazaBolasDisney) super.getRobot(3);
		caza.setInforBloqueador(bloqueado, estado);
		boolean cerca = caza.isCercaDeBola();
		
		DelanteroPichichi delantero = (DelanteroPichichi) super.getRobot(4);
		delantero.setCerca(cerca);
		
		return 0;
	}
}
