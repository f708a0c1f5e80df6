package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class ForwardBallhog extends Role
{
    Vector<Estado> tabla;
    Vector<Estado> pila;
    long timestamp = -1;
    private int CAMPO;
    private int difGoles = 0;
    private TreeMap<Double, Vec2> sortedMates = null;
    private TreeMap<Double, Vec2> sortedOpponents = null;
    private boolean resortOpponents;
    private boolean resortMates;

    private boolean blocked()
    {		
        /*Devuelve true si el compañero o enemigo mas cercano esta muy cerca de nostros*/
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
        /*Devuelve true si el enemigo mas cercano esta muy cerca de nostros*/
        return isBlocking(getClosestOpponent());
    }
    
    private boolean teammateBlocking()
    {
        /*Devuelve true si el compañero mas cercano esta muy cerca de nostros*/
        return isBlocking(getClosestMate());
    }
    
    private Vec2 getClosestMate()
    {
        /*Devuelve la posicion relativa del compañero mas cercano a nosotros*/
        TreeMap<Double, Vec2> mates = getSortedMates();
        // firstKey throws NoSuchElementException when the map is empty, so this needs at least one
        // teammate.
        return mates.get(mates.firstKey());
    }
    
    private Vec2 getClosestOpponent()
    {
        /*Devuelve la posicion relativa del enemigo mas cercano a nosotros*/
        TreeMap<Double, Vec2> opponent = getSortedOpponents();
        // Same as getClosestMate: this needs at least one visible opponent, otherwise firstKey
        // throws.
        return opponent.get(opponent.firstKey());
    }

    private boolean getMasCercanoAPelota(long timestamp)
    {
        /*Devuelve vertadero si somos el jugador mas cercano a la pelota*/
        Vec2 pelota = new Vec2(abstract_robot.getBall(timestamp));
        double dist = pelota.r;

        Vec2[] compa = abstract_robot.getTeammates(timestamp);

        for (int i=0;i< compa.length;i++)
        {
            Vec2 compi=compa[i];
            Vec2 dist_compi=new Vec2(pelota.x - compi.x, pelota.y - compi.y);

            if (dist_compi.r < dist) 
            {
                return false;
            }
        }
        return true;
    }

  private boolean getMasAtras(long timestamp)
  {
    /*Devuelve verdadero si somos el jugador que esta mas cerca a nuestra porteria*/
    Vec2 porteria = new Vec2(abstract_robot.getOurGoal(timestamp));
    double dist = porteria.r;

    Vec2[] compa = abstract_robot.getTeammates(timestamp);

    for (int i=0;i< compa.length;i++)
    {
      Vec2 compi=compa[i];
      Vec2 dist_compi=new Vec2(porteria.x - compi.x, porteria.y - compi.y);

      if (dist_compi.r < dist) 
      {
        return false;
      }
    }
    return true;
  }

    private boolean detrasHaciaPorteria(long timestamp)
    {
        /*Devuelve verdadero si el angulo de giro del robot es el correcto para disparar a porteria*/
        double ERROR = Math.PI/12;

        Vec2 pos = abstract_robot.getPosition(timestamp);
        Vec2 pelota = abstract_robot.getBall(timestamp);

        // The ball must lie within PI/12 (15 degrees) of the current heading; angles are compared
        // without wrapping, so headings on either side of ±PI fail.
        if (Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp)) > ERROR) 
            return false;
        
        Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp);

        // Ball and goal more than 90 degrees apart means the ball is not between us and the goal.
        if (Math.abs(porteria.t - pelota.t) > (Math.PI)/2)
            return false;

        //Calculamos el corte con la recta de la portería a lo largo de la trayectoria
        //del robot.
        porteria.add(pos);
        // Extends the line from the robot through the ball to the x of the opponents' goal; for
        // example pos (0,0), ball (0.5,0.1) and goal x 1.0 give y = 0.2, which counts as on
        // target. A ball with x equal to 0 divides by zero.
        double yPorteria = pos.y + pelota.y * ((porteria.x - pos.x) / pelota.x);
        
        if (yPorteria <= 0.25 && yPorteria >= -0.25)
            return true;

        return false;
    }

    private boolean goalkeeperBlocked()
    {
        /*Devuelve true si algun contrincante esta muy cerca de nuestro portero*/
        Vec2 goalkeeper = getGoalkeeper();
        Vec2[] opponents = abstract_robot.getOpponents(timestamp);
        for (int i = 0; i < opponents.length; i++) 
        {
            if (isBlocking(opponents[i], goalkeeper))
                return true;
        }
        return false;
    }
    
    private boolean opponentsHaveGoalkeeper()
    {
        /*Devuelve true si algun contrincante esta cerca de su propia porteria*/
        Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
        Vec2[] opponents = abstract_robot.getOpponents(timestamp);
        for (int i = 0; i < opponents.length; i++) 
        {
            Vec2 opp = opponents[i];
            // The opponent vector is shifted in place to be relative to their goal; 0.4 is the
            // radius used to call someone a goalkeeper.
            opp.sub(opGoal);
            if (opp.r < 0.4)
                return true;
        }
        return false;
    }
    
    private void avoidCollisions()
    {
        /*Toma las decisiones de quedarse quieto o evitar la colision con un jugador*/
        Vec2 closestMate = getClosestMate();
        // 0.084 is 1.4 times 0.06; inside it the robot drives straight away from the closest mate,
        // and it only checks opponents when no mate is that close.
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
            {
                abstract_robot.setSpeed(timestamp, 0);
            }
        }
    }
    
    private void colocarseDetras(String destino)
    {
    	// Interpretación de 'porteria_propia' y 'porteria_contra' por si en algin caso fuera necesario cambiar
    	// la función
        
        Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
        if(destino.equals("porteria_propia"))
        {
            vDestino.sub(abstract_robot.getOurGoal(timestamp));
        }
        else
        {
            vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
        }
        // 0.06 * 0.3 = 0.018 is the offset from the ball used as the approach point; the same
        // figure appears in bloquear and rodearPunto.
        vDestino.setr(0.06 * 0.3);
        vDestino = rodearPunto(abstract_robot.getBall(timestamp), vDestino);
        
        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp, 1.0);
    }
    
    private void bloquear(String destino)
    {
        Vec2 puntoBloquear;
        /*
         * 3 opciones:
         * 		-Bloquear al portero (el contrincante mas retrasado)
         * 		-Bloquear al delantero (el contrincante mas adelantado)
         * 		-Bloquear al contrincante mas cercano
         */
        if(destino.equals("portero"))	// Bloquear al portero
        {
        	Vec2 vDestino;
        	Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
        	puntoBloquear = jugadores[0];
        	for (int i = 1; i < jugadores.length; i++)
        	{
        		Vec2 jugador = jugadores[i];
        		// Multiplying by CAMPO makes "larger" mean closer to the opponents' goal on either
        		// side of the field; jugadores[0] throws when there are no opponents.
        		if(puntoBloquear.x * CAMPO < jugador.x * CAMPO)
        		{
        			puntoBloquear = jugador;
        		}
        	}
        	vDestino = abstract_robot.getOpponentsGoal(timestamp);
        	vDestino.sub(puntoBloquear);
        	vDestino.setr(0.06 * 0.30);
            // Colocarse cerca del portero en la linea
            // al portero -> a su porteria
        	vDestino = rodearPunto(puntoBloquear, vDestino);
        	abstract_robot.setSteerHeading(timestamp, vDestino.t);
            abstract_robot.setSpeed(timestamp, 1.0);
        }
        else if(destino.equals("delantero"))	// Bloquear al delantero
        {
        	Vec2 vDestino;
        	Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
        	puntoBloquear = jugadores[0];
        	for (int i = 1; i < jugadores.length; i++)
        	{
        		Vec2 jugador = jugadores[i];
        		if(puntoBloquear.x * CAMPO > jugador.x * CAMPO)
        		{
        			puntoBloquear = jugador;
        		}
        	}
        	vDestino = abstract_robot.getOurGoal(timestamp);
        	vDestino.sub(puntoBloquear);
        	vDestino.setr(0.06 * 0.30);
            // Colocarse cerca del delantero más adelantado en la linea
            // al delantero -> a nuestra porteria
        	vDestino = rodearPunto(puntoBloquear, vDestino);
        	abstract_robot.setSteerHeading(timestamp, vDestino.t);
            abstract_robot.setSpeed(timestamp, 1.0);
        }
        else	// Bloquear a cualquiera
        {
        	Vec2 vDestino;
        	Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
        	puntoBloquear = jugadores[0];
        	for (int i = 1; i < jugadores.length; i++)
        	{
        		Vec2 jugador = jugadores[i];
        		if(puntoBloquear.r > jugador.r)
        		{
        			puntoBloquear = jugador;
        		}
        	}
        	vDestino = new Vec2(puntoBloquear);
            // Flips the direction by PI so the robot ends up on the far side of the nearest
            // opponent.
            vDestino.sett(vDestino.t + Math.PI);
            vDestino.setr(0.06 * 0.30);
            // Colocarse donde sea en el lado opuesto del más cercano
            // al jugador -> opuesto al jugador
        	vDestino = rodearPunto(puntoBloquear, vDestino);
        	abstract_robot.setSteerHeading(timestamp, vDestino.t);
            abstract_robot.setSpeed(timestamp, 1.0);
        }
    }
    
    private Vec2 getGoalkeeper()
    {
        // Devuelve la posición del compañero mas cercano a nuestra porteria, relativa a esta.
        Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
        Vec2[] teammates = abstract_robot.getTeammates(timestamp);
        
        Vec2 dist = teammates[0];
        // sub changes the vector returned by getTeammates in place, so the teammate position is
        // turned into a goal-relative one for any later user of that same array.
        dist.sub(ourGoal);
        for (int i = 1; i < teammates.length; i++)
        {
            Vec2 distAux = teammates[i];
            distAux.sub(ourGoal);
            if(distAux.r < dist.r){
                dist = distAux;
            }
        }
        return dist;
    }
    
    private boolean isBlocking(Vec2 blocking, Vec2 blocked)
    {
        // Calcula la distancia desde un enemigo hasta el portero
        // si distancia < 1.5*0.06 devuelve true
        Vec2 dist = blocking;
        
        // dist is the same object as blocking, so the caller's vector is left shifted by blocked
        // after this call.
        dist.sub(blocked);
        if(dist.r < 1.5 * 0.06)
        {
            return true;
        }
        return false;
    }
    
    private boolean isBlocking(Vec2 player)
    {
        // Calcula la distancia desde un jugador hasta el propio robot
        // si distancia < 1.5*0.06 devuelve true
        if(player.r < 1.5 * 0.06)
        {
            return true;
        }
        return false;
    }

    
    private TreeMap<Double, Vec2> getSortedMates()
    {
        // Devuelve lista ordenada por distancia de nuestros compañeros
        if(resortMates)
        {
            sortedMates.clear();
            Vec2[] teammates = abstract_robot.getTeammates(timestamp);
            for(int i = 0; i < teammates.length; i++)
            {
                // Keys are distances, so two players at exactly the same range overwrite each
                // other and only the last one stays in the map.
                sortedMates.put(teammates[i].r, teammates[i]);
            }
            resortMates = false;
        }
        return sortedMates;
    
    }
    private TreeMap<Double, Vec2> getSortedOpponents()
    {
        // Devuelve lista ordenada por distancia de nuestros contrincantes

        if(resortOpponents)
        {
            sortedOpponents.clear();
            Vec2[] opponents = abstract_robot.getOpponents(timestamp);
            for(int i = 0; i < opponents.length; i++)
            {
                sortedOpponents.put(opponents[i].r, opponents[i]);
            }
            resortOpponents = false;
        }    
        return sortedOpponents;    
    }
    
    private Vec2 rodearPunto(Vec2 punto, Vec2 destino)
    {
        // Devuelve un vector de desplazamiento que rodea el punto para
        // colocarse en la direccion indicada por destino

        // PuntoDesdeBola es el punto resultante de normalizar el módulo del vector destino
        // a 0.018 y sumarle la posición del punto.
        
        Vec2 puntoDesdeBola = new Vec2(destino);

        puntoDesdeBola.setr(0.06 * 0.30);
        puntoDesdeBola.add(punto);
        
        // El giro usa el angulo cuyo seno es 0.06 / distancia al punto (limitado a 1
        // para cuando estamos muy cerca), ampliado por 1.2.
        if(Math.abs(normalizeZero(destino.t - punto.t + Math.PI)) > (Math.PI)/2)
        {
            // El vector queda al otro lado de la bola respecto del ángulo de ataqu
            if(normalizeZero(puntoDesdeBola.t - punto.t) > 0)
            {
                // Esta a la izquierda
                puntoDesdeBola.rotate(1.2 * Math.asin(Math.min(1, 0.06 / punto.r)));
            }
            else
            {
                // Está a la derecha
                puntoDesdeBola.rotate(-1.2 * Math.asin(Math.min(1, 0.06 / punto.r)));
            }
        }
        else if(puntoDesdeBola.r < 0.06 && (CAMPO*punto.x > 0))
        {
            // Esta en mitad de campo y lo hemos rodeado lo suficiente como para empujarlo
            double dribble_cheat = 0.5;
            if(normalizeZero(puntoDesdeBola.t - punto.t) > 0)
            {
                // Esta a la izquierda
                puntoDesdeBola.rotate(dribble_cheat);
            }
            else
            {
                // Está a la derecha
                puntoDesdeBola.rotate(-dribble_cheat);
            }
        }
        return puntoDesdeBola;
    }
    
    private double normalizeZero(double angle)
    {
        // Brings an angle into [-PI, PI]; 3*PI/2 becomes -PI/2. The loops run once per full turn,
        // so huge values take many passes.
        while(angle > Math.PI)
        {
            angle -= (2 * Math.PI);
        }
        while(angle < -Math.PI)
        {
            angle += (2 * Math.PI);
        }
        return angle;
    }
    
    @Override
    public void configure()
    {
        tabla = generarTabla();
    	pila=new Vector<Estado>();
        // The stack starts in state 0; the state table in generarTabla is indexed by the values in
        // Transicion.estado.
        pila.add(tabla.get(0));
    	//1 si la porteria contraria esta en x positivas, -1 si esta en x negativas
        CAMPO = (int) Math.signum(abstract_robot.getOpponentsGoal(timestamp).x);
        difGoles = 0;
        sortedMates = new TreeMap<Double, Vec2>();
        sortedOpponents = new TreeMap<Double, Vec2>();
        resortMates = true;
        resortOpponents = true;
    	// Calls with -1 take the current time, as acc_1 does with its own -1 calls.
    	abstract_robot.getTeammates(-1);
    	abstract_robot.getOpponents(-1);
    }
    
    private Vector<Estado> generarTabla()
    {
    	Vector<Estado> salida;
    	salida = new Vector<Estado>();
    	/**** Estado 0 ECHAR SI ESTA CERCA***********************/
    	Estado e = new Estado();
    	e.transiciones = new Transicion[1];
    	e.transiciones[0] = new Transicion();
    	e.transiciones[0].condicion = "cond_0_0";
    	e.transiciones[0].estado = 1;
    	e.acciones="acc_0";
    	salida.add(e);
    	
    	/*****Estado 1 IR A BUSCAR BALON*************************/
    	e = new Estado();
    	e.transiciones = new Transicion[1];
    	e.transiciones[0] = new Transicion();
    	e.transiciones[0].condicion = "cond_1_0";
    	e.transiciones[0].estado = 0;
    	e.acciones="acc_1";
    	salida.add(e);
    	
    	return salida;
    }
    
    /**********ESTADO 0 METODOS***********/
    public Boolean cond_0_0()
    {
    	// 0.4 is the ball range that splits state 0 (kick) from state 1 (chase); cond_1_0 uses <
    	// so exactly one of the two holds.
    	if(abstract_robot.getBall(timestamp).r >= 0.4)
    	{
    		return true;
    	}
    	return false;
    }

    public void acc_0()
    {
    	colocarseDetras("porteria_contra");
    	// The kick is tried after the steering has been set, so it only happens when canKick
    	// already holds at this step.
    	if(abstract_robot.canKick(timestamp))
    	{
    		abstract_robot.kick(timestamp);
    	}
    }
    
    /**********ESTADO 1 METODOS***********/
    public Boolean cond_1_0()
    {
    	if(abstract_robot.getBall(timestamp).r < 0.4)
    	{
    		return true;
    	}
    	return false;
    }

    public void acc_1()
    {
    	abstract_robot.setSteerHeading(-1, abstract_robot.getBall(-1).t);
    	abstract_robot.setSpeed(-1, 1.0);
    }
        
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
        
    @Override
    public int takeStep()
    {   
        // Both sorted caches are marked stale every step so getSortedMates and getSortedOpponents
        // rebuild them at most once per timestamp.
        resortMates = true;
        resortOpponents = true;
        timestamp = abstract_robot.getTime();
        
        // Adds this step's scoring result to the running goal difference.
        difGoles+=abstract_robot.getJustScored(timestamp);
        
        													//Ejecutamos la accion del estado en la cima de la pila
        try {
			// Runs the action of the state on top of the stack by looking up a public no-argument
			// method whose name is stored in Estado.acciones; a misspelled name only prints a
			// NoSuchMethodException and the robot keeps last step's heading and speed.
			getClass().getMethod(pila.lastElement().acciones).invoke(this);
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
        
        try
        {
        	//Recorremos desde 0 pila (lista de estados a visitar par evaluar condiciones)
	    	for(int posPila=0; posPila<pila.size();posPila++)
	    	{
				Estado e = pila.get(posPila);
				if(e.transiciones == null) 
				{
					continue;
				}
				for(int j=0;j<e.transiciones.length;j++)
				{
					// evaluamos con el método la condicion
					if(((Boolean) getClass().getMethod( e.transiciones[j].condicion ).invoke(this)).booleanValue() )
					{
						// When a transition fires, every state from posPila up is popped and the
						// target pushed, so later transitions of the same state are still checked
						// against the new stack and the last one that fires wins.
						for(int k=pila.size()-1; k>=posPila;k--)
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
}
