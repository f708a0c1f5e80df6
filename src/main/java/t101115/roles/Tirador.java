package t101115.roles;

import t101115.Utils.Tupla;
import t101115.heuristicas.HeuristicasJugadores;

import teams.rolebased.WorldAPI;

public class Tirador extends Comportamiento {
	
	/**
	 * Rol de jugador tirador, se encarga de atacar.Seran dos y su posicon en el campo
	 * diferira.Uno esta posicionado mas a la izquierda del campo, y el otro a la derecha.
	 * Mirando en el mismo sentido, si mirando de cara a la porteria, el jugador esta situado en
	 * el lado derecho de la porteria, entonces tambien se considerara su izquierda.
	 * 
	 */
	
	
	@Override
	public void config(WorldAPI worldAPI) {
		super.config(worldAPI);
		this.worldAPI.setDisplayString("Tirardor");
	}

	@Override
	public int takeStep() {
		//Preparar datos para la heuristica
		HeuristicasJugadores.prepararDatosHeuristicas(worldAPI);
		// prepararDatosHeuristicas must run first so that heuristicaPase works on data from the
		// current step.
		Tupla pase = HeuristicasJugadores.heuristicaPase(worldAPI);
		//Utilizaremos la tabla de pases para decidir que hacer con la pelota
		if ((Double)pase.getObj1()>0){
			//Pase a nuestro compi
			this.worldAPI.kick();
			this.worldAPI.setDisplayString("He pasado");
			return 0;
		}
	
		return 0;
	}

}
