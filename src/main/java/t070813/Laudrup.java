/*
 * A soccer-robot control system that, on each step, reads the sensors into fields, picks a role
 * and turns that role's chosen motion into a steering heading, a speed and an optional kick.
 * analizaSituacion stores the robot-relative vectors, the ball's field position and who is nearest
 * the ball, and it clears mover and disparar. TakeStep then calls defender or atacar, depending on
 * which half the ball is in. Those pick a role method by player number, and the role method writes
 * mover and may set disparar. ejecutar then applies both. Configure must run before the first
 * step, because it sets campo and creates mover.
 */
package t070813;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class Laudrup extends ControlSystemSS 
{

	private long 	curr_time;
	private int 	num_jugador;
	private double 	rotacion;
	
	private Vec2 	yo; 
	private Vec2 	balon;
	private Vec2	ego_ball;
	private Vec2	ego_miPorteria;
	private Vec2	ego_suporteria;
	private Vec2[]	ego_companeros;
	private Vec2[]	ego_contrarios;

	private Vec2	ego_companero_mas_cercano;
	private Vec2	ego_contrario_mas_cercano;
	
	/**
	 * Holds yo when this robot is nearer the ball than its nearest teammate; otherwise holds that
	 * teammate's relative vector.
	 */
	private Vec2	ego_companero_mas_cercano_alBalon;

	private Vec2	mover;
	private boolean disparar;
	private boolean aPorBalon;
	
	/**
	 * Belongs to each instance, so every robot keeps its own; -1 means our goal lies at negative x,
	 * 1 means positive x.
	 */
	private int campo = 0;


	/**
	 * Base length that every distance threshold below multiplies, for example radio * 1.4 = 0.084
	 * and radio * 5 = 0.3.
	 */
	private final double radio = 0.06;
	private boolean tengoBalon = false;
	public Laudrup()
	{	
	}

	public void Configure()
	{
		curr_time = abstract_robot.getTime();
		// Uses the goal's x relative to the robot at start-up, so a goal at x = -1.2 gives campo =
		// -1. An x of exactly 0 gives 1.
		double posicionX = abstract_robot.getOurGoal(curr_time).x;

		if (posicionX < 0)
			campo = -1;
		else
			campo = 1;
		
		mover = new Vec2(0,0);
	}
	
	public int TakeStep()
	{
		
		analizaSituacion();
		
		// The ball is on our side when its field x has the same sign as campo; then the defensive
		// role runs, otherwise the attacking one.
		if (balon.x < 0 && campo == -1 || balon.x > 0 && campo == 1){
			defender();
		}
		else{
			atacar();
		}
			ejecutar();
				
		return 0;
	}

	private void atacar(){
			
		// Players 2, 3 and any number above 4 attack through morientes. Players 0 and 4 play the
		// same role whether attacking or defending.
		switch (num_jugador) {
			case 0:	
				buyo();
			break;
			case 1:	
				lucio();
			break;
			case 2:	
				morientes();
			break;
			case 3:	
				morientes();
			break;
			case 4:	
				urzaiz();
			break;
			default:
				morientes();
			break;
		}
		
	}

	private void defender(){
		switch (num_jugador) {
			case 0:	
				buyo();	
			break;
			case 1:	
				chapiFerrer(); 
			break;
			case 2:	
				chapiFerrer();
			break;
			case 3:		
				chapiFerrer();
			break;
			case 4:	
				urzaiz();
			break;
			default:
				morientes();
			break;
		}
	}

	private void analizaSituacion()
	{
		curr_time = abstract_robot.getTime();
		yo = abstract_robot.getPosition(curr_time);
		num_jugador = abstract_robot.getPlayerNumber(curr_time);
		rotacion = abstract_robot.getSteerHeading(curr_time);
				
		ego_ball = abstract_robot.getBall(curr_time);
		balon = egoToCenter(ego_ball);
		
		ego_miPorteria = abstract_robot.getOurGoal(curr_time);
		ego_suporteria = abstract_robot.getOpponentsGoal(curr_time);
		
		ego_companeros =  abstract_robot.getTeammates(curr_time);
		ego_contrarios =  abstract_robot.getOpponents(curr_time);
		
		// The relative frame's origin is this robot, so this finds the teammate nearest to it.
		ego_companero_mas_cercano = closest_to(new Vec2(0,0), ego_companeros);
		ego_contrario_mas_cercano = closest_to(new Vec2(0,0), ego_contrarios);
		
		
		// closest_to returns the array element itself, so it is copied through t and r before sub
		// changes it.
		Vec2 masCercano = closest_to(ego_ball, ego_companeros);
		Vec2 ayuda = new Vec2(0,0);
		ayuda.sett(masCercano.t);
		ayuda.setr(masCercano.r);
		ayuda.sub(ego_ball);
		// Compares the teammate-to-ball distance with this robot's distance to the ball. For a
		// ball 0.5 away and a teammate 0.3 from it, aPorBalon is false. A tie, or an empty
		// teammate array, also gives false.
		if (ayuda.r > ego_ball.r){
			ego_companero_mas_cercano_alBalon = yo;
			aPorBalon = true;
		}else{
			ego_companero_mas_cercano_alBalon = masCercano;
			aPorBalon = false;
		}
		
		// Every role starts from a zero vector, so a role that sets only y and r still gets a
		// purely lateral heading.
		mover.sett(0);
		mover.setr(0);
		tengoBalon = abstract_robot.canKick(curr_time);
		disparar = false;
	}
	void ejecutar(){

		abstract_robot.setSteerHeading(curr_time, mover.t);
		abstract_robot.setSpeed(curr_time, mover.r);
		
		// A kick needs both the role's request in this step and the robot's own ability to kick
		// now.
		if (disparar && abstract_robot.canKick(curr_time)){
			abstract_robot.kick(curr_time);
		}

	}

	private void chilabert(){
		double distancia1 = distancia(yo, balon);
		double distancia2 = distancia(ego_companero_mas_cercano_alBalon, balon);
		
		// Robot in its own half with the ball lying toward the opponents' side of it.
		if((ego_ball.x < 0 && campo == 1 && yo.x > 0) || (ego_ball.x > 0 && campo == -1 && yo.x < 0)){
				if((distancia2 > distancia1)){
						mover.sett(ego_ball.t);
						mover.setr(1);
					}else if((Math.abs(ego_miPorteria.x) > radio * 1.4) || (Math.abs(ego_miPorteria.y) > radio * 4.25)){
						mover.sett(ego_miPorteria.t);
						mover.setr(1);						
					}else{
							// With x left at zero, y = ±10 points the heading straight along y
							// toward the ball's side. setr then keeps that heading and sets the
							// speed. A ball within 0.009 in y, or at exactly 0, stops the robot.
							if ( ego_ball.y > 0 )
								mover.sety(10);
							else if( ego_ball.y < 0 )
								mover.sety(-10);							
							if ( Math.abs(ego_ball.y) < radio * 0.15 )
								mover.setr(0);
							else
								mover.setr(1);
						}
					}
					else{
						if((Math.abs(ego_miPorteria.x) > radio * 1.4) || (Math.abs(ego_miPorteria.y) > radio * 4.25)){
							mover.sett(ego_miPorteria.t);
							mover.setr(1);	
						}
						else{
							if ( ego_ball.y > 0 )
								mover.sety(10);
							else if( ego_ball.y < 0 )
								mover.sety(-10);							
							if ( Math.abs(ego_ball.y) < radio * 0.15 )
								mover.setr(0);
							else
								mover.setr(1);
						}
					}
		
	}


	private void buyo(){ 
		if((Math.abs(ego_miPorteria.x) > radio * 1.4) || (Math.abs(ego_miPorteria.y) > radio * 4.25)){
			mover.sett(ego_miPorteria.t);
			mover.setr(1);	
		}
		else{
			if ( ego_ball.y > 0 ) 
					mover.sety(10);
			else if( ego_ball.y < 0 )
					mover.sety(-10);							
			if ( Math.abs(ego_ball.y) < radio * 0.15 )
				mover.setr(0);
			else
				mover.setr(1);
		}

	}

	public void chapiFerrer(){		

		Vec2 direccion = new Vec2 (0,0);

		// Only the heading of this sum reaches mover, and the speed is always 1.
		Vec2 irAdefensa = new Vec2 (ego_miPorteria.x + ego_ball.x, ego_miPorteria.y + ego_ball.y); 
		
		irAdefensa.setr (irAdefensa.r * 0.6);
						
		// sub changes the ego_suporteria object itself, so for the rest of this step it holds the
		// goal-minus-ball vector.
		ego_suporteria.sub (ego_ball);
				
		// Point radio behind the ball, on the side away from the opponents' goal. With the ball at
		// (0.2, 0) and the goal at (1, 0): (-0.8, 0) scaled to (-0.06, 0), plus the ball, gives
		// (0.14, 0).
		Vec2 dirSuPorteria = new Vec2 (-ego_suporteria.x, -ego_suporteria.y);
		dirSuPorteria.setr (radio);
		dirSuPorteria.add (ego_ball);

		if (ego_ball.r < 0.25)
			direccion = dirSuPorteria;
		else
			direccion = irAdefensa;
		
		mover.sett(direccion.t);
		mover.setr(1);
	}



	private void lucio(){ 
		Vec2 posicion;
		
		// -yo plus an offset is the vector from the robot to field point (-0.2, 0) or (0.2, 0),
		// which is 0.2 into its own half.
		if (campo == -1)
			posicion = new Vec2 (-yo.x - 0.2, -yo.y);
		else
			posicion = new Vec2 (-yo.x + 0.2, -yo.y);

		mover.sett (posicion.t);
		mover.setr (1);
		
		// Within 0.3 of the ball, move to the point behind the ball in line with the opponents'
		// goal and ask for a kick.
		if (ego_ball.r < radio * 5){
				Vec2 dirBalon = new Vec2 (ego_ball.x, ego_ball.y);
				Vec2 dirSuPorteria = new Vec2 (ego_suporteria.x, ego_suporteria.y);
				dirBalon.sub(dirSuPorteria);
				dirBalon.setr (radio);
				dirBalon.add(ego_ball);
				mover.sett (dirBalon.t);
				mover.setr(1); 
				disparar = true;
				
			}

	}

	private void gattuso(){
		Vec2 delantero = closest_to(ego_miPorteria, ego_contrarios);
		// Changes balon in place, so later reads in this step see the shifted point.
		balon.sub(delantero);
		balon.setr(radio);
		balon.add(delantero);

		mover.sett(balon.t);
		mover.setr(1);
		// A reference comparison, false only when the marked opponent is the same array element as
		// the one nearest this robot.
		if (delantero != ego_contrario_mas_cercano)
			avoidcollision();

	}
	private void silva(){
		Vec2 irDetrasBalon = new Vec2 (ego_ball.x + 0.5,ego_ball.y + 0.5);
		irDetrasBalon.setr (irDetrasBalon.r * 0.6);

		Vec2 irDetrasBalon2 = new Vec2 (ego_ball.x - 0.5,ego_ball.y - 0.5);
		irDetrasBalon2.setr (irDetrasBalon2.r * 0.6);

		if ((campo == 1 && ego_ball.x < 0) && (yo.x < ego_ball.x)){
			mover.sett (irDetrasBalon.t);
			mover.setr (1);	
		}else if ((campo == -1 && ego_ball.x > 0) && (yo.x > ego_ball.x)){
			mover.sett (irDetrasBalon2.t);
			mover.setr (1);	
		}else if (detrasDelBalon (ego_ball, ego_suporteria) && ego_ball.t < radio * 4){
			mover.sett(ego_suporteria.t);
			mover.setr(1);		
			// Shoots only when the heading is within π/8 (22.5 degrees) of the goal's bearing and
			// the goal is closer than 0.9.
			if(Math.abs (rotacion - ego_suporteria.t) < Math.PI / 8 && ego_suporteria.r < radio * 15)
				 disparar = true;
		}else{
			Vec2 oponente = closest_to(ego_ball, ego_contrarios);
			Vec2 miporteria = new Vec2 (ego_miPorteria.x, ego_miPorteria.y);
			miporteria.sub(oponente);
			// Point radio from the opponent nearest the ball, toward our goal, so the robot steps
			// between them.
			miporteria.setr (radio);
			miporteria.add(oponente);
			mover.sett (miporteria.t);
			mover.setr (1);
			avoidcollision();

		


		}	
	}

	private void salinas(){

		Vec2 portero = closest_to(ego_suporteria, ego_contrarios);
		balon.sub(portero);
		balon.setr(radio);
		balon.add(portero);

		mover.sett(balon.t);
		mover.setr(1);
		if (portero != ego_contrario_mas_cercano)
			avoidcollision();
		
		if (ego_ball.r < radio * 5){
				Vec2 dirBalon = new Vec2 (ego_ball.x, ego_ball.y);
				Vec2 dirSuPorteria = new Vec2 (ego_suporteria.x, ego_suporteria.y);
				// Aims 0.18 beside the goal's centre on the robot's own side in y. At y of exactly
				// 0 there is no offset.
				if (yo.y > 0)
					dirSuPorteria.y += 0.18;
				if (yo.y < 0)
					dirSuPorteria.y -= 0.18;

				dirBalon.sub(dirSuPorteria);
				dirBalon.setr (radio);
				dirBalon.add(ego_ball);
				mover.sett (dirBalon.t);
				mover.setr(1); 
				disparar = true;
				
			}

		
	}
	private void urzaiz(){

		Vec2 portero = closest_to(ego_suporteria, ego_contrarios);

		// Drives straight at the opponent nearest the opponents' goal, unless avoidcollision takes
		// over.
		mover.sett(portero.t);
		mover.setr(1);
		if (portero != ego_contrario_mas_cercano)
			avoidcollision();
	
	}

	private void raul(){ 
		Vec2 posicion;
		
		if (campo == -1)
			posicion = new Vec2 (-yo.x - 0.2, -yo.y);
		else
			posicion = new Vec2 (-yo.x + 0.2, -yo.y);

		mover.sett (posicion.t);
		mover.setr (1);
		
	}

	private void morientes(){ 
				

		Vec2 dirBalon = new Vec2 (ego_ball.x, ego_ball.y);
		Vec2 dirSuPorteria = new Vec2 (ego_suporteria.x, ego_suporteria.y);

		if (yo.y > 0)
			dirSuPorteria.y += 0.18;
		if (yo.y < 0)
			dirSuPorteria.y -= 0.18;
	
		dirBalon.sub(dirSuPorteria);
		dirBalon.setr (radio);
		dirBalon.add(ego_ball);

		mover.sett(dirBalon.t); 
		mover.setr(1);

		// IEEEremainder wraps the angle difference into [-π, π]. A heading of 3.1 and a bearing of
		// -3.1 differ by 6.2, which wraps to about -0.083 and passes.
		if(Math.abs (Math.IEEEremainder(rotacion - ego_suporteria.t, 2 * Math.PI)) < Math.PI / 8 && ego_suporteria.r < radio * 15){
				disparar = true;
			}
		// Runs last, so a nearby robot overrides the approach heading.
		avoidcollision();
	}


	private boolean detrasDelBalon(Vec2 balon, Vec2 otroSitio){
		if (Math.abs(balon.t - otroSitio.t) < Math.PI/10)
			return true;
		return false; 
	}
	
	private double distancia (Vec2 vec1, Vec2 vec2){
		Vec2 aux = new Vec2(0,0);
		// Copies vec1 through t and r so that sub leaves the caller's vector unchanged.
		aux.sett(vec1.t);
		aux.setr(vec1.r);
		aux.sub(vec2);
		
		return aux.r;
	}                

	private Vec2 closest_to(Vec2 point, Vec2[] objects)
	{
		// Any distance below 9999 replaces the start value. With strict <, the earlier element
		// wins a tie. An empty array returns a new zero vector that is not any element.
		double dist = 9999;
		Vec2 result = new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);

		for (int i=0;i<objects.length;i++) 
		{
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);
			
			temp.sub(point);
			if (temp.r < dist) 
			{
				// Returns the element itself, which lets callers compare results by reference.
				result = objects[i];
				dist = temp.r;
			}
		}
		return result;
	}

	private void avoidcollision() {
		// A teammate within 0.084 takes priority over an opponent. The robot then heads directly
		// away at full speed.
		if (ego_companero_mas_cercano.r < radio * 1.4) {
			mover.setx(-ego_companero_mas_cercano.x);
			mover.sety(-ego_companero_mas_cercano.y);
			mover.setr(1);
		}
		else
			if (ego_contrario_mas_cercano.r < radio*1.4) {
				mover.setx(-ego_contrario_mas_cercano.x);
				mover.sety(-ego_contrario_mas_cercano.y);
				mover.setr(1);
			}
	}
	private Vec2 egoToCenter( Vec2 vEgo ) 
	{ 
		Vec2 vCenter = new Vec2( vEgo ); 
		
		vCenter.add( yo ); 
		
		return vCenter; 
	}
	
	public Vec2 closest_to_ball()
	{
		Vec2 closest_to_ball = new Vec2();
		Vec2 temp = new Vec2();

		Vec2 closest1 = closest_to(ego_ball, ego_companeros);
		Vec2 closest2 = closest_to(ego_ball, ego_contrarios);
		Vec2[] aux = new Vec2[2];
		aux[0] = closest1;
		aux[1] = closest2;
		// Picks the nearer of the nearest teammate and the nearest opponent. yo is returned only
		// when this robot is closer to the ball than both.
		Vec2 closest = closest_to(ego_ball, aux);
		
		temp.sett(closest.t);
		temp.setr(closest.r);
		temp.sub(ego_ball);
		
		if (temp.r > ego_ball.r)
			closest_to_ball = yo;
		else
			closest_to_ball = closest;
		
		return closest_to_ball;
	}
	private boolean behind_point(Vec2 point, Vec2 orient)
	{
		if (Math.abs(point.t - orient.t) < Math.PI/10)
			return true;
		return false;
	}

	boolean i_am_on_east_team(){
		return (!i_am_on_west_team());
	}

	boolean i_am_on_west_team(){
		Vec2 ourgoal2 = new Vec2(ego_miPorteria.x, ego_miPorteria.y );
		// Relative goal vector plus the robot's position gives the goal's field x. A negative
		// value means the west team.
		ourgoal2.add(yo);
		if (ourgoal2.x < 0 )
			return true;
		else
			return false;
	}
   	boolean robot_close_to_ball(Vec2 robot)
   	{
		Vec2 temp = new Vec2(robot.x, robot.y);
		temp.sub(balon);
		
		// A distance equal to radio still counts as close.
		if (temp.r > radio)
			return false;
		else
			return true;
	}
	double toward_behind_ball()
   	{
		
		double FUDGE = 0.02;  

		Vec2 result;
		
		// Target lies 0.08 (radio + FUDGE) from the ball along x, toward the robot's own goal
		// side: +x for east, -x for west.
		if (i_am_on_east_team())
			result = new Vec2(balon.x + ( radio + FUDGE ), balon.y);
		else
			result = new Vec2(balon.x - ( radio + FUDGE ), balon.y);

		result.sub(yo);
		
		// When the robot is at the ball but is not the nearest robot or is not lined up behind it,
		// the heading turns by 60 degrees to circle round it.
		if(robot_close_to_ball(yo) && (closest_to_ball() != yo || !behind_point(ego_ball, ego_suporteria))){
		// Chooses the turn side by whether yo.y > 0.1 differs from being on the east team. An east
		// robot at y = 0.3 gives true != true, which is false, so the heading subtracts π/3.
		if ( yo.y > 0.1  != i_am_on_east_team()){
			return (result.t + Math.PI / 3);	
		}
		else{

			return (result.t - Math.PI / 3);
		}
		
		}else{
		return result.t;
		}
	}
	static Vec2 toward(Vec2 a, Vec2 b)
  	{
		// Builds a new vector b - a, pointing from a to b, and leaves both inputs unchanged.
		Vec2 temp = new Vec2(b.x, b.y);
		
		temp.sub(a);
		
		return temp;
	}
}
