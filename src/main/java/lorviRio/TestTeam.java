/*
 * Player entry point; it supplies an Entrenador, which assigns each robot's behaviour every step.
 */
package lorviRio;

import teams.ucmTeam.TeamManager;
import teams.ucmTeam.UCMPlayer;

public class TestTeam extends UCMPlayer {

	protected TeamManager getTeamManager(){
		return new Entrenador();
	}
}
