/*
 * A soccer-robot role that picks its behaviour each step from a small state machine whose
 * conditions and actions are method names called by reflection. configure builds the state table
 * and puts state 0 on the stack. takeStep runs the action of the top stack state, then scans the
 * stack from the bottom. Everything from the first state whose condition holds upward is replaced
 * by that transition's target. Helpers read robot-relative vectors and cache teammates and
 * opponents sorted by distance for the current step. They also turn a target into a steering
 * heading that curves around the ball or a player before approaching it.
 */
package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class Center extends Role
{

	
	/**
	 * State table, indexed by the numbers stored in each Transicion.estado; built once in
	 * configure.
	 */
	Vector<Estado> tabla;
	/**
	 * Stack of active states; the last element's action runs each step, and transitions may cut it
	 * back from any depth.
	 */
	Vector<Estado> pila;
	private class Transicion
	{
		String condicion;
		int estado;
	}
	private class Estado
	{
		Transicion[] transiciones;
		String acciones;
	}
	/**
	 * Time of the current step; stays -1 until the first takeStep, so calls made during configure
	 * use -1.
	 */
	long timestamp = -1L;
	/**
	 * Sign of the opponent goal's x (+1 or -1, or 0 if that x is exactly zero), used to orient x
	 * comparisons toward the opponent side.
	 */
	private int CAMPO;
	private int difGoles = 0;
	
	//Ordena a compañeros y oponentes según proximidad al propio robot
	private TreeMap<Double, Vec2> sortedMates = null;
	private TreeMap<Double, Vec2> sortedOpponents = null;
	/**
	 * Both flags are set at the start of every step, so each sorted map is rebuilt at most once
	 * per step, on first use.
	 */
	private boolean resortOpponents;
	private boolean resortMates;
	
	private boolean blocked()
	{
		if(teammateBlocking() || opponentBlocking())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	private boolean opponentBlocking()
	{
		return isBlocking(getClosestOpponent());
	}
	private boolean teammateBlocking()
	{
		return isBlocking(getClosestMate());
	}
	/**
	 * The first key is the smallest distance; firstKey throws NoSuchElementException when the map
	 * is empty.
	 */
	private Vec2 getClosestMate()
	{
		TreeMap<Double, Vec2> mates = getSortedMates();
		return mates.get(mates.firstKey());
	}
	private Vec2 getClosestOpponent()
	{
		TreeMap<Double, Vec2> opponent = getSortedOpponents();
		return opponent.get(opponent.firstKey());
	}
	/**
	 * The ball vector's length is this robot's distance; ball minus teammate gives each teammate's
	 * distance. A tie still returns true, since only a strictly closer teammate makes it false.
	 */
	private boolean getMasCercanoAPelota(long timestamp)
	{
		Vec2 pelota=new Vec2(abstract_robot.getBall(timestamp));
		double dist = pelota.r;
		
		Vec2[] compa=abstract_robot.getTeammates(timestamp);
		for(int i=0; i<compa.length; i++)
		{
			Vec2 compi = compa[i];
			Vec2 dist_compi = new Vec2((pelota.x)-(compi.x),(pelota.y - compi.y));
			if(dist_compi.r < dist)return false;
		}
		
		return true;
	}
	/**
	 * Same test as the ball check, but against our own goal.
	 */
	private boolean getMasAtras(long timestamp)
	{
		Vec2 porteria=new Vec2(abstract_robot.getOurGoal(timestamp));
		double dist = porteria.r;
		
		Vec2[] compa=abstract_robot.getTeammates(timestamp);
		for(int i=0; i<compa.length; i++)
		{
			Vec2 compi = compa[i];
			Vec2 dist_compi = new Vec2((porteria.x)-(compi.x),(porteria.y - compi.y));
			if(dist_compi.r < dist)return false;
		}
		
		return true;
	}
	private boolean detrasHaciaPorteria(long timestamp) {
		//Valor 15 grados
		final double ERROR = Math.PI/12;
		
		Vec2 pos = abstract_robot.getPosition(timestamp);
		Vec2 pelota = abstract_robot.getBall(timestamp);
		// Si no está cerca de la pelota no se paraliza
		if(Math.abs(pelota.t-abstract_robot.getSteerHeading(timestamp))>ERROR){
			return false;
		}
		
		Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp);
		// Si no mira a la porteria no se paraliza
		if(Math.abs(porteria.t-pelota.t)>Math.PI/2){
			return false;
		}
		porteria.add(pos);
		// Extends the robot-to-ball line to the goal's global x. Example: position (0,0), ball
		// (0.5,0.1), goal x 1.0 gives y = 0.1*1.0/0.5 = 0.2, inside the ±0.25 band.
		double yPorteria = pos.y+pelota.y*(porteria.x-pos.x)/pelota.x;
		if(yPorteria<=0.25 && yPorteria>=-0.25){
			return true;
		}
		
		return false;
	}
	private boolean goalkeeperBlocked()
	{
		Vec2 goalkeeper = getGoalkeeper();
		Vec2[] opponents = abstract_robot.getOpponents(timestamp);
		for(int i=0; i<opponents.length; i++)
		{
			if(isBlocking(opponents[i],goalkeeper))return true;//alguien está bloqueado por goalkeeper (bloqueador,bloqueado)
		}
		return false;
	}
	/**
	 * True when any opponent is within 0.4 of the opponent goal.
	 */
	private boolean opponentsHaveGoalkeeper()
	{
		Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
		Vec2[] opponents = abstract_robot.getOpponents(timestamp);
		for(int i=0; i<opponents.length; i++)
		{
			Vec2 opp=opponents[i];
			opp.sub(opGoal);
			if(opp.r < 0.4)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Teammates are checked first: within 0.084 the robot heads directly away at full speed, then
	 * the same test runs for opponents, and otherwise it stops.
	 */
	private void avoidCollisions()
	{
		Vec2 closestMate = getClosestMate();
		if(closestMate.r < 0.084)
		{
			abstract_robot.setSteerHeading(timestamp, normalizeZero(closestMate.t + Math.PI));
			abstract_robot.setSpeed(timestamp, 1.0);
		}
		else
		{
			Vec2 closestOpponent = getClosestOpponent();
			if(closestOpponent.r < 0.084)
			{
				abstract_robot.setSteerHeading(timestamp, normalizeZero(closestOpponent.t + Math.PI));
				abstract_robot.setSpeed(timestamp, 1.0);
			}
			else
				abstract_robot.setSpeed(timestamp, 0.0);
		}
	}
	
	/**
	 * Aims at a point 0.018 beyond the ball on the side away from the named goal, so moving
	 * forward pushes the ball toward it. Any string other than "porteria_propia" means the
	 * opponent goal.
	 */
	private void colocarseDetras(String destino)
	{
		//p1 =pos bola
		Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
		if(destino.equals("porteria_propia"))
			vDestino.sub(abstract_robot.getOurGoal(timestamp));
		else
			vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
		vDestino.setr(0.06*0.3); //distancia recta desde la bola
		vDestino = rodearPunto(abstract_robot.getBall(timestamp),vDestino);
		
		// Interfaz
		abstract_robot.setSteerHeading(timestamp, vDestino.t);
		abstract_robot.setSpeed(timestamp, 1.0);
	}
	
	/**
	 * "portero" targets the opponent with the largest x*CAMPO, "delantero" the one with the
	 * smallest, and any other string the opponent nearest this robot. At least one opponent is
	 * needed, since the search starts at index 0.
	 */
	private void bloquear(String destino)
	{
		Vec2 puntoBloquear;
		Vec2 vDestino;
		if(destino.equals("portero"))
		{
			Vec2 [] jugadores = abstract_robot.getOpponents(timestamp);
			puntoBloquear = jugadores[0];
			for(int i=1; i<jugadores.length; i++)
			{
				Vec2 jugador = jugadores[i];
				if(puntoBloquear.x*CAMPO<jugador.x*CAMPO) // El más cercano a su porteria es el portero
					puntoBloquear = jugador;
			}
			// Goal minus player points from the keeper to its goal, so the target lies between
			// them.
			vDestino = abstract_robot.getOpponentsGoal(timestamp);
			vDestino.sub(puntoBloquear);
			vDestino.setr(0.06*0.3);
		}
		else if(destino.equals("delantero"))
		{
			Vec2 [] jugadores = abstract_robot.getOpponents(timestamp);
			puntoBloquear = jugadores[0];
			for(int i=1; i<jugadores.length; i++)
			{
				Vec2 jugador = jugadores[i];
				if(puntoBloquear.x*CAMPO>jugador.x*CAMPO) // El más cercano a nuestra porteria es el delantero
					puntoBloquear = jugador;
			}
			vDestino = abstract_robot.getOurGoal(timestamp);
			vDestino.sub(puntoBloquear);
			vDestino.setr(0.06*0.3);
		}
		else // destino.equals("defensa")
		{
			Vec2 [] jugadores = abstract_robot.getOpponents(timestamp);
			puntoBloquear = jugadores[0];
			for(int i=1; i<jugadores.length; i++)
			{
				Vec2 jugador = jugadores[i];
				// El contrario defensa es uno de los más cercanos
				if(puntoBloquear.r>jugador.r)
					puntoBloquear = jugador;
			}
			// Reversing the angle points from the opponent back toward this robot, so the target
			// sits on its near side.
			vDestino = new Vec2(puntoBloquear);
			vDestino.sett(vDestino.t + Math.PI);
			vDestino.setr(0.06*0.3);
		}
		vDestino = rodearPunto(puntoBloquear,vDestino);
		// Interfaz
		abstract_robot.setSteerHeading(timestamp, vDestino.t);
		abstract_robot.setSpeed(timestamp, 1.0);
	}

	/**
	 * Returns the offset from our goal to the teammate nearest it, not that teammate's own vector;
	 * needs at least one teammate.
	 */
	private Vec2 getGoalkeeper()
	{
		Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
		Vec2[] teammates = abstract_robot.getTeammates(timestamp);
		Vec2 dist = teammates[0];
		dist.sub(ourGoal);
		for(int i=1; i<teammates.length; i++)
		{
			Vec2 distAux = teammates[i];
			distAux.sub(ourGoal);
			if(distAux.r < dist.r)
			{
				dist = distAux;
			}
		}
		return dist;
	}

	/**
	 * True when the two players are less than 0.09 (1.5*0.06) apart.
	 */
	private boolean isBlocking(Vec2 blocking, Vec2 blocked)
	{
		Vec2 dist = blocking;
		dist.sub(blocked);
		if(dist.r < 1.5 * 0.06)
		{
			return true;
		}
		return false;
	}
	/**
	 * The vector's length is the player's distance from this robot, tested against the same 0.09.
	 */
	private boolean isBlocking(Vec2 player)
	{
		if(player.r < 1.5 * 0.06)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Keys are distances, so two teammates at exactly the same distance keep only the later one.
	 */
	private TreeMap<Double, Vec2> getSortedMates()
	{
		if(resortMates)
		{
			sortedMates.clear();
			Vec2[] teammates = abstract_robot.getTeammates(timestamp);
			for(int i=0; i<teammates.length; i++)
			{
				sortedMates.put(teammates[i].r, teammates[i]);
			}
			resortMates = false;
		}
		return sortedMates;
	}
	private TreeMap<Double, Vec2> getSortedOpponents()
	{
		if(resortOpponents)
		{
			sortedOpponents.clear();
			Vec2[] opponents = abstract_robot.getOpponents(timestamp);
			for(int i=0; i<opponents.length; i++)
			{
				sortedOpponents.put(opponents[i].r, opponents[i]);
			}
			resortOpponents = false;
		}
		return sortedOpponents;
	}
	
	private Vec2 rodearPunto(Vec2 punto, Vec2 destino)
	{
		// Builds a point 0.018 from punto along destino. If destino does not point back toward the
		// robot within 90 degrees, the robot is on the wrong side, so the point swings sideways to
		// go around punto.
		Vec2 puntoDesdeBola = new Vec2(destino);
		puntoDesdeBola.setr(0.06*0.3); //distancia recta desde la bola
		puntoDesdeBola.add(punto);
		
		// No está detrás de la pelota
		if(Math.abs(normalizeZero(destino.t-punto.t+Math.PI))>Math.PI/2)
		{
			// The swing keeps the side the point already lies on and grows as punto nears. At
			// distance 0.12 it is 1.2*asin(0.5) = 0.2π, about 0.63 rad. Math.min caps the asin
			// argument at 1 within 0.06.
			if(normalizeZero(puntoDesdeBola.t-punto.t)>0)
				puntoDesdeBola.rotate(1.2*Math.asin(Math.min(1,0.06/punto.r)));
			else
				puntoDesdeBola.rotate(-1.2*Math.asin(Math.min(1,0.06/punto.r)));
		}
		// Está detrás de la pelota
		else
		{
			// Está muy cerca de la pelota
			if(puntoDesdeBola.r<0.06 && CAMPO*punto.x>0)
			{
				// Fixed 0.5 rad swing, used only when on the correct side, closer than 0.06, and
				// punto lies toward the opponent side in x.
				final double dribble_cheat = 0.5;
				if(normalizeZero(puntoDesdeBola.t-punto.t)>0)
					puntoDesdeBola.rotate(dribble_cheat);
				else
					puntoDesdeBola.rotate(-dribble_cheat);
			}
		}
		
		return puntoDesdeBola;
	}
	
	/**
	 * Wraps an angle into [-π, π] by whole turns; e.g. 4 rad becomes 4 - 2π ≈ -2.28.
	 */
	private double normalizeZero(double angle) {
		while (angle > Math.PI) angle -= 2.0 * Math.PI;
		while (angle < -Math.PI) angle += 2.0 * Math.PI;
		return angle;
	}
	
	@Override
	public void configure() 
	{
		tabla = generarTabla();
		pila = new Vector<Estado>();
		pila.add(tabla.get(0));
		
		CAMPO = (int)Math.signum(abstract_robot.getOpponentsGoal(timestamp).x);
		difGoles = 0;

		sortedMates = new TreeMap<Double, Vec2>();
		sortedOpponents = new TreeMap<Double, Vec2>();
		resortMates = true;
		resortOpponents = true;
		
		abstract_robot.getTeammates(-1L);
		abstract_robot.getOpponents(-1L);

	}
	/**
	 * State 0 runs acc_0 and moves to 1 on cond_0_0; state 1 runs acc_1 and returns to 0 on
	 * cond_1_0. Each string must name a public no-argument method of this class, with conditions
	 * returning Boolean, or the reflective calls in takeStep fail.
	 */
	private Vector<Estado> generarTabla() {
		Vector<Estado>salida = new Vector<Estado>();
		Estado e;
		
		//Primera vez
		e=new Estado();
		e.transiciones = new Transicion[1];
		e.transiciones[0]=new Transicion();
		e.transiciones[0].condicion = "cond_0_0";
		e.transiciones[0].estado = 1;
		e.acciones="acc_0";
		salida.add(e);
		
		e=new Estado();
		e.transiciones = new Transicion[1];
		e.transiciones[0]=new Transicion();
		e.transiciones[0].condicion = "cond_1_0";
		e.transiciones[0].estado = 0;
		e.acciones="acc_1";
		salida.add(e);
		
		return salida;
	}
	public Boolean cond_0_0(){
		return getMasCercanoAPelota(timestamp);
	}
	public void acc_0(){
		// Origin minus the robot's global position gives the heading toward the coordinate origin.
		Vec2 destino = new Vec2(0.0, 0.0);
		destino.sub(abstract_robot.getPosition(-1L));
		abstract_robot.setSteerHeading(-1L, destino.t);
		abstract_robot.setSpeed(-1L,1.0);
	}
	/**
	 * The exact negation of cond_0_0, so state 1 is left as soon as a teammate is strictly closer
	 * to the ball.
	 */
	public Boolean cond_1_0(){
		if(getMasCercanoAPelota(timestamp))
			return false;
		else
			return true;
	}
	public void acc_1(){
		colocarseDetras("porteria_contra");
		if(abstract_robot.canKick(timestamp))
			abstract_robot.kick(timestamp);
		abstract_robot.setDisplayString("Center Forward: Lead Ball To Goal");
	}

	@Override
	public int takeStep() 
	{
		// Clearing the caches first makes every sort in this step use the new readings.
		resortMates=true;
		resortOpponents=true;
		timestamp = abstract_robot.getTime();
		
		
		// Actualizar marcador
		difGoles += abstract_robot.getJustScored(timestamp);
		
		// Acciones
		try {
			// Reflection errors are printed, and the step still goes on to the transition pass.
			getClass().getMethod(pila.lastElement().acciones, null).invoke(this);
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (InvocationTargetException e1) {
			e1.printStackTrace();
		} catch (NoSuchMethodException e1) {
			e1.printStackTrace();
		}
		
		//Transiciones y pilado
		//(desde estado bajo a alto)(transiciones de estados usados)(en caso de cumplirse condicion quitar estados usados y ponerlos nuevos)
		try {
			// After a replacement at depth posPila, the stack holds posPila+1 entries, so
			// posPila++ ends the scan. The new state's conditions are first tested next step.
			for(int posPila=0; posPila<pila.size(); posPila++)
			{
				Estado e = pila.get(posPila);
				if(e.transiciones == null)continue;
				for(int j=0; j<e.transiciones.length; j++)
				{
					if((Boolean)this.getClass().getMethod(e.transiciones[j].condicion, null).invoke(this))
					{
						for(int k=pila.size()-1; k>=posPila; k--)
						{
							pila.remove(k);
						}
						pila.add(tabla.get(e.transiciones[j].estado));
					}
				}
			}
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (InvocationTargetException e1) {
			e1.printStackTrace();
		} catch (NoSuchMethodException e1) {
			e1.printStackTrace();
		}
		return 0;
	}

}
