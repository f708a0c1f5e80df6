package teams.rolebased;

/**
 * Represents a role of a robot (Striker, Goalkeeper, Defense, Midfield...) IN
 * the played position, that is, one is "goalkeeper" instead of "central
 * goalkeeper, Right Goalkeeper and left Goalkeeper".
 *
 * These roles will be organized by a team manager. Enjoy it
 *
 */
public abstract class Role {

    /**
     * Helper for the players
     */
    protected WorldAPI worldAPI;

    /**
     * Prepares the data required by the player to work as expected.
     *
     * @return 0 if everything went ok, other value otherwise
     */
    public abstract int configure();

    /**
     * Runs one simulation step of this role.
     */
    public abstract int takeStep();

    /**
     * Sets a WorldAPI for the Role to be able to gather information about the
     * RRS2D state
     *
     * @param worldAPI
     */
    public void setWorldAPI(WorldAPI worldAPI) {
        // Must run before configure and takeStep, which read worldAPI.
        this.worldAPI = worldAPI;
    }

    /**
     *
     * Launched when the game is over
     */
    public abstract void gameOver();
}
