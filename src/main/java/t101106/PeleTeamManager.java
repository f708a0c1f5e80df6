/*
 * Keeps one shared manager for the team that records up to five players in registration order,
 * with a parallel signals array holding a state string per slot. Players are looked up by object
 * identity, by name or by their last reported signal, so a player must be added with addPlayer
 * before setStateName or swapPlayers can find it.
 */
package t101106;

import java.util.ArrayList;
import java.util.Collection;

import t101106.roles.JugadorSamba;

import teams.rolebased.TeamManager;

public class PeleTeamManager extends TeamManager {
	
	
	private static PeleTeamManager INSTANCE = null;
	private JugadorSamba[] jugadores = new JugadorSamba[5];
	private String[] signals = new String[5];
	private int jugCounter = 0;
	private boolean modo2Porteros = false;
	
	/**
	 * The lock covers only creation; the null check is repeated inside so a second caller that
	 * waits does not build another instance.
	 */
	private static synchronized void createInstance() {
		if(INSTANCE == null) {
			INSTANCE = new PeleTeamManager();
		}
	}
	
	public static PeleTeamManager getInstance() {
		if(INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	private PeleTeamManager() {
		super();
	}
	
	public void addPlayer(JugadorSamba jugador) {
		jugadores[jugCounter] = jugador;
		// The slot index wraps, so a sixth registration overwrites slot 0 and its old signal stays
		// with the new player.
		jugCounter = (jugCounter+1)%5;
	}
	
	private int getIndexOfPlayer(JugadorSamba player) {
		for (int i = 0; i < jugadores.length; i++) {
			if (jugadores[i] == player) {
				return i;
			}
		}
		return -1;
	}
	
	private int getIndexOfPlayer(String playerName) {
		int index = 0;
		for (JugadorSamba jugador : jugadores) {
			if (jugador.getName().equals(playerName)) return index;
			index++;
		}
		return -1;
	}
	
	public void setStateName(JugadorSamba jugador, String signal) {
		int index = getIndexOfPlayer(jugador);
		// Signals from players that were never registered are dropped without error.
		if (index > -1)
			signals[index] = signal;
	}

	/**
	 * Scans slots in order and returns only the first match, so if two players report the same
	 * signal the lower slot wins.
	 */
	public JugadorSamba getPlayerByState(String s) {
		for (int i = 0; i < signals.length; i++) {
			if (signals[i]!=null)
				if (signals[i].equals(s))
					return jugadores[i];
		}
		return null;
	}
	
	public JugadorSamba getPlayerByName(String name) {
		int index = getIndexOfPlayer(name);
		if (index < 0) return null;
		return jugadores[index];
	}
	
	public Collection<JugadorSamba> getMultiplePlayersByState(String s) {
		ArrayList<JugadorSamba> collection = new ArrayList<JugadorSamba>();
		for (int i = 0; i < signals.length; i++) {
			if (signals[i]!=null)
				if (signals[i].equals(s))
					collection.add(jugadores[i]);
		}
		return collection;
	}
	

	public void swapPlayers(JugadorSamba a, JugadorSamba b) {
		int indexa, indexb;
		indexa = getIndexOfPlayer(a);
		indexb = getIndexOfPlayer(b);
		// Throws if either player is unregistered; the manager's own slot and signal arrays are
		// not changed by the swap.
		if (indexa < 0 || indexb < 0 ) throw new Error("Error, intercambiando jugadores no encontradosen el manager");
		a.swapRoles(b);
		
	}

	public boolean ismodo2Porteros() {
		return modo2Porteros;
	}
	
	public void setmodo2Porteros(boolean b){
		modo2Porteros = b;
	}
	@Override
	public int configure() {
		// Every configure call turns the two-goalkeeper mode back off.
		modo2Porteros = false;
		return 0;
	}

	@Override
	public int takeStep() {
		return 0;
	}
	
}
