/*
 * Drives the player toward the fixed field point (-0.05, 0) at speed 0.7 while avoiding
 * collisions.
 */
package t101103.estado;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

public class EstCentro extends Estado {
    public EstCentro(){
        this.st=EnEstado.CENTR;
    }
    public void end() {

    }

    public void init() {

    }

    public void tStep(WorldAPI worldAPI) {
        Vec2 dest = new Vec2(-0.05,0);
        Vec2 position = worldAPI.getPosition();
        // Makes the target relative to the player, so dest.t is the heading to steer.
        dest.sub(position);
        worldAPI.setSteerHeading(dest.t);
        worldAPI.avoidCollisions();
        worldAPI.setSpeed(0.7);
    }
}
