/*
 * Each step steers the robot along the fixed direction (1.0, 0.4) at speed 1.0, ignoring the ball.
 */
package LorviNo;

import EDU.gatech.cc.is.util.Vec2;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.RobotAPI;

public class Comportamiento5 extends Behaviour {

    public Comportamiento5() {
    }

    @Override
    public int takeStep() {
        Vec2 v = new Vec2();

        v.setx(1.0);
        v.sety(0.4);

        // v.t is the vector's angle, atan2(0.4, 1.0), which is about 0.38 radians.
        myRobotAPI.setSteerHeading(v.t);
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
