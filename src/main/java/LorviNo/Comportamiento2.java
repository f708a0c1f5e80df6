/*
 * Each step reads the positions carried by pending team messages and moves behind the latest one.
 * The robot also kicks whenever it can.
 */
package LorviNo;

import EDU.gatech.cc.is.util.Vec2;

import java.util.Queue;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.Message;
import teams.ucmTeam.RobotAPI;

public class Comportamiento2 extends Behaviour {

    private Vec2 ball;

    @Override
    public int takeStep() {
        // With no messages the target stays at (0.0, 0.0). With several, each one overwrites pos,
        // so the last one polled wins.
        Vec2 pos = new Vec2(0.0, 0.0);
        RobotAPI r = myRobotAPI;
        myRobotAPI.setDisplayString("Comportamiento2");

        Queue<Message> messages = getPendingMessages();

        while (!messages.isEmpty()) {
            MensajesPrueba m = (MensajesPrueba) messages.poll();
            pos = m.getPosicion();
            System.out.println("hacia posicion" + pos + "por orden de jugador: " + m.getReceiver());
        }

        myRobotAPI.setBehindBall(pos);

        // canKick is checked first, so kick is called only when the ball is in reach.
        if (r.canKick()) {
            r.kick();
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
