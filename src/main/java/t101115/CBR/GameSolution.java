package t101115.CBR;

import jcolibri.cbrcore.Attribute;
import jcolibri.cbrcore.CaseComponent;

/**
 * Solucion de un caso: la estrategia a seguir y la precision (similitud) con que se recupero.
 */
public class GameSolution implements CaseComponent{

	String estrategia;
	/**
	 * Stays 0.0 until set.
	 */
	double precision;

	public Attribute getIdAttribute() {
		// The id is the strategy, so cases with the same strategy share one id value.
		return new Attribute("estrategia", this.getClass());
	}

	public String getEstrategia() {
		return estrategia;
	}

	public void setEstrategia(String estrategia) {
		this.estrategia = estrategia;
	}

	public double getPrecision() {
		return precision;
	}

	public void setPrecision(double precision) {
		this.precision = precision;
	}

}
