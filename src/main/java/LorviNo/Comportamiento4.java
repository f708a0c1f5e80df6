/*
 * Each step turns the robot to the angle t of our goal vector and drives there at speed 1.0.
 */
package LorviNo;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.RobotAPI;

public class Comportamiento4 extends Behaviour {

    @Override
    public int takeStep() {
        myRobotAPI.setSteerHeading(myRobotAPI.getOurGoal().t);
        myRobotAPI.setSpeed(1.0);
        return 0;
    }

    @Override
    public void onRelease(RobotAPI robotAPI) {
    }

    public void configure() {
    }

    @Override
    public void onInit(RobotAPI robotAPI) {
    }

    public void end() {
    }
}
