/*
 * Attacker state: it waits at a rest point until the ball enters the attack zone, then chases the
 * ball, and once it holds the ball it shoots or dribbles. siguienteEstado must run first, because
 * it stores the blocker's position that takeStep reads.
 */
package t101116.team.hercules;

import EDU.gatech.cc.is.util.Vec2;

import t101116.Estado;
import t101116.acciones.MoverseA;
import t101116.role.MyRole;
import t101116.teamManager.EstadosTeamManager;

import teams.rolebased.WorldAPI;

public class Atacante implements Estado {

	Vec2 bloqueador;

	final public static double X_REPOSO= 0.685 , Y_REPOSO=0.38 ;
		
	public Estado siguienteEstado(MyRole role) {
		EstadosTeamManager tm = (EstadosTeamManager)role.getWorldApi().getTeamManager();

		MyRole otro = tm.getBloqueador();
		// With no blocker registered in the team manager, this role takes the blocking job.
		if (otro == null)
			return new BloqueandoPortero();
		
		bloqueador = otro.getWorldApi().getPosition();
		return this;
	}

	public int takeStep(MyRole role) {
		Vec2 destino;
		
		WorldAPI w = role.getWorldApi();
		Vec2 ball = w.getBall();
		if (!role.pelotaEnAtaque()) {
			w.setDisplayString("A Esperando");
			double x = 1 * w.getFieldSide() * X_REPOSO;
			double y = Y_REPOSO;

			// Waits on the opposite wing from the blocker.
			if (bloqueador.y > 0.0) 
				y=-y;
			destino = new Vec2(x,y);
			// Turns the field point into an offset from this player; within one radius it stops
			// and faces the ball.
			destino.sub(w.getPosition());
			if (destino.r < w.getPlayerRadius()) {
				w.setSteerHeading(ball.t);
				w.setSpeed(0.0);
				return 0;
			}
			return new MoverseA(destino).takeStep(role);
		} else if (!role.tieneElBalon()) {
			w.setDisplayString("A por ellos!");
			return new MoverseA(ball).takeStep(role);
		} else if (w.alignedToBallandGoal()) {
			w.setSpeed(1.0);
			// While an opponent stands in the shooting line it avoids collisions instead of
			// kicking.
			if (!role.tiroLibre()) {
				w.setDisplayString("A Tiro");
				w.kick();
				return 0;
			} else {
				w.setDisplayString("A Esquivando");
				w.avoidCollisions();
				return 0;
			}
		} else {
			w.setDisplayString("conduciendo");
			w.setBehindBall(w.getOpponentsGoal());
			return 0;
		}
	}
}
