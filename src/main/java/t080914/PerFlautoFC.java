package t080914;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.clay.NodeBoolean;
import EDU.gatech.cc.is.clay.NodeInt;
import EDU.gatech.cc.is.clay.NodeVec2;
import EDU.gatech.cc.is.clay.NodeVec2Array;
import EDU.gatech.cc.is.clay.b_BehindBall_r;
import EDU.gatech.cc.is.clay.b_CanKick_r;
import EDU.gatech.cc.is.clay.i_Merge_ba;
import EDU.gatech.cc.is.clay.v_Average_vv;
import EDU.gatech.cc.is.clay.v_Avoid_va;
import EDU.gatech.cc.is.clay.v_Ball_r;
import EDU.gatech.cc.is.clay.v_LinearAttraction_v;
import EDU.gatech.cc.is.clay.v_OurGoal_r;
import EDU.gatech.cc.is.clay.v_Select_vai;
import EDU.gatech.cc.is.clay.v_StaticWeightedSum_va;
import EDU.gatech.cc.is.clay.v_SweetSpot_r;
import EDU.gatech.cc.is.clay.v_Swirl_vv;
import EDU.gatech.cc.is.clay.v_TheirGoal_r;
import EDU.gatech.cc.is.clay.va_Opponents_r;
import EDU.gatech.cc.is.clay.va_Teammates_r;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

/**
 * Control system for a TeamBots SoccerBots player. Every robot runs this class and picks a role
 * from its player number on each step; a few fields are static, so all robots in the same JVM
 * share them.
 */
public class PerFlautoFC extends ControlSystemSS {

	/** Constants **/
	private static int ESTE = 1;
	private static int OESTE = -1;

	// Field size (meters)
	private static final double FIELD_WIDTH = 1.525;
	private static final double FIELD_LENGTH = 2.740;
	// Goal size (meters)
	private static final double GOAL_WIDTH = 0.5;
	// Lookahead tuning
	private static final double RANGE = 0.3;

	// IF field
	private static final double FORCE_LIMIT = 1;
	private static final double TEAMMATE_G = 1.0, WALL_G = 1.0, GOALIE_G = 2.0;
	private static final double MARGIN = 0.02;

	private double goalie_x, forward_angle;

	private Vec2 _ball;
	private long _currTime;
	private static long _antTime2;

	private Vec2 _porteriaRival;
	private Vec2 _nuestraPorteria;
	private Vec2 _rivalMasCercano;
	private Vec2 _compiMasCercano;
	private Vec2[] _rivales;
	private Vec2[] _nosotros;
	private Vec2 _yo;
	private static boolean _porteroBloqueado2; //Otro portero
	private static boolean _porteroFuera;
	private static int _golesNuestros;
	private static int _golesSuyos;
	private boolean _chutar;

	private Vec2 _sigMov;
	private Vec2 _posPorteroAntigua2;
	private Vec2 _posPorteroNueva2;

	private int _campo;
	/*------------*/

	protected static double angle(Vec2 v, Vec2 u) {
		// Returns NaN if either vector has zero length.
		return Math.acos(dot(v,u)/(v.r*u.r));
	}

	// (-pi,pi] x [-pi,pi] -> [0,pi]
	protected static double angle(double alpha, double beta) {
		// Wraps the difference so that angles on either side of ±pi compare correctly.
		return Math.acos(Math.cos(alpha-beta));
	}

	protected static double dot(Vec2 v, Vec2 u) {
		return v.x*u.x+v.y*u.y;
	}

	protected static double cross(Vec2 v, Vec2 u) {
		return v.x*u.y-v.y*u.x;
	}

	private NodeVec2 steering_configuration;

	private NodeBoolean kick_configuration;

	private NodeInt state_monitor; // Para testing

	public void Configure() {

		NodeVec2Array PS_TEAMMATES = new va_Teammates_r(abstract_robot);
		NodeVec2Array PS_OPPONENTS = new va_Opponents_r(abstract_robot);

		NodeVec2 PS_BALL = new v_Ball_r(abstract_robot);

		NodeVec2 PS_SWEET_SPOT = new v_SweetSpot_r(abstract_robot);
		NodeVec2 PS_OUR_GOAL = new v_OurGoal_r(abstract_robot);
		NodeVec2 PS_THEIR_GOAL = new v_TheirGoal_r(abstract_robot);
		NodeVec2 PS_HALFWAY = new v_Average_vv(PS_OUR_GOAL,PS_BALL);

		NodeBoolean PF_BEHIND_BALL = new b_BehindBall_r(abstract_robot);
		NodeBoolean PF_CAN_KICK = new b_CanKick_r(abstract_robot);

		i_Merge_ba STATE = new i_Merge_ba();
		STATE.embedded[0] = PF_BEHIND_BALL;
		state_monitor = STATE;

		v_Avoid_va avoid_va = new v_Avoid_va(1.0, 0.06 + 0.1,
				PS_TEAMMATES);

		v_LinearAttraction_v attraction_v =
			new v_LinearAttraction_v(0,0,PS_BALL);

		v_LinearAttraction_v attraction_v1 =
			new v_LinearAttraction_v(0,0,PS_SWEET_SPOT);

		v_LinearAttraction_v attraction_v2 =
			new v_LinearAttraction_v(0,0,PS_HALFWAY);

		v_Swirl_vv swirl_vv = new v_Swirl_vv(0.5,0,PS_BALL,PS_HALFWAY);

		v_LinearAttraction_v attraction_v3 = new v_LinearAttraction_v(0.3,0.2,PS_OUR_GOAL);
		v_StaticWeightedSum_va AS_MOVE_TO_BALL =
			new v_StaticWeightedSum_va();
		AS_MOVE_TO_BALL.weights[0] = 0.8;
		AS_MOVE_TO_BALL.embedded[0] = avoid_va;
		AS_MOVE_TO_BALL.weights[1] = 1.0;
		AS_MOVE_TO_BALL.embedded[1] = attraction_v1;

		v_StaticWeightedSum_va AS_GET_BEHIND_BALL =
			new v_StaticWeightedSum_va();

		AS_GET_BEHIND_BALL.weights[0] = 0.8;
		AS_GET_BEHIND_BALL.embedded[0] = avoid_va;
		AS_GET_BEHIND_BALL.weights[1] = 1.2;
		AS_GET_BEHIND_BALL.embedded[1] = swirl_vv;
		AS_GET_BEHIND_BALL.weights[2] = 1;
		AS_GET_BEHIND_BALL.embedded[2] = attraction_v2;

		v_StaticWeightedSum_va AS_MOVE_TO_BACKFIELD =
			new v_StaticWeightedSum_va();

		AS_MOVE_TO_BACKFIELD.weights[0] = 1.0;
		AS_MOVE_TO_BACKFIELD.embedded[0] = attraction_v;
		AS_MOVE_TO_BACKFIELD.weights[1] = 1.2;
		AS_MOVE_TO_BACKFIELD.embedded[1] = attraction_v3;

		v_Select_vai STEERING = new v_Select_vai(STATE);
		STEERING.embedded[0] = AS_GET_BEHIND_BALL;
		STEERING.embedded[1] = AS_MOVE_TO_BALL;
		steering_configuration = STEERING;

		kick_configuration = PF_CAN_KICK;

		//HOUDINI start
		Vec2 goal = abstract_robot.getOpponentsGoal(0);

		// Turn around the field if necessary
		if(goal.x > 0) {
			forward_angle = 0;
			goalie_x = -FIELD_LENGTH/2 + 0.06;
		} else {
			forward_angle = Math.PI;
			goalie_x = FIELD_LENGTH/2 - 0.06;
		}

		//Inicializamos algunas variables
		_golesNuestros = 0;
		_golesSuyos = 0;
		_chutar = false;
		_currTime = abstract_robot.getTime();
		_antTime2 = _currTime;
		_porteroBloqueado2 = false;
		_porteroFuera = false;

		_posPorteroAntigua2 = new Vec2(0.0,0.0);
		_posPorteroNueva2 = new Vec2(10.0,0.0);
		_sigMov = new Vec2(0.0,0.0);

		//Savemos en que campo estanmos
		if (abstract_robot.getOurGoal(_currTime).x < 0.0)
			_campo = OESTE;
		else
			_campo = ESTE;
	}

	public int TakeStep() {
		_chutar = false;
		_currTime = abstract_robot.getTime(); //Savemos el tiempo de esta iteración

		//Savemos la posición del balón durante toda la IF
		_ball = abstract_robot.getBall(_currTime);

		//Comprobamos si se ha golado y actualizamos numGolesEquipo correctamente
		int resultado = abstract_robot.getJustScored(_currTime); //1->A, -1->B, 0->NoHayGol
		if(resultado == 1) {_golesNuestros += 1;}
		else if(resultado == -1) {_golesSuyos += 1;}

		//Nos guardamos donde están nuestra porteria, la del enemigo, los enemigos y nuestros compis
		_porteriaRival = abstract_robot.getOpponentsGoal(_currTime);
		_nuestraPorteria = abstract_robot.getOurGoal(_currTime);
		_rivales = abstract_robot.getOpponents(_currTime);
		_nosotros = abstract_robot.getTeammates(_currTime);
		_yo = abstract_robot.getPosition(_currTime);
		_compiMasCercano = closestTeammate();
		_rivalMasCercano = closestOpponent();

		int _myNum = abstract_robot.getPlayerNumber(_currTime);
		if(_myNum == 0) {
			porteroOficial();
		}
		else if(_myNum == 1) {
			delantero();
		}
		else if(_myNum == 2) {
			centroCampista();
		}
		else if(_myNum == 3) {
			// Player 3's role depends on the side. On the east side it attacks for the first 30000
			// ms and then defends; on the west side it always blocks.
			if(_campo == ESTE)
				if(_currTime > 30000) {
					defensa();
				}
				else {
					delantero();
				}
			else
				bloqueador();
		}
		else if(_myNum == 4) {
			delantero();
		}

		actualizarJugadores();
		// This saves the previous position for the next stuck check. Only centroCampista updates
		// _posPorteroNueva2, so for other roles this just re-stores the same value.
		_posPorteroAntigua2 = _posPorteroNueva2;

		return CSSTAT_OK;
	}

	private void centroCampista() {
		_posPorteroNueva2 = abstract_robot.getPosition(_currTime);
		// The stuck check runs only on a step whose time is exactly _antTime2 + 1000. _antTime2 is
		// static and shared, so if steps are not on 1000-ms multiples it may never fire.
		if(_antTime2 + 1000 == _currTime) {
			//Si el portero está bloqueado
			if(_posPorteroNueva2.x == _posPorteroAntigua2.x && _posPorteroNueva2.y == _posPorteroAntigua2.y) {
				_porteroBloqueado2 = true;
				portero(_porteroBloqueado2);
			}
			else {
				_porteroBloqueado2 = false;
			}
			_antTime2 = _currTime;
		}
		else if(!_porteroBloqueado2) {
			centro(_porteroFuera);
		}
		else {
			portero(_porteroBloqueado2);
		}
	}

	private void porteroOficial() {
		//HOUDINI
		//Sacamos de la IF una dirección libre hacia la porteria
		Vec2 f = getForce(_currTime);
		// A small resultant force means the robot is stopped in a balanced or pinned spot. It
		// stops and faces the ball instead of following the field.
		if (f.r < FORCE_LIMIT) { //Si estamos demasiado cerca de un obstaculo evitamos cualquier cosa y movemos hacia la pelota
			_sigMov.setr(0);
			_sigMov.sett(_ball.t);
		}
		else { //Sino nos movemos con Houdini
			_sigMov.setr(1);
			_sigMov.sett(getFreeDirection(f, RANGE, _currTime));
		}

		//Si la pelota cruza el centro del campo
		if(_ball.x*_campo > 0) {
			_sigMov.sett(_ball.t);
			_sigMov.setr(1);
			_chutar = true;
		}

	}

	private void portero(boolean porteroBloqueado) {
		abstract_robot.setDisplayString("Houdini");
		//Si se puede atacar
		if(!porteroBloqueado) {
			//Si el atacar es parta meter gol
			if(_ball.x*_campo > 0) {
				//Empijar
				_sigMov.sett(_ball.t);
				_sigMov.setr(1);
				if(abstract_robot.canKick(_currTime)) {
					abstract_robot.kick(_currTime);
				}

			}
			//Si el atacar es para moverse
			else if( Math.abs(_nuestraPorteria.x) > 0.06*1.4 || Math.abs(_nuestraPorteria.y) > 0.06*4.25)
			{
				//Nos vamos a nuestra porteria
				_sigMov.sett(_nuestraPorteria.t);
				_sigMov.setr(4);
			}
			//Si hay peligro en la porteria
			else {
				//Nos apartamos de la porteria hacia el lado de la pelota
				if(_ball.y > 0)
					_sigMov.sety(7);
				else
					_sigMov.sety(-7);
				_sigMov.setx(_campo);//1 sino -1

				//Si estamos quedos, si en una zona segura nos movemos hacia la pelota, sino apuntamos hacia la pelota
				if(Math.abs(_ball.y) < 0.06*0.15)
					_sigMov.setr(0);
				else
					_sigMov.setr(1);
			}
		}
		//Si el atacar no es recomendable
		else {
			//Nos ponemos en el centro del campo próximo a nosotros y pensando hacia el contrario
			Vec2 centroPortero = new Vec2(0.0,0.0);
			centroPortero = abstract_robot.getPosition(_currTime);
			Vec2 centro = null;
			if(_campo == OESTE) {
				centroPortero.setx(centroPortero.x + (0.06*2));
				centro = new Vec2(-5.0,0.0);
			}
			else {
				centroPortero.setx(centroPortero.x - (0.06*2));
				centro = new Vec2(5.0,0.0);
			}
			// A negative radius flips the vector. The point becomes a target relative to us, in
			// the form moveBehind expects.
			centroPortero.setr(-centroPortero.r);

			if(closestTo(_yo, _ball)) {
				portero(false);
			}
			else{
				moveBehind(centroPortero, centro);
				avoidCollision();
			}

		}
	}

	private void defensa() {
		//Se puede atacar
		if(closestTo(_yo, _ball) && abstract_robot.canKick(_currTime)) {
			abstract_robot.kick(_currTime);
		}

		//Si el atacar es parta meter gol
		if(_ball.x*_campo > 0) {
			_sigMov.sett(_ball.t);
			_sigMov.setr(1);
			if(abstract_robot.canKick(_currTime)) {
				abstract_robot.kick(_currTime);
			}

		}

		//Nos ponemos apuntando hacia el lado de la pelota
		if(_ball.y > 0)
			_sigMov.sety(7);
		else
			_sigMov.sety(-7);
		// 0.65 is compared with the raw x, no matter which side we play on.
		if(_yo.x < 0.65 ) //Solo se moverá si no podido chutar y no ha llegado a nuestra área
			_sigMov.setx(_campo);
		else
			_sigMov.setx(0);
		//Si la pelota está centrada vamos más despacio
		if(Math.abs(_ball.y) < 0.06*0.15)
		{
			_sigMov.setr(2);
		}
		else
		{
			_sigMov.setr(3);
		}
	}

	private void centro(boolean porteroFuera) {
		abstract_robot.setDisplayString("Robben");
		//Si se puede atacar
		if(!porteroFuera) {
			//Encontramos el centro del campo
			Vec2 medioCampo = new Vec2(0.0,0.0);
			medioCampo = abstract_robot.getPosition(_currTime);
			Vec2 centro = null;

			if(_campo == OESTE) {
				medioCampo.setx(medioCampo.x + (0.06*4));
				centro = new Vec2(-30.0,0.0);
			}
			else {
				medioCampo.setx(medioCampo.x - (0.06*4));
				centro = new Vec2(30.0,0.0);
			}
			medioCampo.setr(-medioCampo.r);

			if(closestTo(_yo, _ball)) {
				delantero();
			}
			else{
				moveBehind(medioCampo, centro);
				avoidCollision();
			}
		}
		//Si el atacar no es recomendable
		else {
			//Si ya estamos en el centro y la pelota está cerca... finteamos
			if(closestTo(_yo, _ball)) {
				if(abstract_robot.canKick(_currTime))
					abstract_robot.kick(_currTime);
			}
			//Sino nos vamos a nuestra porteria.
			else{
				_sigMov.setr(_nuestraPorteria.r);
				_sigMov.sett(_nuestraPorteria.t);
			}

		}
	}

	private void bloqueador() {
		abstract_robot.setDisplayString("Eric Cantona");
		//Encontramos al más cercano de los rivales a la porteria
		Vec2 porteroRival = closestTo(_rivales, _porteriaRival);

		//Creamos una posición entre ello y nuestro objetivo
		_porteriaRival.sub(porteroRival);
		_porteriaRival.setr(0.06); //El doble del radio es muy poco en campo
		_porteriaRival.add(porteroRival);

		//Nos movemos hacia allí
		_sigMov.sett(_porteriaRival.t);
		_sigMov.setr(1);

		if(porteroRival != _rivalMasCercano)
			avoidCollision();
	}

	private void delantero() {
		abstract_robot.setDisplayString("Villa");
		/*SWIRL ATTRACTION START***********************************************************************************/
		//Si estamos en nuestro campo
		if (nearOurGoal(_yo)) {

			if(steering_configuration == null) System.out.println("it is null");

			Vec2 result = steering_configuration.Value(_currTime);
			if (result.r > 1) result.setr(1);

			boolean kick_result = kick_configuration.Value(_currTime);

			if (kick_result) abstract_robot.kick(_currTime);

			_sigMov.sett(result.t);
			_sigMov.setr(result.r);
		}
		/*SWIRL ATTRACTION END*************************************************************************************/

		//Si no somos los más cercanos a la pelota, evitamos obstaculos
		if(!closestTo(_yo, _ball))
		{
			Vec2 f = getForce(_currTime);
			if (f.r < FORCE_LIMIT) {
				_sigMov.sett(_ball.t);
				_sigMov.setr(0);
			}
			else { //Sino nos movemos para tocar a un compa
				_sigMov.sett(getFreeDirection(f, RANGE, _currTime));
				_sigMov.setr(0.5);
			}
		}

		//Sacamos la dirección de la porteria (INCLUYENDO LA DIRECCION POSIBLE PARA QUE SEA LO MAS DIRECTO DISTE)
		Vec2 oppGoal =abstract_robot.getOpponentsGoal(_currTime);
		Vec2 freeGoalDrive = new Vec2(oppGoal);
		freeGoalDrive.sett(getFreeDirection(oppGoal,oppGoal.r,_currTime ));
		boolean kick = false;

		//Comprobamos si moviendonos hacia la portería nos estriabiemos mucho. Si no es desestimamos
		if( angle(freeGoalDrive.t, forward_angle) > (Math.PI/6) ) {
			if ( angle(abstract_robot.getSteerHeading(_currTime), forward_angle) < (Math.PI/2) ) {
				kick = true;
			}
		}
		else {
			oppGoal = freeGoalDrive;
		}

		//Get position where to kick the ball towards goal
		Vec2 goal = getKickPosition(_ball, oppGoal, _currTime);

		if(!abstract_robot.canKick(_currTime)) {
			//si tenemos que movernos, nos vamos acia donde toque.
			double dir = getFreeDirection(goal, RANGE,_currTime);
			_sigMov.sett(dir);
			_sigMov.setr(1);
		}
		else {
			// The ball has to lie within 15 degrees of the clear goal direction before we kick.
			// Otherwise we drive the opposite way to make room.
			if(angle(freeGoalDrive.t,_ball.t) > Math.PI/12)//Si el angulo entre la goalDirectionLibre y el balon aprox +-15grados
			{
				_sigMov.sett(-freeGoalDrive.t);
			}
			else {
				Vec2 pos = getKickPosition(_ball, freeGoalDrive, _currTime);
				_sigMov.sett(pos.t);
				//just kick it if we can
				abstract_robot.kick(_currTime);
			}
			_sigMov.setr(1);
		}
	}

	private boolean nearOurGoal(Vec2 point)
	{
		if ( _campo == OESTE) {
			if (point.x <= 0) {
				return true;
			}
		}
		else {
			if (point.x >= 0) {
				return true;
			}
		}

		return false;

	}


	private boolean neargoalzone(Vec2 gpoint)
	{
		if ( _campo == OESTE) {
			if (gpoint.x < -0.654837) {
				return true;
			}
		}
		else {
			if (0.654837 < gpoint.x) {
				return true;
			}
		}

		return false;

	}

	private boolean nearcenterzone(Vec2 gpoint)
	{
		if ( _campo == OESTE) {
			if (-0.654837 < gpoint.x && gpoint.x < 0) {
				return true;
			}
		}
		else {
			if (0 < gpoint.x && gpoint.x < 0.654837) {
				return true;
			}
		}

		return false;

	}

	private boolean behindBall(Vec2 ball, Vec2 etarget)
	{
		if (Math.abs(ball.t - etarget.t) < Math.PI /10.0 )
		{
			return true;
		}
		return false;
	}

	private void moveBehind(Vec2 ball, Vec2 etarget)
	{
		Vec2 behindpoint = new Vec2(0,0);
		double behind = 0;
		double pointside = 0;
		behindpoint.sett(etarget.t);
		behindpoint.setr(etarget.r);
		behindpoint.sub(ball);
		behindpoint.setr(-0.06*1.8);
		// cos > 0 means the offset points roughly along the ball direction. The offset is then
		// turned 90 degrees so we circle around the ball rather than hitting it.
		behind = Math.cos(Math.abs(ball.t - behindpoint.t));
		pointside = Math.sin(behindpoint.t - ball.t);
		if (behind > 0)
		{
			if( pointside > 0 )
				behindpoint.sett(behindpoint.t + Math.PI/2.0);
			else
				behindpoint.sett(behindpoint.t - Math.PI/2.0);


		}

		_sigMov.sett(ball.t);
		_sigMov.setr(ball.r);
		_sigMov.add(behindpoint);
		_sigMov.setr(1);
	}

	/**
	 * Returns the first element with the smallest distance to point. With an empty array it
	 * returns a new zero vector.
	 */
	private Vec2 closestTo(Vec2[] objects, Vec2 point)
	//Calula cual de las visiones(rivales / aliados) esta más cercano a un objetivo
	{
		double dist = Double.MAX_VALUE;
		Vec2 result = new Vec2(0.0,0.0);
		Vec2 temp = new Vec2(0.0,0.0);

		for(int i = 0; i<objects.length; ++i) //Recorre todos los jugadores para sacarlo en todos sus campos
		{
			//Saca el jugador
			temp.sett(objects[i].t);
			temp.setr(objects[i].r);

			//Extrae la distancia entre el jugador y el punto objetivo
			temp.sub(point);
			if(temp.r < dist)
			{
				// Stores a reference to the array element itself, not a copy. bloqueador relies on
				// this when it compares with != against _rivalMasCercano.
				result = objects[i];
				dist = temp.r;
			}
		}

		return result;
	}

	private void avoidCollision()
	{
		if(_compiMasCercano.r < 0.06*1.4) {
			_sigMov.setx(-_compiMasCercano.x);
			_sigMov.sety(-_compiMasCercano.y);
			_sigMov.setr(1);
		}
		else if(_rivalMasCercano.r < 0.06*1.4) {
			_sigMov.setx(-_rivalMasCercano.x);
			_sigMov.sety(-_rivalMasCercano.y);
			_sigMov.setr(1);
		}
	}

	private Vec2 closestOpponent()
	{
		// The start value has radius Double.MAX_VALUE. With no opponents, that far-away vector is
		// returned, and avoidCollision then never triggers on it.
		Vec2 closest = new Vec2(Double.MAX_VALUE,0.0);
		for (int i=0;i<_rivales.length;i++) if (_rivales[i].r < closest.r) closest=_rivales[i];
		return closest;
	}

	private Vec2 closestTeammate()
	{
		Vec2 closest = new Vec2(Double.MAX_VALUE,0.0);
		for (int i=0;i<_nosotros.length;i++) if (_nosotros[i].r < closest.r) closest=_nosotros[i];
		return closest;
	}

	private void actualizarJugadores()
	{
		abstract_robot.setSteerHeading(_currTime, _sigMov.t);
		// Steering and speed are set only here, once per step. The role methods only fill in
		// _sigMov.
		abstract_robot.setSpeed(_currTime, _sigMov.r);
		if(_chutar && abstract_robot.canKick(_currTime))
			abstract_robot.kick(_currTime); //Solo chutamos si podemos y queremos
	}

	private boolean closestTo(Vec2 gplayer, Vec2 gtarget)
	//Calula si una visión esta más cercana a un objetivo que el resto de vision
	{
		// gtarget is relative to us, so it is moved into the same absolute frame as gplayer.
		Vec2 target = new Vec2(gtarget.x, gtarget.y);
		target.add(_yo);
		// Copies the vector so that sub does not change the caller's vector.
		Vec2 temp = new Vec2(gplayer.x, gplayer.y); //Creamos una visión para evitar perder información
		temp.sub(target); //Sacamos la distancia entre gplayer y gtarget
		double MyDist = temp.r; //Sacamos ahora si la distancia
		for(int i = 0; i<_nosotros.length; ++i) //Recorre todos los aliados
		{
			//Saca el jugador
			temp = new Vec2(_nosotros[i].x,_nosotros[i].y); //Creamos una visión para evitar perder información
			// Teammate vectors are relative to us. Adding gplayer turns them into positions in the
			// same absolute frame as target.
			temp.add(gplayer); //Juntamos la distancia al compi con la de gplayer
			temp.sub(target); //Sacamos la distancia entre compi+gplayer y gtarget donde MyDist<TheirDis
			double TheirDist = temp.r;

			if(TheirDist < MyDist) //Si algún compi es más cercano
				return false;
		}

		return true;
	}

	private double getFreeDirection(Vec2 goal, double range,long _currTime) {

		ObstacleList obstacles = new ObstacleList();
		for(int k=0;k<2;k++) {
			Vec2[] ps = (k==0?abstract_robot.getOpponents(_currTime):abstract_robot.getTeammates(_currTime ));
			Vec2[] players = new Vec2[ps.length];
			for(int i=0;i<players.length;i++) {
				// Copies the vectors so that the radius padding does not change the arrays
				// returned by abstract_robot.
				players[i] = new Vec2(ps[i]);
				players[i].setr( players[i].r + 0.06 );// ajusto el radio el contrario u al amiguo.

				Vec2 diff = new Vec2(goal);
				diff.sub(players[i]);

				//Modificacion para limitar la tolerancia linea de obstaculos
				// Permitimos ir recto si es posible
				if(players[i].r<2.0*0.06+MARGIN|| (players[i].r <range && players[i].r<goal.r+0.06 && diff.r < goal.r)) {

					//solo me fijo en lo obstaculos que estan dentro del rango y antes del goal

					obstacles.add(new Obstacle(goal,players[i],0.06,0.06));
				}
			}
		}
		double dir = goal.t;
		if(obstacles.size()>0) {
			Obstacle bound = obstacles.getBoundaries();
			if(bound.obscures(dir)) {
				for(int i=0;i<obstacles.size();i++) {
					Obstacle o = obstacles.get(i);
					if(o.obscures(dir)) {
						// Pick whichever edge of the first blocking arc is angularly closer. Only
						// that one arc is tried; the new direction is not checked against the
						// other arcs.
						if(angle(dir,o.getLeft()) < angle(o.getRight(),dir)) {
							dir = o.getLeft();
							break;
						}
						else {
							dir = o.getRight();
							break;
						}
					}
				}
			}
		}

		return dir;

	}


	private Vec2 getForce(long _currTime)
	{
		Vec2 pos = abstract_robot.getPosition(_currTime);
		Vec2 ball = abstract_robot.getBall(_currTime);
		Vec2 f = new Vec2(0,0);

		// Avoid teammates
		Vec2[] teammates = abstract_robot.getTeammates(_currTime);
		for (int i=0;i<teammates.length;i++) {
			Vec2 p = new Vec2(teammates[i]);
			p.setr(p.r+0.06);
			p.rotate(Math.PI);
			// Inverse-square repulsion. A teammate 0.2 m away (padded to 0.26 m) gives a magnitude
			// of about 1/0.0676 ≈ 14.8.
			p.setr(TEAMMATE_G / (p.r*p.r));
			f.add(p);
		}

		// Avoid walls
		double r1 = FIELD_WIDTH/2 - pos.y;
		double r2 = FIELD_WIDTH/2 + pos.y;
		Vec2 w = new Vec2(0,
				WALL_G / (r2*r2) - WALL_G / (r1*r1));
		f.add(w);

		r1 = FIELD_LENGTH/2 - pos.x;
		r2 = FIELD_LENGTH/2 + pos.x;
		w = new Vec2(WALL_G / (r2*r2) - WALL_G / (r1*r1),
				0);
		f.add(w);

		// Avoid goalie zone
		Vec2  gp = new Vec2(goalie_x,0);
		gp.sub(pos);

		Vec2 gpb = new Vec2(ball);
		gpb.sub(gp);

		// k is +1 or -1 when the ball is behind the goalie's x line. Otherwise it is the sine of
		// the ball's bearing from the goalie point. That places the repelling point within half a
		// goal width of the goal centre line.
		double k = isBehind(gpb.x,0) ? (gpb.y < 0 ? -1 : 1) : Math.sin(gpb.t);

		gp = new Vec2(goalie_x,k*GOAL_WIDTH/2);
		gp.sub(pos);

		// If we are already within MARGIN of the goalie point, return zero force. Callers see f.r
		// < FORCE_LIMIT and stop or turn toward the ball.
		if (gp.r < MARGIN)
			return new Vec2(0,0);

		boolean goalie = false;
		for (int i=0;i<teammates.length && !goalie;i++) {
			Vec2 p = new Vec2(teammates[i]);
			p.setr(p.r+0.06);
			p.sub(gp);
			if (p.r <  MARGIN) {
				goalie = true;
			}
		}
		if (!goalie) {
			// The goalie point pulls only when no teammate is already standing on it.
			gp.setr(GOALIE_G / (gp.r*gp.r));
			f.add(gp);
		}
		return f;
	}

	protected static int rad2deg(double alpha) {
		return (int)(180*alpha/Math.PI);
	}

	// Ordered clockwise
	class Obstacle {

		private double left, right;

		protected Obstacle(double left, double right) {
			this.left = left;
			this.right = right;
		}

		protected Obstacle (Vec2 g, Vec2 p, double r, double _radio) {
			// d is the clearance we need: obstacle radius plus our radius plus MARGIN. With 0.06 +
			// 0.06 + 0.02, d is 0.14 m. If the obstacle is within d, each bound is set about 99
			// degrees off the obstacle direction (1.7279 rad). If it is farther away, the bounds
			// are points at distance d from the obstacle, perpendicular to and behind the goal
			// line.
			double cp = cross(g,p), t, d = _radio+r+(MARGIN);
			t = g.t;
			// Close obstacles are bounded at 99 degrees from their direction
			if (cp >= 0)
				if (p.r <=  d)
					t = p.t-1.7278759594743864;
				else t -= Math.PI/2;
			else
				if (p.r <=  d)
					t = p.t+1.7278759594743864;
				else t += Math.PI/2;
			Vec2 v1 = new Vec2(d*Math.cos(t),d*Math.sin(t));
			if (p.r > d) v1.add(p);
			if (p.r <=  d)
				if(cp >= 0)
					t = p.t+1.7278759594743864;
				else t = p.t-1.7278759594743864;
			else t = g.t+Math.PI;
			Vec2 v2 = new Vec2(d*Math.cos(t),d*Math.sin(t));
			if (p.r > d) v2.add(p);
			// The sign of cross(g,p) says which side of the goal direction the obstacle lies on.
			// It decides which endpoint becomes left and which becomes right, so that every
			// Obstacle keeps the clockwise left-to-right order that obscures relies on.
			if (cp >= 0) {  // p is to the right of the line g
				left = v2.t;
				right = v1.t;
			} else {  // p is to the left of the line g
				left = v1.t;
				right = v2.t;
			}
		}

		public double getLeft() { return left; }
		public double getRight() { return right; }

		protected boolean obscures(double alpha) {
			// When left and right have opposite signs, the arc may cross the ±pi seam. Checking
			// the sign of left separates an ordinary arc through zero from one that wraps around
			// pi.
			if (left*right < 0) // one negative and one positive
				if (left > 0)
					if (left>alpha && alpha>right) return true;
					else return false;
				else if (left>alpha || alpha>right) return true;
				else return false;
			else if (left > right)
				if (left>alpha && alpha>right) return true;
				else return false;
			else if (left>alpha || alpha>right) return true;
			else return false;
		}

		/**
		 * Returns 0 when the two arcs overlap, so they get merged. Otherwise it returns +1 or -1
		 * depending on which pair of facing edges is angularly closer.
		 */
		protected int compare(Obstacle o) {
			if (obscures(o.left) || obscures(o.right)
					|| o.obscures(left) || o.obscures(right))
				return 0;
			else
				return (angle(left,o.right)<angle(right,o.left)
						? 1 : -1);
		}

		protected void merge(Obstacle o) {
			if (o.obscures(left)) left = o.left;
			if (o.obscures(right)) right = o.right;
		}

		public String toString() {
			return "["+rad2deg(left)+","+rad2deg(right)+"]";
		}

	}

	class ObstacleList {

		private Vector obstacles;

		protected ObstacleList() {obstacles = new Vector();}

		protected int size() { return obstacles.size(); }

		protected Obstacle get(int i) { return (Obstacle) obstacles.elementAt(i); }

		/**
		 * Assumes the list is non-empty and sorted. The result spans from the first arc's left
		 * edge to the last arc's right edge.
		 */
		protected Obstacle getBoundaries() {
			return new Obstacle(get(0).getLeft(),get(size()-1).getRight());
		}

		/**
		 * Keeps the list sorted and free of overlaps. The loop walks from the end toward the
		 * front. An overlapping entry is merged into the new arc and then carries on as the arc
		 * being inserted. An entry that compares lower gets shifted up by one slot.
		 */
		protected void add (Obstacle o) {
			Obstacle tmp;
			int c;
			if (obstacles.isEmpty()) obstacles.addElement(o);
			else  {
				for (int i=obstacles.size()-1; i>=0; i--) {
					tmp = (Obstacle) obstacles.elementAt(i);
					c = o.compare(tmp);
					if (c < 0) {
						obstacles.insertElementAt(tmp,i+1);
						if (i == 0) obstacles.setElementAt(o,0);
					} else if (c > 0) {
						obstacles.insertElementAt(o,i+1);
						return;
					} else {
						tmp.merge(o);
						if (i > 0) {
							obstacles.removeElement(tmp);
							o = tmp;
						}
					}
				}
			}
		}

		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append('{');
			if (size() > 0) {
				sb.append(get(0));
				for (int i=1;i<size();i++)
					sb.append(' ').append(get(i));
			}
			sb.append('}');
			return sb.toString();
		}

	}

	private boolean isBehind(double x1, double x2) {
		if ( _campo < 0) {
			if (x1 < x2)
				return true;
			else return false;
		} else {
			if (x2 < x1)
				return true;
			else return false;
		}
	}

	private Vec2 getKickPosition(Vec2 ball, Vec2 target, long time) {
		Vec2 v = new Vec2(target);
		v.sub(ball);
		// Adding pi aims the offset from the ball away from the target, so the kick point ends up
		// behind the ball.
		double alpha = v.t+Math.PI; // invert alpha for adding
		v = new Vec2(1/Math.sqrt(2)*(0.06)*Math.cos(alpha),1/Math.sqrt(2)*0.06*Math.sin(alpha));

		alpha = angle(ball,v);
		// If the point behind the ball lies less than 90 degrees from our line to the ball, it is
		// rotated sideways. This keeps us from driving through the ball to reach it.
		if (alpha < Math.PI/2) { // 0 <= alpha < Math.PI/2
			if (cross(ball,v) > 0) // v is to the right of ball
				v.sett(v.t+(Math.PI/2-alpha));
			else v.sett(v.t-(Math.PI/2-alpha));
		}
		v.add(ball);
		return v;
	}
}
