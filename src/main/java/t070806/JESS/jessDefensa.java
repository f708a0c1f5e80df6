/*
 * Runs a defender robot. Each step it passes the absolute x distance to our goal and the ball's
 * ego x to a Jess rule engine, reads back an integer action code "op", and turns it into a
 * heading, a speed and, for one code, a kick. Configure must run first, because it creates the
 * engine, loads the rules and sets SIDE. The field move is cleared at the start of each step,
 * rewritten by the branch for the chosen code, and its t and r become the steering heading and the
 * speed.
 */
package t070806.JESS;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Random;

import jess.JessException;
import jess.RU;
import jess.Rete;
import jess.Value;

public class jessDefensa extends ControlSystemSS {
	
	Rete jess_engine;
	
	private Vec2 move;
	private boolean kickit;
	private static int SIDE;
	long curr_time;
	
 	public void Configure() {
 		try {
			jess_engine = new Rete();
			move = new Vec2 (0.0,0.0);
			curr_time=abstract_robot.getTime();
			// SIDE becomes -1 when our goal lies at negative ego x at configure time, otherwise 1;
			// code 0 uses it to choose the x direction.
			if (this.abstract_robot.getOurGoal(curr_time).x<0)
				this.SIDE=-1;
			else
				this.SIDE=1;
			// A JessException here is only printed, so the engine can be left without the rules
			// from soccerDefensa.clp.
			jess_engine.executeCommand("(batch soccerDefensa.clp)");
			jess_engine.executeCommand("(reset)");
		}
		catch (JessException je) {
			System.out.println(je);
		}
 	}
 	
 	// esto se llama cada quantum
 	public int TakeStep() {

 		curr_time=abstract_robot.getTime();
		Vec2 me = abstract_robot.getPosition(curr_time);
		Vec2 ego_ball = abstract_robot.getBall(curr_time);
		egoToCenter(me, ego_ball );
		Vec2 ego_ourgoal = abstract_robot.getOurGoal(curr_time);
		egoToCenter(me,ego_ourgoal);
		Vec2 ego_theirgoal = abstract_robot.getOpponentsGoal(curr_time);

		Vec2 [] ego_teammates = abstract_robot.getTeammates(curr_time);
		Vec2 [] ego_opponents = abstract_robot.getOpponents(curr_time);
		closest_to(me, ego_teammates);
		closest_to(me, ego_opponents);
		long numero = abstract_robot.getPlayerNumber(curr_time)+1;
		// 57.2957... is 180/π, so this converts the heading from radians to degrees.
		double grados = abstract_robot.getSteerHeading(curr_time)*(57.29577951308232);
		
		move.sett(0.0);
		move.setr(0.0);
		kickit = false;
		
		// The absolute value gives the rules the same distance whichever side our goal is on.
		double goalx =  Math.abs(ego_ourgoal.x);
		double egoballx = ego_ball.x;
		int oper =3;
		System.out.println("goalx = "+goalx);
		System.out.println("egoballx = "+egoballx);

		try {
			//Storeo la información en las variables Jess
			
			jess_engine.store("x_ego_ourgoal", new Value(goalx,RU.FLOAT));
			jess_engine.store("x_ego_ball", new Value(egoballx,RU.FLOAT));

			
			
			//hace un reset de las variables
			jess_engine.executeCommand("(reset)"); 
			
			//Empieza la ejecucion del codigo
			jess_engine.executeCommand("(assert (inicio))");
			jess_engine.executeCommand("(run)"); 
				
			
			// When fetch yields null, code 3 is used, which stops the robot.
			Value op = jess_engine.fetch("op");
			if(op!=null)
				oper=op.intValue(null);
				
			else
				oper=3;
			System.out.println("oper = "+oper);
				
			
			if (oper == 0) {
				// Because move was zeroed earlier, its t and r come from this x alone: the heading
				// is 0 or π depending on SIDE, and 1.145 is passed as the speed.
				move.setx(SIDE*1.145);
				move.sety(0);
			} else if ( oper == 1) { // rodear pelota
				// This picks the opponent nearest the ball. The target is the point 0.06 from that
				// opponent toward our goal. For example, with the opponent at (0.5,0) and our goal
				// at (-1,0): (-1.5,0) is scaled to (-0.06,0), then the opponent's position is
				// added back, giving (0.44,0).
				Vec2 contrario = closest_to(ego_ball, ego_opponents);
				Vec2 porteria = new Vec2(ego_ourgoal.x,ego_ourgoal.y);
				porteria.sub(contrario);
				porteria.setr(0.06);
				porteria.add(contrario);
				move.sett(porteria.t);
				move.setr(1);
			} else if ( oper == 2){	// disparar
				Vec2 contrario = closest_to(ego_ball, ego_opponents);
				Vec2 porteria = new Vec2(ego_ourgoal.x,ego_ourgoal.y);
				porteria.sub(contrario);
				porteria.setr(0.06);
				porteria.add(contrario);
				move.sett(porteria.t);
				move.setr(1);
				// This replaces the heading with one toward their goal, but keeps speed 1.
				disparaAPuerta(ego_theirgoal);
				// kickit holds only for this step; it is cleared at the start of every step.
				kickit = true;
			}
			else {
				move.setr(0.0);
			}
			abstract_robot.setSteerHeading(curr_time, move.t);
 			abstract_robot.setSpeed(curr_time, move.r);
			
 			if (kickit && abstract_robot.canKick(curr_time) ) {
				abstract_robot.kick(curr_time);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	   return 0;
	 	
 	}

 	private Vec2 egoToCenter (Vec2 me, Vec2 vEgo) {
 		Vec2 vCenter = new Vec2(vEgo);
 		vCenter.add(me);
 		return vCenter;
 	}
 	
	/**
	 * Each object's polar form is copied into temp, the point is subtracted, and the smallest
	 * resulting r wins; on a tie the earlier object is kept. The array element itself is returned.
	 * If the array is empty, or every distance is at least 9999, the result is a new (0,0).
	 */
	private Vec2 closest_to (Vec2 point, Vec2 [] objects) {
		double dist = 9999;
		Vec2 result = new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);
		for (int i=0;i<objects.length;i++) {
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);
			temp.sub(point);
			if (temp.r < dist) {
				result = objects[i];
				dist = temp.r;
			}
		}
		return result;
	}
	
	private void disparaAPuerta(Vec2 ego_theirgoal){
		//Primero decidimos si vamos a disparar arriba o abajo
		Random alea = new Random();
		// The value is in 0..99, so 49 of the 100 values aim above their goal's centre and 51 aim
		// below it. The offset num is in [0, 0.25).
		double izdaDercha = alea.nextInt(100);
		double num = alea.nextDouble()*0.25;
		
		Vec2 aux;
		if(izdaDercha>50){
			aux = new Vec2(ego_theirgoal.x,ego_theirgoal.y+num);
				
		}else{
			aux = new Vec2(ego_theirgoal.x,ego_theirgoal.y-num);
		}

		// Only the heading changes; the speed set by the caller stays as it was.
		move.sett(aux.t);
			
		
	}


}
