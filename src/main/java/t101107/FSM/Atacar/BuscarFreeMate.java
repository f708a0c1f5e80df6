/*
 * Each step puts the player behind the ball toward the opponents' goal and lets sigEstado choose
 * the next state.
 */
package t101107.FSM.Atacar;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class BuscarFreeMate extends State {

    @Override
    public int takeStep(WorldAPI wa) {
        nombre=Estado.BuscarFreeMate;
        wa.setDisplayString("BuscarFreeMate");
        wa.setBehindBall(wa.getOpponentsGoal());
        sigEstado(wa);
        return 0;
    }
    
}
