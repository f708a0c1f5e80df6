/*
 * Part of the host stand-in (not the original tournament host or simulator): one match between two
 * teams of five robots in a plain, deterministic world. Field x in [-1.37, 1.37], y in
 * [-0.7625, 0.7625]; goals at x = +-1.37 with mouth |y| < 0.25. Robots turn towards their steer
 * heading and move at their speed, stay on the field and are pushed apart; a robot that drives into
 * the ball pushes it, a kick sends it along the robot's heading; the ball slows down and bounces off
 * the walls; a goal sends everyone back to kick-off.
 */
package es.ucm.fdi.gaia.SBTournament;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Vec2;

public class Match {
	public static final double HALF_LENGTH = 1.37, HALF_WIDTH = 0.7625, GOAL_HALF_WIDTH = 0.25;
	public static final double ROBOT_RADIUS = 0.06, BALL_RADIUS = 0.02, KICK_REACH = 0.02;
	/** Simulated milliseconds per step. */
	public static final long STEP = 50;
	static final double MAX_SPEED = 0.3, TURN_RATE = 3 * Math.PI, KICK_SPEED = 1.0, BALL_DECELERATION = 0.3;
	/** Kick-off spots of the west team; the east team's are mirrored. */
	static final double[][] KICK_OFF = { { -1.2, 0 }, { -0.8, 0.3 }, { -0.8, -0.3 }, { -0.35, 0.2 }, { -0.35, -0.2 } };

	public final String[] teams;
	public final ControlSystemSS[] controls = new ControlSystemSS[10];
	public final SocSmallSim[] robots = new SocSmallSim[10];
	/** Absolute ball position. */
	public final Vec2 ball = new Vec2(0, 0);
	private double ballVx, ballVy;
	/** Goals of the west (0) and east (1) team. */
	public final int[] score = new int[2];
	private long time;
	/** Length of the match in simulated milliseconds, as the host plays it. */
	public long length = SBTournament.MATCH_LENGTH;
	/** Team that scored in the last advance, or -1. */
	private int scoredBy = -1;

	/** Creates the ten control systems, west team first, and puts them on their robots. */
	public Match(String west, String east) throws ReflectiveOperationException {
		teams = new String[] { west, east };
		for (int i = 0; i < 10; i++) {
			robots[i] = new SocSmallSim(this, i / 5, i % 5, i);
			controls[i] = (ControlSystemSS) Class.forName(teams[i / 5]).getDeclaredConstructor().newInstance();
			controls[i].init(robots[i]);
		}
		kickOff();
	}

	public long getTime() {
		return time;
	}

	/** +1 for the team that scored in the last step, -1 for the other, else 0. */
	public int getJustScored(int team) {
		return scoredBy < 0 ? 0 : scoredBy == team ? 1 : -1;
	}

	private void kickOff() {
		for (SocSmallSim r : robots) {
			double side = r.team == 0 ? 1 : -1;
			int n = r.getPlayerNumber(time);
			r.x = side * KICK_OFF[n][0];
			r.y = side * KICK_OFF[n][1];
			r.heading = r.steer = r.team == 0 ? 0 : Math.PI;
		}
		ball.setx(0);
		ball.sety(0);
		ballVx = ballVy = 0;
	}

	/** A kick: the ball leaves along the given heading. */
	public void kick(double heading) {
		ballVx = KICK_SPEED * Math.cos(heading);
		ballVy = KICK_SPEED * Math.sin(heading);
	}

	public void configure() {
		for (ControlSystemSS c : controls)
			c.Configure();
	}

	/** Every robot takes its step in turn, then the world advances. */
	public void step() {
		for (ControlSystemSS c : controls)
			c.TakeStep();
		advance();
	}

	public void end() {
		for (ControlSystemSS c : controls)
			c.trialEnd();
	}

	/** A whole match of the given length in simulated milliseconds. */
	public void play(long length) {
		this.length = length;
		configure();
		while (time < length)
			step();
		end();
	}

	private void advance() {
		double dt = STEP / 1000.0;
		scoredBy = -1;
		for (SocSmallSim r : robots) {
			double turn = Math.atan2(Math.sin(r.steer - r.heading), Math.cos(r.steer - r.heading));
			double most = TURN_RATE * dt;
			r.heading += Math.max(-most, Math.min(most, turn));
			double d = r.speed * Math.min(1, r.baseSpeed) * MAX_SPEED * dt;
			r.x = clamp(r.x + d * Math.cos(r.heading), HALF_LENGTH - ROBOT_RADIUS);
			r.y = clamp(r.y + d * Math.sin(r.heading), HALF_WIDTH - ROBOT_RADIUS);
		}
		for (int i = 0; i < robots.length; i++)
			for (int j = i + 1; j < robots.length; j++)
				separate(robots[i], robots[j]);
		double bx = ball.x + ballVx * dt, by = ball.y + ballVy * dt;
		double v = Math.hypot(ballVx, ballVy);
		if (v > 0) {
			double slower = Math.max(0, v - BALL_DECELERATION * dt) / v;
			ballVx *= slower;
			ballVy *= slower;
		}
		for (SocSmallSim r : robots) {
			double dx = bx - r.x, dy = by - r.y, dist = Math.hypot(dx, dy), reach = ROBOT_RADIUS + BALL_RADIUS;
			if (dist >= reach)
				continue;
			if (dist == 0) {
				dx = Math.cos(r.heading);
				dy = Math.sin(r.heading);
				dist = 1;
			}
			dx /= dist;
			dy /= dist;
			bx = r.x + dx * reach;
			by = r.y + dy * reach;
			double along = ballVx * dx + ballVy * dy;
			double push = 1.1 * r.speed * Math.min(1, r.baseSpeed) * MAX_SPEED
					* Math.max(0, Math.cos(r.heading) * dx + Math.sin(r.heading) * dy);
			if (along < push) {
				ballVx += (push - along) * dx;
				ballVy += (push - along) * dy;
			}
		}
		if (Math.abs(by) > HALF_WIDTH - BALL_RADIUS) {
			by = Math.signum(by) * (HALF_WIDTH - BALL_RADIUS);
			ballVy = -0.8 * ballVy;
		}
		time += STEP;
		if (Math.abs(bx) >= HALF_LENGTH && Math.abs(by) < GOAL_HALF_WIDTH) {
			scoredBy = bx > 0 ? 0 : 1;
			score[scoredBy]++;
			kickOff();
			return;
		}
		if (Math.abs(bx) > HALF_LENGTH - BALL_RADIUS && Math.abs(by) >= GOAL_HALF_WIDTH) {
			bx = Math.signum(bx) * (HALF_LENGTH - BALL_RADIUS);
			ballVx = -0.8 * ballVx;
		}
		ball.setx(bx);
		ball.sety(by);
	}

	private static double clamp(double v, double limit) {
		return Math.max(-limit, Math.min(limit, v));
	}

	/** Two robots that overlap are pushed apart, each half the overlap. */
	private static void separate(SocSmallSim a, SocSmallSim b) {
		double dx = b.x - a.x, dy = b.y - a.y, dist = Math.hypot(dx, dy), overlap = 2 * ROBOT_RADIUS - dist;
		if (overlap <= 0)
			return;
		if (dist == 0) {
			dx = 1;
			dist = 1;
		}
		dx = dx / dist * overlap / 2;
		dy = dy / dist * overlap / 2;
		a.x = clamp(a.x - dx, HALF_LENGTH - ROBOT_RADIUS);
		a.y = clamp(a.y - dy, HALF_WIDTH - ROBOT_RADIUS);
		b.x = clamp(b.x + dx, HALF_LENGTH - ROBOT_RADIUS);
		b.y = clamp(b.y + dy, HALF_WIDTH - ROBOT_RADIUS);
	}
}
