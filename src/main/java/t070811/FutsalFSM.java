package t070811;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Units;
import EDU.gatech.cc.is.util.Vec2;

public class FutsalFSM extends ControlSystemSS {

	// Estados del futbolista
	private static final int Raul = 0;
	private static final int CasillasPor = 1;
	private static final int Reyes = 2;
	private static final int Beckham = 4;
	private static final int HelgueraDef = 5;
	private static final int HelgueraAtaq = 6;
	private static final int CasillasSal = 7;
	
	//Estado actual
	private int EstadoActual ;

	// time
	private long curr_time;

	// orders
	private Vec2 move;

	private double rotation;

	private long dorsal;

	private Vec2 ourgoal;

	private Vec2 theirgoal;
	
	private Vec2 actPos;

	private boolean kickit;

	private Vec2 ball;
	
	private Vec2 absBall;
	// objects
	private Vec2[] teammates;

	private Vec2[] opponents;

	private static final Vec2 ME = new Vec2(0.0, 0.0);
	
	
	private final double ROBOT_RADIUS =  0.06 ;
	// derived objects
	private Vec2 closest_team;

	private Vec2 closest_opp;

	private Vec2 closest_to_ball;
	public static Vec2 arribaIzq=new Vec2(0.5,0.2);
	public static Vec2 arribaDer=new Vec2(0.5,-0.2);
	public static Vec2 abajoDer=new Vec2(1.0,0.2);
	public static Vec2 abajoIzq=new Vec2(1.0,-0.2);
	
	private double velant;
	private int SIDE;
	private int numPasos=0;
	
	public FutsalFSM() {
	}

	// ***********************************************************************
	// Configure:
	// Initializes all the values.
	// ***********************************************************************
	public void Configure() {

		curr_time = abstract_robot.getTime();
		ourgoal = abstract_robot.getOurGoal(curr_time);
		theirgoal = abstract_robot.getOpponentsGoal(curr_time);

		if (ourgoal.x < 0)
			SIDE = -1; // Nuestro lado es el izquierdo, por lo que jugamos de izquierda a derecha
		else
			SIDE = 1; // Nuestro lado es el derecho, por lo que jugamos de derecha a izquierda

		move = new Vec2(0, 0);
		
		absBall=new Vec2(0,0);
		
	}

	// ***********************************************************************
	// Take Step:
	// Performs one operation of the vehicle.
	// ***********************************************************************
	public int TakeStep() {
		// update all the values from the sensors
		update_env();
		// Primera llamada al TakeStep
		if (numPasos==0) {
			// Roles are fixed on the first step only: dorsal 0 keeps goal, 1 defends, 2 is always
			// Beckham, and 3 and 4 swap between Reyes and Raul by field side.
			if (dorsal==0) EstadoActual= CasillasPor;
			else if (dorsal==1) EstadoActual= HelgueraDef;
			else if ((dorsal==4 && SIDE==-1) || (dorsal==3 && SIDE==1)) EstadoActual= Reyes;
			else if ((dorsal==2 && SIDE==-1) || (dorsal==2 && SIDE==1)) EstadoActual= Beckham;
			else if ((dorsal==3 && SIDE==-1) || (dorsal==4 && SIDE==1)) EstadoActual= Raul;
			numPasos=numPasos+1;
		}
		else siguienteEstado();
		
		// HelgueraAtaq reuses the Raul behaviour and CasillasSal the Helguera behaviour; Beckham
		// keeps its role because siguienteEstado never changes it.
		switch (EstadoActual)
		{
			case Raul:
				this.raul();
				break;
			case CasillasPor:
				this.casillas();
				break;
			case Reyes:
				this.reyes();
				break;
			case Beckham:
				this.beckham();
				break;
			case HelgueraDef:
				this.helguera();
				break;
			case HelgueraAtaq:
				this.raul();
				break;
			case CasillasSal:
				this.helguera();
				break;
		}

		abstract_robot.setSteerHeading(curr_time, move.t);
		abstract_robot.setSpeed(curr_time, move.r);
		// Speed is kept so drive_ball can ramp up by 0.2 per step, for example 0.4, 0.6, 0.8, then
		// capped at 1.
		velant = move.r;
		if (kickit)
			if (abstract_robot.canKick(curr_time))
				abstract_robot.kick(curr_time);

		return (CSSTAT_OK);
	}
	
	private int siguienteEstado () {
		// The state check applies to both angle ranges, so only a Raul player switches to Reyes;
		// taken together the two branches cover every clipped angle from 0 to
		// 2π.
		double posicion=Units.ClipRad(actPos.t);
		if ((EstadoActual==Raul) && (((posicion>=(Math.PI)) && (posicion<=Math.PI*1.5)) || 
				((posicion>=Math.PI*1.5) && (posicion<=Math.PI*2)))){
			EstadoActual=Reyes;}
			else if ((EstadoActual==Raul) && (((posicion>=Math.PI*0.5) && (posicion<=(Math.PI))) || 
					((posicion>=0) && (posicion<=Math.PI*0.5)))){
			EstadoActual=Reyes;}
			else if (((EstadoActual==Reyes) || (EstadoActual==Reyes))&& closest_to_ball!=ME){
			EstadoActual=Raul;}
		
		if ((EstadoActual==HelgueraDef) && closest_to_ball==ME) EstadoActual=HelgueraAtaq;
		else if ((EstadoActual==HelgueraAtaq) && closest_to_ball!=ME) EstadoActual=HelgueraDef;
		
		// The keeper leaves goal only when it is closest to the ball and the ball is more than 0.5
		// away.
		if ((EstadoActual==CasillasPor) && (closest_to_ball==ME) && ball.r>0.5) EstadoActual=CasillasSal;
		else if ((EstadoActual==CasillasSal) && (closest_to_ball!=ME)) EstadoActual=CasillasPor;
		
		
		return EstadoActual;
	}

	// **********************************************************************
	// Get new values of objects/features read from the sensor devices of the robot:
	// **********************************************************************
	private void update_env() {
		Vec2 temp = new Vec2(0, 0);
		kickit = false;

		// store our and against goal positions
		ourgoal = abstract_robot.getOurGoal(curr_time);
		theirgoal = abstract_robot.getOpponentsGoal(curr_time);

		// get ball's position, then the time
		ball = abstract_robot.getBall(curr_time);
		// The ball is read with the previous step's time, and only then is the clock updated;
		// goals above also use the old time.
		curr_time = abstract_robot.getTime();
		
		// posicion actual
		actPos = abstract_robot.getPosition(curr_time);
		
		//posicion absoluta de la pelota
		absBall.setx(ball.x);
		absBall.sety(ball.y);
		// The ball reading is relative to the robot; adding the robot's position gives field
		// coordinates.
		absBall.add(actPos);
		
		dorsal = abstract_robot.getPlayerNumber(curr_time);

		// get objects' position
		teammates = abstract_robot.getTeammates(curr_time);
		opponents = abstract_robot.getOpponents(curr_time);

		// get closest teammates and opponents

		closest_team = closest_to(ME, teammates);
		closest_opp = closest_to(ME, opponents);

		// get closest teammate to the ball
		Vec2 closest=closest_to(ball,teammates);
		// The teammate vector is copied into temp before sub, so the sensor array entry itself is
		// never changed.
		temp.sett(closest.t);
		temp.setr(closest.r);
		temp.sub(ball);
		
		// When the closest teammate is farther from the ball than the ball is from us, this robot
		// counts as closest; the ME constant, not a copy, marks that case, so later checks compare
		// by reference.
		if (temp.r>ball.r) closest_to_ball = ME;
		else closest_to_ball = closest;

		

		rotation = abstract_robot.getSteerHeading(curr_time);

		// The move vector is zeroed every step so each behaviour starts from standing still.
		move.sett(0);
		move.setr(0);
	} // end:update_env

		private void casillas(){
			Vec2 ballTenp=new Vec2();
			ballTenp.setx(absBall.x);
			ballTenp.sety(absBall.y);

			ballTenp.sub(ourgoal);
			// SIDE times ball.x is positive when the ball lies ahead of the keeper toward the
			// opponents, so it charges and kicks.
			if (ball.x*SIDE >0) {
				move.sett(ball.t);
				move.setr(1);
				kickit=true;
			}
			else if (Math.abs(ourgoal.x)>ROBOT_RADIUS*1.4*3 || Math.abs(ourgoal.y)>ROBOT_RADIUS*4.25){
				move.sett(ourgoal.t);
				move.setr(0.6);
			}
			else {
				// The y component is set first, then x, giving a mostly sideways heading toward
				// the ball's side; r is reset after so only the direction counts.
				if (ball.y>0) move.sety(7);
				else move.sety(-7);
				move.setx(SIDE);
				if (Math.abs(ball.r)<ROBOT_RADIUS) move.setr(0);
				else move.setr(1);
				
			}
		}
		
		
		private void beckham() {
			
			Vec2 center=new Vec2(0.0,0.0);
			center=abstract_robot.getPosition(curr_time);
			// Negating the length of our position turns it into a vector from the robot to the
			// field centre.
			center.setr(-center.r);
			double posicion=Units.ClipRad(actPos.t);
			
			if ((posicion>=Math.PI*0.5) && (posicion<=Math.PI)
					|| ((posicion>=0) && (posicion<=Math.PI*0.5))){
				get_behind(ball, theirgoal);
			}
			else {
				get_behind(center, theirgoal);
				// Within 0.1 of the centre it stops and faces their goal; between 0.1 and 0.3 it
				// moves at half speed.
				if (Math.abs((center.r))<0.1){
					move.setr(0);
					move.sett(theirgoal.t);
				}
				else if (Math.abs((center.r))>0.1 && Math.abs((center.r))<0.3) move.setr(0.5);
				else move.setr(1);
			}
			if (closest_to_ball == ME) {
				drive_ball();
			}
			if (!(SIDE<0 && absBall.x<0) || (!(SIDE>0 && absBall.x>0))) avoidcollision();
			
			if (SIDE<0 && actPos.x>0 && ((theirgoal.x+0.5)-actPos.x)<ROBOT_RADIUS*0.000001 && ball.x*SIDE<0){
				abstract_robot.setDisplayString(" "+(theirgoal.x+0.4-actPos.x));
				move.sety(ball.y);
				move.setx(0);
				move.setr(0.5);
				if (ball.r<ROBOT_RADIUS*1.7) drive_ball();
			}
			
			
			// Pelota cerca y junto a la banda: detenerse
			if (Math.abs(absBall.y)>0.7 && ball.r<ROBOT_RADIUS*5) move.setr(0);
			
		}
				

		private void reyes(){
			Vec2 center=new Vec2(0.0,0.0);
			center=abstract_robot.getPosition(curr_time);
			center.setr(-center.r);
			double posicion=Units.ClipRad(actPos.t);
			
			if (closest_to_ball == ME) {
				abstract_robot.setDisplayString("a gol");
				drive_ball();
			}
			else if ((posicion>=Math.PI) && (posicion<=Math.PI*1.5) || 
					((posicion>=Math.PI*1.5) && (posicion<=Math.PI*2))){
				get_behind(ball, theirgoal);
				abstract_robot.setDisplayString("defendiendo");
			}
			else {
				abstract_robot.setDisplayString("al centro");
				move.sett(center.t);
				// Thresholds are 0.015 and 0.045 (0.25 and 0.75 robot radii).
				if (center.r<ROBOT_RADIUS*0.25){
					move.setr(0);
					move.sett(theirgoal.t);
				}
				else if (center.r<ROBOT_RADIUS*0.75) move.setr(0.5);
				else move.setr(1);
			}
			
			if (!(SIDE<0 && absBall.x<0) || (!(SIDE>0 && absBall.x>0))) avoidcollision();
			
			if (SIDE<0 && actPos.x>0 && ((theirgoal.x+0.5)-actPos.x)<ROBOT_RADIUS*0.000001 && ball.x*SIDE<0.01){
				abstract_robot.setDisplayString(" "+(theirgoal.x+0.4-actPos.x));
				move.sety(ball.y);
				move.setx(0);
				move.setr(0.5);
				if (ball.r<ROBOT_RADIUS*1.5) drive_ball();
			}
			
			
			// Pelota cerca y junto a la banda: detenerse
			if (Math.abs(absBall.y)>0.7 && ball.r<ROBOT_RADIUS*5) move.setr(0);
			
		}
		
		private Vec2 quienEsJugon () {
			for (int i=0; i<opponents.length; i++) if (closest_to_ball==opponents[i]) return (opponents[i]);
			return ME;
		}
		
		private void helguera(){
			Vec2 ballAbs=new Vec2();
			ballAbs.setx(actPos.x);
			ballAbs.sety(actPos.y);

			ballAbs.sub(ourgoal);
			// Positions below 0.6 along the attack direction send the defender back toward its own
			// goal at half speed.
			if (actPos.x*SIDE<0.6){//Si se está desplazando demasiado por nuestro propio terreno, retornar a su posición 
				abstract_robot.setDisplayString("a MI PUESTO");
				
				ballAbs.setx(ourgoal.x);
				ballAbs.sety(ourgoal.y);
				ballAbs.sub(actPos);
				move.sett(ballAbs.t);
				move.setr(0.5);
			}
			else if (absBall.x*SIDE>0){
				if ((Math.abs(ball.y)-Math.abs(ball.x)>ROBOT_RADIUS) && ((actPos.x-absBall.x)*SIDE)<0){//Si la pelota se escapa por el lateral
					abstract_robot.setDisplayString("nSE ESCAPA?");
					move.setx(-ball.x);
					move.sety(ball.y);
					move.setr(1);
				}
				else if (ballAbs.r<ROBOT_RADIUS*0.1){
					abstract_robot.setDisplayString("DEMASIADO CERCA");
					ballAbs.setx(theirgoal.x);
					ballAbs.sety(theirgoal.y);
					ballAbs.sub(actPos);
					move.sett(ballAbs.t);
					move.setr(1);
				}
				else {
					//Ir a por la pelota y chutar cuando esté cerca
					abstract_robot.setDisplayString("BAlnn");
					move.sett(ball.t);
					// Within 2 radii (0.12) it stops and kicks; within 3.5 radii (0.21) it slows
					// to 0.5.
					if (ball.r<ROBOT_RADIUS*2){
						move.setr(0);
						move.sett(ball.t);
						kickit=true;
					}
					else if (ball.r<ROBOT_RADIUS*3.5) move.setr(0.5);
					else move.setr(1);
				}
			}
		}
		
		private boolean atacando () {
			for (int i=0; i<teammates.length; i++) if (closest_to_ball==teammates[i]) return true;
			return false;
		}

		
		private void raul(){
			Vec2 posRechace=new Vec2();
			Vec2 ballTenp=new Vec2();
			if (closest_to_ball == ME) {
				abstract_robot.setDisplayString("A gOl");
				drive_ball();
			}
			else if (ball.r<ROBOT_RADIUS*2) {//Si no tenemos la pelota pero está muy cerca de nosotros ir a por ella
				abstract_robot.setDisplayString("A por ELLA");
				move.sett(ball.t);
				move.setr(0.7);
			}
			else {//En otro caso, colocarse en la posición de rechace
				abstract_robot.setDisplayString("COLOCANDOME");
				// The rebound spot sits just past the ball toward their goal; y is clamped to
				// ±0.36 (6 radii) when the ball is wide, else moved 0.18 toward the centre line.
				posRechace.setx(absBall.x+0.05*SIDE);
				if (Math.abs(absBall.y)>ROBOT_RADIUS*6){
					if (absBall.y>0) posRechace.sety(ROBOT_RADIUS*6);
					else posRechace.sety(-ROBOT_RADIUS*6);
				}
				else {
					if (absBall.y>0) posRechace.sety(absBall.y-ROBOT_RADIUS*3);
					else posRechace.sety(absBall.y+ROBOT_RADIUS*3);
					posRechace.setx(absBall.x+0.1*SIDE);
				}
				posRechace.sub(actPos);
				move.sett(posRechace.t);
				if (posRechace.r<ROBOT_RADIUS*1.2) move.setr(0.1);
				else if (posRechace.r<ROBOT_RADIUS*2.5) move.setr(0.5);
				else move.setr(1);
			avoidcollision();
			}
			
			
			
			if (SIDE<0 && actPos.x>0 && ((theirgoal.x+0.5)-actPos.x)<ROBOT_RADIUS*0.000001 && ball.x*SIDE<0){ //Si estamos en la zona de rechace
				abstract_robot.setDisplayString(" "+(theirgoal.x+0.4-actPos.x));
				move.sety(ball.y+0.1);
				move.setx(0);
				move.setr(0.5);
				if (ball.r<ROBOT_RADIUS*1.5) drive_ball();
			}
			
			
			// Pelota cerca y junto a la banda: detenerse
			if (Math.abs(absBall.y)>0.7 && ball.r<ROBOT_RADIUS*7) move.setr(0);
		}
		
		
		// **********************************************************************
		// Get closest object:
		// **********************************************************************
		private Vec2 closest_to(Vec2 point, Vec2[] objects) {
			// Any object farther than 9999 is never picked; with an empty array the result is a
			// new zero vector.
			double dist = 9999;// has to be very long

			Vec2 result = new Vec2(0, 0);
			Vec2 temp = new Vec2(0, 0);
			for (int i = 0; i < objects.length; i++) {

				temp.sett(objects[i].t);
				temp.setr(objects[i].r);
				temp.sub(point);
				if (temp.r < dist) {
					// The array element itself is returned, so callers can compare it by
					// reference.
					result = objects[i];
					dist = temp.r;

				}
			} // end-for
			return result;
		} // end: closest_to

		// ***********************************************************************
		// Go to the ball:
		// ***********************************************************************
		private void drive_ball() {
			Vec2 ballAbs=new Vec2();
			ballAbs.setx(ball.x);
			ballAbs.sety(ball.y);
			
			ballAbs.add(actPos);
			
			ballAbs.sub(theirgoal);

			// if behind the ball then drive it thru the target's goal
			// else drive around to get behind
			if (behind_point(ball, theirgoal) && (ball.r < ROBOT_RADIUS * 4)) {
				abstract_robot.setDisplayString("conduciendo");
				move.sett(theirgoal.t);
				velant += 0.2;
				if (velant > 1)
					move.setr(1);
				else
					move.setr(velant);
				// only kick if heading toward the goal AND the goal is close enough
				if ((Math.abs(rotation - theirgoal.t) < Math.PI / 8)
						&& (theirgoal.r < ROBOT_RADIUS * 5)) {
					kickit = true;
				}
			} else { // not driving towards the goal yet
				abstract_robot.setDisplayString("me voy a la parra.");
				get_behind(ball, theirgoal);
				
				
			}
		} // end: drive_ball

		// **********************************************************************
		// Check if the robot is behind a point relative to orientation.  Returns TRUE
		// if yes.  FALSE if no.
		// **********************************************************************
		private boolean behind_point(Vec2 point, Vec2 orient) {

			if (Math.abs(point.t - orient.t) < Math.PI / 10) {
				return true;
			} else // not behind
				return false;
		} // end: behind point

		// ***********************************************************************
		// Get an obstackle-free vector:
		// Determines if there are any objects in the way and if so, it moves the
		// bot to avoid it.
		// ***********************************************************************

		private void avoidcollision() {

			// Teammates are checked first; an opponent is avoided only when no teammate is within
			// 0.084.
			if (closest_team.r < ROBOT_RADIUS * 1.4) {

				move.setx(-closest_team.x);
				move.sety(-closest_team.y);

				move.setr(1);
			}

			else if (closest_opp.r < ROBOT_RADIUS * 1.4) {

				move.setx(-closest_opp.x);
				move.sety(-closest_opp.y);

				move.setr(1);
			}
		} // end: avoidcollision


		// **********************************************************************
		// Move the goalkeeper away from the closest nearby player:
		// **********************************************************************
		private void goalkeeperScape() {

			if (closest_team.r < ROBOT_RADIUS * 1.4) {

				move.setx(-closest_team.x);
				move.sety(-closest_team.y);

				move.setr(1);
			}

			else if (closest_opp.r < ROBOT_RADIUS*1.2) {

				move.setx(-closest_opp.x);
				move.sety(-closest_opp.y);

				move.setr(1);
			}

		} // end: goalkeeperScape

		// **********************************************************************
		// Drive to a point relative to orientation:
		// **********************************************************************
		private void get_behind(Vec2 point, Vec2 orient) {

			// calculate behind_point
			Vec2 behind_point = new Vec2(0.0, 0.0);
			double behind = 0.0;
			double point_side = 0.0;

			behind_point.sett(orient.t);
			behind_point.setr(orient.r);
			behind_point.sub(point); // calculate angle

			// A negative length points the vector from the goal back past the ball, 0.108 behind
			// it.
			behind_point.setr(-ROBOT_RADIUS*1.8); // the place you want to go,
			// behind the point

			behind = Math.cos(Math.abs(point.t - behind_point.t));

			point_side = Math.sin(Math.abs(point.t - behind_point.t));

			// While still in front, the target is turned 90 degrees to circle around the ball
			// instead of pushing it the wrong way.
			if (behind > 0) { // needs to get behind
				if (point_side > 0) {
					behind_point.sett(behind_point.t + Math.PI / 2);

				} else {
					behind_point.sett(behind_point.t - Math.PI / 2);
				}
			}

			// calculate move
			move.sett(point.t);
			move.setr(point.r);
			move.add(behind_point);

			// Only the direction of the sum is kept; speed is always full.
			move.setr(1);
		} // end:getbehind

	}
