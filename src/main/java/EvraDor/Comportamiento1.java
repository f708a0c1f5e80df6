/*
 * Each step moves the robot behind the ball and shows its label on the display. Then every pending
 * team message makes it block the goalkeeper once and prints that message's receiver.
 */
package EvraDor;

import EDU.gatech.cc.is.util.Vec2;

import java.util.Queue;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.Message;
import teams.ucmTeam.RobotAPI;

public class Comportamiento1 extends Behaviour {

    private Vec2 ball;

    @Override
    public int takeStep() {
        ball = myRobotAPI.getBall();
        myRobotAPI.setBehindBall(ball);
        myRobotAPI.setDisplayString("Comportamiento1");

        Queue<Message> messages = getPendingMessages();

        // Each message is polled off the queue, so it is acted on once. An empty queue skips
        // blocking entirely.
        while (!messages.isEmpty()) {
            Message m = messages.poll();
            myRobotAPI.blockGoalKeeper();
            System.out.println("!!!!!!!!!!!!!!!!!!bloqueo al portero por orden de Jugador: " + m.getReceiver());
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
