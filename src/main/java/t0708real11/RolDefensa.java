/*
 * Defender step: with the ball within 0.065 and the robot on its own goal's side of it, head
 * toward the sideline on the robot's side of y = 0; with the ball in our half, drive it; otherwise
 * run toward our goal.
 */
package t0708real11;

import EDU.gatech.cc.is.util.Vec2;

public class RolDefensa implements Rol {
	@Override
	public void actuar(MuchachadaTeam equipo) {
		Vec2 balon = equipo.getBalonRelativo();
		double haciaLaBanda;

		if (equipo.getYO().y >= equipo.MEDIO_CAMPO) {
			haciaLaBanda = Math.PI / 2;
		} else {
			haciaLaBanda = (-Math.PI / 2);
		}

		if (balon.r <= equipo.ROBOT_RADIUS + 0.005 && estoyDetrasDelBalon(equipo)) {
			equipo.getMover().sett(haciaLaBanda);
			equipo.getMover().setr(1);
		} else if (equipo.balonEstaEnMiCampo()) {
			Rol nuevoRol = new RolConduceBalon();
			nuevoRol.actuar(equipo);
		} else {
			equipo.getMover().sett(equipo.getMiPorteria().t);
			equipo.getMover().setr(1);
		}
		// Runs last, so a robot within two radii overrides any heading chosen above.
		equipo.avoidcollision();
	}

	private boolean estoyDetrasDelBalon(MuchachadaTeam equipo) {
		boolean detras = false;
		switch (MuchachadaTeam.LADO) {
		case -1:
			detras = equipo.getYO().x < equipo.getBalonAbsoluto().x;
			break;
		case 1:
			detras = equipo.getYO().x > equipo.getBalonAbsoluto().x;
			break;
		default:
			break;
		}
		return detras;
	}

}
