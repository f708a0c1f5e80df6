/*
 * Chases the ball at full speed and calls avoidCollisions only when the player is blocked or a
 * teammate is in the way.
 */
package t101103.estado;

import teams.rolebased.WorldAPI;

public class EstRob extends Estado {
    public EstRob(){
        this.st=EnEstado.ROBAR;
    }
    public void init() {
    }

    public void end() {
    }

    public void tStep(WorldAPI worldAPI) {
    	// Acerca a la pelota, por defecto
        worldAPI.setSteerHeading(worldAPI.getBall().t);
        worldAPI.setSpeed(1d);
        if (worldAPI.blocked() || worldAPI.teammateBlocking())
        	worldAPI.avoidCollisions();
    }
}
