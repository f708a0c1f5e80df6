/*
 * Test role that starts in SET_BHIND_N_KICK and, on each step whose current state reports being
 * blocked, queues a new EstMarchaAtras state.
 */
package t101103.rol;

import t101103.estado.EnEstado;
import t101103.estado.EstMarchaAtras;
import t101103.estado.STFactory;

public class JugPru extends RoleAbs{

	public JugPru() {
		rol = EnRol.JUG_PRU;
	}
	
	@Override
	public int configure() {
		currSt = STFactory.getST(EnEstado.SET_BHIND_N_KICK);
		nextSt = STFactory.getST(EnEstado.SET_BHIND_N_KICK);
		return 0;
	}

	@Override
	public void updSt() {
		if(isBloqueado()) {
			nextSt = new EstMarchaAtras();
		}
	}

	@Override
	protected String ds() {
		return "#";
	}

}
