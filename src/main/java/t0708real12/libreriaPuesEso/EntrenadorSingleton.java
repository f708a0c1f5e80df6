/*
 * Creates one shared Entrenador on the first call and returns that same instance afterwards,
 * ignoring later robots.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

public class EntrenadorSingleton {
	
	private static Entrenador _entrenador;
	
	/* Obtencion de la instancia del entrenador */
	public static Entrenador getInstancia(SocSmall abstract_robot) {
		if(_entrenador==null){
			_entrenador=new Entrenador(abstract_robot);
		}
		return _entrenador;
	}
	
}
