package t101114.aprendizaje.redNeuronal.log;

/**
 * Posicion del balon en una entrada del log, con el marcador de ambos equipos.
 */
public class BallInfo {

	private double positionX;
	private double positionY;
	/**
	 * Goals of each team at the time of the entry.
	 */
	private int westScore;
	private int eastScore;

	/**
	 * Argument order: x, y, then west goals, then east goals.
	 */
	public BallInfo(double positionX, double positionY, int westScore, int eastScore){
		this.positionX = positionX;
		this.positionY = positionY;
		this.westScore = westScore;
		this.eastScore = eastScore;
	}

	public double getPositionX() {
		return positionX;
	}

	public double getPositionY() {
		return positionY;
	}

	public int getWestScore() {
		return westScore;
	}

	public int getEastScore() {
		return eastScore;
	}
}
