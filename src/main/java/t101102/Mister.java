package t101102;

import teams.rolebased.Role;
import teams.rolebased.TeamManager;

/**
 * Team manager. takeStep does nothing, so role changes happen only through explicit changeRole
 * calls.
 */
public class Mister extends TeamManager {

	private int estadoPartido;

	public int configure() {
		// Estado inicial.
		setEstadoPartido(0);
		return 0;
	}

	public int takeStep() {
		return 0;
	}

	public void changeRole(int codigo) {
		// A new set of five roles is built on every call. The indices match the initial line-up
		// order in Chanantes.
		Role[] robotsAux = new Role[5];

		robotsAux[0] = new Portero();
		robotsAux[1] = new Defensa();
		robotsAux[2] = new Defensa();
		robotsAux[3] = new Delantero();
		robotsAux[4] = new Delantero();

		// Cuatro posibles casos:
		// 0.- Alineación inicial
		// 1.- Un defensa pasa a ser delantero
		// 2.- Un delantero pasa a ser defensa
		// 3.- Un defensa pasa a ser portero y un delantero pasa a ser defensa
		switch (codigo) {
		case 0:
			setRobots(robotsAux);
			break;
		case 1:
			System.out.println("Cambio 1");
			robotsAux[2] = new Delantero();
			setRobots(robotsAux);
			break;
		case 2:
			System.out.println("Cambio 2");
			robotsAux[3] = new Defensa();
			setRobots(robotsAux);
			break;
		case 3:			
			System.out.println("Cambio 3");
			robotsAux[1] = new Portero();
			robotsAux[3] = new Defensa();
			setRobots(robotsAux);
			break;
		// An unknown code leaves the current roles unchanged.
		default:
			break;
		}
	}

	public void setEstadoPartido(int estadoPartido) {
		this.estadoPartido = estadoPartido;
	}

	public int getEstadoPartido() {
		return estadoPartido;
	}

}
