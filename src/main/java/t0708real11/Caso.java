/*
 * Describes a match situation: ball zone, ball and goal positions, elapsed time, goals, goal
 * difference, side and team strategy. CBR builds its stored cases with the three-argument
 * constructor, and evaluarQuery compares only time, goal difference and strategy. diferenciaGoles
 * is a field of its own that is never derived from the two goal counts, so callers must set it
 * themselves.
 */
package t0708real11;

import EDU.gatech.cc.is.util.Vec2;

//Bean con el caso
public class Caso
{
	 //Zona del balón
	private int zonaBalon;
	
	//Atributos
	private Vec2 balonAbsoluto;
	private Vec2 miPorteria;
	private Vec2 suPorteria;
	
	private long tiempoActual;
	private long golesAFavor;
	private long golesEnContra;
	/**
	 * Not updated by setGolesAFavor or setGolesEnContra.
	 */
	private long diferenciaGoles;
	private int LADO;
	
	private int estrategiaEquipo;
	
	 /**
	  * Numbers start at 0 and the Vec2 fields at null.
	  */
	 public Caso(){}
	 
	 /**
	  * Fills only the three fields used in case matching. For stored cases, the time and
	  * difference act as upper limits.
	  */
	 public Caso(long tiempoActual, long diferenciaGoles, int estrategiaEquipo){
		 this.tiempoActual = tiempoActual;
		 this.diferenciaGoles = diferenciaGoles;
		 this.estrategiaEquipo = estrategiaEquipo;
	 }
	
	public int getZonaBalon() {
		return zonaBalon;
	}

	public void setZonaBalon(int zonaBalon) {
		this.zonaBalon = zonaBalon;
	}

	public Vec2 getBalonAbsoluto() {
		return balonAbsoluto;
	}

	public void setBalonAbsoluto(Vec2 balonAbsoluto) {
		this.balonAbsoluto = balonAbsoluto;
	}

	public Vec2 getMiPorteria() {
		return miPorteria;
	}

	public void setMiPorteria(Vec2 miPorteria) {
		this.miPorteria = miPorteria;
	}

	public Vec2 getSuPorteria() {
		return suPorteria;
	}

	public void setSuPorteria(Vec2 suPorteria) {
		this.suPorteria = suPorteria;
	}

	public long getTiempoActual() {
		return tiempoActual;
	}

	public void setTiempoActual(long tiempoActual) {
		this.tiempoActual = tiempoActual;
	}

	public long getGolesAFavor() {
		return golesAFavor;
	}

	public void setGolesAFavor(long golesAFavor) {
		this.golesAFavor = golesAFavor;
	}

	public long getGolesEnContra() {
		return golesEnContra;
	}

	public void setGolesEnContra(long golesEnContra) {
		this.golesEnContra = golesEnContra;
	}

	public int getLADO() {
		return LADO;
	}

	public void setLADO(int lado) {
		LADO = lado;
	}

	public int getEstrategiaEquipo() {
		return estrategiaEquipo;
	}

	public void setEstrategiaEquipo(int estrategiaEquipo) {
		this.estrategiaEquipo = estrategiaEquipo;
	}

	public long getDiferenciaGoles() {
		return diferenciaGoles;
	}

	public void setDiferenciaGoles(long diferenciaGoles) {
		this.diferenciaGoles = diferenciaGoles;
	}
}
