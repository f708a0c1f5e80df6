/*
 * Checks WorldAPI's geometry on one fixed layout of ten robots, with the ball at (0.1, -0.1),
 * mostly as seen from west robot 1 at (0.5, 0.2). It covers egocentric vectors, nearest and sorted
 * lookups, contact tests, alignment with the opponents' goal, and the wrapping and clipping of
 * steer and speed. Each test starts from a fresh match, so moves made with put never carry over.
 */
package teams.rolebased;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Vec2;
import es.ucm.fdi.gaia.SBTournament.Match;

class WorldAPITest {
	static final double E = 1e-9;
	Match m;

	/** West 0..4, east 5..9; robot 1 is the one looked from. */
	static final double[][] AT = { { -1.2, 0 }, { 0.5, 0.2 }, { 0.5, 0.45 }, { 0.2, 0.2 }, { -0.5, -0.5 },
			{ 1.2, 0.1 }, { 0.62, 0.2 }, { 0, 0.6 }, { -1.0, -0.3 }, { 0.9, -0.6 } };

	@BeforeEach
	void place() throws Exception {
		m = new Match(RoleBasedTeamTest.TEAM, RoleBasedTeamTest.TEAM);
		for (int i = 0; i < 10; i++)
			put(i, AT[i][0], AT[i][1]);
		m.ball.setx(0.1);
		m.ball.sety(-0.1);
	}

	void put(int i, double x, double y) {
		m.robots[i].x = x;
		m.robots[i].y = y;
	}

	WorldAPI api(int i) {
		return new WorldAPI(m.robots[i], new DummyTeamManager());
	}

	static void near(double x, double y, Vec2 v) {
		assertEquals(x, v.x, E, "x of " + v);
		assertEquals(y, v.y, E, "y of " + v);
	}

	@Test
	void framesAreEgocentricButThePositionAndCopiesAreFresh() {
		WorldAPI w = api(1);
		near(0.5, 0.2, w.getPosition());
		// Ball minus robot: (0.1 - 0.5, -0.1 - 0.2) = (-0.4, -0.3), length 0.5.
		near(-0.4, -0.3, w.getBall());
		assertEquals(0.5, w.getBall().r, E);
		// With the goals at x -1.37 and 1.37 on y 0: -1.37 - 0.5 = -1.87 and 1.37 - 0.5 = 0.87,
		// both at y -0.2.
		near(-1.87, -0.2, w.getOurGoal());
		near(0.87, -0.2, w.getOpponentsGoal());
		assertEquals(1, w.getFieldSide());
		assertEquals(-1, api(5).getFieldSide());
		assertEquals(4, w.getTeammates().length);
		assertEquals(5, w.getOpponents().length);
		// Their keeper is east robot 5 at (1.2, 0.1), which lies at (0.7, -0.1) from robot 1.
		near(0.7, -0.1, w.getGoalkeeper());
		assertTrue(w.opponentsHaveGoalkeeper());
		// The same w sees robot 5 moved to x 0.4, so the answer is worked out again on each call.
		put(5, 0.4, 0.1);
		assertFalse(w.opponentsHaveGoalkeeper(), "nobody is near their goal now");
		// callers change what they get
		w.getBall().setx(99);
		w.getTeammates()[0].setx(99);
		// The getters hand out fresh vectors, so the edits above do not reach later answers.
		near(-0.4, -0.3, w.getBall());
		assertFalse(w.getTeammates()[0].x == 99);
	}

	@Test
	void closestAndSortedLookups() {
		WorldAPI w = api(1);
		// The closest mate is robot 2 at (0.5, 0.45), offset (0, 0.25); the closest opponent is
		// robot 6 at (0.62, 0.2), offset (0.12, 0).
		near(0, 0.25, w.getClosestMate());
		near(0.12, 0, w.getClosestOpponent());
		// Mates in ascending distance: robot 2 at 0.25, robot 3 at 0.3, robot 4 at hypot(1, 0.7),
		// robot 0 at hypot(1.7, 0.2).
		assertArrayEquals(new Double[] { 0.25, 0.3, Math.hypot(1, 0.7), Math.hypot(1.7, 0.2) },
				w.getSortedMates().keySet().toArray(new Double[0]));
		Vec2[] obstacles = w.getObstacles();
		// Nine obstacles: four mates and five opponents, nearest first.
		assertEquals(9, obstacles.length);
		near(0.12, 0, obstacles[0]);
		for (int i = 1; i < obstacles.length; i++)
			assertTrue(obstacles[i - 1].r <= obstacles[i].r);
		// robot 3 is nearer the ball than robot 1, and no mate is nearer than robot 3
		assertFalse(w.closestToBall());
		assertTrue(api(3).closestToBall());
	}

	@Test
	void blockingMeansContactWithinTwoRadiiAndALittle() {
		WorldAPI w = api(1);
		// Robot 6 is 0.12 away, close enough to count as blocking; the nearest mate, at 0.25, is
		// too far.
		assertTrue(w.opponentBlocking());
		assertFalse(w.teammateBlocking());
		assertTrue(w.blocked());
		assertFalse(api(3).blocked());
		// Robot 6 moves to 0.3 away and robot 2 to 0.13 away, so the mate now blocks instead of
		// the opponent.
		put(6, 0.8, 0.2);
		put(2, 0.5, 0.33);
		assertFalse(w.opponentBlocking());
		assertTrue(w.teammateBlocking());
		assertTrue(w.blocked());
		// 0.13 counts as blocking and 0.15 does not, so the limit lies between them.
		assertTrue(w.isBlocking(new Vec2(0.13, 0)));
		assertFalse(w.isBlocking(new Vec2(0, -0.15)));
		// The two given points lie about 0.121 apart in the first call and 0.25 apart in the
		// second.
		assertTrue(w.isBlocking(new Vec2(0, 0.25), new Vec2(0.05, 0.36)));
		assertFalse(w.isBlocking(new Vec2(0, 0.25), new Vec2(0, 0.5)));
	}

	@Test
	void alignedWhenTheLineThroughTheBallEntersTheirMouth() {
		// From (-0.4, -0.1) the ball lies straight ahead on y -0.1, and that line meets x 1.37
		// inside their mouth.
		put(1, -0.4, -0.1);
		assertTrue(api(1).alignedToBallandGoal());
		// From (-0.4, -0.6) the line through the ball rises 1 in y per 1 in x, so at x 1.37 it is
		// at y 1.17.
		put(1, -0.4, -0.6);
		assertFalse(api(1).alignedToBallandGoal(), "the line passes above the goal");
		// At x 0.6 the robot is already past the ball at x 0.1.
		put(1, 0.6, -0.1);
		assertFalse(api(1).alignedToBallandGoal(), "the ball is behind the robot");
	}

	@Test
	void setBehindBallHeadsForTheSpotBehindTheBallAndGoesRoundIt() {
		SocSmallSim r = m.robots[1];
		put(1, -0.4, -0.1);
		api(1).setBehindBall(api(1).getOpponentsGoal());
		// spot: 0.12 behind the ball on the line from their goal (1.37, 0) through the ball
		Vec2 away = new Vec2(0.1 - 1.37, -0.1);
		away.setr(0.12);
		Vec2 spot = new Vec2(0.1 + away.x + 0.4, -0.1 + away.y + 0.1);
		assertEquals(EDU.gatech.cc.is.util.Units.ClipRad(spot.t), r.steer, E);
		assertEquals(1, r.speed);
		// between the ball and their goal: it must not drive straight back into the ball
		put(1, 0.25, -0.1);
		api(1).setBehindBall(api(1).getOpponentsGoal());
		assertTrue(Math.abs(Math.sin(r.steer - Math.PI)) > 0.5, "heading " + r.steer);
	}

	@Test
	void headingsAreWrappedAndSpeedClipped() {
		WorldAPI w = api(1);
		SocSmallSim r = m.robots[1];
		// Headings are wrapped into [0, 2π): -π/2 becomes 3π/2 and 5π/2 becomes π/2.
		w.setSteerHeading(-Math.PI / 2);
		assertEquals(3 * Math.PI / 2, r.steer, E);
		w.setSteerHeading(5 * Math.PI / 2);
		assertEquals(Math.PI / 2, r.steer, E);
		// a slope used as a heading can be 1/0 or 0/0: the robot keeps its heading
		w.setSteerHeading(1 / 0.0);
		w.setSteerHeading(0 / 0.0);
		assertEquals(Math.PI / 2, r.steer, E);
		r.heading = -0.5;
		// The robot's actual heading is read back wrapped too: -0.5 becomes 2π - 0.5.
		assertEquals(2 * Math.PI - 0.5, w.getSteerHeading(), E);
		// Speed is capped at 1, and NaN turns into 0 instead of passing through.
		w.setSpeed(999.9);
		assertEquals(1, r.speed);
		w.setSpeed(0.0 / 0.0);
		assertEquals(0, r.speed);
	}
}
