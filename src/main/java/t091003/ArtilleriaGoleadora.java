package t091003;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Soccer control system for TeamBots. Each TakeStep rebuilds perception, picks a role by player
 * number and score or ball zone, then steers, sets speed and kicks.
 */
public class ArtilleriaGoleadora extends ControlSystemSS {
	private static final double FIELD_WIDTH = 1.525;
	private static final double FIELD_LENGTH = 2.74;
	private static final double GOAL_WIDTH = 0.5;
	private static final double MARGIN = 0.02;
	private static final double RANGE = 0.3;
	private static final double TEAMMATE_G = 1.0;
	private static final double WALL_G = 1.0;
	private static final double GOALIE_G = 2.0;
	private static final double FORCE_LIMIT = 1.0;

	public void Configure() {
		misGoles = 0;
		susGoles = 0;
		curr_time = abstract_robot.getTime();
		if (abstract_robot.getOurGoal(curr_time).x < 0)
			SIDE = -1;
		else
			SIDE = 1;
		move = new Vec2(0.0, 0.0);
		PI = 3.141592653589;
		W = PI;
		E = 0;
		N = PI / 2;
		S = 3 * PI / 2;
		contador = 0;
		Vec2 goal;
		goal = abstract_robot.getOpponentsGoal(0);
		if (goal.x > 0) {
			side = -1;
			forward_angle = 0.0;
			goalie_x = (-1.37) + ROBOT_RADIUS;
			offensive_pos1 = new Vec2((1.096), (0.25 + ROBOT_RADIUS));
			offensive_pos2 = new Vec2((1.096), (-0.25 - ROBOT_RADIUS));
		} else {
			side = 1;
			forward_angle = Math.PI;
			goalie_x = 1.37 - ROBOT_RADIUS;
			offensive_pos1 = new Vec2((-1.096), (0.25 + ROBOT_RADIUS));
			offensive_pos2 = new Vec2((-1.096), (-0.25 - ROBOT_RADIUS));
		}
	}

	// ////////////////PARAMETROS///////////////
	private double ROBOT_RADIUS = 0.06;
	double BALL_RADIUS = 0.01;
	final double DEFAULT_SPEED = 1.0;
	static final double CLOSENESS = 0.05;
	final double KICK_DISTANCE = 1.0;
	Vec2 PrevBallPos;
	long curr_time;
	Vec2 ego_ball, ego_ourgoal, ego_theirgoal, mis_jugadores[], rivales[], me,
			kickspot, backspot, northspot, southspot, goaliepos,
			awayfromclosest;
	boolean KickIt;
	private Vec2 result, ball, ourgoal, theirgoal, teammates[], teamOp[],
			awayfromclosestOp, closestteamOp, closest_opp, closestteammate,
			closest_to_ball, closest_team;
	private static final Vec2 ME_center = new Vec2(0.0, 0.0);

	// Direction Definitions
	double N;
	double S;
	double W;
	double E;
	double PI;
	int contador;
	private static int SIDE;

	private boolean kickit;
	private int side;
	private double forward_angle;
	private double goalie_x;
	private Vec2 offensive_pos1;
	private Vec2 offensive_pos2;
	private Vec2 move;
	private Vec2 closest;

	private int misGoles;
	private int susGoles;
	private int mynum;

	private static final int PORTERO_OFENSIVO = 0;
	private static final int PORTERO_DEFENSIVO = 1;
	private static final int CENTRO_IZQ_OFENSIVO = 2;
	private static final int CENTRO_IZQ_DEFENSIVO = 3;
	private static final int CENTRO_DRCH_OFENSIVO = 4;
	private static final int CENTRO_DRCH_DEFENSIVO = 5;
	private static final int DELANTERO_IZQ_OFENSIVO = 6;
	private static final int DELANTERO_IZQ_DEFENSIVO = 7;
	private static final int DELANTERO_DRCH_OFENSIVO = 8;
	private static final int DELANTERO_DRCH_DEFENSIVO = 9;

	// *************PERCEPCION**************
	// Recepción de Variables de entrada
	void actualizarVariables() {
		result = new Vec2(0.0, 0.0);
		contador++;
		long curr_time = abstract_robot.getTime();
		ball = abstract_robot.getBall(curr_time);
		comprobarGoles();
		ourgoal = abstract_robot.getOurGoal(curr_time);
		theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		teammates = abstract_robot.getTeammates(curr_time);
		teamOp = abstract_robot.getOpponents(curr_time);
		// The 99999 seed stays in place when there are no teammates, so distance tests such as r <
		// 0.3 then fail.
		closestteammate = new Vec2(99999.0, 0.0);
		for (int i = 0; i < teammates.length; i++) // Loop to find closest
													// teammate position
		{
			if (teammates[i].r < closestteammate.r) {
				closestteammate = teammates[i];
			}
		}
		closestteamOp = new Vec2(99999, 0);
		for (int i = 0; i < teamOp.length; i++) 
		{
			if (teamOp[i].r < closestteamOp.r) 
			{
				closestteamOp = teamOp[i];
			}
		}

		// These variables will be used with the different attack modes
		kickspot = new Vec2(ball.x, ball.y);
		kickspot.sub(theirgoal);
		kickspot.setr(ROBOT_RADIUS); // ROBOT_RADIUS = 0.06
		kickspot.add(ball);
		backspot = new Vec2(ball.x, ball.y);
		backspot.sub(theirgoal);
		backspot.setr(ROBOT_RADIUS * 5);
		backspot.add(ball);
		northspot = new Vec2(backspot.x, backspot.y + 0.7);
		southspot = new Vec2(backspot.x, backspot.y - 0.7);

		// Goalie position is the midpoint between our goal and the ball.
		goaliepos = new Vec2(ourgoal.x + ball.x, ourgoal.y + ball.y);
		goaliepos.setr(goaliepos.r * 0.5);
		
		// For the Defense modes
		// This will only get one of the closest teammate positions
		awayfromclosest = new Vec2(closestteammate.x, closestteammate.y);
		// Adding PI turns the vector away from the nearest robot, giving an escape direction of
		// the same length.
		awayfromclosest.sett(awayfromclosest.t + Math.PI);
		
		awayfromclosestOp = new Vec2(closestteamOp.x, closestteamOp.y);
		awayfromclosestOp.sett(awayfromclosestOp.t + Math.PI);
		

		// Finding closest opponent to center of mass
		closest_opp = closest_to(ME_center, teamOp);
		// Finding closest teammate to center of mass
		closest_team = closest_to(ME_center, teammates);
		// Finding closest robot to ball
		Vec2 temp = new Vec2(0.0, 0.0);
		// The nearest teammate to the ball is compared with the ball's own distance from this
		// robot. If this robot is nearer, closest_to_ball becomes the ME_center sentinel, which
		// play_center checks by reference.
		closest = closest_to(ball, teammates);
		temp.sett(closest.t);
		temp.setr(closest.r);
		temp.sub(ball);

		if (temp.r > ball.r) {
			closest_to_ball = ME_center;
		} else {
			closest_to_ball = closest;
		}
	}

	// **************AMBIENTE**************
    boolean i_am_on_east_team() 
    {
		return !i_am_on_west_team();
	}

	/**
	 * @return true if this robot is on the West team
	 */
	boolean i_am_on_west_team() 
	{
		if (ourgoal.x < 0)		// Check if the x position of our goal is negative
		{
			return true;
		} else 
		{
			return false;
		}
	}

	// x is in [-1.37,1.37]; y is in[-.86,.86]
	void inicializar() {
		curr_time = abstract_robot.getTime();

		mis_jugadores = abstract_robot.getTeammates(curr_time);
		rivales = abstract_robot.getOpponents(curr_time);

		KickIt = false;

		me = abstract_robot.getPosition(curr_time);

		ego_ball = abstract_robot.getBall(curr_time);
		ball = new Vec2(ego_ball.x, ego_ball.y);
		ball.add(me);

		// Position of our goal and their goal
		ego_ourgoal = abstract_robot.getOurGoal(curr_time);
		ourgoal = new Vec2(ego_ourgoal.x, ego_ourgoal.y);
		ourgoal.add(me);

		ego_theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		theirgoal = new Vec2(ego_theirgoal.x, ego_theirgoal.y);
		theirgoal.add(me);

		// These variables will be used with the different attack modes
		kickspot = new Vec2(ball.x, ball.y);
		kickspot.sub(theirgoal);
		kickspot.setr(ROBOT_RADIUS); // ROBOT_RADIUS = 0.06
		kickspot.add(ball);

		backspot = new Vec2(ball.x, ball.y);
		backspot.sub(theirgoal);
		backspot.setr(ROBOT_RADIUS * 5);
		backspot.add(ball);

		northspot = new Vec2(backspot.x, backspot.y + 0.7);

		southspot = new Vec2(backspot.x, backspot.y - 0.7);

		goaliepos = new Vec2(ourgoal.x + ball.x, ourgoal.y + ball.y);
		goaliepos.setr(goaliepos.r * 0.5);

		// For the Defense modes
		closestteammate = new Vec2(99999.0, 0.0);

		// This will only get one of the closest teammate positions
		for (int i = 0; i < mis_jugadores.length; i++) 
		{
			if (mis_jugadores[i].r < closestteammate.r) {
				closestteammate = mis_jugadores[i];
			}
		}

		awayfromclosest = new Vec2(closestteammate.x, closestteammate.y);
		awayfromclosest.sett(awayfromclosest.t + Math.PI);
	}
	
	/***Valores*/
	// ESTADOS
	private boolean BLOQUEADOR = false;
	private int estado_actual;
	// REGLAS
	private int diferencia_goles;
	private boolean posesionBalon;
	private boolean estaBalonEnNuestroCampo;
	private int situacionDelBalon;

	
   /**
    * Only reports true for a west-side robot. For the east team it is always false.
    */
   private boolean estaBolaEnMiCampo() {

        boolean esta = false;
        if (i_am_on_west_team()) { // estoy en el lado oeste
            if (ball.r < 0.7) {
                esta = true;
            }
        }
        return esta;

    }
    
	/**
	 * Computes the score difference, ball possession, whether the ball is in our half, and a zone
	 * from 1 to 4 taken from the team's own side. Zone 1 is near our goal (|x| > 1), zone 4 is
	 * near theirs. For example, a west team with the ball at absolute x = 0.5 gets zone 3.
	 */
	void actualizaVarReglas() {
		// revisar estado del marcador
		diferencia_goles = this.misGoles - this.susGoles;
		// si estoy en posesion del balón
		posesionBalon = (tiene_la_bola(me));
		// si el balón está en mi parte del campo
		estaBalonEnNuestroCampo = estaBolaEnMiCampo();
		// ubicacion absoluta del balon
		Vec2 ballMio = abstract_robot.getBall(this.curr_time);
		// The egocentric ball plus the robot position gives the absolute ball position, so the
		// zone tests use field coordinates.
		ballMio.add(abstract_robot.getPosition(this.curr_time));
		if (i_am_on_west_team())
		{
			if (ballMio.x < -1)		//Zona de seguridad en nuestra porteria
				situacionDelBalon = 1;
			else if (ballMio.x < 0)  	//Campo propio
				situacionDelBalon = 2;
			else if ((ballMio.x >=0) && (ballMio.x < 1))  //Campo contrario
				situacionDelBalon = 3;
			else 						//Zona de ataque en su porteria
				situacionDelBalon = 4;
		}
		else 
		{
			if (ballMio.x < -1)		//Zona de ataque en su porteria
				situacionDelBalon = 4;
			else if (ballMio.x < 0)  	//Campo contrario
				situacionDelBalon = 3;
			else if ((ballMio.x >=0) && (ballMio.x < 1))  //Campo propio
				situacionDelBalon = 2;
			else 						//Zona de seguridad en nuestra porteria
				situacionDelBalon = 1;
		}
		System.out.println("Situacion del balon "+situacionDelBalon);
	}
	// *****************ESTADOS***********************
    final int NORMAL = 0;
    final int OFENSIVA = 1;
    final int DEFENSIVA = 2;
    final int ROMBO = 3;
    final int CONTRAATAQUE = 4;
    final int INTELIGENTE = 5;
    
    /**
     * Only player numbers 0 to 4 get a rule set. Any other number keeps the previous state and
     * prints an error.
     */
    private int sigEstado() {
		int estado_sig = estado_actual;
		int idJugador = abstract_robot.getPlayerNumber(this.curr_time);

		switch (idJugador) {
		case PORTERO_OFENSIVO:
			estado_sig = sigEstadoJug0();
			break;
		case PORTERO_DEFENSIVO:
			estado_sig = sigEstadoJug1();
			break;
		case CENTRO_IZQ_OFENSIVO:
			estado_sig = sigEstadoJug2();
			break;
		case CENTRO_IZQ_DEFENSIVO:
			estado_sig = sigEstadoJug3();
			break;
		case CENTRO_DRCH_OFENSIVO:
			estado_sig = sigEstadoJug4();
			break;
		default:
			System.out.println("Error en la deteccion del jugador "
					+ idJugador);
			break;
		}
		return estado_sig;

	}

	// ******************MAQUINA DE ESTADOS*******************
	
	// PORTERO 
    private void bot_portero() {
		result = goaliepos;
		if (i_am_on_east_team())
		{
			result.setx(result.x+0.5);
		}
		else 
		{
			result.setx(result.x-0.5);
		}
      }
    private void bot_portero_defensivo() {
		play_goalie();
		avoidCollisionKeeper();
		result= move;
      }
    // DEFENSOR CENTRAL
	private void bot_cent_defensivo() {
		play_center(1);
    }
	// CENTRAL OFENSIVO
	private void bot_cent_ofensivo() {
		if (ball.r > 0.5) {
			result = goaliepos;
		} else if (ball.r > 0.1) {
			result = kickspot;
		} else {
			result = ball;
		}
	}
	// BLOQUEADOR
	private void bot_bloqueador() {
		BLOQUEADOR = true; 
		// Steers at the heading of the opponent picked by TocchetMode.
		Vec2 Cmd2 = TocchetMode();
		abstract_robot.setSteerHeading(curr_time, Cmd2.t);
		abstract_robot.setSpeed(curr_time, DEFAULT_SPEED);
		if (abstract_robot.canKick(curr_time) == true) 
		{
			// Kick unless the heading line meets our goal line between the posts.
			double heading = abstract_robot.getSteerHeading(curr_time);
			if (Math.cos(heading) * ourgoal.x <= 0 || Math.abs(ourgoal.x * Math.tan(heading) - ourgoal.y) > GOAL_WIDTH / 2) 
			{
				abstract_robot.kick(curr_time);
			}
		}
		if (closestteammate.r < 0.3) 
		{
			result = awayfromclosest;
		}
	}
	// DELANTERO DEFENSOR
	private void bot_delantero_defensivo() {				
		play_center(2);	
	}
	// DELANTERO OFENSIVO
	private void bot_delantero() {
		if (isBallCloseTo() == false) {
			if (tiene_la_bola(me)) 
			{
				result = ball;
				if (abstract_robot.canKick(curr_time) == true) 
				{
					// Kick unless the heading line meets our goal line between the posts.
					double heading = abstract_robot.getSteerHeading(curr_time);
					if (Math.cos(heading) * ourgoal.x <= 0 || Math.abs(ourgoal.x * Math.tan(heading) - ourgoal.y) > GOAL_WIDTH / 2) 
					{
						abstract_robot.kick(curr_time);
					}
				}
			} 
			else if (ball.r > 0.5 && ball.r < 1) 
			{
				result = ball;
			} 
			else if (ball.r > 0.1) 
			{
				result = kickspot;
			} 
			else 
			{
				result = ball;
			}
		} 
		else 
		{
			result = kickspot;
		}
	}
	
	private void bot_apoyo_delantero()
	{
		result = ball;
		if (ball.r > 0.5 && ball.r < 1) {
			result = theirgoal;
		} else if (ball.r > 0.1) {
			result = goaliepos;
		} else if (closestteammate.r < 0.3 && i_am_other_Side()) { // get away
																	// if too
																	// close
			result = awayfromclosest;
		} else {
			result = ourgoal;
		}
		// Taking the absolute value of x forces the target's x to be non-negative, whichever side
		// the team plays on.
		result.x = Math.abs(result.x);
	}

	/**
	 * Order matters: inicializar fills me, ball, ourgoal and theirgoal as absolute positions, and
	 * actualizarVariables then overwrites ball, ourgoal and theirgoal with egocentric readings.
	 * Later steps therefore see egocentric values for these fields.
	 */
	public int TakeStep() 
	{
		kickit = false;
		move.sett(0.0);
		move.setr(0.0);
		inicializar();
		actualizarVariables();
		actualizaVarReglas();
		System.out.println("Diferencia Goles: " + diferencia_goles);
		System.out.println(posesionBalon);
		estado_actual = sigEstado();
		realizarAccion(estado_actual);

		// The blocker role steers and kicks by itself inside bot_bloqueador, so the common steer
		// and kick below is skipped for that step and the flag is cleared for the next one.
		if(BLOQUEADOR)
		{
			BLOQUEADOR = false;
			return CSSTAT_OK;
		}
		abstract_robot.setSteerHeading(curr_time, result.t);
		abstract_robot.setSpeed(curr_time, this.DEFAULT_SPEED); // Set speed
		// Kick whenever possible, unless the heading line meets our goal line between the posts
		if (abstract_robot.canKick(curr_time) == true) 
		{
			double heading = abstract_robot.getSteerHeading(curr_time);
			if (Math.cos(heading) * ourgoal.x <= 0 || Math.abs(ourgoal.x * Math.tan(heading) - ourgoal.y) > GOAL_WIDTH / 2) 
			{
				abstract_robot.kick(curr_time);
			}
		}
		return CSSTAT_OK;
	}
	
	public void realizarAccion(int estado) 
	{
		// The switch reads estado_actual, not the estado parameter. The two only match because
		// TakeStep assigns estado_actual just before the call.
		switch (estado_actual) {
		case PORTERO_OFENSIVO:
			bot_portero();
			abstract_robot.setDisplayString("Porter_O");
			break;
		case PORTERO_DEFENSIVO:
			bot_portero_defensivo();
			abstract_robot.setDisplayString("Portero_D");
			break;
		case CENTRO_IZQ_OFENSIVO:
			bot_bloqueador();
			avoidCollision();
			abstract_robot.setDisplayString("Centro_I_O");
			break;
		case CENTRO_IZQ_DEFENSIVO:
			bot_cent_defensivo();
			avoidCollision();
			abstract_robot.setDisplayString("Centro_I_D");
			break;
		case CENTRO_DRCH_OFENSIVO:
			bot_cent_ofensivo();
			avoidCollision();
			abstract_robot.setDisplayString("Centro_D_O");
			break;
		case CENTRO_DRCH_DEFENSIVO:
			bot_cent_defensivo();
			abstract_robot.setDisplayString("Centro_D_D");
			avoidCollision();
			break;
		case DELANTERO_IZQ_OFENSIVO:
			bot_delantero();		
			avoidCollision();
			abstract_robot.setDisplayString("Del_I_O");
			break;
		case DELANTERO_IZQ_DEFENSIVO:
			bot_delantero_defensivo();
			avoidCollision();
			abstract_robot.setDisplayString("Del_I_D");
			break;
		case DELANTERO_DRCH_OFENSIVO:
			bot_delantero();
			avoidCollision();
			abstract_robot.setDisplayString("Del_D_O");
			break;
		case DELANTERO_DRCH_DEFENSIVO:
			bot_delantero_defensivo();	
			avoidCollision();
			abstract_robot.setDisplayString("Del_D_D");
			break;
		}
	}
	
	// Devuelve el robot del equipo contrario que esta mas cerca de su
	// porteria
	Vec2 TocchetMode() {
		// The starting value 99999 comes back unchanged when there are no opponents, so callers can
		// get a far-off target.
		Vec2 Goalie = new Vec2(99999.0, 0.0);
		for (int i = 0; i < rivales.length; i++) {
			if (rivales[i] == closest_to(theirgoal, rivales)) {
				Goalie.setx(rivales[i].x);
				Goalie.sety(rivales[i].y);
			}
		}
		return Goalie;
	}
	// Devuelve un Vec2 con valores absolutos
	Vec2 EgoToAbs(Vec2 EgoPos) {
		Vec2 AbsPosition = new Vec2(EgoPos.x, EgoPos.y);
		AbsPosition.add(me);
		return AbsPosition;
	}
	// Comprueba si un robot esta mas cerca a un punto dado que mis
	// companeros
	boolean ClosestTo(Vec2 Me, Vec2 SpotAbs) {
		Vec2 temp = new Vec2(Me.x, Me.y);
		temp.sub(SpotAbs);
		double MyDist = temp.r;
		for (int i = 0; i < mis_jugadores.length; i++) {
			temp = new Vec2(mis_jugadores[i].x, mis_jugadores[i].y);
			temp.add(Me);
			temp.sub(SpotAbs);
			double TheirDist = temp.r;

			if (TheirDist <= MyDist)
				return false;
		}
		return true;
	}
	// Comprobar el objetivo del portero
	double defend_goal() {
		// goal is the same object as ourgoal, so the sety calls below also move ourgoal.
		Vec2 goal = ourgoal;
		if (ball.y > top_goalpost().y) {
			goal.sety(top_goalpost().y);
		} else if (ball.y < bottom_goalpost().y) {
			goal.sety(bottom_goalpost().y);
		} else {
			goal.sety(ball.y);
		}

		Vec2 result = toward(goal, ball);
		result.setr(ROBOT_RADIUS);
		result.add(goal);
		result.sub(me);
		return result.t;
	}
	// Devuelve el vector que va desde a hacia b
	static Vec2 toward(Vec2 a, Vec2 b) {
		Vec2 temp = new Vec2(b.x, b.y);
		temp.sub(a);
		return temp;
	}
	
	// Retorna la posición del poste inferior de nuestra porteria
	// en coordenadas absolutas
	Vec2 bottom_goalpost() {
		return new Vec2(ourgoal.x, ourgoal.y - (0.25));
	}

	// Retorna la posición del poste superior de nuestra porteria
	// en coordenadas absolutas
	Vec2 top_goalpost() {
		return new Vec2(ourgoal.x, ourgoal.y + (0.25));
	}

	// Si el jugador tiene la bola
	boolean tiene_la_bola(Vec2 jugador) 
	{
		// si el robot está cerca del balón
		if (!robot_close_to_ball(jugador)) 
		{
			return false;
		}
		// si el robot está detrás del balon
		if (!i_am_behind_ball())
		{
			return false;
		}

		return true;
	}

	// Comprobar si estoy cerca del balon
	boolean robot_close_to_ball(Vec2 robot) 
	{
		Vec2 temp = new Vec2(robot.x, robot.y);
		temp.sub(EgoToAbs(ball));

		// The threshold is 0.06 + 0.01 + 0.05 = 0.12 between the robot and ball centres.
		if (temp.r > ROBOT_RADIUS + BALL_RADIUS + CLOSENESS) {
			return false;

		}

		return true;
	}

	// Comprobar si estoy justo detrás del balon.
	boolean i_am_behind_ball() 
	{
		// East players must be on the larger-x side of the ball, west players on the smaller-x
		// side. Equal x counts as not behind.
		if (i_am_on_east_team()) 
		{
			if (EgoToAbs(ball).x >= me.x)
			{
				return false;
			}

		} else if (EgoToAbs(ball).x <= me.x)
		{
			return false;
		}

		Vec2 top = EgoToAbs(top_goalpost());
		Vec2 bottom = EgoToAbs(bottom_goalpost());

		top.sub(me);
		bottom.sub(me);

		// Both angles are normalized to [-PI, PI] before the range test, so a wrap at PI does not
		// make an angle look out of range.
		double rel_top = normalize_zero(top.t - ego_ball.t);
		double rel_bot = normalize_zero(bottom.t - ego_ball.t);

		return between(0, rel_top, rel_bot);
	}


	// //////////ACTIVIDADES GENERALES/////////////

	// Comprobar si la direccion a esta dentro del rango angular de b y c.
	static boolean between(double a, double b, double c) {

		if (a <= Math.max(b, c) && a >= Math.min(b, c))
			return true;
		return false;
	}
	// normalizar angulos (desde -PI a PI)
	static double normalize_zero(double t) {
		// Repeated subtraction handles angles several turns out of range. Values exactly at PI or
		// -PI are left unchanged.
		while (t > Math.PI) {
			t -= 2 * Math.PI;
		}
		while (t < -Math.PI) {
			t += 2 * Math.PI;
		}
		return t;
	}
	
	// Modo Asalto
	Vec2 AttackMode() {
		Vec2 TargetSpot = new Vec2(ego_ball.x, ego_ball.y);
		Vec2 GoalSpot = new Vec2(theirgoal.x, theirgoal.y);

		// Seek out the bound point based on robot and goal
		// y position of the robot
		if (me.y > 0)
			GoalSpot.y = GoalSpot.y + 0.225;
		if (me.y < 0)
			GoalSpot.y = GoalSpot.y - 0.225;

		TargetSpot.sub(GoalSpot);
		TargetSpot.setr(ROBOT_RADIUS);
		TargetSpot.add(ego_ball);

		if (Math.abs(theirgoal.r) < 1)
			KickIt = true;
		else
			KickIt = false;

		return TargetSpot;
	}
	
	boolean isBallCloseTo() {
		// The threshold is half of |ourgoal.x|. ourgoal is egocentric here, so the threshold
		// changes as the robot moves.
		double cercania = (Math.abs(ourgoal.x)) / 2;
		if (i_am_on_east_team()) {
			if (ball.x >= cercania) {
				return true;
			}
			return false;
		} else {
			if (ball.x <= cercania) {
				return true;
			}
			return false;
		}
	}
	
	boolean i_am_other_Side() {
		double cercania = (Math.abs(ourgoal.x)) / 2;
		if (i_am_on_east_team()) {
			if (ball.x <= cercania) {
				return true;
			}
			return false;
		} else {
			if (ball.x >= cercania) {
				return true;
			}
			return false;
		}
	}

	// Comprobamos los goles
	private void comprobarGoles() 
	{
		if (abstract_robot.getJustScored(this.curr_time) == 1) 
		{
			misGoles++;
		} else if (abstract_robot.getJustScored(this.curr_time) == -1) 
		{
			susGoles++;
		}
	}

	// Evitar colisiones cuando yo estoy portero
	private void avoidCollisionKeeper()
	{
		// 1.4 × 0.06 = 0.084. A teammate closer than this makes the keeper back straight away from
		// it at full speed.
		if (closestteammate.r < ROBOT_RADIUS * 1.4)
		{
			move.setx(-closestteammate.x);
			move.sety(-closestteammate.y);
			move.setr(DEFAULT_SPEED);
		}
		// avoid rivals
		else if (closestteamOp.r < ROBOT_RADIUS * 1.4)
		{
			// This means I'm far enough to the goal to accomodate 2 player
			// offsets
			if ((abstract_robot.getPosition(this.curr_time).x - abstract_robot
					.getOurGoal(this.curr_time).x) > 0.4) 
			{
				// Left Side
				if (SIDE == -1) {
					move.setx(closestteamOp.x + 0.1);
					move.sety(closestteamOp.y + 0.1);
				} else {
					move.setx(closestteamOp.x - 0.1);
					move.sety(closestteamOp.y + 0.1);
				}
			} 
			else
			{ 
				// otherwise to avoid side wall bumping, stick to the angle of command.
				if (SIDE == -1) {
					move.setx(closestteamOp.x - 0.1);
					move.sety(closestteamOp.y - 0.1);
				} else {
					move.setx(closestteamOp.x + 0.1);
					move.sety(closestteamOp.y + 0.1);
				}
			}
	
			// These final lines override the x and y set above. The direction ends up along
			// ball.t, so only the DEFAULT_SPEED length remains from this branch.
			move.sety(-closestteamOp.y);
			move.sett(ball.t);
			move.setr(DEFAULT_SPEED);
		}
	}
	
	/**
	 * Player 0 always gets state 1, which realizarAccion runs as the defensive goalie.
	 */
	private int sigEstadoJug0() {
		int estado_sig = 1;
		return estado_sig;
	}
	/**
	 * The default of 2 applies when no branch matches, such as zone 3 or a lead in zone 4. A lead
	 * of exactly 2 with the ball in zone 2 fails both the "> 2" and "< 2" tests, so it also falls
	 * to the default.
	 */
	private int sigEstadoJug1() {
		int estado_sig = 2;

		if (this.situacionDelBalon == 1 && this.diferencia_goles > 2)
			estado_sig = PORTERO_DEFENSIVO;
		else if (this.situacionDelBalon == 1 && this.diferencia_goles > 0 && this.diferencia_goles <= 2)
			estado_sig = PORTERO_DEFENSIVO;
		else if (this.situacionDelBalon == 1 && this.diferencia_goles <= 0)
			estado_sig = PORTERO_DEFENSIVO;
		else if (this.situacionDelBalon == 2 && this.diferencia_goles > 2)
			estado_sig = NORMAL;
		else if (this.situacionDelBalon == 2 && this.diferencia_goles < 2 && this.diferencia_goles > 0)
			estado_sig=NORMAL;
		else if (this.situacionDelBalon == 2 && this.diferencia_goles <= 0)
			estado_sig = NORMAL;
		else if (this.situacionDelBalon == 4 && this.diferencia_goles <= 0)
			estado_sig = NORMAL;
		return estado_sig;
	}

	/**
	 * Default 5 is used when no rule matches, for example zone 1 with a lead of 0 to 2.
	 */
	private int sigEstadoJug2() {
		int estado_sig = 5;

		if (this.situacionDelBalon == 1 && this.diferencia_goles > 2) 
			estado_sig = CENTRO_IZQ_DEFENSIVO;
		else if (this.situacionDelBalon == 2 && this.diferencia_goles > 2)
			estado_sig = CENTRO_IZQ_DEFENSIVO;
		else if (this.situacionDelBalon == 2 && this.diferencia_goles > 0 && this.diferencia_goles <= 2)
			estado_sig = CENTRO_IZQ_DEFENSIVO;
		else if (this.situacionDelBalon == 4 && this.diferencia_goles > 0 && this.diferencia_goles <= 2)
			estado_sig = CENTRO_DRCH_OFENSIVO;
		else if (this.situacionDelBalon == 3 && this.diferencia_goles <= 0)
			estado_sig = DELANTERO_IZQ_DEFENSIVO;
		else if (this.situacionDelBalon == 4 && this.diferencia_goles <= 0)
			estado_sig = DELANTERO_IZQ_OFENSIVO;
		return estado_sig;
	}

	/**
	 * Default 6 runs bot_delantero as the left forward on offense.
	 */
	private int sigEstadoJug3() {
		int estado_sig = 6;

		if (this.situacionDelBalon == 1 && this.diferencia_goles > 2)
			estado_sig = INTELIGENTE;
		else if (this.situacionDelBalon == 2 && this.diferencia_goles > 2)
			estado_sig = INTELIGENTE;
		else if (this.situacionDelBalon == 2 && this.diferencia_goles > 0 && this.diferencia_goles <= 2)
			estado_sig = INTELIGENTE;
		else if (this.situacionDelBalon == 4 && this.diferencia_goles <= 0)
			estado_sig = DELANTERO_DRCH_OFENSIVO;
		else if (this.situacionDelBalon == 3 && this.diferencia_goles > 2) 
			estado_sig = CENTRO_DRCH_OFENSIVO;
		return estado_sig;
	}

	/**
	 * Default 8 runs bot_delantero as the right forward on offense.
	 */
	private int sigEstadoJug4() { 
		int estado_sig = 8;
		
		if (this.situacionDelBalon == 3 && this.diferencia_goles > 2)
			estado_sig = DELANTERO_IZQ_OFENSIVO;
		else if (this.situacionDelBalon == 2 && this.diferencia_goles > 2)
			estado_sig = DELANTERO_IZQ_DEFENSIVO;
		else if (this.situacionDelBalon == 2 && this.diferencia_goles <= 2 && this.diferencia_goles > 0) 
			estado_sig = INTELIGENTE;
		return estado_sig;
	}

	// Juego del portero
	private void play_goalie() {
		ROBOT_RADIUS = 0.06;
		// ball on the opponents' half: go for it
		if ((ball.x) * SIDE > 0) {
			move.sett(ball.t);
			move.setr(DEFAULT_SPEED);
			kickit = true;
		} else {
			// If the goalie is farther than 0.084 in x or 0.255 in y from the goal, it first
			// returns to the goal.
			if ((Math.abs(ourgoal.x) > ROBOT_RADIUS * 1.4)
					|| (Math.abs(ourgoal.y) > ROBOT_RADIUS * 4.25)) {
				move.sett(ourgoal.t);
				move.setr(DEFAULT_SPEED);

			}
			// scoot out the scoring range
			else {
				if (ball.y > 0) {
					move.sety(+7);
				} else {
					move.sety(-7);
				}
				move.setx(SIDE);

				// if ball.y close enough to center, stop
				if (Math.abs(ball.y) < ROBOT_RADIUS * 0.15) {
					move.setr(0);
				}
				// otherwise, strafe after it
				else {
					move.setr(DEFAULT_SPEED);
				}
			}
		}
		ROBOT_RADIUS = 0.06;
	}

	// Main Center Code
	private void play_center(int tipo) {
		Vec2 center = new Vec2(0.0, 0.0);
		center = abstract_robot.getPosition(this.curr_time);
		// Convert back to absolute
		center.setr(-center.r);
		if (closest_to_ball == ME_center) // If I am closest robot to ball
		{
			if(tipo==1)
			{
				bot_cent_ofensivo();
			}
			else
				bot_delantero();
		} else {
			get_behind(center, ego_theirgoal);
		}
	}

	// Called from center play, arc front robots to keep from just sitting back waiting
	private void get_behind(Vec2 point, Vec2 orient) {
		Vec2 behind_point = new Vec2(0.0, 0.0); // Target depending on ball
												// position relative to goal
		double behind = 0.0;
		double point_side = 0.0;

		behind_point.sett(orient.t); // Set the position relative to goal
		behind_point.setr(orient.r);
		behind_point.sub(point);
		// A negative length flips the offset, placing it 1.8 × 0.06 = 0.108 on the far side.
		behind_point.setr(-ROBOT_RADIUS * 1.8);

		behind = Math.cos(Math.abs(point.t - behind_point.t));
		point_side = Math.sin(Math.abs(point.t - behind_point.t));

		// When the point lies ahead, the offset turns 90 degrees, so the robot arcs around instead
		// of running straight through.
		if (behind > 0) {
			if (point_side > 0) {
				behind_point.sett(behind_point.t + Math.PI / 2);
			} else {
				behind_point.sett(behind_point.t - Math.PI / 2);
			}
		}

		// select the result as an arc of the point
		result.sett(point.t);
		result.setr(point.r);
		result.add(behind_point);
		result.setr(DEFAULT_SPEED);
	}

	// Evitar colisiones
	private void avoidCollision() {
		
		if (closestteammate.r < ROBOT_RADIUS * 1.4)
		{		
			if (SIDE == -1) 
			{
				move.setx(-closestteammate.x + 0.1);
				move.sety(-closestteammate.y + 0.1);
			}
			else 
			{
				move.setx(-closestteammate.x - 0.1);
				move.sety(-closestteammate.y + 0.1);
			}
			// The later sety, setr and sett calls replace the values set above. The final vector
			// points along ball.t with a negative length, which reverses it.
			move.sety(-closestteammate.y);
			move.setr(-closestteammate.r);
			move.sett(ball.t);
			result = move;
		}

		else if (closestteamOp.r < ROBOT_RADIUS * 1.4)
		{
			move.setx(-closestteamOp.x);
			move.sety(-closestteamOp.y);
			move.sett(ball.t);
			move.setr(-closestteammate.r);
			result = move;
		}
	}

	// Method to find closest robot/element/object to point
	private Vec2 closest_to(Vec2 point, Vec2[] objects) {
		// Objects farther than 9999 are never picked. An empty array returns the zero vector.
		double dist = 9999.0;
		Vec2 result = new Vec2(0.0, 0.0);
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
}
