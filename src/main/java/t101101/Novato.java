package t101101;

import teams.rolebased.Role;

/**
 * Blocker role. Every step it only blocks the goalkeeper.
 */
public class Novato extends Role {
	/**
	 * Gets called before the start of a game.
	 */
	@Override
	public int configure() {
		worldAPI.setDisplayString("Bloqueador");
		return 0;
	}

	/**
	 * called when the Final gWhistle blows and the gPlay stops; This is not
	 * called at the end of each half, just at the end of the entire match.
	 */
	public void gameOver() {
	}
	
    /**
     * Principal. El novato solo bloquea al portero.
     */
	public int takeStep() { 
		worldAPI.blockGoalKeeper();
				
		// avoidCollisions is requested only while blocked. The blocking order from the line above
		// still stands.
		if(worldAPI.blocked()){
			worldAPI.avoidCollisions();
		}
		return 0;
	}
}
