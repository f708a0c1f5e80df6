/*
 * Central role that goes to SET_BHIND_N_KICK while this player is the one closest to the ball and
 * back to CENTR once it is not; it starts in CENTR and any other state is handled as CENTR.
 */
package t101103.rol;

import t101103.estado.EnEstado;
import t101103.estado.STFactory;

public class JugCentr extends RoleAbs {

	public JugCentr() {
		rol = EnRol.CENTRAL;
	}
	
	@Override
	protected String ds() {
		return "C";
		
	}

	@Override
	public void updSt() {
		switch(currSt.getSt()) {
		case SET_BHIND_N_KICK:
			swBehind();
			break;
		case CENTR:
			swCentr();
			break;
		default:
			swCentr();
		}
	}

	private void swBehind() {
		if(!worldAPI.closestToBall()) {
			nextSt = STFactory.getST(EnEstado.CENTR);
		}
	}

	private void swCentr() {
		if(worldAPI.closestToBall()) {
			nextSt = STFactory.getST(EnEstado.SET_BHIND_N_KICK);
		}
	}

	@Override
	public int configure() {
		currSt = STFactory.getST(EnEstado.CENTR);
		nextSt = STFactory.getST(EnEstado.CENTR);
		return 0;
	}

}
