package lorviRio;

import EDU.gatech.cc.is.util.Vec2;

import teams.ucmTeam.Message;

/**
 * Mensaje del entrenador con la posicion del campo a la que debe ir el robot que lo recibe.
 */
public class MensajePosicion extends Message
{
	/**
	 * Holds the reference passed to setPosicion as is; null until it is called.
	 */
	private Vec2 posicion;

	public void setPosicion(Vec2 posicion)
	{
		this.posicion = posicion;
	}

	public Vec2 getPosicion()
	{
		return posicion;
	}
}
