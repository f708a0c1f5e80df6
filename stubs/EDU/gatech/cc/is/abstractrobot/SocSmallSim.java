/*
 * Stand-in for the simulator library's SocSmallSim (not the original): one simulated small soccer
 * robot in the host stand-in's world (es.ucm.fdi.gaia.SBTournament.Match). The sensors are read off
 * the world; the commands are latched here and applied when the world advances.
 */
package EDU.gatech.cc.is.abstractrobot;

import EDU.gatech.cc.is.communication.CommunicationException;
import EDU.gatech.cc.is.communication.Message;
import EDU.gatech.cc.is.util.CircularBuffer;
import EDU.gatech.cc.is.util.CircularBufferEnumeration;
import EDU.gatech.cc.is.util.Units;
import EDU.gatech.cc.is.util.Vec2;
import es.ucm.fdi.gaia.SBTournament.Match;

public class SocSmallSim implements SocSmall {
	private final Match match;
	/** 0 plays west (own goal at x = -1.37), 1 east. */
	public final int team;
	private final int player;
	private int id;
	/** Absolute position and heading, read and moved by the world. */
	public double x, y, heading;
	/** Latched commands. */
	public double steer, speed, baseSpeed = 1.0;
	private double obstacleRange = Double.MAX_VALUE;
	private String display = "";
	private final CircularBuffer received = new CircularBuffer(100);

	public SocSmallSim(Match match, int team, int player, int id) {
		this.match = match;
		this.team = team;
		this.player = player;
		this.id = id;
	}

	public String getDisplayString() {
		return display;
	}

	private Vec2 ego(double ax, double ay) {
		return new Vec2(ax - x, ay - y);
	}

	private Vec2[] robots(boolean mates, boolean opponents, double range) {
		java.util.List<Vec2> out = new java.util.ArrayList<Vec2>();
		for (SocSmallSim r : match.robots) {
			if (r == this || (r.team == team ? !mates : !opponents))
				continue;
			Vec2 v = ego(r.x, r.y);
			if (v.r <= range)
				out.add(v);
		}
		return out.toArray(new Vec2[0]);
	}

	public long getTime() {
		return match.getTime();
	}

	/** Length of the match in simulated milliseconds. */
	public long getMatchLength() {
		return match.length;
	}

	public Vec2 getPosition(long t) {
		return new Vec2(x, y);
	}

	public Vec2 getPosition() {
		return getPosition(getTime());
	}

	public Vec2 getBall(long t) {
		return ego(match.ball.x, match.ball.y);
	}

	public Vec2 getOurGoal(long t) {
		return ego(team == 0 ? -Match.HALF_LENGTH : Match.HALF_LENGTH, 0);
	}

	public Vec2 getOpponentsGoal(long t) {
		return ego(team == 0 ? Match.HALF_LENGTH : -Match.HALF_LENGTH, 0);
	}

	public Vec2[] getTeammates(long t) {
		return robots(true, false, Double.MAX_VALUE);
	}

	public Vec2[] getOpponents(long t) {
		return robots(false, true, Double.MAX_VALUE);
	}

	public Vec2[] getObstacles(long t) {
		return robots(true, true, obstacleRange);
	}

	public void setObstacleMaxRange(double range) {
		obstacleRange = range;
	}

	public int getPlayerNumber(long t) {
		return player;
	}

	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}

	public int getJustScored(long t) {
		return match.getJustScored(team);
	}

	public double getSteerHeading(long t) {
		return Units.ClipRad(heading);
	}

	public void setSteerHeading(long t, double h) {
		steer = h;
	}

	public void setSpeed(long t, double s) {
		speed = Math.max(0, Math.min(1, s));
	}

	public void setBaseSpeed(double s) {
		baseSpeed = s;
	}

	public boolean canKick(long t) {
		return getBall(t).r <= Match.ROBOT_RADIUS + Match.BALL_RADIUS + Match.KICK_REACH;
	}

	public void kick(long t) {
		if (canKick(t))
			match.kick(heading);
	}

	public void setDisplayString(String s) {
		display = s;
	}

	private void deliver(int number, Message m) throws CommunicationException {
		for (SocSmallSim r : match.robots)
			if (r.team == team && r.player == number) {
				r.received.put(m);
				return;
			}
		throw new CommunicationException("no team mate number " + number);
	}

	public void broadcast(Message m) {
		m.sender = player;
		for (SocSmallSim r : match.robots)
			if (r.team == team && r != this)
				r.received.put(m);
	}

	public void unicast(int number, Message m) throws CommunicationException {
		m.sender = player;
		deliver(number, m);
	}

	public void multicast(int[] numbers, Message m) throws CommunicationException {
		m.sender = player;
		for (int n : numbers)
			deliver(n, m);
	}

	public CircularBufferEnumeration getReceiveChannel() {
		return new CircularBufferEnumeration(received);
	}
}
