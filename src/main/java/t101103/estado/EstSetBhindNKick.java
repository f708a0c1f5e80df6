/*
 * Moves behind the ball facing the opponents' goal and kicks whenever the ball is kickable; it
 * sets no speed itself.
 */
package t101103.estado;

import teams.rolebased.WorldAPI;

public class EstSetBhindNKick extends Estado{

	public EstSetBhindNKick(){
	    this.st=EnEstado.SET_BHIND_N_KICK;
    }
    public void init() {
	    
    }

    public void end() {
    
    }

    public void tStep(WorldAPI worldAPI) {
        worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
        if(worldAPI.canKick())
            worldAPI.kick();
    }
}
