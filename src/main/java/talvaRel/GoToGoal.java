package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Role driven by a table of states, transitions and actions.
 * The robot walks towards our own goal and waits there, going
 * back to walking whenever it moves away from it.
 */
public class GoToGoal extends Role {
	

	
	Vector<Estado> tabla;
	Vector<Estado> pila;
	long time=-1;
	private int CAMPO;
	private int difGoles=0;
	
	/**
	 * Checks to see if my closest teammate or closest opponent is
	 * too close to me.  If so, returns true.  Otherwise returns
	 * false.
	 */
	private boolean blocked() {
		if (teammateBlocking() || opponentBlocking()) return true;
		return false;
	}
	
	/**
	 * If the closest opponent is within 1.5 robot radii of me,
	 * return true else return false.
	 */
	private boolean opponentBlocking() {
		return isBlocking(getClosestOpponent());
	}
	
	/**
	 * If the closest teammate is within 1.5 robot radii of me,
	 * return true else return false.
	 */
	private boolean teammateBlocking() {
		return isBlocking(getClosestMate());
	}
	
	
	/**
	 * Return the location of the closest teammate.
	 */
	private Vec2 getClosestMate() {
		TreeMap<Double, Vec2> mates = getSortedMates();
		// TreeMap.firstKey throws NoSuchElementException when there are no teammates. Robots at
		// exactly equal distance share a key, so only the last one put is kept.
		return mates.get(mates.firstKey());
	}
	
	/**
	 * Return the location of the closest opponent.
	 */
	private Vec2 getClosestOpponent() {
		TreeMap<Double, Vec2> opponent = getSortedOpponents();
		return opponent.get(opponent.firstKey());
	}
	
	private boolean getMasCercanoAPelota(long time)
	{
		Vec2 pelota = new Vec2(abstract_robot.getBall(time));
		// Ball and teammate positions are relative to me, so pelota.r is my own distance to the
		// ball. Any teammate strictly closer makes the result false.
		double dist = pelota.r;
		Vec2[] compa = abstract_robot.getTeammates(time);
		for(int i = 0; i < compa.length; i++)
		{
			Vec2 compi = compa[i];
			Vec2 dist_compi = new Vec2(pelota.x-compi.x,pelota.y-compi.y);
			if(dist_compi.r < dist)
				return false;
		}
		return true;
	}
	
	private boolean getMasAtras(long time)
	{
		Vec2 porteria = new Vec2(abstract_robot.getOurGoal(time));
		double dist = porteria.r;
		Vec2[] compa = abstract_robot.getTeammates(time);
		for(int i = 0; i < compa.length; i++)
		{
			Vec2 compi = compa[i];
			Vec2 dist_compi = new Vec2(porteria.x-compi.x,porteria.y-compi.y);
			if(dist_compi.r < dist)
				return false;
		}
		return true;
	}
	
	private boolean detrasHaciaPorteria(long time)
	{
		// π/12 allows a 15 degree gap between the ball bearing and my heading.
		final double ERROR = Math.PI/12;
		Vec2 pos = abstract_robot.getPosition(time);
		Vec2 pelota = abstract_robot.getBall(time);
		/* La pelota debe estar a menos de ERROR de la direccion 
		 * que llevo
		 */
		if(Math.abs(pelota.t-abstract_robot.getSteerHeading(time)) > ERROR)
			return false;
		Vec2 porteria = abstract_robot.getOpponentsGoal(time);
		/* Si ahora voy tirando de la bola hacia la puerta tengo que 
		 * evitar darme la vuelta de golpe
		 */
		if(Math.abs(porteria.t-pelota.t) > Math.PI/2)
			return false;
		porteria.add(pos);
		// This is the y where the line from me through the ball crosses the goal's x. For example,
		// pos (0,0), ball (1,0.1) and goal x 1.5 give 0.15, which is inside ±0.25. If pelota.x is
		// 0 the result is infinite or NaN and the test below fails.
		double yPorteria = pos.y+pelota.y*(porteria.x-pos.x)/pelota.x;
		if(yPorteria <= 0.25 && yPorteria >= -0.25)
		{
			/* La trayectoria de la pelota pasará por la portería */
			return true;
		}
		return false;
	}
	
	private boolean goalkeeperBlocked() {
		/* true if any opponent is within 1.5 robot radii of the
		 * goalkeeper position.
		 */
		Vec2 goalkeeper = getGoalkeeper();
		Vec2[] opponents = abstract_robot.getOpponents(time);
		for (int i = 0; i < opponents.length; i++)
			if (isBlocking(opponents[i], goalkeeper)) return true;
		return false;
	}
	
	private boolean opponentsHaveGoalkeeper() {
		Vec2 opGoal = abstract_robot.getOpponentsGoal(time);
		Vec2[] opponents = abstract_robot.getOpponents(time);
		for (int i = 0; i < opponents.length; i++) {
		    Vec2 opp = opponents[i];
			opp.sub(opGoal);
			// An opponent within 0.4 of their goal counts as a goalkeeper.
			if (opp.r < 0.4) {
			    return true;
			}
		}
		return false;
	}
	
	/**
     * Function to send robot toward a particular heading at full
     * speed to avoid a collision with a robot.
     */
	private void avoidCollisions() {
		
		Vec2 closestMate = getClosestMate();
	    // 0.084 is 1.4 robot radii. Closer than that, the robot heads straight away from the
	    // neighbour at full speed. Otherwise it stops.
	    if (closestMate.r < 0.084) {
	        abstract_robot.setSteerHeading(time,
	            normalizeZero(closestMate.t + Math.PI) );
	        abstract_robot.setSpeed(time, 1.0);
	    } else {
	    	Vec2 closestOpponent = getClosestOpponent();
		    if (closestOpponent.r < 0.084) {
		        abstract_robot.setSteerHeading(time,
		            normalizeZero(closestOpponent.t + Math.PI) );
		        abstract_robot.setSpeed(time, 1.0);
		    } else { 
		        abstract_robot.setSpeed(time, 0.0);
		    }
	    }
	}
	
	private void colocarseDetras(String destino)
	{
		Vec2 vDestino = new Vec2(abstract_robot.getBall(time));
		/* Moverse hacia mi porteria o hacia la suya para colocarme detras de 
		 * la pelota en el eje porteria-pelota*/
		if (destino.equals("porteria_propia"))
			vDestino.sub(abstract_robot.getOurGoal(time));
		else
			vDestino.sub(abstract_robot.getOpponentsGoal(time));
		// The point sits behind the ball on the goal-ball line, at the small offset used
		// elsewhere.
		vDestino.setr(0.06 * 0.3);
		vDestino = rodearPunto(abstract_robot.getBall(time), vDestino);
		abstract_robot.setSteerHeading(time, vDestino.t);
		abstract_robot.setSpeed(time, 1.0);
	}
	
	private void bloquear(String destino)
	{
		
		/* Elige el contrario a bloquear segun el destino: el mas adelantado
		 * (portero), el mas atrasado (delantero) o el mas cercano a mi.
		 */
	
		Vec2 puntoBloquear;
		Vec2 vDestino;
		if (destino.equals("portero"))
		{
			Vec2[] jugadores = abstract_robot.getOpponents(time);
			puntoBloquear = jugadores[0];
			for(int i=1; i < jugadores.length; i++)
			{
				Vec2 jugador = jugadores[i];
				// With CAMPO, this keeps the opponent furthest toward their own goal.
				if((puntoBloquear.x * CAMPO) < (jugador.x * CAMPO))
				{
					puntoBloquear = jugador;
				}
			}
			vDestino = abstract_robot.getOpponentsGoal(time);
			vDestino.sub(puntoBloquear);
			vDestino.setr(0.06 * 0.3);
		}
		else if(destino.equals("delantero"))
		{
			Vec2[] jugadores = abstract_robot.getOpponents(time);
			puntoBloquear = jugadores[0];
			for(int i=1; i < jugadores.length; i++)
			{
				Vec2 jugador = jugadores[i];
				// This keeps the opponent furthest toward our goal.
				if((puntoBloquear.x * CAMPO) > (jugador.x * CAMPO))
				{
					puntoBloquear = jugador;
				}
			}
			vDestino = abstract_robot.getOurGoal(time);
			vDestino.sub(puntoBloquear);
			vDestino.setr(0.06 * 0.3);
		}
		else
		{
			Vec2[] jugadores = abstract_robot.getOpponents(time);
			puntoBloquear = jugadores[0];
			for(int i=1; i < jugadores.length; i++)
			{
				Vec2 jugador = jugadores[i];
				// Without CAMPO, the comparison is plain distance to me.
				if(puntoBloquear.r > jugador.r)
				{
					puntoBloquear = jugador;
				}
			}
			vDestino = new Vec2(puntoBloquear);
			// The target is turned to the far side of that opponent, facing me.
			vDestino.sett(vDestino.t+Math.PI);
			vDestino.setr(0.06 * 0.3);
		}
		vDestino = rodearPunto(puntoBloquear, vDestino);
		abstract_robot.setSteerHeading(time, vDestino.t);
		abstract_robot.setSpeed(time, 1.0);
	}
	
	private Vec2 getGoalkeeper() {
		Vec2 ourGoal = abstract_robot.getOurGoal(time);
		Vec2[] teammates = abstract_robot.getTeammates(time);
		/* calculate the minimum distance to ourgoal. */
		Vec2 dist = teammates[0];
		dist.sub(ourGoal);
		for (int i = 1; i < teammates.length; i++) {
			Vec2 distAux = teammates[i];
			distAux.sub(ourGoal);
			if (distAux.r < dist.r) {
				dist = distAux;
			}
		}
		return dist;
	}
	
	/**
	 * Returns true if the <code>blocking</code> robot is within 1.5
	 * robot radiuses of the position of the <code>blocked</code>
	 * robot.  The positions are given with respect to my current
	 * location.
	 */
	private boolean isBlocking(Vec2 blocking, Vec2 blocked) {
		Vec2 dist = blocking;
		dist.sub(blocked);
		if (dist.r < 1.5 * 0.06)
			return true;
		return false;
	}
	
	/**
	 * Returns true if the <code>player</code> robot is within 1.5
	 * robot radiuses of origin.
	 */
	private boolean isBlocking(Vec2 player) {
		// 1.5 · 0.06 = 0.09.
		if (player.r < 1.5 * 0.06)
			return true;
		return false;
	}
	
	
	/* these are sorted from nearest to farthest. */
	private TreeMap<Double, Vec2> sortedMates = null;
	private TreeMap<Double, Vec2> sortedOpponents = null;

	private boolean resortOpponents;

	private boolean resortMates;

	
	/**
	 * Retrieve a sorted version of the teammate list. Do not
	 * modify this list.
	 */
	private TreeMap<Double, Vec2> getSortedMates() {
		// The map is reused between steps and must already exist, which configure ensures.
		if (resortMates) {
			sortedMates.clear();
			Vec2[] teammates = abstract_robot.getTeammates(time);
			for (int i = 0; i < teammates.length; i++)
				sortedMates.put(teammates[i].r, teammates[i]);
			resortMates = false;
		}
		return sortedMates;
	}
	
	private TreeMap<Double, Vec2> getSortedOpponents() {
		if (resortOpponents) {
			sortedOpponents.clear();
			Vec2[] opponents = abstract_robot.getOpponents(time);
			for (int i = 0; i < opponents.length; i++)
				sortedOpponents.put(opponents[i].r, opponents[i]);
			resortOpponents = false;
		}
		return sortedOpponents;
	}
	
	/*
	 * Function to help us circle a point as we are approaching it --
	 * this lets us avoid the problem of having to roam in circles
	 * when we first see an object.
	 * This algorithm generates a new target bearing.
	 */
	private Vec2 rodearPunto(Vec2 punto,
			   Vec2 destino) {
		Vec2 puntoDesdeBola = new Vec2(destino);
		// 0.06 is used as the robot radius here and elsewhere, so 0.06·0.3 = 0.018 is a small
		// offset from the point.
		puntoDesdeBola.setr(0.06 * 0.3);
		puntoDesdeBola.add(punto);
		/* if we are on the wrong side of the point, rotate by 1.2
		   * times the angle the robot radius covers from here
		   */
		if (Math.abs(normalizeZero(puntoDesdeBola.t - punto.t + Math.PI))
				> Math.PI / 2.0) {
			if (normalizeZero(puntoDesdeBola.t - punto.t) > 0) {
				// The turn is 1.2 times the angle the robot radius subtends at the point's
				// distance. For r = 0.12 that gives 1.2·asin(0.5) ≈ 0.63 rad. The min keeps asin
				// defined when the point is closer than 0.06.
				puntoDesdeBola.rotate(1.2 *
						Math.asin(Math.min(1.0, 0.06 / punto.r)));
			} else {
				puntoDesdeBola.rotate(-1.2 *
						Math.asin(Math.min(1.0, 0.06 / punto.r)));
			}
		} else if (puntoDesdeBola.r < 0.06 &&
					CAMPO * punto.x > 0.0) {
			/* Si estamos muy cerca del punto, giramos un poco 
			 * alrededor de el
			 */
			double dribble_cheat = 0.5; 
			if (normalizeZero(puntoDesdeBola.t - punto.t) > 0)
				puntoDesdeBola.rotate(dribble_cheat);
			else puntoDesdeBola.rotate(-dribble_cheat);
		}
		return puntoDesdeBola;
	}
	
	/**
	 * This function will ensure the range of the angle is
	 * between -pi and pi.
	 */
	private double normalizeZero(double angle) {
		while (angle > Math.PI) angle -= 2.0*Math.PI;
		while (angle < -Math.PI) angle += 2.0*Math.PI;
		return angle;
	}
	/** 
	 * @see Role#configure
	 */
	public void configure() {
		tabla=generarTabla();
		pila=new Vector<Estado>();
		pila.add(tabla.get(0));
		
		// This is +1 or -1 depending on which side the opponents' goal lies, or 0 if its x is
		// exactly 0. Multiplying x by it lets comparisons read "further toward their goal" on
		// either side.
		CAMPO = (int)Math.signum(abstract_robot.getOpponentsGoal(time).x);
		difGoles = 0;
		    
		sortedMates = new TreeMap<Double, Vec2>();
	    sortedOpponents = new TreeMap<Double, Vec2>();
	    resortMates = true;
	    resortOpponents = true;
	    // These calls use time -1, as acc_0 also does.
	    abstract_robot.getTeammates(-1);
	    abstract_robot.getOpponents(-1);
	    
	}
	
	/**
	 * A state's number is its position in this vector. State 0 is the start state that configure
	 * pushes.
	 */
	private Vector<Estado> generarTabla()
	{
		Vector<Estado>salida=new Vector<Estado>();
		Estado e;
		
		
		e=new Estado();
		e.transiciones=new Transicion[1];
		
		e.transiciones[0]=new Transicion();
		e.transiciones[0].condicion="cond_0_0";
		e.transiciones[0].estado=1;
		
		e.acciones="acc_0";
		salida.add(e);

		
		
		e=new Estado();
		e.transiciones=new Transicion[1];
		
		e.transiciones[0]=new Transicion();
		e.transiciones[0].condicion="cond_1_0";
		e.transiciones[0].estado=0;
		
		e.acciones="acc_1";
		salida.add(e);

		
		return salida;
	}
	
	
	
	/**
	 * The goal is given relative to the robot. cond_0_0 and cond_1_0 share the 0.01 threshold on its
	 * distance so exactly one of them holds. For example, r = 0.02 makes cond_1_0 true and cond_0_0 false.
	 */
	public Boolean cond_0_0()
	{
		if(abstract_robot.getOurGoal(time).r <= 0.01) 
    	{
    		return true;
    	}
    	return false;
	}
	public void acc_0()
	{
		abstract_robot.setSteerHeading(-1, 
				abstract_robot.getOurGoal(-1).t);
		    abstract_robot.setSpeed(-1, 1.0);
			abstract_robot.setDisplayString("Walk Towards Goal");
	}
	
	
	
	public Boolean cond_1_0()
	{
		if(abstract_robot.getOurGoal(time).r > 0.01) 
    	{
    		return true;
    	}
    	return false;
	}
	public void acc_1()
	{
		abstract_robot.setSpeed(time, 0.0);
		abstract_robot.setDisplayString("Wait");	    
	}
	
	
	
	
	/**
	 * @see Role#takeStep
	 */
	public int takeStep() {
			
		
    	// Both flags are raised every step so the sorted maps are rebuilt at most once per step,
    	// and only when first asked for.
    	resortMates = true;
	    resortOpponents = true;
	    
	   	time = abstract_robot.getTime();
		difGoles += abstract_robot.getJustScored(time);
		
		
		/*
		 * acabo la acción y evaluo las transiciones
		 * */
		
		try
  		{
	  		// The action of the state on top of the stack is looked up by name, so every name
	  		// stored in acciones must be a public method with no parameters.
	  		getClass().getMethod(pila.lastElement().acciones, null).invoke(this, null);
  		}
		catch (IllegalArgumentException e)
		{
  			e.printStackTrace();
		}
		catch (SecurityException e)
		{
  			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
  			e.printStackTrace();
		}
		catch (InvocationTargetException e)
		{	
  			e.printStackTrace();
		}
		catch (NoSuchMethodException e)
		{
  			e.printStackTrace();
		}

  		
  		try
  		{
  			Estado e;
  			// The stack is scanned from the bottom. A transition that fires drops its own state
  			// and everything above it, then pushes the target. posPila then reaches the new size,
  			// so the new state's transitions are not tested until the next step.
  			for(int posPila=0;posPila<pila.size();posPila++)
  			{
  				e = pila.get(posPila);
  				if(e.transiciones!=null)
  				{		
					// Every transition of a state is tested, so when several are true, the last
					// one in the array decides the pushed state.
					for(int j=0;j<e.transiciones.length;j++)
					{
						// Condition methods must return Boolean, or this cast throws
						// ClassCastException, which none of the catch clauses below handles.
						if((Boolean)getClass().getMethod(e.transiciones[j].condicion, null).invoke(this, null))
						{
							for(int k=pila.size()-1;k>=posPila;k--)
	  	  					{
	  	  						pila.remove(k);
	  	  					}
                            // The transition's estado is an index into tabla, so it must stay
                            // within the table's size.
                            pila.add(tabla.get(e.transiciones[j].estado));
						}
					}
  				}
  			}  			
  		}
  		catch (IllegalArgumentException e)
  		{
  			e.printStackTrace();
  		}
  		catch (SecurityException e)
  		{
  			e.printStackTrace();
  		}
  		catch (IllegalAccessException e)
  		{
  			e.printStackTrace();
  		}
  		catch (InvocationTargetException e)
  		{
  			
  			e.printStackTrace();
  		}
  		catch (NoSuchMethodException e)
  		{
  			e.printStackTrace();
  		}
       
  return 0;  
    }

	
	//ESTADO DE LA TABLA: TRANSICIONES Y NOMBRE DEL METODO DE ACCION
	private class Estado
	{
		Transicion[] transiciones;
		String acciones;
	}
	private class Transicion
	{
		String condicion;
		int estado;
	}
}
