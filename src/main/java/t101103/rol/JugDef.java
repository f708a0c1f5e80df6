/*
 * Defender role that stays in DEFIENDE until the ball's x and the field side have opposite signs,
 * then records its own x and switches to SET_BHIND_N_KICK; other states never change the choice.
 */
package t101103.rol;

import t101103.estado.EnEstado;
import t101103.estado.STFactory;

public class JugDef extends RoleAbs {
	
	private double posicX;
	
	public JugDef() {
		rol = EnRol.DEFENSA;
	}
	
	@Override
	protected String ds() {
		return "D";
	}

	@Override
	public void updSt() {
		switch(currSt.getSt()) {
		case SET_BHIND_N_KICK:
			swBehind();
			break;
		case DEFIENDE:
			swDefiende();
			break;
		default:
		
		}
	}

	private void swBehind() {
		// Goes back to DEFIENDE when, e.g., posicX is -0.5, own x is -0.3 and ball x is 0.1, since
		// 0.2 < 0.5.
		if(Math.abs(worldAPI.getPosition().x+worldAPI.getBall().x)<Math.abs(posicX)) {
			nextSt = STFactory.getST(EnEstado.DEFIENDE);
		} 
	}

	private void swDefiende() {
		if(worldAPI.getBall().x * worldAPI.getFieldSide() < 0) {
			posicX = worldAPI.getPosition().x;
			nextSt = STFactory.getST(EnEstado.SET_BHIND_N_KICK);
		}
	}

	@Override
	public int configure() {
		currSt = STFactory.getST(EnEstado.DEFIENDE);
		nextSt = STFactory.getST(EnEstado.DEFIENDE);
		return 0;
	}
	
}
