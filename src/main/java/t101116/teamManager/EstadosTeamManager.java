/*
 * Looks up team members by their current state. Each getter scans the inherited robots list and
 * returns the first role whose getEstado() is an instance of one state class (Portero, Salir,
 * Defensa, BloqueandoPortero or Atacante), or null when none matches. configure and takeStep do no
 * work and return 0.
 */
package t101116.teamManager;

import t101116.role.EstadoRole;
import t101116.role.MyRole;
import t101116.team.hercules.Atacante;
import t101116.team.hercules.BloqueandoPortero;
import t101116.team.hercules.Defensa;
import t101116.team.hercules.Portero;
import t101116.team.hercules.Salir;

import teams.rolebased.Role;
import teams.rolebased.TeamManager;

public class EstadosTeamManager extends TeamManager {

	public MyRole getPortero() {
		for (Role r : robots) {
			// Every entry in robots must be an EstadoRole, or this cast throws ClassCastException
			// before any state is checked.
			EstadoRole role = (EstadoRole) r;
			if (role.getEstado() instanceof Portero)
				return role;
		}
		return null;
	}
	
	public MyRole getSalir() {
		for (Role r : robots) {
			EstadoRole role = (EstadoRole) r;
			if (role.getEstado() instanceof Salir)
				return role;
		}
		return null;
	}
	
	public MyRole getDefensa() {
		for (Role r : robots) {
			EstadoRole role = (EstadoRole) r;
			if (role.getEstado() instanceof Defensa)
				return role;
		}
		return null;
	}
	
	public MyRole getBloqueador() {
		for (Role r : robots) {
			EstadoRole role = (EstadoRole) r;
			if (role.getEstado() instanceof BloqueandoPortero)
				return role;
		}
		return null;
	}
	

	public MyRole getAtacante() {
		for (Role r : robots) {
			EstadoRole role = (EstadoRole) r;
			if (role.getEstado() instanceof Atacante)
				return role;
		}
		return null;
	}
	
	@Override
	public int configure() {
		return 0;
	}

	@Override
	public int takeStep() {
		return 0;
	}
}
