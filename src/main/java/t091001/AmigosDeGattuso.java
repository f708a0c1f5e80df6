package t091001;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class AmigosDeGattuso extends ControlSystemSS
{
	////////////////////////////////////////////////////////////////
	// Parametros de Control
	////////////////////////////////////////////////////////////////

	// Numero de puntos consecutivos que se guardan sobre lo que rodea al sensor
	public static final int MEMORY = 10;

	// 5 jugadores, robot mas 4 amigos
	public static final int PLAYERS = 5;
	public static final double MAXSPEED = 1.0;

	// Constantes para conducir
	public static final double HALFSPEED = 0.5;
	public static final double STOP = 0.0;

	// INFINITO
	public static final double INFINITY = 99999.0;
	
	////////////////////////////////////////////////////////////////
	// Variables de Control
	////////////////////////////////////////////////////////////////

	// Equipo al que pertenece
	private double myTeam;
	
	// myPorteria
	private Vec2 miPorteria;
	
	// indica si estoy bloqueado o no
	private int contadorbloqueo;
	private boolean escape; 
	
	// Goles a favor y en contra durante el partido
	private int golesContra;
	private int golesFavor;
	
	// Posiciones de los jugadores del equipo
	private Vec2[] friendsPositions;
	
	/////////////////////////////////////////////////////////////////////
	// Roles
	/////////////////////////////////////////////////////////////////////
	
	// rol inicial
	private int rol;
	
	// Roles asignados
	public static final int UNDEFINED = -1;
	public static final int PORTERO = 0;
	public static final int DEFENSA = 2;
	public static final int DELANTERO_DEFENSIVO = 3;
	public static final int DELANTERO = 4;
	

	////////////////////////////////////////////////////////////////
	// Class Variables
	////////////////////////////////////////////////////////////////

	// Information saved about the game
	private static Vec2[][] gplayerlocations;
	private static int[][] gplayerpositions;
	private static Vec2[] gballlocations;

	// Current time
	private long ctime;

	// Player number for the current robot
	private int mynumber;

	/////////////////////////////////////////////////
	// General Data Items
	/////////////////////////////////////////////////
	
	// The position of the ball from the home location
	private Vec2 gball;

	// The position of the ball from the egocentric perspective
	private Vec2 eball;
	
	// The position of the player from the home location
	private Vec2 gplayer;

	// The position of our goal from the home location
	private Vec2 gourgoal;

	// The position of our goal from the egocentric perspective
	private Vec2 eourgoal;

	// The position of the opponent's goal from the home location
	private Vec2 goppgoal;

	// The position of the opponent's goal from the egocentric perspective
	private Vec2 eoppgoal;

	// The position of our team from the home location
	private Vec2[] gourteam;

	// The position of our team from the egocentric perspective
	private Vec2[] eourteam;

	// The position of the opponent's team from the home location
	private Vec2[] goppteam;

	// The position of the opponent's team from the egocentric perspective
	private Vec2[] eoppteam;

	// The egocentric coordinates of the closest opponent
	private Vec2 eopponent;

	// The egocentric coordinates of the closest teammate
	private Vec2 eteammate;

	private boolean attemptkick;

	private Vec2 nextmove;

	private final boolean debugEnable = true;
	
	private double distanceToGoal()
	{
		return distanceToGoal( gplayer );
	}
	
	private double distance (Vec2 pos1, Vec2 pos2)
	{
		double distX = pos1.x - pos2.x;
		double distY = pos1.y - pos2.y;
		return Math.sqrt (distX*distX + distY*distY);
	}

	private double distanceToGoal (Vec2 pos)
	{
		return distance (pos, gourgoal);
	}
	
	/** Devuelve la distancia de pos a la porteria contraria
	 *  
	 * @param pos es la posicion global de referencia
	 */
	private double distanciaASuPorteria(Vec2 pos) {
		return distance (pos, goppgoal);
	}
	
	private boolean closestToBall (Vec2 gplayer)
	{
		return closestTo (gplayer, gball);
	}
	
	private boolean closestTo (Vec2 gplayer, Vec2 gtarget)
	{
		Vec2 temp = new Vec2 (gplayer.x, gplayer.y);
		temp.sub(gtarget);
		double MyDist = temp.r;

		// eourteam holds egocentric offsets, so adding gplayer turns each one into a global
		// position before measuring its distance to gtarget.
		for (int i=0; i<eourteam.length; i++)
		{
			temp = new Vec2(eourteam[i].x,eourteam[i].y);
			temp.add (gplayer);
			temp.sub(gtarget);

			double TheirDist = temp.r;
			// A strict comparison means a tie keeps this robot as closest, so two equally distant
			// robots can both go for the ball.
			if (TheirDist < MyDist)
				return false;
		}
		return true;
	}
	
		
	private Vec2 closestOpponent()
	{
		// The INFINITY sentinel is returned unchanged when no opponents are sensed, so eopponent.r
		// stays far above any collision radius.
		Vec2 closest = new Vec2(INFINITY,0.0);
		for (int i=0; i<eoppteam.length; i++)
		{
			if (eoppteam[i].r < closest.r)
			{
				closest = eoppteam[i];
			}
		}
		return closest;
	}

	private Vec2 closestTeammate()
	{
		// With no teammates sensed this sentinel is returned, and evitaChoque never treats it as a
		// teammate in the way.
		Vec2 closest = new Vec2(INFINITY,0.0);
		for (int i=0; i<eourteam.length; i++)
		{
			if (eourteam[i].r < closest.r)
				closest = eourteam[i];
		}
		return closest;
	}

	
	/////////////////////////
	//// COMPORTAMIENTOS ////
	/////////////////////////
	
	/**
	 * Selecciona el comportamiento global
	 */
	
	public void seleccionarEstrategia() {
		// Strategy depends only on the goal difference: within one goal either way it plays
		// basica, two or more behind it plays atacar, and two or more ahead it plays defender.
		int diferencia = golesFavor - golesContra;
		if (diferencia>= -1 && diferencia <=1) {
			basica();
		}
		else if (diferencia <= -2) {
			atacar();
		}
		else if (diferencia >= 2){
			defender();
		}
	}
	
	public void atacar() {
		System.out.println("Robot "+abstract_robot.getID()+" con rol "+rol);
		if (rol == PORTERO) {
			portero();
		}
		else if (rol == 1) {
			portero();
		}
		else if (rol == DEFENSA) {
			delanteroDefensivo();
		}
		else if (rol == DELANTERO_DEFENSIVO) {
			delanteroDefensivo();
		}
		else if (rol == DELANTERO) {
			delantero();
		}
	}
	
	public void defender(){
		System.out.println("Robot "+abstract_robot.getID()+" con rol "+rol);
		if (rol == PORTERO) {
			portero();
		}
		else if (rol == 1) {
			portero();
		}
		else if (rol == DEFENSA) {
			defensa();
		}
		else if (rol == DELANTERO_DEFENSIVO) {
			delanteroDefensivo();
		}
		else if (rol == DELANTERO) {
			delanteroDefensivo();
		}
	}
	
	
	/** Comportamiento neutral
	 * 
	 */
	public void basica(){
		System.out.println("Robot "+abstract_robot.getID()+" con rol "+rol);
		if (rol == PORTERO) {
			portero();
		}
		else if (rol == 1) {
			portero();
		}
		else if (rol == DEFENSA) {
			defensa();
		}
		else if (rol == DELANTERO_DEFENSIVO) {
			delanteroDefensivo();
		}
		else if (rol == DELANTERO) {
			delantero();
		}
	}
	

	/** Comportamiento del portero
	 * 
	 */
	public void portero(){
		
	    // Si estoy bloqueado
		if(escape){
			// Escape mode: at full speed toward the opponent goal, one step per remaining count,
			// until contadorbloqueo returns to 0.
			nextmove.sett(eoppgoal.t);
			nextmove.setr(1.0);
			contadorbloqueo--;
			if(contadorbloqueo == 0) escape = false;
		} else if(!noColocado() && balonEnMiCampo()){
			// el portero se coloca delante del balon
			if (tengoBalon())
				despejar();
			else {
				if (balonEnMiMitad()) {
					if (balonCerca())
						pararBalon();
					else {
						entreMedias();
					}
				}
				else irAPorteria();
			}
			
		} else {	
			// no colocado o balon fuera de mi campo: vuelvo a la porteria
			irAPorteria();
		}
		
	}

	/** Intenta despejar
	 * 
	 */
	private void despejar() {
		attemptkick = true;
	}

	/** Devuelve true si el jugador tiene el balon
	 * 
	 */
	private boolean tengoBalon() {
		// Has the ball when both global axis offsets are within 0.09.
		if (gplayer.x - gball.x < 0.09 && gplayer.x - gball.x > -0.09 && gplayer.y - gball.y < 0.09 && gplayer.y - gball.y > -0.09)
			return true;
		return false;
	}

	
	private void pararBalon() {
		// Only the sign of eball.y matters: y becomes +10 or -10 with x kept, then the radius is
		// scaled to 1.0. If eball.y is 0 this divides 0 by 0 and gives NaN.
		nextmove.sety(eball.y/Math.abs(eball.y)*10.0);
		nextmove.setr(1.0);
	}

	private void irAPorElBalon()
	{
		// Find a point at the other end of the ball
		Vec2 kickspot = new Vec2(eball.x,eball.y);
		// Point 0.06 behind the ball on the line from the opponent goal, so reaching it lines the
		// robot up to push the ball goalward.
		kickspot.sub (eoppgoal);
		kickspot.setr (0.06);
		kickspot.add (eball);
		
		// Find a point at the face of the ball
		Vec2 frontspot = new Vec2(eball.x,eball.y);
		frontspot.sub(eoppgoal);
		// The negative radius puts this point 0.12 on the goal side of the ball. If kickspot is
		// farther away than it, the robot is in front of the ball and goes around it, north or
		// south.
		frontspot.setr(-0.06*2);
		frontspot.add(eball);
		
		// Find a point north of the ball
		Vec2 northspot = new Vec2(eball.x,eball.y+(0.06*2));
			
		// Find a point south of the ball
		Vec2 southspot = new Vec2(eball.x,eball.y-(0.06*2));
		
		Vec2 goaliepos = new Vec2(eourgoal.x+eball.x,eourgoal.y+eball.y);
		
		Vec2 result = new Vec2();	
		goaliepos.setr(goaliepos.r * 0.5);
		
		if (kickspot.r > frontspot.r)
		{
			if (eball.y < 0)
			{
				result = northspot;
			}
			else
			{
				result = southspot;
			}
		}
		else
		{
			// Within 0.006 of the kick spot the robot heads straight at the ball instead.
			if( kickspot.r < 0.06*0.1) result = eball;
			else result = kickspot;
		}
		
		// Move to the kick target
		nextmove.sett(result.t);
		
		evitaChoque();
		
	}
	
	private void entreMedias() {
		if (myTeam == -1.0) {
			Vec2 n = Parar();
			n.sub(gplayer);
			nextmove.setx(n.x);
			nextmove.sety(n.y);
			nextmove.setr(0.5);
			evitaChoque();
		}
		else {
			irAPorteria();
			evitaChoque();
		}
	}
	
	private Vec2 Parar() {
		// With the ball within 0.2 of the centre line the keeper holds the fixed goal point
		// miPorteria, which is always (-1.4, 0).
		if (gball.y < 0.2 && gball.y > -0.2) return new Vec2(miPorteria.x, miPorteria.y);
		double pendiente = (gball.y - miPorteria.y) / (gball.x - miPorteria.x);
		double x;
		// The target x is pinned to the goal line at plus or minus 1.4, depending on side.
		if (myTeam == -1.0) x = -1.4;
		else x = 1.4;
		
		double y = (pendiente * (x - gball.x)) + gball.y;
		
		Vec2 nuevaPos = new Vec2(x,y);

		return nuevaPos; 
	}

	/** Devuelve true si el balon esta cerca de mi porteria
	 * 
	 */
	private boolean balonCerca() {
		if (gball.y < -0.65 || gball.y > 0.65) return false;
		if (myTeam == 1.0) {
			if (gball.x > 0.9 && gball.x < 1.3) return true;
			return false;
		}
		else {
			if (gball.x < -0.9 && gball.x > -1.3) return true;
			return false;
		}		
	}

	/** Devuelve true si el balon esta en la misma mitad lateral del campo que el jugador
	 * 
	 */
	private boolean balonEnMiMitad() {
		// The bands overlap for player y in [-0.2, 0.2), so a keeper near the centre counts as on
		// the ball's side either way.
		if ( (gplayer.y >= - 0.2 && gball.y >= 0.0) || (gplayer.y < 0.2 && gball.y < 0.0)) return true;
		return false;
	}

	/** me dirijo sin dudar a la porteria
	 * 
	 */
	private void irAPorteria() {
		nextmove.sett(eourgoal.t);
		nextmove.setr(1.0);
		evitaChoque();
	}

	/** Devuelve true si no estoy colocado junto a mi porteria
	 * 
	 */
	private boolean noColocado() {
		if (myTeam == 1.0) {
			if (gplayer.x < 1.2) return true;
			return false;
		}
		else {
			if (gplayer.x > -1.25) return true;
			return false;
		}
	}

	public void defensa(){
		// logica del defensa

		// Si estoy bloqueado
		if (escape) {
			nextmove.sett(eoppgoal.t);
			nextmove.setr(1.0);
			contadorbloqueo--;
			if (contadorbloqueo == 0)
				escape = false;
		}
		else if (closestToBall(gplayer)) {
			irAPorElBalon();
			// irAPorElBalon only sets the heading, so each caller sets the speed afterwards.
			nextmove.setr(1.0);
		}
		else if (tengoBalon()) {
			despejar();
		}
		else if(enMiCampo()){
			if(balonEnMiCampo()){
				irAPorElBalon();
				nextmove.setr(1.0);
			}
			else{
				cubre();
				nextmove.setr(1.0);
				evitaChoque();
			}
		}
		else {
			vuelveDefensa();
			nextmove.setr(1.0);
		}
		
	}
	
	private void vuelveDefensa() {
		nextmove.sett(eourgoal.t);
		nextmove.setr(1.0);

	}

	private void cubre() {
		nextmove.sett(eopponent.t);
		nextmove.setr(1.0);
		
	}

	/**
	 * Para evitar choques
	 * 
	 */
	private void evitaChoque () {
		// 0.06 * 1.4 = 0.084 is the contact radius. Near a teammate it steers straight away from
		// it, and this check comes before the opponent check.
		if (eteammate.r < (0.06 * 1.4)){
			nextmove.setx(-eteammate.x);
			nextmove.sety(-eteammate.y);
			nextmove.setr(1.0);
		}
		else if(eopponent.r < (0.06 * 1.4)){
			
			System.out.println("Estoy bloqueado");
			// The block counter only rises while placed near our goal and below 10. On reaching
			// 10, escape mode starts, and the behaviours then count it back down to 0 before
			// normal play resumes.
			if(!noColocado() && contadorbloqueo < 10){
				contadorbloqueo++;
				nextmove.sett(eopponent.t + Math.PI);
				nextmove.setr(1.0);	
			} else if(contadorbloqueo == 10){
				nextmove.sett(eopponent.t + Math.PI);
				nextmove.setr(1.0);	
				escape = true;
			}else
				contadorbloqueo = 0;
		}
	}
	
	
	private boolean balonEnMiCampo() {
		if (myTeam == 1.0){
			// The own half extends 0.1 past the centre line toward the opponent.
			if  (gball.x > -0.1) {
				return true;
			}
			return false;
		}
		else {
			if (gball.x < 0.1) 
				return true;
			return false;
		}
		
	}

	///////////////////////////////////
	// Movimiento del delantero
	///////////////////////////////////

	
	public void delantero(){
		// Si estoy bloqueado
		if (escape) {
			nextmove.sett(eopponent.t + Math.PI);
			nextmove.setr(1.0);
			contadorbloqueo--;
			if (contadorbloqueo == 0)
				escape = false;
		}
		else {
			
		if(enMiCampo()){
			encaraPuerta();
			nextmove.setr(1.0);
			evitaChoque();
		}
		else if (balonEnMiCampo()){
			irAPorElBalon();
			nextmove.setr(1.0);
			evitaChoque();
		}
		else if(posicionTiro()){
			tirar();
		}
		else{
			if (closestToBall(gplayer)) {
				irAPorElBalon();
				nextmove.setr(1.0);
				evitaChoque();
			}
			else{
				desmarcarse();
				evitaChoque();
			}
			}
		}
	}

	/** devuelve true si el jugador se encuentra en su mitad del campo 
	 * 
	 */
	private boolean enMiCampo() {
		if(myTeam == -1.0){
			if (gplayer.x < -0.1){
				return true;
			}
			return false;
		}
		else{
			// The thresholds are not symmetric: -0.1 on the negative side and 0.01 on the positive
			// side.
			if (gplayer.x > 0.01){
				return true;
			}
			return false;
		}
	}

	private void encaraPuerta() {
		nextmove.sett(eoppgoal.t);
		nextmove.setr(1.0);
		evitaChoque();
	}

	private boolean posicionTiro() {
		if(myTeam == -1.0){
			// Shooting zone: past x = 1.0 into the opponent half, with |y| < 0.6.
			if (gplayer.x > 1.0 && gplayer.y < 0.6 && gplayer.y > -0.6) return true;
			else return false;
		}
		else{
			if (gplayer.x < -1.0 && gplayer.y < 0.6 && gplayer.y > -0.6) return true;
			else return false;
		}
		
	}

	public void delanteroDefensivo(){
		// Si estoy bloqueado
		if (escape) {
			nextmove.sett(eopponent.t + Math.PI);
			nextmove.setr(1.0);
			contadorbloqueo--;
			if (contadorbloqueo == 0)
				escape = false;
		}
		else {
		
			if (balonEnMiCampo()) {
				irAPorElBalon();
				nextmove.setr(1.0);
				evitaChoque();
			}
			else {
				if(enMiCampo()){
					if (tengoBalon()) tirar();
					else {
						encaraPuerta();
						nextmove.setr(1.0);
						evitaChoque();
					}
				}
				else{
					if (tengoBalon()) tirar();
					else{
						if (closestToBall(gplayer))	{
							irAPorElBalon();
							nextmove.setr(1.0);
							evitaChoque();
						}
						else {
							irAPorElBalon();
							nextmove.setr(0.5);
							evitaChoque();
						}
					}
				}
			}
		}
	}


	
	private void desmarcarse() {
		// Off the ball, it advances at half speed until within 0.5 of the opponent goal, then
		// stops.
		if (distanciaASuPorteria(gplayer) > 0.5){
			encaraPuerta();
			nextmove.setr(0.5);
		}
		else nextmove.setr(0.0);
	}

	
	private void tirar() {
		attemptkick = true;
	}

	
	/**
	 * posicion del jugador segun lo cerca o lejos q se encuentre de la porteria
	 * 0 mas cerca
	 * n mas lejos
	 * @return la posicion en la q se encuentra el jugador.
	 */
	private int posicionDeLejaniaAPorteria() {
		// Returns -1 while no teammates are sensed, which tells updateRol to keep the current
		// role.
		if (eourteam.length == 0) return -1;
		int pos = 0;
		double distanceToGoal = distanceToGoal();
		for (int i = 0;i < gourteam.length; i++ ){
			// Counts teammates strictly closer to our goal than this robot, giving a rank of 0 up
			// to the number of teammates.
			if (distanceToGoal > distanceToGoal(gourteam[i]))
				pos++;
		}
		return pos;
	}

	
	
	/////////////////////////////////////////////////////////////////////////////////
	// Methods to extend 'ControlSystemSS'
	/////////////////////////////////////////////////////////////////////////////////

	public void configure()
	{
		ctime = abstract_robot.getTime();

		eourteam = abstract_robot.getTeammates(ctime);
		eoppteam = abstract_robot.getOpponents(ctime);
		
		rol = UNDEFINED;

		// Initialize a copy of the ball locations
		gball = new Vec2(0,0);
		// These history arrays are static, so all robot instances share them and each configure
		// call reallocates them.
		gballlocations = new Vec2[MEMORY];
		for (int i=0; i<MEMORY; i++)
		{
			gballlocations[i]=new Vec2(0,0);
		}

		// The list of player locations
		gplayerlocations= new Vec2[PLAYERS][MEMORY];
		gplayerpositions = new int[PLAYERS][MEMORY];
		for (int i=0; i<PLAYERS; i++)
		{
			for (int j=0; j<MEMORY; j++)
			{
				gplayerlocations[i][j] = new Vec2(0,0);
				gplayerpositions[i][j] = -1;
			}
		}
		
		// The team side comes from the sign of the goal's x offset at start: a goal to the left
		// gives -1.0.
		if (abstract_robot.getOurGoal(ctime).x < 0) myTeam = -1.0;
		else myTeam = 1.0;
		
		// The vector used to store and update the next move
		nextmove = new Vec2(0,0);

		gplayer = abstract_robot.getPosition( ctime );
		miPorteria = new Vec2(-1.4, 0.0);
		attemptkick = false;

		contadorbloqueo = 0;
		escape = false;
		
		friendsPositions = new Vec2[PLAYERS];
		
		// mynumber has not been read from the robot yet at this point, so rol takes its field
		// default until updateSensors runs.
		rol = mynumber;
	}

	public int TakeStep()
	{	
		updateSensors();
			
		seleccionarEstrategia();

		updateActuators();

		updateRol();

		// Return Success
		return( CSSTAT_OK );
	}
	
	private void updateSensors()
	{
		ctime = abstract_robot.getTime();
		mynumber = abstract_robot.getPlayerNumber(ctime);
		int gol = abstract_robot.getJustScored( ctime );
		if (gol == abstract_robot.OUR_TEAM) {
			golesFavor++;
			System.out.println("gooooooooooooooooooooooool");
		}
		if (gol == abstract_robot.THEIR_TEAM) {
			golesContra++;
		}

		gplayer = abstract_robot.getPosition(ctime);
		
		eball = abstract_robot.getBall(ctime);
		// Global ball position = egocentric ball offset + own global position.
		gball = new Vec2(eball.x,eball.y);
		gball.add(gplayer);
		
		eourgoal = abstract_robot.getOurGoal(ctime);
		gourgoal = new Vec2 (eourgoal.x,eourgoal.y);
		gourgoal.add (gplayer);
		
		eoppgoal = abstract_robot.getOpponentsGoal(ctime);
		goppgoal = new Vec2 (eoppgoal.x,eoppgoal.y);
		goppgoal.add (gplayer);
		
		// Get the global locations for our team
		eourteam = abstract_robot.getTeammates(ctime);
		gourteam = new Vec2[eourteam.length];
		for (int i=0; i<(gourteam.length);i++)
		{
			gourteam[i] = new Vec2(eourteam[i].x,eourteam[i].y);
			gourteam[i].add (gplayer);
		}

		// Get the global locations for the opponent team
		eoppteam = abstract_robot.getOpponents(ctime);
		goppteam = new Vec2[eoppteam.length];
		for (int i=0; i<(goppteam.length);i++)
		{
			goppteam[i] = new Vec2(eoppteam[i].x,eoppteam[i].y);
			goppteam[i].add (gplayer);			
		}
		
		// Find the closest team-mate
		eteammate = closestTeammate();

		// Find the closest opponent
		
		eopponent = closestOpponent();
		
		if ( ctime < 100 )
		{
			// For the first 100 time units the role is reset to the player number before strategy
			// selection, so the distance rank from updateRol only holds from then on.
			rol = abstract_robot.getPlayerNumber(ctime);
		}
	}
	
	/**
	 * Runs after the actuators, so a role change takes effect on the next step, not this one.
	 */
	private void updateRol() {
		// The role is rank by distance to our goal: 0 means no teammate is closer, 4 means all
		// four are. A tie with a teammate gives both the same rank, so two robots can share a
		// role.
		int miPos = posicionDeLejaniaAPorteria();
		System.out.println("Robot "+abstract_robot.getID()+" Rol: "+rol+" miPosicion="+miPos);
		if (miPos == -1) {
			System.out.println("aun no se han leido los sensores bien");
			// no cambiamos el rol
			return;
		}
		else {
			// system ready ;)
			rol = miPos;
			System.out.println("Nuevo rol "+rol);
		}
	}

	private void updateActuators()
	{
		abstract_robot.setSteerHeading(ctime,nextmove.t);
		abstract_robot.setSpeed(ctime,nextmove.r);
		// attemptkick stays set until a kick actually happens, so a kick request carries over to
		// later steps.
		if (attemptkick && abstract_robot.canKick(ctime))
		{
			abstract_robot.kick(ctime);
			attemptkick = false;
		}
		// Indexed by player number, which must be below PLAYERS.
		friendsPositions[mynumber] = abstract_robot.getPosition(ctime);
	}
}
