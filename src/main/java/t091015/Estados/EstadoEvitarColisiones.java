/*
 * Moves behind the ball relative to the rival goal while avoiding collisions. Once the ball is
 * behind and within four robot radii, it hands back to EstadoLateralInfInicial.
 */
package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

import t091015.Equipos.JinetesDelApocalipsis;

public class EstadoEvitarColisiones extends State{

	public EstadoEvitarColisiones(){}
	public EstadoEvitarColisiones(JinetesDelApocalipsis ro) {
		super(ro);
	}

	@Override
	public int TakeStep() {
		SocSmall mirobot=this.robot.getAbstractRobot();
		mirobot.setDisplayString("Lateral persiguiendo");
		robot.get_behind(robot.getBall(),robot.getTheirgoal());
		robot.avoidcollision();

		if (robot.behind_point(robot.getBall(),robot.getTheirgoal()) && (robot.getBall().r<robot.getROBOT_RADIUS()*4)) {
			robot.cambiaDeEstado(new EstadoLateralInfInicial(robot));
		}
		return 0;
	}

}
