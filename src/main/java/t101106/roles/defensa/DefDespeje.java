/*
 * A defender state for clearing the ball, where the ball's relative position plus our own, passed
 * through Calculos.mirrorVec, is tested against limit. When stuck far from the ball it hands off
 * to Desbloquea, and when the ball passes limit it hands off to DefZona. It kicks inside a narrow
 * band below limit and then always calls defiende to position itself.
 */
package t101106.roles.defensa;

import EDU.gatech.cc.is.util.Vec2;

import t101106.Calculos;
import t101106.fsm.State;
import t101106.fsm.StateContext;

import teams.rolebased.WorldAPI;

public class DefDespeje implements State {

	private static String name="DefDespeje";
	private static final double limit= +0.1;
	
        public DefDespeje(){
        }

        public String getName() {return this.name;}

        public void update(WorldAPI wapi, StateContext context) {
          Vec2 ballPos = wapi.getBall();

        	// Being blocked only matters when the ball is beyond four player radii, and passing
        	// this lets Desbloquea come back here.
        	if ( wapi.blocked() && ballPos.r > 4*wapi.getPlayerRadius())
        		context.setState(new Desbloquea(this));
        	
        	ballPos.add(wapi.getPosition());
       		ballPos = Calculos.mirrorVec(ballPos,wapi);
       	
       		// With limit 0.1, a mirrored x of 0.2 goes to DefZona and 0.0 falls in the kick band
       		// (-0.4, 0.1); exactly 0.1 does neither.
       		if ( ballPos.x > limit )
       			context.setState(new DefZona());
       		
       		if ( ballPos.x < limit && ballPos.x>limit-1.0/2.0 )
       			wapi.kick();
       		
       		defiende(wapi);
        }

        private void defiende(WorldAPI wapi)
        {
        	Vec2 ball = wapi.getBall();
        	
        	Vec2[] oponentes = wapi.getOpponents();
       	int i;
       		// Busca el primer oponente que tenga la bola
       		for (i=0;i<oponentes.length && oponentes[i].distance(ball) > wapi.getPlayerRadius()*2;i++);
        	        		
       		if ( i< oponentes.length )
       		{
       			oponentes[i] = Calculos.mirrorVec(oponentes[i],wapi);
       			// The defender stops when the ball is at its feet and that opponent's mirrored x
       			// is positive; otherwise it moves behind the ball toward the opponents' goal.
       			if ( ball.r < wapi.getPlayerRadius()*2 && oponentes[i].x > 0 )
       				wapi.setSpeed(0.0);
       			else
       				wapi.setBehindBall(wapi.getOpponentsGoal());               				
       		}
       		else
       			wapi.setBehindBall(wapi.getOpponentsGoal());
       		
       		
        }
}
