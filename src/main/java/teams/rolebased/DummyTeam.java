/*
 * Role-based team of five Dummyrole players, which print the match time and score, run by a
 * manager whose methods only return 0.
 */
package teams.rolebased;

public class DummyTeam extends RoleBasedTeam {

    @Override
    protected Role[] getRoles() {
        Role[] r = new Role[5];
        for (int i = 0; i < 5; i++) {
            r[i] = new Dummyrole();
        }

        return r;
    }

    @Override
    protected TeamManager getTeamManager() {
        return new DummyTeamManager();
    }
}
