/*
 * Each simulation step, the robot's sensor readings are copied into a Jess rule engine's global
 * store, the rules loaded from jugador.clp are run, and flags and values read back from the store
 * choose its heading, speed and kick. Configure must run first, because it creates the engine that
 * TakeStep uses. The private helpers write a steering vector into the shared field move, and the
 * caller then steers along move.t.
 */
package t070815;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import jess.JessException;
import jess.RU;
import jess.Rete;
import jess.Value;

public class CJugador extends ControlSystemSS{	

	/**
	 * Stays null until Configure runs, so calling TakeStep first would fail.
	 */
	Rete jess_engine;
	int i;
	String cadena;
	/**
	 * Shared output of get_behind, drive_ball and avoidcollision; the object is reused across
	 * steps and callers read it right after a helper returns.
	 */
	Vec2 move=new Vec2();
	/** Permite inicializar las variables necesarias */
	public void Configure(){	    
		try {
			jess_engine=new Rete();
			// Carga el fichero clp
			jess_engine.executeCommand("(batch t070815/jugador.clp)");
			jess_engine.executeCommand("(reset)");
		}
		catch(JessException je)
		{System.out.println(je);}
	}

	/** Cada iteración, se leen los sensores y se calculan la direccion y velocidad
	 * del robot */
	public int TakeStep(){

		long curr_time=abstract_robot.getTime();
		Vec2 jo_centro=abstract_robot.getPosition(curr_time);
		Vec2 ball=abstract_robot.getBall(curr_time);
		Vec2 ourgoal=abstract_robot.getOurGoal(curr_time);
		Vec2 theirgoal=abstract_robot.getOpponentsGoal(curr_time);
		abstract_robot.getTeammates(curr_time);
		abstract_robot.getOpponents(curr_time);
		long numero=abstract_robot.getPlayerNumber(curr_time)+1; // numeracion desde 1
		final double convertir_a_gradosm=57.295779513082320876798154814105;
		// The heading is stored in degrees, not radians, as dir_jo for the rules.
		double grados=convertir_a_gradosm*abstract_robot.getSteerHeading(curr_time);

		try {
			//guardamos las posiciones de la pelota, del jugador y de las porterias
			jess_engine.store("x_pilota", new Value(ball.x,RU.FLOAT));
			jess_engine.store("y_pilota", new Value(ball.y,RU.FLOAT));
			jess_engine.store("x_jo", new Value(jo_centro.x,RU.FLOAT));
			jess_engine.store("y_jo", new Value(jo_centro.y,RU.FLOAT));
			jess_engine.store("dir_jo", new Value(grados,RU.FLOAT));
			jess_engine.store("x_porteria_propia", new Value(ourgoal.x,RU.FLOAT));
			jess_engine.store("y_porteria_propia", new Value(ourgoal.y,RU.FLOAT));
			jess_engine.store("x_porteria_contrario", new Value(theirgoal.x,RU.FLOAT));
			jess_engine.store("y_porteria_contrario", new Value(theirgoal.y,RU.FLOAT));
			//guardamos el numero del jugador
			jess_engine.store("numero_jugador", new Value(numero,RU.INTEGER));
			// The product is positive only when the ball and our goal share an x sign; for example
			// ball.x=-0.5 and goal.x=-1.3 give 0.65, so 1 is stored.
			if((ball.x * abstract_robot.getOurGoal(curr_time).x)>0)// la pelota esta en nuestro campo
			jess_engine.store("mas_cerca_pelota", new Value(1,RU.INTEGER));
			else jess_engine.store("mas_cerca_pelota", new Value(0,RU.INTEGER));
			// ejecuta el agente y espera a la respuesta
			jess_engine.executeCommand("(reset)");
			// After reset, the inicio fact is asserted so the rules have a starting fact each
			// step, and run fires them until none remain.
			jess_engine.executeCommand("(assert (inicio))");
			jess_engine.executeCommand("(run)");

			//cogemos las correspondientes variables, guardadas en el "working memory"
			// de Rete.
			Value x = jess_engine.fetch("coordx");
			Value y = jess_engine.fetch("coordy");
			Value m = jess_engine.fetch("velocitat");
			Value k = jess_engine.fetch("xutar");
			Value d = jess_engine.fetch("despejar");
			Value c = jess_engine.fetch("cubrir");
		
			abstract_robot.setDisplayString("nada");
			// These blocks are not exclusive; each later block that matches overwrites the heading
			// and speed set by an earlier one, so the xutar block has the final say.
			if(d.intValue(null)==1)
			{
				abstract_robot.setSteerHeading(curr_time, ball.t);
				abstract_robot.setSpeed(curr_time, 1.0);

				if (abstract_robot.canKick(curr_time)) {
					abstract_robot.kick(curr_time);
					abstract_robot.setDisplayString("Despejando");
				}			
			}
			if(c.intValue(null)==1)// cubrir
			{
				abstract_robot.setDisplayString("cubriendo");//ir hacia la porteria propia
				abstract_robot.setSteerHeading(curr_time, ourgoal.t);
				abstract_robot.setSpeed(curr_time, 1.0);
			}
			// Cubrir values 2 and 3 take the same path.
			if(c.intValue(null)==2)// cubrir
			{
				// espera_en_un_punto may already set heading and speed itself; they are then set
				// again from move.
				espera_en_un_punto(false);
				abstract_robot.setSteerHeading(curr_time, move.t);
				abstract_robot.setSpeed(curr_time, 1.0);

			}
			if(c.intValue(null)==3)// cubrir
			{
				espera_en_un_punto(false);
				abstract_robot.setSteerHeading(curr_time, move.t);
				abstract_robot.setSpeed(curr_time, 1.0);
			}

			if(k.intValue(null)!=0)//si debe ir a por la pelota
			{
				Vec2 coord=new Vec2(); // convertirla a polares.
				// Negating both coordinates points the heading the opposite way: coordx=1,
				// coordy=0 give (-1,0) and t=π.
				coord.x=-x.floatValue(null);
				coord.y=-y.floatValue(null);
				double t=Math.atan2(coord.y,coord.x); // angulo de la coordenada
				abstract_robot.setSteerHeading(curr_time, t);
				abstract_robot.setDisplayString("Orientando");

				// nos calcula la velocidad
				abstract_robot.setSpeed(curr_time, m.floatValue(null));
				abstract_robot.setDisplayString("Avanzando");

				// si se puede chutar, chuta

				if (abstract_robot.canKick(curr_time)) {
					abstract_robot.kick(curr_time);
					abstract_robot.setDisplayString("Chutando");
				}
				else{
					// si no, controla la pelota o espera en un punto
					abstract_robot.setDisplayString("Controlando");
					// A xutar value of 5 drives the ball; any other nonzero value waits at a
					// point.
					if(k.intValue(null)==5)//ir a por la pelota
					{
						drive_ball();
						abstract_robot.setSteerHeading(curr_time, move.t);
						abstract_robot.setSpeed(curr_time, 1.0);
					}
					else
					{
						espera_en_un_punto(true);
						abstract_robot.setSteerHeading(curr_time, move.t);
						abstract_robot.setSpeed(curr_time, 1.0);
					}
				} 
		}}
		catch(JessException ex)
		{
			System.err.println( ex );
		}
		return 0;
	}

	private void get_behind( Vec2 point, Vec2 orient )
	{
		// The offset starts as orient minus point, then setr with a negative length flips it and
		// fixes its size.
		Vec2 behind_point = new Vec2( 0.0, 0.0 );
		double behind = 0.0;
		double point_side = 0.0;
		behind_point.sett( orient.t );
		behind_point.setr( orient.r );
		behind_point.sub( point );
		behind_point.setr( - (0.06) * 1.8 );

		behind = Math.cos(Math.abs(point.t - behind_point.t ));
		point_side = Math.sin(Math.abs(point.t - behind_point.t));
		// When the cosine of the angle gap is positive, the offset is turned a quarter circle so
		// the path goes around point instead of through it.
		if ( behind > 0.0 )
		{
			if ( point_side > 0.0 )
				behind_point.sett( behind_point.t + ( Math.PI / 2 ));
			else
				behind_point.sett( behind_point.t - ( Math.PI / 2 ));
		}

		move.sett( point.t );
		move.setr( point.r );
		move.add( behind_point );
		// Only the direction of move matters, so its length is set to 1.
		move.setr( 1.0 );
	}

	private void espera_en_un_punto( boolean centro )
	{
		abstract_robot.setDisplayString("esperando");
		Vec2 center = new Vec2( 0.0, 0.0 );
		center = abstract_robot.getPosition(abstract_robot.getTime());
		int aumenta;
		if (centro)
			aumenta = 0;
		else
			aumenta = 1;			
		// A negative length flips the vector: for a position with r=2 and aumenta=1 it becomes
		// length 1, pointing the opposite way.
		center.setr( - (center.r)+aumenta);

		// ME sits at the origin and represents this robot, so comparing ball distances decides
		// whether this robot is nearer than the closest opponent and the closest teammate.
		Vec2 jugadores[] = new Vec2[3],ME = new Vec2(0.0, 0.0);	
		jugadores[0]= closest_to( abstract_robot.getBall(abstract_robot.getTime()), abstract_robot.getOpponents(abstract_robot.getTime()));
		jugadores[1]=closest_to( abstract_robot.getBall(abstract_robot.getTime()),abstract_robot.getTeammates(abstract_robot.getTime()));
		jugadores[2]=ME;

		// Comparing with == works because closest_to returns the array element itself, not a copy.
		if ( closest_to(abstract_robot.getBall(abstract_robot.getTime()), jugadores ) == ME )
		{
			drive_ball();	
			abstract_robot.setSteerHeading(abstract_robot.getTime(), move.t);
			abstract_robot.setSpeed(abstract_robot.getTime(), 1.0);
		}
		else
		{
			get_behind( center, abstract_robot.getOpponentsGoal(abstract_robot.getTime()) );
			avoidcollision();
		}
	}

	private Vec2 closest_to( Vec2 point, Vec2 objects[] )
	{
		// A strict < keeps the first of equally distant objects; with an empty array the fresh
		// zero vector is returned.
		double dist = 9999.0;
		Vec2 result = new Vec2( 0.0, 0.0 );
		Vec2 temp = new Vec2( 0.0, 0.0 );
		for ( int i = 0; i < objects.length; i++ )
		{
			temp.sett( objects[i].t );
			temp.setr( objects[i].r );
			temp.sub( point );
			if ( temp.r < dist )
			{
				result = objects[i];
				dist = temp.r;
			}
		}
		return result;
	}

	private void avoidcollision(){
		Vec2 teammates[]=abstract_robot.getTeammates(abstract_robot.getTime());
		Vec2 opponents[]=abstract_robot.getOpponents(abstract_robot.getTime());
		Vec2 closest_team =  closest_to( new Vec2( 0.0, 0.0 ), teammates );
		Vec2 closest_opp = closest_to( new Vec2( 0.0, 0.0 ), opponents );
		// The teammate is checked before the opponent; if neither is within the threshold, move
		// stays unchanged.
		if ( closest_team.r < ( 0.06 ) * 1.4 )
		{
			move.setx( - closest_team.x );
			move.sety( - closest_team.y );
			move.setr( 1.0 );
		}
		else if ( closest_opp.r < ( 0.06 ) * 1.4 )
		{
			move.setx( - closest_opp.x );
			move.sety( - closest_opp.y );
			move.setr( 1.0 );
		}
		
		
	}


	private void drive_ball(){
		long time=abstract_robot.getTime();
		Vec2 ball = abstract_robot.getBall(time);
		Vec2 theirgoal = abstract_robot.getOpponentsGoal(time);
		// Both conditions must hold: the ball lies in nearly the same direction as their goal, and
		// it is close.
		if ( behind_point( ball, theirgoal ) && ( ball.r < ( 0.06 ) * 4.0 ))
{
			move.sett( theirgoal.t );
			move.setr( 1.0 );
			if ( abstract_robot.canKick(time) )
				abstract_robot.kick(time);
		}
		else
		{
			get_behind( ball, theirgoal );
			avoidcollision();
		}
	}
	
	private boolean behind_point( Vec2 point, Vec2 orient )
	{
		// The raw angle difference is compared with no wrap-around, so headings on either side of
		// the ±π boundary look far apart.
		if ( Math.abs( point.t - orient.t ) < ( Math.PI / 10 ))
			return true;
		else
			return false;
	}
	
	
}
