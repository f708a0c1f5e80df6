/*
 * A pass lasts one step. The "Te la paso" broadcast is the message EstadoDelanteroAlAcecho waits
 * for before chasing the ball, and the robot then returns at once to EstadoLateralInfInicial.
 */
package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.communication.StringMessage;
import EDU.gatech.cc.is.util.Vec2;

import t091015.Equipos.JinetesDelApocalipsis;

public class EstadoRealizarPase extends State{

	public EstadoRealizarPase() {
	}

	public EstadoRealizarPase(JinetesDelApocalipsis ro) {
		super(ro);
	}

	
	/**
	 * Se orienta hacia el compañero más cercano a la portería rival, chuta y avisa del pase.
	 */
	@Override
	public int TakeStep(){
		long time= robot.getAbstractRobot().getTime();
		SocSmall mirobot = robot.getAbstractRobot();
		mirobot.setDisplayString("Pase!!!");
		
		// closest_to picks, from getTeammates(), the vector nearest the rival goal vector.
		Vec2 delantero=robot.closest_to(robot.getTheirgoal(), robot.getTeammates());
		
		mirobot.setSteerHeading(time, delantero.t);
		
		robot.setKickit(true);
		
		mirobot.broadcast(new StringMessage("Te la paso"));
		
		robot.cambiaDeEstado(new EstadoLateralInfInicial(robot));
		
		return 0;
	}
}
