/*
 * Per-step defender behaviour: takeStep picks a state from the score gap, the ball's field
 * position, blocking and the robot's own x, then one switch branch sets heading, speed or kick
 * through worldAPI. estado persists between steps, so when no condition matches, the last state
 * runs again. configure must run first to create sensor and posAnteriorBall.
 */
package t101104;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class Defensa extends Role {	
	tipo estado = tipo.COLOCARSE;
	Sensores sensor;
	Vec2 posAnteriorBall;
	
	@Override
	public int configure() {
		worldAPI.setDisplayString("Defensa");
		sensor =  new Sensores(worldAPI);
		posAnteriorBall = new Vec2();
		return 0;
	}

	public void gameOver() {
		
	}

	public int takeStep() {
	
		// Ball vector plus own position gives the ball in field coordinates for the side test.
		Vec2 posGlobalPelota = new Vec2(worldAPI.getBall()); 
		posGlobalPelota.add(worldAPI.getPosition());
		
		// Checked in priority order; for side 1 an x between -1.0 and -0.67 matches no placement
		// test, keeping the earlier state.
		if(worldAPI.getOpponentScore() - worldAPI.getMyScore() > 2){
			estado = tipo.APORELLOS;	
		}
		else if (worldAPI.getFieldSide()*posGlobalPelota.x > 0.0)
			estado = tipo.BLOQUEAR;
		else if (worldAPI.blocked()){
			estado = tipo.BLOQUEADO;
		}
		else if ((worldAPI.getFieldSide()==1 && worldAPI.getPosition().x > -0.67) ||
			    (worldAPI.getFieldSide()!=1 && worldAPI.getPosition().x <= 0.67)) 
			estado = tipo.COLOCARSE;
		else if ((worldAPI.getFieldSide()==1 && worldAPI.getPosition().x < -1.0) ||
				 (worldAPI.getFieldSide()!=1 && worldAPI.getPosition().x >= 1.0))
			estado = tipo.COLOCARSE2;
	
		switch (estado){ 
			case COLOCARSE:
				// Heading is this point's angle from the origin, so side 1 drives along negative
				// x.
				Vec2 puntoColo = new Vec2(-0.83*worldAPI.getFieldSide(),0.0);
				
				worldAPI.setSteerHeading(puntoColo.t);
			
				worldAPI.setSpeed(1.0);
				break;
			case COLOCARSE2:
				//Colocarse para atacar
				Vec2 meta = worldAPI.getOpponentsGoal();
				if (worldAPI.getFieldSide()==1)
					worldAPI.setSteerHeading(meta.y/meta.x);
				else
					worldAPI.setSteerHeading(meta.y/meta.x + java.lang.Math.PI);
				
				worldAPI.setSpeed(1.0);
				break;
			case APORELLOS:
				if ((worldAPI.getFieldSide()==1 && worldAPI.getPosition().x < 1.0) ||
					(worldAPI.getFieldSide()!=1 && worldAPI.getPosition().x > -1.0)){
						
					worldAPI.setBehindBall(worldAPI.getOpponentsGoal());
				}
				worldAPI.kick();
				break;
			case BLOQUEAR:
				worldAPI.blockClosest();
				break;
			case BLOQUEADO:
				
				// Tries the reverse of the direccionJugador angle, then half of it each way,
				// testing blocked() between tries, and finally avoidCollisions.
				double dir = sensor.direccionJugador();
				worldAPI.setSteerHeading(-dir);
				if (worldAPI.blocked())
					worldAPI.setSteerHeading(dir/2);
				if (worldAPI.blocked())
					worldAPI.setSteerHeading(-dir/2);
				if (worldAPI.blocked())
					worldAPI.avoidCollisions();
				worldAPI.setSpeed(1.0);
				
				break;
			case DEFENDER:
				Vec2 ball = worldAPI.getBall();
				// Previous step's ball vector; a previous ball of (0.5, 0.2) gives slope 0.4 and
				// speed 0.5 while y is under 0.2.
				Vec2 result = new Vec2(posAnteriorBall);
				posAnteriorBall = ball;
				
				double posicion = worldAPI.getPosition().y;
				
				if (result.y > 0.0){
					worldAPI.setSteerHeading(Math.PI/2);
					if(posicion < 0.2){
						double m = result.y/result.x;
						worldAPI.setSpeed(java.lang.Math.abs(m+0.1));
					}
					else{
						worldAPI.setSpeed(0.0);
					}
				}else{ 
					worldAPI.setSteerHeading(3*Math.PI/2);
					if(posicion > -0.2){
						double m = result.y/result.x;
						worldAPI.setSpeed(java.lang.Math.abs(m));
					}
					else{
						worldAPI.setSpeed(0.0);
					}
				}
				break;	
			
		}
		worldAPI.setDisplayString("Defensa");
		return 0;
	}
	
	//Módulo de un vector
	public double modulo(Vec2 v){
		return Math.sqrt(Math.pow(v.x, 2) + Math.pow(v.y, 2));
	}
	
	enum tipo {DEFENDER,COLOCARSE,BLOQUEADO,COLOCARSE2,BLOQUEAR,APORELLOS};
}
