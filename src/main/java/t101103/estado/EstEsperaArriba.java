/*
 * Holds a player on a random vertical line, mirrored by field side, and steers it toward the
 * ball's height offset by 0.07 in y.
 */
package t101103.estado;

import EDU.gatech.cc.is.util.Vec2;

import java.util.Random;

import teams.rolebased.WorldAPI;

/**
 * Estado que espera en la mitad del campo siguiendo la altura de la pelota.
 *
 */
public class EstEsperaArriba extends Estado {

	
	double coordX;
	
	public EstEsperaArriba() {
		this.st = EnEstado.ESPERA;
		Random rng = new Random();
		
		// The range is [0, 0.5), so a draw of 0.6 gives 0.3.
		coordX = rng.nextDouble() / 2d;
	}
	
	public void end() {
        
    }

    public void init() {
        
    }

    public void tStep(WorldAPI worldAPI) {
        if (Math.abs(worldAPI.getPosition().x - coordX) > 0.06)
            worldAPI.avoidCollisions();
        // This is true whenever the ball's relative y is non-zero, so the slow branch runs only at
        // exactly 0.
        if (Math.abs(worldAPI.getBall().y)+0.07 > 0.07) {
            Vec2 dest = new Vec2(coordX * worldAPI.getFieldSide(), worldAPI.getPosition().y+worldAPI.getBall().y+0.07);
            Vec2 pos =  worldAPI.getPosition();
            dest.sub(pos);
            
            worldAPI.setSteerHeading(dest.t);
            worldAPI.setSpeed(1.0d);
        }
        else
            worldAPI.setSpeed(0.05d);
    }

}
