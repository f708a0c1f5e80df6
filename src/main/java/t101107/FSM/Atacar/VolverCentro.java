package t101107.FSM.Atacar;

import EDU.gatech.cc.is.util.Vec2;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class VolverCentro extends State {

    @Override
    public int takeStep(WorldAPI wa) {
        nombre=Estado.VolverCentro;
        wa.setDisplayString("VolverCentro");

        // Entrena para volver a algún lugar del centro de campo
        muevete(wa, new Vec2(0.0,0.0));
        sigEstado(wa);
        return 0;
    }

}
