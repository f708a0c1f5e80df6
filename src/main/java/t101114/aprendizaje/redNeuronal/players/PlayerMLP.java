package t101114.aprendizaje.redNeuronal.players;

import java.util.HashMap;

import t101114.aprendizaje.redNeuronal.log.LogEntry;
import t101114.players.Acciones;

/**
 * Jugador aprendido por una red neuronal a partir de los logs de partidos. Cada subclase da el
 * peso de cada accion, decide si un cambio de estado fue una buena jugada y elige el jugador de
 * referencia de un estado.
 */
public abstract class PlayerMLP {

	/**
	 * Empty after construction; subclasses fill in the weight of each action.
	 */
	protected HashMap<Acciones.Accion, Double> actionWeights;

	public PlayerMLP(){
		this.actionWeights = new HashMap<Acciones.Accion, Double>();
	}

	protected abstract boolean isGoodMove(LogEntry oldState, LogEntry newState, int fieldSide);

	protected abstract int getReferencePlayer(LogEntry state, int fieldSide);
}
