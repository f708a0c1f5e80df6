/*
 * Role that forwards each step to a RoleAbs. setComport only stages a replacement; the next
 * takeStep swaps it in, calling end on the old one and init on the new one before delegating.
 */
package t101103.comport.general;

import t101103.rol.EnRol;
import t101103.rol.RoleAbs;

import teams.rolebased.Role;

// Esta clase es para el role de los jugadores
// Sirve para intercambiarlos dinamicamente
public class JugUniv extends Role {

	private RoleAbs currComp;
	private RoleAbs nextComp;

	public JugUniv(RoleAbs comport) {
		this.currComp = comport;
		this.nextComp = comport;
	}

	@Override
	public int configure() {
		this.currComp.configure(worldAPI);
		this.nextComp.configure(worldAPI);
		return 0;
	}

	@Override
	public void gameOver() {
		// nothing
	}

	@Override
	public int takeStep() {
		if (!this.nextComp.equals(this.currComp)) {
			this.currComp.end();
			this.currComp = this.nextComp;
			this.currComp.init();
		}
		this.currComp.takeStep(worldAPI);
		return 0;
	}

	public void setComport(RoleAbs comport) {
		this.nextComp = comport;
		// The staged behaviour is configured right away, so it is ready on the step that activates
		// it.
		this.nextComp.configure(worldAPI);
	}

	public EnRol getRol() {
		return this.currComp.getRol();
	}

	public boolean isBloqueado() {
		return this.currComp.isBloqueado();
	}

}
