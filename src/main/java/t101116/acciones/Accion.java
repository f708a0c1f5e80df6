/*
 * Common contract for per-step actions on a role, each copyable through clone.
 */
package t101116.acciones;

import t101116.role.MyRole;

public interface Accion extends Cloneable{
	
	public abstract int takeStep(MyRole r);

	public Accion clone();
	
}
