/*
 * Moves the role toward a fixed point at y = 0.5 and x = 1.145 on the side opposite
 * getFieldSide()'s sign. It becomes Defensa once a goalkeeper and a Salir role are registered and
 * no defender is.
 */
package t101116.team.hercules;

import EDU.gatech.cc.is.util.Vec2;

import t101116.Estado;
import t101116.acciones.MoverseA;
import t101116.role.MyRole;
import t101116.teamManager.EstadosTeamManager;

public class Salir implements Estado {

	public Estado siguienteEstado(MyRole role) {
		EstadosTeamManager tm = (EstadosTeamManager)role.getWorldApi().getTeamManager();
		
		// All three checks are needed, so with no goalkeeper registered this role keeps heading
		// out.
		if (tm.getPortero()!= null && tm.getSalir() != null && tm.getDefensa() == null)
			return new Defensa();
		return this;
	}
	public int takeStep(MyRole role) {
		role.getWorldApi().setDisplayString("Salir");
		Vec2 punto = new Vec2();
		punto.sety(0.5);
		punto.setx(1.145 * -role.getWorldApi().getFieldSide());
		return new MoverseA(punto).takeStep(role);
	}
}
