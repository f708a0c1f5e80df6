package t091015.Estados;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.communication.StringMessage;

import java.util.Enumeration;

import t091015.Equipos.JinetesDelApocalipsis;

/**
 * Delantero que espera a 0.5 delante de la portería rival. Pasa a ir por la pelota si la tiene
 * cerca o si recibe un aviso de pase.
 */
public class EstadoDelanteroAlAcecho extends State {

	public EstadoDelanteroAlAcecho(JinetesDelApocalipsis ro) {
		super(ro);
	}

	@Override
	public int TakeStep() {
		double area=(0.5);

		SocSmall mirobot=this.robot.getAbstractRobot();
		mirobot.setDisplayString("Delantero acecha");

		// El punto objetivo es la portería rival desplazada 0.5 en x, aunque setr(1.0) luego deja
		// solo la dirección.
		robot.getMove().setx(robot.getTheirgoal().x-area);
		robot.getMove().sety(robot.getTheirgoal().y);
		robot.getMove().setr(1.0);

		// Compara la distancia r de la bola con 4 radios de robot, como los demás estados; se
		// cumple solo si la bola está cerca.
		if (robot.getBall().r < robot.getROBOT_RADIUS() * 4) {
			robot.cambiaDeEstado(new EstadoIrPorPelota(robot));
		} else {

			Enumeration mensajes= mirobot.getReceiveChannel();
			while (mensajes.hasMoreElements()) {
				StringMessage men=(StringMessage) mensajes.nextElement();
				String mensaje=men.val;
				if (mensaje.equals("Te la paso")) {
					robot.cambiaDeEstado(new EstadoIrPorPelota(robot));
				}
			}
			return 0;
		}
		return 0;
	}

}
