package t0708real00;

import EDU.gatech.cc.is.util.Vec2;

/**
 * Estilo de juego del equipo: el tipo de jugador de cada puesto (uno por número de jugador) y cómo
 * juegan los delanteros. Tipos de jugador: 0 bloqueador, 1 delantero, 2 central, 3 portero,
 * 4 defensa, 5 central de apoyo.
 */
public class AAAEstiloDeJuego {
	
	public AAARolJugador[] roles;
	
	// Los delanteros chutan en cuanto pueden estando detrás del balón
	public boolean disparoFacil;
	// Los delanteros despejan hacia el córner el balón que está en nuestro campo
	public boolean despejandoACorner;
	// Los delanteros van a donde estará el balón, no a donde está
	public boolean predictivo;
	// Un delantero que no es el más cercano acompaña por el lateral al compañero que lleva el balón
	public boolean conGuarda;
	
	public AAAEstiloDeJuego(int[] tiposJugador, boolean disparoFacil, boolean despejandoACorner, boolean predictivo, boolean conGuarda){
		// Roles are indexed by player number, so the array length must cover every player number
		// in use.
		roles = new AAARolJugador[tiposJugador.length];
		for(int i = 0; i < tiposJugador.length; i++){
			roles[i] = new AAARolJugador(tiposJugador[i]);
		}
		this.disparoFacil = disparoFacil;
		this.despejandoACorner = despejandoACorner;
		this.predictivo = predictivo;
		this.conGuarda = conGuarda;
	}
	
	/**
	 * Tras un gol todos vuelven al saque: se olvidan las posiciones apuntadas de los jugadores.
	 */
	public void reset(){
		for(int i = 0; i < roles.length; i++){
			// Fresh vectors are stored instead of zeroing the old ones in place. The old ones are
			// the robots' own yoAbsoluta objects.
			roles[i].jugadorAbsoluta = new Vec2(0.0, 0.0);
		}
	}
}
