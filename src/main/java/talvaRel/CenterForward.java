/*
 * Runs a soccer player role as a stack-based state machine. configure builds a six-state table and
 * starts the stack with state 0. Each takeStep runs the action named by the top state, then scans
 * the stack from the bottom for a transition whose condition holds. Actions and conditions are
 * public methods looked up by name through reflection, so a misspelt name shows up only at run
 * time as a printed NoSuchMethodException. States 0 and 1 pick by goal difference which pair runs
 * above them: 2 and 4 (head to the centre, or lead the ball when closest to it) or 3 and 5 (cover
 * our goal, or lead the ball when it is nearer than that goal).
 */
package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.TreeMap;
import java.util.Vector;

public class CenterForward extends Role {
	/**
	 * Indexed by the numbers in Transicion.estado; generarTabla fills it and nothing changes it
	 * afterwards.
	 */
	Vector<Estado> tabla;
	/**
	 * Active states, bottom first; only the last element's action runs each step, but every
	 * element's conditions are checked, lower ones first.
	 */
	Vector<Estado> pila;
	/**
	 * Set at the start of each takeStep and read by helpers that take no time argument; it is
	 * still -1 when configure runs.
	 */
	long timestamp = -1;
	
	/**
	 * Sign of the opponents' goal x, so +1 or -1 (0 only if that x is exactly zero); multiplying
	 * an x by it measures progress toward the opponents' goal whichever side the team plays.
	 */
	private int CAMPO;
	
	// diferencia de goles de nuestro equipo con respecto al del equipo contrario
	private int difGoles = 0;

	/**
	 * condicion names a public no-argument method returning Boolean; estado is the tabla index of
	 * the state pushed when that method returns true.
	 */
	private class Transicion {
		String condicion ;
		int estado ;
	}
		
	/**
	 * acciones names the public no-argument method run while this state is on top of the stack.
	 */
	private class Estado {
		Transicion[] transiciones ;
		String acciones ;
	}
	
	/**
	 * Blocked means the nearest teammate or the nearest opponent is closer than 0.09 (1.5 × 0.06).
	 */
	private boolean blocked() {
		if (teammateBlocking() || opponentBlocking())
			return true;
		else
			return false;
	}
	
	private boolean opponentBlocking() {
		return isBlocking(getClosestOpponent());
	}
	
	private boolean teammateBlocking() {
		return isBlocking(getClosestMate());
	}
	
	/**
	 * The smallest key of the distance-sorted map is the nearest mate; with no teammates firstKey
	 * throws NoSuchElementException.
	 */
	private Vec2 getClosestMate() {
		TreeMap<Double, Vec2> mates = getSortedMates(); 
		return mates.get(mates.firstKey());
	}
	
	private Vec2 getClosestOpponent() {
		TreeMap<Double, Vec2> opponent = getSortedOpponents(); 
		return opponent.get(opponent.firstKey());
	}
	
	/**
	 * The ball vector's length is our own distance to it, and ball minus mate gives each mate's
	 * distance; ties leave us counted as closest, and with no teammates the result is true.
	 */
	private boolean getMasCercanoAPelota(long timestamp){
		//Aqui comparamos la distancia a la pelota con nuestros companyeros
		Vec2 pelota = new Vec2(abstract_robot.getBall(timestamp));
		double dist = pelota.r;
		Vec2[] compa = abstract_robot.getTeammates(timestamp);
		
		for(int i = 0; i < compa.length; i++){
			Vec2 compi = compa[i];
			Vec2 dist_compi = new Vec2(pelota.x-compi.x, pelota.y-compi.y);
			if(dist_compi.r < dist)
				return false;
		}
		return true; 
	}
	
	/**
	 * Same test against our own goal: true when no teammate is strictly nearer to it than this
	 * robot.
	 */
	private boolean getMasAtras(long timestamp){
		Vec2 porteria = new Vec2(abstract_robot.getOurGoal(timestamp));
		double dist = porteria.r;
		Vec2[] compa = abstract_robot.getTeammates(timestamp);
		
		for(int i = 0; i < compa.length; i++){
			Vec2 compi = compa[i];
			Vec2 dist_compi = new Vec2(porteria.x-compi.x, porteria.y-compi.y);
			if(dist_compi.r < dist)
				return false;
		}
		return true; 
	}
	
	/**
	 * Passes only if three checks hold in order: heading within 15° of the ball's bearing, the
	 * opponents' goal within 90° of that bearing, and the robot-to-ball line crossing the goal's x
	 * with y in [-0.25, 0.25].
	 */
	private boolean detrasHaciaPorteria(long timestamp){
		double ERROR = Math.PI/12; //rads = 15 grados
		//Esta función comprueba si estamos colocados detrás de la pelota hacia portería
		Vec2 pos = abstract_robot.getPosition(timestamp);
		Vec2 pelota = abstract_robot.getBall(timestamp);
		
		if(Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp)) > ERROR)
			return false;
		
		Vec2 porteria= abstract_robot.getOpponentsGoal(timestamp);
		
		if(Math.abs(porteria.t - pelota.t) > Math.PI/2)
			return false;
		
		porteria.add(pos);
		// porteria is now absolute, so this extends the robot-to-ball line to the goal's x; e.g.
		// robot at (0,0), ball offset (0.5,0.1) and goal x 1.0 give y = 0.1 × 1.0 / 0.5 = 0.2,
		// which is accepted.
		double yPorteria = pos.y + pelota.y * (porteria.x - pos.x) / pelota.x;
		
		if (yPorteria <= 0.25 && yPorteria >= -0.25)
			return true;
		
		return false;
		
	}
	
	/**
	 * True when some opponent lies within 0.09 of the teammate nearest our goal.
	 */
	private boolean goalkeeperBlocked() {
		
		Vec2 goalkeeper = getGoalkeeper();
		Vec2[] opponents = abstract_robot.getOpponents(timestamp);
		
		for (int i = 0; i < opponents.length; i++)
			if (isBlocking(opponents[i], goalkeeper)) 
				return true;
		
		return false;
		
	}
	
	/**
	 * Any opponent within 0.4 of the opponents' goal counts as a goalkeeper.
	 */
	private boolean opponentsHaveGoalkeeper() {
		Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
		Vec2[] opponents = abstract_robot.getOpponents(timestamp);
		for (int i = 0; i < opponents.length; i++) {
			Vec2 opp = opponents[i];
			opp.sub(opGoal);
			if (opp.r < 0.4) return true;
		}
		return false;
	}
	
	/**
	 * Avoids bumping into other robots
	 * 
	 */
	
	private void avoidCollisions() {
		// Nearer than 0.084 to the nearest teammate, the robot drives straight away from it at
		// full speed; the nearest opponent is checked only when no mate is that close, and
		// otherwise the robot stops.
		Vec2 closestMate = getClosestMate();
		
		if (closestMate.r < 0.084) {
			abstract_robot.setSteerHeading(timestamp, normalizeZero(closestMate.t + Math.PI));
			abstract_robot.setSpeed(timestamp, 1.0);
		} else {
			Vec2 closestOpponent = getClosestOpponent();
			if (closestOpponent.r < 0.084) {
				abstract_robot.setSteerHeading(timestamp, normalizeZero(closestOpponent.t + Math.PI));
				abstract_robot.setSpeed(timestamp, 1.0);
			} else {
				abstract_robot.setSpeed(timestamp, 0.0);
			}
		}
	}
	
	/**
	 * Heads for a point 0.018 from the ball on the side away from the chosen goal, so pushing the
	 * ball sends it toward that goal; "porteria_propia" selects our goal and any other string
	 * selects the opponents' goal.
	 */
	private void colocarseDetras(String destino){
	
		//vector al destino + robot
		Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
		if(destino.equals("porteria_propia"))
			vDestino.sub(abstract_robot.getOurGoal(timestamp));
		else
			vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
		vDestino.setr(0.06 * 0.3);
		
		vDestino = rodearPunto(abstract_robot.getBall(timestamp), vDestino);
		
		abstract_robot.setSteerHeading(timestamp, vDestino.t);
		abstract_robot.setSpeed(timestamp,1);
	}
	
	/**
	 * "portero" targets the opponent furthest toward their goal and sits between it and that goal.
	 * "delantero" targets the one furthest toward our side and sits between it and our goal. Any
	 * other string targets the nearest opponent. An empty opponents array throws at jugadores[0].
	 */
	private void bloquear(String destino){
		//Método joker, estrategia para cubrir alguna baja
		
		//vector al destino + robot
		Vec2 puntoBloquear, vDestino;
		
		if (destino.equals("portero")){
			Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
			
			puntoBloquear = jugadores[0];
			for(int i = 1; i < jugadores.length; i++){
				Vec2 jugador = jugadores[i];
				if(puntoBloquear.x * CAMPO < jugador.x * CAMPO)
					puntoBloquear = jugador;
			}
			vDestino = abstract_robot.getOpponentsGoal(timestamp);
			vDestino.sub(puntoBloquear);
			vDestino.setr(0.06 * 0.3);
		}
		
		else if(destino.equals("delantero")){
			Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
			
			puntoBloquear = jugadores[0];
			for(int i = 1; i < jugadores.length; i++){
				Vec2 jugador = jugadores[i];
				if(puntoBloquear.x * CAMPO > jugador.x * CAMPO)
					puntoBloquear = jugador;
			}
			vDestino = abstract_robot.getOurGoal(timestamp);
			vDestino.sub(puntoBloquear);
			vDestino.setr(0.06 * 0.3);
		}
		else{ 
			Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
			
			puntoBloquear = jugadores[0];
			for(int i = 1; i < jugadores.length; i++){
				Vec2 jugador = jugadores[i];
				if(puntoBloquear.r > jugador.r)
					puntoBloquear = jugador;
			}
			// Reversing the bearing makes the offset point from that opponent back toward this
			// robot.
			vDestino = new Vec2(puntoBloquear);
			vDestino.sett(vDestino.t + Math.PI);
			vDestino.setr(0.06 * 0.3);
		}
		
		
		vDestino = rodearPunto(puntoBloquear, vDestino);
		
		abstract_robot.setSteerHeading(timestamp, vDestino.t);
		abstract_robot.setSpeed(timestamp,1);
	}
	
	/**
	 * Keeps the teammate with the smallest distance after subtracting our goal, so the result is
	 * the mate nearest our goal, expressed relative to the goal.
	 */
	private Vec2 getGoalkeeper() {
		
		Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
		Vec2[] teammates = abstract_robot.getTeammates(timestamp);
		Vec2 dist = teammates[0];
		dist.sub(ourGoal);
		for (int i = 1; i < teammates.length; i++) {
			Vec2 distAux = teammates[i];
			distAux.sub(ourGoal);
			if (distAux.r < dist.r) dist = distAux;
		}
		return dist;
		
	}
	
	/**
	 * True when the two points are within 0.09 of each other.
	 */
	private boolean isBlocking(Vec2 blocking, Vec2 blocked) {
		Vec2 dist = blocking;
		dist.sub(blocked);
		if (dist.r < 1.5*0.06)
			return true;
		else 
			return false;
	}
	
	/**
	 * The vector is robot-relative, so its length is the distance from this robot.
	 */
	private boolean isBlocking(Vec2 player) {
		return  player.r < 1.5 * 0.06;
	}
	
	 
	/**
	 * Teammates keyed by distance and rebuilt at most once per step while resortMates is set; the
	 * map is created in configure. Mates at exactly equal distance share a key, so only the last
	 * one put stays.
	 */
	private TreeMap<Double, Vec2> sortedMates = null;
	
	private TreeMap<Double, Vec2> getSortedMates() {
		if (resortMates) {
			sortedMates.clear();
			
			Vec2[] teammates = abstract_robot.getTeammates(timestamp);
			
			for (int i = 0; i < teammates.length; i++) 
				sortedMates.put(teammates[i].r, teammates[i]);
			
			resortMates = false;
		}
		
		return sortedMates;
	}
	
	private TreeMap<Double, Vec2> sortedOpponents = null;

	/**
	 * Same per-step cache for opponents, guarded by resortOpponents.
	 */
	private TreeMap<Double, Vec2> getSortedOpponents() {
		if (resortOpponents) {
			sortedOpponents.clear();
			
			Vec2[] opponents = abstract_robot.getOpponents(timestamp);
			
			for (int i = 0; i < opponents.length; i++) 
				sortedOpponents.put(opponents[i].r, opponents[i]);
			
			resortOpponents = false;
		}
		
		return sortedOpponents;
	}

	/**
	 * Computes a point next to the given one, turning around it when needed
	 * 
	 * @param punto point to move around
	 * @param destino direction from the point
	 * @return
	 */
	private Vec2 rodearPunto(Vec2 punto, Vec2 destino) {
		Vec2 puntoDesdeBola = new Vec2(destino);
		puntoDesdeBola.setr(0.06 * 0.3);
		puntoDesdeBola.add(punto);

		// If the approach point lies on the far side of the point, the vector is turned away by
		// 1.2*asin(0.06/r) so the path goes around it; min(1.0, ...) keeps asin defined when r <
		// 0.06. For example, at r = 0.12, asin(0.5) is about 0.52 rad, so the turn is about 0.63
		// rad.
		if(Math.abs(normalizeZero(destino.t - punto.t + Math.PI)) > Math.PI/2) {
		if (normalizeZero(puntoDesdeBola.t - punto.t) > 0)
			puntoDesdeBola.rotate(1.2*(Math.asin(Math.min(1.0, 0.06/punto.r))));
		else 
			puntoDesdeBola.rotate(-1.2*(Math.asin(Math.min(1.0,0.06/punto.r))));
		} else {
			// When the result is closer than 0.06 to the robot and the point lies ahead in the
			// attack direction, the result is swung 0.5 rad further to the side it already lies
			// on.
			if (puntoDesdeBola.r < 0.06 && CAMPO * punto.x > 0) {
				double dribble_cheat = 0.5;
				if (normalizeZero(puntoDesdeBola.t - punto.t) > 0.0)
					puntoDesdeBola.rotate(dribble_cheat);
				else
					puntoDesdeBola.rotate(-dribble_cheat);
			}
		}
		return puntoDesdeBola;
		
	}
	
	/**
	 * Wraps into [-π, π] by whole turns; e.g. 3π/2 becomes -π/2.
	 */
	private double normalizeZero(double angle) {
		while(angle > Math.PI)
			angle -= 2 *  Math.PI;

		while(angle < -Math.PI)
			angle += 2 * Math.PI;

		return angle;
	}
	
	/* ******************** TRADUCCIÓN A JAVA DEL AUTÓMATA: ******************** */

	private boolean resortMates, resortOpponents;
	/** During initialization, set up transitions */
	public void configure() {
		// The stack starts with state 0 alone, and its action pushes the first working state on
		// the first step.
		tabla=generarTabla();
		pila=new Vector<Estado>();
		pila.add(tabla.get(0));
		CAMPO = (int)Math.signum(abstract_robot.getOpponentsGoal(timestamp).x);
		difGoles = 0;
		
		sortedMates = new TreeMap<Double, Vec2>();
		sortedOpponents = new TreeMap<Double, Vec2>();
		
		// Both flags start set so the first lookups fill the caches.
		resortMates = true;
		resortOpponents = true;
		
		abstract_robot.getTeammates(-1L);
		abstract_robot.getOpponents(-1L);
	}
	
	
	/**
	 * Six states with one transition each: 0↔1 on goal difference, 2↔4 on being closest to the
	 * ball, 3↔5 on whether the ball is nearer than our goal. The indices must match the tabla.get
	 * numbers in acc_0 and acc_1.
	 */
	private Vector<Estado> generarTabla(){
		Vector<Estado> salida=new Vector<Estado>();
		Estado e=new Estado();
		e.transiciones=new Transicion[1];
		e.transiciones[0]=new Transicion();

		//Estado 0
		e.transiciones[0].condicion="cond_0_0";
		e.transiciones[0].estado=1;
		e.acciones="acc_0";
		salida.add(e);
		//Estado 1
		e=new Estado();
		e.transiciones=new Transicion[1];
		e.transiciones[0]=new Transicion();
		e.transiciones[0].condicion="cond_1_0";
		e.transiciones[0].estado=0;
		e.acciones="acc_1";
		salida.add(e);
		//Estado 2
		e=new Estado();
		e.transiciones=new Transicion[1];
		e.transiciones[0]=new Transicion();
		e.transiciones[0].condicion="cond_2_0";
		e.transiciones[0].estado=4;
		e.acciones="acc_2";
		salida.add(e);
		//Estado 3
		e=new Estado();
		e.transiciones=new Transicion[1];
		e.transiciones[0]=new Transicion();
		e.transiciones[0].condicion="cond_3_0";
		e.transiciones[0].estado=5;
		e.acciones="acc_3";
		salida.add(e);
		//Estado 4
		e=new Estado();
		e.transiciones=new Transicion[1];
		e.transiciones[0]=new Transicion();
		e.transiciones[0].condicion="cond_4_0";
		e.transiciones[0].estado=2;
		e.acciones="acc_4";
		salida.add(e);
		//Estado 5
		e=new Estado();
		e.transiciones=new Transicion[1];
		e.transiciones[0]=new Transicion();
		e.transiciones[0].condicion="cond_5_0";
		e.transiciones[0].estado=3;
		e.acciones="acc_5";
		salida.add(e);
		return salida;
	}
	
	//###################### CONDICIONES TRANSICIONES #########################
	public Boolean cond_0_0(){
		if(difGoles<=-2){
			return true;
		}
		else return false;
	}
	/**
	 * Runs only while state 0 is on top, which happens right after it is entered, so state 2 is
	 * pushed once per entry.
	 */
	public void acc_0(){
		pila.add(tabla.get(2));
	}
	
	public Boolean cond_1_0(){
		if(difGoles>-2){
			return true;
		}
		else return false;
	}
	public void acc_1(){
		pila.add(tabla.get(3));
	}
	
	public Boolean cond_2_0(){
		return getMasCercanoAPelota(timestamp);
		
	}
	public void acc_2(){//Nos movemos al centro del campo
		Vec2 destino=new Vec2(0,0);
		// The origin minus the absolute position is the vector from the robot to the field centre.
		destino.sub(abstract_robot.getPosition(-1L));
		
		abstract_robot.setSteerHeading(-1L, destino.t);
		abstract_robot.setSpeed(-1L, 1.0);
	}
	
	public Boolean cond_3_0(){
		return abstract_robot.getBall(timestamp).r<abstract_robot.getOurGoal(timestamp).r;
	}
	
	public void acc_3(){
		// Our goal plus the ball is twice the midpoint of these robot-relative points, so its
		// bearing aims halfway between them.
		Vec2 dest = new Vec2(abstract_robot.getOurGoal(-1L));
		dest.add(abstract_robot.getBall(-1L));	
		abstract_robot.setSteerHeading(-1L, dest.t);
		
		abstract_robot.setSpeed(-1L, 1.0);
		abstract_robot.setDisplayString("Forward: Cover Goal");
		
	}
	
	/**
	 * Leaves the lead-ball state as soon as any teammate is strictly nearer the ball.
	 */
	public Boolean cond_4_0(){
		if(!getMasCercanoAPelota(timestamp)){
			return true;
		}
		return false;
	}
	
	public void acc_4(){

		colocarseDetras("porteria_contra");
				
		// Kicks only when canKick allows it; otherwise the robot keeps working its way behind the
		// ball.
		if(abstract_robot.canKick(timestamp)){
			abstract_robot.kick(timestamp);
		}
		abstract_robot.setDisplayString("Center Forward: Lead Ball To Goal");
	}
	
	/**
	 * Exact negation of cond_3_0: covering resumes once the ball is nearer than our goal.
	 */
	public Boolean cond_5_0(){
		if(abstract_robot.getBall(timestamp).r<abstract_robot.getOurGoal(timestamp).r){  //si la pelota está más cerca que mi porteria
		 return false;
		}
		return true;
		}
	
	public void acc_5(){
		colocarseDetras("porteria_contra");
		if(abstract_robot.canKick(timestamp)){
			abstract_robot.kick(timestamp);
		}
		abstract_robot.setDisplayString("Forward: Lead Ball To Goal");
	}

		

	// *****************MAIN FUNCTIONS******************
			
		

	public  int takeStep() { 
		// Invalidating both caches makes this step re-sort neighbours from fresh sensor data.
		resortMates = true;
		resortOpponents = true;
		timestamp = abstract_robot.getTime();
		
		// The step's getJustScored value is added to the running difference that cond_0_0 and
		// cond_1_0 read.
		difGoles += abstract_robot.getJustScored(timestamp);
		
		
		try {
			// Only the top state's action runs; any reflection failure is printed and the step
			// continues to the transition check.
			Method aaccion = this.getClass().getMethod(pila.lastElement().acciones, null );
			aaccion.invoke(this, null);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (SecurityException ex) {
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		} catch (InvocationTargetException ex) {
			ex.printStackTrace();
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
		}
		
	   	try {
			// Scanning from the bottom gives outer states priority. A firing condition removes its
			// state and everything above it, then pushes the target. With one transition per
			// state, the stack then holds posPila+1 entries, so the loop ends: at most one
			// transition happens per step, and the new state's action waits for the next step.
			for (int posPila = 0; posPila < pila.size(); posPila++) {
				Estado e = pila.get(posPila);
				if (e.transiciones != null) {
					for (int j = 0; j < e.transiciones.length; j++) {
						Method acond = this.getClass().getMethod(e.transiciones[j].condicion, null);
						if(((Boolean)acond.invoke(this, null))) {
							for (int k = pila.size() - 1; k >= posPila; k--)
								pila.remove(k);

							pila.add(tabla.get(e.transiciones[j].estado));
						}
					}
				}
			}
			return 0;
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (SecurityException ex) {
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		} catch (InvocationTargetException ex) {
			ex.printStackTrace();
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
		}
		return 0;
    }
	
}
