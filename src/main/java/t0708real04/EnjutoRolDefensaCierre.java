package t0708real04;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

public class EnjutoRolDefensaCierre extends EnjutoRol {
	/**
	 * Crea un rol especifico para un jugador de tipo DefensaCierre 
	 * @param jugador jugador que adoptara el rol
	 * @param robot representa la parte robotica del jugador
	 */
	public EnjutoRolDefensaCierre(EnjutoMojamuTeam jugador, SocSmall robot) {
		super();		
		this.jugador = jugador;
		identificadorRol = 5;
		this.abstract_robot = robot;
	}

	/**
	 * Se encarga de poner en practica el rol de DefensaCierre
	 * @param estadoAtaqueODefensa localizacion del balon, en nuestro o de campo enemigo o zona neutral
	 */
	public void actuarRol(int estadoAtaqueODefensa) {
		
		
		// Both values 1 and 0 lead to the same marking action; any other value leaves the player
		// without an action this turn.
		if (estadoAtaqueODefensa == 1)
				
				jugador.cubrirContra(jugador.calcularJugadorACubrir());
			
		else if(estadoAtaqueODefensa == 0 ) {
			jugador.cubrirContra(jugador.calcularJugadorACubrir());
		}
		
	}
	
	
}
