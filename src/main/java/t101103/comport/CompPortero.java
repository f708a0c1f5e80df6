/*
 * Behaviour that wraps a JugPort role and passes each step to it; its PORTERO tag is the key
 * CompFactory stores it under.
 */
package t101103.comport;

import t101103.comport.general.Comport;
import t101103.comport.general.EnComport;
import t101103.rol.JugPort;

import teams.rolebased.WorldAPI;

public class CompPortero extends Comport {

	public CompPortero() {
		role = new JugPort();
	}

	@Override
	public void takeStep(WorldAPI worldAPI) {
		role.takeStep(worldAPI);
	}

	@Override
	public EnComport getEnumCom() {
		return EnComport.PORTERO;
	}

}
