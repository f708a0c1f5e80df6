/*
 * Stand-in for the simulator library's SocSmall (not the original): the small soccer robot as its
 * control system sees it. Positions are in metres, angles in radians, times in milliseconds; every
 * vector but getPosition is egocentric (field axes, from the robot's centre); every getter returns
 * a new copy. The long argument of each member is a timestamp the simulated robot ignores.
 */
package EDU.gatech.cc.is.abstractrobot;

import EDU.gatech.cc.is.communication.CommunicationException;
import EDU.gatech.cc.is.communication.Message;
import EDU.gatech.cc.is.util.CircularBufferEnumeration;
import EDU.gatech.cc.is.util.Vec2;

public interface SocSmall {
	/** getJustScored when our team scored. */
	int OUR_TEAM = 1;
	/** getJustScored when their team scored. */
	int THEIR_TEAM = -1;

	long getTime();

	Vec2 getPosition(long t);

	Vec2 getBall(long t);

	Vec2 getOurGoal(long t);

	Vec2 getOpponentsGoal(long t);

	Vec2[] getTeammates(long t);

	Vec2[] getOpponents(long t);

	Vec2[] getObstacles(long t);

	void setObstacleMaxRange(double range);

	int getPlayerNumber(long t);

	int getID();

	void setID(int id);

	int getJustScored(long t);

	double getSteerHeading(long t);

	void setSteerHeading(long t, double heading);

	void setSpeed(long t, double speed);

	void setBaseSpeed(double speed);

	boolean canKick(long t);

	void kick(long t);

	void setDisplayString(String s);

	void broadcast(Message m);

	void unicast(int id, Message m) throws CommunicationException;

	void multicast(int[] ids, Message m) throws CommunicationException;

	CircularBufferEnumeration getReceiveChannel();
}
