package t101107.FSM.Defender;

import EDU.gatech.cc.is.util.Vec2;

import t101107.Entrenador;
import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class DefenderPorteria extends State {

    @Override
    public int takeStep(WorldAPI wa) {
        nombre=Estado.DefenderPorteria;
        wa.setDisplayString("DefenderPorteria"+wa.getPlayerNumber());
        // Player numbers 0 to 4 each get a fixed post; any other number gets no movement.
        int i = wa.getPlayerNumber();
        int s=wa.getFieldSide();
        
        Entrenador.est estrategia=((Entrenador) wa.getTeamManager()).getEstrategia(); 
        switch (estrategia) {
            case SuperDefensa:
                
                // The sign is flipped so that s*x lands on our own goal side; with side 1 the
                // posts sit at x ≈ -1.0 to -1.145.
                s*=-1;
                //Pongo todos los sitios para todos los cuerpos
                if(i==0){
                    // Player 0 circles around the point at x = s*1.0 on the goal line.
                    wa.surroundPoint(wa.getPosition(),new Vec2(s*1*1.000,0.));
                }
                if(i==1){
                    // SuperDefensa puts players 1 and 3 on the posts at y ±0.5, with 2 and 4 in
                    // front of goal.
                    muevete(wa,new Vec2(s*1*1.145,+0.5));
                }
                if(i==2){
                    muevete(wa,new Vec2(s*1*1.000,0.0));
                }
                if(i==3){
                    muevete(wa,new Vec2(s*1*1.145,-0.5));
                }
                if(i==4){
                    muevete(wa,new Vec2(s*1*1.050,-.25));
                }

                break;
            default:
                //Situación normal del defensa
                s*=-1;
                if(i==0){
                    wa.surroundPoint(wa.getPosition(),new Vec2(s*1*1.000,0.));
                }
                
                if(i==1){
                    muevete(wa,new Vec2(s*1*1.050,+.25));
                }

                if(i==2){
                    muevete(wa,new Vec2(s*1*1.050,-.25));
                }

                if(i==3){
                    muevete(wa,new Vec2(s*1*1.145,+0.5));
                }

                if(i==4){
                    muevete(wa,new Vec2(s*1*1.145,-0.5));
                }

            break;
        }
        // Si ya estoy en la posición final y tengo balón, pateo el balón
        // Como el defensa de la meta debería estar controlando lo que sucede con el balón,
        // si se acerca entonces patea
        if (wa.canKick() && (wa.getFieldSide() == 1) && (wa.getBall().t < Math.PI) && (wa.getBall().t > -Math.PI)) {
            wa.kick();
        }

        if (wa.canKick() && (wa.getFieldSide() == -1) && (wa.getBall().t > -Math.PI) && (wa.getBall().t < Math.PI)) {
            wa.kick();
        }
        sigEstado(wa);
        return 0;
    }
}
