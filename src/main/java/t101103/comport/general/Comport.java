package t101103.comport.general;

import t101103.rol.RoleAbs;

import teams.rolebased.WorldAPI;

// Una capa mas abajo de un Rol, comportamiento indica ciertos
// aspectos necesarios del rol y sus modificaciones (añadidos/quitado
// de funciones, etc)
public abstract class Comport {

	/**
	 * Subclasses must set this in their constructor; otherwise configure throws
	 * NullPointerException.
	 */
	protected RoleAbs role;

	public abstract void takeStep(WorldAPI worldAPI);

	public void configure(WorldAPI worldAPI) {
		role.configure(worldAPI);
	}

	/**
	 * These hooks do nothing by default and can be overridden to run when the behaviour is
	 * switched in or out.
	 */
	public void init() {

	}

	public void end() {

	}

	public abstract EnComport getEnumCom();

}
