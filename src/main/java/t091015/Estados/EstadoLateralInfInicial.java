/*
 * Lower lateral's main state. With the ball held and no forward in the area, it steers at goal and
 * moves to the shot state once aligned. With a forward there it passes. Otherwise it may chase the
 * ball after a "A la banda" broadcast.
 */
package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.communication.StringMessage;

import java.util.Enumeration;

import t091015.Equipos.JinetesDelApocalipsis;

public class EstadoLateralInfInicial extends State {

	public EstadoLateralInfInicial(){}
	public EstadoLateralInfInicial(JinetesDelApocalipsis ro) {
		super(ro);
	}

	@Override
	public int TakeStep() {

		SocSmall mirobot=this.robot.getAbstractRobot();
		mirobot.setDisplayString("LateralInf");

		// "Ball held" means behind_point holds and the ball is under four robot radii; the same
		// test is repeated in the pass branch.
		if (robot.behind_point(robot.getBall(),robot.getTheirgoal()) && (robot.getBall().r<robot.getROBOT_RADIUS()*4) && !robot.hayDelanteroEnArea()){
			robot.getMove().sett(robot.getTheirgoal().t);
			robot.getMove().setr(1.0);

			// Shooting needs the heading within PI/8 of the goal bearing and the goal closer than
			// 15 robot radii.
			if (java.lang.Math.abs(robot.getRotation()-robot.getTheirgoal().t)<(Math.PI/8)&&(robot.getTheirgoal().r<robot.getROBOT_RADIUS()*15)) {
				robot.cambiaDeEstado(new EstadoDisparaPorteria(robot));
			}
		} else if (robot.behind_point(robot.getBall(),robot.getTheirgoal()) && (robot.getBall().r<robot.getROBOT_RADIUS()*4)  && robot.hayDelanteroEnArea()) {
			robot.cambiaDeEstado(new EstadoRealizarPase(robot));
		}else {
			// Messages are read only while the ball's y is below 0.05, so above that a "A la
			// banda" broadcast cannot start the chase.
			if (robot.getBall().y<0.05){
				Enumeration mensajes= mirobot.getReceiveChannel();
				while (mensajes.hasMoreElements()) {
					StringMessage men=(StringMessage) mensajes.nextElement();
					String mensaje=men.val;
					if (mensaje.equals("A la banda")) {
						robot.cambiaDeEstado(new EstadoIrPorPelota(robot));
					}
				}
				return 0;}
		}
		return 0;
	}

}
