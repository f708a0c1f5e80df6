/*
 * Midfield player: each step labels the robot, wraps it in a fresh Utilidades, and hands all
 * movement to one shared routine.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

public class CentrocampistaAIK extends JugadorBasadoCasos {
	
	public CentrocampistaAIK() {
		super(0.5,0.5,3);
	}

	@Override
	public int TakeStep(SocSmall abstract_robot) {
		abstract_robot.setDisplayString("CentrocampistaAIK");
		Utilidades util = new Utilidades(abstract_robot);
		
	    util.comportamientoMedioCentroAIKHomoG();
		// Returns zero whatever the routine did.
		return 0;
	}
	
	public String imprimirNombre() {
		return "CentrocampistaAIK";
	}

}
