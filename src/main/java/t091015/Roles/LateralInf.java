/*
 * Lower-wing role that wraps one initial lower-wing state, built with or without a robot, and
 * forwards every step to it without switching.
 */
package t091015.Roles;

import t091015.Equipos.JinetesDelApocalipsis;
import t091015.Estados.EstadoLateralInfInicial;

public class LateralInf extends RolAbstracto{
	
	public LateralInf(){
		estado = new EstadoLateralInfInicial();
	}
	
	public LateralInf(JinetesDelApocalipsis robot){
		estado = new EstadoLateralInfInicial(robot);
	}	
	
	@Override
	public void TakeStep() {
		estado.TakeStep();
	}
	
	public String toString(){
		return "LateralInf";
	}
}
