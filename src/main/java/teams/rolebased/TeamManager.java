package teams.rolebased;

import java.util.Arrays;

/**
 *
 * Defines the basis of a team manager. It just has a set of robots that wait
 * for commands from the coordinator.
 *
 */
public abstract class TeamManager {

    /**
     * Robots this team manager manages
     */
    protected Role[] robots;

    protected final void setRobots(Role[] roles) {
        // Copies the array itself, so later changes to the caller's array do not affect the
        // robots, while the Role objects are shared.
        robots = Arrays.copyOf(roles, roles.length);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside the robots array.
     */
    protected final Role getRobot(int i) {
        return robots[i];
    }

    public abstract int configure();

    public abstract int takeStep();

}
