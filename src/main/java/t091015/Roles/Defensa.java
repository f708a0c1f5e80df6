/*
 * Defender role that mirrors the goalkeeper: each step reads the keeper's state name from slot 0
 * of the shared team table, plays the defender's initial behaviour while the keeper is in
 * PorteroInicial, and the keeper's initial behaviour otherwise.
 */
package t091015.Roles;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

import t091015.Equipos.JinetesDelApocalipsis;
import t091015.Estados.EstadoDefensaInicial;
import t091015.Estados.EstadoPorteroInicial;

public class Defensa extends RolAbstracto{

	public Defensa(JinetesDelApocalipsis ro) {
		estado = new EstadoDefensaInicial(ro);

		mirobot = ro;

		estadoActual = "DefensaInicial";
		estadoSiguiente = "DefensaInicial";
	}

	@Override
	public void TakeStep() {				
		String estadoPortero = JinetesDelApocalipsis.getEstado(0);
		
		// For example, a keeper in Antibloqueo or PorteroParada makes this robot cover goal
		// instead.
		if (estadoPortero.equals("PorteroInicial")){
			estadoSiguiente = "DefensaInicial";
		}else
			estadoSiguiente = "PorteroInicial";

		// Si cambiamos de estado
		if (!estadoSiguiente.equals(estadoActual)) {
			// The state object is rebuilt only on a change, so an unchanged state keeps its object
			// across steps.
			if (estadoSiguiente.equals("DefensaInicial")) {
				estadoActual = estadoSiguiente;
				estado = new EstadoDefensaInicial(mirobot);
				
				SocSmall ro = mirobot.getAbstractRobot();
				ro.setDisplayString("DefensaInicial");
			} else if (estadoSiguiente.equals("PorteroInicial")) {
				estadoActual = estadoSiguiente;
				estado = new EstadoPorteroInicial(mirobot);
				
				SocSmall ro = mirobot.getAbstractRobot();
				ro.setDisplayString("PorteroInicial");
			}

		}
		
		estado.TakeStep();
	}
	
	public String toString(){
		return "Defensa";
	}
}
