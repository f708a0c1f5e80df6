package t101102;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

//Los porteros individualmente se quedan quietos en su area
//Dentro de su area mueren en la linea y se quedan quietos, sin forzar el no entrar dentro de su area.


public class PorteroQuieto extends Role{
	
	/**
	 * These fields are set in configure but shadowed by locals in takeStep, which recomputes them
	 * each step.
	 */
	private Vec2 posPortero;
	private int campo;
	
	public PorteroQuieto() {
		
	}
	
	@Override
	public int configure() {
		worldAPI.setDisplayString("Portero");
		campo = worldAPI.getFieldSide();
		//1 es izquierdo, 2 derecho
		if (campo == 1){
			posPortero = new Vec2(-1.3, 0);
		}else {
			posPortero = new Vec2(1.3, 0);
		}
		return 0;
	}

	@Override
	public void gameOver() {
		
	}

	@Override
	public int takeStep() {
		
		int campo = worldAPI.getFieldSide();
		Vec2 posPortero;
		if (campo == 1) {
			// Example: the left side targets (-1.3, 0), and the keeper is held if it lies within
			// [-1.35, -1.25] on x and [-0.05, 0.05] on y.
			posPortero = new Vec2(-1.3, 0);
		}else {
			posPortero = new Vec2(1.3, 0);
		}
		
		Vec2 yo = worldAPI.getPosition();
		Vec2 oponente = worldAPI.getClosestOpponent();
		Vec2 compi = worldAPI.getClosestMate();
		Vec2 balon = worldAPI.getBall();
		
		// These distances are computed but never used by the movement below.
		double disOponente = yo.distance(oponente);
        double disCompi = yo.distance(compi);
        double disBalon = yo.distance(balon);
        
        Utiles utiles = new Utiles(worldAPI.getPosition());
        
        // Within the 0.05 tolerance square the keeper stops and faces the field; outside it, it
        // drives at full speed towards the spot.
        if (utiles.enElRadioDe(posPortero)){
        	worldAPI.setSpeed(0);
        	if (campo == 1) {
        		worldAPI.setSteerHeading(0);
        	}else {
        		worldAPI.setSteerHeading(Math.PI);
        	}
        	
        }else {
        	//creo un vector en la direccion que quiero moverme
      		//para ello calculo el vector que une la posicion
      		//actual con mi objetivo
      		double x = posPortero.x - worldAPI.getPosition().x;
      		double y = posPortero.y - worldAPI.getPosition().y;
      		Vec2 irAPosPortero = new Vec2(x, y);
              
      		//endosarle el vector al steerHeading para que se mueva 
      		//en la direccion de este y setear la velocidad como
      		//queramos
      		worldAPI.setSteerHeading(irAPosPortero.t);
      		//velocidad 
      		worldAPI.setSpeed(1);
      	}

		return 0;
	}

}
