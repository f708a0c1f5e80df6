/*
 * Each step it moves behind the ball relative to the rival goal. Once the ball is behind and
 * within four robot radii, control passes to the initial state of the robot's role.
 */
package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

import t091015.Equipos.JinetesDelApocalipsis;

public class EstadoIrPorPelota extends State {

	public EstadoIrPorPelota(JinetesDelApocalipsis ro) {
		super(ro);
	}

	@Override
	public int TakeStep() {

		SocSmall mirobot=this.robot.getAbstractRobot();
		mirobot.setDisplayString("A por la pelota!");
		robot.get_behind(robot.getBall(),robot.getTheirgoal());

		// Usa la distancia r a la bola.
		if (robot.behind_point(robot.getBall(),robot.getTheirgoal()) && (robot.getBall().r<robot.getROBOT_RADIUS()*4)) {
			
			// Only "Delantero" and "LateralInf" have a follow-up here; other roles stay in this
			// state.
			if (robot.getRol().toString().equals("Delantero")) {
				robot.cambiaDeEstado(new EstadoDelanteroInicial(robot));
			} else if (robot.getRol().toString().equals("LateralInf")) {
				robot.cambiaDeEstado(new EstadoLateralInfInicial(robot));
			}
			
		}
		return 0;
	}

}
