package t0708real11;

public class RolConduceBalon implements Rol {
	
	public void actuar(MuchachadaTeam equipo) {
			// Si estoy detras del balon, y estoy bien cerca
			if (equipo.behind_point(equipo.getBalonRelativo(), equipo.getSuPorteria())
					&& equipo.getBalonRelativo().r < equipo.ROBOT_RADIUS * 4) {
				// Me muevo a donde este la porteria
				equipo.getMover().sett(equipo.getSuPorteria().t);
				equipo.getMover().setr(1);
				// Si tengo el balon muy cerca, entonces es mejor golpear
				if (Math.abs(equipo.getOrientacion()	- equipo.getSuPorteria().t) < 0.125 * Math.PI
						&& equipo.getSuPorteria().r < (equipo.ROBOT_RADIUS * 15)) {
					equipo.setGolpear(true);
				} // Fin del si tengo el balon del tiro
			} // Fin del si estoy detras del balon
			else {
				equipo.get_behind(equipo.getBalonRelativo(), equipo.getSuPorteria());
				equipo.avoidcollision();
			}
	}

}
