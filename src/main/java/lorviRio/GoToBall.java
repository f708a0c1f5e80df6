package lorviRio;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.RobotAPI;

public class GoToBall extends Behaviour
{

	@Override
	public void configure() {
	}

	@Override
	public void end() {
	}

	@Override
	public int takeStep() {
		// Se va a la bola por detras y se chuta hacia la porteria contraria.
		myRobotAPI.passBall(myRobotAPI.toFieldCoordinates(myRobotAPI.getOpponentsGoal()));
		return 0;
	}

	@Override
	public void onInit(RobotAPI r) {
		// The display string names the running behaviour, so the robot shows which one is active.
		r.setDisplayString("GoToBallBehaviour");
	}

	@Override
	public void onRelease(RobotAPI r) {

	}

}
