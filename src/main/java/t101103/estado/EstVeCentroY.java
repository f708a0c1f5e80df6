/*
 * Drives at full speed toward (-1.1 × field side, 0), so x is -1.1 when the side is 1, while
 * avoiding collisions.
 */
package t101103.estado;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

public class EstVeCentroY extends Estado  {

    public EstVeCentroY(){
        this.st=EnEstado.VE_CENTRO_Y;
    }
    public void end() {

    }

    public void init() {

    }

    public void tStep(WorldAPI worldAPI) {
        Vec2 dest = new Vec2(-1.1 * worldAPI.getFieldSide(),0);
        Vec2 pos =  worldAPI.getPosition();
        // Makes the target relative to the player, so dest.t is the heading to steer.
        dest.sub(pos);
        worldAPI.setSteerHeading(dest.t);
        worldAPI.avoidCollisions();
        worldAPI.setSpeed(1.0d);
    }
}
