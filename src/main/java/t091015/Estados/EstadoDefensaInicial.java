package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import t091015.Equipos.JinetesDelApocalipsis;

/**
 * Defensa que vuelve a su portería si está fuera de su lado, o va hacia la bola en caso contrario.
 * TakeStep siempre devuelve 0.
 */
public class EstadoDefensaInicial extends State {

	public EstadoDefensaInicial(){}
	public EstadoDefensaInicial(JinetesDelApocalipsis ro) {
		super(ro);
	}

	@Override
	public int TakeStep() {

		long time= robot.getAbstractRobot().getTime();
		SocSmall mirobot = robot.getAbstractRobot();
		mirobot.setDisplayString("Defensa inicial");

		//Comprobar que mi posicion en lado contrario al de la porteria
		Vec2 lado=new Vec2(0.0,0.0);
		// Suma los vectores egocéntricos de bola y portería propia. Si el módulo final es menor
		// que 1, se considera que estoy en mi campo.
		lado.add(robot.getBall());
		lado.add(robot.getOurgoal());
		//Si es menor que 1, la pelota y la porteria están en el lado opuesto al que estoy yo
		boolean enMiCampo=java.lang.Math.abs(lado.r)<1;

		//Si no me he colado en el medio del campo..
		if(!enMiCampo && robot.getOurgoal().r>.3){
			// Solo se vuelve a portería si está a más de 0.3 de ella.
			robot.getMove().sett(robot.getOurgoal().t);
			robot.getMove().setr(1.0);
		} else {
			//O ir hacia la bola
			robot.getMove().sett(robot.getBall().t);
			robot.getMove().setr(1.0);
		}

		//RELATIVO a la porte
		if (java.lang.Math.abs(robot.getBall().t-robot.getOurgoal().t)>.25)
			robot.setKickit(true);
		return 0;
	}

}
