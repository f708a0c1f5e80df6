package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class KickBall extends Role {

    Vector<Estado> tabla,pila;
    long timestamp=-1;

    private int CAMPO;

    private TreeMap<Double, Vec2> sortedMates = null;
    private TreeMap<Double, Vec2> sortedOpponents = null;
    private boolean resortOpponents, resortMates;
    
	private boolean blocked()
	{
		return teammateBlocking() || opponentBlocking();
	}
	
	private boolean opponentBlocking()
	{
		return isBlocking(getClosestOpponent());
	}
	
	private boolean teammateBlocking()
	{
		return isBlocking(getClosestMate());
	}	
	
	private Vec2 getClosestMate ()
	{
		TreeMap<Double, Vec2> mates = getSortedMates();
		// firstKey throws NoSuchElementException when the map is empty, i.e. when no teammates are
		// reported.
		return mates.get(mates.firstKey());
	}
	
	private Vec2 getClosestOpponent ()
	{
		TreeMap<Double, Vec2> opponent = getSortedOpponents();
		return opponent.get(opponent.firstKey());
	}
	
	private boolean getMasCercanoAPelota (long timestamp)
					{
						Vec2 pelota = new Vec2 (abstract_robot.getBall(timestamp));
						double dist = pelota.r;
				
						Vec2[] compa = abstract_robot.getTeammates(timestamp);
				
						for (int i=0;i<compa.length;i++)
						{
							Vec2 compi = compa[i];
							Vec2 dist_compi = new Vec2(pelota.x - compi.x,pelota.y - compi.y);
					
							// True only if no teammate is nearer the ball than this robot; a tie
							// with a teammate still counts as closest.
							if (dist_compi.r < dist)
								return false;
						}
				
						return true;
					}
					
	private boolean getMasAtras (long timestamp)
	{
		Vec2 porteria = new Vec2 (abstract_robot.getOurGoal(timestamp));
		double dist = porteria.r;

		Vec2[] compa = abstract_robot.getTeammates(timestamp);

		for (int i=0;i<compa.length;i++)
		{
			Vec2 compi = compa[i];
			Vec2 dist_compi = new Vec2(porteria.x - compi.x,porteria.y - compi.y);
	
			if (dist_compi.r < dist)
				return false;
		}

		return true;
	}				
	
	private boolean detrasHaciaPorteria (long timestamp)
	{
		// 15 degrees in radians: pi/12.
		double ERROR = 0.2617993877991494; // 15 grados
		Vec2 pos = abstract_robot.getPosition(timestamp); 
		Vec2 pelota = abstract_robot.getBall(timestamp);
		
		//Si la pelota no la estoy llevando centrado en el robot vale false
		if (Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp)) > ERROR)
			return false;
		
		Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp);
		
		//Si la porteria rival no esta en mi angulo de vision vale false
		if (Math.abs(porteria.t - pelota.t) > Math.PI/2)
			return false;
		
		porteria.add(pos); //Ahora porteria es un punto cualquiera de la recta que va del robot a la porteria rival 
			
		//Si y=0, la pelota esta en la direccion de la porteria
		//Si y=a, al subir a metros de altura sobre la recta pelota-porteria la y de la recta sera a.
		//Viendo a la inversa que pasa si a=0.25m (la mitad de altura de la porteria
		//Si al coger altura la pelota no en el limite de la porteria (h=0.25) no vamos a meter gol (salvo que estemos suficientemente cerca)				
		
		//Aplicamos el teorema de tales
		double yPorteria = pos.y + pelota.y * (porteria.x - pos.x)/pelota.x;
		// The ball counts as on target when the projected crossing lies within 0.25 either side of
		// the goal centre, a mouth 0.5 wide.
		if (yPorteria <= 0.25 && yPorteria >= -0.25)
			return true;
		else
			return false;
	}
	
	private boolean goalkeeperBlocked ()
	{
		Vec2 goalkeeper = getGoalkeeper();
		Vec2[] opponents = abstract_robot.getOpponents(timestamp);
		
		for (int i=0; i<opponents.length; i++)
			if (isBlocking(opponents[i], goalkeeper))
			{
				return true;
			}
		
		return false;
	}
	
	private boolean opponentsHaveGoalkeeper ()
	{
		Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
		Vec2[] opponents = abstract_robot.getOpponents(timestamp); 
		for (int i = 0; i < opponents.length; i++)
		{
			Vec2 opp = opponents[i];
			// Each opponent vector is shifted in place; a later read of the same array in this
			// step would see the offset value.
			opp.sub(opGoal);
			// An opponent within 0.4 of the opposing goal counts as a goalkeeper.
			if (opp.r < 0.4)
				return true;
		}
		return false;
	}
	
	private void avoidCollisions()
	{
		Vec2 closestMate = getClosestMate();
		// Closer than 0.084 to a mate, the robot drives straight away from it; opponents are
		// checked only if no mate is that close.
		if (closestMate.r < 0.084)
		{
			abstract_robot.setSteerHeading(timestamp, normalizeZero(closestMate.t + Math.PI));
			abstract_robot.setSpeed(timestamp, 1.0);
		}
		else
		{
			Vec2 closestOpponent = getClosestOpponent();
			if (closestOpponent.r < 0.084)
			{
				abstract_robot.setSteerHeading(timestamp, normalizeZero(closestOpponent.t + Math.PI));
				abstract_robot.setSpeed(timestamp, 1.0);
			}
			else
				abstract_robot.setSpeed(timestamp, 0.0);
		}		
	}
	
	private void colocarseDetras (String destino)
	{
		
		Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
		
		if (destino.equals("porteria_propia"))
				vDestino.sub(abstract_robot.getOurGoal(timestamp));
		else
				vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
				
		// The offset behind the ball is 0.06 * 0.3 = 0.018.
		vDestino.setr(0.06*0.3); 
		vDestino = rodearPunto(abstract_robot.getBall(timestamp), vDestino);
		abstract_robot.setSteerHeading(timestamp, vDestino.t);
		abstract_robot.setSpeed(timestamp, 1.0);
	}
	
	private void bloquear (String destino)
	{
		//buscamos el vector destino segun desde donde queremos bloquear
		//- "delantero": Desde nuestra porteria, justo al contrario el rival con minima coordenada en el eje X
		//- "portero": Desde la porteria contraria, justo al contrario el rival con maxima coordenada en el eje X
		//- por defecto: El rival mas cercano al robot
		
		Vec2 vDestino, puntoBloquear;
		if (destino.equals("portero"))
		{
			Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
			// Assumes at least one opponent; an empty array throws here.
			puntoBloquear = jugadores[0];
			for (int i=1; i<jugadores.length;i++)
			{
				Vec2 jugador = jugadores[i];
				// Picks the opponent furthest toward the attacking direction; the "delantero"
				// branch picks the one furthest back.
				if (puntoBloquear.x*CAMPO < jugador.x*CAMPO)
						puntoBloquear = jugador;
			}
			
			vDestino = abstract_robot.getOpponentsGoal(timestamp);
			vDestino.sub(puntoBloquear);
			vDestino.setr(0.06*0.3);		
		}
			
		else if (destino.equals("delantero"))
		{
			Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
			puntoBloquear = jugadores[0];
			for (int i=1; i<jugadores.length;i++)
			{
				Vec2 jugador = jugadores[i];
					if (puntoBloquear.x*CAMPO > jugador.x*CAMPO)
						puntoBloquear = jugador;
			}
			
			vDestino = abstract_robot.getOurGoal(timestamp);
			vDestino.sub(puntoBloquear);
			vDestino.setr(0.06*0.3);
		}
		else
		{
			Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
			puntoBloquear = jugadores[0];
			for (int i=1; i<jugadores.length;i++)
			{
				Vec2 jugador = jugadores[i];
					if (puntoBloquear.r > jugador.r)
						puntoBloquear = jugador;
			}
			
			vDestino = new Vec2(puntoBloquear);
			// Points the offset back past the opponent toward this robot's side.
			vDestino.sett(vDestino.t + Math.PI);
			vDestino.setr(0.06*0.3);
		}
		
		
		vDestino = rodearPunto(puntoBloquear, vDestino);
		abstract_robot.setSteerHeading(timestamp, vDestino.t);
		abstract_robot.setSpeed(timestamp, 1.0);
	}
	
	//POST: Devuelve la posicion del portero de nuestro equipo
	private Vec2 getGoalkeeper()
	{
		Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
		Vec2[] teammates = abstract_robot.getTeammates(timestamp);
		Vec2 dist = teammates[0];
		
		// The sub is applied to the array element in place; each teammate vector becomes relative
		// to our goal.
		dist.sub(ourGoal);
		
		for (int i=1; i<teammates.length; i++)
		{
			Vec2 distAux = teammates[i];
			distAux.sub(ourGoal);
			if (distAux.r < dist.r)
				dist = distAux;
		}
		
		return dist;
	}
	
	//Devuelve true si los puntos blocking y blocked estan lo suficientemente cerca, es decir, blocking bloquea a blocked
	//Se asume que estos puntos estan en coordenadas desde el centro de nuestra porteria 
	private boolean isBlocking(Vec2 blocking, Vec2 blocked)
	{
		// dist is the caller's own Vec2, not a copy, so sub changes the vector passed in.
		Vec2 dist = blocking;
		
		dist.sub(blocked);
		
		// Blocking distance is 1.5 * 0.06 = 0.09.
		if (dist.r < 1.5 * 0.06)
			return true;
		else return false;
	}
	//overload
	private boolean isBlocking(Vec2 player)
	{
		if (player.r < 1.5 * 0.06)
			return true;
		else return false;
	}
	
	
	 private TreeMap<Double, Vec2> getSortedMates ()
		{
			if (resortMates)
			{
				// Keys are distances, so two robots at exactly the same range collapse into one
				// entry and only the last one put is kept.
				sortedMates.clear();
				Vec2[] teammates = abstract_robot.getTeammates(timestamp);
				
				for (int i=0; i<teammates.length; i++)
					sortedMates.put(teammates[i].r, teammates[i]);
		
				resortMates = false;
			}
			return sortedMates;
		}
		
		private TreeMap<Double, Vec2> getSortedOpponents ()
		{
			if (resortOpponents)
			{
				sortedOpponents.clear();
				Vec2[] opponents= abstract_robot.getOpponents(timestamp);
				
				for (int i=0; i<opponents.length; i++)
					sortedOpponents.put(opponents[i].r, opponents[i]);
		
				resortOpponents = false;
			}
			return sortedOpponents;
		}
				
		
	
	/**
	 * Computes the vector to steer along so the robot gets around the given point
	 * and ends up on the side given by destino.
	 */
	private Vec2 rodearPunto (Vec2 punto, Vec2 destino)
	{
		// rodear pelota - frente
		Vec2 puntoDesdeBola = new Vec2 (destino);
		puntoDesdeBola.setr (0.06 * 0.3); // se aleja de la pelota
		
		puntoDesdeBola.add (punto);
		
		// True when the target point is on the far side of the point to reach, so the robot has to
		// circle round rather than go straight.
		if (Math.abs (normalizeZero (destino.t - punto.t + Math.PI)) > Math.PI/2) 
		{
			// se separa de la pelota, da vueltas CCW
			if (normalizeZero (puntoDesdeBola.t - punto.t) > 0) 
			{
				// The detour angle grows as the point gets closer: with 0.06 / r capped at 1, asin
				// reaches pi/2 at contact, so the rotation is at most 1.2 * pi/2, about 1.88 rad.
				puntoDesdeBola.rotate(1.2 * Math.asin( Math.min( 1, 0.06/ punto.r)));
				
			} 
			else 
			{
				// se separa de la pelota, da vueltas CW
				puntoDesdeBola.rotate(-1.2 * Math.asin( Math.min( 1, 0.06/ punto.r)));
				
			}
		} 
		else 
		{
			// si estoy lo suficientemente cerca del objetivo y parece
			// ir en direccion de ganar la porteria (CAMPO = direccion_ataque_robot)
			if (puntoDesdeBola.r < 0.06 && CAMPO * punto.x > 0) 
			{
				double dribble_cheat = 0.5; //Solo quiero que se mueva un poco.
						
				if (normalizeZero (puntoDesdeBola.t - punto.t) > 0)
				{
					
					puntoDesdeBola.rotate(dribble_cheat);
				} 
				else
					puntoDesdeBola.rotate(-dribble_cheat);
			}
		
		}
		return puntoDesdeBola;
	}

 	private double normalizeZero (double angle) 
 	{
 		while (angle > Math.PI) angle -= 2 * Math.PI;
 		while (angle < -Math.PI) angle += 2 * Math.PI;
 		return angle;
	}
    @Override
    public void configure() 
    {
        tabla = generarTabla();
        pila = new Vector <Estado>();
        pila.add(tabla.get(0));
        // CAMPO is +1 or -1 for the side of the opponent goal on the x axis, and 0 if that goal
        // lies exactly at x = 0; every comparison multiplied by CAMPO then fails.
        CAMPO = (int) Math.signum(abstract_robot.getOpponentsGoal(timestamp).x);
        difGoles = 0;
        sortedMates = new TreeMap<Double, Vec2>();
        sortedOpponents = new TreeMap<Double, Vec2>();
        resortMates = true;
        resortOpponents = true;
        // Calls with timestamp -1.
        abstract_robot.getTeammates(-1);
        abstract_robot.getOpponents(-1);
    }

    private Vector <Estado> generarTabla ()
	{
		Vector <Estado> salida = new Vector <Estado> ();
		Estado aux;

		aux = new Estado();
		// State 0 walks to the ball until it can kick, then moves to state 1; state 1 kicks and
		// returns to 0 once the ball is out of reach.
		aux.transiciones = new Transicion[1];
		aux.transiciones[0]= new Transicion();
		aux.transiciones[0].condicion = "cond_0_0";
		aux.transiciones[0].estado = 1;
		aux.acciones = "acc_0";
		salida.add(aux);

		aux = new Estado();
		aux.transiciones = new Transicion[1];
		aux.transiciones[0]= new Transicion();
		aux.transiciones[0].condicion = "cond_1_0";
		aux.transiciones[0].estado = 0;
		aux.acciones = "acc_1";
		salida.add(aux);

		return salida;
	}

	/**
	 * Running goal difference, summed from getJustScored every step.
	 */
	private int difGoles = 0;

	public Boolean cond_0_0 (){
		return abstract_robot.canKick(timestamp);
	}
	public void acc_0 (){
		abstract_robot.setSteerHeading(-1, abstract_robot.getBall(-1).t);
		abstract_robot.setSpeed(-1, 1.0);
		abstract_robot.setDisplayString("Walk Towards Ball");
	}
	public Boolean cond_1_0 (){
		return !abstract_robot.canKick(timestamp);
	}
	public void acc_1 (){
		if(abstract_robot.canKick(timestamp))
		{
			abstract_robot.kick(timestamp);
		}
		abstract_robot.setDisplayString("Kick");
	}

	@Override
	public int takeStep()
	{
		// Both caches are marked stale once per step so the sorted maps reflect this step's sensor
		// readings.
		resortMates = true;
        resortOpponents = true;
		timestamp = abstract_robot.getTime();
		difGoles += abstract_robot.getJustScored(timestamp);

		try {
			// The action of the top state runs first, then transitions are checked from the bottom
			// of the stack up; a true condition drops that state and everything above it and
			// pushes its target.
			getClass().getMethod(pila.lastElement().acciones, null).invoke(this, null);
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
		
		try{
			for(int posPila=0;posPila<pila.size();posPila++){
				Estado e=pila.get(posPila);
				if(e.transiciones!=null)
				for (int j=0;j<e.transiciones.length;j++)
				{
					Boolean res = (Boolean)getClass().getMethod(e.transiciones[j].condicion, null).invoke(this, null);
					if (res)
					{
						// Later states in the loop still test their transitions after a pop, so
						// two true conditions in one step can replace the stack twice.
						for(int k=pila.size()-1;k>=posPila;k--)
						{
							pila.remove(k);
						}
						pila.add(tabla.get(e.transiciones[j].estado));
					}
				}
			}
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

	private class Transicion{
		String condicion;
		int estado;
	}

	private class Estado{
		Transicion[] transiciones;
		String acciones;
	}
}
