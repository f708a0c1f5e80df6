/*
 * Case description used for retrieval: the score, a play value, teammate, opponent and ball
 * positions, and the field side. Entrenamiento.cycle compares each of these with its own local
 * similarity function.
 */
package t101107.Casos;

import EDU.gatech.cc.is.util.Vec2;

import jcolibri.cbrcore.Attribute;
import jcolibri.cbrcore.CaseComponent;

public class BotsDescription implements CaseComponent {
	
	private int golesFavor;
	private int golesContra;
	private double porcentajeJuego;
	/**
	 * ConnectorBots fills posJugadores with four teammate positions and this field with five
	 * opponent positions.
	 */
	private ABots posJugadores;
	private ABots posOponentes;
	private Vec2 posBalon;
	/**
	 * Matched only by exact equality in retrieval, and it carries most of the similarity weight.
	 */
	private int side;

	public enum Objetivo{ Portero,Defensa,Goleador,BackUp,Bloqueador }

	public int getGolesFavor(){ return golesFavor; }

	public void setGolesFavor(int golesFavor){ this.golesFavor = golesFavor; }

	public int getGolesContra(){ return golesContra; }

	public void setGolesContra(int golesContra){ this.golesContra = golesContra; }

	public double getPorcentajeJuego(){ return porcentajeJuego;	}

	public void setPorcentajeJuego(double time) {
		this.porcentajeJuego = time;
	}

	public ABots getPosJugadores(){
		return posJugadores;
	}

	public void setPosJugadores(ABots roles) {
		this.posJugadores = roles;
	}

	public Vec2 getPosBalon() {
		return posBalon;
	}
	
	public void setPosBalon(Vec2 posBalon) {
		this.posBalon=posBalon;
	}

	public ABots getPosOponentes() {
		return posOponentes;
	}

	public void setPosOponentes(ABots posOponentes){ this.posOponentes = posOponentes; }

	public int getSide(){ return side; }
	
	public void setSide(int side){ this.side = side; }

	public Attribute getIdAttribute(){
		return new Attribute("id", this.getClass());
	}
	
	
	
}
