package teams.rolebased;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Units;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Arrays;
import java.util.Comparator;
import java.util.TreeMap;

/**
 * Helper of the roles: what one robot knows about the world and what it can
 * do, read from its sensors at the time of each call.
 *
 * Every vector is egocentric (from the centre of the robot, with the axes of
 * the field) except getPosition, which is the absolute position. Every vector
 * or array returned is a new copy. Headings are absolute radians (0 = +x,
 * counter-clockwise).
 *
 */
public class WorldAPI {

    /**
     * Radius of a robot
     */
    private static final double PLAYER_RADIUS = 0.06;

    /**
     * Half the width of a goal mouth
     */
    private static final double GOAL_HALF_WIDTH = 0.25;

    /**
     * Two robots whose centres are this close are in blocking contact
     */
    private static final double BLOCKING_DISTANCE = 2 * PLAYER_RADIUS + 0.02;

    /**
     * An opponent this close to the centre of its goal keeps it
     */
    private static final double GOAL_AREA = 0.4;

    /**
     * Robots closer than this are avoided by avoidCollisions
     */
    private static final double AVOID_DISTANCE = 3 * PLAYER_RADIUS;

    /**
     * How far behind the ball setBehindBall and surroundPoint place the robot
     */
    private static final double BEHIND_DISTANCE = 2 * PLAYER_RADIUS;

    private final SocSmall abstract_robot;

    private final TeamManager tm;

    /**
     * Goals counted so far, and the time of the step they were counted at
     */
    private int myScore, opponentScore;
    /**
     * A time no step has had yet, so the first call with a real time counts.
     */
    private long counted = -1;

    /**
     * Last heading commanded this match
     */
    private double steer;

    public WorldAPI(SocSmall abstract_robot, TeamManager tm) {
        this.abstract_robot = abstract_robot;
        this.tm = tm;
        // avoidCollisions starts from steer, so it needs the robot's actual heading before any
        // setSteerHeading.
        steer = abstract_robot.getSteerHeading(abstract_robot.getTime());
    }

    private long now() {
        return abstract_robot.getTime();
    }

    /**
     * Counts the goal of this step, once per step: the robot tells a goal only
     * during the step right after it.
     */
    void countGoals() {
        long t = now();
        // Also called from getMyScore and getOpponentScore. The time check stops one goal from
        // being counted twice in a step.
        if (t != counted) {
            counted = t;
            int scored = abstract_robot.getJustScored(t);
            // Positive means we scored, negative means they did, 0 means no goal.
            if (scored > 0) {
                myScore++;
            } else if (scored < 0) {
                opponentScore++;
            }
        }
    }

    // ---------------------------------------------------------------- world state

    public Vec2 getPosition() {
        return new Vec2(abstract_robot.getPosition(now()));
    }

    public Vec2 getBall() {
        return new Vec2(abstract_robot.getBall(now()));
    }

    public Vec2 getOurGoal() {
        return new Vec2(abstract_robot.getOurGoal(now()));
    }

    public Vec2 getOpponentsGoal() {
        return new Vec2(abstract_robot.getOpponentsGoal(now()));
    }

    public Vec2[] getTeammates() {
        return copy(abstract_robot.getTeammates(now()));
    }

    public Vec2[] getOpponents() {
        return copy(abstract_robot.getOpponents(now()));
    }

    /**
     * @return all the other robots, teammates and opponents, nearest first
     */
    public Vec2[] getObstacles() {
        Vec2[] mates = getTeammates(), opponents = getOpponents();
        Vec2[] all = Arrays.copyOf(mates, mates.length + opponents.length);
        System.arraycopy(opponents, 0, all, mates.length, opponents.length);
        // Sorts by r, the distance from this robot. Mates at 0.3 and 0.1 and an opponent at 0.2
        // give 0.1, 0.2, 0.3.
        Arrays.sort(all, Comparator.comparingDouble((Vec2 v) -> v.r));
        return all;
    }

    public Vec2 getClosestOpponent() {
        // null when there are no opponents.
        return closest(getOpponents());
    }

    public Vec2 getClosestMate() {
        return closest(getTeammates());
    }

    /**
     * @return the teammates keyed by their distance, nearest first
     */
    public TreeMap<Double, Vec2> getSortedMates() {
        TreeMap<Double, Vec2> sorted = new TreeMap<>();
        for (Vec2 mate : getTeammates()) {
            // The key is the distance, so two mates at exactly the same distance keep only the one
            // put last.
            sorted.put(mate.r, mate);
        }
        return sorted;
    }

    /**
     * @return the opponents' goalkeeper: the opponent nearest their goal
     */
    public Vec2 getGoalkeeper() {
        Vec2 goal = getOpponentsGoal();
        Vec2 keeper = null;
        for (Vec2 opponent : getOpponents()) {
            // Strict < keeps the first of equally near opponents. The result is null with no
            // opponents.
            if (keeper == null || opponent.distance(goal) < keeper.distance(goal)) {
                keeper = opponent;
            }
        }
        return keeper;
    }

    /**
     * @return 1 if our goal is on the west side (we attack towards +x), -1
     * otherwise
     */
    public int getFieldSide() {
        // Same sum as the team key in RoleBasedTeam: the field x of our goal. Example: -1.37 gives
        // 1. RobotAPI.getFieldSide returns the opposite sign for the same test.
        return getPosition().x + getOurGoal().x < 0 ? 1 : -1;
    }

    public double getPlayerRadius() {
        return PLAYER_RADIUS;
    }

    public int getPlayerNumber() {
        return abstract_robot.getPlayerNumber(now());
    }

    public TeamManager getTeamManager() {
        return tm;
    }

    // ---------------------------------------------------------------- tests

    public boolean canKick() {
        return abstract_robot.canKick(now());
    }

    /**
     * @return true if no teammate is closer to the ball than this robot
     */
    public boolean closestToBall() {
        Vec2 ball = getBall();
        for (Vec2 mate : getTeammates()) {
            // ball.r is this robot's own distance to the ball. A mate at exactly the same distance
            // does not count, so both robots may return true.
            if (mate.distance(ball) < ball.r) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true if the line from this robot through the ball enters the
     * opponents' goal mouth
     */
    public boolean alignedToBallandGoal() {
        Vec2 ball = getBall(), goal = getOpponentsGoal();
        // Rejects a ball exactly abeam (x 0 would divide by zero), behind us relative to the goal,
        // or beyond the goal line.
        if (ball.x == 0 || Math.signum(ball.x) != Math.signum(goal.x) || Math.abs(ball.x) > Math.abs(goal.x)) {
            return false;
        }
        // Height of the robot-ball line at the goal's x. Ball (0.5, 0.1) and goal (2.0, 0.2) give
        // y 0.4, off by 0.2, which is below 0.25, so true.
        double y = ball.y * goal.x / ball.x;
        return Math.abs(y - goal.y) < GOAL_HALF_WIDTH;
    }

    /**
     * @return true if another robot is in blocking contact with this one
     */
    public boolean blocked() {
        return teammateBlocking() || opponentBlocking();
    }

    public boolean teammateBlocking() {
        return anyBlocking(getTeammates());
    }

    public boolean opponentBlocking() {
        return anyBlocking(getOpponents());
    }

    /**
     * @return true if the robot at v and this one are in blocking contact
     */
    public boolean isBlocking(Vec2 v) {
        // v.r is the distance between centres. The limit is 0.14: two radii plus 0.02.
        return v.r <= BLOCKING_DISTANCE;
    }

    /**
     * @return true if the robots at a and b are in blocking contact
     */
    public boolean isBlocking(Vec2 a, Vec2 b) {
        return a.distance(b) <= BLOCKING_DISTANCE;
    }

    /**
     * @return true if our goalkeeper (player 0) is blocked
     */
    public boolean goalkeeperBlocked() {
        // Reads another robot's WorldAPI through the shared manager. It is null until that robot
        // has run Configure.
        Role keeper = tm.getRobot(0);
        return keeper.worldAPI != null && keeper.worldAPI.blocked();
    }

    /**
     * @return true if an opponent is in the area of its goal
     */
    public boolean opponentsHaveGoalkeeper() {
        Vec2 keeper = getGoalkeeper();
        return keeper != null && keeper.distance(getOpponentsGoal()) < GOAL_AREA;
    }

    // ---------------------------------------------------------------- score and time

    public int getMyScore() {
        // Counting here too keeps the score current when a role reads it before TakeStep has
        // counted this step.
        countGoals();
        return myScore;
    }

    public int getOpponentScore() {
        countGoals();
        return opponentScore;
    }

    /**
     * @return 1 if we have just scored, -1 if they have, 0 otherwise
     */
    public int getJustScored() {
        return abstract_robot.getJustScored(now());
    }

    public long getTimeStamp() {
        return now();
    }

    public long getMatchTotalTime() {
        // Throws ClassCastException when the robot is not a SocSmallSim.
        return ((SocSmallSim) abstract_robot).getMatchLength();
    }

    public long getMatchRemainingTime() {
        return getMatchTotalTime() - now();
    }

    // ---------------------------------------------------------------- actuators

    /**
     * @param heading absolute heading in radians, any real number; one that is
     * not a number or infinite (a slope of 0/0 or 1/0) leaves the last heading
     */
    public void setSteerHeading(double heading) {
        // Leaves both steer and the robot's heading as they were.
        if (Double.isNaN(heading) || Double.isInfinite(heading)) {
            return;
        }
        // steer keeps the clipped value, because avoidCollisions bends from it.
        steer = Units.ClipRad(heading);
        abstract_robot.setSteerHeading(now(), steer);
    }

    /**
     * @return the heading the robot faces, in [0, 2 PI)
     */
    public double getSteerHeading() {
        return Units.ClipRad(abstract_robot.getSteerHeading(now()));
    }

    /**
     * @param speed fraction of the top speed, clipped to [0, 1] (not a number
     * stops the robot)
     */
    public void setSpeed(double speed) {
        // 1.5 becomes 1 and -0.2 becomes 0. NaN fails both tests and becomes 0.
        abstract_robot.setSpeed(now(), speed > 1 ? 1 : speed > 0 ? speed : 0);
    }

    public void kick() {
        if (canKick()) {
            abstract_robot.kick(now());
        }
    }

    /**
     * Goes behind the ball, so that the ball lies between the robot and the
     * target.
     */
    public void setBehindBall(Vec2 target) {
        goBehind(getBall(), target);
    }

    /**
     * Goes round the point p to its side away from q.
     */
    public void surroundPoint(Vec2 p, Vec2 q) {
        goBehind(p, q);
    }

    /**
     * Turns away from the robots close by, keeping as much as possible of the
     * last heading.
     */
    public void avoidCollisions() {
        // Unit vector of the last commanded heading, which has weight 1 against the pushes.
        double x = Math.cos(steer), y = Math.sin(steer);
        for (Vec2 o : getObstacles()) {
            // r 0 would divide by zero below, so such an obstacle is skipped.
            if (o.r < AVOID_DISTANCE && o.r > 0) {
                // With 0.18 and 0.12 the divisor is 0.06. r 0.15 gives push 0.5, touching (0.12)
                // gives 1, and closer still gives more than 1.
                double push = (AVOID_DISTANCE - o.r) / (AVOID_DISTANCE - 2 * PLAYER_RADIUS);
                x -= o.x / o.r * push;
                y -= o.y / o.r * push;
            }
        }
        // When the pushes cancel the heading exactly there is no direction, so the heading is
        // kept.
        if (x != 0 || y != 0) {
            setSteerHeading(Math.atan2(y, x));
        }
    }

    /**
     * Drives into the opponents' goalkeeper.
     */
    public void blockGoalKeeper() {
        driveTo(getGoalkeeper());
    }

    /**
     * Drives into the closest opponent.
     */
    public void blockClosest() {
        driveTo(getClosestOpponent());
    }

    /**
     * Stands in the way of the opponents' forward (the opponent nearest our
     * goal), between it and our goal.
     */
    public void blockForward() {
        Vec2 goal = getOurGoal();
        Vec2 forward = null;
        for (Vec2 opponent : getOpponents()) {
            if (forward == null || opponent.distance(goal) < forward.distance(goal)) {
                forward = opponent;
            }
        }
        // Points from the forward toward our goal.
        Vec2 way = new Vec2(goal.x - forward.x, goal.y - forward.y);
        way.setr(2 * PLAYER_RADIUS);
        // forward is a copy from getOpponents, so shifting it changes nothing else. Forward (1, 0)
        // and goal (2, 0) give a target of (1.12, 0).
        forward.add(way);
        driveTo(forward);
    }

    public void setDisplayString(String s) {
        abstract_robot.setDisplayString(s);
    }

    // ---------------------------------------------------------------- helpers

    private static Vec2[] copy(Vec2[] vs) {
        Vec2[] out = new Vec2[vs.length];
        for (int i = 0; i < vs.length; i++) {
            out[i] = new Vec2(vs[i]);
        }
        return out;
    }

    private static Vec2 closest(Vec2[] vs) {
        Vec2 best = null;
        for (Vec2 v : vs) {
            // Strict < keeps the first of equally near vectors. An empty array gives null.
            if (best == null || v.r < best.r) {
                best = v;
            }
        }
        return best;
    }

    private boolean anyBlocking(Vec2[] robots) {
        for (Vec2 v : robots) {
            if (isBlocking(v)) {
                return true;
            }
        }
        return false;
    }

    private void driveTo(Vec2 v) {
        // v.t is the egocentric direction of v, so the robot heads straight at it.
        setSteerHeading(v.t);
        setSpeed(1);
    }

    /**
     * Drives to the spot behind p on the line from q through p; while the robot
     * is on q's side of p, it first goes round p.
     */
    private void goBehind(Vec2 p, Vec2 q) {
        Vec2 away = new Vec2(p.x - q.x, p.y - q.y);
        // When p and q coincide there is no "behind", so the robot drives to p itself.
        if (away.r == 0) {
            driveTo(p);
            return;
        }
        // Length 0.12, pointing from q through p.
        away.setr(BEHIND_DISTANCE);
        Vec2 spot = new Vec2(p.x + away.x, p.y + away.y);
        // On q's side of p: aim at the side of p first, so as not to push it back.
        if (p.x * away.x + p.y * away.y > 0) {
            // Perpendicular to away, a quarter turn counter-clockwise.
            Vec2 side = new Vec2(-away.y, away.x);
            // Makes the detour spot lie on the robot's own side of p, so it does not cross the
            // line.
            if (side.x * p.x + side.y * p.y > 0) {
                side.setr(-BEHIND_DISTANCE);
            }
            spot = new Vec2(p.x + side.x, p.y + side.y);
        }
        driveTo(spot);
    }
}
