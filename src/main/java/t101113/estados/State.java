/*
 * Contract for taking one step of a player state, returning an int.
 */
package t101113.estados;

import t101113.TipoJugadores;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public interface State {
	public int takeStep(WorldAPI worldAPI,Role rol, TipoJugadores tipo);
}
