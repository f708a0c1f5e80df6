/*
 * Drives one robot soccer player per simulation step. Each TakeStep call first refreshes the
 * sensor snapshot held in the fields, then picks a behaviour state from the player number and the
 * game situation. The matching role method writes an absolute target point into posicionSiguiente
 * and a kick request into golpear, and TakeStep then turns that target into a steering heading at
 * full speed. Sensor readings arrive as vectors relative to the robot; EgoToAbs adds the robot's
 * own position to get field coordinates, and the team's side is taken from the sign of our goal's
 * x. Positional helpers mostly change the vector they are given, so the order in which a role
 * applies them decides the final point.
 */
package t070818;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

public class Rainla5 extends ControlSystemSS
{
	
	/**
	 * Goal mouth width; the helpers treat a y within plus or minus half of it, 0.25, as between
	 * the posts.
	 */
	private static final double ALTO_PORTERIA = 0.5;
    /**
     * Unit for distance thresholds: 1.4 radii (0.084) counts as a collision, 4 radii (0.24) as the
     * ball at the feet, and 15 radii (0.9) as shooting range.
     */
    private final double ROBOT_RADIUS = 0.06;   
	
	/**
	 * Simulation time of the current step, passed to every robot query and command.
	 */
	long instanteActual;
	
	/**
	 * True when our goal lies at negative x; every side-dependent threshold flips on this.
	 */
	boolean equipoOeste;
	
	int miNumero;
	
	/**
	 * Absolute field position of this robot, refreshed at the start of each step.
	 */
	Vec2 miPosicion;
	/**
	 * Absolute positions, each built by adding miPosicion to the matching relative reading below.
	 */
	Vec2 posBalon;
	Vec2 posNuestraPorteria;
	Vec2 posSuPorteria;
	
	Vec2[] posNuestrosCompaneros;
	Vec2[] posNuestrosOponentes;
	
	/**
	 * Egocentric vectors from the robot to the ball and the two goals, as the sensors return them.
	 */
	Vec2 posBalonRelativa;
	Vec2 posNuestraPorteriaRelativa;
	Vec2 posSuPorteriaRelativa;
	
	/**
	 * Absolute target for this step: TakeStep resets it to the origin, a role fills it in, and
	 * TakeStep steers toward it.
	 */
	Vec2 posicionSiguiente;
	
	/**
	 * Kick request, cleared at the start of each step and acted on only when the robot can kick.
	 */
	boolean golpear;
	
	/**
	 * Goal counts accumulated from getJustScored across the whole run; they only switch the
	 * wingers to defensive states while we lead.
	 */
	int misGoles;
	int susGoles;
	
	/**
	 * Starts with no kick request and a zero score; the sensor fields stay null until the first
	 * TakeStep.
	 */
	public Rainla5()
	{
		golpear = false;
		misGoles = 0;
		susGoles = 0;
	}
	
    /**
     * Needs no setup, since all state is read afresh in TakeStep.
     */
    public void Configure()
    {;}
    
    /**
     * Runs one control cycle and always returns 0. The role given by the player number can be
     * overridden. A kick-off taker (sacaBalon) goes to state 5 first. A defender or winger nearest
     * our goal while no teammate guards it becomes goalie (state 0). A winger switches to a
     * centre-line defence (6 or 7) while misGoles exceeds susGoles. A number outside 0 to 4 runs
     * no role, so the target stays at the origin and the robot heads for the field centre.
     */
    public int TakeStep()
    {    	 
    	// Must come first, because every later test reads the fields it fills.
    	obtenerParametrosIniciales();
    	      
        golpear = false;
        // A fresh vector each step, so no role sees the previous step's target before setting its
        // own.
        posicionSiguiente = new Vec2(0.0, 0.0);
        int numeroEstado = -1;
        switch (miNumero)
        {
            case 0: numeroEstado = 0;  // portero
            		actuaSegunRol(numeroEstado);
                    break;
            case 1: numeroEstado = 1;  // defensa
            		if (sacaBalon())
            		{
            			numeroEstado = 5;
            		}
            		else if(soyMasCercanoPorteria() && porteriaSola()) 
            		{
            			numeroEstado = 0;
            			abstract_robot.setDisplayString("Me voy a la porteria");
            		}
            		actuaSegunRol(numeroEstado);
                    break;
            case 2: numeroEstado = 2;  // banda izda
            		if (sacaBalon()) 
            		{
            			numeroEstado = 5;
            		}
            		else if (soyMasCercanoPorteria() && porteriaSola()) 
            		{
            			numeroEstado = 0;
            			abstract_robot.setDisplayString("Me voy a la porteria");
            		}
            		else if(misGoles > susGoles)
            		{
            			numeroEstado = 6;
            		}
            		actuaSegunRol(numeroEstado);
                    break;            
            case 3: numeroEstado = 3;  // delantero
            		if (sacaBalon()) 
            		{
            			numeroEstado = 5;
            		}
            		actuaSegunRol(numeroEstado);
                    break;
            case 4: numeroEstado = 4;  // banda dcha
            		if (sacaBalon()) 
            		{
            			numeroEstado = 5;
            		}
            		else if (soyMasCercanoPorteria() && porteriaSola()) 
            		{
            			numeroEstado = 0;
            			abstract_robot.setDisplayString("Me voy a la porteria");
            		}
            		else if(misGoles > susGoles)
            		{
            			numeroEstado = 7;
            		}
            		actuaSegunRol(numeroEstado);
                    break;
        } 
        
        
        // Turns the absolute target into a vector from the robot whose heading t is the steering
        // direction; its length is unused because speed is always full.
        Vec2 posAux = posicionSiguiente;
        posicionSiguiente = toward(miPosicion, posAux);
        // Set after the role has run, so this is the last heading given in the step, even when a
        // role set one itself.
        abstract_robot.setSteerHeading(instanteActual, posicionSiguiente.t);
        abstract_robot.setSpeed(instanteActual, 1.0);
        // Kicks only when the role asked for it and the ball is in kicking range at this instant.
        if (abstract_robot.canKick(instanteActual) && golpear) {
            abstract_robot.kick(instanteActual);
        }     
        return(0);
    }
    
    /**
     * Adds the robot's position to a copy of a relative vector, leaving the argument unchanged; a
     * ball seen at (0.2, -0.1) by a robot at (-1.0, 0.3) lies at (-0.8, 0.2).
     */
    Vec2 EgoToAbs(Vec2 EgoPos) 
    {
     	Vec2 AbsPosition;

     	AbsPosition = new Vec2(EgoPos.x, EgoPos.y);
     	AbsPosition.add(miPosicion);

     	return AbsPosition;
    }
    
    /**
     * Returns a new vector b minus a, the displacement from a to b, without changing either; from
     * (1,1) to (3,0) it gives (2,-1).
     */
    static Vec2 toward(Vec2 a, Vec2 b)
    {
		Vec2 temp;
		
		temp = new Vec2(b.x,b.y);
		temp.sub(a);
		return(temp);
	}
    
    /**
     * Overrides the target when another robot is within 0.084 (1.4 radii), replacing it with the
     * point one unit away from that robot, measured from us, in field coordinates. A teammate that
     * close takes precedence over an opponent, and nothing is checked when no teammates are
     * reported.
     */
    private void avoidcollision()
    {
        Vec2 closest_team, closest_opp;   
        Vec2 misOponentesRel[] = abstract_robot.getOpponents(instanteActual);
        Vec2 misCompisRel[] = abstract_robot.getTeammates(instanteActual);

        // Colision con compis
        boolean tieneContenido=false;
      if(misCompisRel.length>0)
       {
        	  tieneContenido=true;
       }
       if (tieneContenido)
       {
        // The readings are relative, so measuring from the origin measures from the robot itself.
        closest_team = closest_to(new Vec2(0.0, 0.0), misCompisRel);
        closest_opp = closest_to(new Vec2(0.0, 0.0), misOponentesRel);

        if(closest_team.r<(ROBOT_RADIUS*1.4))
        {
            // Negating the neighbour's relative vector points away from it; giving it length one
            // and adding our position makes an absolute target like the ones the roles produce.
            posicionSiguiente.setx(-closest_team.x);
            posicionSiguiente.sety(-closest_team.y);
            posicionSiguiente.setr(1.0);
            posicionSiguiente.add(miPosicion);
        }
        
        // Colision con opponents
        else if(closest_opp.r<(ROBOT_RADIUS*1.4))
        {
            posicionSiguiente.setx(-closest_opp.x);
            posicionSiguiente.sety(-closest_opp.y);
            posicionSiguiente.setr(1.0);
            posicionSiguiente.add(miPosicion);
            
        }
        }

    }

    // **********************************************************
    // Avoid collision functions
    // **********************************************************
    
    private Vec2 closest_to(Vec2 point, Vec2[] objects)
    {  
        // Finds the element of objects nearest to point by copying each one's polar form into temp
        // and subtracting point. The starting distance of 9999 exceeds any distance on the field,
        // and an empty array yields a new zero vector.
        double dist = 9999.0;
        Vec2 result = new Vec2(0.0, 0.0);
        Vec2 temp = new Vec2(0.0, 0.0);
    
        for(int i=0; i< objects.length; i++)
        {
            temp.sett(objects[i].t);
            temp.setr(objects[i].r);
            temp.sub(point);
            if (temp.r < dist)
            {
                // Keeps the array element itself rather than the temporary copy, so callers get
                // the sensor vector.
                result = objects[i];
                dist = temp.r;
            }
        }
        return result;
    }

   
    // **********************************************************
    // Conduct functions
    // **********************************************************

    private void get_behind(Vec2 point, Vec2 orient)
    {
        // Sets posicionSiguiente to a point 0.108 (1.8 radii) off the ball on the side away from
        // orient, so approaching it lines the robot up behind the ball; both arguments are
        // relative vectors.
        Vec2 behind_point = new Vec2(0.0, 0.0);
        double behind = 0.0;
        double point_side = 0.0;
            
        behind_point.sett(orient.t);
        behind_point.setr(orient.r);
        behind_point.sub(point);
        // Gives the ball-to-goal offset a negative length of 1.8 radii, so it is scaled against
        // the goal direction.
        behind_point.setr(-ROBOT_RADIUS * 1.8);

        // If we are on ball side of field, then go to side of ball
        behind = Math.cos(Math.abs(point.t - behind_point.t));
        point_side = Math.sin(Math.abs(point.t - behind_point.t));
        if (behind > 0.0)
        {
            // The sign of the sine decides whether the offset turns by +π/2 or -π/2, so the robot
            // goes round one side of the ball rather than through it.
            if(point_side > 0.0)
            {
                behind_point.sett(behind_point.t + Math.PI/2.0);
            } else
            {
                behind_point.sett(behind_point.t - Math.PI/2.0);  
            }
        }
        
        // The target starts at the ball and is shifted by the offset, still relative to the robot,
        // before the scaling and conversion below.
        posicionSiguiente.sett(point.t);
        posicionSiguiente.setr(point.r);
        posicionSiguiente.add(behind_point);
        // Only the heading of the result is used later, so it becomes the point one unit away along it.
        posicionSiguiente.setr(1.0);
        posicionSiguiente.add(miPosicion);
    }

    /**
     * True when the ball and the goal lie in nearly the same direction from the robot, with
     * headings within π/10 (about 0.314), so the ball sits between robot and goal; headings 0.10
     * and 0.25 differ by 0.15 and give true.
     */
    private boolean behind_point(Vec2 point, Vec2 orient)
    {
        if(Math.abs(point.t - orient.t) < Math.PI/10.0)
        {
            return(true);
        } else
        {
            return(false);
        }
    }

    /**
     * Pushes the ball toward the opponent goal. When lined up with the ball within 0.24, the
     * target is one unit along the goal heading, and a kick is requested only if the current
     * steering is within π/8 of that heading and the goal is within 0.9. Otherwise it goes round
     * behind the ball with collision avoidance. It clears golpear first, so a kick request made by
     * the caller before the call does not survive.
     */
    private void drive_ball()
    {
    	golpear = false;
    	if(behind_point(posBalonRelativa, posSuPorteriaRelativa) && posBalonRelativa.r < ROBOT_RADIUS * 4.0)
        {
            posicionSiguiente.sett(posSuPorteriaRelativa.t);
            posicionSiguiente.setr(1.0);
            posicionSiguiente.add(miPosicion);
            double rotation = abstract_robot.getSteerHeading(instanteActual);
            if (Math.abs(rotation - posSuPorteriaRelativa.t) < Math.PI/8.0
                && posSuPorteriaRelativa.r < ROBOT_RADIUS * 15)
            {
                golpear = true;
            }
        } else
        {
            get_behind(posBalonRelativa, posSuPorteriaRelativa);
            avoidcollision();
        }
    }
    
    /**
     * Works on a copy of balon and returns a point 0.054 (0.9 radii) behind the ball on the line
     * from objetivo through it; ball (1,0) and target (2,0) give (0.946, 0).
     */
    private Vec2 damePosicionDeTiro(Vec2 balon, Vec2 objetivo)
    {
    	Vec2 puntoDeTiro;
    	puntoDeTiro = new Vec2(balon);
    	puntoDeTiro.sub(objetivo);
    	puntoDeTiro.setr(ROBOT_RADIUS*0.9);
    	puntoDeTiro.add(balon);
    	return puntoDeTiro;
    }
    
    /**
     * Treats the first teammate reported as the goalie. Returns false only when it stands beyond x
     * = ±1.3 on our side and between the posts, and any other spot counts as out of goal. No
     * teammates gives false.
     */
    public boolean porteroFueraPorteria()
    {
    	boolean b = false;
    	Vec2[] misCompisRel = abstract_robot.getTeammates(instanteActual);
    	if(misCompisRel.length>0)
    	{
    		Vec2[] misCompisAbs = new Vec2[4];
    		for(int i=0; i<misCompisRel.length;i++)
    		{
    			misCompisAbs[i] = EgoToAbs(misCompisRel[i]);
    		}
    		Vec2 portero = misCompisAbs[0];
    		if (equipoOeste && portero.x > -1.3)
    		{
    			b = true;
    			return b;
    		}
    		else if(!equipoOeste && portero.x < 1.3)
    		{
    			b = true;
    			return b;
    		}
    		else if(portero.y <= ALTO_PORTERIA/2.0 && portero.y >= -ALTO_PORTERIA/2.0)
    		{
    			b = false;
    			return b;
    		}
    		else 
    		{
    			b = true;
    			return b;
    		}
    	}
    	else
    	{
    		return b;
    	}
    	
    }
    
    /**
     * Tells whether posicion is deeper than limite toward our own goal, taking the side from the
     * goal's x sign; with our goal at negative x and limite 1.3, x = -1.4 is past it and -1.2 is
     * not.
     */
    private boolean haSobrepasadoX(Vec2 posicion, Vec2 posPorteriaPropia, double limite)
    {
    	boolean b = false;
    	if (posPorteriaPropia.x < 0.0)
    	{
    		if (posicion.x < -limite)
    		{
    			b = true;
    		}
    	}
    	else
    	{
    		if(posicion.x > limite)
    		{
    			b = true;
    		}
    	}
    	return b;
    }
    
    /**
     * Returns the absolute position of the teammate nearest this robot. The start value (100,100),
     * about 141 away, loses to any real teammate; with no teammates reported, that start value is
     * what gets converted and returned.
     */
    private Vec2 compiMasCercano()
    {
    	Vec2 posMasCercano = new Vec2(100, 100);
    	Vec2[] misCompisRel = abstract_robot.getTeammates(instanteActual);
    	Vec2 compiAux = new Vec2();
    	for(int i=0; i<misCompisRel.length; i++)
    	{
    		compiAux = misCompisRel[i];
    		if(compiAux.r < posMasCercano.r)
    		{
    			posMasCercano = compiAux;
    		}
    	}
    	posMasCercano = EgoToAbs(posMasCercano);
    	return posMasCercano;
    }
    
    /**
     * Returns the relative vector of the nearest teammate that does not look like a goalie, or the
     * zero vector when none qualifies. A teammate between the posts qualifies only if it is no
     * deeper than x = ±1.0 on our side. One outside the posts qualifies unless its x equals our
     * goal's x exactly.
     */
    private Vec2 compiMasCercanoNoPortero()
    {
    	Vec2 posMasCercano = new Vec2(100, 100);
    	boolean encontrado = false;
    	Vec2[] misCompisRel = abstract_robot.getTeammates(instanteActual);
    	Vec2 compiAuxRel = new Vec2();
    	for(int i=0; i<misCompisRel.length; i++)
    	{
    		compiAuxRel = misCompisRel[i];
    		// Only accepted teammates update posMasCercano, so a closer rejected one does not hide
    		// a farther accepted one.
    		if(compiAuxRel.r < posMasCercano.r)
    		{
    			Vec2 compiAux = EgoToAbs(compiAuxRel);
    			if(compiAux.y <= ALTO_PORTERIA/2.0 && compiAux.y >= -ALTO_PORTERIA/2.0)
    			{
    				if(equipoOeste && compiAux.x >= -1.0)
    				{
    					posMasCercano = compiAuxRel;
    					encontrado = true;
    				}	
    				if(!equipoOeste && compiAux.x <= 1.0)
    				{
    					posMasCercano = compiAuxRel;
    					encontrado = true;
    				}
    			}
    			else
    			{
    				if (compiAux.x != posNuestraPorteria.x)
    				{
    					posMasCercano = compiAuxRel;
    					encontrado = true;
    				}
    			}
    		}
    	}
    	// The zero vector has length 0, so the callers' r > 1.0 tests fail and they pass instead;
    	// paseCompiMasCercaNoPortero then turns it into our own position.
    	if(!encontrado)
    	{
    		posMasCercano = new Vec2(0.0, 0.0);
    	}
    	return posMasCercano;
    }
    
    /**
     * True when no teammate is strictly closer to our goal than this robot, with ties keeping it
     * true; false when no teammates are reported. Our own distance is the straight-line length of
     * the relative goal vector, while teammates' distances come from calculaDistancia. The loops
     * expect four teammates.
     */
    private boolean soyMasCercanoPorteria()
    {
    	boolean b;
    	b = true;
    	
    	double miDistanciaAPorteria = posNuestraPorteriaRelativa.r;
    	Vec2[] misCompisRel = abstract_robot.getTeammates(instanteActual);
    	
    	if(misCompisRel.length>0)
        {
        	Vec2[] misCompis = new Vec2[4];
        	for(int i=0; i<4; i++)
        	{
        		misCompis[i] = EgoToAbs(misCompisRel[i]);
        	}
        
        	Vector distanciasMisCompis = new Vector();
        	for(int i=0; i<4; i++)
        	{
        		double distancia = calculaDistancia(misCompis[i], posNuestraPorteria);
        		// Distances are boxed into a Vector and parsed back from their text form below,
        		// which gives the same double.
        		distanciasMisCompis.add(new Double(distancia));
        	}
        	for(int i=0; i<4; i++)
        	{
        		double distanciaAux = Double.parseDouble(distanciasMisCompis.get(i).toString());
        		if (miDistanciaAPorteria > distanciaAux)
        		{
        			b = false;
        		}
        	}
        	return b;
        }
    	else
    	{
    		b = false;
    		return b;
    	}
    }
    
    /**
     * Returns true when the check below finds nobody guarding our goal. Returns false whenever no
     * teammates are reported, so an empty reading never sends a player into goal.
     */
    private boolean porteriaSola()
    {
    	boolean b = true;
    	Vec2 misCompisRel[] = abstract_robot.getTeammates(instanteActual);
    	
    	if (misCompisRel.length>0)
    	{
    		// Sized for four teammates, and the check below walks every slot.
    		Vec2 misCompisAbs[] = new Vec2[4];
    		for(int i=0; i<misCompisRel.length; i++)
    		{
    			misCompisAbs[i] = EgoToAbs(misCompisRel[i]);
    		}
    	
    		Vec2 posAux = new Vec2();
    		for (int i=0; i<misCompisAbs.length; i++)
    		{
    			posAux = misCompisAbs[i];
    			// A teammate counts as guarding the goal when it is beyond 1.3 from centre on our
    			// end and between the posts.
    			if(haSobrepasadoX(posAux, posNuestraPorteria, 1.3) && posAux.y >= -ALTO_PORTERIA/2.0 && posAux.y <= ALTO_PORTERIA/2.0)
    			{
    				b = false;
    			}
    		}
    		return b;
    	}
    	else
    	{
    		b = false;
    		return b;
    	}
    	
    }
    
    /**
     * Returns the Manhattan distance, the sum of the absolute x and y differences; (1,2) and
     * (0,-1) give 1 + 3 = 4, never less than the straight-line distance.
     */
    public double calculaDistancia(Vec2 pos1, Vec2 pos2)
    {
    	double dist = 0.0;
        if (pos1.x > pos2.x)
        {
        	dist = dist + pos1.x - pos2.x;
        }
        else
        {
        	dist = dist + pos2.x - pos1.x;
        }
        
		if (pos1.y > pos2.y)
		{
			dist = dist + pos1.y - pos2.y;
		}
		else
		{
			dist = dist + pos2.y - pos1.y;
		}
		return dist;
    }
    
    /**
     * Reads this step's sensor snapshot and derives the absolute positions, the team side and the
     * score, so it must run before anything else in the step. Each step on which getJustScored
     * reports 1 adds a goal for us, and each step reporting -1 adds one against.
     */
    public void obtenerParametrosIniciales()
    {
    	instanteActual = abstract_robot.getTime();
        posBalonRelativa = abstract_robot.getBall(instanteActual);
        miPosicion = abstract_robot.getPosition(instanteActual);
        miNumero = abstract_robot.getPlayerNumber(instanteActual);
        posNuestraPorteriaRelativa = abstract_robot.getOurGoal(instanteActual);
        posSuPorteriaRelativa = abstract_robot.getOpponentsGoal(instanteActual);    
        // The absolute positions need miPosicion, so they are computed after it is read.
        posNuestraPorteria = EgoToAbs(posNuestraPorteriaRelativa);
        posSuPorteria = EgoToAbs(posSuPorteriaRelativa);
        posBalon = EgoToAbs(posBalonRelativa);
        // calculo de nuestro lado
        if(posNuestraPorteria.x < 0.0)
        {
        	equipoOeste = true;
        }
        else 
        {
        	equipoOeste = false;
        }
        if (abstract_robot.getJustScored(instanteActual) == 1)
        {
        	misGoles++;
        }
        else if( abstract_robot.getJustScored(instanteActual) == -1)
        {
        	susGoles++;
        }
    }
    
    /**
     * Returns a role's home point, built around the ball. The goalie stands on our goal line at
     * the ball's y, and the defender at x = -0.5 or 0.5 on our side at the ball's y. The wingers
     * take the ball's x with y = 0.1 (left) or -0.1 (right), and the forward stands on the ball.
     * Any other number gives a default-constructed vector.
     */
    public Vec2 enSuPosicion(int num)
    {
    	Vec2 posicion = new Vec2();
    	Vec2 posPortero = new Vec2(posNuestraPorteria.x, posBalon.y);
        Vec2 posBandaIzda = new Vec2(posBalon.x, 0.1);
        Vec2 posBandaDcha = new Vec2(posBalon.x, -0.1);
        Vec2 posDelantero = new Vec2(posBalon.x, posBalon.y);
        Vec2 posDefensa = new Vec2(0.5, posBalon.y);
    	switch (num)
    	{
    		// portero
    		case 0: posicion = posPortero;
    				break;
    		// defensa
    		case 1: if(equipoOeste)
    				{
    					posicion = new Vec2(-0.5, posBalon.y);
    				}
    				else
    				{
    					posicion = posDefensa;
    				}
    				break;
    		// banda izda
    		case 2: posicion = posBandaIzda; 
    				break;
    		// delantero
    		case 3: posicion = posDelantero;
    				break;
    		// banda dcha		
    		case 4: posicion = posBandaDcha;
    				break;
    	}
    	return posicion;
    }
    
    /**
     * Clamps y to between the posts, ±0.25, changing and returning the same vector it is given; y
     * = 0.4 becomes 0.25.
     */
    public Vec2 entrePalos(Vec2 pos)
    {
        Vec2 posSig = new Vec2();
        posSig = pos;
        
        if(pos.y > ALTO_PORTERIA/2.0)
        {
            posSig.sety( ALTO_PORTERIA/2.0 );
        }
        if(pos.y < -ALTO_PORTERIA/2.0)
        {
            posSig.sety( -ALTO_PORTERIA/2.0 );
        }
        return posSig;
    }
    
    /**
     * Keeps the goalie back by testing the field posicionSiguiente and changing pos, which are the
     * same object in rolPortero. On the west side a target at x = -0.3 moves to -0.7, while one at
     * -0.6 stays.
     */
    public Vec2 noSubir(Vec2 pos)
    {
    	Vec2 posSig = new Vec2();
        posSig = pos;
        
        if(equipoOeste && posicionSiguiente.x > -0.5)
        {
        	posSig.setx( -0.7 );
        }
        else if(!equipoOeste && posicionSiguiente.x < 0.5)
        {
        	posSig.setx( 0.7 );
        }
        return posSig;
    }
    
    /**
     * Turns the given vector to the opponent goal's relative heading, keeping its length, and
     * returns that same vector.
     */
    public Vec2 miraOtraPorteria(Vec2 pos)
    {
    	Vec2 posSig = pos;
    	posSig.sett( posSuPorteriaRelativa.t );
    	return posSig;
    }
    
    /**
     * Returns a new vector at the ball's absolute position, so later edits to the target leave
     * posBalon alone.
     */
    public Vec2 seguirBalon()
    {
    	Vec2 posSig = new Vec2();
    	
    	posSig.setx( posBalon.x );
    	posSig.sety( posBalon.y );
    	
    	return posSig;
    }
    
    /**
     * Stops a field player entering our goal area by clamping x to no deeper than 1.2 on our side,
     * changing the given vector; on the west side x = -1.5 becomes -1.2.
     */
    public Vec2 fueraDePorteria(Vec2 pos)
    {
    	Vec2 posSig = pos;
    	if(equipoOeste && posSig.x < -1.2)
    	{
    		posSig.setx( -1.2 );
    	}
    	if(!equipoOeste && posSig.x > 1.2 )
    	{
    		posSig.setx( 1.2 );
    	}
    	return posSig;
    }
    
    /**
     * Turns the given vector to the heading of the nearest teammate's absolute position vector and
     * returns it.
     */
    public Vec2 paseCompiMasCerca(Vec2 pos)
    {
    	Vec2 posSig = pos;
    	Vec2 compiMasCerca = compiMasCercano();
    	posSig.sett( compiMasCerca.t );
    	return posSig;
    }
    
    /**
     * Ignores its argument and returns the absolute position of the teammate chosen by
     * compiMasCercanoNoPortero, or our own position when that returns the zero vector.
     */
    public Vec2 paseCompiMasCercaNoPortero(Vec2 pos)
    {
    	Vec2 posSig = pos;
    	Vec2 compiMasCercaNoPortero = compiMasCercanoNoPortero();
    	posSig = EgoToAbs(compiMasCercaNoPortero);
    	return posSig;
    }
    
    /**
     * Keeps the forward from dropping back: on the west side x may not fall below -0.3, on the
     * east side it may not rise above 0.3.
     */
    public Vec2 noBajar(Vec2 pos)
    {
    	Vec2 posSig = pos;
    	if(equipoOeste && posSig.x < -0.3)
    	{
    		posSig.setx( -0.3 );
    	}
    	else if(!equipoOeste && posSig.x > 0.3)
    	{
    		posSig.setx( 0.3 );
    	}
    	return posSig;
    }
    
    /**
     * True when porDelante is strictly nearer the opponent end in x than origen; equal x gives
     * false.
     */
    public boolean estaMasAdelantado(Vec2 porDelante, Vec2 origen)
    {
    	boolean b = false;
    	if (equipoOeste && porDelante.x > origen.x)
    	{
    		b = true;
    	}
    	else if (!equipoOeste && porDelante.x < origen.x)
    	{
    		b = true;	
    	}
    	return b; 	
    }
    
    /**
     * Returns the absolute position of the last teammate, in array order, that is further forward
     * than this robot, or (-1, -1) when there is none; callers compare x with -1.0 to detect that
     * case.
     */
    public Vec2 devuelveCompiAdelantado()
    {
    	Vec2 v = new Vec2(-1, -1);
    	Vec2[] misCompis = abstract_robot.getTeammates(instanteActual);
    	Vec2 compiAux;
    	if(misCompis.length>0)
        {
        	Vec2[] compisAbs = new Vec2[4];
        	for(int i=0; i<misCompis.length; i++)
        	{
        		compisAbs[i] = EgoToAbs(misCompis[i]);
        	}
        	for(int j=0; j<compisAbs.length; j++)
        	{
        		compiAux = compisAbs[j];
        		if(estaMasAdelantado(compiAux, miPosicion))
        		{
        			v = compiAux;
        		}
        	}	
        	return v;
        }
    	else
    	{
    		return v;
    	}
    }
    
    /**
     * Decides the kick-off taker. This happens only when the ball sits exactly at the centre
     * (0,0), and only for a robot whose Manhattan distance to the centre is no greater than every
     * teammate's, so tied robots all return true. Any other ball position, or no teammates, gives
     * false.
     */
    public boolean sacaBalon()
    {
    	boolean b = true;
    	if (posBalon.x == 0.0 && posBalon.y == 0.0)
    	{
    		Vec2[] compisRel = abstract_robot.getTeammates(instanteActual);
    		if(compisRel.length>0)
            {
    			double[] disCompisCentro = new double[4];
    			for(int i=0; i<4; i++)
    			{
    				disCompisCentro[i] = calculaDistancia(EgoToAbs(compisRel[i]), new Vec2(0.0,0.0));
    			}
    			double miDistancia = calculaDistancia(miPosicion, new Vec2(0.0,0.0));
    			for(int j=0;j<4; j++)
                {
    				if (miDistancia > disCompisCentro[j])
    				{
    					b = false;
    				}
                }
    			return b;
    		}
    		else
    		{
    			b = false;
        		return b;
    		}
    	}
    	else
    	{
    		b = false;
    		return b;
    	}
    }
    
    /**
     * Goalie: shadows the ball's y on our goal line, kept between the posts unless the ball is
     * past 1.2 on our side. It avoids collisions only while the ball is over 0.5 away and is
     * pulled back by noSubir. When it can kick, it shoots if lined up, clears the ball when the
     * ball is between the posts, and otherwise goes behind it.
     */
    public void rolPortero()
    {
        posicionSiguiente = enSuPosicion(0);
        // Esto es para que la pseudobarrera la haga entre los dos palos
        if( !haSobrepasadoX(posBalon, posNuestraPorteria, 1.2) )
        {
        	posicionSiguiente = entrePalos( posicionSiguiente );
        }
        if(posBalonRelativa.r > 0.5)
        {
        	avoidcollision(); 
        }
        posicionSiguiente = noSubir( posicionSiguiente );
        // These extra avoidance checks apply only when the target's x is exactly -0.5 or 0.5 and
        // its y lies beyond ±0.75.
        if(equipoOeste && posicionSiguiente.x == -0.5 && (posicionSiguiente.y > 0.75 || posicionSiguiente.y < -0.75))
        {
        	avoidcollision();
        }
        
        if (!equipoOeste && posicionSiguiente.x == 0.5 && (posicionSiguiente.y > 0.75 || posicionSiguiente.y < -0.75))
        {
        	avoidcollision();
        }
        
                
        if(abstract_robot.canKick(instanteActual))
        {
            if(behind_point(posBalonRelativa, posSuPorteriaRelativa)) 
            {
                abstract_robot.setSteerHeading(instanteActual, posSuPorteria.t);
                posicionSiguiente = posSuPorteria;
                golpear = true;
                abstract_robot.setDisplayString("Miro a la otra porteria");
            }
            
            else if(posBalon.y <= ALTO_PORTERIA/2.0 && posBalon.y >= -ALTO_PORTERIA/2.0) // Esto es para despejar el balon
            {
            	if( ( equipoOeste && posBalon.x < 1.2 ) || ( !equipoOeste && posBalon.x > 1.2 ) )
            	{
            		posicionSiguiente.setx( posBalon.x );
                	// The target is placed 0.01 to the robot's side of the ball, and its heading
                	// is then turned to posSuPorteria's; when the ball's y equals the robot's,
                	// neither branch runs and golpear stays false.
                	if( posBalon.y < miPosicion.y)
                	{
                		posicionSiguiente.sety( posBalon.y + 0.01);
                		posicionSiguiente.sett( posSuPorteria.t );
                		golpear = true;
                		abstract_robot.setDisplayString("Despejo a la derecha");
                	}
                	if (posBalon.y > miPosicion.y)
                	{
                		posicionSiguiente.sety( posBalon.y - 0.01 );
                		posicionSiguiente.sett( posSuPorteria.t );
                		golpear = true;
                		abstract_robot.setDisplayString("Despejo a la izquierda");
                	}
            	}
            	else
            	{
            		golpear = false;
                	get_behind(posBalonRelativa, posSuPorteriaRelativa);
                	abstract_robot.setDisplayString("Me coloco por detras");
            	}
            } 
            
            else
            {
                golpear = false;
                get_behind(posBalonRelativa, posSuPorteriaRelativa);
                abstract_robot.setDisplayString("Me coloco por detras");  
            }
        
        } 
    }
    
    /**
     * Defender: holds its home spot at x = ±0.5 but chases the ball once it is past 0.5 into our
     * half, avoids collisions while the ball is over 0.3 away, and never goes deeper than 1.2.
     * When lined up to kick, it shoots if the nearest non-goalie teammate is over 1.0 away and
     * passes to that teammate otherwise.
     */
    public void rolDefensa()
    {
    	abstract_robot.setDisplayString("Blank");
    	posicionSiguiente = enSuPosicion(1);
    	if(equipoOeste && posBalon.x < -0.5)
    	{
    		posicionSiguiente = seguirBalon();
    	}
    	if (!equipoOeste && posBalon.x > 0.5)
    	{
    		posicionSiguiente = seguirBalon();
    	}
    	if (posBalonRelativa.r > 0.3)
    	{
    		avoidcollision();    	
    	}
    	posicionSiguiente = fueraDePorteria(posicionSiguiente);
    	
    	if (abstract_robot.canKick(instanteActual))
        {	
            if(behind_point(posBalonRelativa, posSuPorteriaRelativa)) 
            {
            	if(compiMasCercanoNoPortero().r > 1.0)
                {
            		abstract_robot.setSteerHeading(instanteActual, posSuPorteria.t);
            		posicionSiguiente = posSuPorteria;
            		golpear = true;
            		abstract_robot.setDisplayString("Miro a otra porteria");
                }
            	else
            	{
            		posicionSiguiente = paseCompiMasCercaNoPortero(posicionSiguiente);
            		golpear = true;
            		abstract_robot.setDisplayString("Pase a compi mas cerca no portero");
            	}
            }
            else
            {
                get_behind(posBalonRelativa, posSuPorteriaRelativa);
                golpear = false;
                abstract_robot.setDisplayString("Me coloco detras");
            }
        }
    }
  
    /**
     * Left winger: stays level with the ball at y = 0.1, follows the ball whenever it is in the
     * positive-y half, always runs collision avoidance and stays out of our goal area. When lined
     * up to kick and over 1.0 from the goal, it passes to a teammate ahead if there is one;
     * otherwise, and whenever near the goal, it drives the ball.
     */
    public void rolBandaIzda()
    {
    	abstract_robot.setDisplayString("Blank");
    	posicionSiguiente = enSuPosicion(2);
    	if(posBalon.y > 0.0)
    	{
    		posicionSiguiente = seguirBalon();
    	}
    	avoidcollision();
    	posicionSiguiente = fueraDePorteria(posicionSiguiente);
    	
    	if (abstract_robot.canKick(instanteActual))
        {	
            if(behind_point(posBalonRelativa, posSuPorteriaRelativa)) 
            {
            	Vec2 compiMasDelante = devuelveCompiAdelantado();
            	if(posSuPorteriaRelativa.r > 1.0)
                {
                	if(compiMasDelante.x != -1.0)
                	{
                		posicionSiguiente = compiMasDelante;
                		abstract_robot.setSteerHeading(instanteActual, toward(miPosicion, compiMasDelante).t);
                		golpear = true;
                		abstract_robot.setDisplayString("Pase a compi mas adelantado");
                	}
                	else
                	{
                		abstract_robot.setSteerHeading(instanteActual, posSuPorteria.t);
                        posicionSiguiente = posSuPorteria;
                        golpear = true;
                		// drive_ball clears golpear and sets its own target, so its alignment and
                		// range tests decide whether a kick happens here.
                		drive_ball();
                		abstract_robot.setDisplayString("Dirijo el balon");
                	}
                }
                else
                {
                	abstract_robot.setSteerHeading(instanteActual, posSuPorteria.t);
                    posicionSiguiente = posSuPorteria;
                    golpear = true;
            		drive_ball();
            		abstract_robot.setDisplayString("dirjo el balon");
                }
            }
            else
            {
                get_behind(posBalonRelativa, posSuPorteriaRelativa);
                golpear = false;
                abstract_robot.setDisplayString("Me coloco por detras");
            }
            
        }
    }
  
    /**
     * Right winger, mirroring the left one: home at y = -0.1, following the ball while it is in
     * the negative-y half.
     */
    public void rolBandaDcha()
    {
    	abstract_robot.setDisplayString("Blank");
    	posicionSiguiente = enSuPosicion(4);
    	if(posBalon.y < 0.0)
    	{
    		posicionSiguiente = seguirBalon();
    	}
    	avoidcollision();
    	posicionSiguiente = fueraDePorteria(posicionSiguiente);
    	
    	if (abstract_robot.canKick(instanteActual))
        {	
            if(behind_point(posBalonRelativa, posSuPorteriaRelativa)) 
            {
            	Vec2 compiMasDelante = devuelveCompiAdelantado();
            	if(posSuPorteriaRelativa.r > 1.0)
                {
            		if(compiMasDelante.x != -1.0)
                	{
                		posicionSiguiente = compiMasDelante;
                		abstract_robot.setSteerHeading(instanteActual, toward(miPosicion, compiMasDelante).t);
                		golpear = true;
                		abstract_robot.setDisplayString("Pase a compi mas adelantado");
                	}
                	else
                	{
                		abstract_robot.setSteerHeading(instanteActual, posSuPorteria.t);
                        posicionSiguiente = posSuPorteria;
                        golpear = true;
                		drive_ball();
                		abstract_robot.setDisplayString("Dirije balon");
                	}
                }
            	else
                {
                	abstract_robot.setSteerHeading(instanteActual, posSuPorteria.t);
                    posicionSiguiente = posSuPorteria;
                    golpear = true;
            		drive_ball();
            		abstract_robot.setDisplayString("Dirijo el balon");
                }
            }
            else
            {
                get_behind(posBalonRelativa, posSuPorteriaRelativa);
                golpear = false;
                abstract_robot.setDisplayString("Me coloco por detras");
            }
            
        }
    }
   
    /**
     * Forward: heads straight for the ball with collision avoidance, and while the ball is more
     * than 0.1 away noBajar keeps it from dropping past x = ±0.3 into our half. When lined up, it
     * drives the ball through drive_ball, which makes the final kick decision.
     */
    public void rolDelantero()
    {
    	abstract_robot.setDisplayString("Blank");
    	posicionSiguiente = enSuPosicion(3);
    	avoidcollision();
    	if (posBalonRelativa.r > 0.1 )
    	{
    		posicionSiguiente = noBajar(posicionSiguiente);
    	}

    	if (abstract_robot.canKick(instanteActual))
        {	
            if(behind_point(posBalonRelativa, posSuPorteriaRelativa)) 
            {
            	abstract_robot.setSteerHeading(instanteActual, posSuPorteria.t);
                posicionSiguiente = posSuPorteria;
                golpear = true;
            	drive_ball();
            	abstract_robot.setDisplayString("Dirijo el balon");
            }
            else
            {
                get_behind(posBalonRelativa, posSuPorteriaRelativa);
                abstract_robot.setDisplayString("Me coloco detras");
            	golpear = false;
            }
            
        }
    }
    
    /**
     * Kick-off taker: starts from the ball's position turned to the goal heading, then drive_ball
     * recomputes posicionSiguiente in both its branches and decides the kick.
     */
    public void rolSacaBalon()
    {
    	posicionSiguiente = posBalon;
    	posicionSiguiente = miraOtraPorteria(posicionSiguiente);
    	abstract_robot.setDisplayString("Saco el balon");
    	drive_ball();
    }
    
    /**
     * Defensive left state used while we lead. It holds (0, 0.5) on the centre line, moves to the
     * ball's y while the ball is in the positive-y half, and chases the ball once it is past 0.5
     * into our half. It runs no collision avoidance. Kicking mirrors the defender, except that
     * within 1.0 of the goal it drives the ball.
     */
    public void rolDefensaIzda()
    {
    	Vec2 posDefensaIzda = new Vec2(0.0, 0.5);
    	posicionSiguiente = posDefensaIzda;
    	if (posBalon.y > 0.0)
    	{
    		posicionSiguiente.sety(posBalon.y);
    	}
    	if(haSobrepasadoX(posBalon, posNuestraPorteria, 0.5))
    	{
    		posicionSiguiente = seguirBalon();
    	}
    	
    	if (abstract_robot.canKick(instanteActual))
        {	
            if(behind_point(posBalonRelativa, posSuPorteriaRelativa)) 
            {
                if(posSuPorteriaRelativa.r > 1.0)
                {
                	if(compiMasCercanoNoPortero().r > 1.0)
                    {
                		abstract_robot.setSteerHeading(instanteActual, posSuPorteriaRelativa.t);
                		posicionSiguiente = posSuPorteria;
                		golpear = true;
                		
                    }
                	else
                	{
                		posicionSiguiente = paseCompiMasCercaNoPortero(posicionSiguiente);
                		golpear = true;
                	}
                }
                else
                {
                	abstract_robot.setSteerHeading(instanteActual, posSuPorteriaRelativa.t);
                	
                	drive_ball();
                }
            }
            else
            {
                // Uses the relative ball and goal positions, as the other
                // roles do.
                get_behind(posBalonRelativa, posSuPorteriaRelativa);
                golpear = false;
            }
            
        }
    }
    
    /**
     * Mirror of the left defensive state at (0, -0.5), shifting with the ball while it is in the
     * negative-y half.
     */
    public void rolDefensaDcha()
    {
    	Vec2 posDefensaDcha = new Vec2(0.0, -0.5);
    	posicionSiguiente = posDefensaDcha;
    	if (posBalon.y < 0.0)
    	{
    		posicionSiguiente.sety(posBalon.y);
    	}
    	if(haSobrepasadoX(posBalon, posNuestraPorteria, 0.5))
    	{
    		posicionSiguiente = seguirBalon();
    	}
    	
    	if (abstract_robot.canKick(instanteActual))
        {	
            if(behind_point(posBalonRelativa, posSuPorteriaRelativa)) 
            {
                if(posSuPorteriaRelativa.r > 1.0)
                {
                	if(compiMasCercanoNoPortero().r > 1.0)
                    {
                		abstract_robot.setSteerHeading(instanteActual, posSuPorteriaRelativa.t);
                		posicionSiguiente = posSuPorteria;
                		golpear = true;
                    }
                	else
                	{
                		posicionSiguiente = paseCompiMasCercaNoPortero(posicionSiguiente);
                		golpear = true;
                	}
                }
                else
                {
                	abstract_robot.setSteerHeading(instanteActual, posSuPorteriaRelativa.t);
                	
                	drive_ball();
                }
            }
            else
            {
                get_behind(posBalonRelativa, posSuPorteriaRelativa);
                golpear = false;
            }
            
        }
    }
    
    /**
     * Maps a state number to its role: 0 goalie, 1 defender, 2 and 4 wingers, 3 forward, 5
     * kick-off, and 6 and 7 defensive wings. Any other number does nothing, leaving the target
     * TakeStep set.
     */
    public void actuaSegunRol(int num)
    {
    	switch(num)
    	{
    		case 0: rolPortero();
    				break;
    		case 1: rolDefensa();
					break;
    		case 2: rolBandaIzda(); 
					break;
    		case 3: rolDelantero();
					break;
    		case 4: rolBandaDcha();
					break;
    		case 5: rolSacaBalon();
    				break;
    		case 6: rolDefensaIzda();
    				break;
    		case 7: rolDefensaDcha();
    				break;
    	}
    }
}
