/*
 * Holds one case as integer attributes, two integer lists and four ParRol role lists, plus a score
 * in puntuacion. Plain getters and setters give the only access to the fields. Cases sort by
 * idCase alone through compareTo. toString flattens every field into one space-separated line in a
 * fixed order, with each role entry written as amount, a role tag and type.
 */
package t0708real14.losHombresDelMazo;

import java.util.ArrayList;

public class Caso implements Comparable<Caso>{
		
	/**
	 * Sole key for compareTo, so two cases with equal idCase compare as equal even when every
	 * other field differs.
	 */
	protected int idCase;
	

	protected int miCampo;
	
	protected int tiempo;
	
	protected int posicionPelota;
	
	protected int diferenciaGoles;
	
	protected int poseoPelota;
	
	protected int bloqueoPorteroMio;
	
	protected int bloqueoPorteroSuyo;
	
	/**
	 * toString reads indexes 0 to 4 of this list and of misContrarios, so each needs at least five
	 * entries or get throws IndexOutOfBoundsException; a null list throws NullPointerException.
	 */
	protected ArrayList<Integer> misCompaneros;
	
	protected ArrayList<Integer> misContrarios;
	
	/**
	 * toString loops over this list and the other three role lists, so all four must be non-null
	 * when it runs; an empty list simply adds nothing to the line.
	 */
	protected ArrayList<ParRol> porteros;
	
	protected ArrayList<ParRol> defensas;
	
	protected ArrayList<ParRol> medios;
	
	protected ArrayList<ParRol> delanteros;
	
	/**
	 * Printed second by toString, right after idCase, and plays no part in ordering.
	 */
	protected int puntuacion;

	public int getPuntuacion() {
		return puntuacion;
	}

	public void setPuntuacion(int puntuacion) {
		this.puntuacion = puntuacion;
	}

	public int getMiCampo() {
		return miCampo;
	}

	public void setMiCampo(int miCampo) {
		this.miCampo = miCampo;
	}

	public int getPosicionPelota() {
		return posicionPelota;
	}

	public void setPosicionPelota(int posicionPelota) {
		this.posicionPelota = posicionPelota;
	}

	public int getDiferenciaGoles() {
		return diferenciaGoles;
	}

	public void setDiferenciaGoles(int diferenciaGoles) {
		this.diferenciaGoles = diferenciaGoles;
	}

	/**
	 * Returns an int, not a boolean, and toString writes it out as a number.
	 */
	public int isPoseoPelota() {
		return poseoPelota;
	}

	public void setPoseoPelota(int poseoPelota) {
		this.poseoPelota = poseoPelota;
	}

	public int isBloqueoPorteroMio() {
		return bloqueoPorteroMio;
	}

	public void setBloqueoPorteroMio(int bloqueoPorteroMio) {
		this.bloqueoPorteroMio = bloqueoPorteroMio;
	}

	public int isBloqueoPorteroSuyo() {
		return bloqueoPorteroSuyo;
	}

	public void setBloqueoPorteroSuyo(int bloqueoPorteroSuyo) {
		this.bloqueoPorteroSuyo = bloqueoPorteroSuyo;
	}

	public ArrayList<Integer> getMisCompaneros() {
		return misCompaneros;
	}

	public void setMisCompaneros(ArrayList<Integer> misCompaneros) {
		this.misCompaneros = misCompaneros;
	}

	public ArrayList<Integer> getMisContrarios() {
		return misContrarios;
	}

	public void setMisContrarios(ArrayList<Integer> misContrarios) {
		this.misContrarios = misContrarios;
	}
	
	public ArrayList<ParRol> getPorteros() {
		return porteros;
	}

	public void setPorteros(ArrayList<ParRol> porteros) {
		this.porteros = porteros;
	}

	public ArrayList<ParRol> getDefensas() {
		return defensas;
	}

	public void setDefensas(ArrayList<ParRol> defensas) {
		this.defensas = defensas;
	}

	public ArrayList<ParRol> getMedios() {
		return medios;
	}

	public void setMedios(ArrayList<ParRol> medios) {
		this.medios = medios;
	}

	public ArrayList<ParRol> getDelanteros() {
		return delanteros;
	}

	public void setDelanteros(ArrayList<ParRol> delanteros) {
		this.delanteros = delanteros;
	}

	public int getIdCase() {
		return idCase;
	}

	public void setIdCase(int idCase) {
		this.idCase = idCase;
	}

	public int getTiempo() {
		return tiempo;
	}

	public void setTiempo(int tiempo) {
		this.tiempo = tiempo;
	}

	@Override
	public int compareTo(Caso o) {
		// Comparing boxed Integers gives a negative, zero or positive result without the overflow
		// that subtracting two ids could cause.
		Integer aux1 = getIdCase();
		Integer aux2 = o.getIdCase();
		return aux1.compareTo(aux2);
	}

	@Override
	public String toString() {
		// The order of appends below is the line format: idCase, puntuacion, miCampo, tiempo,
		// posicionPelota, diferenciaGoles, the three int flags, five teammate values, five rival
		// values, then role entries; idCase 7 with puntuacion 3 starts "7 3".
		String caso = new String();
		caso = Integer.toString(getIdCase());
		caso += " " + Integer.toString(getPuntuacion());
		caso += " " + Integer.toString(getMiCampo());
		caso += " " + Integer.toString(getTiempo());
		caso += " " + Integer.toString(getPosicionPelota());
		caso += " " + Integer.toString(getDiferenciaGoles());
		caso += " " + Integer.toString(isPoseoPelota());
		caso += " " + Integer.toString(isBloqueoPorteroMio());
		caso += " " + Integer.toString(isBloqueoPorteroSuyo());
		caso += " " + Integer.toString(getMisCompaneros().get(0));
		caso += " " + Integer.toString(getMisCompaneros().get(1));
		caso += " " + Integer.toString(getMisCompaneros().get(2));
		caso += " " + Integer.toString(getMisCompaneros().get(3));
		caso += " " + Integer.toString(getMisCompaneros().get(4));
		caso += " " + Integer.toString(getMisContrarios().get(0));
		caso += " " + Integer.toString(getMisContrarios().get(1));
		caso += " " + Integer.toString(getMisContrarios().get(2));
		caso += " " + Integer.toString(getMisContrarios().get(3));
		caso += " " + Integer.toString(getMisContrarios().get(4));
		// Each ParRol becomes " cantidad+tag+tipo", e.g. cantidad 2 and tipo 1 give " 2P1"; tags
		// are P, DE, M and D in that order.
		for(int i=0; i<porteros.size(); i++){
			caso += " " + Integer.toString(porteros.get(i).getCantidad()) + "P"
					+ Integer.toString(porteros.get(i).getTipo());
		}
		for(int i=0; i<defensas.size(); i++){
			caso += " " + Integer.toString(defensas.get(i).getCantidad()) + "DE"
					+ Integer.toString(defensas.get(i).getTipo());
		}
		for(int i=0; i<medios.size(); i++){
			caso += " " + Integer.toString(medios.get(i).getCantidad()) + "M"
					+ Integer.toString(medios.get(i).getTipo());
		}
		for(int i=0; i<delanteros.size(); i++){
			caso += " " + Integer.toString(delanteros.get(i).getCantidad()) + "D"
					+ Integer.toString(delanteros.get(i).getTipo());
		}
		return caso;
	}
}
