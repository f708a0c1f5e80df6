/*
 * Each step steers clear of other robots and passes the ball toward the fixed point (-1.0, 0.4).
 * That point is given relative to the robot and is turned into field coordinates before the pass.
 */
package EvraDor;

import EDU.gatech.cc.is.util.Vec2;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.RobotAPI;

public class Comportamiento3 extends Behaviour {

    @Override
    public int takeStep() {
        Vec2 v = new Vec2();

        v.setx(-1.0);
        v.sety(0.4);

        myRobotAPI.avoidCollisions();
        myRobotAPI.passBall(myRobotAPI.toFieldCoordinates(v));

        return 0;
    }

    @Override
    public void onRelease(RobotAPI robotAPI) {
    }

    @Override
    public void configure() {
    }

    @Override
    public void onInit(RobotAPI robotAPI) {
    }

    @Override
    public void end() {
    }

}
