package t070815.CSchemaTeam;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.clay.NodeVec2;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Egocentric vector to the nearest opponent, read from the robot at every Value. With no opponents
 * it is the zero vector.
 */
public class v_Contrario_Cercano extends NodeVec2
{
	/** Handle to the abstract robot. */
	private SocSmall abstract_robot;

	/** Constructor with the abstract robot. */
	public v_Contrario_Cercano(SocSmall robot) {
		abstract_robot = robot;
	}

	public Vec2 Value(long timestamp) {
		Vec2 cercano = new Vec2(0, 0);
		Vec2[] contrarios = abstract_robot.getOpponents(timestamp);
		// i == 0 seeds the search with the first opponent, so the zero vector only survives when
		// no opponents are seen.
		for (int i = 0; i < contrarios.length; i++)
			if (i == 0 || contrarios[i].r < cercano.r)
				cercano = contrarios[i];
		// A new Vec2 is returned, so changing the result leaves the opponent array untouched.
		return new Vec2(cercano.x, cercano.y);
	}

}
