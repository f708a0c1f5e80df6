package t101114.aprendizaje.redNeuronal.log;

import java.util.ArrayList;

/**
 * Una entrada del log de un partido: el balon con el marcador y los jugadores de cada equipo.
 */
public class LogEntry {

	private BallInfo ballInfo;
	private ArrayList<PlayerInfo> westTeamInfo;
	private ArrayList<PlayerInfo> eastTeamInfo;

	/**
	 * The lists are stored, not copied, so the caller's later changes show through the getters.
	 */
	public LogEntry(BallInfo ballInfo, ArrayList<PlayerInfo> westTeamInfo, ArrayList<PlayerInfo> eastTeamInfo){
		this.ballInfo = ballInfo;
		this.westTeamInfo = westTeamInfo;
		this.eastTeamInfo = eastTeamInfo;
	}

	public BallInfo getBallInfo() {
		return ballInfo;
	}

	public ArrayList<PlayerInfo> getWestTeamInfo() {
		return westTeamInfo;
	}

	public ArrayList<PlayerInfo> getEastTeamInfo() {
		return eastTeamInfo;
	}
}
