/*
 * Holds a defender on a randomly drawn vertical line on its own half and moves it along y to match
 * the ball's height, slowing to 0.05 when within 0.07.
 */
package t101103.estado;

import EDU.gatech.cc.is.util.Vec2;

import java.util.Random;

import teams.rolebased.WorldAPI;

public class EstDefiende extends Estado {

	
	double coordX;
	
	public EstDefiende() {
		this.st = EnEstado.DEFIENDE;
		Random rng = new Random();
		
		// The range is (-1.0, -0.5], so a draw of 0.4 gives -0.7.
		coordX = -(rng.nextDouble() / 2d)-0.5;
	}
	
	public void end() {
        
    }

    public void init() {
        
    }

    public void tStep(WorldAPI worldAPI) {
        if (Math.abs(worldAPI.getPosition().x - coordX) > 0.06)
            worldAPI.avoidCollisions();
        // Ball coordinates are relative to the player.
        if (Math.abs(worldAPI.getBall().y) > 0.07) {
            Vec2 dest = new Vec2(coordX * worldAPI.getFieldSide(), worldAPI.getPosition().y+worldAPI.getBall().y);
            Vec2 pos =  worldAPI.getPosition();
            dest.sub(pos);
            
            worldAPI.setSteerHeading(dest.t);
            worldAPI.setSpeed(1.0d);
        }
        else
            worldAPI.setSpeed(0.05d);
    }

}
