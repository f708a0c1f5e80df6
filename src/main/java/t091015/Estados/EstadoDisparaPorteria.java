/*
 * Kicks once, then picks the next state by role: "Delantero" goes back to lurking and "LateralInf"
 * returns to its initial state.
 */
package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

import t091015.Equipos.JinetesDelApocalipsis;

public class EstadoDisparaPorteria extends State {

	public EstadoDisparaPorteria(JinetesDelApocalipsis ro) {
		super(ro);
	}

	@Override
	public int TakeStep() {
		SocSmall mirobot = robot.getAbstractRobot();
		mirobot.setDisplayString("Disparo!!");
		
		robot.setKickit(true);
		
		// For any other role no state change is requested, so the robot keeps kicking here.
		if (robot.getRol().toString()=="Delantero") {
			
			//El delantero a por más!!!
			robot.cambiaDeEstado(new EstadoDelanteroAlAcecho(robot));
			
		} else if (robot.getRol().toString()=="LateralInf"){
			
			//El lateral vuelve a su sitio...
			robot.cambiaDeEstado(new EstadoLateralInfInicial(robot));
		}
		return 0;
	}

}
