/*
 * A role for one player in a robot soccer team that, once per simulation step, runs one of four
 * hand-written state machines chosen by pos: forward, midfielder, upper defender or lower
 * defender. Each daPaso method first moves its state on by comparing the player's and the ball's x
 * against fixed thresholds, with the signs flipped when the field side stored by configure is not
 * 1. It then runs the action for the new state through its ejecuta method, and last may replace
 * heading and speed with a collision-avoidance step. pos must be set before configure and takeStep
 * are called. The midfielder and lower-defender branches share the step counter cont.
 */
package t101111;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class MVP extends Role {
    double x,y;
    int cont2;
    /**
     * Counts steps spent in a state; the midfielder's Bloquear and the lower defender's Bloquear
     * and IrAPort all use it and reset it to 0 when they leave.
     */
    int cont=0;
    boolean blockAb,blockArr;
    /**
     * Chooses the state machine; takeStep switches on it, so a null value throws a
     * NullPointerException there.
     */
    public posicion pos;
    private estadosDel estadoDel;
    private estadosMed estadoMed;
    private estadosDef estadoDefArr,estadoDefAb;
    /**
     * Field side from worldAPI; every state machine treats 1 as one side and any other value as
     * the mirrored side.
     */
    private int camponuestro;
    /**
     * Starts only the state field that matches pos in Inicial, so the other three stay null and
     * their machines must not run on this instance.
     */
    public int configure() {
    	camponuestro= worldAPI.getFieldSide();
    	if(pos==posicion.Delantero) estadoDel=estadosDel.Inicial;
    	else if(pos==posicion.Medio) estadoMed=estadosMed.Inicial;
    	else if(pos==posicion.DefensaArr) estadoDefArr=estadosDef.Inicial;
    	else if(pos==posicion.DefensaAb) estadoDefAb=estadosDef.Inicial;
			return 0;
    }
    public void gameOver() {
    }
    /**
     * Runs one step of the machine for pos and then shows its prefix and current state name, for
     * example "DelSeguir", as the display string.
     */
    public int takeStep() {
		switch(pos){
        case Delantero:
            daPasoDel();
            worldAPI.setDisplayString("Del"+estadoDel.toString());
            break;
        case Medio:
            daPasoMed();
            worldAPI.setDisplayString("Med"+estadoMed.toString());
            break;
        case DefensaArr:
            daPasoDefArr();
            worldAPI.setDisplayString("DefAr"+estadoDefArr.toString());
            break;
        case DefensaAb:
            daPasoDefAb();
            worldAPI.setDisplayString("DefAb"+estadoDefAb.toString());
            break;
        }
		return 0;
    }
    public enum posicion{Delantero,Medio,DefensaArr,DefensaAb}
    public enum estadosDel{Inicial,Colocarse,Esperar,Volver,Bloquear,Seguir,Tirar,Aux1,Aux2,Aux3,AuxTiro}
    public enum estadosMed{Inicial,Bloquear,Esperar,Volver,Despejar,Colocarse,IrAPort,Seguir}
    public enum estadosDef{Inicial,Volver,Seguir,Despejar,Bloquear,IrAPort,Esperar}
    public void daPasoDel() {
    	// the thresholds are mirrored for the other field side
    	if(camponuestro==1){
            // Only Inicial, Esperar and Seguir are entered from these transitions: Inicial drives
            // at the opponents' goal until x passes 0.5, then Seguir chases the ball, falls back
            // to Esperar when x drops below 0, and returns to Seguir once the ball's x is
            // positive.
            switch(estadoDel){
    		case Inicial:
    			worldAPI.setSpeed(1.0);
    		    worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
    			if(worldAPI.getPosition().x>0.5) estadoDel=estadosDel.Seguir;
    			break;
    		case Colocarse:
    			if(worldAPI.getPosition().x>0.0) estadoDel=estadosDel.Esperar;
    			break;
    		case Esperar:
    		    if(worldAPI.getBall().x>0.0) estadoDel=estadosDel.Seguir;
    			break;
    		case Volver:
    			if (worldAPI.getPosition().x<=0.0) estadoDel=estadosDel.Esperar;
    			break;
    		case Seguir:
    			// The kick aims at the opponents' goal first; ejecutaEstadoDel runs after this
    			// switch and sets heading again through perseguir.
    			if (worldAPI.canKick() && worldAPI.getBall().x>0.07){
                    worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
    				worldAPI.kick();}
    			if(worldAPI.getPosition().x<0.0) estadoDel=estadosDel.Esperar;
                break;
    		default: break;
    		}
    		// The action runs after the transition, so it always uses the state chosen in this
    		// same step.
    		ejecutaEstadoDel();
            // Avoidance runs last and overrides the state's heading and speed, but not for the
            // player closest to the ball, so it can keep chasing it.
            if ((worldAPI.blocked()|| worldAPI.teammateBlocking()) && !worldAPI.closestToBall())
                avoidcollision();
    		
    	}else{
    		// Mirror of the branch above with each x test negated, for example Inicial leaves when
    		// x < -0.5 instead of x > 0.5.
    		switch(estadoDel){
    		case Inicial:
    			worldAPI.setSpeed(1.0);
    		    worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
    			if(worldAPI.getPosition().x<-0.5) estadoDel=estadosDel.Seguir;
    			break;
    		case Colocarse:
    			if(worldAPI.getPosition().x<0.0) estadoDel=estadosDel.Esperar;
    			break;
    		case Esperar:
    		    if(worldAPI.getBall().x<0.0) estadoDel=estadosDel.Seguir;
    			break;
    		case Volver:
    			if (worldAPI.getPosition().x>=0.0) estadoDel=estadosDel.Esperar;
    			break;
    		case Seguir:
    			if (worldAPI.canKick() && worldAPI.getBall().x<0.0){
                    worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
    				worldAPI.kick();}
    			if(worldAPI.getPosition().x>0.0) estadoDel=estadosDel.Esperar;
    			break;
    		default: break;
    		}
    		ejecutaEstadoDel();
            if ((worldAPI.blocked()|| worldAPI.teammateBlocking()) && !worldAPI.closestToBall())
                avoidcollision();
    	}
    }
    /**
     * Colocarse, Esperar, Bloquear and Seguir each have an action; Inicial, Volver and the Aux
     * states fall to default and leave heading and speed as they were.
     */
    public void ejecutaEstadoDel(){
        	switch(estadoDel){
    		case Colocarse:
    			colocate();
    			break;
    		case Esperar:
    			espera();	
    			break;
    		case Bloquear:
    	    	bloquea();
    			break;
    		case Seguir:
    	        perseguir();
                break;
    		default: break;
    		}
    }
    public void colocate() {
        worldAPI.setSpeed(1.0);
	    worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
    }
    public void bloquea(){
        worldAPI.blockGoalKeeper();
    }
    public void sigue(){
        worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
    }
    /**
     * Midfielder cycle: chase in Seguir, block in Bloquear for 100 steps, go back in Volver, then
     * wait in Esperar until the ball or the player's own position sends it to Seguir again.
     */
    private void daPasoMed() {
        if(camponuestro==1){
            switch(estadoMed){
    		case Inicial:
    			worldAPI.setSpeed(1.0);
    		    worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
    			if(worldAPI.getPosition().x>0.0) estadoMed=estadosMed.Seguir;
    			break;
    		case Bloquear:
    			cont++;
    			// With cont starting at 0 and rising by one each Bloquear step, the 100th step
    			// switches to Volver and clears the counter for the next use.
    			if(cont>=100){
    				estadoMed=estadosMed.Volver;
    				cont=0;
    			}
    			break;
    		case Esperar:
    		    if(worldAPI.getBall().x>0.0) estadoMed=estadosMed.Seguir;
    		    if(worldAPI.getPosition().x<-0.8) estadoMed=estadosMed.Seguir;
    			break;
    		case Volver:
    			// The closestToBall test comes second, so it wins when both hold: a player back at
    			// x <= -0.5 that is also closest goes to Seguir, not Esperar.
    			if (worldAPI.getPosition().x<=-0.5) estadoMed=estadosMed.Esperar;
    			if (worldAPI.closestToBall()) estadoMed=estadosMed.Seguir;
    			break;
    		case Seguir:
    			// Kicks only deep in the attacking half, at x > 0.7, and then only when the ball's
    			// x is also positive.
    			if (worldAPI.canKick() && worldAPI.getBall().x>0.0 && worldAPI.getPosition().x>0.7){
    				worldAPI.kick();
    			}
    			// A midfielder past x = 0.6 that is not closest to the ball switches to blocking
    			// instead of chasing.
    			if(worldAPI.getPosition().x>0.6 && !worldAPI.closestToBall()) estadoMed=estadosMed.Bloquear;
    			if(worldAPI.getPosition().x<-0.5) estadoMed=estadosMed.Esperar;
    			break;
    		default: break;}
   	    }
        else {
        	switch(estadoMed){
    		case Inicial:
    			worldAPI.setSpeed(1.0);
    		    worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
    			if(worldAPI.getPosition().x<0.0) estadoMed=estadosMed.Seguir;
    			break;
    		case Bloquear:
    			cont++;
    			if(cont>=100){
    				estadoMed=estadosMed.Volver;
    				cont=0;
    			}
    			break;
    		case Esperar:
    		    if(worldAPI.getBall().x<0.0) estadoMed=estadosMed.Seguir;
    		    if(worldAPI.getPosition().x>0.8) estadoMed=estadosMed.Seguir;
    			break;
    		case Volver:
    			if (worldAPI.getPosition().x>=0.5) estadoMed=estadosMed.Esperar;
    			if (worldAPI.closestToBall()) estadoMed=estadosMed.Seguir;
    			break;
    		case Seguir:
    			if (worldAPI.canKick() && worldAPI.getBall().x<0.0 && worldAPI.getPosition().x<-0.7){
    				worldAPI.kick();
    			}
    			if(worldAPI.getPosition().x<-0.6 && !worldAPI.closestToBall()) estadoMed=estadosMed.Bloquear;
    			if(worldAPI.getPosition().x>0.5) estadoMed=estadosMed.Esperar;
    			break;
    		default: break;}
   	    	}
	    // Runs after either side's switch, so the action and the avoidance below apply to both
	    // field sides.
	    ejecutaEstadoMed();
        if ((worldAPI.blocked()|| worldAPI.teammateBlocking()) && !worldAPI.closestToBall())
    		avoidcollision();
    }
    private void ejecutaEstadoMed(){
    	switch(estadoMed){
		case Bloquear:
			bloqueaPort();
			break;
		case Esperar:
			espera();	
			break;
		case Volver:
			vuelve();
			break;
		case Despejar:
			despeja();
			break;
		case Seguir:
	        perseguir();
            break;
		default: break;
		}
    }
    /**
     * Stops the player and turns it toward the ball without moving.
     */
    private void espera(){
        worldAPI.setSpeed(0.0);
        worldAPI.setSteerHeading(worldAPI.getBall().t);
    }
    private void bloqueaPort(){
        worldAPI.blockGoalKeeper();
    }
    /**
     * Upper defender: Seguir until x passes -0.2, then Volver until it is back at x <= -1.1, then
     * Esperar until the ball's x is at most 0.6; Inicial jumps straight to Seguir.
     */
    private void daPasoDefArr() {
        if(camponuestro==1){
            switch(estadoDefArr){
    		case Inicial:
    			estadoDefArr=estadosDef.Seguir;
    			break;
    		case Volver:
    			if (worldAPI.getPosition().x<=-1.1) estadoDefArr=estadosDef.Esperar;
    			// While going back, blockClosest is also called when isBlocking holds for the
    			// closest opponent and closest mate; vuelve in ejecutaEstadoDefAr then sets
    			// heading and speed for the same step.
    			if ((worldAPI.isBlocking(worldAPI.getClosestOpponent(),worldAPI.getClosestMate())))
                    worldAPI.blockClosest();
    			break;
    		case Seguir:
    			if (worldAPI.getPosition().x>-0.2) estadoDefArr=estadosDef.Volver;
    			if (worldAPI.canKick() && worldAPI.getBall().x>=0.0) worldAPI.kick();
    			break;
    		case Esperar:
    			if(worldAPI.getBall().x<=0.6) estadoDefArr=estadosDef.Seguir;
    			break;
    		default: break;}
   	    }
        else {
        	switch(estadoDefArr){
    		case Inicial:
    			estadoDefArr=estadosDef.Seguir;
    			break;
    		case Volver:
    			if (worldAPI.getPosition().x>=1.1) estadoDefArr=estadosDef.Esperar;
    			if ((worldAPI.isBlocking(worldAPI.getClosestOpponent(),worldAPI.getClosestMate())))
                    worldAPI.blockClosest();
    			break;
    		case Seguir:
    			if (worldAPI.getPosition().x<0.2) estadoDefArr=estadosDef.Volver;
    			if (worldAPI.canKick() && worldAPI.getBall().x<=0.0) worldAPI.kick();
    			break;
    		case Esperar:
    			if(worldAPI.getBall().x>=-0.6) estadoDefArr=estadosDef.Seguir;
    			break;
    		default: break;}
   	    }
	    ejecutaEstadoDefAr();
        // Besides the usual blocked and closest-to-ball tests, this player only avoids when its x
        // is below 1.4, and that bound is the same on both field sides.
        if ((worldAPI.blocked()|| worldAPI.teammateBlocking()) && worldAPI.getPosition().x<1.4&&!worldAPI.closestToBall())
    		avoidcollision();
    }
    /**
     * Lower defender: Inicial goes to Seguir, Volver returns to Seguir once x crosses 0, Bloquear
     * counts while isBlocking holds and goes to Volver when the ball's x passes -1.0, and IrAPort
     * returns to Seguir after 100 steps.
     */
    private void daPasoDefAb() {
    	if(camponuestro==1){
            switch(estadoDefAb){
    		case Inicial:
    			estadoDefAb=estadosDef.Seguir;
    			break;
    		case Volver:
    			if (worldAPI.getPosition().x<0.0) estadoDefAb=estadosDef.Seguir;
    			break;
    		case Seguir:
    			// Kicks only past x = 0.6 and only when the current heading is not exactly the
    			// angle to its own goal; heading is turned to the opponents' goal before the kick.
    			if (worldAPI.getPosition().x>0.6 && (worldAPI.getSteerHeading()!=worldAPI.getOurGoal().t) && (worldAPI.canKick())){
                    worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
    				worldAPI.kick();}
    			break;
    		case Bloquear:
    			if(worldAPI.isBlocking(worldAPI.getClosestOpponent())){
                    cont++;
                    if(worldAPI.getBall().x<-1.0){
                        estadoDefAb=estadosDef.Volver;
                        cont=0;}
    			}
    			break;
    		case IrAPort:
                cont++;
                if (cont>=100){
                    estadoDefAb=estadosDef.Seguir;
                    cont2=0;
                }
                break;
    		default: break;}
    	}
	    else {
	    	switch(estadoDefAb){
			case Inicial:
				estadoDefAb=estadosDef.Seguir;
				break;
			case Volver:
				if (worldAPI.getPosition().x>0.0) estadoDefAb=estadosDef.Seguir;
				break;
			case Seguir:
				if (worldAPI.getPosition().x<-0.6 && (worldAPI.getSteerHeading()!=worldAPI.getOurGoal().t) && (worldAPI.canKick())){
                    worldAPI.setSteerHeading(worldAPI.getOpponentsGoal().t);
					worldAPI.kick();}
				break;
		    case Bloquear:
			    if(worldAPI.isBlocking(worldAPI.getClosestOpponent())){
                    cont++;
                    if(worldAPI.getBall().x>1.0){
                        estadoDefAb=estadosDef.Volver;
                        cont=0;}
			    }
			    break;
			case IrAPort:
                cont++;
                if (cont>=100){
                    estadoDefAb=estadosDef.Seguir;
                    cont2=0;
                }
                break;
			default: break;}
	    	}
    	ejecutaEstadoDefAb();
        // This role uses avoidcollision2, which turns the opposite way from avoidcollision.
        if ((worldAPI.blocked()|| worldAPI.teammateBlocking()) && !worldAPI.closestToBall())
    		avoidcollision2();
    }
    /**
     * Esperar has no break, but it falls into default, which does nothing more.
     */
    private void ejecutaEstadoDefAr(){
    	switch(estadoDefArr){
		case Volver:
			vuelve();
			break;
		case Seguir:
	        perseguir();
            break;
		case Despejar:
			despeja();
			break;
		case Bloquear:
			bloqueaDelant();
			break;
		case IrAPort:
			vePorteria();
			break;
		case Esperar:
			espera();
		default: break;
		}
    }
    private void ejecutaEstadoDefAb(){
    	switch(estadoDefAb){
		case Volver:
			vuelve();
			break;
		case Seguir:
	        perseguir();
            break;
		case Bloquear:
			bloqueaPortero();
			break;
		case IrAPort:
			veAPorteria();
			break;
		default: break;
		}
    }
    private void veAPorteria(){
        worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
        worldAPI.setSpeed(1.0);
    }
    /**
     * Same heading and speed as veAPorteria: full speed toward the own goal.
     */
    private void vuelve(){
        worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
        worldAPI.setSpeed(1.0);
    }
    private void bloqueaPortero(){
        worldAPI.blockGoalKeeper();
    }
    private void bloqueaDelant(){
        worldAPI.blockForward();
    }
    private void despeja(){
        worldAPI.kick();
    }
    private void vePorteria(){
        worldAPI.setSteerHeading(worldAPI.getOurGoal().t);
    }
    /**
     * Steers at full speed to a point behind the ball on the line from the opponents' goal, goes
     * around the ball when the front point is nearer, and kicks when already on the kick spot and
     * the goal is close.
     */
    public void perseguir(){
		Vec2 result = new Vec2(0,0);
		Vec2 ball = worldAPI.getBall();
		Vec2 ourgoal = worldAPI.getOurGoal();
		Vec2 theirgoal = worldAPI.getOpponentsGoal();
		Vec2 kickspot = new Vec2(ball.x,ball.y);
 
		/*
 		* Kick spot: just behind the ball, on the side away from their goal
 		*/
		kickspot.sub(theirgoal);
		// After the subtraction the vector points from the goal to the ball; setting its length to
		// one player radius and adding the ball gives a point one radius beyond the ball, away
		// from the goal. With the ball at (1,0), the goal at (2,0) and radius 0.06, the kick spot
		// is (0.94,0).
		kickspot.setr(worldAPI.getPlayerRadius());
		kickspot.add(ball);
 
		/*
		 * Spot in front of the ball, towards their goal; if it is closer than the kick spot, go around the ball
		 */
		Vec2 frontspot = new Vec2 (ball.x,ball.y);
		frontspot.sub(theirgoal);
		// The negative length flips the direction toward the goal, so with the same numbers the
		// front spot is (1.108,0), 1.8 radii past the ball.
		frontspot.setr(-worldAPI.getPlayerRadius() * 1.8);
		frontspot.add(ball);
 
		// Detour points two radii above and below the ball, used to get around it.
		Vec2 norte = new Vec2 (ball.x,ball.y + worldAPI.getPlayerRadius() * 2);
		Vec2 sur = new Vec2 (ball.x,ball.y - worldAPI.getPlayerRadius() * 2);
		Vec2 goaliepos = new Vec2 (ourgoal.x + ball.x, ourgoal.y + ball.y);
		goaliepos.setr(goaliepos.r * 0.4);
 
		// The front spot being nearer than the kick spot means the player is on the goal side of
		// the ball. If the ball's y lies within ±0.1, neither detour is chosen and result stays
		// the zero vector.
		if (kickspot.r > frontspot.r )
		{
			// go around the ball
			if (ball.y < -0.1) result = norte;
			else if (ball.y > 0.1) result = sur;
		}
		else
		{
			// Within a tenth of a radius of the kick spot, with radius 0.06 that is under 0.006,
			// the player heads straight at the ball.
			if (kickspot.r < worldAPI.getPlayerRadius() * .1)
			{
				result = ball;
                // Kicks only when the opponents' goal vector has length at most 1.
                if(worldAPI.canKick() && theirgoal.r<=1){
				worldAPI.kick();}
				result = ball;
			}
			else
			{
				// go for the kicking spot
				result = kickspot;
			}
		}
        worldAPI.setSteerHeading(result.t);
        worldAPI.setSpeed(1.0);}
    /**
     * When a teammate is within 1.7 radii, or else an opponent within 1.6, the angle of the
     * position vector is set to the current heading plus 1.0 if y < 0 and minus 1.0 otherwise.
     * Heading then becomes that vector's angle and speed becomes its length, so with nobody close
     * the unchanged position vector sets both.
     */
    private void avoidcollision() {
            Vec2 closest_team = worldAPI.getClosestMate();
            Vec2 closest_opp = worldAPI.getClosestOpponent();
            Vec2 move = worldAPI.getPosition();
 
            // The teammate test is checked first, so the opponent test is only reached when no
            // teammate is that close.
            if (closest_team.r < worldAPI.getPlayerRadius() * 1.7) {
                if (move.y < 0) move.sett(worldAPI.getSteerHeading() + 1.0);
                else move.sett(worldAPI.getSteerHeading() - 1.0);
            }
            else if (closest_opp.r < worldAPI.getPlayerRadius() * 1.6) {
                if (move.y < 0) move.sett(worldAPI.getSteerHeading() + 1.0);
                else move.sett(worldAPI.getSteerHeading() - 1.0);
            }
            worldAPI.setSteerHeading(move.t);
            worldAPI.setSpeed(move.r);
    }
        /**
     * Same as avoidcollision, but turns the heading the other way
     * when a teammate or an opponent is too close.
     */
    private void avoidcollision2() {
            Vec2 closest_team = worldAPI.getClosestMate();
            Vec2 closest_opp = worldAPI.getClosestOpponent();
            Vec2 move = worldAPI.getPosition();
 
            if (closest_team.r < worldAPI.getPlayerRadius() * 1.7) {
                if (move.y < 0) move.sett(worldAPI.getSteerHeading() - 1.0);
                else move.sett(worldAPI.getSteerHeading() + 1.0);
            }
            else if (closest_opp.r < worldAPI.getPlayerRadius() * 1.6) {
                if (move.y < 0) move.sett(worldAPI.getSteerHeading() - 1.0);
                else move.sett(worldAPI.getSteerHeading() + 1.0);
            }
            worldAPI.setSteerHeading(move.t);
            worldAPI.setSpeed(move.r);
    }
}
