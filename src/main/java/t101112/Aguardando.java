/*
 * Waiting state for a Delta role: it stands still facing the ball, and requests Bloqueado when
 * blocked or Consiguiendo when the ball comes forward.
 */
package t101112;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Aguardando implements State{

	public String dameEstado() {
		return "Aguardando";
	}

	public int takeStep(WorldAPI worldAPI, Role rol, String anterior) {
		if(worldAPI.blocked() || worldAPI.teammateBlocking()){
			((Delta) rol).cambiarEstado("Bloqueado");
		}
		//El balon este atras
		if (worldAPI.getPosition().x + worldAPI.getBall().x*worldAPI.getFieldSide() > -.6){
			((Delta) rol).cambiarEstado("Consiguiendo");
		}
		// This still runs after a cambiarEstado call, because the role only switches state at its
		// next takeStep.
		worldAPI.setSpeed(0);
		worldAPI.setSteerHeading(worldAPI.getBall().t);
		return 0;
	}

}
