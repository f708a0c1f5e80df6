/*
 * Runs one goalkeeper each simulation step: takeStep calls comportamientoPortero, which reads
 * positions from worldAPI, may report the score state to the team's Mister, and then picks one
 * action for its field side. Utiles, built on the keeper's own position, tells which zone near the
 * goal it is in, and that zone chooses between chasing the ball, sliding along the goal line or
 * going back to the start. configure must run before the first step, because the return-to-start
 * branch uses the position it stores.
 */
package t101102;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class Portero extends Role{
	
	/**
	 * Position read in configure; the keeper steers back to it whenever it is in none of the
	 * zones.
	 */
	private Vec2 posInicial;

	
	public Portero() {
		
		
	}
	public int configure() {
		worldAPI.setDisplayString("Portero");
		posInicial = worldAPI.getPosition();
		return 0;
	}


	public void gameOver() {

	}

	
	public int takeStep() {
		comportamientoPortero();
		
	return 0;
}

	//devuelve 1 si voy ganando, 0 si empatando, 2 si perdiendo
	public int resultado (){
		// For my score 2 and opponent score 3 both tests fail, so the result is 2.
		if (worldAPI.getMyScore() > worldAPI.getOpponentScore()){
			return 1;
		}else if (worldAPI.getMyScore() == worldAPI.getOpponentScore()){
			return 0;
		}else {return 2;}
	}

	//resta de marcadores: si estoy por debajo 
	//en el marcador es negativo, si estoy por encima es positivo
	public int difResultados() {
		// For my score 1 and opponent score 4 this gives -3.
		return (worldAPI.getMyScore() - worldAPI.getOpponentScore());
	}
	
	private void comportamientoPortero() {
		
		Vec2 yo = worldAPI.getPosition();
		Vec2 oponente = worldAPI.getClosestOpponent();
		Vec2 compi = worldAPI.getClosestMate();
		Vec2 balon = worldAPI.getBall();
		
		double disOponente = yo.distance(oponente);
        double disCompi = yo.distance(compi);
        double disBalon = yo.distance(balon);
        
        // Zone tests use the keeper's own position, not the ball's.
        Utiles utiles = new Utiles(worldAPI.getPosition());
        		
        //para que el portero informe del estado del partido al mister
    	if(worldAPI.getPlayerNumber() == 0) { 
    		// Only player 0 reports, and the team manager must be a Mister or this cast throws
    		// ClassCastException; losing maps to 2, drawing to 0, ahead by exactly 1 to 1 and
    		// ahead by more to 3, so a 3-1 score sends 3.
    		Mister mister = (Mister) worldAPI.getTeamManager();
    		if(resultado() == 2) { //si voy perdiendo
    			mister.setEstadoPartido(2);
    		}else if(resultado() == 0) { //si voy empatando
    			mister.setEstadoPartido(0);
    		}else if(resultado() == 1 && difResultados() == 1) { //si ando ganando pero por muy poco
    			mister.setEstadoPartido(1);
    		}else if(resultado() == 1 && difResultados() > 1) { //si ando ganando cómodamente
    			mister.setEstadoPartido(3);
    		}
    	}
        
        if(worldAPI.getFieldSide() == 1) { //si soy portero izquierdo
        	
        	// The second branch covers every case of this one, so whenever the ball is nearer than
        	// the closest teammate the keeper gets behind it toward the opponent goal and kicks
        	// when able.
        	if ((disBalon < disCompi) && (disOponente < disCompi) && (disBalon < disOponente)) {
                worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
                if (worldAPI.canKick()) {
                     worldAPI.kick();
                }
        	}else if (disBalon < disCompi) {
                worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
                if (worldAPI.canKick()) {
                     worldAPI.kick();
                }
        	}else if (utiles.enRectAreaIzq()) {
        		if (worldAPI.getBall().y > worldAPI.getPosition().y){
      			  worldAPI.setSpeed(0);
      			  worldAPI.setSteerHeading(Math.PI/2);
      			  worldAPI.setSpeed(0.2);
                }else  if (worldAPI.getBall().y < worldAPI.getPosition().y){
      			  worldAPI.setSpeed(0);
      			  worldAPI.setSteerHeading( 3*Math.PI/2);
      			  worldAPI.setSpeed(0.2);
                }else {
      			worldAPI.setSpeed(0);
                worldAPI.setSteerHeading(0);
                }
        	}else if (utiles.enCuadSupIzq()) {
        		// In the upper square it holds still for a ball at or above y 0.25 and only moves
        		// down toward a lower ball; with the ball between its own y and 0.25 no command is
        		// given this step.
        		if (worldAPI.getBall().y >= 0.25) {
        			//no se mueve
        			worldAPI.setSpeed(0);
      			    worldAPI.setSteerHeading(0);
        		}
        		else if(worldAPI.getBall().y < worldAPI.getPosition().y){
      			  worldAPI.setSpeed(0);
      			  worldAPI.setSteerHeading( 3*Math.PI/2);
      			  worldAPI.setSpeed(0.2);
      		    }
        	}else if (utiles.enCuadInfIzq()) {
        		// Mirror of the upper square: holds for a ball at or below -0.25 and only moves up
        		// toward a higher ball.
        		if (worldAPI.getBall().y <= -0.25){
        			//no se mueve
        			 worldAPI.setSpeed(0);
        			 worldAPI.setSteerHeading(0);
        		}
        		else if (worldAPI.getBall().y > worldAPI.getPosition().y){
      			  worldAPI.setSpeed(0);
      			  worldAPI.setSteerHeading(Math.PI/2);
      			  worldAPI.setSpeed(0.2);
                }
        	}else {//me voy a posición inicial
        		// Steers along the vector from here to the stored start using its angle t, at full
        		// speed; from (-0.8, 0.3) to a start of (-1.2, 0) the vector is (-0.4, -0.3),
        		// pointing back and down.
        		double x = posInicial.x - worldAPI.getPosition().x;
			    double y = posInicial.y - worldAPI.getPosition().y;
			    Vec2 irAPosInicial = new Vec2(x, y);
			    worldAPI.setSteerHeading(irAPosInicial.t);
				worldAPI.setSpeed(1);
        	}
        	
        
        }else { //soy portero derecho
        	// The right keeper repeats the left logic with the right-side zones, and when settled
        	// it faces heading pi, toward the field.
        	if ((disBalon < disCompi) && (disOponente < disCompi) && (disBalon < disOponente)) {
                worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
                if (worldAPI.canKick()) {
                     worldAPI.kick();
                }
        	}else if (disBalon < disCompi) {
                worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
                if (worldAPI.canKick()) {
                     worldAPI.kick();
                }
        	}else if (utiles.enRectAreaDer()) {
        		if (worldAPI.getBall().y > worldAPI.getPosition().y){
      			  worldAPI.setSpeed(0);
      			  worldAPI.setSteerHeading(Math.PI/2);
      			  worldAPI.setSpeed(0.2);
                }else  if (worldAPI.getBall().y < worldAPI.getPosition().y){
      			  worldAPI.setSpeed(0);
      			  worldAPI.setSteerHeading( 3*Math.PI/2);
      			  worldAPI.setSpeed(0.2);
                }else {
      			  worldAPI.setSpeed(0);
      			  worldAPI.setSteerHeading(Math.PI);
                }
        	}else if (utiles.enCuadSupDer()) {
        		if (worldAPI.getBall().y >= 0.25) {
        			//no se mueve
        			worldAPI.setSpeed(0);
      			    worldAPI.setSteerHeading(Math.PI);
        		}
        		else if(worldAPI.getBall().y < worldAPI.getPosition().y){
      			  worldAPI.setSpeed(0);
      			  worldAPI.setSteerHeading( 3*Math.PI/2);
      			  worldAPI.setSpeed(0.2);
      		    }
        	}else if (utiles.enCuadInfDer()) {
        		if (worldAPI.getBall().y <= -0.25){
        			//no se mueve
        			 worldAPI.setSpeed(0);
        			 worldAPI.setSteerHeading(Math.PI);
        		}
        		else if (worldAPI.getBall().y > worldAPI.getPosition().y){
      			  worldAPI.setSpeed(0);
      			  worldAPI.setSteerHeading(Math.PI/2);
      			  worldAPI.setSpeed(0.2);
                }
        	}else {//me voy a posición inicial
        		double x = posInicial.x - worldAPI.getPosition().x;
			    double y = posInicial.y - worldAPI.getPosition().y;
			    Vec2 irAPosInicial = new Vec2(x, y);
			    worldAPI.setSteerHeading(irAPosInicial.t);
				worldAPI.setSpeed(1);
        	}
        }
        
        
	}

}
