/*
 * Behaviour whose each step asks the robot to block the goalkeeper; configure, end and release do
 * nothing, and init only labels the display.
 */
package lorviRio;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.RobotAPI;

public class Blocker extends Behaviour
{

	@Override
	public void configure() {
	}

	@Override
	public void end() {
	}

	@Override
	public int takeStep() {
		myRobotAPI.blockGoalKeeper();
		return 0;
	}

	@Override
	public void onInit(RobotAPI r) {
		r.setDisplayString("BlockerBehaviour");
	}

	@Override
	public void onRelease(RobotAPI r) {

	}

}
