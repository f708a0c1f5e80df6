/*
 * Goalkeeper role run as a state machine: the current state's TakeStep returns a code that picks
 * the next state, and the switch happens at the start of the following step. Each switch publishes
 * the new name to slot 0 of the shared team table, which Defensa reads.
 */
package t091015.Roles;

import t091015.Equipos.JinetesDelApocalipsis;
import t091015.Estados.EstadoAntiBloqueo;
import t091015.Estados.EstadoPorteroInicial;
import t091015.Estados.EstadoPorteroParada;

public class Portero extends RolAbstracto{

	public Portero() {
		estado = new EstadoPorteroInicial();
	}

	public Portero(JinetesDelApocalipsis robot) {
		estado = new EstadoPorteroInicial(robot);

		mirobot = robot;

		estadoActual = "PorteroInicial";
		estadoSiguiente = "PorteroInicial";
	}

	@Override
	public void TakeStep() {

		// Actualizar estados
		if (!estadoActual.equals(estadoSiguiente)) {

			estadoActual = estadoSiguiente;

			if (estadoActual.equals("PorteroInicial")) {
				JinetesDelApocalipsis.setEstado(0,estadoActual);
				estado = new EstadoPorteroInicial(mirobot);
			} else if (estadoActual.equals("Antibloqueo")) {
				JinetesDelApocalipsis.setEstado(0, estadoActual);
				estado = new EstadoAntiBloqueo(mirobot);
			} else if (estadoActual.equals("PorteroParada")) {
				JinetesDelApocalipsis.setEstado(0, estadoActual);
				estado = new EstadoPorteroParada(mirobot);
			}
		}

		// Codes 0, 1 and 2 select PorteroInicial, Antibloqueo and PorteroParada; any other code
		// keeps the current state.
		int opcion = estado.TakeStep();
		switch (opcion) {
		case 0:
			estadoSiguiente = "PorteroInicial";
			break;
		case 1:
			estadoSiguiente = "Antibloqueo";
			break;
		case 2:
			estadoSiguiente = "PorteroParada";
			break;
		}
	}
	
	public String toString(){
		return "Portero";
	}
}
