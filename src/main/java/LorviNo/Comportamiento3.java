/*
 * Each step avoids collisions and reads the ball's x. If the ball is at negative x, the robot
 * heads to our own goal at full speed; otherwise it passes toward the fixed point (1.145, -0.5).
 */
package LorviNo;

import EDU.gatech.cc.is.util.Vec2;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.RobotAPI;

/**
 * Comportamiento3 es el estado de los jugadores mientras poseen el balon.
 */
public class Comportamiento3 extends Behaviour {

    @Override
    public int takeStep() {
        Vec2 v = new Vec2();

        v.setx(1.145);
        v.sety(-0.5);

        myRobotAPI.avoidCollisions();
        double posicion = myRobotAPI.getBall().x;

        System.out.println("posicion: " + posicion);

        // The test is strict: x = -0.2 sends the robot home, while x = 0.0 exactly takes the pass
        // branch.
        if (myRobotAPI.getBall().x < 0.0) {
            myRobotAPI.setSteerHeading(myRobotAPI.getOurGoal().t);
            myRobotAPI.setSpeed(1.0);
            System.out.println("a mi porteria!");
        } else {
            myRobotAPI.passBall(v);
        }

        return 0;
    }

    public void configure() {
    }

    @Override
    public void onRelease(RobotAPI robotAPI) {
    }

    @Override
    public void onInit(RobotAPI robotAPI) {
    }

    public void end() {
    }
}
