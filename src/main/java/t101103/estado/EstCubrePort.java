package t101103.estado;

import EDU.gatech.cc.is.util.Vec2;

import t101103.equipos.tm.G3TM;

import teams.rolebased.WorldAPI;

/**
 * 
 * Estado que se encarga de la tarea de posicionarse en la porteria del lado adecuado.
 * Está orientado a ser usado con un portero.
 * 
 * Colocará el agente enfrente de la porteria para defenderla,
 * con la cara mirando hacia el lado correcto.
 * 
 */
public class EstCubrePort extends Estado {

	private int contBloqueo;
	private final int topeBloqueo = 80;
	
	public EstCubrePort() {
		this.st = EnEstado.CUBRIR_PORT;
		contBloqueo = 0;
	}
	
	public void end() {

	};

	public void init() {

	};

	public void tStep(WorldAPI worldAPI) {
		
		// Blocked counter must be updated before it is queried on the next line.
		super.checkBloqueado(worldAPI);
		if (isBloqueqado())
			G3TM.getInstance().gestionaPorteroBloqueado();
		
		// Team lists are rebuilt on every goalkeeper step, so the goalkeeper drives reassignment
		// for the whole team.
		G3TM.getInstance().reestructuraJugadores(worldAPI);
		
		Vec2 ball = worldAPI.getBall();
		int fieldSide = worldAPI.getFieldSide();
		Vec2 pos = worldAPI.getPosition();
		
		// Ball aligned with the goal mouth: the keeper moves diagonally toward the ball's Y side.
		if (dentroPort(ball, pos)) {
			if (ball.y < 0 && campoIzq(fieldSide))
				worldAPI.setSteerHeading(1.25*Math.PI);
			else if (ball.y > 0 && campoIzq(fieldSide))
				worldAPI.setSteerHeading(0.75*Math.PI);
			else if (ball.y < 0 && !campoIzq(fieldSide))
                worldAPI.setSteerHeading(1.75*Math.PI);
			else if (ball.y > 0 && !campoIzq(fieldSide))
                worldAPI.setSteerHeading(0.25*Math.PI);
			
			// When the ball is level, none of the headings above is set and the keeper stops.
			if (ball.y == 0)
				worldAPI.setSpeed(0);
			else
				worldAPI.setSpeed(1.0);
		}
		else if (Math.abs(pos.y) < 0.2) { // Cerca del centro de la porteria
			
			if (ball.y < 0 && campoIzq(fieldSide))
				worldAPI.setSteerHeading(1.25*Math.PI);
			else if (ball.y > 0 && campoIzq(fieldSide))
				worldAPI.setSteerHeading(0.75*Math.PI);
			else if (ball.y < 0 && !campoIzq(fieldSide))
                worldAPI.setSteerHeading(1.75*Math.PI);
			else if (ball.y > 0 && !campoIzq(fieldSide))
                worldAPI.setSteerHeading(0.25*Math.PI);
			
			worldAPI.setSpeed(1.0);
			
		
		}
		else if (Math.abs(pos.x) < 1.303){ // No estamos junto a la línea de fondo, vamos hacia nuestra porteria
			if (campoIzq(fieldSide))
				worldAPI.setSteerHeading(Math.PI);
			else
				worldAPI.setSteerHeading(0.0);
			
			worldAPI.avoidCollisions();
			worldAPI.setSpeed(1.0);
		}
		// Estamos junto a la línea de fondo pero lejos del centro de la porteria
		else {
			worldAPI.setSpeed(0);
			miraLadoOpuestoPorte(pos, fieldSide, worldAPI);
		}
	}
	
	/**
	 * Método auxiliar para mirar al lado opuesto
	 * @param pos Posición del jugador
	 * @param fieldSide
	 * @param worldAPI
	 */
	private void miraLadoOpuestoPorte(Vec2 pos, int fieldSide, WorldAPI worldAPI) {
		if (pos.y < 0) { // Esquina superior
			if (campoIzq(fieldSide))
				worldAPI.setSteerHeading(0.75*Math.PI);
			else
				worldAPI.setSteerHeading(0.25*Math.PI);
		}
		// Esquina inferior
		else {
			if (campoIzq(fieldSide))
				worldAPI.setSteerHeading(1.25*Math.PI);
			else
				worldAPI.setSteerHeading(1.75*Math.PI);
		}
	}

	/**
	 * 
	 * @param pelota
	 * @param jug
	 * @return Cierto si la coordenada Y absoluta de la pelota está a menos de 0,25
	 * del centro del campo.
	 */
	private boolean dentroPort(Vec2 pelota, Vec2 jug) {
		// Sum of ball (relative) and player Y is the ball's absolute Y.
		if (Math.abs(pelota.y+ jug.y) < 0.25)
			return true;
		return false;
	}
	
	/**
	 * 
	 * @param fieldSide
	 * @return Cierto si se defiende la parte izquierda del campo, siendo esta parte la 
	 * coordenada negativa del eje OX
	 */
	private boolean campoIzq(int fieldSide) {
		// Field side 1 means defending negative X; any other value counts as the right side.
		if (fieldSide == 1)
			return true;
		// Si no
		return false;
		
	}
}
