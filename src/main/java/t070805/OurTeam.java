package t070805;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class OurTeam extends ControlSystemSS {

	private static final double FIELD_LENGTH = 2.74;
	private static final double GOAL_WIDTH = 0.5;

	private int side;

	protected String accion;
	protected String papel;
	protected String campo;

	public void Configure() {
		Vec2 goal = abstract_robot.getOpponentsGoal(0L);
		// The opponent goal is relative, so a positive x means we attack east; side signs the
		// offsets used for the defender and forward positions.
		if (goal.x > 0.0) {
			side = 1;
			campo="1";
		} else {
			side = -1;
			campo="0";
		}

	}

	private float distancia(Vec2 v1, Vec2 v2) {
		Double dev = new Double(Math.sqrt((v2.x-v1.x)*(v2.x-v1.x) + (v2.y-v1.y)*(v2.y-v1.y)));
		return dev.floatValue();
	}


	private Vec2 dame_rival_mas_cercano_a_la_porteria(long curr_time,int tipo)//devuelve el vec2 del rival más cercano a la porteria
	{
		Vec2 ourgoal = abstract_robot.getOurGoal(curr_time);
		Vec2 opponents[] = abstract_robot.getOpponents(abstract_robot.getTime());
		Vec2 dev = new Vec2(0.0,0.0);
		Vec2 dev_anterior = new Vec2(0.0,0.0);
		double dist = 9999.0;
		double dist_anterior = 9999.0;
		for (int i=0; i<opponents.length; i++)
		{
			if (  distancia (opponents[i],ourgoal) < dist )
			{
				dist_anterior = dist;
				dist  = distancia(opponents[i],ourgoal)  ;
				// dev_anterior keeps the second closest opponent to our goal.
				dev_anterior=dev;
				dev=  opponents[i];
			}
			else if (  distancia (opponents[i],ourgoal) < dist_anterior )
			{
				dist_anterior = distancia(opponents[i],ourgoal);
				dev_anterior = opponents[i];
			}
		}
		if(tipo==0){
			return dev;
		}else{
			return dev_anterior;
		}
	}


	private boolean soy_el_mas_cercano_a_la_pelota(long curr_time){
		Vec2 ball;
		Vec2 closestteammate = new Vec2 (10000.0,0.0);
		Vec2	teammates[] = abstract_robot.getTeammates(abstract_robot.getTime());
		ball = abstract_robot.getBall(curr_time);
		for (int i=0; i<teammates.length; i++)
		{
			if (distancia(teammates[i],ball) < distancia(closestteammate,ball))
				closestteammate = teammates[i];
		}
		Vec2 yo = new Vec2(0.0,0.0);
		boolean soy_mas_cercano;
		// A strict test: when tied with a teammate, neither counts as closest, which can leave
		// both chasing the rival instead.
		if ( distancia(yo,ball) < distancia(closestteammate,ball)  )
			soy_mas_cercano=true;
		else
			soy_mas_cercano=false;
		return soy_mas_cercano;

	}



	public int TakeStep() {
		Vec2 result = new Vec2(0.0,0.0);				
		long curr_time = abstract_robot.getTime();
		Vec2 ball = abstract_robot.getBall(curr_time);
		Vec2 ourgoal = abstract_robot.getOurGoal(curr_time);
		Vec2 theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		Vec2	teammates[] = abstract_robot.getTeammates(abstract_robot.getTime());
		Vec2 opponents[] = abstract_robot.getOpponents(abstract_robot.getTime());
		// The kick spot lies 0.06 behind the ball on the line from their goal, so driving to it
		// pushes the ball toward their goal.
		Vec2 kickspot = new Vec2 (ball.x, ball.y);
		kickspot.sub(theirgoal);
		kickspot.setr(.06);
		kickspot.add(ball);
		boolean soy_mas_cercano = soy_el_mas_cercano_a_la_pelota(curr_time);
		int mynum = abstract_robot.getPlayerNumber(curr_time);
		double speed = 0.0;
		Vec2 pos_actual= abstract_robot.getPosition(curr_time);
		
		/**
		 * PORTERO 
		 * 	Mi posicion por defecto es delante de nuestra porteria,
		 * 	desplazado hacia el lado de la pelota.
		 * 		*Si lejos de la porteria --> Volver a la posicion por defecto
		 * 		*Si pelota lejos --> Quedarme en la posicion por defecto
		 * 		*Si pelota cerca --> Ir a por la pelota o prepararme para chutar
		 */ 
		
		if (mynum==0){
			papel="portero";
			// The goalie slides along the goal mouth in step with the ball's y, scaled by the goal
			// width.
			Vec2 portero_def = new Vec2(ourgoal.x,ourgoal.y+ball.y*GOAL_WIDTH);
			
			Vec2 no_mover = new Vec2(0.0,0.0);
			// The result vectors and portero_def are relative to me, so I am at portero_def
			// when it lies near the origin.
			if (ourgoal.r > .8) {//no esta en posicion.muevete hacia ella
				if (Math.abs(portero_def.x)<=0.1&&Math.abs(portero_def.y)<=0.1){
					result = no_mover;
					speed=0.0;
				}else{
					result = portero_def;
	         speed=1.0;
				}
	    }else if (ball.r>1.0) { //la pelota esta muy lejos, vuelve a la posicion o quedate quieto.
	    	if(Math.abs(portero_def.x)<=0.1&&Math.abs(portero_def.y)<=0.1){
				result = no_mover;
				speed=0.0;
			}else{
				result = portero_def;
				speed=1.0;
			}
	    }else if (ball.r>.3) { //la pelota esta cerca, persigue solo la pelota.
	    	result = ball;
	    	speed=1.0;
	    }else{//prepara un tiro para ir hacia la portería contraria	
	    	result = kickspot;
	    	speed=1.0;
	    }
		}
		/**
		 * DEFENSA 
		 * 	Situo mi posicion por defecto a 0.5 de nuestra porteria,
		 * 	desplazado hacia el lado de la pelota.
		 * 		*Si lejos de la porteria --> Volver a la posicion por defecto
		 * 		*Si pelota cerca --> Ir a por la pelota
		 * 		*Si pelota lejos --> Quedarme en la posicion por defecto
		 */
		
		if (mynum==1){
			papel="defensa";
			Vec2 defensa_def = new Vec2(ourgoal.x + (0.5*side) , ourgoal.y+ball.y*0.7);
			
			Vec2 no_mover = new Vec2(0.0,0.0);
			if (ourgoal.r > .8) {//no esta en posicion.muevete hacia ella
				if (Math.abs(defensa_def.x)<=0.1&&Math.abs(defensa_def.y)<=0.1){
					result = no_mover;
					speed=0.0;
				}else{
					result = defensa_def;
	        speed=1.0;
				}
	    }else if (ball.r<1.0) { //la pelota esta cerca, persigue solo la pelota.
	    	result = ball;
	    	speed=1.0;
	    }else{//la pelota esta lejos, vuelve a la posicion o quedate quieto
	    	if(Math.abs(defensa_def.x)<=0.1&&Math.abs(defensa_def.y)<=0.1){
				result = no_mover;
				speed=0.0;
			}else{
				result = defensa_def;
				speed=1.0;
			}
	    }
		}

		/**
		 * CENTRALES
		 * 		*Si la pelota esta a mi lado
		 * 			+ Me preparo para chutar
		 * 		*Si soy el mas cercano
		 * 			+ Me voy hacia la pelota
		 * 		*Si no soy el mas cercano
		 * 			+ Me voy hacia el contrario mas cercano a nuestra porteria
		*/
		
		if (mynum==2 ){
			papel="central";
			Vec2 central_def = new Vec2(0.0,0.0);
			
			if (ball.r < .3) {
				result = kickspot;
				speed=1.0;
			}else if (soy_mas_cercano) {
				result = ball;
				speed=1.0;
			}else{
				result = dame_rival_mas_cercano_a_la_porteria(curr_time,0);
				speed=1.0;
			}
		}
		
		
		// Player 4 takes the tipo 1 rival so it does not mark the same rival as player 2.
		if (mynum==4 ){
			papel="central";
			Vec2 central_def = new Vec2(0.0,0.0);
			
			if (ball.r < .3) {
				result = kickspot;
				speed=1.0;
			}else if (soy_mas_cercano) {
				result = ball;
				speed=1.0;
			}else{
				result = dame_rival_mas_cercano_a_la_porteria(curr_time,1);
				speed=1.0;
			}
		}

		
		
		
		/**
		 * DELANTERO 
		 * Si la pelota esta a mi lado me preparo para chutar; si estoy cerca
		 * de nuestra porteria me coloco en una posicion adelantada y si no
		 * voy a por la pelota.
		 */
		if (mynum==3) {
			papel="delantero";
			Vec2 delantero_off = new Vec2(0.3*side, 0.0);

			Vec2 no_mover = new Vec2(0.0,0.0);
			if (ball.r < .3) {        
				result = kickspot;
				speed=1.0;
			}else{ 
				if(ourgoal.r<1.2) {//estoy cerca de nuestra porteria, vuelve a la posicion adelantada.
					if((pos_actual.x+0.1>=delantero_off.x&&pos_actual.x-0.1<=delantero_off.x)&&(pos_actual.y+0.1>=delantero_off.y&&pos_actual.y-0.1<=delantero_off.y)){
						result = no_mover;
						speed=0.0;
					}else{
						result = delantero_off;
						speed=1.0;
					}
				}else{
					result = ball;           
					speed=1.0;	    	
				}
			}
		}




		// A zero vector with speed 0 stops the robot; its heading from atan2(0,0) has no effect.
		abstract_robot.setSteerHeading(curr_time,result.t);
		abstract_robot.setSpeed(curr_time, speed);
		// The kick is tried every step whatever the role, so any robot touching the ball kicks it.
		if(abstract_robot.canKick(curr_time)) {
			abstract_robot.kick(curr_time);
			accion="chutar";
		}else {
			accion= "ir("+result.x+","+result.y+")";
		}
		return CSSTAT_OK;
	}
}
