package t101114;

import t101114.players.MatchState;
import t101114.players.X;
import t101114.states.PosesionContrarioNuestroCampo;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

/**
 * Equipo de cinco jugadores X, cada uno con su rol, que en cada paso preguntan al estado del
 * partido que accion realizar; el entrenador no interviene.
 */
public class Equipo extends RoleBasedTeam {

	protected Role[] getRoles() {
		return new Role[]{ jugador("portero"), jugador("defensor"), jugador("megaDefensor"),
				jugador("delantero"), jugador("delanteroTocapelotas") };
	}

	//Jugador X que en cada paso realiza la accion que el estado da para su rol
	private static X jugador(final String rol) {
		// Each player gets its own state instance, so players do not share state.
		final MatchState estado = new PosesionContrarioNuestroCampo();
		return new X() {
			public int takeStep() {
				// The action's return value becomes this step's status.
				return estado.accionARealizar(worldAPI, rol);
			}
		};
	}

	protected TeamManager getTeamManager() {
		// A manager that does nothing; both methods return 0.
		return new TeamManager() {
			public int configure() {
				return 0;
			}

			public int takeStep() {
				return 0;
			}
		};
	}
}
