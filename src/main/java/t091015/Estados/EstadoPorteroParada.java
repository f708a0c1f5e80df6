/*
 * Goalkeeper save: every step it drives at the ball at full speed and kicks, then reports the
 * ball's distance through its return code.
 */
package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import t091015.Equipos.JinetesDelApocalipsis;

public class EstadoPorteroParada extends State {

	public EstadoPorteroParada(){}
	
	public EstadoPorteroParada(JinetesDelApocalipsis ro) {
		super(ro);
	}

	@Override
	public int TakeStep() {
		long time= robot.getAbstractRobot().getTime();
		SocSmall mirobot = robot.getAbstractRobot();
		mirobot.setDisplayString("Paradon!!!");

			robot.getMove().sett(robot.getBall().t);
			robot.getMove().setr(1);
		
			robot.setKickit(true);


		Vec2 pelota=new Vec2(0,0);
		pelota.setr(robot.getBall().r);
		pelota.sett(robot.getBall().t);
		pelota.sub(JinetesDelApocalipsis.getME());
	
		// Returns 0 while the ball vector minus getME() is longer than 0.02, and 2 once it is at
		// or below that.
		if(pelota.r > 0.02){
			return 0;
		} else {
			return 2;
		}
	}

}
