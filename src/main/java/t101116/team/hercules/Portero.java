/*
 * Goalkeeper state: it stays within 5 player radii of its own goal and moves to a point between
 * goal and ball. It clears the ball when it faces away from the goal and can kick. When blocked
 * while a defender exists it switches to Desbloquear. The first step only records the position.
 */
package t101116.team.hercules;

import EDU.gatech.cc.is.util.Vec2;

import t101116.Estado;
import t101116.acciones.Chutar;
import t101116.acciones.MoverseA;
import t101116.role.MyRole;
import t101116.teamManager.EstadosTeamManager;

public class Portero implements Estado {

	final static double DIST_MAX_PORTERIA   =  5.0;
	final static double DIST_PELIGROSA      =  100.0;
	final static double DIST_MUY_PELIGROSA  =  2.0;
	
	
	Vec2 posAct;
	Vec2 posPrev;

	public Estado siguienteEstado(MyRole role)
	{

        EstadosTeamManager tm = (EstadosTeamManager)role.getWorldApi().getTeamManager();

		// Escaping is only tried while another role is the defender.
		if (role.i_am_blocked() && tm.getDefensa() != null)
			return new Desbloquear(new Portero ());
		return this;
	}
	public int takeStep(MyRole role) {
			 
		Vec2 myGoal = role.getWorldApi().getOurGoal();
		double radio = role.getWorldApi().getPlayerRadius();

		
		role.getWorldApi().setDisplayString("Portero");
		posAct = role.getWorldApi().getPosition();
		if (posPrev == null) {
			posPrev = posAct;
				return 0;
		}
		// A negative cosine means the heading is more than 90° from the goal direction, so the
		// keeper faces away from its goal.
		boolean miraAlFrente = Math.cos(role.getWorldApi().getSteerHeading() - myGoal.t) < 0;
		if (miraAlFrente && myGoal.t > 0 && role.getWorldApi().canKick())
		{
		 	return new Chutar ().takeStep(role);
		 }
		// Beyond 5 radii it first returns to the goal.
		if (myGoal.r > DIST_MAX_PORTERIA * radio) {
			return new MoverseA(myGoal).takeStep(role);
		}
		else
		{
			
			Vec2 v = getPosicionDefensiva(role.getWorldApi().getBall(), role.getWorldApi().getOurGoal(), role.getWorldApi().getPlayerRadius());
						  
			// It stands still facing the ball only when the target is within a tenth of a radius
			// and no farther than the ball.
			if (!((v.r > role.getWorldApi().getPlayerRadius()/10.0) || (v.r > role.getWorldApi().getBall().r))) {
				
				role.getWorldApi().setSteerHeading(role.getWorldApi().getBall().t);
				role.getWorldApi().setSpeed(0.0);
				posPrev = posAct;
				return 0;

			} else {
                return (new MoverseA(v) ).takeStep(role);
			}
		}
	}

	
	/**
	 * Measures the ball's goal-relative distance in radii. With a radius of 0.06 and a ball 0.6
	 * away (10 radii), dist > 5 caps the point at 0.3 toward the ball. At 3 radii it gives
	 * 0.3·sqrt(0.03) ≈ 0.052. Below 2 radii it keeps only the ball's y offset. Adding the goal
	 * back returns the point in the input frame.
	 */
	private Vec2 getPosicionDefensiva(Vec2 pelota, Vec2 mi_porteria, double mi_radio)
	{
		Vec2 pos = new Vec2(pelota);
		pos.sub(mi_porteria);
		double dist = Math.abs(pos.r / mi_radio);
		if (dist < DIST_MUY_PELIGROSA) {
			pos.sety(pelota.y - mi_porteria.y);
			pos.setx(0);
		}
		else
			if (dist > DIST_MAX_PORTERIA)
				pos.setr(DIST_MAX_PORTERIA * mi_radio);
			else
				pos.setr(DIST_MAX_PORTERIA * mi_radio * Math.sqrt(dist/DIST_PELIGROSA));
		pos.add(mi_porteria);
		return pos;
	}
}
