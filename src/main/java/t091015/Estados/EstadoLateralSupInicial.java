/*
 * Has no behaviour of its own: every step switches the robot straight to the blocking state
 * EstadoEstorbador.
 */
package t091015.Estados;

import t091015.Equipos.JinetesDelApocalipsis;

public class EstadoLateralSupInicial extends State {

	public EstadoLateralSupInicial(){}
	public EstadoLateralSupInicial(JinetesDelApocalipsis ro) {
		super(ro);
	}

	@Override
	public int TakeStep() {
		robot.cambiaDeEstado(new EstadoEstorbador(robot));
		return 0;
	}


}
