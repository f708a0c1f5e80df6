/*
 * Boolean node that is true when the ball lies on the opponents' goal side of x = 0 and at least
 * 0.03 from that line; e.g. ball.x = 0.02 gives false.
 */
package t070815.CSchemaTeam;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.clay.NodeBoolean;
import EDU.gatech.cc.is.util.Vec2;

public class b_BehindBall_r extends NodeBoolean
{
	/** Enable debugging. */
	public static final boolean DEBUG = false;

	/** Handle to the abstract robot. */
	private SocSmall abstract_robot;

	/** Constructor with the abstract robot. */
	public b_BehindBall_r(SocSmall robot) {
		abstract_robot = robot;
	}

	long last_t = 0;
	boolean last_val = false;
	public boolean Value(long timestamp) {
		// A newer time recomputes and is cached; -1 recomputes without moving last_t.
		if(timestamp > last_t || timestamp == -1){
			if(timestamp != -1) last_t = timestamp;
			Vec2 ball = abstract_robot.getBall(timestamp);
			Vec2 OG = abstract_robot.getOpponentsGoal(timestamp);

			last_val = false;
			if( ((ball.x < 0.0 && OG.x < 0.0)  || (ball.x > 0.0 && OG.x > 0.0))
				&& Math.abs(ball.x) >= 0.060000/2.0)
				last_val = true;
  		}
  		return last_val;
	}

}
