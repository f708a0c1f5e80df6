/*
 * Upper-wing role that wraps one initial upper-wing state, built with or without a robot, and
 * forwards every step to it without switching.
 */
package t091015.Roles;

import t091015.Equipos.JinetesDelApocalipsis;
import t091015.Estados.EstadoLateralSupInicial;

public class LateralSup extends RolAbstracto{
	
	public LateralSup(){
		estado = new EstadoLateralSupInicial();
	}
	
	public LateralSup(JinetesDelApocalipsis robot){
		estado = new EstadoLateralSupInicial(robot);
	}	
	
	@Override
	public void TakeStep() {
		estado.TakeStep();
	}
	
	public String toString(){
		return "LateralSup";
	}
}
