/*
 * Gives no movement command; it only shows its name and lets sigEstado choose the next state.
 */
package t101107.FSM.Atacar;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class Despejo extends State {

    @Override
    public int takeStep(WorldAPI wa) {
        nombre=Estado.Despejo;
        wa.setDisplayString("Despejo");
        sigEstado(wa);
        return 0;
    }

}
