/*
 * Wraps a single Double result as a jCOLIBRI case component, and uses the attribute of that same
 * value as the component's identifier.
 */
package t101115.CBR;

import jcolibri.cbrcore.Attribute;
import jcolibri.cbrcore.CaseComponent;

public class GameResult implements CaseComponent{

	Double resultadoSolucion;

	public Attribute getIdAttribute() {
		return new Attribute("resultadoSolucion", this.getClass());
		
	}

	public Double getResultadoSolucion() {
		return resultadoSolucion;
	}

	public void setResultadoSolucion(Double resultadoSolucion) {
		this.resultadoSolucion = resultadoSolucion;
	}
	
}
