/*
 * Each step puts the player behind the ball, lined up with the opponents' goal, and then sigEstado
 * picks the next state.
 */
package t101107.FSM.Atacar;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class AvanzaConBall extends State {

    @Override
    public int takeStep(WorldAPI wa) {
        nombre=Estado.AvanzaConBall;
        wa.setDisplayString("AvanzaConBall");
        //Ir a portería
        wa.setBehindBall(wa.getOpponentsGoal());
        sigEstado(wa);
        return 0;
    }
    
}
