/*
 * Player class that creates a new LorviNo Entrenador each time its team manager is requested.
 */
package LorviNo;

import teams.ucmTeam.TeamManager;
import teams.ucmTeam.UCMPlayer;

public class Equipo extends UCMPlayer {

    @Override
    protected TeamManager getTeamManager() {
        TeamManager t = new Entrenador();
        return t;

    }
}
