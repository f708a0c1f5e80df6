package t0708real04;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

/**
 * Base de los roles del equipo: cada rol conoce al jugador que lo adopta y su parte robotica, y
 * actua segun la zona en la que esta el balon.
 */
public abstract class EnjutoRol {
	/** Jugador que adopta el rol. */
	protected EnjutoMojamuTeam jugador;
	/** Identifica el tipo de rol. */
	protected int identificadorRol;
	/** Parte robotica del jugador. */
	protected SocSmall abstract_robot;

	/**
	 * Pone en practica el rol.
	 * @param estadoAtaqueODefensa localizacion del balon: 1 en nuestro campo, 0 zona neutral, 2 campo enemigo
	 */
	public abstract void actuarRol(int estadoAtaqueODefensa);
}
