package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.communication.Message;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

public class Utilidades {
	
	
	/**
	 * Utilidades para los comportamientos
	 * */
	
	public SocSmall abstract_robot; //El robot
	public static final double BALL_RADIUS = 0.01;
	public static final double GOAL_X = 1.0;
	public static final double ROBOT_RADIUS = 0.06;
	public static final double CLOSENESS = 0.05;
	public static final double OPENNESS = 0.06;
	public static final double FIELD_LENGTH=2.74;
	public static final double GOAL_WIDTH=0.5;
	public static final double MARGIN = 0.02;
	public static final double RANGE = 0.30;
	
	// Timestamp
	public long curr_time;
	
	// Egocentric variables
	public Vec2[] ego_opponents;
	public Vec2[] opponents;
	public Vec2[] ego_teammates;
	public Vec2[] teammates;
	public Vec2 ball;
	public Vec2 ego_ball;
	public Vec2 me;
	public Vec2 ego_ourgoal;
	public Vec2 ourgoal;
	public Vec2 ego_theirgoal;
	public Vec2 theirgoal;

	
	private  int side;
	private  double forward_angle; // 0 if side <0 , pi if side >0
	private  double goalie_x;
	
	private  Vec2 offensive_pos1;  
	private Vec2 offensive_pos2;
	
	public Utilidades(SocSmall abstract_robot){
		
		/* 
		 * We declare all needed variables.
		 * */
		
		this.abstract_robot = abstract_robot;
		// Every sensor read below uses this one timestamp, so all positions describe the same
		// instant.
		curr_time = abstract_robot.getTime();

		// Global coordinate of my position
		me = abstract_robot.getPosition(curr_time);     

		/* Teammate positions are egocentric */
		ego_teammates = abstract_robot.getTeammates(curr_time);
		/* opponent positions are egocentric */
		ego_opponents = abstract_robot.getOpponents(curr_time);  
		/* ball position is egocentric */
		ego_ball = abstract_robot.getBall(curr_time); 

		/* we make a world coordinate of ball position: ball position + my position */

		 
		ball = new Vec2(ego_ball.x,ego_ball.y);
		// The copy keeps ego_ball egocentric. Example: me (0.5, 0.2) and ego_ball (0.1, -0.1) give
		// ball (0.6, 0.1).
		ball.add(me);
		
		ego_ourgoal = abstract_robot.getOurGoal(curr_time);
		ourgoal =  new Vec2(ego_ourgoal.x,ego_ourgoal.y);
		ourgoal.add(me);
		
		ego_theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		theirgoal =  new Vec2(ego_theirgoal.x,ego_theirgoal.y);
		theirgoal.add(me); 

		Vec2 aux;

		/* Copy opponent positions to world coordinate positions */
		opponents = new Vec2[ego_opponents.length];
		// New vectors are built, so the ego arrays are left untouched. An empty input gives an
		// empty world array.
		for(int i=0; i<ego_opponents.length; i++) {
			aux = new Vec2();
			aux.setr(ego_opponents[i].r);
			aux.sett(ego_opponents[i].t);
			// coordinate : me+ego_opponents = world coordinate
			aux.add(me); 
			opponents[i] = aux;
		}

		/* Copy teammate positions to world coordinate positions */
		teammates  = new Vec2[ego_teammates.length];
		for(int i=0; i<ego_teammates.length; i++) {
			aux = new Vec2();
			aux.setr(ego_teammates[i].r);
			aux.sett(ego_teammates[i].t);
			// coordinate : me+ego_teammate = world coordinate
			aux.add(me); 
			teammates[i] = aux;
		}

		
		/*extra*/
		Vec2 goal = this.abstract_robot.getOpponentsGoal(0);
		// A positive x for the opponent goal puts us on side -1, facing angle 0. -1.37 is half of
		// FIELD_LENGTH, so goalie_x is -1.31. The offensive spots sit at y ±0.31, one radius
		// beyond the 0.25 post offset.
		if (goal.x > 0 ) {
			side = -1;
			forward_angle = 0;
			goalie_x = -1.37 + Utilidades.ROBOT_RADIUS;
			offensive_pos1 = new Vec2(1.096,0.25+Utilidades.ROBOT_RADIUS);
			offensive_pos2 = new Vec2(1.096,-0.25-Utilidades.ROBOT_RADIUS);
		} 
		else {
			side = 1;
			forward_angle = Math.PI;
			goalie_x = 1.37 - Utilidades.ROBOT_RADIUS;
			offensive_pos1 = new Vec2(-1.096,0.25+Utilidades.ROBOT_RADIUS);
			offensive_pos2 = new Vec2(-1.096,-0.25-Utilidades.ROBOT_RADIUS);
		}
	
		}
	
	
	/*
	 ****************************************** 
	 * Varios Nuevos comportamientos
	 ***************************************** 
	 */

	/**
	 * Mi identificador
	 * @return este robot
	 */
	public long miIdentificador () {
		return abstract_robot.getID() ;
	}

	/**
	 * Obtengo una referencia al que esté más cerca (en vector relativo)
	 * @return el vector relativo del oponente más cercano más cercano
	 */
	public Vec2 oponenteMasCercano() {
		// The sentinel has r 99999, so any real opponent replaces it. With no opponents the
		// sentinel itself comes back. The result is the array element itself.
		Vec2 closestopponent = new Vec2(-99999,0.0);
		for(int i=0; i<ego_opponents.length; i++) {
			if(ego_opponents[i].r < closestopponent.r)
				closestopponent = ego_opponents[i];
		}

		return closestopponent;
	}
	
	/**
	 * Obtengo una referencia al compañero más cercano (en vector relativo)
	 * @return el vector relativo del compañero más cercano
	 */
	public Vec2 compañeroMasCercano(){
		Vec2 closestteammate = new Vec2(-99999,0.0);
		for(int i=0; i<ego_teammates.length; i++) {
			if(ego_teammates[i].r < closestteammate.r)
				closestteammate = ego_teammates[i];
		}

		return closestteammate;
	}

	/**
	 * Soy el más cercano al balón
	 * @return verdad si nadie de mí equipo está más cerca que yo
	 */
	public boolean soyElMasCercanoAlBalon() {
		return soyElMasCercanoA(ball);
	}

	/**
	 * Soy el más cercano a un Vec2
	 * @return verdad si nadie de mí equipo está más cerca que yo
	 */
	public boolean soyElMasCercanoA(Vec2 something) {
		Vec2[] ego_teammates = abstract_robot.getTeammates(curr_time);
		Vec2 temp;
		for(int i=0; i<ego_teammates.length; i++) {
			temp = new Vec2(ego_teammates[i].x,ego_teammates[i].y);
			temp.add(me);
			temp.sub(something);
			double their_dist = temp.r;
			
			temp = abstract_robot.getPosition(curr_time);
			temp = new Vec2(temp.x,temp.y);
			temp.sub(something);
			double my_dist = temp.r;
		
			// A teammate must be closer by more than CLOSENESS to win. Mine 0.40 and theirs 0.36
			// still returns true, theirs 0.34 returns false. With no teammates the result is true.
			if(their_dist < my_dist - CLOSENESS) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Obtengo un vec2 desde un sitio a otro
	 * @return un vec2 desde un sitio a otro
	 */
	public static Vec2 desdeHacia(Vec2 a, Vec2 b) {
		Vec2 temp;
		temp = new Vec2(b.x,b.y);
		temp.sub(a); 

		return temp;
	}
	
	
	/**
	 * Respecto de nuestro área
	 * @return Estoy en mi área ?
	 */
	public boolean estoyEnMiArea(){
		if (soyDelEquipoEste()){
			if (me.x>GOAL_X){
				return true;
			}
			else return false;
		}
		
		else{
			if (me.x<-GOAL_X){
				return true;
			}
			else return false;
		}
		
	}
	
	/**
	 * Soy del equipo azul del este?
	 * @return Si soy azul true, si soy rojo false
	 */
	public boolean soyDelEquipoEste(){
		return (!soyDelEquipoOeste());
	}
	
	/**
	 * Soy del equipo rojo del oeste?
	 * @return Si soy rojo true, si soy azul false
	 */
	public boolean soyDelEquipoOeste(){
		// A goal at x exactly 0 counts as east.
		if (ourgoal.x<0){
			return true;
		}
		return false;
	}
	
	/**
	 * Estoy en la fase de posicionamiento hacia arriba o hacia abajo?
	 * @return Estoy por encima del centro del campo true, estoy por debajo false.
	 */
	public boolean estoyPorEncimaDelCentroDelCampo(){
		// The threshold is 0.1, not 0, so a robot up to 0.1 above the centre line counts as below.
		if (me.y>0.1){
			return true;
		}
		else return false;
	}
	
	/**
	 * Posición del poste inferior de la puerta contraria. 
	 * @return Devuelve esa posición en Vec2
	 */
	public Vec2 paloInferiorOponente(){
		// Posts are 0.25 from the goal centre, half of GOAL_WIDTH. A new Vec2 is returned, so
		// callers may call sub on it.
		return (new Vec2(theirgoal.x,theirgoal.y-0.25));
	}
	
	/**
	 * Posición del poste superior de la puerta contraria. 
	 * @return Devuelve esa posición en Vec2
	 */
	public Vec2 paloSuperiorOponente(){
		return (new Vec2(theirgoal.x,theirgoal.y+0.25));
		
	}
	
	/**
	 * Posición del poste inferior de mí propia puerta. 
	 * @return Devuelve esa posición en Vec2
	 */
	public Vec2 paloInferiorNuestro(){
		return (new Vec2(ourgoal.x,ourgoal.y-0.25));
	}
	
	/**
	 * Posición del poste superior de mí propia puerta. 
	 * @return Devuelve esa posición en Vec2
	 */
	public Vec2 paloSuperiorNuestro(){
		return (new Vec2(ourgoal.x,ourgoal.y+0.25));
		
	}
	
	/**
	 * @return poste inferior en egocéntricas
	 */
	public Vec2 getEgoVecPaloInferiorNuestro(){
		Vec2 paloInferior=paloInferiorNuestro();
		paloInferior.sub(me);
		return paloInferior;
	}
	
	/**
	 * @return contrario del poste inferior en egocéntricas
	 */
	public Vec2 getEgoVecContrarioPaloInferiorNuestro(){
		Vec2 paloInferior = getEgoVecPaloInferiorNuestro();
		paloInferior.setx(-paloInferior.x);
		paloInferior.sety(-paloInferior.y);

		return paloInferior;
	}
	
	
	/**
	 * @return poste superior en egocéntricas
	 */
	public Vec2 getEgoVecPaloSuperiorNuestro(){
		Vec2 paloSuperior=paloSuperiorNuestro();
		paloSuperior.sub(me);
		return paloSuperior;
	}
	
	/**
	 * @return contrario del poste superior en egocéntricas
	 */
	public Vec2 getEgoVecContrarioPaloSuperiorNuestro(){
		Vec2 paloSuperior = getEgoVecPaloSuperiorNuestro();
		paloSuperior.setx(-paloSuperior.x);
		paloSuperior.sety(-paloSuperior.y);

		return paloSuperior;
	}
	
	
	/**
	 *Si Tengo tiro claro a puerta
	 *@return false, si no tengo balón, o si no hay hueco
	 */
	public boolean tengoTiro(){
		if (!(tengoElBalon())){
			return false;
		}
		else{
			double dir_ball ;
			double dir_top_goal ;
			double dir_bottom_goal ;
			// The east team attacks toward -x, where the post angles sit near PI and would
			// straddle the ±PI wrap. [0, 2PI) keeps them continuous for entre. The west side
			// attacks near 0, so [-PI, PI] suits it.
			if(soyDelEquipoEste()) {
				dir_ball = normalizarPI(hacia(me,ball).t);
				dir_top_goal = normalizarPI(hacia(me,paloSuperiorOponente()).t);
				dir_bottom_goal = normalizarPI(hacia(me,paloInferiorOponente()).t);
			} 
			else {
				dir_ball = normalizarCero(hacia(me,ball).t);
				dir_top_goal = normalizarCero(hacia(me,paloSuperiorOponente()).t);
				dir_bottom_goal = normalizarCero(hacia(me,paloInferiorOponente()).t);
			}

			

			if (entre(dir_ball, dir_top_goal, dir_bottom_goal)){
				return true;
			}
			else{
				return false;
			}
			
		}	
	}
	
	/**
	 *Si Tengo el balón
	 *@return true, si tengo el balón
	 */
	public boolean tengoElBalon(){
		
		if (estaCercanoAlBalon(me))
			;
		else{
			return false;
		}
		
		if (estoyDetrasDelBalon())
			;
		else{
			return false;
		}
		
		return true;
	}
	
	/**
	 *Si estoy cerca del balón
	 *@return true, si estoy cerca del balón
	 */
	public boolean estaCercanoAlBalon(Vec2 robot){
		Vec2 temp = new Vec2(robot.x,robot.y);
		temp.sub(ball);
		if (temp.r > 0.12){
			return false;
		}
		return true;
	}
	
	/**
	 *Si estoy detrás del balón
	 *@return true, si estoy detrás del balón
	 */
	public boolean estoyDetrasDelBalon(){
		
		// Equal x counts as not behind the ball.
		if (soyDelEquipoEste()){
			if (ball.x >= me.x) return false;			
		}
		else {
			if (ball.x <= me.x) return false;
		}
		
		// Estoy cerca del balón y sé que estoy detrás de él, así que me aseguro que estoy entre los postes.
		Vec2 top = paloSuperiorOponente();
		Vec2 bottom = paloInferiorOponente();
		
		top.sub(me);		//Posición egocéntrica
		bottom.sub(me);
		
		// The differences are kept in [-PI, PI] so that entre sees no wrap. A zero between them
		// means the ball lies inside the cone toward the posts.
		double rel_top = normalizarCero(top.t - ego_ball.t);
		double rel_bot = normalizarCero(bottom.t - ego_ball.t);
		
		return entre(0,rel_top,rel_bot);
	}
	
	public boolean estaDetrasDelBalon(Vec2 jugador) {
		
		if (soyDelEquipoEste()){
			if (ball.x >= jugador.x) return false;			
		}
		else {
			if (ball.x <= jugador.x) return false;
		}
		
		// Estoy cerca del balón y sé que estoy detrás de él, así que me aseguro que estoy entre los postes.
		Vec2 top = paloSuperiorOponente();
		Vec2 bottom = paloInferiorOponente();
		
		top.sub(jugador);		//Posición egocéntrica
		bottom.sub(jugador);
		
		Vec2 balon_jugador = hacia(jugador, ball);
		double rel_top = normalizarCero(top.t - balon_jugador.t);
		double rel_bot = normalizarCero(bottom.t - balon_jugador.t);
		
		return entre(0,rel_top,rel_bot);
		
	}
	
	/**
	* @param t the angle to normalize.
	* @return <tt>t</tt>, normalized to range [-PI,PI)
	*/
	public static double normalizarCero(double t) {
		while (t > Math.PI) t -= 2*Math.PI;
		while (t < -(Math.PI)) t += 2*Math.PI;
		// PI and -PI are both returned unchanged. Larger inputs take one loop pass per 2PI.
		return t;
	}
	
	public static double normalizarPI(double t) {
		while (t > 2*Math.PI) t -= 2*Math.PI;
		while (t < 0) t += 2*Math.PI;
		// Example: -PI/2 becomes 3PI/2. An input of exactly 2PI stays 2PI.
		return t;
	}
	
	/**
	 * A helper utility for checking whether point a is between points b and c
	 * @param a the point of concern
	 * @param b one side of the range to be tested within
	 * @param c the other side of the range to be tested within
	 * @return whether <tt>a</tt> is within the range implicitly defined by <tt>b</tt> and <tt>c</tt>
	 */
	public static boolean entre(double a, double b, double c) {
		// Inclusive at both ends, and b and c may come in either order. Wrapping is not handled,
		// so callers normalize angles first.
		if (a <= Math.max(b, c) && a >= Math.min(b, c)) {
			return true;
		} 
		else {
			return false;
		}
	}
	
	public static Vec2 hacia(Vec2 a, Vec2 b) {
		Vec2 temp;
		temp = new Vec2(b.x,b.y);
		temp.sub(a); 
		return temp;
	}
	
	/*
	 ********************************************************
	 * ****** Comportamientos para atacar
	 ********************************************************
	 */

	
	/**
	 * ¿Está realmente desmarcado?
	 * @return desmarcado en egocéntricas
	 */
	public boolean estoyDesmarcadoBrian(){	
		return desmarcadoBrian(me, true);
	}

	/**
	 * 
	 * @param robot el robot suponiendo que no estoy y vemos todo desde ahí
	 * @param my_team estoy en mi equipo
	 * @return true si no hay nadie a menos de ROBOT_RADIUS del robot
	 */
	public boolean desmarcadoBrian(Vec2 robot, boolean my_team) {
		// Comprueba que no haya nadie a menos de ROBOT_RADIUS (en egocentricas) de mi
		// En caso contrario me suelto y busco espacios mas libres
		Vec2[] bad;
		if(my_team)
			bad = ego_opponents;
		else
			bad = ego_teammates; // Si no estoy en mi equipo ¿me importan mis compañeros?
		Vec2 temp;
		for(int i=0; i<bad.length; i++) {
			temp = new Vec2(bad[i].x,bad[i].y);
			// Ego positions are relative to this robot. Adding me gives world coordinates, and
			// subtracting robot then measures from the robot being checked.
			temp.add(me); //temp en worldcoord 
			temp.sub(robot); //temp en robotcoord
			if(temp.r < ROBOT_RADIUS)
				return false;
		}
		return true;
	}
	
	public boolean libre(Vec2 v) {
		// ¿Hay compañeros?
		for(int i=0; i<ego_teammates.length; i++) {
			if (intersectaRobot(ego_teammates[i], v))
				return false;
		}
		// ¿Hay contrincantes?
		for(int i=0; i<ego_opponents.length; i++) {
			if (intersectaRobot(ego_opponents[i], v))
				return false;
		}
		return true;
	}
	
	// Nota: Vec2 realmente es una estructura de datos para guardar los
	// pares complejos que usamos... Un Vec2 solo son unas variables x,y,r,t
	// Para interpretarlo como una direccion hay que chincharle un origen.

	public boolean intersectaRobot(Vec2 robot, Vec2 v) {
		// Utiliza el triangulo entre el origen, robot y el punto mas cercano a robot
		// para obtener el seno del angulo del vector al origen que queremos y la distancia
		// del origen al punto mas cercano al robot.
		// Si esta distancia es menor al radio del robot es que el vector lo
		// intersecta, en caso contrario no.
		
		// v.t ---------------------> x      <v,x> = 0
		// robot.t-v.t --> distancia = sin(robot.t-v.t) * robot.r 
		double dt = normalizarCero(v.t-robot.t);
		// Perpendicular distance from the robot centre to the line along v. Example: r 0.5 at 5°
		// off gives 0.5 * 0.087 = 0.044, under 0.06, so it intersects.
		double dist_robot_to_v = robot.r * Math.sin(dt);
		
		if (Math.abs(dist_robot_to_v) > ROBOT_RADIUS || Math.cos(dt) < 0) {
			return false; 
		}
		else {
			return true;
		}
	}

	public double anguloDefensa(){
		// Parece que ball tiene unas coordenadas raras! (en realidad son
		// circulares :S)
		Vec2 goal = new Vec2(ourgoal.x, ourgoal.y);
		if(ball.y > paloSuperiorOponente().y) 
			goal.sety(paloSuperiorOponente().y);
		else if(ball.y < paloInferiorOponente().y) 
			goal.sety(paloInferiorOponente().y);
		else
			goal.sety(ball.y);
		Vec2 result = hacia(goal, ball);
		result.setr(ROBOT_RADIUS);
			
		// calcular desde 'nuestra' puerta
		result.add(goal);
		result.sub(me);
		return result.t;
	}

	/**
	 * Avisar al resto de que estoy libre
	 */
	public void avisarSiDesmarcado() {
		// Broadcasts only when no robot stands across the line to the ball.
		if(libre(ego_ball)) {
			Message m = new MensajeLibre(miIdentificador());
			abstract_robot.broadcast(m);
		}
	}


	//////////////////////////////////////////////
	//Metodos de acceso///////////////////////////
	//////////////////////////////////////////////


	public Vec2 getBall() {
		return ball;
	}

	public void setBall(Vec2 ball) {
		this.ball = ball;
	}

	public long getCurr_time() {
		return curr_time;
	}

	public Vec2 getOurgoal() {
		return ourgoal;
	}
	
	/**
	 * ¿Puedo pillar la pelota andando?
	 * @param difVision medio ángulo de visión, en grados
	 * @param radio distancia máxima a la pelota
	 * @return true si la pelota está dentro del ángulo de visión, a menos de radio y con el camino libre
	 */
	public boolean puedoIrAPorElBalon(double difVision, double radio) {
		double angPelota = ego_ball.t;
		double angSteer = abstract_robot.getSteerHeading(curr_time);
		boolean accedo = false;
		
		// Paso el ángulo de la pelota al rango [0, 2pi)
		if (angPelota < 0) {
			// Maps a negative angle into [PI, 2PI), the same as adding 2PI: -PI/2 becomes 3PI/2.
			angPelota = Math.PI + (Math.PI - Math.abs(angPelota));
		}
		
		// Para solucionar el problema de 0 y 2pi (que pasan a ser lo mismo)
		if (angPelota > Math.PI && angSteer < Math.PI/2){
			angPelota -= 2*Math.PI;
		} else if (angSteer > Math.PI && angPelota < Math.PI/2){
			angSteer -= 2*Math.PI;
		}
		
		// Grados a radianes
		difVision = (difVision*2*Math.PI/360);
		
		if (angPelota >= angSteer-difVision && angPelota <= angSteer+difVision){
			if (ego_ball.r <= radio){
				accedo = libre(ego_ball);
			}
		}
		
		return accedo;
	}

	public void comportamientoMedioCentroAIKHomoG() {
		// posicion egocentrica de la porteria contraria
		Vec2 oppGoal = abstract_robot.getOpponentsGoal(curr_time);
		//vec2 goals positions
		Vec2 freeGoalDrive = new Vec2(oppGoal);
		freeGoalDrive.sett(getFreeDirection(oppGoal, oppGoal.r, curr_time));

		Vec2 pos;
		double dir;
		boolean kick = false;

		// If the free path turns more than PI/6 from forward, the raw goal direction is kept as
		// the target.
		if(angle(freeGoalDrive.t, forward_angle) > Math.PI/6) {
			kick = (angle(abstract_robot.getSteerHeading(curr_time),forward_angle) < Math.PI/2)?true:false;
		} 
		else {
			oppGoal = freeGoalDrive;
		}

		// Si puede golpear la pelota, calcula la posicion de golpeo, sino,
		// la semi posicion
		Vec2 goal = getKickPosition(ego_ball,oppGoal, curr_time);

		// Si no puede golpear la pelota
		if(!(abstract_robot.canKick(curr_time))) {
			//obtengo el steering angle
			dir = getFreeDirection(goal, RANGE, curr_time);
			abstract_robot.setSteerHeading(curr_time,dir);
			abstract_robot.setSpeed(curr_time,1);
		} 
		else {
			// Kicks only when the free goal direction is within PI/12 (15°) of the ball direction.
			if(angle(freeGoalDrive.t, ego_ball.t) > Math.PI/12) {
				abstract_robot.setSteerHeading(curr_time,-freeGoalDrive.t);
			} 
			else {
				pos = getKickPosition(ego_ball,freeGoalDrive, curr_time);
				abstract_robot.setSteerHeading(curr_time,pos.t);
				abstract_robot.kick(curr_time);
			}
			abstract_robot.setSpeed(curr_time,1);
		}
	}

	/**
	 * Each player's r is pushed out by ROBOT_RADIUS. A player counts when it is touching, under
	 * 2*0.06 + 0.02 = 0.14, or when it is within range, not beyond the goal and nearer the goal
	 * than this robot.
	 */
	private double getFreeDirection(Vec2 goal, double range, long time) {
		ObstacleList obstacles = new ObstacleList();
		Vec2[] ps;
		Vec2[] players;
		Vec2 diff;

		for (int k=0;k<2;k++) {
			//obtengo la posicion de los jugadores
			ps = (k==0)?abstract_robot.getOpponents(time) : abstract_robot.getTeammates(time);
			players = new Vec2[ps.length];
			for (int i=0;i<players.length;i++) {

				players[i] = new Vec2(ps[i]);
				players[i].setr(players[i].r+ROBOT_RADIUS);
				diff = new Vec2(goal);
				diff.sub(players[i]);

				//si esta bastnte cerca del goal
				if (players[i].r < 2*ROBOT_RADIUS+MARGIN
						|| (players[i].r < range && players[i].r < goal.r+ROBOT_RADIUS && diff.r < goal.r)) {
					obstacles.add(new Obstacle(goal,players[i],ROBOT_RADIUS,ROBOT_RADIUS));
				}
			}
		} 

		// y este es el steering

		double dir = goal.t;   

		if (obstacles.size() > 0) {
			//si hay un obstaculo
			Obstacle bound = obstacles.getBoundaries();
			if (bound.obscures(dir)) {
				for (int i=0;i<obstacles.size();i++) {
					//obtengo el obstaculo
					Obstacle o = obstacles.get(i);
					if (o.obscures(dir)) {
						// Of the first window covering the goal direction, the edge that needs the
						// smaller turn is taken.
						if (angle(dir,o.getLeft()) < angle(o.getRight(),dir)) {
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


	/**
	 * Aims at a point behind the ball, on the side away from the target, ROBOT_RADIUS/sqrt(2) ≈
	 * 0.042 from the ball centre. Example: target due +x of the ball gives the point (ball.x -
	 * 0.042, ball.y).
	 */
	private Vec2 getKickPosition(Vec2 ball, Vec2 target, long time) {
		Vec2 v = new Vec2(target);
		v.sub(ball);
		double alpha = v.t+Math.PI; //angle

		v = new Vec2((1/Math.sqrt(2))*ROBOT_RADIUS*Math.cos(alpha),
				(1/Math.sqrt(2))*ROBOT_RADIUS*Math.sin(alpha));

		//angulo sobre la bola (segun el robot)

		alpha = angle(ball, v); //angulo entre el vector a la bola y v

		// If the offset is less than 90° from the direction to the ball, the robot would reach it
		// through the ball. The offset is turned until it is perpendicular to that direction.
		if (alpha < Math.PI/2) {
			// correct so as to be perpendicular to ball dir
			if (cross(ball, v) > 0)
				v.sett(v.t+(Math.PI/2-alpha));
			else
				v.sett(v.t-(Math.PI/2-alpha));
		}
		v.add(ball); //ball
		return v;
	}

	class Obstacle { 
		private double left, right;
		protected Obstacle(double left, double right) {
			this.left=left;
			this.right=right;
		} 

		/** Instantiate an Obstacle window from a goal to a player
		 * @param g goal (polar)
		 * @param p player (polar)
		 * @param r player radius
		 * @param ownR the radius of the robot calling this function
		 **/

		protected Obstacle(Vec2 g, Vec2 p, double r, double ownR) {
			//calculate the boundaries of the obstacle 
			double t,cp = cross(g,p);
			Vec2 v1,v2;
			double d = ownR+r+MARGIN; 

			t = g.t;

			// The sign of the cross product tells which side of the goal direction the player lies
			// on, and that picks which way each edge is swung. The clearance d is both radii plus
			// MARGIN, 0.06 + 0.06 + 0.02 = 0.14.
			if (cp >= 0) {
				// A player within d is too close to go around by an offset from its position, so
				// both edges are turned from the player's own direction instead.
				if (p.r <= d) {
					t = p.t-1.7278759594743864;
				} 
				else {
					t = t-Math.PI/2;
				}

			} else {
				if (p.r <= d) {
					t = p.t+1.7278759594743864;
				} 
				else {
					t = t+Math.PI/2;
				}
			}


			v1 = new Vec2(d*Math.cos(t),d*Math.sin(t));
			if (p.r > d)
				v1.add(p);

			if (p.r <= d) {
				if (cp >= 0) {
					t = p.t+1.7278759594743864;
				} 
				else {
					t = p.t-1.7278759594743864;
				}
			} else
				t = g.t+Math.PI;

			v2 = new Vec2(d*Math.cos(t),d*Math.sin(t));
			if (p.r > d)
				v2.add(p);

			if (cp >= 0) {
				left = v2.t; 
				right = v1.t;
			}  
			else {
				left = v1.t; 
				right = v2.t;
			}
		} 
		/**
		 * Returns the left end of the obstacle window
		 * @return left side of the obstacle window
		 */
		public double getLeft() { return left; }

		/**
		 * Returns the right end of the obstacle window
		 * @return right side of the obstacle window
		 */
		public double getRight() { return right; }

		/**
		 * Checks if the obstacle obstructs a particular angle
		 * @param alpha the angle to check
		 * @return true if the obstructs the angle alpha, false otherwise
		 */
		protected boolean obscures(double alpha) {
			// A window can cross the ±PI wrap, so mixed signs of left and right are handled apart
			// from same-sign windows. The comparisons are strict, so an angle exactly on an edge
			// is not obscured.
			if (left*right < 0) {
				if (left > 0) {
					if (left > alpha && alpha > right) {
						return true;
					}
					else 
						return false;
				} 
				else {
					if (left > alpha || alpha > right) {
						return true;
					} 
					else 
						return false;
				}
			} 
			else if (left > right) {
				if (left > alpha && alpha > right)
					return true;
				else 
					return false;
			} 
			else {
				if (left > alpha || alpha > right) 
					return true;
				else 
					return false;
			}
		}
		/** Utility to compare two obstacle objects
		 * @param o another Obstacle
		 * @return 0 if they overlap, otherwise 1 or -1 depending on their order
		 **/


		protected int compare(Obstacle o) {
			// Returns 0 when either window covers an edge of the other, so touching windows get
			// merged rather than ordered.
			if (!obscures(o.left) && !obscures(o.right) && !o.obscures(left) && !o.obscures(right))
				return (angle(left,o.right) < angle(right,o.left)) ? 1 : -1; 
			else
				return 0; 
		}

		/** Merge other obstacle with this one 
		 * @param o a second Obstacle 
		 **/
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
		protected ObstacleList() { 
			obstacles = new Vector();
		} 
		protected int size() { return obstacles.size(); } 
		protected Obstacle get(int i) { return (Obstacle)obstacles.elementAt(i); }
		/**
		 * Spans from the first window's left to the last one's right, which relies on the list
		 * being kept in order. It calls get(0), so the list must not be empty.
		 */
		protected Obstacle getBoundaries() { return new Obstacle(get(0).getLeft(), get(size()-1).getRight()); }
		/**
		 * Walks from the end, comparing the new window with each stored one. A window ordered
		 * after is inserted behind it, and an overlapping one is merged into the stored entry,
		 * which then carries on as the window being placed.
		 */
		protected void add(Obstacle o) { 
			if (!obstacles.isEmpty()){
				for (int i = obstacles.size()-1;i >= 0;i--) { 
					Obstacle tmp = (Obstacle)obstacles.elementAt(i); 
					int c = o.compare(tmp); 
					if (c < 0) { 
						obstacles.insertElementAt(tmp, i+1); 
						if (i == 0) {
							obstacles.setElementAt(o,0);
						}
					} 
					else if (c > 0) { 
						obstacles.insertElementAt(o, i+1); 
						return;  
					} 
					else { 
						tmp.merge(o); 
						if (i > 0) { 
							obstacles.removeElement(tmp); o = tmp;
						} 
					} 
				} 
			} 
			else 
				obstacles.addElement(o); 
		} 
		public String toString() { 
			StringBuffer sb = new StringBuffer(); 
			sb.append('{'); 
			if (size()>0) { 
				sb.append(get(0)); 
				for (int i=1;i<size();i++) { 
					sb.append(' ').append(get(i)); 
				} 
			} 
			sb.append('}'); 
			return sb.toString(); 
		}
	} 

	/**
	 * Truncates toward zero: 1.0 rad gives 57.
	 */
	protected static int rad2deg(double alpha) { 
		return (int)(180*alpha / Math.PI); 
	}

	protected static double cross(Vec2 v, Vec2 u) { return v.x*u.y - v.y*u.x; }

	/**
	 * Gives NaN when either vector has zero length, because the division becomes 0/0.
	 */
	protected static double angle(Vec2 v, Vec2 u) { return Math.acos(dot(v,u)/(v.r*u.r)); }

	/**
	 * Unsigned difference in [0, PI], independent of order and of 2PI wraps. Example: 350° and 10°
	 * give 20°.
	 */
	protected static double angle(double alpha, double beta) { return Math.acos(Math.cos(alpha-beta));}

	protected static double dot(Vec2 v, Vec2 u) { return v.x*u.x + v.y*u.y; }

	// Tambien algo sobre colisiones
	public void avoidcollision(){
		if (compañeroMasCercano().r < 0.08399999999999999){ // Si me acerco mucho a un compañero me parto

			abstract_robot.setSteerHeading(curr_time, compañeroMasCercano().t + Math.PI);
			abstract_robot.setSpeed(curr_time, 1);

		}
		else if (oponenteMasCercano().r < 0.08399999999999999){ // Lo mismo con un oponente

			abstract_robot.setSteerHeading(curr_time, oponenteMasCercano().t + Math.PI);
			abstract_robot.setSpeed(curr_time, 1);

		}
	}
	
	
	
	/**
	 * ¿Tiene algún compañero el balón?
	 * @return true, en cuanto uno lo tenga
	 */
	 public boolean balonEnMiEquipo(){
		boolean compConBalon = false;
		
		// Stops at the first teammate that is both near the ball and behind it. No teammates gives
		// false.
		for (int i=0; i<teammates.length && (!compConBalon); i++){
			if (estaCercanoAlBalon(teammates[i])){
				if (estaDetrasDelBalon(teammates[i])) {compConBalon = true;}
			}
		}
		return compConBalon;
	  }
	}
