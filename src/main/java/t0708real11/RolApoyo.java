package t0708real11;

import EDU.gatech.cc.is.util.Vec2;

public class RolApoyo implements Rol {
	public void actuar(MuchachadaTeam equipo) {
		// Si tenemos estrategia defensiva, actuamos como rolConduceBalon
		Vec2 goalie;
		goalie = equipo.closest_to(equipo.getYO(), equipo.getOponentes());
		// Support only acts in attack. In defence it behaves like the ball carrier, and in attack
		// outside these zone cases it leaves mover at zero.
		if (equipo.getEstrategiaEquipo() == MuchachadaTeam.ATAQUE) {
			// si estoy en la zona 3 y el balon tambien, me coloco junto al
			// oponente
			if (equipo.getMiZona() == MuchachadaTeam.ZONA3
					&& equipo.cualEsLaZona(equipo.getBalonAbsoluto().x) == MuchachadaTeam.ZONA3) {
				// getSuPorteria returns the field itself, so this moves the stored goal target to
				// one radius from the nearest opponent for the rest of this step.
				equipo.getSuPorteria().sub(goalie);
				equipo.getSuPorteria().setr(equipo.ROBOT_RADIUS);
				equipo.getSuPorteria().add(goalie);
				equipo.getMover().sett(equipo.getSuPorteria().t);
				equipo.getMover().setr(1);
				if (goalie != equipo.getOponenteMasCercano()) {
					equipo.avoidcollision();
				}
			} else {
				// Punto de apoyo junto al compañero mas cercano al balon
				Vec2 backup = new Vec2(0, 0);
				// si yo y el compañero mas cercano al balon estamos en zona 2 o 3,
				// vamos a apoyarlo
				int zonaCompañeroMasCercanoAlBalon = equipo
						.cualEsLaZona(equipo.getCompañeroMasCercanoAlBalon().x);
				if ((equipo.getMiZona() == MuchachadaTeam.ZONA2 || equipo
						.getMiZona() == MuchachadaTeam.ZONA3)
						&& (zonaCompañeroMasCercanoAlBalon == MuchachadaTeam.ZONA2 || zonaCompañeroMasCercanoAlBalon == MuchachadaTeam.ZONA3)) {

					backup.sett(equipo.getCompañeroMasCercanoAlBalon().t);
					backup.setr(equipo.getCompañeroMasCercanoAlBalon().r);

					// The support point is 2 radii (0.12) from the teammate along x, on the side
					// given by LADO.
					backup.setx(backup.x
							+ (equipo.ROBOT_RADIUS * 2 * MuchachadaTeam.LADO));

					// Vamos a apoyar, siempre a un lado del compañero
					equipo.get_behind(backup, equipo.getSuPorteria());
					equipo.avoidcollision();
					// Dodging runs last, so when a teammate blocks, its heading overrides the one
					// set by get_behind and avoidcollision.
					equipo.esquivarCompañeros(equipo.getYO());
				}
			}
		} else {
			Rol nuevoRol = new RolConduceBalon();
			nuevoRol.actuar(equipo);
		}

	}
}
