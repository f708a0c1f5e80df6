package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.communication.Message;

/** Se crea un mensaje destinado para los companyeros 
 * enviando el id + la posicion destino a este destino
 */
public class MensajeCerrarConDos extends Message{
	
	/**
	 * Constante de posicion, central.
	 */
	public static final int CENTRAL = 0;
	/**
	 * Constante de posicion, derecha.
	 */
	public static final int DERECHO = 1;
	/**
	 * Constante de posicion, izquierdo.
	 */
	public static final int IZQUIERDO = 2;
	
	/**
	 * The sender's id, the position constant and the time are fixed in the constructor and have no
	 * setters.
	 */
	private long _ID;
	private int _posicion;
	/**
	 * Stored only for toString. This class has no getter for it.
	 */
	private long _messageTime;
	
	/**
	 * Constructor
	 * @param ID id del robot que quiere comunicar.
	 * @param posicion posicion del campo donde está el jugador.
	 * @param messageTime tiempo del mensaje
	 */
	public MensajeCerrarConDos(long ID, int posicion, long messageTime){
		_ID=ID;
		// Expected to hold CENTRAL, DERECHO or IZQUIERDO. The value is stored without any range
		// check.
		_posicion=posicion;
		_messageTime=messageTime;
	}
	
	/**
	 * Devuelve el ID del jugador que lo envía
	 * @return id Devuelve el id del jugador que envía el mensaje
	 */
	public long getID(){
		return _ID;
	}
	
	/**
	 * Devuelve la posicion del mensaje
	 * @return posicion.
	 */
	public int getPosicion(){
		return _posicion;
	}
   
	/**
	 * Devuelve un string con el mensaje
	 * @return string correspondiente al mensaje
	 */	
	@Override
	public String toString(){	   
		return "MensajePersiguiendo: id "+_ID+" posicion "+_posicion+" tiempo "+_messageTime;
	}
}
