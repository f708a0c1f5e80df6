/*
 * Action whose step sends no command to the world and returns 0.
 */
package t101116.acciones;

import t101116.role.MyRole;

public class PasarCompanyero implements Accion {

	@Override
	public int takeStep(MyRole r) {
		return 0;
	}

	@Override
	public PasarCompanyero clone() {
		return new PasarCompanyero();
	}

}
