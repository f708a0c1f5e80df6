/*
 * Midfielder state that never changes. When the ball is in the attack zone it holds the centre
 * spot, otherwise it chases the ball. Once it holds the ball it passes toward the registered
 * attacker, or aims at the opponents' goal.
 */
package t101116.team.hercules;

import EDU.gatech.cc.is.util.Vec2;

import t101116.Estado;
import t101116.acciones.MoverseA;
import t101116.role.MyRole;
import t101116.teamManager.EstadosTeamManager;

import teams.rolebased.WorldAPI;

public class Centrocampista implements Estado {

	final public static double X_REPOSO=0, Y_REPOSO=0;
	
	public Estado siguienteEstado(MyRole role) {
		return this;
	}

	public int takeStep(MyRole role) {
		Vec2 destino;

		WorldAPI w = role.getWorldApi();
		Vec2 ball = w.getBall();
		// X_REPOSO and Y_REPOSO are 0, so the waiting spot is the field origin whatever the side.
		if (role.pelotaEnAtaque()) {
		    w.setDisplayString("C Esperando");
		    double x = 1 * w.getFieldSide() * X_REPOSO;
		    double y = Y_REPOSO;
		    destino = new Vec2(x,y);
		    destino.sub(w.getPosition());
		    if (destino.r < w.getPlayerRadius()) {
		    	w.setSteerHeading(ball.t);
		    	w.setSpeed(0.0);
		    	return 0;
		    }
		    return new MoverseA(destino).takeStep(role);
		} else if (!role.tieneElBalon()) {
			w.setDisplayString("C Buscando");
			return new MoverseA(ball).takeStep(role);
		} else {

			EstadosTeamManager tm = (EstadosTeamManager)role.getWorldApi().getTeamManager();
			MyRole atacante = tm.getAtacante();
			Vec2 objetivo;
            Vec2 myPos = w.getPosition();

			// An absent attacker, or one closer than 5 radii, makes the goal the target; otherwise
			// the attacker's position becomes an offset from this player.
			if (atacante == null || myPos.distance(atacante.getWorldApi().getPosition())<5.0*w.getPlayerRadius())
                objetivo = w.getOpponentsGoal();
			else {
				Vec2 posAtacante = atacante.getWorldApi().getPosition();
				objetivo = new Vec2(posAtacante.x, posAtacante.y);
				objetivo.sub(myPos);
			}

		    // It only kicks when facing within π/16 of the target and no opponent blocks the line;
		    // otherwise it moves behind the ball toward the target.
		    if (role.miroHacia(objetivo)) {
		        w.setSpeed(1.0);
		        if (!role.tiroLibre()) {
		            w.setDisplayString("C Tiro");
		            w.kick();
		            return 0;
		        } else {
		            w.setDisplayString("C Esquivando");
		            w.avoidCollisions();
		            return 0;
		        }
		    } else {
                w.setDisplayString("C Conduciendo");
                w.setBehindBall(objetivo);
                return 0;
            }
		}

	}

}
