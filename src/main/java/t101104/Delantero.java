/*
 * Per-step forward behaviour: takeStep picks BLOQUEADO when blocked, LANZAR when ballPosesion
 * reports the ball in reach and COLOCARSE otherwise. goTo then steers towards points built from
 * the ball and the opponents' goal: detrasPelota gives the point behind the ball, colocarse turns
 * away from close teammates, and alguienColisiona gates the kick.
 */
package t101104;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.Role;

public class Delantero extends Role {	
	 tipo estado;
	 Sensores sensor;

	@Override
	public int configure() {
		worldAPI.setDisplayString("Delantero");
		sensor =  new Sensores(worldAPI);
		return 0;
	}

	public void gameOver() {
		
	}

	public int takeStep() {
		
		//Determinamos el estado de ataque
		if (worldAPI.blocked())
			estado = tipo.BLOQUEADO;
		else if (!ballPosesion())
			estado = tipo.COLOCARSE;
		else if (ballPosesion())
			estado = tipo.LANZAR;	
		
		//Realizamos el estado de ataque
		switch (estado){
		
			case LANZAR:
				// Only an index above 0 enters here; -1 and index 0 both take the else branch. For
				// side 1 with x at or below 0, no heading or speed is set this step.
				if((alguienColisiona(new Vec2(0.0, 0.0),worldAPI.getOpponentsGoal())>0)){

					if (((worldAPI.getFieldSide()!=1 && worldAPI.getPosition().x < 0.0) ||
						(worldAPI.getFieldSide()==1 && worldAPI.getPosition().x > 0.0)))
					{
						if (((worldAPI.getFieldSide()!=1 && worldAPI.getPosition().x > -1.0) ||
							(worldAPI.getFieldSide()==1 && worldAPI.getPosition().x <= 1.0)))
						{
							goTo(detrasPelota(worldAPI.getOpponentsGoal()));
						}
						else
						{
							goTo(detrasPelota(worldAPI.getOpponentsGoal()));
							worldAPI.kick();
						}
					}
				}else{				
					goTo(detrasPelota(worldAPI.getOpponentsGoal()));
				}
				break;
				
			case COLOCARSE:
				goTo(colocarse(detrasPelota(worldAPI.getOpponentsGoal())));
				worldAPI.setSpeed(1.0);
				break;
				
			case BLOQUEADO:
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
			
		}
		
		worldAPI.setDisplayString("Delantero");
		
		return 0;
	}
	
	//Módulo de un vector
	public double modulo(Vec2 v){
		return Math.sqrt(Math.pow(v.x, 2) + Math.pow(v.y, 2));
	}
	
	//Realizar mejoras aquí
	private boolean ballPosesion(){
		//Comprobar si la pelota está a mi distancia y en posición correcta
		if (worldAPI.getBall().r < 1.5*worldAPI.getPlayerRadius() || worldAPI.canKick()) 
			return true;
		else return false;
	}
		
	//Determina si algún jugador colisiona con un un vector de direccion unidimensional
	private int alguienColisiona(Vec2 pinicio, Vec2 pfinal){
		// Uses the line y = a·x + b through both points and returns the nearest player's index if
		// its distance is under one player radius, else -1; a vertical segment yields an infinite
		// or NaN slope, so -1.
		Vec2[] jugadores = Tools.union(worldAPI.getTeammates(),
				worldAPI.getOpponents());
				double a,b;
				int quien=-1;
				double distMin = 9999.0;
				a = (pfinal.y - pinicio.y)/(pfinal.x - pinicio.x);
				b = -(a * pinicio.x) + pinicio.y;
				for (int i=0; i<jugadores.length; i++){
					double dist = java.lang.Math.abs(a*jugadores[i].x - jugadores[i].y + b)
					/Math.sqrt(Math.pow(a,2) + 1);
				if (dist < distMin){
					distMin = dist;
					quien = i;
				}
				}
				
				if (distMin < worldAPI.getPlayerRadius()) 
					return quien; 
				else
					return -1;
	}
	
	private void goTo(Vec2 punto){
		worldAPI.setSteerHeading(punto.t);
		worldAPI.setSpeed(1.0);
	}
	
	private Vec2 colocarse(Vec2 nuevoPunto){
		Vec2[] gente = worldAPI.getTeammates();
		
		double nuevoteta =  nuevoPunto.t;
		
		// Each teammate nearer than 0.17 replaces the heading with its own angle plus or minus π,
		// and the later one wins; teammate angle 0.5 and heading 1.0 give differences -2.64 and
		// -1.64, so 3.64 is chosen.
		for (int i=0;i<gente.length;i++){
			if (gente[i].r < 0.17)
				if (diferencia(gente[i].t + Math.PI,nuevoteta) < diferencia(gente[i].t - Math.PI,nuevoteta))
					nuevoteta = gente[i].t + Math.PI;
				else
					nuevoteta = gente[i].t - Math.PI;
		}
		
		Vec2 ret  = (Vec2)nuevoPunto.clone();
		
		ret.sett(nuevoteta);
		
		return ret;
	}
	
	private double diferencia(double p1, double p2){
		return Math.abs(p2)-Math.abs(p1);
	}
	//Punto a un radio de jugador de la pelota, en el lado opuesto a punto
	public Vec2 detrasPelota(Vec2 punto){
		// Ball (1, 0), punto (3, 0), radius 0.06: (−2, 0) is cut to length 0.06 and added to the
		// ball, giving (0.94, 0).
		Vec2 p2 = (Vec2) worldAPI.getBall().clone();
		
		p2.sub(punto);
		p2.setr(worldAPI.getPlayerRadius());
		p2.add(worldAPI.getBall());
		
		return p2;
	}

	enum tipo {BLOQUEADO, LANZAR, COLOCARSE};
}
