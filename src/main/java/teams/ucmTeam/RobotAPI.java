package teams.ucmTeam;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

/**
 * What a behaviour sees of its robot and can make it do, read live from the robot at each call.
 * Positions are in metres, headings in radians; every vector is a new copy and, except
 * getPosition() and the results of toFieldCoordinates(), egocentric: from the robot's centre,
 * along the field's axes.
 */
public class RobotAPI {

	/**
	 * BEHIND is 0.12 and CLOSE is 0.22.
	 */
	private static final double ROBOT_RADIUS = 0.06, BALL_RADIUS = 0.02;
	/** Distance from the ball's centre of the spot setBehindBall steers for. */
	private static final double BEHIND = ROBOT_RADIUS + BALL_RADIUS + 0.04;
	/** Largest distance from the ball-target line at which setBehindBall drives along it. */
	private static final double LINED_UP = 0.015;
	/** Robots nearer than this (centre to centre) turn avoidCollisions away. */
	private static final double CLOSE = 2 * ROBOT_RADIUS + 0.1;
	/** Largest heading error passBall kicks with. */
	private static final double AIMED = 0.1;

	private final SocSmall robot;
	private final TeamManager teamManager;

	public RobotAPI(SocSmall robot, TeamManager teamManager) {
		this.robot = robot;
		this.teamManager = teamManager;
	}

	private long now() {
		return robot.getTime();
	}

	/** The team's coach. */
	public TeamManager getTeamManager() {
		return teamManager;
	}

	/** This robot's position on the field. */
	public Vec2 getPosition() {
		return robot.getPosition(now());
	}

	public Vec2 getBall() {
		return robot.getBall(now());
	}

	/** The centre of our goal. */
	public Vec2 getOurGoal() {
		return robot.getOurGoal(now());
	}

	/** The centre of the opponents' goal. */
	public Vec2 getOpponentsGoal() {
		return robot.getOpponentsGoal(now());
	}

	/** The sign of x in our half: -1 when our goal is at the west end (x = -1.37), else +1. */
	public int getFieldSide() {
		return getOurGoal().x + getPosition().x < 0 ? -1 : 1;
	}

	/** The field point of an egocentric vector. */
	public Vec2 toFieldCoordinates(Vec2 v) {
		Vec2 p = getPosition();
		p.add(v);
		return p;
	}

	public void setSteerHeading(double heading) {
		robot.setSteerHeading(now(), heading);
	}

	/** Fraction of the top speed, 0..1. */
	public void setSpeed(double speed) {
		robot.setSpeed(now(), speed);
	}

	public void setDisplayString(String s) {
		robot.setDisplayString(s);
	}

	public boolean canKick() {
		return robot.canKick(now());
	}

	/** Kicks the ball along the robot's heading, if it is within reach. */
	public void kick() {
		robot.kick(now());
	}

	/**
	 * Drives at full speed to get behind the ball as seen from the egocentric target, going round
	 * the ball when on its target side; once on the line behind it, drives along it into the ball.
	 */
	public void setBehindBall(Vec2 target) {
		Vec2 ball = getBall();
		Vec2 aim = new Vec2(target.x - ball.x, target.y - ball.y);
		double heading = ball.t;
		// A target on the ball gives no direction, so the robot heads straight at the ball.
		if (aim.r > 1e-6) {
			double ux = aim.x / aim.r, uy = aim.y / aim.r;
			// where this robot is from the ball: ahead toward the target, and to its side
			double along = -ball.x * ux - ball.y * uy, side = ball.x * uy - ball.y * ux;
			// 0.12 behind the ball's centre, on the far side from the target.
			Vec2 spot = new Vec2(ball.x - ux * BEHIND, ball.y - uy * BEHIND);
			// Within 0.015 of the line and behind the ball, it drives along the line into the
			// ball.
			if (along < 0 && Math.abs(side) <= LINED_UP)
				heading = aim.t;
			else {
				// not yet behind the ball: first to a spot beside it, on this robot's side
				if (along > -0.75 * BEHIND) {
					// A robot exactly on the line (side 0) goes to the +1 side.
					double s = side < 0 ? -1 : 1;
					spot = new Vec2(spot.x - s * uy * 2 * BEHIND, spot.y + s * ux * 2 * BEHIND);
				}
				heading = spot.t;
			}
		}
		setSteerHeading(heading);
		setSpeed(1.0);
	}

	/**
	 * Kicks the ball toward the field point once it is within reach ahead and the robot faces that way;
	 * till then gets behind it.
	 */
	public void passBall(Vec2 target) {
		Vec2 p = getPosition(), ball = getBall();
		Vec2 ego = new Vec2(target.x - p.x, target.y - p.y);
		// Direction from the ball to the target, in field axes.
		double way = Math.atan2(ego.y - ball.y, ego.x - ball.x);
		// Kicks only when the heading is within 0.1 rad of that direction and the ball lies within
		// 45 degrees of it.
		if (canKick() && off(robot.getSteerHeading(now()), way) < AIMED && off(ball.t, way) < Math.PI / 4)
			kick();
		else
			setBehindBall(ego);
	}

	/** The angle between two headings, 0..pi. */
	private static double off(double a, double b) {
		// Wraps the difference into -pi..pi first. For example, 0.1 and 2 pi - 0.1 are 0.2 apart,
		// not about 6.08.
		return Math.abs(Math.atan2(Math.sin(a - b), Math.cos(a - b)));
	}

	/** Drives at full speed at the opponents' goalkeeper: the opponent nearest their goal. */
	public void blockGoalKeeper() {
		Vec2 goal = getOpponentsGoal(), keeper = null;
		for (Vec2 o : robot.getOpponents(now()))
			if (keeper == null || o.distance(goal) < keeper.distance(goal))
				keeper = o;
		setSteerHeading(keeper.t);
		setSpeed(1.0);
	}

	/** Turns the robot's heading away from the robots close to it. */
	public void avoidCollisions() {
		double h = robot.getSteerHeading(now());
		Vec2 way = new Vec2(Math.cos(h), Math.sin(h));
		for (Vec2 o : robot.getObstacles(now()))
			if (o.r < CLOSE) {
				// from nothing at CLOSE to twice the heading's weight when touching
				Vec2 away = new Vec2(o);
				// Weight is 0 at 0.22 and 2 when touching at 0.12, since the divisor is 0.1. At
				// 0.17 it is 1, equal to the heading's weight.
				away.setr(-(CLOSE - o.r) / (CLOSE - 2 * ROBOT_RADIUS) * 2);
				way.add(away);
			}
		setSteerHeading(way.t);
	}
}
