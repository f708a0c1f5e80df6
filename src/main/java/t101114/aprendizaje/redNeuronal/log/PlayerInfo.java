package t101114.aprendizaje.redNeuronal.log;

/**
 * Un jugador en una entrada del log: su identificador de robot y su posicion en x.
 */
public class PlayerInfo {

	private int robotId;
	/**
	 * Only x is kept; no y is stored for players.
	 */
	private double positionX;

	public PlayerInfo(int robotId, double positionX){
		this.robotId = robotId;
		this.positionX = positionX;
	}

	public int getRobotId() {
		return robotId;
	}

	public double getPositionX() {
		return positionX;
	}
}
