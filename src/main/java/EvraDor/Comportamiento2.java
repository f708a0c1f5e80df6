/*
 * Each step runs the behind-ball move toward our own goal instead of the ball. Then the robot
 * blocks the goalkeeper once for each pending team message and prints that message's sender and
 * receiver.
 */
package EvraDor;

import EDU.gatech.cc.is.util.Vec2;

import java.util.Queue;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.Message;
import teams.ucmTeam.RobotAPI;

public class Comportamiento2 extends Behaviour {

    private Vec2 ball;

    @Override
    public int takeStep() {
        ball = myRobotAPI.getBall();
        Vec2 posicion = myRobotAPI.getOurGoal();
        // setBehindBall gets our goal's position here, so the robot lines up behind that point
        // rather than behind the ball.
        myRobotAPI.setBehindBall(posicion);
        myRobotAPI.setDisplayString("Comportamiento2");

        Queue<Message> messages = getPendingMessages();

        while (!messages.isEmpty()) {
            Message m = messages.poll();
            myRobotAPI.blockGoalKeeper();
            System.out.println("Jugador " + m.getSender() + "bloqueo al portero por orden de Jugador: " + m.getReceiver());
        }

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
