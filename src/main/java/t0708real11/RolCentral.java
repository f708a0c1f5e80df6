package t0708real11;

import EDU.gatech.cc.is.util.Vec2;

public class RolCentral implements Rol {
	@Override
	public void actuar(MuchachadaTeam equipo) {
		// Establezco mi centro del juego
		Vec2 center = new Vec2(0, 0);
		// Obtengo la posicion real
		center = equipo.getAbstractRobot().getPosition(equipo.getTiempoActual());
		// Lo coloco cerca de mi porteria
		center.setr(-center.r);

		// Si estoy cerca del balon
		if (equipo.getCompañeroMasCercanoAlBalon() == equipo.getYO()) {
			Rol nuevoRol = new RolConduceBalon();
			nuevoRol.actuar(equipo);
		} // Si no, entonces voy a un lado de mi porteria
		else {
			equipo.get_behind(center, equipo.getSuPorteria());
			// Dodging runs before avoidcollision, so a close collision still has the last word on
			// mover.
			equipo.esquivarOponentes(equipo.getYO());
			equipo.avoidcollision();
		} // Fin del si estoy cerca del balon
	}

}
