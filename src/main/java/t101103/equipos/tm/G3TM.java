package t101103.equipos.tm;

import java.util.ArrayList;

import t101103.comport.general.JugUniv;
import t101103.rol.EnRol;
import t101103.rol.JugAta;
import t101103.rol.JugDef;
import t101103.rol.JugPort;

import teams.rolebased.TeamManager;
import teams.rolebased.WorldAPI;

public class G3TM extends TeamManager {

	/**
	 * Lists and zone are static, so every constructor call resets them for all users of the
	 * singleton.
	 */
	private static G3TM instance;
	
	// Listas de jugadores desde el punto de vista del G3TM, que pueden o no
	// coincidir con sus agentes respectivos
	private static ArrayList<JugUniv> porteros, defensas, atacantes;
	
	// Zona en la que está la pelota; según la zona se reestructuran los jugadores.
	// La pelota empieza fuera de las porterías
	private static int posBalon;
	
	// Métodos para el singleton
	public G3TM() {
		posBalon = 1;
		porteros = new ArrayList<JugUniv>();
		defensas = new ArrayList<JugUniv>();
		atacantes = new ArrayList<JugUniv>();
	}

	public int configure() {
		
		return 0;
	}

	public int takeStep() {

		return 0;
	}
	
	public static G3TM getInstance() {
		if (instance == null)
			instance = new G3TM();
		return instance;
	}
	
	public void setPlayers(JugUniv[] roles) {
		porteros = new ArrayList<JugUniv>();
		defensas = new ArrayList<JugUniv>();
		atacantes = new ArrayList<JugUniv>();
		for (JugUniv j: roles)
			setPlayer(j);
	}
	
	public void gestionaPorteroBloqueado() {
		
	}
	
	/**
	 * Cambiamos las listas de jugadores según la posición de la pelota.
	 * 
	 * El campo se divide en 4 zonas, {0,1,2,3}, donde 0 es nuestra portería,
	 * 1 nuestra mitad del campo, 2 la propia del rival y 3 su portería
	 * @param wa
	 */
	public void reestructuraJugadores(WorldAPI wa) {
		
		JugUniv b; // Variable auxiliar utilizada en las operaciones de mover y desmover jugadores
		
		posBalon = getZonaPelota(wa);
		
		if (posBalon < 2) { // La pelota está en nuestro campo
			
			// Si hay algún portero que está bloqueado
			if (porteros.size() == 1 && porteros.get(0).isBloqueado()) {
				// Requires at least one defender; if the defensas list is empty, remove(0) throws
				// IndexOutOfBoundsException.
				b = defensas.remove(0);
				b.setComport(new JugPort());
				porteros.add(b);
			}
				
			
			// At least one attacker is always kept; only extras are pulled back to defence.
			if (atacantes.size() > 1) {
				b = atacantes.remove(0);
				b.setComport(new JugDef());
				defensas.add(b);
			}
		}
		// Separate if rather than else, but posBalon is fixed above so only one branch runs per
		// call.
		if (posBalon >= 2) { // La pelota está en el campo contrario
			
			// Undoes the extra goalkeeper added above only when there are exactly two, so the
			// original keeper at index 1 stays.
			if (porteros.size() == 2) {
				// Sustituye en las listas al primer portero por un defensa
				b = porteros.remove(0);
				b.setComport(new JugDef());
				defensas.add(b);
			}
			
			if (atacantes.size() == 1) {
				// Also needs a non-empty defensas list; with one attacker it grows to two, which
				// the own-half branch shrinks back.
				b = defensas.remove(0);
				b.setComport(new JugAta());
				atacantes.add(b);
			}
		}
	}
	
	/**
	 * Nos dirá la zona de la pelota.
	 * 
	 * @param wa
	 * @return Entero entre 0 y 3 que indica la zona donde está la pelota, {0,1,2,3} donde
	 * 0 es nuestra portería,
	 * 1 nuestro campo,
	 * 2 campo del rival
	 * 3 la portería del rival
	 */
	private int getZonaPelota(WorldAPI wa) {
		
		// Ball position is relative to the player; adding our position gives absolute X.
		double posicionBolaX = wa.getPosition().x + wa.getBall().x;
		/* Tres líneas dividen el campo en cuatro zonas según la coordenada X:
		 *        -0.68    , 0    , 0.68
		 * == //\\ línea del centro //\\ ==   
		 * 
		 * De izquierda a derecha las zonas son {0,1,2,3} o {3,2,1,0}
		 * según el lado del campo que defendamos
		 */
		boolean campoPropioEste = (wa.getPosition().x + wa.getOurGoal().x) > 0; // Cierto si nuestro campo es la parte positiva del eje OX
		
		if (campoPropioEste) { // Usamos la zona {0,1,2,3}
			// Thresholds split X into four bands; for example X = 0.3 gives zone 1 defending east,
			// zone 2 defending west.
			if (posicionBolaX > 0.68)
				return 0;
			if (posicionBolaX > 0)
				return 1;
			if (posicionBolaX > -0.68)
				return 2;
			// Si no
			return 3;
		}
		else { // Usamos la otra zona {3, 2, 1, 0}
			if (posicionBolaX > 0.68)
				return 3;
			if (posicionBolaX > 0)
				return 2;
			if (posicionBolaX > -0.68)
				return 1;
			// Si no
			return 0;
		}
	}
	
	/**
	 * Recibe un tipo de jugador e incorpora el jugador según su posición
	 * @param j
	 */
	private void setPlayer(JugUniv j) {
		
		// JUG_PRU is grouped with defenders; CENTRAL players are left out of every list and are
		// never reassigned.
		switch(j.getRol()) {
			case PORTERO:
				porteros.add(j);
				break;
			case DEFENSA:
				defensas.add(j);
				break;
			case ATACANTE:
				atacantes.add(j);
				break;
			case JUG_PRU:
				defensas.add(j);
				break;
			case CENTRAL:
				break;
		default:
			System.out.println("rol desconocido: ".concat(java.lang.String.valueOf(j.getRol())).concat("@G3TM.setPlayer()"));
			break;
		}
	}
}
