/*
 * Runs the shared desbloquear move and then sets speed to 1.0, so that is the speed left for this
 * step, before sigEstado runs.
 */
package t101107.FSM.Atacar;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class Desbloquearse extends State {

    @Override
    public int takeStep(WorldAPI wa) {
        nombre=Estado.Desbloquearse;
        wa.setDisplayString("Desbloquearse");
        desbloquear(wa);
        wa.setSpeed(1.0);
        sigEstado(wa);
        return 0;
    }
    
}
