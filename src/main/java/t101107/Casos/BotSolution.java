/*
 * Solution part of a case: the chosen team strategy, which retrieval returns as the
 * classification, plus an effectiveness score that ConnectorBots checks to decide whether the case
 * is written back to file.
 */
package t101107.Casos;

import jcolibri.cbrcore.Attribute;
import jcolibri.extensions.classification.ClassificationSolution;

import t101107.Entrenador;

public class BotSolution implements ClassificationSolution{

	private Entrenador.est estrategia;
	private int efectivo;

	public Object getClassification(){
		return estrategia;
	}
	
	public Attribute getIdAttribute(){
		return new Attribute("Estrategia", this.getClass());
	}
	
	public Entrenador.est getEstrategia(){ return estrategia; }

	public int getEfectivo(){ return efectivo; }
	
	public void setEfectivo( int efectivo ){ this.efectivo = efectivo; }

	public void setEstrategia(Entrenador.est nuevaEstrategia)
	{
		estrategia=nuevaEstrategia;
	}
	
}
