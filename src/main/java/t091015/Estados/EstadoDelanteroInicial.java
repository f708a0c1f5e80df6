/*
 * Forward's play once it reaches the ball. When the ball is behind it relative to the rival goal
 * and within four robot radii, it heads just off the goal bearing, kicks and broadcasts "A la
 * banda". Otherwise it hands control to EstadoDelanteroAlAcecho.
 */
package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.communication.StringMessage;

import t091015.Equipos.JinetesDelApocalipsis;

public class EstadoDelanteroInicial extends State {

	public EstadoDelanteroInicial(JinetesDelApocalipsis ro) {
		super(ro);
	}

	@Override
	public int TakeStep() {
		
		long time= robot.getAbstractRobot().getTime();
		SocSmall mirobot = robot.getAbstractRobot();
		mirobot.setDisplayString("Delantero inicial");
		
		if (robot.behind_point(robot.getBall(),robot.getTheirgoal()) && (robot.getBall().r<robot.getROBOT_RADIUS()*4)){
			
			// Adding 0.5 rad to the goal bearing angles the run to one side of the goal instead of
			// straight at it.
			robot.getMove().sett(robot.getTheirgoal().t+.5);
			robot.getMove().setr(1.0);
			
			robot.setKickit(true);
			mirobot.broadcast(new StringMessage("A la banda"));
			
			// A shot needs the heading within PI/8 of the goal bearing and the goal closer than 15
			// robot radii.
			if (java.lang.Math.abs(robot.getRotation()-robot.getTheirgoal().t)<(Math.PI/8)&&(robot.getTheirgoal().r<robot.getROBOT_RADIUS()*15)) {
				robot.debug("Tiro!!!!");
				robot.cambiaDeEstado(new EstadoDisparaPorteria(robot));
			}
			
		} else {
			robot.cambiaDeEstado(new EstadoDelanteroAlAcecho(robot));
		}
		
		
		return 0;
	}

}
