/*
 * Each tick this picks what the first support player does, using the possession flags that Base
 * refreshes. update calls super.update first so that mateWithBall, opponentWithBall, iHaveTheBall,
 * mister and jugDel are current. It then takes the first matching case in this order: own
 * possession, teammate possession, opponent possession, contested ball, loose ball. Holding the
 * ball, or being nearest a loose ball, hands the role over through mister.swapPlayers with jugDel.
 * Opponent possession moves the machine to ApoyoLadron.
 */
package t101106.roles.apoyo;

import EDU.gatech.cc.is.util.Vec2;

import t101106.fsm.StateContext;
import t101106.roles.Base;

import teams.rolebased.WorldAPI;

public class EstadoInicialApoyo extends Base
{

	protected String name = "Apoyo1";

	public EstadoInicialApoyo()
	{
		reset();
	}

	private void accionesSiTenemosLaBola(WorldAPI wapi)
	{
		// Vector con el mate que tiene la bola;
		Vec2 mate = this.mateWithBall;

		// Si tiene cerca el area contraria...

		if (mate.distance(wapi.getOpponentsGoal()) < 2)
		{
			// Se coloca en la linea entre la porteria contraria y el compañero
			Vec2 dirTiro = new Vec2(wapi.getOpponentsGoal().x - mate.x,
					wapi.getOpponentsGoal().y - mate.y);
			// Reversing the shot direction points from the goal back toward the teammate, so dest
			// lands on the goal-to-mate line.
			Vec2 mirrorDir = new Vec2(-dirTiro.x, -dirTiro.y);

			// A closer teammate gives a farther support point: a mate 1.5 from goal gives a point
			// 1.0 from goal.
			double distTiro = 2.5 - mate.distance(wapi.getOpponentsGoal());
			if (distTiro < 0.3)
				distTiro = 0.3;
			mirrorDir.normalize(distTiro);
			Vec2 dest = new Vec2(wapi.getOpponentsGoal());
			dest.add(mirrorDir);
			
			double angulo = cc.cambiaAngulo(dest.t);
			wapi.setSteerHeading(angulo);
			wapi.setSpeed(0.8);
		} else
		{
			Vec2[] ops = wapi.getOpponents();
			Vec2 closest = ops[0];
			double min = closest.distance(mate);

			for (int i = 1; i < ops.length; i++)
			{
				if (ops[i].distance(mate) < min)
				{
					min = ops[i].distance(mate);
					closest = ops[i];
				}
			}
			// Si no tiene cerca el area contraria se dirige al centro del campo.
			name = "caos";
			// Negating our own position gives the vector to the field centre; speed drops to 0.1
			// once we are within one player radius of it.
			wapi.setSteerHeading((new Vec2(-wapi.getPosition().x, -wapi
					.getPosition().y)).t);
			wapi.setSpeed(1.0);

			if (enElCentro)
			{
				wapi.setSpeed(0.1);
			}
		}

		name = "ayudaDel";
	}

	public void update(WorldAPI wapi, StateContext stcontext)
	{
		super.update(wapi, stcontext);

		// Only the first true case runs, so our own possession overrides the team-level checks.
		if (iHaveTheBall)
		{
			name = "IHave";
			mister.swapPlayers(mister.getPlayerByName("4Apo"), jugDel);
		} else if (haveWeTheBall())
		{
			accionesSiTenemosLaBola(wapi);
		} else if (haveTheyTheBall())
		{
			stcontext.setState(new ApoyoLadron());
		} else if (areFightingForTheBall())
		{
			name = "caos";
			wapi.setSteerHeading((new Vec2(-wapi.getPosition().x, -wapi
					.getPosition().y)).t);
			wapi.setSpeed(1.0);

			if (enElCentro)
			{
				wapi.setSpeed(0.1);
			}
		} else
		{
			name = "nobody";
			if (iAmTheClosestToBallOfOurTeam)
			{
				if (wapi.getPosition().x * wapi.getFieldSide() < 0)
				{
					mister.swapPlayers(mister.getPlayerByName("4Apo"), jugDel);
				} else
				{
					mister.swapPlayers(mister.getPlayerByName("4Apo"), jugDel);
				}
			} else
			{
				// The ball is loose and we are not nearest to it, so push it toward the closest
				// teammate.
				double angulo = cc.pushToPointToDest(wapi.getBall(),
						wapi.getClosestMate());

				wapi.setSteerHeading(angulo);
				wapi.setSpeed(1.0);
			}
		}
	}

}
