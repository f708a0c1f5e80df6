package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

public interface Comportamiento {
	  
	 /**
	  * Implementations shown here always return 0.
	  */
	 int TakeStep(SocSmall abstract_robot);
	 // Devuelve el tipo de comportamiento. Se ha usado
	 // SocSmall en lugar de AbstractRobot para el envío de mensajes
	 
	 public String imprimirNombre();
	 
}
