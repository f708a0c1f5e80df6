package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.communication.Message;

/** Se crea un mensaje destinado para los companyeros 
 * enviando el id del jugador que lo emite
 */
public class MensajeLibre extends Message{
	
	/**
	 * Fixes the serial form of this message type.
	 */
	private static final long serialVersionUID = 1L;
	private long _emisor;
		
	/**
	 * Constructor
	 * @param emisor Jugador que envia el mensaje.
	 */
	public MensajeLibre(long emisor){ _emisor=emisor;	}
		
	/**
	 * Devuelve el ID del jugador que envía el mensaje
	 * @return id Devuelve el id del jugador que envía el mensaje
	 */
	public long getEmisor(){
		return _emisor;
	}
	
}
