/*
 * Kicks on every step without checking canKick, then lets sigEstado choose the next state.
 */
package t101107.FSM.Atacar;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class ChutarGol extends State {

    @Override
    public int takeStep(WorldAPI wa) {
        nombre=Estado.ChutarGol;
        wa.setDisplayString("ChutarGol");
        wa.kick();
        sigEstado(wa);
        return 0;
    }
    
}
