/*
 * A state runs one step for a role and chooses the state that follows.
 */
package t101116;

import t101116.role.MyRole;

public interface Estado {
	
	public int takeStep(MyRole rol);
	
	public Estado siguienteEstado(MyRole rol);

}
