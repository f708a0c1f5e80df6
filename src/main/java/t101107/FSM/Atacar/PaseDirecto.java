/*
 * When the ball is kickable, paseDirecto makes the pass and sigEstado is not called this step;
 * otherwise the player blocks the nearest opponent and sigEstado picks the next state.
 */
package t101107.FSM.Atacar;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class PaseDirecto extends State {


    @Override
    public int takeStep(WorldAPI wa) {
        nombre=Estado.PaseDirecto;
        wa.setBehindBall(wa.getOpponentsGoal());
        wa.setDisplayString("PaseDirecto");
        if (wa.canKick()) {
            paseDirecto(wa);
        } else {
            bloquea(wa,wa.getClosestOpponent());
            sigEstado(wa);
        }
        return 0;
    }
}
