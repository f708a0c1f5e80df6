/*
 * Pairs an action with a confidence value. toString gives "action: confidence", for example
 * "chutarAPuerta: 0.8", and throws NullPointerException if the action is null.
 */
package t101114.aprendizaje.redNeuronal.players;

import t101114.players.Acciones;

public class MLPResult {
	private Acciones.Accion action;
	private double confidence;
	
	public MLPResult(Acciones.Accion action, double confidence){
		this.action = action;
		this.confidence = confidence;
	}

	public Acciones.Accion getAction() {
		return action;
	}

	public void setAction(Acciones.Accion actionIndex) {
		this.action = actionIndex;
	}

	public double getConfidence() {
		return confidence;
	}

	public void setConfidence(double confidence) {
		this.confidence = confidence;
	}

	public String toString(){
		return this.action.toString() + ": " + this.confidence;
	}
}
