/*
 * Striker role that runs the initial forward state, built once in the constructor and stepped
 * unchanged every cycle.
 */
package t091015.Roles;

import t091015.Equipos.JinetesDelApocalipsis;
import t091015.Estados.EstadoDelanteroInicial;

public class Delantero extends RolAbstracto{
	
	public Delantero(JinetesDelApocalipsis ro) {
		estado = new EstadoDelanteroInicial(ro);
	}

	@Override
	public void TakeStep() {
		estado.TakeStep();
	}
	
	public String toString(){
		return "Delantero";
	}
}
