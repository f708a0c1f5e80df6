/*
 * Soccer player role whose behaviour each step is picked by a mutable POSICION. StateTeamManager
 * can reassign it between steps through setPos. configure records which side our goal is on
 * (myGoal). takeStep sends control to one private routine per position, and each routine steers
 * through worldAPI. The routines use player-relative vectors from worldAPI, except centro, which
 * converts to field coordinates. The winger logic samples headings by crowd density and sidesteps
 * players it would hit.
 */
package t101117;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class Jugador extends Role {

	public enum POSICION {PORTERO, CIERRE, ALA, CENTRO, BLOQUEADOR};
	
	private POSICION pos;
	private String name;
    private int myGoal;
	/*
	 * Distance kept from our goal along the ball line; only used by
	 * defense positions like keeper and fullback
	 */
    private double sep; 
 

	/**
	 * sep is set only for PORTERO and CIERRE, so depth is ignored for other positions and sep
	 * stays 0.0 for them.
	 */
	public Jugador(POSICION pos, String name, double depth) {
		this.pos = pos;
		this.name = name;
		if(pos == POSICION.PORTERO || pos == POSICION.CIERRE)
			sep = depth;
	}
	
	//--------------------------------------------------------------------------
    // Role: configure
    //
    // The shell sets up each Jugador (Role) and then calls this for last
    // minute configuration
    //--------------------------------------------------------------------------	
	@Override
	public int configure() {
		worldAPI.setDisplayString(name);
		// myGoal is -1 when our goal lies at negative x relative to this player at configure time,
		// otherwise 1.
		myGoal = worldAPI.getOurGoal().x < 0 ? -1 : 1;
		return 0; // Always returns 0
	}

	public void gameOver() {		
	}
	
	//--------------------------------------------------------------------------
    // Role: setPos
    //
    // Sets jugador's POSICION
    //--------------------------------------------------------------------------	
	public void setPos(POSICION pos) {
		this.pos = pos;
	}
	
	//--------------------------------------------------------------------------
    // Role: getPos
    //
    // Gets jugador's POSICION
    //--------------------------------------------------------------------------	
	public POSICION getPos() {		
		return this.pos;
	}
	
	//--------------------------------------------------------------------------
    // Role: setSep
    //
    // Sets jugador's separation
    //--------------------------------------------------------------------------
	public void setSep(int depth){
		// Like the constructor, this only changes sep while the position is PORTERO or CIERRE.
		if (this.pos == POSICION.PORTERO || this.pos == POSICION.CIERRE)
			this.sep = depth;
	}
	
	//--------------------------------------------------------------------------
    // Role: getWorldAPI
    //
    // Gets jugador's WorldAPI
    //--------------------------------------------------------------------------
	public WorldAPI getWorldAPI(){
		return this.worldAPI;
	}
	
	//--------------------------------------------------------------------------
    // Role: isBlocked
    //
    // Jugador cannot move
    //--------------------------------------------------------------------------	
	public boolean isBlocked(){ return worldAPI.blocked(); }

	//--------------------------------------------------------------------------
    // Role: TakeStep
    //
    // Depending jugador's position takes on action
    //--------------------------------------------------------------------------		
	@Override
	public int takeStep() {
		// A null pos matches no branch, so the player issues no commands that step.
		if (pos == POSICION.PORTERO)
			portero();
		else if (pos == POSICION.CIERRE)
			cierre();
		else if (pos == POSICION.ALA)
			ala();
		else if (pos == POSICION.CENTRO)
			centro();
		else if (pos == POSICION.BLOQUEADOR)
			bloqueador();
		
		return 0;
	}
	
	//--------------------------------------------------------------------------
    // Role: centro
    //
    // Jugador stays in the middle of field
    // Blocks opponent
    // Serves as backup for any untimely occasion
    //--------------------------------------------------------------------------	
	private void centro (){
		Vec2 miPos = worldAPI.getPosition();
		// The origin minus our position gives the vector from the player to the field centre.
		Vec2 centro = new Vec2(0,0); 
		centro.sub(miPos);
		// Inside 0.1 of the centre the player stops, so it does not oscillate around the exact
		// point.
		if (centro.r > 0.1) {
			worldAPI.setSteerHeading(centro.t);
			worldAPI.setSpeed(1);
		}
		else{
			worldAPI.setSpeed(0);
		}
	}
	
	//--------------------------------------------------------------------------
    // Role: ala()
    //
    // Winger heads for a point just behind the ball (seen from the opponents'
    // goal), choosing the least crowded heading and dodging nearby players
    //--------------------------------------------------------------------------
	private void ala() {
		// When the ball is kickable, no new heading or speed is set this step.
		if(!worldAPI.canKick()){
			// The target is 0.054 beyond the ball on the line from the opponents' goal through the
			// ball, so the player ends up behind the ball facing that goal.
			Vec2 dir = worldAPI.getBall(); //direccion de la pelota
			dir.sub(worldAPI.getOpponentsGoal());
			dir.setr(0.054);
			dir.add(worldAPI.getBall());
			Vec2 kick = new Vec2();
			kick.sett(evalKick(dir));
			kick.setr(1);
			
			if(kick.r > 0){
				Vec2 mate = worldAPI.getClosestMate();
				Vec2 opp = worldAPI.getClosestOpponent();
				// The avoidance steps run only when the unit heading point is farther than one
				// player radius from the closest teammate.
				if(Math.pow(kick.x-mate.x, 2) + Math.pow(kick.y-mate.y, 2) > Math.pow(worldAPI.getPlayerRadius(), 2)){
					// Player number 0 never sidesteps teammates. Others do so when the mate is
					// within 2.5 radii and on the heading's path.
					if(worldAPI.getPlayerNumber() !=0 && mate.r < worldAPI.getPlayerRadius()*2.5 && onTrack(kick, mate)){
						double[] angs = dribbling(mate);
						if(rotate(kick, angs))
							kick.sett(angs[0]);
						else
							kick.sett(angs[1]);
					} 
					// The opponent check runs after the teammate check, so it can override the
					// heading the teammate check chose.
					if(opp.r < worldAPI.getPlayerRadius()*2.5 && onTrack(kick, opp)){
						double[] angs = dribbling(opp);
						if(rotate(kick, angs))
							kick.sett(angs[0]);
						else
							kick.sett(angs[1]);
					} 
					kick.setr(1);
				}
			}
	        worldAPI.setSteerHeading(kick.t);
	        worldAPI.setSpeed(1.0);
		}
	}
	
	/**
	 * Picks a heading near dir.t from 58 one-degree offsets (-29 to 28). For each offset it sums
	 * 1/r² × cos(angle gap) over teammates and opponents, counting only positive terms. Players
	 * behind that heading add nothing, and nearer players weigh more. The offset with the lowest
	 * sum wins, and the strict < keeps the earliest offset on ties.
	 */
	public double evalKick(Vec2 dir){
		int j = 0;
		Vec2 opp[] = worldAPI.getOpponents();
		Vec2 mate[] = worldAPI.getTeammates();
		// Teammates are stored first, then opponents, so j ends at opp.length + mate.length.
		Vec2 ene[] = new Vec2[opp.length+mate.length];
		for (Vec2 m : mate){
			ene[j++]=m;
		}
		for (Vec2 o : opp){
			ene[j++]=o;
		}

		double min_dens = Double.MAX_VALUE;
		double dir_ref = 0;

		for(int r=-29; r<29;r++){
			double dens= 0;

			for (int i=0; i<ene.length; i++){
				Vec2 puntero = new Vec2(dir);
				puntero.sub(ene[i]);
				// A player contributes only when this angle test between dir-minus-player and the
				// player's own bearing exceeds π/4.
				if(Math.PI - Math.abs(puntero.t-ene[i].t) > Math.PI/4){
					double f = 1/Math.pow(ene[i].r,2)*Math.cos(dir.t+r*Math.PI/180-ene[i].t);
					if (f > 0)
						dens+=f;
				}
			}
			if (dens < min_dens){
				min_dens = dens;
				dir_ref = r * Math.PI/180;
			}
		}
		// With no players counted, every sum is 0. Offset -29° would win the first comparison, so
		// the heading is reset to dir.t itself.
		if (min_dens == 0)
			dir_ref = 0;
		return dir.t+dir_ref;
	}
	
	/**
	 * Returns true when angs[0] lies no farther from the current heading than angs[1]. It measures
	 * the chord between unit-length points at each angle, and ties favour angs[0].
	 */
	private  boolean rotate(Vec2 kick, double[] angs){
		Vec2 k1 = new Vec2(kick);
		Vec2 k2 = new Vec2(kick);
		k1.sett(angs[0]);
		double d1 = Math.sqrt(Math.pow(kick.x-k1.x,2)+Math.pow(kick.y-k1.y,2));
		k2.sett(angs[1]);
		double d2 = Math.sqrt(Math.pow(kick.x-k2.x,2)+Math.pow(kick.y-k2.y,2));
		if(d1 <= d2) return true;
		else return false;	
	}
	
	/**
	 * A player is on the track when its bearing is within 90° of the heading. It must also lie
	 * within 2.5 radii of the line through the origin with the heading's slope. The bearing
	 * difference is not wrapped around 2π.
	 */
	private boolean onTrack(Vec2 kick, Vec2 puntero){
		double m = kick.y/kick.x;
		double d = Math.abs(m*puntero.x-puntero.y)/Math.sqrt(m*m+1);
		if (Math.abs(puntero.t - kick.t) <= Math.PI/2 && d <= worldAPI.getPlayerRadius()*2.5)
			return true;
		else 
			return false;
	}

	/**
	 * Returns the two headings perpendicular to the obstacle's bearing, one on each side.
	 */
	private double[] dribbling(Vec2 puntero){
		double[] angs = new double[2];
		angs[0] = puntero.t + Math.PI/2;
		angs[1] = puntero.t - Math.PI/2;
		Vec2 kick = new Vec2(puntero);
		kick.sett(puntero.t+Math.PI/2);
		Vec2 miPos= worldAPI.getPosition();
		// Near a side, when |x| plus 1.1 radii exceeds 1.37, a perpendicular whose x has the same
		// sign as our x is replaced by the other one. Both entries then point away from that side.
		if(Math.abs(miPos.x) + 1.1*worldAPI.getPlayerRadius() > 1.37){
			kick.sett(puntero.t+Math.PI/2);
			if(kick.x*miPos.x > 0)
				angs[0] = angs[1];
			kick.sett(puntero.t-Math.PI/2);
			if(kick.x*miPos.x > 0)
				angs[1] = angs[0];
		}
		return angs;
	}
	
	//--------------------------------------------------------------------------
	// Role: cierre()
	//
	//--------------------------------------------------------------------------
	private void cierre() {
		double radius = worldAPI.getPlayerRadius();
		Vec2 miPos = worldAPI.getPosition();
		Vec2 ball = worldAPI.getBall();

		// Primero, comprueba si es posible es posible tirar la pelota hacia la
		// porteria contraria
		if ((myGoal == -1 && ((miPos.t < Math.PI / 4 && miPos.t >= 0) || (miPos.t <= 0 && miPos.t > -Math.PI / 4) || miPos.t > 2 * Math.PI - Math.PI / 4)) || ((myGoal == 1) && (miPos.t >= Math.PI * 3 / 4 && miPos.t <= Math.PI * 5 / 4))) {
			worldAPI.kick();
		}
		
		Vec2 ourGoal = worldAPI.getOurGoal();
		Vec2 Centro = new Vec2(myGoal * radius * 3, radius/2);
		Centro.sub(miPos);
		
		Vec2 dir = new Vec2(0,0);
		Vec2 ballToGoal = worldAPI.getBall(); //direccion de la pelota desde el origen
        ballToGoal.sub(worldAPI.getOurGoal());
        // The point at distance sep from our goal along the goal-to-ball line uses x = sep/√(1+m²)
        // and y = m·x, where m is the slope. For example, with sep 0.3, myGoal -1 and goal-to-ball
        // (0.4, 0.3), m is 0.75 and the point is (0.24, 0.18) from the goal.
        double x = Math.sqrt(sep * sep / (1+Math.pow(ballToGoal.y/ballToGoal.x,2))) * - myGoal;
        double y = ballToGoal.y / ballToGoal.x * x;
        dir.setx(x);
        dir.sety(y);   
        // Adding ourGoal turns the goal-relative point into a vector from this player.
        dir.add(ourGoal);
        double h = Math.sqrt(dir.x*dir.x+dir.y*dir.y);
        // Within 0.4 radii of the guard point the speed is 0. Otherwise the player moves at full
        // speed.
        if(h < radius*0.4)
        	dir.setr(0);
        else
        	dir.setr(1);
        // When the player is farther from our goal than the ball is, the guard point is dropped
        // and the player runs straight at the ball.
        if(ourGoal.r > ballToGoal.r){
        	dir.sett(ball.t);
        	dir.setr(1);
        }
		worldAPI.setSteerHeading(dir.t);
		worldAPI.setSpeed(dir.r);		
	}
	
	// --------------------------------------------------------------
	// Role: portero()
	//
	// --------------------------------------------------------------
	private void portero() {
		double radius = worldAPI.getPlayerRadius();
		Vec2 miPos = worldAPI.getPosition();
		Vec2 ball = worldAPI.getBall();

		// Primero, comprueba si es posible es posible tirar la pelota hacia la
		// porteria contraria
		if ((myGoal == -1 && ((miPos.t < Math.PI / 4 && miPos.t >= 0) || (miPos.t <= 0 && miPos.t > -Math.PI / 4) || miPos.t > 2 * Math.PI - Math.PI / 4)) || ((myGoal == 1) && (miPos.t >= Math.PI * 3 / 4 && miPos.t <= Math.PI * 5 / 4))) {
			worldAPI.kick();
		}
		
		Vec2 ourGoal = worldAPI.getOurGoal();
		Vec2 Centro = new Vec2(myGoal * radius * 3, radius/2);
		Centro.sub(miPos);
		
		Vec2 dir = new Vec2(0,0);
		Vec2 ballToGoal = worldAPI.getBall(); //direccion de la pelota desde el origen
        ballToGoal.sub(worldAPI.getOurGoal());
        double x = Math.sqrt(sep * sep / (1+Math.pow(ballToGoal.y/ballToGoal.x,2))) * - myGoal;
        double y = ballToGoal.y / ballToGoal.x * x;
        dir.setx(x);
        dir.sety(y);   
        dir.add(ourGoal);
        double h = Math.sqrt(dir.x*dir.x+dir.y*dir.y);
        if(h < radius*0.4)
        	dir.setr(0);
        else
        	dir.setr(1);
        if(ourGoal.r > ballToGoal.r){
        	dir.sett(ball.t);
        	dir.setr(1);
        }
		worldAPI.setSteerHeading(dir.t);
		worldAPI.setSpeed(dir.r);		
	}
	
	//--------------------------------------------------------------------------
    // Role: bloqueador
    //
    // Jugador controls opponent's keeper
    //--------------------------------------------------------------------------	
	private void bloqueador (){
		// The player runs at full speed straight at the chosen opponent.
		worldAPI.setSteerHeading(getOponentGoalkeeper().t);
		worldAPI.setSpeed(1);  
	}
	
	//--------------------------------------------------------------------------
    // Role: getOponentGoalkeeper
    //
    // Gets opponent's keeper position
    //--------------------------------------------------------------------------		
	private Vec2 getOponentGoalkeeper(){
		Vec2[] oponentes = worldAPI.getOpponents();
		Vec2 goalkeeper = oponentes[0];
		for(Vec2 v: oponentes)
			if(-myGoal*v.x >= -myGoal*goalkeeper.x){
				goalkeeper.sett(v.t);
				goalkeeper.setr(v.r);
			}
		return goalkeeper;
	}
}
