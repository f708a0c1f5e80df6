/*
 * Holds the offside picture for one step: whether the team counts as offside, which teammate index
 * and position are furthest forward, and whether this robot is that player.
 */
package t091009;

import EDU.gatech.cc.is.util.Vec2;

public class FueraJuego {

	private boolean equipoFueraJuego;
	private int jugFueraJuego;
	/**
	 * Null until set; the getter can therefore return null.
	 */
	private Vec2 posJugFueraJuego;
	private boolean fueraJuegoMio;

	public FueraJuego() {
		equipoFueraJuego = false;
		jugFueraJuego = -1;
		posJugFueraJuego = null;
		fueraJuegoMio = false;
	}

	public void setEquipoFueraJuego(boolean fJ) {
		equipoFueraJuego = fJ;
	}

	/**
	 * Only 0 to 4 are kept; any other value, such as 7, is stored as -1, meaning no player.
	 */
	public void setJugFueraJuego(int jFJ) {
		if ((jFJ >= 0) && (jFJ <= 4)) {
			jugFueraJuego = jFJ;
		} else {
			jugFueraJuego = -1;
		}
	}

	public void setPosJugFueraJuego(Vec2 jFJ) {
		posJugFueraJuego = jFJ;
	}

	public void setFueraJuegoMio(boolean fJM) {
		fueraJuegoMio = fJM;
	}

	public boolean estaEquipoFueraJuego() {
		return equipoFueraJuego;
	}

	public int getJugFueraJuego() {
		return jugFueraJuego;
	}

	public Vec2 getPosJugFueraJuego() {
		return posJugFueraJuego;
	}

	public boolean estoyFueraJuego() {
		return fueraJuegoMio;
	}
}
