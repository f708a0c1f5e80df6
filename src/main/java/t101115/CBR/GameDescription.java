/*
 * Carries the description half of a jCOLIBRI case as plain fields with getters and setters, and
 * tells jCOLIBRI which field identifies each case through getIdAttribute; the setters store values
 * as given, with no checks.
 */
package t101115.CBR;

import jcolibri.cbrcore.Attribute;
import jcolibri.cbrcore.CaseComponent;

/**
 * Descripcion de un caso: el estado del partido cuando el entrenador eligio estrategia. Los
 * tiempos van en milisegundos y la posesion en porcentaje (0-99).
 */
public class GameDescription implements CaseComponent{

	/**
	 * getIdAttribute names this field by the string "caseId", so renaming the field means changing
	 * that string too.
	 */
	String caseId;
	String estrategiaActual;
	/**
	 * Boxed types let each attribute stay null until its setter is called, and the getters then
	 * return null.
	 */
	Double posesion;
	Integer diferenciaDeGoles;
	Integer tiempoRestante;
	Integer tiempoTotal;
	Integer tiempoUltimoCambioEstrategia;

	/**
	 * Builds a new Attribute on each call, pointing at the caseId field of this object's runtime
	 * class.
	 */
	public Attribute getIdAttribute() {
		return new Attribute("caseId", this.getClass());
	}

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getEstrategiaActual() {
		return estrategiaActual;
	}

	public void setEstrategiaActual(String estrategiaActual) {
		this.estrategiaActual = estrategiaActual;
	}

	public Double getPosesion() {
		return posesion;
	}

	public void setPosesion(Double posesion) {
		this.posesion = posesion;
	}

	public Integer getDiferenciaDeGoles() {
		return diferenciaDeGoles;
	}

	public void setDiferenciaDeGoles(Integer diferenciaDeGoles) {
		this.diferenciaDeGoles = diferenciaDeGoles;
	}

	public Integer getTiempoRestante() {
		return tiempoRestante;
	}

	public void setTiempoRestante(Integer tiempoRestante) {
		this.tiempoRestante = tiempoRestante;
	}

	public Integer getTiempoTotal() {
		return tiempoTotal;
	}

	public void setTiempoTotal(Integer tiempoTotal) {
		this.tiempoTotal = tiempoTotal;
	}

	public Integer getTiempoUltimoCambioEstrategia() {
		return tiempoUltimoCambioEstrategia;
	}

	public void setTiempoUltimoCambioEstrategia(Integer tiempoUltimoCambioEstrategia) {
		this.tiempoUltimoCambioEstrategia = tiempoUltimoCambioEstrategia;
	}

}
