package t070811;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Units;
import EDU.gatech.cc.is.util.Vec2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Vector;

public class FutsalCBR extends ControlSystemSS implements Serializable {	 

	// Fijados a los del caso base guardado (isbc.tmp), para que se siga pudiendo leer.
	private static final long serialVersionUID = -5700805459240163190L;

	public FutsalCBR(){
		super();
		// ROBOT_RADIUS is final and must be set here, before any tactic uses it.
		ROBOT_RADIUS = 0.06; 
		velant = 0.0;
	}
	
	
	/**
	 * Built together with the controller, this reads "isbc.tmp" once, before Configure runs.
	 */
	CBRSystem queHago = new CBRSystem();
	public Caso casoAAnnadir;

	//Las tacticas de las que disponemos para las situaciones (cada una equivale a una estrategia)
	public final static int Raul = 0, Beckham = 1, Reyes = 2, Casillas = 3,
	Helguera = 4, GoToBall = 5, BackUp = 6, Offside = 7, Nothing = 8, Center = 9, AvoidCollision = 10; 
	private long curr_time;
	private Vec2 move;
	private double rotation;
	private long dorsal;
	private Vec2 ourgoal;
	private Vec2 theirgoal;
	private Vec2 actPos;
	private boolean kickit;
	private Vec2 ball;
	private Vec2 absBall;

	private Vec2[] teammates;
	private Vec2[] opponents;
	private static final Vec2 ME = new Vec2(0.0,0.0);
	private final double ROBOT_RADIUS;
	private Vec2 closest_team;
	private Vec2 closest_opp;
	private Vec2 closest_to_ball;
	public static Vec2 arribaIzq = new Vec2(0.5,0.2);
	public static Vec2 arribaDer = new Vec2(0.5,-0.2);
	public static Vec2 abajoDer = new Vec2(1,0.2);
	public static Vec2 abajoIzq = new Vec2(1,-0.2);
	private double velant;
	
	//la tactica que se está utilizando en un periodo -- guarda que se está usando de forma local --
	private int tactica;
	
	public static class Caso implements Serializable{
		private static final long serialVersionUID = -2223348537269686622L;

		/** Un caso tiene los sigs atributos:
		 *-La orientación de equipo.
		 *-Resultado que teniamos
		 *-Cuadrante en el que está el balón
		 *-Cuadrante en el que estoy
		 *-Si estamos atacando.
		 *-Distancia al jugon mas cercano
		 *-distancia al balon
		 *-Táctica a usar
		 *-similitud con el caso actual
		 *utilidad de la táctica
		 */
		
		protected int side, resultado, cuadrBalon, cuadrYo;
		protected boolean estarAtacando;
		protected double distJugadorMasCercano; 
		protected double distanciaAlBalon; 
		protected int tacticaAUsar;  
		protected double similitud;
		protected int utilidad;
		
		/**
		 * Seed cases get a random tactic in 0..10, the same range escogerTactica falls back to.
		 */
		public Caso(int similitud){this.similitud=similitud; this.tacticaAUsar = ((int) (Math.random() * 100)) % 11;}
		public Caso(){ this.similitud=-1; utilidad=0; }	
	}
	
		
	public class CBRSystem { 
		
		/**El sistema CBR
		 * Una lista donde se almacenan todos los posibles casos
		 * 
		 */
		
		Vector todosCasos;  
		FileOutputStream fos; 
		ObjectOutputStream oos; 
		FileInputStream fis; 
		ObjectInputStream ois;
	
		//Caso mas desemejante y su peso
		Integer selecMenosParecido; 
		Double pesoMenosParecido;
	
		
		/**El constructor de CBR, Carga el Vector del fichero anterior de la partida anterior
		 * 
		 */
		@SuppressWarnings("unchecked")
		public CBRSystem(){
			
			try {
				// This reloads the case vector saved last by an earlier run. If that fails, a new
				// file is seeded instead.
				fis = new FileInputStream(loadResourceFile("isbc.tmp")); 
				BufferedInputStream in = new BufferedInputStream(fis);
				ois = new ObjectInputStream(in); 
				todosCasos = (Vector<Caso>)ois.readObject();
				// Each robot of each run appended a stream of its own (header 0xAC...) and wrote
				// its whole vector into it every step, so the last vector read is the newest.
				while (in.available() > 0) {
					in.mark(1);
					boolean cabecera = in.read() == 0xAC;
					in.reset();
					if (cabecera) ois = new ObjectInputStream(in);
					else todosCasos = (Vector<Caso>)ois.readObject();
				}
				ois.close();
				fos = new FileOutputStream(loadResourceFile("isbc.tmp"), true);
				oos = new ObjectOutputStream(fos);
			} catch (Exception e) {
				try {
					fos = new FileOutputStream(ficheroCasos("isbc.tmp"));
					oos = new ObjectOutputStream(fos);
					
					Vector casoPrueba = new Vector();
					casoPrueba.add(new Caso()); casoPrueba.add(new Caso()); casoPrueba.add(new Caso());
					oos.writeObject(casoPrueba);
					todosCasos = (Vector<Caso>)ois.readObject();
					ois.close();
				}catch(Exception e1) {
					e1.printStackTrace();
					todosCasos = new Vector<Caso>();
				}
			}
		}
			
		public void annadirCaso(Caso comprobar){
			// resultado is the enclosing controller's running goal count. For example, a count of
			// 2 with SIDE -1 adds -2 to the utility.
			comprobar.utilidad += (resultado * SIDE);
			todosCasos.add(comprobar);
		}
		
		/**Dada la situación hacemos un retrieve de similares, y escogemos una táctica (con escogerTactica(Caso[] seleccionados))
		 * @param situacionActual 
		 * @return un entero que es la tactica escogida
		 */
		public int tacticaActual(Caso situacionActual){
			
			Caso[] seleccionados;
			// The three seeds have similarity 0 and a random tactic. With fewer than three stored
			// cases, some seeds stay in the vote.
			seleccionados = new Caso[3]; seleccionados[0] = new Caso(0);
			seleccionados[1] = new Caso(0);
			seleccionados[2] = new Caso(0);
			
			
			selecMenosParecido = new Integer(-3);
			// Starting at -1 lets the first stored case in, since every similarity is at least 0.
			pesoMenosParecido = new Double(-1);
			for(int i=0; i<todosCasos.size(); i++){
				Object tempo = todosCasos.get(i);
				//CALCULAR SIMILITUD
				if(tempo==null) break;
				double valorSimil = similitud(situacionActual, (Caso) tempo);				
				// A stored case enters the selection only if it beats the weakest weight last
				// recorded by menosParecidoYPeso.
				if(valorSimil > pesoMenosParecido){
					//añadir a la selección
					  annadirASeleccion(i, valorSimil,seleccionados);
				}
			}
			
			int tacticaEscogida = escogerTactica(seleccionados);
			situacionActual.tacticaAUsar = tacticaEscogida;
			
			return tacticaEscogida;
		}
		
		/**Sustituye el caso menos parecido de la seleccion por el caso dado.
		 * @param posicion en el vector principal.
		 * @param valorSimil el valor de similitud con el caso actual.
		 */
		private void annadirASeleccion(int posicion, double valorSimil, Caso[] seleccionados){
			Caso temp =  (Caso) todosCasos.get(posicion);
			// This writes the weight into the stored case itself, so it stays on that case after
			// the call.
			temp.similitud = valorSimil;
			menosParecidoYPeso(seleccionados);
			seleccionados[selecMenosParecido.intValue()] = temp;
			
		}
		
		/**Dados los 3 casos mas similares, votamos a cuál hacemos caso.
		 * @param seleccionados los casos seleccionados.
		 * @return un int que es la tactica escogida
		 */
		private int escogerTactica(Caso[] seleccionados){
			int[] tacticas = new int[3];
			double[] pesos = new double[3];

			for (int i = 0; i<seleccionados.length; i++){
				Caso temp = seleccionados[i];
				tacticas[i] = temp.tacticaAUsar;
				pesos[i] = temp.similitud;
			}
			
			// Majority vote: any tactic held by two of the three cases wins, whichever their
			// weights.
			if(tacticas[0] == tacticas[1] || tacticas[0] == tacticas[2]) return tacticas[0];
			else if (tacticas[2] == tacticas[1]) return tacticas[1];
			else	  //en caso de que ninguna esté repetida, se escoge la primera suficientemente similar, o una al azar
			{for(int i=0; i<tacticas.length; i++){
				// With no repeat, the first case in array order above 0.66 wins, not the one with
				// the highest weight.
				if(pesos[i]>0.66) return tacticas[i];
			}
			// The value is 0..10, matching the eleven tactic constants Raul..AvoidCollision.
			return ((int) (Math.random() * 100)) % 11;
			}
			}
		
		/**Esta es la función donde se calcula la similitud, la parte más delicada del CBR, pues si los parametros no son
		 * bien escogidos, el CBR puede contener basura.
		 * @param dos casos
		 * @return valor (de 0 a 1) de la similitud, la cual es el peso asignado a una táctica 
		 */
		private double similitud(Caso casoActual, Caso casoAComparar){
			double retorno = 0.0;
			// Weights add to 1.0 (0.05+0.2+0.2+0.3+0.15+0.10), so the result stays in 0..1. For
			// example, same side, same score sign and a ball distance within 0.2 give
			// 0.05+0.2+0.15 = 0.4.
			if(casoActual.side == casoAComparar.side) retorno += 0.05;
			// Only the sign of the score is compared (ahead, behind or level), not the margin.
			if((casoActual.resultado > 0 && casoAComparar.resultado > 0) 
					|| (casoActual.resultado <0 && casoAComparar.resultado <0)
					||(casoActual.resultado == 0 && casoAComparar.resultado == 0)) retorno += 0.2;
			
			if(casoActual.cuadrBalon == casoAComparar.cuadrBalon) retorno += 0.2;
			if(casoActual.estarAtacando == casoAComparar.estarAtacando) retorno +=  0.3;
			
			// The ranges are open. A difference of exactly 0.2 does not count as close.
			if(casoActual.distanciaAlBalon > (casoAComparar.distanciaAlBalon - 0.2) && casoActual.distanciaAlBalon < (casoAComparar.distanciaAlBalon + 0.2) )retorno += 0.15;
			if(casoActual.distJugadorMasCercano > (casoAComparar.distJugadorMasCercano - 0.2) && casoActual.distJugadorMasCercano < (casoAComparar.distJugadorMasCercano + 0.2) ) retorno += 0.10;
			
			return retorno;
		}
		
		/**Busca el caso menos parecido de la seleccion y guarda su posicion y su peso.
		 * @param seleccionados
		 */
		private void menosParecidoYPeso(Caso[] seleccionados){
			int posicion=0;
			double peso = seleccionados[0].similitud;
			for(int i=0; i<seleccionados.length; i++){
				Caso temp = seleccionados[i];
				if(temp.similitud < peso){ 
					peso = temp.similitud;
					posicion = i;
				}
			}
			this.pesoMenosParecido = new Double(peso);
			this.selecMenosParecido = new Integer(posicion);
			
		}
	}
	
	//*****************
	//TACTICAS PREDEFINIDAS
	//*****************
	

	
	private int numPasos = 0;
	/**-1 si nuestra porteria esta en x negativa, 1 si no*/
	private int SIDE;

	public void Configure ( ) {
		curr_time = abstract_robot.getTime( );
		ourgoal = abstract_robot.getOurGoal(curr_time);
		theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		
		// SIDE is -1 when our goal lies at negative x. It flips every x offset that should point
		// toward our own half.
		if (ourgoal.x < 0){
			SIDE = -1;
		} else 
		{SIDE = 1;
		}
		move = new Vec2(0.0,0.0);
		absBall = new Vec2(0.0,0.0);
	}

	private int resultado = 0; 
	
	public int TakeStep ( ) {

		//actualizar variables
		update_env();

		//actualizar resultado
		resultado = resultado + abstract_robot.getJustScored(curr_time); 

		//creamos el caso Actual
		Caso actual = crearCasoActual();
				
		//cada 100 iteraciones llamamos a CBR para que actualice la tacticas
		if(numPasos%100 ==0 && numPasos != 0){
			// The previous period's case is stored only now, after its tactic has played a full
			// period, so its utility reflects the score at this point.
			if(casoAAnnadir != null)queHago.annadirCaso(casoAAnnadir);
			tactica = queHago.tacticaActual(actual);
			// The current case is kept so it can be stored at the next decision with the later
			// score.
			casoAAnnadir = actual;
		}
		
		numPasos++;

		//llama a la funcion necesaria.
		switch(tactica){
		case Raul: raul(); break;
		case Beckham: beckham();break;
		case Reyes: reyes();break;
		case Casillas: casillas();break;
		case Helguera: helguera();break;
			
		case GoToBall: move.sett(ball.t); 
					   move.setr(1.0); break;
		case BackUp: play_backup(); break;
		
		case Offside: play_offside(); break;
	
		case Center: play_center(); break;
		
		case AvoidCollision: avoidcollision(); break;
		
		default: move.setr(0); break; 
		}

		
		abstract_robot.setSteerHeading(curr_time,move.t);
		abstract_robot.setSpeed(curr_time,move.r);
		// velant carries this step's speed into drive_ball, which ramps it up on the following
		// steps.
		velant = move.r;
		// The kick fires only if a tactic set kickit during this step; update_env clears it each
		// step.
		if(kickit && abstract_robot.canKick(curr_time)) abstract_robot.kick(curr_time);
		
		try { 
			// The whole case vector is written and flushed on every step. Any write failure ends
			// the program.
			queHago.oos.reset();
			queHago.oos.writeObject(queHago.todosCasos); 
			queHago.oos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("adios");
			System.exit(-1);
		} 

		return 0;
	}
 
	/**Consigue las variables del entorno para TakeStep().
	 * 
	 */

	private void update_env ( ) {

		Vec2 temp = new Vec2(0.0,0.0);

		kickit = false;
		ourgoal = abstract_robot.getOurGoal(curr_time);
		theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		ball = abstract_robot.getBall(curr_time);
		curr_time = abstract_robot.getTime( );
		actPos = abstract_robot.getPosition(curr_time);
		// ball is relative to the robot. Adding the robot position gives the ball in field
		// coordinates.
		absBall.setx(ball.x); absBall.sety(ball.y); absBall.add(actPos);
		dorsal = abstract_robot.getPlayerNumber(curr_time);
		teammates = abstract_robot.getTeammates(curr_time);
		opponents = abstract_robot.getOpponents(curr_time);
		closest_team = closest_to(ME,teammates);
		closest_opp = closest_to(ME,opponents);
		
		Vec2 closest = closest_to(ball,teammates);
		
		// Si el compañero mas cercano al balon esta mas lejos
		// de el que yo, soy yo el mas cercano al balon
		temp.sett(closest.t); temp.setr(closest.r);
		temp.sub(ball);
		// ball.r is my own distance to the ball, so a teammate farther from it than that makes me
		// the closest.
		if (temp.r > ball.r) 
			closest_to_ball = ME;
		else
			closest_to_ball = closest;
		rotation = abstract_robot.getSteerHeading(curr_time);
		
		//valores por defecto (iniciales)
		move.sett(0.0); move.setr(0);
		
	}
	
	
	/*FUNCIONES PARA AYUDAR A LAS TACTICAS*/
	
	
	/**Nos colocamos junto al portero contrario.
	 * 
	 */
	private void play_offside(){
		Vec2 goalie = closest_to(theirgoal,opponents);
		// This moves the target point to one robot radius (0.06) from the goalie, along the line
		// toward their goal.
		theirgoal.sub(goalie); theirgoal.setr(ROBOT_RADIUS);theirgoal.add(goalie);
		move.sett(theirgoal.t); move.setr(1);
		if (goalie != closest_opp)
			avoidcollision();
	}
	
	private void play_backup(){
		
		Vec2 backup = new Vec2(0.0,0.0);

		if (closest_to_ball == ME)
			drive_ball();
		else {
			backup.sett(ball.t);backup.setr(ball.r);
			// The support point sits 3 radii (0.18) from the ball, toward our own side.
			backup.setx(backup.x+(ROBOT_RADIUS*3.0*SIDE));
			get_behind(backup,theirgoal);
			avoidcollision();
		}

	}
	
	private void play_center(){
		
		Vec2 center = new Vec2(0.0,0.0);
		
		center = abstract_robot.getPosition(curr_time);
		// A negative length reverses the vector, so it points from the robot to the field origin.
		center.setr(-center.r);
		
		if (closest_to_ball == ME)
			drive_ball();
		else {
			get_behind(center,theirgoal);
			avoidcollision();
		}

	}
	
	
	/*TACTICAS DE JUEGO*/

	// portero
	  	private void casillas () {

	  			Vec2  ballTenp = new Vec2 ();
	  			ballTenp.setx(absBall.x);
	  			ballTenp.sety(absBall.y);
	  			ballTenp.sub(ourgoal);
		  		// ball.x*SIDE > 0 means the ball lies on our goal's side of the robot, so the
		  		// keeper attacks it and kicks.
		  		if (ball.x*SIDE>0) {

		  			move.sett(ball.t);
		  			move.setr(1);
		  			kickit = true;

		  			} else if ((Math.abs(ourgoal.x) > (ROBOT_RADIUS*1.4*3))||(Math.abs(ourgoal.y)>ROBOT_RADIUS*4.25)){
		  				move.sett(ourgoal.t);
		  				move.setr(0.6);
		  			} else {
		  				// Only the direction matters here, since the length is set just after. The
		  				// keeper faces toward the ball's side of the goal.
		  				if(ball.y>0) move.sety(7); else move.sety(-7);
		  				move.setx(SIDE);

		  			if(Math.abs(ball.r)<ROBOT_RADIUS) move.setr(0.0); else move.setr(1);
  				}
	  	}
	  	
	  	private void beckham(){
	  		Vec2 center = new Vec2(0.0, 0.0);
			center = abstract_robot.getPosition(curr_time);
			center.setr(-center.r);
			
	  		double posicion = Units.ClipRad(actPos.t);
	  		// Together the two ranges cover angles from 0 to PI.
	  		if((posicion >= Math.PI/2 && posicion <=Math.PI)||(posicion>= 0 && posicion <= Math.PI/2)) get_behind(ball,theirgoal);
	  		else {
	  			get_behind(center,theirgoal);
	  			// Bands on the distance to the origin: under 0.1 stop and face their goal,
	  			// 0.1..0.3 half speed, otherwise full speed. A distance of exactly 0.1 falls to
	  			// full speed.
	  			if ( Math.abs(center.r) < 0.1) {move.setr(0);move.sett(theirgoal.t);} else
	  				if ( Math.abs(center.r) > 0.1 && Math.abs(center.r) < 0.3) {move.setr(0.5);} else
	  					move.setr(1.0);
	  		}
	  		// Go for ball
			if(closest_to_ball == ME){
				drive_ball();
			}

		 
			// Evitar choques
			if(!((SIDE <0 && absBall.x<0)&&(SIDE >0 && absBall.x>0))) avoidcollision();
			if(SIDE <0 && actPos.x >0){
				if((theirgoal.x+0.5)-actPos.x < ROBOT_RADIUS*0.000001 && ball.x*SIDE <0){
					abstract_robot.setDisplayString(" "+((theirgoal.x+0.4)-actPos.x));
					move.sety(ball.y);
					move.setx(0);
					move.setr(0.5);
					if(ball.r < ROBOT_RADIUS*1.7) drive_ball();
				}
			}
			
			if(Math.abs(absBall.y) > 0.7){
				if( ball.r < ROBOT_RADIUS*5) {move.setr(0);}
			}
	  	}
	  	
	  	private void reyes(){
	  		Vec2 center = new Vec2(0.0, 0.0);
			center = abstract_robot.getPosition(curr_time);
			center.setr(-center.r);
			
	  		double posicion = Units.ClipRad(actPos.t);
	  		// Go for ball
			if(closest_to_ball == ME){
				abstract_robot.setDisplayString("a gol");
				drive_ball();
			}else if((posicion >= Math.PI && posicion <=3*Math.PI/2)||(posicion>= 3*Math.PI/2 && posicion <= 2*Math.PI)) {
				get_behind(ball,theirgoal);
				abstract_robot.setDisplayString("defendiendo");
			}else {
	  			abstract_robot.setDisplayString("al centro");
	  			move.sett(center.t);
	  			// Stop within 0.015 (0.25 radii), half speed within 0.045, full speed beyond.
	  			if (center.r < ROBOT_RADIUS*0.25) {move.setr(0);move.sett(theirgoal.t);} else
	  				if (center.r < ROBOT_RADIUS*0.75) move.setr(0.5);
	  				else move.setr(1.0); 
	  		}
		 
			// Evitar choques
			if(!((SIDE <0 && absBall.x<0)&&(SIDE >0 && absBall.x>0))) avoidcollision();
			if(SIDE <0 && actPos.x >0){
				if((theirgoal.x+0.5)-actPos.x < ROBOT_RADIUS*0.000001 && ball.x*SIDE < 0.01){
					abstract_robot.setDisplayString(" "+((theirgoal.x+0.4)-actPos.x));
					move.sety(ball.y);
					move.setx(0);
					move.setr(0.5);
					if(ball.r < ROBOT_RADIUS*1.5) drive_ball();
				}
			}
			
			if(Math.abs(absBall.y) > 0.7){
				if( ball.r < ROBOT_RADIUS*5) {move.setr(0);}
			}

	  	}
	  	
	  	private Vec2 quienEsJugon(){
	  		for(int i=0; i<opponents.length;i++){
	  			if(closest_to_ball == opponents[i]) return opponents[i];
	  		}
	  		return ME;
	  	}
	  private void helguera () {

		  	Vec2  ballAbs = new Vec2 ();
		  			ballAbs.setx(actPos.x);
		  			ballAbs.sety(actPos.y);
		  			ballAbs.sub(ourgoal);
		  		if (actPos.x*SIDE<0.6) {
		  			abstract_robot.setDisplayString("a MI PUESTO");
		  			ballAbs.setx(ourgoal.x); ballAbs.sety(ourgoal.y);
		  			ballAbs.sub(actPos);
		  			move.sett(ballAbs.t);	  			
		  			move.setr(0.5);
		  		} else if(absBall.x*SIDE >0){
				  if( ((Math.abs(ball.y)-Math.abs(ball.x)) > ROBOT_RADIUS) && (((actPos.x - absBall.x)*SIDE <0))){
						  abstract_robot.setDisplayString("nSE ESCAPA?");
						  move.setx(-ball.x); move.sety(ball.y);
						  move.setr(1);
				  } else if(ballAbs.r < ROBOT_RADIUS*0.1){
			  abstract_robot.setDisplayString("DEMASIADO CERCA");
			  ballAbs.setx(theirgoal.x);
		  	  ballAbs.sety(theirgoal.y);
		  	  ballAbs.sub(actPos);
		  	  move.sett(ballAbs.t);
		  	  move.setr(1);
		  	   }	else  {
		  			//fase de ataque.
			  			abstract_robot.setDisplayString("BAlnn");
	  					move.sett(ball.t);
		  				// Within 0.12 (2 radii) the robot stops and kicks. Within 0.21 it goes at
		  				// half speed, otherwise at full speed.
		  				if(ball.r<ROBOT_RADIUS*2){ //cerca
		  			  		move.setr(0); move.sett(ball.t); kickit = true;
		  			  	}else if(ball.r<ROBOT_RADIUS*3.5) move.setr(0.5); else move.setr(1);
		  			
		  		}
		  		}
	   }
	  
	  private boolean atacando(){
		  for(int i=0; i<teammates.length; i++)
		  {
			  if(closest_to_ball == teammates[i]) return true;
		  }
		  return false;
	  }
	 

//		Tactica de ataque (vamos hacia el balon y defendemos el equipo)
		private void raul(){
			Vec2  posRechace = new Vec2 (), temp = new Vec2 ();

			if(closest_to_ball == ME){
				abstract_robot.setDisplayString("A gOl");
				drive_ball();}
			else if(ball.r < ROBOT_RADIUS*2){abstract_robot.setDisplayString("A por ELLA");
				move.sett(ball.t); move.setr(0.7);
			}else{
				abstract_robot.setDisplayString("COLOCANDOME");
				posRechace.setx(absBall.x + 0.05*SIDE);
				// The rebound position is clamped to |y| = 0.36 (6 radii) when the ball is wider
				// than that.
				if (Math.abs(absBall.y)>ROBOT_RADIUS*6.0){
					if (absBall.y>0)   posRechace.sety(ROBOT_RADIUS*6.0);
					else /*   absBall.y<=0   */   posRechace.sety(-ROBOT_RADIUS*6.0);
				}else
				{
					if (absBall.y>0)   posRechace.sety(absBall.y-ROBOT_RADIUS*3.0);
					else /*   absBall.y<=0   */   posRechace.sety(absBall.y+ROBOT_RADIUS*3.0);
					posRechace.setx(absBall.x + 0.1*SIDE);
				}
				posRechace.sub(actPos);
				move.sett(posRechace.t);
				if (posRechace.r <ROBOT_RADIUS*1.2) {
					move.setr(0.1); } else {
						if (posRechace.r <ROBOT_RADIUS*2.5) move.setr(0.5); else move.setr(1);}
				
				avoidcollision();
			}
			
			if(SIDE <0 && actPos.x >0){
				if((theirgoal.x+0.5)-actPos.x < ROBOT_RADIUS*0.000001 && ball.x*SIDE <0){
					abstract_robot.setDisplayString(" "+((theirgoal.x+0.4)-actPos.x));
					move.sety(ball.y+0.1);
					move.setx(0);
					move.setr(0.5);
					if(ball.r < ROBOT_RADIUS*1.5) drive_ball();
				}
			}
			
			if(Math.abs(absBall.y) > 0.7){
				// Near the side lines (|y| > 0.7), the robot stops when within 7 radii (0.42) of
				// the ball.
				if( ball.r < ROBOT_RADIUS*7) {move.setr(0);}
			}
		}
	  
/********************************************************/
		private Vec2 closest_to (Vec2 point, Vec2[] objects) {
			// 9999 acts as an upper bound. With an empty array, the result is a zero vector, that
			// is, the robot's own position.
			double dist = 9999.0;
			Vec2 result = new Vec2(0.0,0.0);
			Vec2 temp = new Vec2(0.0,0.0);
			for (int i=0; i<objects.length; i++) {
				temp.sett(objects[i].t);
				temp.setr(objects[i].r);
				temp.sub(point);
				if (temp.r < dist) 
				{
					// This returns the array element itself, so callers may compare it by
					// reference.
					result = objects[i];
					dist = temp.r;
				}
			}
			return result;
		}

		private void drive_ball () {

			Vec2 ballAbs = new Vec2();
			ballAbs.setx(ball.x); ballAbs.sety(ball.y);
			ballAbs.add(actPos);
			ballAbs.sub(theirgoal);
			
			if (behind_point(ball, theirgoal) && ball.r < ROBOT_RADIUS*4){ 
				abstract_robot.setDisplayString("conduciendo");

				move.sett(theirgoal.t);
				// The speed ramps up by 0.2 per step and is capped at 1. From a stop it takes five
				// steps to reach full speed.
				velant = velant + 0.2;
				if(velant > 1) move.setr(1);
				else move.setr(velant);
				// The kick needs the heading within PI/8 (22.5 degrees) of their goal and the goal
				// within 5 radii (0.3).
				if(Math.abs(rotation - theirgoal.t) < Math.PI/8 && theirgoal.r < ROBOT_RADIUS*5)
					kickit = true;
			} else{
				abstract_robot.setDisplayString("me voy a la parra.");
				get_behind(ball,theirgoal);
			}

		}

	// If the robot is aligned with the ball and orientation, 
	// this function will return true
		private boolean behind_point (Vec2 point, Vec2 orient) {
			// PI/10 is an 18 degree tolerance. The angles are compared directly, so the check does
			// not wrap around 2PI.
			if (Math.abs(point.t - orient.t) < Math.PI/10) //desviacion del angulo a la porteria 
				return true;
			return false;
		}
	
		// Avoid any obsticles in the way
		private void avoidcollision () {

			// Teammates are checked first. Within 1.4 radii (0.084), the robot moves straight away
			// at full speed, overriding the tactic's move.
			if (closest_team.r < ROBOT_RADIUS*1.4) {
				move.setx(-closest_team.x);
				move.sety(-closest_team.y);
				move.setr(1);
			}else{
			
				if (closest_opp.r < ROBOT_RADIUS*1.4){
					move.setx(-closest_opp.x);
					move.sety(-closest_opp.y);
					move.setr(1);
				}
			}
		}

		// Will calculate a point behind the point *point* that is in 
		// the direction of *orient* and set move towards it, in 
		// polar coorinates with respect to the robot's current position
		private void get_behind (Vec2 point, Vec2 orient) {

			Vec2 behind_point = new Vec2(0.0,0.0);
			double behind = 0.0;
			double point_side = 0.0;
			
			behind_point.sett(orient.t);			//point we want to align with 
			behind_point.setr(orient.r);			//polar coordinates
			behind_point.sub(point);
			// This target lies 1.8 radii (0.108) from the point, on the side away from orient.
			behind_point.setr(-ROBOT_RADIUS*1.8);	//point behind sought point

			behind = Math.cos(Math.abs(point.t - behind_point.t));
			point_side = Math.sin(Math.abs(point.t - behind_point.t));

			// When the robot is in front of the point, the target is turned 90 degrees so that it
			// circles around the ball instead of pushing it backward.
			if (behind > 0)//If ROBOT is in front of it
				if (point_side > 0) 
					behind_point.sett(behind_point.t + Math.PI/2);	 
				else 
					behind_point.sett(behind_point.t - Math.PI/2); //set behind pt the other way
								
			move.sett(point.t);	//move to robot
			move.setr(point.r);
			move.add(behind_point);

			// Only the heading comes from the sum. The speed is always full.
			move.setr(1);
		}

		
		/**Crea un caso en el instante con todos los valores de la situacion
		 * 
		 * @return el caso que describe la situacion
		 */
		private Caso crearCasoActual(){
			Caso temp = new Caso();
			temp.distanciaAlBalon = ball.r;
			temp.tacticaAUsar = tactica; //no la conocemos, aún se tiene q calcular.
			
			// This is a reference comparison: true only when the closest-to-ball object is the
			// same element as the closest teammate.
			if(closest_to_ball == closest_team) temp.estarAtacando = true;
			else temp.estarAtacando = false;
			
			temp.cuadrBalon = absBall.quadrant();
			temp.cuadrYo = actPos.quadrant();
			temp.distJugadorMasCercano = closest_opp.r;
			temp.side = SIDE;
			
			return temp;
		}
		
		

		/**Devuelve como File el recurso del classpath junto a esta clase, o null si no existe.
		 */
		protected File loadResourceFile(String filename){
			URL urlfilename = getClass().getResource(filename);
			if (urlfilename != null)
				return new File(urlfilename.getFile());
			else
				return null;
		}

		/**Devuelve el fichero del recurso, o uno nuevo junto a esta clase si aun no existe.
		 */
		private File ficheroCasos(String filename){
			File fichero = loadResourceFile(filename);
			if (fichero != null) return fichero;
			return new File(getClass().getResource("").getFile(), filename);
		}
}
