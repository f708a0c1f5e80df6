/*
 * Drives at full speed toward the opponent nearest the opponents' goal. It aims straight at that
 * player when within four radii, and otherwise at a point two radii above it in y, so the approach
 * comes from the side. avoidCollisions runs first, then sigEstado picks the next state.
 */
package t101107.FSM.Defender;

import EDU.gatech.cc.is.util.Vec2;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class EmpujarPortero extends State{
    
    @Override
    public int takeStep(WorldAPI wa) {
        wa.setDisplayString("EmpujarPortero");
        nombre=Estado.EmpujarPortero;
        wa.avoidCollisions();
        Vec2[] posOpp = wa.getOpponents();
        Vec2 posPorteroContrario = buscaPorteroContrario(wa,posOpp);
        if (posPorteroContrario.r < wa.getPlayerRadius() * 4) {
            wa.setSteerHeading(posPorteroContrario.t);
        } else {
            Vec2 portAux = new Vec2(posPorteroContrario.x, posPorteroContrario.y + wa.getPlayerRadius() * 2.0);
            wa.setSteerHeading(portAux.t);
        }
        wa.setSpeed(1.0);
        sigEstado(wa);
        return 0;
    }
    /**
     * Returns the relative position of the one among five opponents closest to the opponents'
     * goal. sub changes each posOpp entry in place into a goal-to-opponent vector, while posvI2
     * keeps the unchanged offset. If none is under 100 away, it returns (0,0).
     */
    public Vec2 buscaPorteroContrario(WorldAPI wa,Vec2[] posOpp)
    {   //Buscamos el porterocontrario
        double distancia=100.0;
        double x=0;
        double y=0;
        for(int i=0;i<5;i++)
        {
            Vec2 posvI=posOpp[i];
            Vec2 posvI2=new Vec2(posvI);
            posvI.sub(wa.getOpponentsGoal());
            if(distancia>posvI.r)
            {
                distancia=posvI.r;
                x=posvI2.x;
                y=posvI2.y;
            }
        }
        
        Vec2 porteroOP=new Vec2(x,y);
        return porteroOP;
    }
}
