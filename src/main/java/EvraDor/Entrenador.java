/*
 * Team manager that gives every player Comportamiento5 by default. Its behaviour set offers
 * Comportamiento3, Comportamiento2 and Comportamiento5, and each step it reads player 1's
 * position.
 */
package EvraDor;

import EDU.gatech.cc.is.util.Vec2;

import teams.ucmTeam.Behaviour;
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

        Vec2 posicion = w.getPosition();

        if (!(posicion.x > 0.4) && !(posicion.y > 0.1) && !(posicion.x < -0.4)) {
            double y = posicion.y;
        }
    }

    @Override
    public Behaviour getDefaultBehaviour(int id) {
        Comportamiento5 c = new Comportamiento5();
        return c;
    }

    @Override
    public Behaviour[] createBehaviours() {
        // The set is stored in _behaviours and also returned: index 0 passes, index 1 lines up
        // behind our goal, and index 2 steers a fixed heading.
        _behaviours = new Behaviour[3];
        _behaviours[0] = new Comportamiento3();
        _behaviours[1] = new Comportamiento2();
        _behaviours[2] = new Comportamiento5();

        return _behaviours;
    }
}
