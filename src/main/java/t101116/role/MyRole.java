/*
 * Shared base for the team's roles, giving field constants, vector helpers and queries over
 * WorldAPI's view of the ball, goals, teammates and opponents. Several methods treat WorldAPI
 * vectors as offsets from this player and add the player's position (gplayer or getPosition())
 * before comparing field positions. The zone tests read the side field, which only getSide() sets,
 * so it stays 0 and the east branch is taken until getSide() runs. i_am_blocked keeps a position
 * between calls.
 */
package t101116.role;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public abstract class MyRole extends Role {

	public static final double XMAX  =   1.309674;
	public static final double YMAX  =   0.6980531;
	public static final double XMIN  =  -1.309674;
	public static final double YMIN  =  -0.6980531;
	public static final double EPSILON = 0.01;
	public static final double GOALMAX  =  0.25;

	public static final int WESTSIDE  =  -1;
	public static final int EASTSIDE  =  1;

	public static final double DZYMAX = 0.5;
	public static final double DZYMIN = -0.5;
	public static final double DZXMAX = 1.145;
	public static final double DZXMIN = -1.145;

	public static final double ZONA_ATAQUE = 0.548;

	public int side;

	public int getSide() {
		// Sets and caches side from the sign of our goal's x, so later zone tests see the right
		// half.
		if (worldAPI.getOurGoal().x < 0) {
			side = WESTSIDE;
		} else {
			side = EASTSIDE;
		}
		return side;
	}

	public WorldAPI getWorldApi() {
		return worldAPI;
	}

	/**
	 * Returns the index of the teammate with the shortest goal-minus-teammate vector; the bound
	 * starts at the goal vector's own length, so -1 means no teammate beat it.
	 */
	public int getClosestToBall() {
		Vec2 min_us_vec_to_goal = worldAPI.getOurGoal();
		int closest_teammate_to_goal = -1;    

		for(int i=0;i<worldAPI.getTeammates().length;i++) {
			Vec2 vec_to_goal = vec_diff(worldAPI.getOurGoal(),worldAPI.getTeammates()[i]);

			if ( vec_to_goal.r < min_us_vec_to_goal.r ) {
				min_us_vec_to_goal = vec_to_goal;
				closest_teammate_to_goal = i;
			}

		}
		return closest_teammate_to_goal;
	}


	Vec2 vec_diff(Vec2 to, Vec2 from) {
		return new Vec2 (to.x - from.x, to.y - from.y);
	}

	public double cross(Vec2 v, Vec2 u) 
	{ 
		return v.x*u.y - v.y*u.x; 
	}

	public double dot(Vec2 v, Vec2 u)
	{
		return v.x*u.x + v.y*u.y;
	}

	public double angle(Vec2 v, Vec2 u)
	{
		return Math.acos(dot(v, u)/(v.r * u.r));
	}

	/**
	 * Folds the raw difference into [0, π] through cos and acos: 350° and 10° differ by 340°,
	 * which comes back as 20°.
	 */
	public double angle(double alpha, double beta)
	{
		return Math.acos(Math.cos(alpha - beta));
	}

	/**
	 * Truncates toward zero, so 1.0 rad gives 57, not 57.3.
	 */
	public static int rad2deg(double alpha) { 
	return (int)(180*alpha/Math.PI); 
	}

	public boolean goalzone(Vec2 gpoint)
	{
		// A point counts only when it lies within EPSILON of the end line and within GOALMAX of
		// the centre line.
		if (side == WESTSIDE) {
			if (Math.abs(XMIN - gpoint.x) < EPSILON)
				if (Math.abs(gpoint.y) < GOALMAX)
					return true;
		}
		else {
			if (Math.abs(XMAX - gpoint.x) < EPSILON)
				if (Math.abs(gpoint.y) < GOALMAX)
					return true;
		}
		return false;
	}

	public boolean defzone(Vec2 gpoint)
	{
		if (side == WESTSIDE) {
			if (gpoint.x<DZXMIN && Math.abs(gpoint.y)<DZYMAX) 
				return true;
		}
		else {
			if (DZXMAX<gpoint.x && Math.abs(gpoint.y)<DZYMAX) 
				return true;
		}
		return false;
	}

	public boolean centerzone(Vec2 gpoint)
	{
		// The whole vector length is compared, so this is a circle of two player radii around the
		// vector's origin.
		if (gpoint.r < worldAPI.getPlayerRadius()*2.0)
			return true;
		return false;
	}

	// 0.654837 is half of XMAX
	public boolean neargoalzone(Vec2 gpoint)
	{
		if (side == WESTSIDE) {
			if (gpoint.x < -0.654837)
				return true;
		}
		else {
			if (0.654837 < gpoint.x)
				return true;
		}
		return false;
	}

	public boolean nearcenterzone(Vec2 gpoint)
	{
		if (side == WESTSIDE) {
			if (-0.654837 < gpoint.x && gpoint.x < 0)
				return true;
		}
		else {
			if (0 < gpoint.x && gpoint.x < 0.654837)
				return true;
		}
		return false;
	}

	/**
	 * Mirrors the point through the origin and reuses the near test; on WESTSIDE, x=0.8 becomes
	 * -0.8 < -0.654837, so fargoalzone is true.
	 */
	public boolean farcenterzone(Vec2 gpoint)
	{
		Vec2 temp = new Vec2(-gpoint.x,-gpoint.y);
		if (nearcenterzone(temp))
			return true;
		return false;
	}

	public boolean fargoalzone(Vec2 gpoint)
	{
		Vec2 temp = new Vec2(-gpoint.x,-gpoint.y);
		if (neargoalzone(temp))
			return true;
		return false;
	}



	public boolean closestToBall(Vec2 gplayer)
	{
		// The ball vector plus the player's position gives the ball's field position, which
		// closestTo compares against.
		Vec2 ballAbs = new Vec2(worldAPI.getBall());
		ballAbs.add(gplayer);
		
		return MyRole.this.closestTo(gplayer,ballAbs);
			
	}

	public boolean closestToGoal(Vec2 gplayer)
	{
		Vec2 goalAbs = new Vec2(worldAPI.getOurGoal());
		goalAbs.add(gplayer);
		return MyRole.this.closestTo(gplayer,goalAbs);		
	}

	public boolean closestToOppGoal(Vec2 gplayer)
	{
		Vec2 goalAbs = new Vec2(worldAPI.getOpponentsGoal());
		goalAbs.add(gplayer);
		return MyRole.this.closestTo(gplayer,goalAbs);		
	}

	public boolean closestToCenter(Vec2 gplayer)
	{
		return MyRole.this.closestTo(gplayer, new Vec2(0,0));
			
	}

	public boolean closestToGoalkeeper(Vec2 gplayer)
	{

		return false;
	}

	public boolean closestToDribbler(Vec2 gplayer)
	{
			return false;
	}

	public boolean closestTo(Vec2 gplayer, Vec2 gtarget)
	{
		
		Vec2 temp = new Vec2(gplayer.x,gplayer.y);
		temp.sub(gtarget);
		double MyDist = temp.r;

		// Each teammate offset plus gplayer gives its field position; the first teammate strictly
		// nearer returns false, so ties leave this player closest.
		for (int i = 0 ; i < worldAPI.getTeammates().length ; i++) {
			temp = new Vec2(worldAPI.getTeammates()[i].x,worldAPI.getTeammates()[i].y);
			temp.add(gplayer);
			temp.sub(gtarget);
			double TheirDist = temp.r;
			if (TheirDist < MyDist)
				return false;
		}
		return true;
	}
	public Vec2 closestOpponent() {
		// The sentinel has length Double.MAX_VALUE and is returned as is when the array is empty.
		Vec2 closest =  new Vec2(Double.MAX_VALUE,0);

		for(int i=0;i<worldAPI.getOpponents().length;i++)
			if (worldAPI.getOpponents()[i].r < closest.r)
				closest = worldAPI.getOpponents()[i];
		return closest;
	}

	public Vec2 closestTeammate() {
		Vec2 closest =  new Vec2(Double.MAX_VALUE,0);

		for(int i=0;i<worldAPI.getTeammates().length;i++)
			if (worldAPI.getTeammates()[i].r < closest.r)
				closest = worldAPI.getTeammates()[i];
		return closest;
	}


	/**
	 * Each object is copied into temp in polar form, then shifted by point; an empty array gives
	 * (0,0).
	 */
	public Vec2 closestTo(Vec2[] objects, Vec2 point) {
		double dist = Double.MAX_VALUE;
		Vec2 result = new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);

		for(int i=0; i< objects.length; i++) {
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);
			temp.sub(point);
			if (temp.r < dist) {
				result = objects[i];
				dist = temp.r;
			}
		}
		return result;
	}

	public Vec2 avoidCollision() {
		Vec2 nextmove = new Vec2();
		Vec2 nextTeammate = closestTeammate();
		Vec2 nextOpponent = closestOpponent();

		// A teammate nearer than 1.4 radii wins over an opponent; the result is a unit vector
		// pointing away, or the untouched new Vec2() when no one is that close.
		if (nextTeammate.r < worldAPI.getPlayerRadius() * 1.4) {
			nextmove.setx(-nextTeammate.x);
			nextmove.sety(-nextTeammate.y);
			nextmove.setr(1.0);
		} else if (nextOpponent.r < worldAPI.getPlayerRadius() * 1.4) {
			nextmove.setx(-nextOpponent.x);
			nextmove.sety(-nextOpponent.y);
			nextmove.setr(1.0);
		}
		return nextmove;
	}

	public Vec2 posAnterior;
	public int  blockCont  = 0;
	public boolean i_am_blocked() {
		Vec2 posActual = getWorldApi().getPosition();
		// The first call only stores the position and reports not blocked.
		if (posAnterior == null) { posAnterior = posActual; return false; }

		for (Vec2 opp : worldAPI.getOpponents()) {
			if (opp.r < worldAPI.getPlayerRadius()*2.1 && angle(opp.r, worldAPI.getSteerHeading())<=Math.PI)
				return true;
		}
		for (Vec2 mate : worldAPI.getTeammates()) {
			if (mate.r < worldAPI.getPlayerRadius()*2.1 && angle(mate.r, worldAPI.getSteerHeading())<=Math.PI)
				return true;
		}
		return false;
	}

	public boolean tieneElBalon() {
		WorldAPI w = worldAPI;
		Vec2 ball = w.getBall();
		// Holding means the ball is within 2.1 radii and less than 90° off the current heading.
		if (ball.r < 2.1*w.getPlayerRadius() && angle(ball.t, w.getSteerHeading())< Math.PI/2) {
			return true;
		} else {
			return false;
		}
	}

	public boolean tiroLibre() {
		WorldAPI w = worldAPI;
		double direccion = w.getSteerHeading();
		boolean barrera = false;
		for (Vec2 oponente : w.getOpponents()) {
			// The raw heading difference is compared with π/16, and only opponents within 4 radii
			// count.
			if (Math.abs(direccion - oponente.t) < Math.PI/16 && oponente.r < 4 * w.getPlayerRadius()) {
				barrera = true;
				break;
			}
		}
		return barrera;
	}

	public boolean pelotaEnAtaque() {
		WorldAPI w = worldAPI;
        // Ball x plus player x gives the ball's field x; with field side 1, a ball 0.2 ahead of a
        // player at 0.4 gives 0.6 > 0.548, which is true.
        if (w.getFieldSide()<0) {
            if (w.getBall().x+w.getPosition().x < -ZONA_ATAQUE)
                return true;
            else
                return false;
        } else {
            if (w.getBall().x+w.getPosition().x > ZONA_ATAQUE)
                return true;
            else
                return false;
        }
	}



	
	public boolean miroHacia(Vec2 objetivo) {
		// True when the heading is within π/16 (11.25°) of the target's direction.
		if (angle(objetivo.t,worldAPI.getSteerHeading()) < Math.PI/16)
			return true;
		
		return false;
	}
	
}
