package teams.rolebased;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;

import java.util.HashMap;

/**
 * It gets the role of the robot using it and "sets it" in the role (player =
 * role in this case)
 *
 */
public abstract class RoleBasedTeam extends ControlSystemSS {

    /**
     * Those are the roles the player will play. Must be specififed for each
     * specific team
     */
    private static Role[] _roles;

    /**
     * The instance of the role of this player. This is what will be saved in
     * each of the players playing this team
     */
    private Role _player;

    /**
     * The team manager shared by this robot's team, and this robot's WorldAPI
     */
    private TeamManager _tm;
    private WorldAPI _worldAPI;

    /**
     * Simulation time of the last step each team manager has run
     */
    private static HashMap<TeamManager, Long> _lastStep = new HashMap<>();

    /**
     * Team manager of each team
     */
    private static HashMap<String, TeamManager> _teamManager;

    /**
     * The static map is replaced on every construction, so a manager created for an earlier robot
     * is lost and a new one is built in Configure.
     */
    public RoleBasedTeam() {
        _teamManager = new HashMap<>();
    }

    /**
     * It gets the teamManager and calls for its configure. Then it creates a
     * new player(role) and calls for its configure.
     */
    @Override
    public void Configure() {
        // Managers are keyed by the concrete team class and the side of its goal, so two teams
        // never share a manager, not even two teams of the same class.
        String team = this.getClass().getName() + (abstract_robot.getOurGoal(-1L).x + abstract_robot.getPosition(-1L).x < 0);
        // Our goal's egocentric x plus our own x is the goal's field x. For example, a robot at x
        // 0.5 that sees its goal at -1.87 gets -1.37, so the key ends in "true".
        TeamManager tm = _teamManager.get(team);
        //Check if there is already an instance of its team manager
        if (tm == null) {
            //If not, it creates it and configures it
            tm = getTeamManager();
            // setRobots keeps a copy of the array from getRoles.
            tm.setRobots(getRoles());
            tm.configure();
            // The manager is stored only after its roles are set and it is configured, so later
            // robots of the team get a ready manager.
            _teamManager.put(team, tm);
        }
        // The id must be a valid index into the roles array or getRobot throws
        // ArrayIndexOutOfBoundsException.
        int robotId = abstract_robot.getPlayerNumber(abstract_robot.getTime());
        //It gets a unique playerId an then a player linked to that Id     
        _player = tm.getRobot(robotId);
        // The WorldAPI is set before configure, so the role can use it while configuring.
        _tm = tm;
        // Every robot has its own WorldAPI, since goal counting and the last heading are per
        // robot, but all robots share the team's manager.
        _worldAPI = new WorldAPI(abstract_robot, tm);
        _player.setWorldAPI(_worldAPI);
        //Then it configures its robot (role)
        _player.configure();

        abstract_robot.getTeammates(-1L);
        abstract_robot.getOpponents(-1L);

    }

    /**
     *
     * @return the roles those players could play
     */
    protected abstract Role[] getRoles();

    /**
     *
     * @return the TeamManager for the team
     */
    protected abstract TeamManager getTeamManager();

    /**
     * It calls the takeStep of its player (role)
     *
     * @return 1 in case of error
     */
    @Override
    public int TakeStep() {
        // Returns 1 if Configure has not assigned a player yet; otherwise the role's own result.
        int result = 1;

        // _player stays null until Configure has run.
        if (_player != null) {
            // Counting here, before any role code, makes the score include a goal signalled at
            // this step.
            _worldAPI.countGoals();
            // The team manager takes its step once per simulation step, before the first role of
            // its team.
            long now = abstract_robot.getTime();
            // put returns the time stored before. Because now is a primitive long, last != now
            // unboxes last and compares values, not Long identity.
            Long last = _lastStep.put(_tm, now);
            if (last == null || last != now) {
                // The first robot of the team to step at a given time runs the manager. Its
                // teammates then find that time already stored and skip it.
                _tm.takeStep();
            }
            result = _player.takeStep();
        }
        return result;
    }

    /**
     * It tells its player (role) that the game is over
     */
    @Override
    public void trialEnd() {
        // A trial that ends before Configure assigned a player does nothing.
        if (_player != null) {
            _player.gameOver();
        }
    }

}
