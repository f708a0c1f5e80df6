/*
 * The map is built once when the class loads, so getComp hands the same shared instance to every
 * caller asking for a given EnComport value.
 */
package t101103.comport.general;

import java.util.HashMap;
import java.util.Map;

import t101103.comport.CompBasico;
import t101103.comport.CompPortero;

public class CompFactory {

	private static final Map<EnComport, Comport> hm = buildHM();

	public CompFactory() {
	}
	
	private static Map<EnComport, Comport> buildHM(){
		HashMap<EnComport, Comport> retHM = new HashMap<>();
		
		retHM.put(EnComport.PORTERO, new CompPortero());
		retHM.put(EnComport.JUGRELLENO, new CompBasico());
		
		return retHM;
	}

	public static Comport getComp(EnComport e) {
		return hm.get(e);
	}

}
