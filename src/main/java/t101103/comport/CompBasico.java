/*
 * Behaviour that wraps a JugPru role and passes each step to it; its JUGRELLENO tag is the key
 * CompFactory stores it under.
 */
package t101103.comport;

import t101103.comport.general.Comport;
import t101103.comport.general.EnComport;
import t101103.rol.JugPru;

import teams.rolebased.WorldAPI;

public class CompBasico extends Comport {

	public CompBasico() {
		role = new JugPru();
	}

	@Override
	public void takeStep(WorldAPI worldAPI) {
		role.takeStep(worldAPI);
	}

	@Override
	public EnComport getEnumCom() {
		return EnComport.JUGRELLENO;
	}

}
