/*
 * Drives one robot of a simulated soccer team. Each TakeStep refreshes positions, updates the
 * score from goal events, and picks a role for player numbers 0 to 4 from the score difference and
 * whether more than 15000 time units remain. portero follows the ball's y near our goal, defensa
 * attacks the ball inside a zone around our goal and otherwise goes back toward it, and delantero
 * gets behind the ball and steers around robots. delantero keeps the last absolute ball position
 * and time between steps to estimate ball velocity for aiming shots.
 */
package t080916;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Vec2;

import java.util.ArrayList;
import java.util.Enumeration;


public class Arietes extends ControlSystemSS {
	private static ArrayList base_casos;
	private boolean capitan;
	private int rol;
	private int id_capitan;
	Enumeration r;
	/**
	 * Radius around our goal, measured from the goal to the ball, inside which defensa goes for
	 * the ball instead of returning home.
	 */
	private static double zonaDefensa=1.2;
	/**
	 * Robot radius. It is added to teammate and opponent ranges, used in collision thresholds (1.4
	 * and 2.5 radii) and sets how close the ball must be to count as held.
	 */
	private double RADIO_ROBOT=0.06;
	private Vec2 posJugador;
	private Vec2[] equipo;
	private Vec2[] oponentes;
	long tiempo;
	/**
	 * Half of this, 1.37, is the end wall's x that esquiva tests against.
	 */
	private static final double LONGITUD_CAMPO = 2.74;
	private static final double ANCHO_PORTERIA=.45;
	private Vec2 yoAbsoluta;
	private Vec2 balon;
	private Vec2 suPorteria;
	/**
	 * Absolute ball position at the previous delantero call; null until the first call seeds it.
	 */
	private Vec2 ultimo_balon;
	private long ultimo_tiempo;
	private Vec2[] companeros;
	private Vec2[] contrarios;
	private int miCampo;
	
	private int mynum;
	private int nuestroMarcador, suMarcador;
	private long t_restante, t_partido;

	long curr_time;
	int side;
	double forward_angle;

	Vec2 me,ball,ourgoal,theirgoal;
	Vec2 ego_ball,ego_ourgoal,ego_theirgoal;
	Vec2 []ego_teammates;
	Vec2 []ego_opponents;


	/**
	 * side is -1 when the opponents' goal has positive egocentric x and 1 otherwise, so x*side is
	 * positive on our own half. The score starts at 0:0 and the match length at 60000, which
	 * setInstanceVars uses to work out the time left.
	 */
	public void Configure()     {
		r = abstract_robot.getReceiveChannel();
    	Vec2 goal=abstract_robot.getOpponentsGoal(0L);
        	int mynum=abstract_robot.getPlayerNumber(0L);
        	nuestroMarcador=0; 
        	suMarcador=0; 
        	t_partido=60000;
		// Uses the local mynum read here, so it takes the player number at time 0.
		capitan=(mynum==1);
        	if (goal.x > 0.0)        {
			side = -1;
			forward_angle = 0.0;
        	}         else         	{
			side = 1;
			forward_angle = Math.PI;
        	}
	}

	/**
	 * Must run before any role method, because they read curr_time, t_restante and these vectors.
	 * The sensors give egocentric vectors, so ball and both goals are made absolute by adding our
	 * own position.
	 */
	void setInstanceVars()     {
		curr_time = abstract_robot.getTime();
		
		t_restante=t_partido-curr_time;
		
		mynum = abstract_robot.getPlayerNumber(curr_time);
		
		ego_teammates = abstract_robot.getTeammates(curr_time);
		ego_opponents = abstract_robot.getOpponents(curr_time);
		
		me = abstract_robot.getPosition(curr_time);
		
		ego_ball = abstract_robot.getBall(curr_time);
		ball = new Vec2(ego_ball.x,ego_ball.y); ball.add(me);
		
		ego_ourgoal = abstract_robot.getOurGoal(curr_time);
		ourgoal = new Vec2(ego_ourgoal.x,ego_ourgoal.y); ourgoal.add(me);
		ego_theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		theirgoal = new Vec2(ego_theirgoal.x,ego_theirgoal.y); theirgoal.add(me);
	}



	/**
	 * The order matters: the score and time left must be current before ordenaJugadores picks a
	 * role.
	 */
	public int TakeStep()    {
		setInstanceVars();
		calculaMarcador();
		ordenaJugadores();
			System.out.println(t_restante);
		return 0;
	}


	/**
	 * getJustScored is -1 after an opponent goal and 1 after ours; any other value leaves both
	 * counts unchanged.
	 */
	public void calculaMarcador() {
		if(abstract_robot.getJustScored(curr_time)==-1){
			suMarcador++;
		}		
		else if(abstract_robot.getJustScored(curr_time)==1) {
			nuestroMarcador++;
		}			
	}

	/**
	 * Role table. Tied: early 0 goalie, 1-2 defenders, 3-4 forwards; late, player 2 also attacks.
	 * Ahead: 0-1 goalies, 4 forward early, all field players defend late. Behind: 0 goalie, 1
	 * defender, 2-4 forwards; late, 0 defends and 1-4 attack. Example: curr_time 50000 gives
	 * t_restante 10000, which is not above 15000, so the late table applies. Any other number
	 * calls no role.
	 */
	public void ordenaJugadores() {
		if (nuestroMarcador==suMarcador) {		
			if (t_restante>15000) {
			switch (mynum) {
			case 0:
				portero();	
				break;
			case 1:
				defensa();
				break;
			case 2:
				defensa();
				break;
			case 3:
				delantero();
				break;
			case 4:
				delantero();
				break;
			}
			}
			else{
			switch (mynum) {
			case 0:
				portero();	
				break;
			case 1:
				defensa();
				break;
			case 2:
				delantero();
				break;
			case 3:
				delantero();
				break;
			case 4:
				delantero();
				break;
			}
			}
		}		
		else if (nuestroMarcador>suMarcador) {
			if (t_restante>15000) {
				switch (mynum) {
				case 0:
					portero();
					break;
				case 1:
					portero();
					break;
				case 2:
					defensa();
					break;
				case 3:
					defensa();
					break;
				case 4:
					delantero();
					break;
				}
			}
			else {
				switch (mynum) {
				case 0:
					portero();
					break;
				case 1:
					portero();
					break;
				case 2:
					defensa();
					break;
				case 3:
					defensa();
					break;
				case 4:
					defensa();
					break;
				}
			}	
		}		
		else if (nuestroMarcador<suMarcador) {
			if (t_restante>15000) {
			switch (mynum) {
			case 0:
				portero();
				break;
			case 1:
				defensa();
				break;
			case 2:
				delantero();
				break;
			case 3:
				delantero();
				break;
			case 4:
				delantero();
			}
			}
			else {
				switch (mynum) {
				case 0:
					defensa();
					break;
				case 1:
					delantero();
					break;
				case 2:
					delantero();
					break;
				case 3:
					delantero();
					break;
				case 4:
					delantero();
				}
			}
		}
	}

	public void ariete() {
		if (ball.x*side<0) {
			abstract_robot.setSteerHeading(curr_time, abstract_robot.getPosition(curr_time).t);
		}
		else {
			abstract_robot.setSteerHeading(curr_time, ball.t);
			if (ball.r<=0.02) {
				abstract_robot.setSteerHeading(curr_time, ourgoal.t);
				if (abstract_robot.canKick(curr_time)) {
					abstract_robot.kick(curr_time);
				}
			}
		}
		abstract_robot.setSpeed(curr_time, 1);
	}


	/**
	 * Bubble sort of the egocentric opponent array in place, ordered by descending x*side. An
	 * empty array returns at once.
	 */
	public void ordenaOponentes(){
		if (this.ego_opponents.length>0) {
			for (int i=ego_opponents.length-1; i>0; i--) {
				for (int j=0; j<i; j++) {
					if ((ego_opponents[j].x*side)<(ego_opponents[j+1].x*side)) {
						Vec2 temp = ego_opponents[j];
						ego_opponents[j] = ego_opponents[j+1];
						ego_opponents[j+1] = temp;
					}
				}
			}
		}
		else {
			return;
		}			
	}


	/**
	 * Counts the teammates from the last index down to index 1 whose egocentric x*side is
	 * positive.
	 */
	public int dimePosicion() {
		int aux=0;        	 
		for (int i=ego_teammates.length-1; i > 0; i--) {
			if (ego_teammates[i].x*side>0) {
				aux++;
			}
		}
		return aux;        	 
	}

	/**
	 * The angle comes from the dot product divided by the product of the lengths. A zero-length
	 * vector gives NaN, so the result is false.
	 */
	public boolean anguloAceptable(Vec2 a, Vec2 b) {
		double dividendo = (a.x*b.x) + (a.y*b.y);
		double divisor = a.r*b.r;
		double angulo = Math.acos(dividendo/divisor);
		if (angulo <= 5) {
			return true;
		} else {
			return false;
		}
	}

	public int estadoPartido() {
		int ataque=0;
		return ataque;
	}

	/**
	 * Uses egocentric ball and goal vectors straight from the sensors. The heading combines our
	 * goal's x with the ball's y, so the goalie moves toward the goal line while following the
	 * ball sideways.
	 */
	public void portero(){
		Vec2 bola = abstract_robot.getBall(curr_time);
		Vec2 por = abstract_robot.getOurGoal(curr_time);

		// Danger means the ball is less than 0.5 from the robot.
		boolean peligro = .5 > Math.sqrt(Math.pow(bola.x, 2)+Math.pow(bola.y, 2));


		Vec2 yo = abstract_robot.getPosition(curr_time);
		// Once the robot is beyond |y| 0.23 and the ball lies further out on the same side, the y
		// term is zeroed so it stops moving outward.
		if ( (yo.y > .23 && bola.y > 0) || (yo.y < -.23 && bola.y < 0)) 
			bola.sety(0);


		// When the ball is close and not upfield of the robot, and the robot is more than 1 from
		// centre in x, only the y term is kept so it stays on its line.
		if (peligro && bola.x*side >= 0  && Math.abs(yo.x) > 1) {
			por.setx(0);
		}

		Vec2 mov = new Vec2(por.x, bola.y);
		double angulo = Math.atan2(mov.y, mov.x);

		boolean quieto = false;
		// Near the goal line (|x| beyond 1.3) and already lined up within 0.02 in y, it turns to
		// face the ball and stops.
		if (Math.abs(yo.x*side) > 1.3 &&
				Math.abs(mov.y) <= 0.02) {
			Vec2 bola2 = abstract_robot.getBall(curr_time);
			angulo = bola2.t;
			mov.x = 0;
			quieto = true;
		}

		abstract_robot.setSteerHeading(curr_time, angulo);
		if (!quieto)
			abstract_robot.setSpeed(curr_time, 1.0);
		else
			abstract_robot.setSpeed(curr_time, 0);

		if (abstract_robot.canKick(curr_time)) 
			abstract_robot.kick(curr_time);

	}

	/**
	 * Keeps its own time and sensor fields, separate from setInstanceVars. Teammates and opponents
	 * are read with time -1 and their ranges are grown by RADIO_ROBOT in place. MasCercanoBalon
	 * and the path cost use these grown ranges.
	 */
	public void delantero(){
		Vec2 resultado = new Vec2(0,0);
		tiempo = this.getAbstractRobot().getTime();
		yoAbsoluta = new Vec2(
				this.getAbstractRobot().getPosition(tiempo));
		balon = ((SocSmallSim)this.getAbstractRobot()).getBall(tiempo);
		suPorteria = ((SocSmallSim)this.getAbstractRobot()).getOpponentsGoal(tiempo);
		companeros = ((SocSmallSim)getAbstractRobot()).getTeammates(-1);
		contrarios = ((SocSmallSim)getAbstractRobot()).getOpponents(-1);


		// The first call seeds the history, so predecirBalon sees zero motion instead of a null.
		if (ultimo_balon == null) {
			ultimo_balon = new Vec2(balon.x, balon.y); ultimo_balon.add(yoAbsoluta);
			ultimo_tiempo = tiempo;
		}


		if (((SocSmallSim)this.getAbstractRobot()).getOurGoal(tiempo).x < 0)
			miCampo = -1;
		else
			miCampo = 1;


		for (int i = 0; i < contrarios.length; i++) 
			contrarios[i].setr(contrarios[i].r + RADIO_ROBOT);

		for (int i = 0; i < companeros.length; i++)
			companeros[i].setr(companeros[i].r + RADIO_ROBOT);



		Vec2 temp = new Vec2(balon);
		temp.add(yoAbsoluta);

		int miCampo = 0;
		if(((SocSmallSim)this.getAbstractRobot()).getOurGoal(tiempo).x<0) miCampo = -1;        	 
		else miCampo = 1;
		// The ball is "held" when it is within 0.1, on the side away from our goal, and within
		// 0.03 sideways. The first test calls conducirBalon when the absolute ball x has the sign
		// of miCampo and the ball is not held.
		if( (temp.x*miCampo>0) &&
				!((balon.r<RADIO_ROBOT+0.04) &&
						(balon.x*miCampo<0) &&
						(Math.abs(balon.y)<RADIO_ROBOT*.5)
						)
				) {
			conducirBalon();
		}




		// The closest forward dribbles. Once it holds the ball and stands where absolute x*miCampo
		// is negative, it aims at a shot point, and it kicks if their goal is within 0.30.
		if (MasCercanoBalon()) {
			conducirBalon();



			if ( ((balon.r<RADIO_ROBOT+0.04) &&
					(balon.x*miCampo<0) &&
					(Math.abs(balon.y)<RADIO_ROBOT*.5))
					) {
				if (yoAbsoluta.x*miCampo<0) {
					resultado = new Vec2(buscar_mejor_disparo());
					resultado = calcularPosicion(resultado);
				}
				if (suPorteria.r < 0.30 && ((SocSmallSim)this.getAbstractRobot()).canKick(tiempo))
					((SocSmallSim)this.getAbstractRobot()).kick(tiempo);

			}

		} else {
			conducirBalon();
		}



		// resultado is nonzero only when a shot point was set, so it replaces the heading that
		// conducirBalon gave.
		if (resultado.x != 0 || resultado.y != 0) {
			avoidcollision(resultado);
			this.getAbstractRobot().setSteerHeading(tiempo, resultado.t);
			this.getAbstractRobot().setSpeed(tiempo, 1);
		}

		// Stores this step's absolute ball and time for the next velocity estimate.
		ultimo_balon = new Vec2(balon.x, balon.y); ultimo_balon.add(yoAbsoluta);

		ultimo_tiempo = tiempo;

		return;


	}

	/**
	 * All vectors are egocentric, so miPorteria.r is the player's distance to our goal.
	 */
	public void defensa() {
		tiempo = this.getAbstractRobot().getTime();
		Vec2 balon = ((SocSmallSim)this.getAbstractRobot()).getBall(tiempo);
		Vec2 miPorteria = ((SocSmallSim)this.getAbstractRobot()).getOurGoal(tiempo);
		posJugador = this.getAbstractRobot().getPosition(tiempo);
		equipo = ((SocSmallSim)this.getAbstractRobot()).getTeammates(tiempo);
		oponentes = ((SocSmallSim)this.getAbstractRobot()).getOpponents(tiempo);

		int campo;
		if (miPorteria.x <0) campo = -1;        	 
		else campo = 1;

		double distBalPort = distancia(balon,miPorteria);

		double distJugPort = miPorteria.r;

		if (distBalPort <= zonaDefensa) {

			// Within the zone it always heads for the ball, but it only kicks when the ball is
			// farther from our goal than the player is.
			if (distBalPort <= distJugPort) {
				this.getAbstractRobot().setSteerHeading(tiempo, balon.t);
				this.getAbstractRobot().setSpeed(tiempo, 1);
			} else {
				this.getAbstractRobot().setSteerHeading(tiempo, balon.t);
				this.getAbstractRobot().setSpeed(tiempo, 1);
				if (((SocSmallSim)this.getAbstractRobot()).canKick(tiempo)) 
					((SocSmallSim)this.getAbstractRobot()).kick(tiempo);
			}
		} else {


			// Outside the zone it stops when already within 0.55 in x and 0.10 in y of the goal.
			// Otherwise it steers to the point 0.5 from the goal toward midfield.
			if ( Math.abs(miPorteria.x) < 0.55 && Math.abs(miPorteria.y) < 0.10 ) {
				this.getAbstractRobot().setSpeed(tiempo, 0);
			} else {
				this.getAbstractRobot().setSteerHeading(tiempo, Math.atan2(miPorteria.y, miPorteria.x - (0.5*campo)));
				this.getAbstractRobot().setSpeed(tiempo, 1);
			}

			if (((SocSmallSim)this.getAbstractRobot()).canKick(tiempo)) 
				((SocSmallSim)this.getAbstractRobot()).kick(tiempo);

		}

		// Collision escape runs only when the ball is far (over 0.9) from our goal, and its
		// heading then overrides the one above.
		if (distBalPort > 0.9) {
			evitarChoque();
		}

		return;

	}

	/**
	 * Bubble sort by descending x*side that swaps ids with posiciones, so ids must be at least as
	 * long as posiciones.
	 */
	public void ordenaPosiciones(int[] ids, Vec2[] posiciones) {
		for (int i=posiciones.length-1; i>0; i--) {
			for (int j=0; j<i; j++) {
				if ((posiciones[j].x*side)<(posiciones[j+1].x*side)) {
					Vec2 temp = posiciones[j];
					int temp2 = ids[j];
					posiciones[j] = posiciones[j+1];
					ids[j] = ids[j+1];
					posiciones[j+1] = temp;
					ids[j+1] = temp2;
				}
			}
		}
	}

	// 1 if one of our players is at least as close to the ball as any rival
	private int damePosesion() {
		// Assumes at least 5 opponents and 4 teammates. The robot's own range to the ball also
		// counts as ours, and ties go to our side.
		Vec2 vecBola = abstract_robot.getBall(curr_time);
		double moduloRival = Double.MAX_VALUE;
		Vec2[] rivales = abstract_robot.getOpponents(curr_time);
		for (int i = 0; i < 5; i++) {
			Vec2 aux = new Vec2(rivales[i].x - vecBola.x, rivales[i].y - vecBola.y);
			if (aux.r < moduloRival) {
				moduloRival = aux.r;
			}
		}
		Vec2[] compis = abstract_robot.getTeammates(curr_time);
		double moduloNuestro = Double.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			Vec2 aux = new Vec2(compis[i].x - vecBola.x, compis[i].y - vecBola.y);
			if (aux.r < moduloNuestro) {
				moduloNuestro = aux.r;
			}
		}
		if (vecBola.r < moduloNuestro) {
			moduloNuestro = vecBola.r;
		}
		if (moduloNuestro <= moduloRival) {
			return 1;
		}
		return 0;
	}

	// field quarter (0..3) where the ball is, seen from our side
	private int dameSector() {
		Vec2 vecBola = abstract_robot.getBall(curr_time);
		Vec2 posMia = abstract_robot.getPosition(curr_time);
		Vec2 posBola = new Vec2(vecBola.x + posMia.x, vecBola.y + posMia.y);
		// The cut points are LONGITUD_CAMPO/4 = 0.685. Example: side 1 with the ball at absolute x
		// 0.3 gives sector 1. An x of exactly 0 or ±0.685 matches no test and keeps 0.
		int devolver = 0;
		if (side == 1) {
			if (posBola.x > 0.685) devolver = 0;
			if (posBola.x > 0 && posBola.x < 0.685) devolver = 1;
			if (posBola.x < 0 && posBola.x > -0.685) devolver = 2;
			if (posBola.x < -0.685) devolver = 3;
		} else {
			if (posBola.x > 0.685) devolver = 3;
			if (posBola.x > 0 && posBola.x < 0.685) devolver = 2;
			if (posBola.x < 0 && posBola.x > -0.685) devolver = 1;
			if (posBola.x < -0.685) devolver = 0;
		}
		return devolver;
	}

	/**
	 * Copies vec1 through its polar form and subtracts vec2, giving the length of vec1 minus vec2.
	 */
	private double distancia(Vec2 vec1, Vec2 vec2)	{
		Vec2 aux = new Vec2(0.0 , 0.0);

		aux.sett(vec1.t);
		aux.setr(vec1.r);

		aux.sub(vec2);

		return aux.r;
	}

	/**
	 * Uses posJugador, equipo and oponentes from the last defensa call. A teammate closer than
	 * 0.084 takes priority over an opponent. posJugador is overwritten with the unit vector
	 * pointing away from that robot.
	 */
	private void evitarChoque() {

		Vec2 aux1 = masCercano(posJugador,equipo);
		Vec2 aux2 = masCercano(posJugador,oponentes);

		if ( aux1.r < (RADIO_ROBOT*1.40) ) {
			posJugador.setx(-aux1.x);
			posJugador.sety(-aux1.y);
			posJugador.setr(1);
			this.getAbstractRobot().setSteerHeading(tiempo, posJugador.t);
			this.getAbstractRobot().setSpeed(tiempo, posJugador.r);
		} else if( aux2.r < (RADIO_ROBOT*1.40) ) {
			posJugador.setx(-aux2.x);
			posJugador.sety(-aux2.y);
			posJugador.setr(1);
			this.getAbstractRobot().setSteerHeading(tiempo, posJugador.t);
			this.getAbstractRobot().setSpeed(tiempo, posJugador.r);
		}

	}

	/**
	 * Returns the array element itself, not a copy. Ties keep the earlier index, and an empty
	 * array gives a new zero vector.
	 */
	private Vec2 masCercano(Vec2 destino, Vec2[] jugadores) {

		double distMinima = Double.MAX_VALUE;
		Vec2 result = new Vec2(0.0 , 0.0);
		Vec2 aux = new Vec2(0.0 , 0.0);


		for (int i = 0; i < jugadores.length; i++) {
			aux.sett(jugadores[i].t);
			aux.setr(jugadores[i].r);
			aux.sub(destino);

			if (aux.r < distMinima) {
				result = jugadores[i];
				distMinima = aux.r; 
			}
		}
		return result;
	}



	/**
	 * The target is 0.054 beyond the ball along the line from their goal through the ball, so the
	 * robot comes at the ball facing their goal. It only steers while it cannot kick, which leaves
	 * the heading unchanged once in kick range.
	 */
	private void conducirBalon(){
		Vec2 posChute = new Vec2(balon); 

		posChute.sub(suPorteria);
		posChute.setr(0.054);
		posChute.add(balon);            

		if (!((SocSmallSim)this.getAbstractRobot()).canKick(tiempo)) {
			Vec2 resultado = new Vec2();
			resultado.sett(buscarCamino(posChute));
			resultado.setr(1);
			

			avoidcollision(resultado);

			this.getAbstractRobot().setSteerHeading(tiempo, resultado.t);
			this.getAbstractRobot().setSpeed(tiempo, 1);

		}
	}

	/**
	 * Returns false at the first teammate whose range to the ball is at most our own, so ties give
	 * way to the teammate.
	 */
	private boolean MasCercanoBalon(){
		double dist = balon.r;
		for (int i = 0; i < companeros.length; i++) {
			Vec2 aux = new Vec2(balon);
			aux.sub(companeros[i]);
			if (aux.r <= dist){
				return false; 
			}
		}
		return true;
	}

	/**
	 * Tries their goal centre and points 0.18 either side, each as a vector from the ball
	 * predicted 200 ahead. Lowest cost wins, and equal cost goes to the shorter vector. If no cost
	 * is at most 10000, suPorteria itself is returned.
	 */
	private Vec2 buscar_mejor_disparo() {
		double tempvalor = 0;
		double maxvalor = 10000;
		double distancia = 10000;
		Vec2 mejor_disparo = suPorteria;
		Vec2 tempvect = new Vec2(suPorteria);
		tempvect.sub(predecirBalon(tiempo + 200));
		if (  (tempvalor = evaluar_disparo(tempvect)) <= maxvalor ) {
			mejor_disparo = new Vec2(tempvect);
			maxvalor = tempvalor;
			distancia = tempvect.r;
		}
		Vec2 suPosteIzquierdo = new Vec2(suPorteria.x, suPorteria.y - 0.18 );
		Vec2 suPosteDerecho = new Vec2(suPorteria.x, suPorteria.y + 0.18 );
		tempvect = new Vec2(suPosteIzquierdo);
		tempvect.sub(predecirBalon(tiempo + 200));
		if (  (tempvalor = evaluar_disparo(tempvect)) <= maxvalor ) {
			if (tempvalor < maxvalor || (tempvect.r < distancia && tempvalor == maxvalor) ) {
				mejor_disparo = new Vec2(tempvect);
				maxvalor = tempvalor;
				distancia = tempvect.r;
			}
		}
		tempvect = new Vec2(suPosteDerecho);
		tempvect.sub(predecirBalon(tiempo + 200));
		if (  (tempvalor = evaluar_disparo(tempvect)) <= maxvalor ) {
			if (tempvalor < maxvalor || (tempvect.r < distancia && tempvalor == maxvalor) ) {
				mejor_disparo = new Vec2(tempvect);
				maxvalor = tempvalor;
				distancia = tempvect.r;
			}
		}
		return mejor_disparo;
	}

	/**
	 * Velocity is the absolute ball displacement since the last step divided by the elapsed time
	 * (0 becomes 1), scaled to the horizon. Example: 0.02 moved in 20 with time = tiempo+200 gives
	 * a 0.2 lead. With no motion it returns the fixed point (miCampo*0.18, 0.03) in egocentric
	 * terms. Otherwise it returns the egocentric ball plus the lead.
	 */
	Vec2 predecirBalon(long time){

		Vec2 temp = new Vec2(balon.x, balon.y); temp.add(yoAbsoluta); temp.sub(ultimo_balon);
		Vec2 Centro = new Vec2(miCampo * RADIO_ROBOT*3, RADIO_ROBOT/2); Centro.sub(yoAbsoluta);
		long diff_time = tiempo - ultimo_tiempo; if (diff_time == 0.) diff_time = 1;
		temp.setr( (temp.r / diff_time) * (time - tiempo) );
		if (temp.r == 0.) {
			temp = new Vec2(Centro); temp.add(yoAbsoluta);
		} else {
			temp.add(balon); temp.add(yoAbsoluta);
		}
		temp.sub(yoAbsoluta);
		return temp;
	}

	/**
	 * Obstacles are teammates then opponents. Offsets from -29 to 28 degrees are scored, and the
	 * strict < keeps the most negative offset on ties. A best cost of exactly 0 means no offset is
	 * used.
	 */
	private double buscarCamino(Vec2 posicion){
		double ANG_LIM = Math.PI/6;
		double ANG_INC = (Math.PI/180);
		double menorCosto = Double.MAX_VALUE;
		double anguloMenorCosto = 0;
		Vec2[] obstaculos = new Vec2[contrarios.length + companeros.length];
		int i;
		for (i = 0; i < companeros.length; i++)
			obstaculos[i] = companeros[i];
		for (int j = 0; j < contrarios.length; j++) {
			obstaculos[i] = contrarios[j];
			i++;
		}

		for (int r= -29; r < 29; r++) {
			double custo = calculaCosto(posicion, obstaculos, (r*ANG_INC));

			if (custo < menorCosto) {
				menorCosto = custo;
				anguloMenorCosto = (r*ANG_INC);
			}
		}

		if (menorCosto == 0) anguloMenorCosto = 0;

		return posicion.t + anguloMenorCosto;
	}

	/**
	 * Walks x outward in 0.001 steps from 0.003, taking y on the line through the ball with the
	 * shot's slope, until the point is at least 0.054 from the origin. It then shifts that point
	 * by the predicted ball.
	 */
	private Vec2 calcularPosicion(Vec2 tiro) {
		double y = 0;
		Vec2 pos = new Vec2(tiro);
		Vec2 prediccion = new Vec2(predecirBalon(tiempo + 200));
		double x = 0.003*miCampo;
		while (Math.sqrt(x*x + y*y) < 0.054) {
			y = (pos.y/pos.x)*(x - balon.x) + balon.y;
			x = x + 0.001*miCampo;
		}
		pos = new Vec2(x, y);
		pos.add(prediccion);
		return pos;
	}

	/**
	 * Changes resultado in place and reads fresh, ungrown robot vectors. The sidestep applies only
	 * when the target's tip is farther than one radius from the nearest teammate and the nearest
	 * opponent is within 0.15 and in the way. In that case the length is reset to 1.
	 */
	private void avoidcollision(Vec2 resultado) {
		Vec2[] companeros = ((SocSmallSim)getAbstractRobot()).getTeammates(-1);
		Vec2[] contrarios = ((SocSmallSim)getAbstractRobot()).getOpponents(-1);
		if (resultado.r > 0) {
			Vec2 closest_team = closest_to(new Vec2(0,0), companeros);
			Vec2 closest_opp = closest_to(new Vec2(0,0), contrarios);
			if (  Math.pow((resultado.x - closest_team.x), 2) + Math.pow((resultado.y - closest_team.y), 2)
					> Math.pow(RADIO_ROBOT,2) ) {
				if (closest_opp.r < (RADIO_ROBOT * 2.5) && (molesta(resultado, closest_opp))) {
					double[] angulos = esquiva(closest_opp);
					if (mejor(resultado, angulos)) resultado.sett(angulos[0]);
					else resultado.sett(angulos[1]);
				}
				resultado.setr(1);
			}
		}
	}

	/**
	 * Same search as masCercano but starting from 9999. With the origin as point it finds the
	 * robot nearest to us.
	 */
	private Vec2 closest_to(Vec2 point, Vec2[] objects){
		double dist = 9999.0;
		Vec2 result = new Vec2(0.0,0.0);
		Vec2 temp = new Vec2(0.0, 0.0);
		for (int i = 0; i < objects.length; i++) {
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

	/**
	 * Perpendicular distance from the robot to the line through the origin with the path's slope.
	 * It blocks when within 0.15 and within 90 degrees of the path.
	 */
	private boolean molesta(Vec2 trayectoria, Vec2 jugador) {

		double k = trayectoria.y / trayectoria.x;
		double distancia =
				Math.abs(k * jugador.x - jugador.y) / Math.sqrt(k*k + 1);
		if ((Math.abs(jugador.t - trayectoria.t) <= Math.PI/2 )
				&& distancia <= RADIO_ROBOT*2.5) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Offers the two headings at right angles to the opponent. Near an end wall (|x| + 0.066 >
	 * 1.37), a choice whose x points the same way as our absolute x is replaced by the other one.
	 */
	private double[] esquiva(Vec2 jugador) {

		double[] angulos = new double[2];
		angulos[0] = jugador.t + Math.PI/2;
		angulos[1] = jugador.t - Math.PI/2;
		Vec2 aux = new Vec2(jugador);
		aux.sett(jugador.t + Math.PI/2);
		if ( (Math.abs(yoAbsoluta.x) + 1.1*RADIO_ROBOT) > (LONGITUD_CAMPO/2) ){
			aux.sett(jugador.t + Math.PI/2);
			if (aux.x * yoAbsoluta.x > 0) {
				angulos[0] = angulos[1];
			}
			aux.sett(jugador.t - Math.PI/2);
			if (aux.x * yoAbsoluta.x > 0) {
				angulos[1] = angulos[0];
			}		}
		return angulos;
	}

	/**
	 * Rotates a copy of the path to each angle and compares chord lengths, which picks the smaller
	 * turn; ties go to the first angle.
	 */
	private boolean mejor(Vec2 trayectoria, double[] angulos) {
		Vec2 auxiliar1 = new Vec2(trayectoria);
		Vec2 auxiliar2 = new Vec2(trayectoria);

		auxiliar1.sett(angulos[0]);
		double distancia1 = Math.sqrt(Math.pow((trayectoria.x - auxiliar1.x),2) + Math.pow((trayectoria.y - auxiliar1.y),2));
		auxiliar2.sett(angulos[1]);
		double distancia2 = Math.sqrt(Math.pow((trayectoria.x - auxiliar2.x),2) + Math.pow((trayectoria.y - auxiliar2.y),2));
		if (distancia1 <= distancia2) return true;
		else return false;
	}

	private double evaluar_disparo(Vec2 vect){
		double costo = 0;
		Vec2[] obstaculos = new Vec2[contrarios.length + companeros.length];
		int i;
		for (i = 0; i < companeros.length; i++)
			obstaculos[i] = companeros[i];
		for (int j = 0; j < contrarios.length; j++) {
			obstaculos[i] = contrarios[j];
			i++;
		}
		costo = calculaCosto2(vect, obstaculos);

		return costo;
	}

	/**
	 * Adds 1 for each robot, taken relative to the ball, that lies on the shot line. It subtracts
	 * the line distances of opponents whose relative x is at least miCampo*0.12, so clear lanes
	 * with distant opponents score lower, and the total can go below zero.
	 */
	private double calculaCosto2(Vec2 posicion, Vec2[]obstaculos) {
		double costoTotal = 0;
		double distanciaJugador = 0;
		Vec2 OP = new Vec2(posicion);
		for (int k = 0; k < obstaculos.length; k++) {
			Vec2 obstaculo = new Vec2(obstaculos[k]);
			obstaculo.sub(balon);
			if (molesta2(OP, obstaculo)) {
				costoTotal += 1;
			}
		}
		for (int k = 0; k < contrarios.length; k++) {
			Vec2 obstaculo = new Vec2(contrarios[k]);
			obstaculo.sub(balon);
			if ( obstaculo.x >= (miCampo*(2*(RADIO_ROBOT))) )
				distanciaJugador += distancia_punto_recta(posicion, obstaculo.x, obstaculo.y);
		}

		return costoTotal-distanciaJugador;
	}

	private boolean molesta2(Vec2 trayectoria, Vec2 jugador) {

		double k = trayectoria.y / trayectoria.x;
		double distancia =
				Math.abs(k * jugador.x - jugador.y) / Math.sqrt(k*k + 1);

		// A robot exactly at the ball always counts as in the direction of the shot.
		if ( ((jugador.x == 0 && jugador.y == 0) ||
				Math.abs(jugador.t - trayectoria.t) <= Math.PI/2)
				&& distancia <= RADIO_ROBOT) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Distance from (x, y) to the line through the origin with slope k. Example: k = 1 and the
	 * point (1, 0) give 1/sqrt(2), about 0.707.
	 */
	private double distancia_punto_recta(Vec2 trayectoria, double x, double y) {
		double k = trayectoria.y / trayectoria.x;
		double distancia =
				Math.abs(k * x - y) / Math.sqrt(k*k + 1);
		return distancia;
	}

	private double calculaCosto(Vec2 posicion, Vec2[]obstaculos, double angDesvio) {
		double costoTotal = 0;
		for (int k = 0; k < obstaculos.length; k++) {
			Vec2 OP = new Vec2(posicion);
			OP.sub(obstaculos[k]);
			// Only obstacles passing this angle test between (posicion minus obstacle) and the
			// obstacle add cost.
			if (Math.PI - Math.abs(OP.t - obstaculos[k].t) > Math.PI/4) {
				// The weight falls with the square of range, so 0.5 away gives 4 and 0.25 gives
				// 16. The cosine keeps only obstacles within 90 degrees of the candidate heading,
				// because negative terms are dropped.
				double costoObstaculo = (1/(obstaculos[k].r*obstaculos[k].r)) * Math.cos(posicion.t + angDesvio - obstaculos[k].t);
				if (costoObstaculo > 0) {
					costoTotal += costoObstaculo;
				}
			}
		}
		return costoTotal;
	}
}
