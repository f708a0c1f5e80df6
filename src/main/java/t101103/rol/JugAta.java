/*
 * Attacker role that flips between ROBAR and ACERCARSE_OPP_P, picking ACERCARSE_OPP_P while the
 * ball lies within the possession distance and ROBAR otherwise; any other current state is handled
 * as ROBAR.
 */
package t101103.rol;

import t101103.estado.EnEstado;
import t101103.estado.STFactory;

public class JugAta extends RoleAbs{

	/**
	 * Static, so all attackers share it; it is zero until configure sets it, e.g. a player radius
	 * of 0.1 gives 0.105.
	 */
	private static double DIST_POSESION;
	
	public JugAta() {
		rol = EnRol.ATACANTE;
	}
	
	@Override
	protected String ds() {
		return "A";
		
	}

	@Override
	public void updSt() {
		switch(currSt.getSt()) {
		case ROBAR:
			swRob();
			break;
		case ACERCARSE_OPP_P:
			swAce();
			break;
		default:
			swRob();
		}
	}

	private void swAce() {
		if(! tengoLaPelota()) {
			nextSt = STFactory.getST(EnEstado.ROBAR);
		}
	}

	private void swRob() {
		if(tengoLaPelota()) {
			nextSt = STFactory.getST(EnEstado.ACERCARSE_OPP_P);
		}
	}

	private boolean tengoLaPelota() {
		if(worldAPI.getBall().r <= DIST_POSESION) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int configure() {
		currSt = STFactory.getST(EnEstado.ROBAR);
		nextSt = STFactory.getST(EnEstado.ROBAR);
		DIST_POSESION = worldAPI.getPlayerRadius() *1.05;
		return 0;
	}

}
