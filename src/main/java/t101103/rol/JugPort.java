/*
 * Goalkeeper role run as a chain: VE_CENTRO_Y until its y is within 0.08 of zero, then VE_PORTERIA
 * until its x is within 0.05 of -1.3 times the field side, then CUBRIR_PORT, which this class
 * never leaves.
 */
package t101103.rol;

import t101103.estado.EnEstado;
import t101103.estado.STFactory;

public class JugPort extends RoleAbs {

	public JugPort() {
		rol = EnRol.PORTERO;
	}
	
	@Override
	public int configure() {
		currSt = STFactory.getST(EnEstado.VE_CENTRO_Y);
		nextSt = STFactory.getST(EnEstado.VE_CENTRO_Y);
		return 0;
	}

	@Override
	public void updSt() {
		switch(currSt.getSt()) {
		case CUBRIR_PORT:
			swCub();
			break;
		case VE_PORTERIA:
			swVePorteria();
			break;
		case VE_CENTRO_Y:
			swVeCentroY();
			break;
		default:
			swVeCentroY();
		}
	}

	private void swVePorteria() {
		// With field side 1 the target x is -1.3, so x = -1.27 passes.
		if(Math.abs(worldAPI.getPosition().x-worldAPI.getFieldSide()*-1.3)<0.05) {
			nextSt = STFactory.getST(EnEstado.CUBRIR_PORT);
		}
	}

	private void swVeCentroY() {
		if(Math.abs(worldAPI.getPosition().y - 0)< 0.08) {
			nextSt = STFactory.getST(EnEstado.VE_PORTERIA);
		}
	}

	private void swCub() {
	
		
	}

	@Override
	protected String ds() {
		return "P";
	}

}
