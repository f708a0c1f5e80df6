/*
 * Per-step goalkeeper behaviour: takeStep chooses a state by priority (more than two goals behind,
 * blocked, able to kick, |x| under 1.1, otherwise guarding), and one switch branch sets heading,
 * speed or kick. posAnteriorBall carries the ball vector from one step to the next and must be
 * created in configure before the first step.
 */
package t101104;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class Portero extends Role {
	
	enum tipo {PORTERO_S,BLOQUEADO,LANZAR_PELOTA,LEJANO, APORELLOS};
	tipo estado;
	Vec2  posAnteriorBall;
	
	@Override
	public int configure() {
		posAnteriorBall = new Vec2();
		worldAPI.setDisplayString("Portero");
		return 0;
	}

	public void gameOver() {
		
	}

	public int takeStep() {		
		//Determinamos el estado de ataque
		if(worldAPI.getOpponentScore() - worldAPI.getMyScore() > 2){
			estado = tipo.APORELLOS;
		}	
		else if (worldAPI.blocked()){
			estado = tipo.BLOQUEADO;
		} 
		else if(worldAPI.canKick()){
			estado = tipo.LANZAR_PELOTA;
		}
		else if (Math.abs(worldAPI.getPosition().x) < 1.1){
			estado = tipo.LEJANO;
		} 
		else {
			estado = tipo.PORTERO_S;
		} 
				
		//Realizamos el estado de defensa
		switch (estado){
			case PORTERO_S:
				Vec2 ball = worldAPI.getBall();
				// result is last step's ball vector; the sign of its y picks up or down, and speed
				// follows its y/x slope while the robot stays within ±0.2 of y = 0. A previous
				// ball of (0.4, 0.2) gives speed |0.5 + 0.1| = 0.6.
				Vec2 result = new Vec2(posAnteriorBall);
				posAnteriorBall = ball;
				
				double posicion = worldAPI.getPosition().y;
				
				if (result.y > 0.0){
					worldAPI.setSteerHeading(Math.PI/2);
					if(posicion < 0.2){
						// result.x of zero is taken as a slope of zero.
						double m = (result.x != 0.0) ? result.y/result.x : 0.0;
						worldAPI.setSpeed(java.lang.Math.abs(m+0.1));
					}
					else{
						worldAPI.setSpeed(0.0);
					}
				}else{ 
					worldAPI.setSteerHeading(3*Math.PI/2);
					if(posicion > -0.2){
						double m = (result.x != 0.0) ? result.y/result.x : 0.0;
						worldAPI.setSpeed(java.lang.Math.abs(m));
					}
					else{
						worldAPI.setSpeed(0.0);
					}
				}
				break;
				
			
			case LEJANO:
				Vec2 meta = worldAPI.getOurGoal();
	  		
				// The ratio of the goal vector's components is passed as the heading, with π added
				// when x is negative.
				if(worldAPI.getPosition().x >= 0.0)
				worldAPI.setSteerHeading(meta.y/meta.x);
				else
					worldAPI.setSteerHeading((meta.y/meta.x)+java.lang.Math.PI);
				worldAPI.setSpeed(1.0);
				
				break;
		
			case BLOQUEADO:
				double d = 0.0;
				Vec2 v = worldAPI.getClosestOpponent();
				if(v.y > 0.0)
					d = (v.y/v.x) + java.lang.Math.PI/2; 
				else
					d = (v.y/v.x) - java.lang.Math.PI/2;
				
				worldAPI.setSteerHeading(d);
				worldAPI.setSpeed(1.0);
			
				break;
			case LANZAR_PELOTA:
				// Kicks along +x for side 1 and along −x otherwise.
				if (worldAPI.getFieldSide()==1)
					worldAPI.setSteerHeading(0.0);
				else
					worldAPI.setSteerHeading(java.lang.Math.PI);
				worldAPI.kick();
				break;
			case APORELLOS:
				if ((worldAPI.getFieldSide()==1 && worldAPI.getPosition().x < 1.0) ||
					(worldAPI.getFieldSide()!=1 && worldAPI.getPosition().x > -1.0)){
						
					worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
				}
				worldAPI.kick();
				break;		
		}
		worldAPI.setDisplayString("Portero");
		
		return 0;
	}
	
	//Módulo de un vector
	public double modulo(Vec2 v){
		return Math.sqrt(Math.pow(v.x, 2) + Math.pow(v.y, 2));
	}
	
	

}
