/*
 * Configure wraps the simulator's robot in an AAARobot, and every TakeStep delegates to it and
 * returns 0.
 */
package t0708real00;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;

public class AAATeam extends ControlSystemSS {
	
	AAARobot jugador;
	
	public void Configure() {
		jugador = new AAARobot(abstract_robot);
	}

	public int TakeStep() {
		
		jugador.takeStep();
		
		return 0;
	}

}
