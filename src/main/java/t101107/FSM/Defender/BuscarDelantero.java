/*
 * Finds the teammate nearest the opponents' goal and drives the player to a point 0.1 on the
 * −fieldSide side of it in x, using muevete. sigEstado then picks the next state.
 */
package t101107.FSM.Defender;

import EDU.gatech.cc.is.util.Vec2;

import t101107.MaquinaEstados.State;

import teams.rolebased.WorldAPI;

public class BuscarDelantero extends State{
    @Override
    public int takeStep(WorldAPI wa) {
        nombre=Estado.BuscarDelantero;
        wa.setDisplayString("BuscarDelantero");
        //Buscamos el jugador que está más adelantado
        Vec2 mates[]=wa.getTeammates();
        double distancia=100.0;
        int Delantero=-1;
        double x=0;
        double y=0;
        // Only mates[0..3] are checked. sub changes each entry in place into the goal-to-mate
        // vector, so its length is that mate's distance from the goal. posvI2 keeps the unchanged
        // offset.
        for(int i=0;i<4;i++)
        {
            Vec2 posvI=mates[i];
            Vec2 posvI2=new Vec2(mates[i]);
            posvI.sub(wa.getOpponentsGoal());
            if(distancia>posvI.r)
            {
                distancia=posvI.r;
                Delantero=i;
                x=posvI2.x;
                y=posvI2.y;
            }
        }
        // Adding the player's own position turns the chosen mate's relative offset into field
        // coordinates; if no mate was under 100 away, the offset stays (0,0).
        Vec2 posDelante = new Vec2(x, y);
        posDelante.add(wa.getPosition());
        Vec2 destino=new Vec2(-0.1 * wa.getFieldSide(),0.0);
        destino.add(posDelante);
        muevete(wa, destino);
        sigEstado(wa);
        return 0;
    }
}
