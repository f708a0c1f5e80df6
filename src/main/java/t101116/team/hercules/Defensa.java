/*
 * Defender state that turns into Portero when the team manager has no goalkeeper. When the ball is
 * in the attack zone it holds a rest spot on the centre line. Otherwise it chases the ball, and
 * once it holds the ball it passes to the attacker or shoots at goal, like Centrocampista.
 */
package t101116.team.hercules;

import EDU.gatech.cc.is.util.Vec2;

import t101116.Estado;
import t101116.acciones.MoverseA;
import t101116.role.MyRole;
import t101116.teamManager.EstadosTeamManager;

import teams.rolebased.WorldAPI;

public class Defensa implements Estado {

	final public static double X_REPOSO=-0.685 , Y_REPOSO=0.0 ;

	/**
	 * A distance counted in player radii: an attacker nearer than 5 radii is not passed to.
	 */
	final static double DIST_MAX_PORTERIA = 5.0;

	public Defensa()
	{
	}

	public Estado siguienteEstado(MyRole role) {
		EstadosTeamManager tm = (EstadosTeamManager)role.getWorldApi().getTeamManager();

		// A missing goalkeeper makes this role the goalkeeper.
		if (tm.getPortero() == null)
			return new Portero();
		return this;
	}
	public int takeStep(MyRole role) {
		Vec2 destino;

		WorldAPI w = role.getWorldApi();
		Vec2 ball = w.getBall();
		if (role.pelotaEnAtaque()) {
		    w.setDisplayString("A Esperando");
		    // The spot is 0.685 from the centre, with the sign opposite to getFieldSide(), at y =
		    // 0.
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
			w.setDisplayString("D Buscando");
			return new MoverseA(ball).takeStep(role);
		} else {
			EstadosTeamManager tm = (EstadosTeamManager)role.getWorldApi().getTeamManager();
			MyRole atacante = tm.getAtacante();
	    	
			Vec2 objetivo;
			Vec2 myPos = w.getPosition();

			// Passing target: the goal when there is no attacker or it is within 5 radii,
			// otherwise the attacker's offset from this player.
			if (atacante == null || myPos.distance(atacante.getWorldApi().getPosition())<DIST_MAX_PORTERIA*w.getPlayerRadius())
                objetivo = w.getOpponentsGoal();
			else {
				Vec2 posAtacante = atacante.getWorldApi().getPosition();
				objetivo = new Vec2(posAtacante.x, posAtacante.y);
				objetivo.sub(myPos);
			}

			// A kick needs the heading within π/16 of the target and a free line; else it dribbles
			// toward the target.
			if (role.miroHacia(objetivo)) {
	        w.setSpeed(1.0);
	        if (!role.tiroLibre()) {
	            w.setDisplayString("D Tiro");
				w.kick();
		       return 0;
	        } else {
	            w.setDisplayString("D Esquivando");
	            w.avoidCollisions();
	            return 0;
	        }
		    } else {
	                w.setDisplayString("D Conduciendo");
					w.setBehindBall(objetivo);
	                return 0;
	        }
		}
	}
}
