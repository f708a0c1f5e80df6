package EvraDor;

import teams.ucmTeam.TeamManager;
import teams.ucmTeam.UCMPlayer;

/**
 * Player whose team is run by the EvraDor coach.
 */
public class Equipo extends UCMPlayer {

    @Override
    protected TeamManager getTeamManager() {
        TeamManager t = new Entrenador();
        return t;

    }
}
