/*
 * Builds a five-player team: a keeper with guard distance 0.3, a fullback with 0.6, a centre and
 * two wingers. A StateTeamManager is given the same Jugador array, so the positions it assigns
 * each step change these players. Depths passed to non-defensive players are ignored.
 */
package t101117;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class Lucatenaccio extends RoleBasedTeam {

	private Jugador[] jugadores = new Jugador[5];
	private TeamManager manager;

	public Lucatenaccio() {
		jugadores[0] = new Jugador(Jugador.POSICION.PORTERO, "Gianluigi Buffon", 0.3);
		jugadores[1] = new Jugador(Jugador.POSICION.CIERRE, "Carles Puyol", 0.6);
		jugadores[2] = new Jugador(Jugador.POSICION.CENTRO, "Lionel Messi", 0.6);
		jugadores[3] = new Jugador(Jugador.POSICION.ALA, "Andrés Iniesta", 0.0);
		jugadores[4] = new Jugador(Jugador.POSICION.ALA, "Giuseppe Rossi", 0.0);
		manager = new StateTeamManager(jugadores);
	}
    protected Role[] getRoles(){
        return jugadores;
    }
    
    protected TeamManager getTeamManager() {
        return manager;
    }
}
