/*
 * Hands the role classes a state object for each state enum value. Most come from a map that is
 * filled once at class load, so all callers of one such state share a single object. DEFIENDE and
 * ESPERA instead get a new object on each call.
 */
package t101103.estado;

import java.util.HashMap;
import java.util.Map;

public class STFactory {

	private static final Map<EnEstado, Estado> hm = buildHM();
	
	private static Map<EnEstado,Estado> buildHM() {
		HashMap<EnEstado, Estado> retHM = new HashMap<EnEstado, Estado>();
		retHM.put(EnEstado.ACERCARSE_OUR_P, new EstAcePor());
		retHM.put(EnEstado.IR_ENTRE_BALON_Y_PORTERIA,new EstIrEntre());
		retHM.put(EnEstado.SET_BHIND_N_KICK,new EstSetBhindNKick());
		retHM.put(EnEstado.ROBAR,new EstRob());
		retHM.put(EnEstado.ACERCARSE_OPP_P, new EstAceOppPor());
		retHM.put(EnEstado.CUBRIR_PORT, new EstCubrePort());
		retHM.put(EnEstado.CENTR, new EstCentro());
		retHM.put(EnEstado.VE_CENTRO_Y, new EstVeCentroY());
		retHM.put(EnEstado.VE_PORTERIA, new EstVePorteria());
		retHM.put(EnEstado.ESPERA, new EstEsperaArriba());
		return retHM;
	}

	public static Estado getST(EnEstado s) {
		
		if(EnEstado.DEFIENDE.equals(s)) {
			return new EstDefiende();
		}
		if(EnEstado.ESPERA.equals(s)) {
			return new EstEsperaArriba();
		}
		// Null for any value buildHM does not put.
		return hm.get(s);
	}
	
}
