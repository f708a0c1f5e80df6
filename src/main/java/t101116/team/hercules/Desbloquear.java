/*
 * Escape state: it drives at full speed along one random heading and hands over to Salir once the
 * actual heading is within 0.05 rad of it.
 */
package t101116.team.hercules;

import EDU.gatech.cc.is.util.Vec2;

import t101116.Estado;
import t101116.role.MyRole;

public class Desbloquear implements Estado {

	/**
	 * Picked once per instance in [0, 2π) and kept until the state ends.
	 */
	double newT = Math.random()*Math.PI*2;

	public Desbloquear(Estado estadoSiguiente) { }
	
	public Estado siguienteEstado(MyRole role) {
		Vec2 v = role.getWorldApi().getPosition();
		v.setr(-v.r);
		if (Math.abs(role.getWorldApi().getSteerHeading()-newT)< 0.05)
			return new Salir();
		return this;
	}
	public int takeStep(MyRole role) {
		role.getWorldApi().setDisplayString("Desbloqueando");
		role.getWorldApi().setSteerHeading(newT);
		role.getWorldApi().setSpeed(1.0);
		return 0;
	}
}
