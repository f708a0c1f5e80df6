package teams.rolebased;

/**
 * Team manager that does nothing.
 *
 */
public class DummyTeamManager extends TeamManager {

    @Override
    public int configure() {
        return 0;
    }

    @Override
    public int takeStep() {
        return 0;
    }
}
