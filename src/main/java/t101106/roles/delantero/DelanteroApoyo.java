package t101106.roles.delantero;

import EDU.gatech.cc.is.util.Vec2;

import t101106.CCirculos;
import t101106.fsm.StateContext;
import t101106.roles.Base;

import teams.rolebased.WorldAPI;

/**
 * Rol ofensivo: cambia entre atacante y de apoyo en función de lo que interese en cada momento.
 */
public class DelanteroApoyo extends Base {
	private String name = "delApo";
	CCirculos cc = null;

	public DelanteroApoyo() {
		super();
	}

	public String getName() {
		return name;
	}

	/**
	 * Runs every tick. Once the base update has run, the circle helper is built lazily because the
	 * player radius is only known from the world. Its debug string becomes the name unless a later
	 * branch overrides it.
	 */
	public void update(WorldAPI wapi, StateContext context) {
		super.update(wapi, context);
		if (cc == null)
			cc = new CCirculos(wapi.getPlayerRadius());
		cc.update(wapi);
		name = cc.getDebugString();
		// When the opponents hold the ball, the enemy circles are switched off. Otherwise the
		// friendly circles are switched on. Neither flag is ever reset here, so each one stays as
		// last set.
		if (haveTheyTheBall())
			cc.setcEnemigosON(false);
		else
			cc.setcAmigosON(true);

		Vec2 palo = new Vec2(1.37 * wapi.getFieldSide(), 0.2); // palo del campo
																// donde nos
																// vamos a
																// situar
		Vec2 yo = wapi.getPosition();
		// Aim at the post on the opposite side of the field from the closest opponent, so the y
		// sign is flipped when that opponent is above the axis.
		if (wapi.getClosestOpponent().y > 0)
			palo.sety(-palo.y);
		Vec2 esquina = new Vec2(1.37 * wapi.getFieldSide(), 0.7);
		if (wapi.getClosestOpponent().y > 0)
			esquina.sety(-esquina.y);
		if (iHaveTheBall) {
			// Push the ball toward the post, with the target expressed relative to our own
			// position.
			double angulo = cc.pushToPointToDest(wapi.getBall(), new Vec2(palo.x - yo.x, palo.y - yo.y));
			wapi.setSteerHeading(angulo);
			wapi.setSpeed(1.0);
		} else {
			if (iAmTheClosestToBallOfOurTeam)
				wapi.setBehindBall(wapi.getOpponentsGoal());
			else if (jugDel.getPosition().x * wapi.getFieldSide() > 0) // si el delantero está en campo contrario
			{ // buscaremos el lado del campo opuesto donde se encuentre el
				// compañero
				cc.cambiaAngulo(new Vec2(jugApo2.getPosition().x - wapi.getPosition().x, jugApo2.getPosition().y
						- wapi.getPosition().y).t);
				Vec2 ptoRechace;
				// The rebound point goes on the opposite side of the field from jugApo2, one unit
				// deep into the opponents' half.
				if (jugApo2.getPosition().y > 0)
					ptoRechace = new Vec2(1 * wapi.getFieldSide(), -0.4);
				else
					ptoRechace = new Vec2(1 * wapi.getFieldSide(), 0.4);
				double angulo = cc.cambiaAngulo(new Vec2(ptoRechace.x - wapi.getPosition().x, ptoRechace.y
						- wapi.getPosition().y).t);

				wapi.setSteerHeading(angulo);
				name = "al rech.";
			} else {
				// Otherwise carry the ball toward the corner that lies away from the closest
				// opponent.
				double angulo = cc.pushToPointToDest(wapi.getBall(), new Vec2(esquina.x - yo.x, esquina.y - yo.y));
				wapi.setSteerHeading(angulo);
				wapi.setSpeed(1.0);
			}
		}
	}
}
