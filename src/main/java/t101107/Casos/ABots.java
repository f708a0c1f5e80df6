/*
 * Wraps an array of bot positions so that a whole group can be a single case attribute.
 */
package t101107.Casos;

import EDU.gatech.cc.is.util.Vec2;

public class ABots{
	
	private Vec2[] bots;
	
	public ABots(Vec2[] b){
		bots=b;
	}
	
	public Vec2[] getBots(){ return bots; }

}
