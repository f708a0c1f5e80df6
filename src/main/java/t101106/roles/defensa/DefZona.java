/*
 * A zone-patrol defender that holds a fixed x line while following the ball's y. It switches to
 * DefDespeje once the mirrored field-coordinate ball x drops below center, and to Desbloquea when
 * blocked.
 */
package t101106.roles.defensa;

import EDU.gatech.cc.is.util.Vec2;

import t101106.Calculos;
import t101106.fsm.State;
import t101106.fsm.StateContext;

import teams.rolebased.WorldAPI;

public class DefZona implements State {

	private static final String name="DefZona";
	private static final double center= 0.0;
	private static final double limit= -0.6;
	
        public DefZona(){
        }

        public String getName() {return this.name;}

        public void update(WorldAPI wapi, StateContext context) {

        	if ( wapi.blocked() )
        		context.setState(new Desbloquea(this));
        	
        	Vec2 ball = wapi.getBall();
        	ball.add(wapi.getPosition());
        	ball = Calculos.mirrorVec(ball,wapi);
        	
        	if ( ball.x < center ) 
        		context.setState(new DefDespeje());
        	
        	patrulla(wapi);
        }
        
        private void patrulla(WorldAPI wapi){
        	
        	// The line sits at x 0.6 when getFieldSide is negative and at -0.6 otherwise;
        	// subtracting our own x makes it relative, so side 1 at x -0.2 gives -0.4.
        	double xr = (wapi.getFieldSide()<0)?-limit:limit;
        	
        	xr -= wapi.getPosition().x;
        	
        	Vec2 curBall = wapi.getBall();
        	
        	Vec2 punto = null;
        	
        	// Ball y is already relative, so punto.t is the heading to the patrol point level with
        	// the ball.
        	punto = new Vec2(xr, curBall.y);
        	
        	wapi.setSteerHeading(punto.t);
        	wapi.setSpeed(1.0);
        }
}
