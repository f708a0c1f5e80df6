/*
 * Drives at full speed along x while avoiding collisions, with heading π (toward negative x) on
 * field side 1 and 0 (toward positive x) on any other side.
 */
package t101103.estado;

import teams.rolebased.WorldAPI;

public class EstVePorteria extends Estado {
    public EstVePorteria(){
        this.st=EnEstado.VE_PORTERIA;

    }

    public void end() {

    }

    public void init() {

    }

    public void tStep(WorldAPI worldAPI) {
        int lado = worldAPI.getFieldSide();
        if(lado == 1)
            worldAPI.setSteerHeading(Math.PI);
        else
            worldAPI.setSteerHeading(0);
        worldAPI.avoidCollisions();
        worldAPI.setSpeed(1d);
    }
}
