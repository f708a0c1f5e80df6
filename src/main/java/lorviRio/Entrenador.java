package lorviRio;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.Message;
import teams.ucmTeam.RobotAPI;
import teams.ucmTeam.TeamManager;

public class Entrenador extends TeamManager {

	@Override
	public int onConfigure()
	{
		return 0;
	}

	@Override
	public void onTakeStep()
	{
		//Se mira en que mitad del campo esta el robot 2
		//Se asignan los comportamientos a los robots: ir a la bola, blocar o ir a una posicion
		RobotAPI r = _players[2].getRobotAPI();
		// Robot 2 goes for the ball while in its own half (position sign matches field side) and
		// blocks the goalkeeper otherwise.
		if(Math.signum(r.getPosition().x) == Math.signum(r.getFieldSide()))
			_players[2].setBehaviour(_behaviours[0]);
		else
			_players[2].setBehaviour(_behaviours[1]);

		RobotAPI r0 = _players[0].getRobotAPI();
		// Each step a unicast to robot 0 carries the opponents' goal in field coordinates.
		MensajePosicion msg = new MensajePosicion();
		msg.setReceiver((byte)0);
		msg.setType(Message.Type.unicast);
		msg.setPosicion(r0.toFieldCoordinates(r0.getOpponentsGoal()));


		sendMessage(msg);



		//Se envian mensajes desde el entrenador a los robots.

	}

	@Override
	public Behaviour getDefaultBehaviour(int id)
	{
		//El comportamiento por defecto depende del robot del que se trate.
		if(id == 0) 
			return _behaviours[2];
		else 
			return _behaviours[0];
	}

	@Override
	public Behaviour[] createBehaviours()
	{
		// Slot order matters, since onTakeStep and getDefaultBehaviour pick behaviours by index.
		Behaviour[] behav = new Behaviour[3];
		behav[0] = new GoToBall();
		behav[1] = new Blocker();
		behav[2] = new GoToPosition();
		return behav;
	}

}
