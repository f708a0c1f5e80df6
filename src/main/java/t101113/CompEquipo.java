/*
 * Holds three blocked flags that the state classes share by casting getTeamManager to this type
 * and reading or writing them; configure and takeStep do nothing and return 0.
 */
package t101113;

import teams.rolebased.TeamManager;

public class CompEquipo extends TeamManager {

	// Cada uno tiene un flag que indica si está bloqueado o no.
	private boolean porteroBloqueado = false;
	/**
	 * Flag for player number 3; Medio switches to Ataque once both forward flags are true.
	 */
	private boolean delantero1Bloqueado = false;
	private boolean delantero2Bloqueado = false;

	public int configure() {
		return 0;
	}

	public int takeStep() {
		return 0;
	}

	public boolean isPorteroBloqueado() {
		return porteroBloqueado;
	}

	public boolean isDelantero1Bloqueado() {
		return this.delantero1Bloqueado;
	}

	public boolean isDelantero2Bloqueado() {
		return this.delantero2Bloqueado;
	}

	public void setPorteroBloqueado(boolean porteroBloqueado) {
		this.porteroBloqueado = porteroBloqueado;
	}

	public void setDelantero1(boolean b) {
		this.delantero1Bloqueado = b;
	}

	public void setDelantero2(boolean b) {
		this.delantero2Bloqueado = b;
	}

}
