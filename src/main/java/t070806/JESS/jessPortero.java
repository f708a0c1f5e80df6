/*
 * Runs a goalkeeper robot. Each step it stores in a Jess engine the goal distances, the robot
 * radius, the ball's global position, the ball's ego y and the robot's own y, then runs the rules
 * and fetches the action code "op". Codes 0 to 5 are mapped to a heading and a speed through the
 * shared move vector, and any other code leaves the robot stopped. Configure must run first to
 * create the engine and load soccerPortero.clp.
 */
package t070806.JESS;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import jess.JessException;
import jess.RU;
import jess.Rete;
import jess.Value;

public class jessPortero extends ControlSystemSS {
	
	Rete jess_engine;
	
	private Vec2 move;
	private boolean kickit;
	
 	public void Configure() {
 		try {
			jess_engine = new Rete();
			move = new Vec2 (0.0,0.0);
			jess_engine.executeCommand("(batch soccerPortero.clp)");
			jess_engine.executeCommand("(reset)");
		}
		catch (JessException je) {
			System.out.println(je);
		}
 	}
 	
 	// esto se llama cada quantum
 	public int TakeStep() {

		long curr_time=abstract_robot.getTime();
		Vec2 me = abstract_robot.getPosition(curr_time);
		Vec2 ego_ball = abstract_robot.getBall(curr_time);
		// Adding the robot's own position to the ego offset gives the ball in global coordinates.
		// ego_ball stays ego-relative and is used below for its y.
		Vec2 ball = egoToCenter(me, ego_ball );
		Vec2 ego_ourgoal = abstract_robot.getOurGoal(curr_time);
		egoToCenter(me,ego_ourgoal);
		abstract_robot.getOpponentsGoal(curr_time);

		Vec2 [] ego_teammates = abstract_robot.getTeammates(curr_time);
		Vec2 [] ego_opponents = abstract_robot.getOpponents(curr_time);
		closest_to(me, ego_teammates);
		closest_to(me, ego_opponents);
		long numero = abstract_robot.getPlayerNumber(curr_time)+1;
		double grados = abstract_robot.getSteerHeading(curr_time)*(57.29577951308232);
			move.sett(0.0);
			move.setr(0.0);
		
		 
		double goalx =  Math.abs(ego_ourgoal.x);
		double goaly =  Math.abs(ego_ourgoal.y);
		// The same 0.06 is used as the offset from the opponent in code 0.
		double rad = 0.06; // radio del robot
		double ballx = ball.x;
		double bally = ball.y;
		double bally2 = Math.abs(ego_ball.y);
		double mey = me.y;
		int oper =3;
		System.out.println("goalx = "+goalx);
		System.out.println("goaly = "+goaly);
		System.out.println("rad = "+rad);
		System.out.println("ballx = "+ballx);
		System.out.println("bally = "+bally);
		System.out.println("egobally = "+bally2);
		System.out.println("mey = "+mey);

		try {
			//Storeo la información en las variables Jess
			
			jess_engine.store("x_ego_ourgoal", new Value(goalx,RU.FLOAT));
			jess_engine.store("y_ego_ourgoal", new Value(goaly,RU.FLOAT));
			jess_engine.store("radio", new Value(rad,RU.FLOAT));
			jess_engine.store("x_ball", new Value(ballx,RU.FLOAT));
			jess_engine.store("y_ball", new Value(bally,RU.FLOAT));
			jess_engine.store("y_ego_ball", new Value(bally2,RU.FLOAT));
			jess_engine.store("y_me", new Value(mey,RU.FLOAT));
			
			//hace un reset de las variables
			jess_engine.executeCommand("(reset)"); 
			
			//Empieza la ejecucion del codigo
			jess_engine.executeCommand("(assert (inicio))");
			jess_engine.executeCommand("(run)"); 
				
			
			Value op = jess_engine.fetch("op");
			oper=op.intValue(null);
				
			System.out.println("oper = "+oper);
			// analizar oper para obtener valores de x e y
			
			if (oper == 5) {	// Quedarse en la porteria
				// Code 5 heads straight for our own goal at speed 1.
				move.sett(ego_ourgoal.t);
				move.setr(1.0);
			} else if ( oper == 0) { // rodear pelota
				// As in code 0 of the defender, this aims 0.06 from the opponent nearest the ball,
				// on that opponent's side facing our goal.
				Vec2 contrario = closest_to(ego_ball, ego_opponents);
				Vec2 porteria = new Vec2(ego_ourgoal.x,ego_ourgoal.y);
				porteria.sub(contrario);
				porteria.setr(0.06);
				porteria.add(contrario);
				move.sett(porteria.t);
				move.setr(1);
			} else {
				// move was zeroed, so sety(±15) gives a heading of ±π/2 with 15 passed as the
				// speed. Code 4 keeps heading 0 and sets speed 1, code 3 gives speed 0, and any
				// other code leaves the robot at heading 0 and speed 0.
				if ( oper == 1)
					move.sety(15);
				else if ( oper == 2)
					move.sety(-15);
				if ( oper == 3)
					move.setr(0.0);
				else if ( oper == 4)
					move.setr(1);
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

 	/**
 	 * This returns a new vector, the ego vector plus the robot's own position. Neither input is
 	 * changed.
 	 */
 	private Vec2 egoToCenter (Vec2 me, Vec2 vEgo) {
 		Vec2 vCenter = new Vec2(vEgo);
 		vCenter.add(me);
 		return vCenter;
 	}
 	
	/**
	 * This returns the element nearest to point, or a new (0,0) when the array is empty.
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

}
