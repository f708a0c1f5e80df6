package lorviRio;

import java.util.Queue;

import EDU.gatech.cc.is.util.Vec2;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.Message;
import teams.ucmTeam.RobotAPI;

public class GoToPosition extends Behaviour
{
	// Posicion del campo recibida en el ultimo MensajePosicion; hasta el primero, el robot espera.
	private Vec2 posicion;

	@Override
	public void configure() {
	}

	@Override
	public void end() {
	}

	@Override
	public int takeStep() {
		// All pending messages are drained every step; only the last MensajePosicion read
		// survives, and any other message is dropped.
		Queue<Message> mensajes = getPendingMessages();
		while(!mensajes.isEmpty())
		{
			Message m = mensajes.poll();
			if(m instanceof MensajePosicion)
				posicion = ((MensajePosicion)m).getPosicion();
		}
		if(posicion == null)
		{
			myRobotAPI.setSpeed(0.0);
			return 0;
		}
		// Se va en linea recta hasta la posicion y alli se para.
		Vec2 v = new Vec2(posicion.x - myRobotAPI.getPosition().x, posicion.y - myRobotAPI.getPosition().y);
		// The heading is the angle of the vector from the robot to the target, both in field
		// coordinates.
		myRobotAPI.setSteerHeading(v.t);
		// 0.02 is the arrival radius: nearer than that the speed is 0, otherwise full speed.
		myRobotAPI.setSpeed(v.r > 0.02 ? 1.0 : 0.0);
		return 0;
	}

	@Override
	public void onInit(RobotAPI r) {
		r.setDisplayString("GoToPositionBehaviour");
	}

	@Override
	public void onRelease(RobotAPI r) {

	}

}
