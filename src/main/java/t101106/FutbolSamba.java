/*
 * Builds a five-player team in which each player object is created from a name and a starting
 * state taken in order from cincoInicial, and the same array is handed back whenever the framework
 * asks for roles, while coordination goes through the shared manager singleton.
 */
package t101106;

import t101106.fsm.State;
import t101106.roles.JugadorSamba;
import t101106.roles.apoyo.EstadoInicialApoyo;
import t101106.roles.defensa.EstadoInicialDefensa;
import t101106.roles.delantero.DelanteroApoyo;
import t101106.roles.delantero.TrasLaBola;
import t101106.roles.portero.EstadoInicialPortero;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class FutbolSamba extends RoleBasedTeam {
	JugadorSamba[] roles;
	
	
	private static class J {
		public String _name;
		public State _s;
		public J(String name, State s) {
			_name = name;
			_s = s;
		}
	}
	
	/**
	 * Entry order sets each player's position in the roles array, so the first entry becomes
	 * roles[0].
	 */
	public final J[] cincoInicial = { new J("1Por",new EstadoInicialPortero()),
			new J("2Del", new TrasLaBola()),
			new J("3Def", new EstadoInicialDefensa()),
			new J("4Apo",new EstadoInicialApoyo()),
			new J("5Apo2",new DelanteroApoyo())};
	
	public FutbolSamba() {
		roles = new JugadorSamba[5];
		for (int i = 0; i < roles.length; i++) {
			// Relies on cincoInicial having at least as many entries as roles (five each); it is
			// already filled because field initializers run before the constructor body.
			roles[i] = new JugadorSamba(cincoInicial[i]._name,cincoInicial[i]._s);
		}
	}
	
	@Override
	protected Role[] getRoles() {
		return roles;
	}

	@Override
	protected TeamManager getTeamManager() {
		return PeleTeamManager.getInstance();
	}
}
