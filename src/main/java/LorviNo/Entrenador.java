/*
 * Each step the coach reads player 1's position to choose behaviours for players 2 and 3. It then
 * sends player 2 a unicast message that carries player 1's position.
 */
package LorviNo;

import teams.ucmTeam.Behaviour;
import teams.ucmTeam.Message;
import teams.ucmTeam.RobotAPI;
import teams.ucmTeam.TeamManager;

public class Entrenador extends TeamManager {

    @Override
    public int onConfigure() {
        return 0;
    }

    @Override
    public void onTakeStep() {

        RobotAPI w = _players[1].getRobotAPI();

        // The test is strict: x = 0.6 gives player 3 entry 0 and player 2 entry 2, while x = 0.5
        // exactly goes to the else branch, where both take entry 1.
        if (w.getPosition().x > 0.5) {
            _players[3].setBehaviour(_behaviours[0]);
            _players[2].setBehaviour(_behaviours[2]);
        } else {
            _players[2].setBehaviour(_behaviours[1]);
            _players[3].setBehaviour(_behaviours[1]);
        }

        //we take the teams' manager
        TeamManager tm = _players[1].getRobotAPI().getTeamManager();

        //send message
        MensajesPrueba mensaje = new MensajesPrueba();
        mensaje.setPosicion(w.getPosition());
        // Unicast with receiver 2 addresses the message to player 2 alone.
        mensaje.setType(Message.Type.unicast);
        mensaje.setSender(1);
        mensaje.setReceiver(2);
        tm.sendMessage(mensaje);

    }

    @Override
    public Behaviour getDefaultBehaviour(int id) {
        Comportamiento5 c = new Comportamiento5();
        return c;
    }

    @Override
    public Behaviour[] createBehaviours() {
        Behaviour behav[] = new Behaviour[3];
        behav[0] = new Comportamiento3();
        behav[1] = new Comportamiento2();
        behav[2] = new Comportamiento5();

        return behav;
    }
}
