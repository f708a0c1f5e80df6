package t080903;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * <PRE>
 * Agente basado en estados autonomos. Decide su comportamiento dependiendo 
 * de la situacion del partido (ganando, perdiendo, en peligro o no) y 
 * dependiendo de su posicion.
 * </PRE>
 */
public class LosCharlies extends ControlSystemSS
{
	/**
	 * ROBOT_RADIUS and BALL_RADIUS are final fields, so the constructor is the only place they can
	 * be assigned.
	 */
	public LosCharlies()
	{
		// called when instantiated
		ROBOT_RADIUS = 0.06; // robot not much bigger than ball
		BALL_RADIUS = 0.01;
		// Each slot starts empty so that setDisplay can call equals on it before the first step
		// has written anything.
		informacion = new String[5];
		informacion[0] = "";
		informacion[1] = "";
		informacion[2] = "";
		informacion[3] = "";
		informacion[4] = "";
		// One role per player number, indexed by mynum; the player numbers are taken to lie in
		// 0..4.
		estrategia = new int[5];
	}
	
	// Informacion
	private long curr_time;		// current time
    private int mynum;			// my player number
	private double rotation;	// The current steering hdg

	private Vec2 ball;			// Ball (relative to me)
	private Vec2 ball_0;		// Ball (relativo al campo)
	private Vec2 me;			// My position
	private Vec2 ourgoal;		// Center of our goal
	private Vec2 theirgoal;		// Center of their goal

	private Vec2[] teammates;	// Positions of my teammates
	private Vec2[] opponents;	// Positions of opponents

	private Vec2 closest_team;	// Closest teammate
	private Vec2 closest_opp;	// Closest opponent
	private Vec2 closest_to_ball;
	
	// Default:
	private Vec2 move;			// my movement recommendation for next step
	private boolean kickit;		// Should I kick the ball?	
	
	// Conteo de Goles
	private int golesFavor = 0;
	private int golesContra = 0;
	
	// Constantes
	/** -1,1 dependiendo si estamos a la izquiera o derecha del campo */
	private static int SIDE;
	private static final Vec2 ME = new Vec2(0.0, 0.0);
	private final double ROBOT_RADIUS;
	private final double BALL_RADIUS;
	private static final double GOAL_WIDTH = 0.45;
	private static final double LONGITUD_CAMPO = 2.74;
	/**
	 * f is static and shared by all instances, and it keeps its sign between steps, so the
	 * goalkeeper keeps moving in the same direction until it passes one of the two limits in
	 * rolPortero.
	 */
	public static double f = 1;
	
	// Constantes Roles
	private static final int PORTERO = 0;
	private static final int PORTEROB = 1;
	private static final int PORTEROFALSO = 2;
	private static final int DEFENSA = 3;
	private static final int DEFENSA2 = 4;
	private static final int DEFENSA3 = 5;
	private static final int BLOQUEADOR = 6;
	private static final int DELANTERO = 7;
	private static final int DELANTEROB = 8;
	private static final int MEDIO = 9;
	private static final int CHUPAGOL = 10;
	private static final int APOYO = 11;
	private static final int QUIETO = 12;
	private static final String[] nombres = { "A", "B", "C", "D", "E" };
	private static final String[] roles = {
		"Portero", "PorteroB", "PorteroFalso",
		"Defensa", "Defensa2", "Defensa3",
		"Bloqueador", "Delantero", "DelanteroB", "Medio",
		"Chupagol", "Apoyo", "Quieto" };
	private String[] informacion;	
	
	// Estados
	/** Estado actual de la maquina de estados */
	private int estadoActual;
	/** Rol asignado a cada jugador */
	private int[] estrategia;
	
	// Medidas Antibloqueo
	private static int nbloqueos = 0;
	private static final int MAXBLOQUEOS = 1000;
	
    /**
     * Configuration. Initial Setup:
     * Calcula el lado en el que nos encontramos: -1 si nuestra porteria
     * esta en la parte negativa del eje x, y 1 en otro caso.
     */
	public void configure()
	{
        curr_time = abstract_robot.getTime();
        if (abstract_robot.getOurGoal(curr_time).x < 0.0)
        	SIDE = -1;
        else SIDE = 1;
        
        move = new Vec2(0.0, 0.0);
        
        // The state machine always starts in PORTERO, and the first call to siguienteEstado moves
        // it straight to PORTEROFALSO or PORTEROB depending on SIDE.
        estadoActual = PORTERO;
        nbloqueos = 0;
	}

	/**
	 * Bucle de la Maquina de Estado: Llamada al comportamiento si movimiento por estados
     */
	public int takeStep()
	{
		/** Actualiza las variables del entorno. */
		update_env();
		/** Calcular siguiente estado */
		siguienteEstado();
		/** Actualiza la informacion de la consola */
		setDisplay();
        // move is filled in during siguienteEstado, so it has to run before heading and speed are
        // sent; update_env resets move to zero first, which makes a role that sets nothing stop
        // the robot.
        abstract_robot.setSteerHeading(curr_time, move.t);
        abstract_robot.setSpeed(curr_time, move.r);
        if (kickit && abstract_robot.canKick(curr_time))
        	abstract_robot.kick(curr_time);
        
        return (0);
	}

	/**
	 * El robot calcula su estado actual basandose en la situcion actual del 
	 * partido.
	 * 
	 * El robot calcula su estado actual basandose en la situcion actual del 
	 * partido. Para ello utiliza el estado anterior y un euristico para dar
	 * el siguiente estado.
	 */
	private void siguienteEstado()
	{
		// The checks inside each case run in order and later ones overwrite earlier ones, so the
		// jam check (nbloqueos over MAXBLOQUEOS) has the last word and leads to DEFENSA. Once
		// there, the only way out is losing by two or more, and BLOQUEADOR has no case here, so it
		// is a final state.
		switch(estadoActual)
		{
		//
		// ESTADO_INICIAL
		//
		case PORTERO:
			if(SIDE == 1)
				this.estadoActual = PORTEROFALSO;
			else
				estadoActual = PORTEROB;
			break;
		//
		// ESTADO_EMPATE
		//
		case PORTEROB:
			if(diferenciaGoles() < 0)
				/** Si estamos perdiendo hay que atacar */
				estadoActual = DEFENSA2;
			if(estaPelotaPeligro())
				/** Algun orco ha disparado! Defendemos la porteria */
				estadoActual = PORTEROFALSO;
			/** Comprobar atasco */
			if (nbloqueos > MAXBLOQUEOS)
				estadoActual = DEFENSA;
			break;
		//
		// ESTADO_EN_PELIGRO
		//
		case PORTEROFALSO:
			if(!estaPelotaPeligro())
				/** El peligro ha pasado */
				estadoActual = PORTEROB;
			// This runs after the no-danger check, so when the team is losing it wins over the
			// return to PORTEROB.
			if(diferenciaGoles() < 0)
				
				estadoActual = DEFENSA3;
			/** Comprobar atasco */
			if (nbloqueos > MAXBLOQUEOS)
				estadoActual = DEFENSA;
			break;
		//
		// DEFENSA_ACTIVA
		//
		case DEFENSA:
			if(diferenciaGoles() < -1)
				estadoActual = BLOQUEADOR;
			break;
		//
		// PERDIENDO
		//
		case DEFENSA2:
			/** Oh! Oh! Nos estan defendiendo */ 				
			if(estaPelotaPeligro())
				/** Que vamos a hacer todos a defender! */
				estadoActual = PORTEROFALSO;
			if(diferenciaGoles() < -1)
				estadoActual = BLOQUEADOR;
			/** Comprobar atasco */
			if (nbloqueos > MAXBLOQUEOS)
				estadoActual = DEFENSA;
			break;
		//
		// PERDIENDO_EN_PELIGRO
		//
		case DEFENSA3:
			if(!estaPelotaPeligro())
				/** La pelota esta en tierra de nadie! */
				estadoActual = DEFENSA2;
			if(diferenciaGoles() < -1)
				estadoActual = BLOQUEADOR;
			/** Comprobar atasco */
			if (nbloqueos > MAXBLOQUEOS)
				estadoActual = DEFENSA;
			break;
		default:
			
		}//fin switch
		
		//
		// Configurar e indicar el rol en funcion del estado
		//
		configuraEstrategia();
		// Juego el rol acorde
		juegaRol();
	}// fin siguienteEstado
	
	/**
	 * Devuelve cierto si la pelota se encuentra en nuestro campo.
	 */
	private boolean estaPelota()
	{
		// Octants 2 to 5 cover the half plane with x < 0 (angles between PI/2 and 3PI/2), so this
		// returns true when the ball is on the same half as our goal.
		if((ball_0.octant() >= 2) && (ball_0.octant() <= 5))
			return (SIDE == 1) ? false : true;
		else
			return (SIDE == 1) ? true : false;
	} // fin estaPelota
	
	/**
	 * Devuelve cierto si la pelota se encuentra en peligro.
	 */
	private boolean estaPelotaPeligro()
	{
		// The ball is in danger within 0.4 of the goal line's side of the field: x < -0.4 when our
		// goal is on the left, x > 0.4 when it is on the right.
		boolean w = (SIDE == -1) ? ball_0.x < -0.4 : ball_0.x > 0.4;
		return (estaPelota() && w) ? true : false;
	} // fin estaPelotaPeligro

	/**
	 * Devuelve la diferencia entre goles a favor y goles en contra.
	 */
	private int diferenciaGoles()
	{
		return (golesFavor - golesContra);
	} // fin diferenciaGoles
		
	/**
	 * Decidir la estrategia en funcion del estado actual.
	 */
	private void configuraEstrategia()
	{
		// Every step begins from these default roles, and each state then overwrites only the
		// slots it changes.
		estrategia[PORTERO] = PORTERO;
		estrategia[1] = DEFENSA;
		estrategia[2] = DEFENSA3;
		estrategia[3] = DELANTERO;
		estrategia[4] = APOYO;
		switch(estadoActual)
		{
		//
		// ESTADO_INICIAL
		//
		case PORTERO:
			break;
		//
		// ESTADO_EMPATE
		//
		case PORTEROB:
			estrategia[1] = DEFENSA2;
			estrategia[2] = DELANTEROB;
			estrategia[3] = MEDIO;
			break;
		//
		// ESTADO_EN_PELIGRO
		//
		case PORTEROFALSO:
			estrategia[4] = MEDIO;
			break;
		//
		// DEFENSA_ACTIVA
		//
		case DEFENSA:
			estrategia[0] = PORTEROB;
			break;
		//
		// PERDIENDO
		//
		case DEFENSA2:
			estrategia[0] = PORTEROB;
			estrategia[1] = DEFENSA3;
			estrategia[2] = DELANTERO;
			estrategia[3] = DELANTEROB;
			break;
		//
		// PERDIENDO_EN_PELIGRO
		//
		case DEFENSA3:
			estrategia[0] = PORTEROB;
			estrategia[1] = DEFENSA2;
			estrategia[2] = MEDIO;
			estrategia[3] = DELANTEROB;
			break;
		//
		// PERDIENDO_POR_MAS_DE_UNO
		//
		case BLOQUEADOR:
			estrategia[0] = PORTERO;
			estrategia[1] = MEDIO;
			estrategia[2] = DELANTEROB;
			estrategia[3] = DELANTERO;
			estrategia[4] = APOYO;
			break;
		default:
			
		}
	} // fin configuraEstrategia
	
	/**
	 * Juega el rol correspondiente a la estrategia e informa por pantalla. 
	 */
	private void juegaRol()
	{
		// Roles QUIETO and any value without a case leave move at zero, so the robot stays still.
		int rol = estrategia[mynum];
		
		switch(rol)
		{
		case PORTERO:
			rolPortero();
			break;
		case PORTEROB:
			rolPorteroB();
			break;
		case PORTEROFALSO:
			rolFalsoPortero();
			break;
		case DEFENSA:
			rolDefensa(0.50);
			break;
		case DEFENSA2:
			rolDefensa(0.65);
			break;
		case DEFENSA3:
			rolDefensaOfensivo();
			break;
		case BLOQUEADOR:
			rolBloqueador();
			break;
		case DELANTERO:
			rolDelantero();
			break;
		case DELANTEROB:
			rolDelanteroB();
			break;
		case MEDIO:
			rolMedio();
			break;
		case CHUPAGOL:
			rolChupaGol();
			break;
		case APOYO:
			rolApoyo();
			break;
		}
	} // fin juegaRol
	
	/**
	 * Imprime por pantalla la informacion del agente y su rol.
	 */
	private void setDisplay()
	{
		String s = "";
		if(!informacion[mynum].equals(""))
			s = " - "+informacion[mynum];
        abstract_robot.setDisplayString(nombres[mynum] + " (" + roles[estrategia[mynum]] + ")" + s  );
	} // fin updateDisplay
	
    /**
     * Actualiza las variables relacionadas con el entorno.
     */
	private void update_env()
	{
		Vec2 temp = new Vec2(0.0,0.0);
		
		// Time
        curr_time = abstract_robot.getTime();
        // Number
        mynum = abstract_robot.getPlayerNumber(curr_time);
        // Ball
        ball = abstract_robot.getBall(curr_time);
        me = abstract_robot.getPosition(curr_time);
        // El vector pelota tiene que ser relativo al campo, no al robot
        ball_0 = new Vec2(me);
        ball_0.add(ball);
        // Position of our goal
        ourgoal = abstract_robot.getOurGoal(curr_time);
        // and their goal
        theirgoal = abstract_robot.getOpponentsGoal(curr_time);
        // Teammates
        teammates = abstract_robot.getTeammates(curr_time);
        // Opponents
        opponents = abstract_robot.getOpponents(curr_time);
        closest_team = closest_to(ME,teammates);
        closest_opp = closest_to(ME,opponents);
        // Closes teammate to ball:
        Vec2 closest = closest_to(ball,teammates);
        // closest_to returns a reference into teammates, so it is copied into temp before sub,
        // which would otherwise change the teammate array.
        temp.sett(closest.t);
        temp.setr(closest.r);
        temp.sub(ball);
        // If the nearest teammate is farther from the ball than we are, ME stands for this robot;
        // callers compare against ME by reference.
        if (temp.r > ball.r)
        	closest_to_ball = ME; // yo soy el mas cercano a la pelota
        else closest_to_ball = closest; 
        
        // calculate rotation used last time
        rotation = abstract_robot.getSteerHeading(curr_time);
        
        // Defaults:
        move.sett(0.0);
        move.setr(0.0);
        kickit = false;
        informacion[mynum] = "";
        // Actualizacion del contador de goles
        if(abstract_robot.getJustScored(curr_time) == 1)
        	golesFavor++;
        else if(abstract_robot.getJustScored(curr_time) == -1)
        	golesContra++;
	} // fin update_env

	
	//******* R O L E S ****************
	/************************************/
	
	private void rolPortero()
	{
		kickit = true;	// patear si choco
		/** Comprobar si el bloqueador me puede bloquear */
		if(desbloquear_portero())
		{
			/** Incrementar el numero de atasco */
			nbloqueos++;
			informacion[mynum] = "Estoy Bloqueado! "+nbloqueos;
			return;
		}
		informacion[mynum] = estadoActual+" "+diferenciaGoles();
		
		double AMPLITUD = 0.02; // Distancia de bajarse
        double ANGULO;
        double ZONA = 0.5; // en que zona debo recader
        
        /** Angulo de defensa (a favor de la pendiente) dependiendo del lado */
		ANGULO = (SIDE == -1) ? 3.0*Math.PI/4.0 : Math.PI/4.0;

		double offset = 0;
		
		// ZONA sets the length of the ball vector, so offset is the y of the ball direction scaled
		// to 0.5. For example, a ball straight ahead gives an offset of 0, and a ball at 90
		// degrees gives an offset of 0.5.
		Vec2 aux = new Vec2(ball);
		aux.setr(ZONA);
		offset = aux.y;
		
		/** Si estoy subiendo por arriba del angulo, tengo que bajar (y viceverza). */
		if(me.y > (AMPLITUD + offset))
			f = -1;
		if(me.y < (-AMPLITUD + offset))
			f = 1;
		
		// Siguiente posicion
		move.sett(f*ANGULO);
		move.setr(1.0);
	} // fin rolPortero
	
	private void rolPorteroB()
	{
		Vec2 posicion;

		
		posicion = new Vec2(ball);
		Vec2 ourgoal2 = new Vec2(ourgoal);
		// This is the point 0.30 from our goal along the line from the goal to the ball, given
		// relative to the robot.
		posicion.sub(ourgoal2);
		posicion.setr(0.30);
		posicion.add(ourgoal2);

		move.sett(posicion.t);
		if(posicion.r < 0.02)
			move.setr(0.0);
		else
			move.setr(1.0);
	} // fin rolPorteroB
	
	private void rolFalsoPortero()
	{
		double DISTANCIA = 0.15;
		/** Elegimos la perpendicular a la porteria con la pelota */
		Vec2 aux = new Vec2(0,DISTANCIA);
		/** Nos situamos en la porteria con la pelota */
		aux.add(ourgoal);
		move.sett(aux.t);
		move.setr(1.0);
        // ourgoal is relative to the robot, so its length is the robot's distance to our goal.
        if (ourgoal.r > .5){ // if far from goal
        	avoidcollision(true);
        }
	} // fin rolFalsoPortero
	
	private void rolDefensa(double dist)
	{
		Vec2 posicion;
		
		// Posicion: Unidad de distancia a porteria en direccion de pelota
		posicion = new Vec2(ball);
		posicion.sub(ourgoal);
		posicion.setr(dist);
		posicion.add(ourgoal);
		
		// Ejecutar distancia
		move.sett(posicion.t);
		
		// La velocidad depende de si estamos cerca del sitio o no
		if(posicion.r < 0.03)
			move.setr(0.0);
		else if((Math.abs(posicion.t - abstract_robot.getSteerHeading(-1)) > Math.PI/2) && (Math.abs(posicion.t - abstract_robot.getSteerHeading(-1)) < 3*Math.PI/2))
			move.setr(0.1);
		else move.setr(1.0);		
		
		// Patear o no la pelota?
		if (	((SIDE == 1) && (ball.quadrant() == 2)) ||
				((SIDE == -1) && (ball.quadrant() == 0))	)
			kickit = true;	// Pateo! (va a contrario)
		else kickit = false;
		
		/** Estrategia anticolision */
		avoidcollision(false);		
	} //fin rolDefensa
	
	private void rolDefensaOfensivo()
	{
		if(this.closest_to_ball == ME)
			rolDelantero();
		 else rolDefensa(0.80);
	} //fin rolDefensaOfensivo
	
	private void rolDelantero()
	{
		Vec2 direccion;
		
		// Inside 0.8 of their goal, the robot aims at the post away from the keeper instead of the
		// center of the goal.
		if(Math.abs(theirgoal.r) < 0.8)
			direccion = paloAlejado();
		else direccion = theirgoal;
		
		
			
		/** Si estoy delante de la pelota, me pongo como encarando la porteria */
		if(!estaDetras(ball))
		{
			/** Calcular la posicion dependiendo la direccion mas optima */
			Vec2 v = encararBalonM(direccion);
			/** Calcular la direccion por si hay colisiones */
			Vec2 diropt = dirigirseHacia(v);
			/** Si no tiro o si no puedo tirar colisiono con la pelota */
			move.setr(1.0);
			/** Me dirijo con un angulo que no colisione */
			move.sett(diropt.t);
			
			if (diferenciaGoles() < 0)
				this.defender();
			
			/** Si puedo tirar tiro! */
			if(tiroOK())
			{
				kickit = true;
				informacion[mynum] += "Puedo tirar!";
			}else kickit = false;
			
		} // Si no nos ponemos detras
		else {
			get_behind(ball,direccion);
			avoidcollision(false);
		}
		// evitar el medio que es donde mejor juegan los porteros contra delanteros
		evitarZona(0.75);
	} // fin rolDelantero
	
	/**
	 * Indica si podemos tirar o no dependiendo si estamos colocados y si no
	 * hay ningun nigromante en medio.
	 */
	private boolean tiroOK()
	{
		Vec2 goalie = closest_to(theirgoal,opponents);  
		
		/** 
		 * Su porteria no esta ni muy lejos ni no hay portero y
		 * estamos colocados en un sitio optimo.
		 */
		if((Math.abs(theirgoal.r) < 0.30) && !colisionara(this.ball,goalie))
		{
			Vec2 palo1 = new Vec2(theirgoal.x,(theirgoal.y + (GOAL_WIDTH/2)));
			Vec2 palo2 = new Vec2(theirgoal.x,(theirgoal.y - (GOAL_WIDTH/2)));
	    	
			if(angMayor(ball,palo1) && !angMayor(ball,palo2) && (SIDE == 1))
				return true;
			// With SIDE -1, this holds when the ball angle is below both post angles or above
			// both, which is the case where the normalized range wraps through zero.
			if((!angMayor(ball,palo1) && !angMayor(ball,palo2) || (angMayor(ball,palo1) && angMayor(ball,palo2))) && (SIDE == -1))
				return true;
		}
		return false;
	} //fin tiroOK
	
	private void rolChupaGol()
	{
		if(estaDetras(ball))
		{
			// The point is on the field's left or right half, away from our goal, and 0.25 up; sub
			// turns it into a vector relative to the robot.
			Vec2 point = new Vec2((-SIDE) * 1.0, 0.25);
			point.sub(me);
			move.sett(point.t);
			move.setr(Math.min(point.r, 1.0));
		}
		else rolDelantero();
	} //fin rolChupaGol
	
	private void rolDelanteroB()
	{
		Vec2 backup = new Vec2(0,0);
		if(closest_to_ball == ME)
			rolDelantero();
		else {
			backup.sett(ball.t);
			backup.setr(ball.r);
			// Hay que sumar que estamos a la izquierda o la derecha		
			backup.setx(backup.x+(ROBOT_RADIUS*3*SIDE));
			get_behind(backup,theirgoal);
			defender();
			avoidcollision(false);
		}
	}
	
	private void defender()
	{
        /** Posicion del atacante mas proximo a la pelota */ 
        Vec2 atacante = closest_to(ball,opponents);
        /** Distancia entre el atacante mas proximo y la pelota */ 
        Vec2 aux = new Vec2(ball);
        aux.sub(atacante);
        double distOp = aux.r;
        /** Punto al otro lado de la pelota respecto al atacante */
        aux.setr(ROBOT_RADIUS*2);
        aux.add(ball);
        /** Si ellos estan mas cerca de la pelota que yo me coloco para defender */ 
        if(distOp < ball.r)
        {
            move.sett(aux.t);
            move.setr(1.0);
            informacion[mynum] = "defendiendo";
        }
	} //fin defender
	
	/**
	 * Si la pelota esta en nuestro campo mas alla de la distancia z desde
	 * el centro, el robot se desplaza hacia el centro del campo sin patear.
	 */
	private void evitarZona(double z)
	{
		Vec2 centro = new Vec2(0,0);
		
		/** El robot no puede estar y no patea hasta que se desplaze */
		if((ball_0.x < -z) && (SIDE == -1))
		{
			desplazarseA(centro);
			kickit = false;
		}
		else if((ball_0.x > z) && (SIDE == 1))
		{
			desplazarseA(centro);
			kickit = false;
		}
	} //fin evitarZona
	
	/**
	 * Comportamiento Apoyo:
	 * SI es el mas cercano al balon y no esta demasiado atras
	 * 		el robot tiene el comportamiento de un Delantero.
	 * SINO
	 * 		el robot tiene el comportamiento de un Bloqueador.
	 */
	private void rolApoyo()
	{
		// -1.28 is near half the field length of 2.74, so a robot nearly on its own goal line is
		// sent to block and does not attack.
		if((closest_to_ball == ME) && ((SIDE * me.x) > -1.28))
			rolDelantero();
		else
			rolBloqueador();
	} //fin rolApoyo
		
	/**
	 * Comportamiento Medio:
	 * SI es la persona mas cercana al balon
	 * 		el robot tiene el comportamiento de un Delantero.
	 * SI el balon esta lejos
	 * 		el robot se desplaza a un punto aleatorio cerca del centro.
	 * SINO
	 * 		el robot se coloca detras del balon hacia el palo mas alejado.
	 */
	private void rolMedio()
	{
		// This is a new random point each step, with x 0 to 0.3 toward our own half and y between
		// -0.25 and 0.25.
		Vec2 centro = new Vec2(SIDE * Math.random() * 0.3, Math.random() * 0.5 - 0.25);
		kickit = true;
		/** SI somos los mas cercanos a la pelota me vengo arriba */ 
		if(closest_to_ball == ME)
		{
			rolDelantero();
			return;
		}
		if(ball.r > ROBOT_RADIUS*4) // pelota lejos: ir al centro
			desplazarseA(centro);
		else
			get_behind(ball,paloAlejado()); // se coloca detras del balon
		
		// This overrides any speed set by desplazarseA or get_behind, so the medio always moves at
		// full speed.
		move.setr(1.0);
		avoidcollision(true);
	} //fin rolMedio
		
	/**
	 * Comportamiento bloqueador:
	 * El robot se coloca junto al portero contrario, del lado de su
	 * porteria.
	 */
	private void rolBloqueador()
	{
		/** Buscamos la posicion del portero (distancia esta ahora en el vector) */
		Vec2 goalie = closest_to(theirgoal,opponents);  // Devuelve la posicion Relativa (al robot) en el sistema de coordenadas Polar
		
		/** Nos situamos entre el portero y su porteria */
		theirgoal.sub(goalie);
		theirgoal.setr(ROBOT_RADIUS);
		theirgoal.add(goalie);
		move.sett(theirgoal.t);
		move.setr(1.0);
		
		/** Si el portero no es el rival mas cercano evitamos colisiones */
		if(goalie != closest_opp)
		{
			avoidcollision(true);
		}
	} //fin rolBloqueador

	/**
	 * Realiza el movimiento hacia el punto indicado por el vector
	 * relativo al robot.
	 */
	private void desplazarseA(Vec2 point)
	{
		// This changes the caller's vector in place; the callers only pass points they created
		// just for this call.
		point.sub(me);
		move.sett(point.t);
	} //fin desplazarseA
	
	/**
	 * Devuelve el vector posicion del palo mas alejado al defensor de la 
	 * portería contraria.
	 */
	private Vec2 paloAlejado()
	{
		// goalie is a copy of the opponents array entry, so add leaves that entry relative.
		Vec2 goalie = new Vec2(closest_to(theirgoal,opponents));
		goalie.add(me);
		Vec2 theirgoal2 = new Vec2(theirgoal);
		double dist = (theirgoal).y+0.10;
		
		// If the goalie is in the exact center (y == 0), the default offset of +0.10 is used.
		if (goalie.y > 0)
			dist = theirgoal.y - 0.15;
		else if (goalie.y < 0)
			dist = theirgoal.y + 0.15;
		
		theirgoal2.sety(dist);
		return theirgoal2;
	} //fin paloAlejado
	
	/**
	 * Me desvio con 90 grados si puedo colisionar.
	 */
	private Vec2 evitarColision(Vec2 dir)
	{
		Vec2 aux = new Vec2();
		if (closest_team.r < ROBOT_RADIUS*2.0) {
	        if (dir.y > 0.0){ // go around!
	        	aux.sett(closest_opp.t+(Math.PI/2)+0.2);
	        }
	        else {
	        	aux.sett(closest_opp.t-(Math.PI/2)-0.2);
	        }
	        return aux;
		}

        // what if the closest opponent is really close?
        if (closest_opp.r < ROBOT_RADIUS*2.0) {
            if (dir.y > 0.0) // go around!
            	aux.sett(closest_opp.t+(Math.PI/2)+0.2);
            else
            	aux.sett(closest_opp.t-(Math.PI/2)-0.2);
            return aux;
        }
        return dir;
	} //fin evitarColision
	
	/**
	 * Me dirijo en la direccion dir comprobando si puedo colisionar. 
	 * ej:
	 * ------------------- * @ ------------------
	 * @@@@@@@@@@@@@@@@@@  * @ @@@@@@@@*@@@@@@@@@
	 * @@@@@@@@@@@@@@@@  * @@@ @@@@@@@*@@@@@@@@@@
	 * @@@@@@@@@@@@@@@ * @@@@@ @@@@@@*@@@@@@@@@@@
	 * @@@@@@@@@@@@@@*@@@@@@@@@ @@@@@@@@@@@@@@@@@
	 * Desde @ puede elegir el angulo optimo para 
	 * evitar a los contrincantes (@)
	 */
	private Vec2 dirigirseHacia(Vec2 dir)
	{
		Vec2 temp = new Vec2(dir);
		double i = 0;
		// Headings are tried alternately left and right of dir in steps of 0.4 rad (0, 0.4, 0.8,
		// 1.2), which stays below PI/2. If all of them are blocked, dir is returned unchanged.
		while(i < Math.PI/2)
		{
			temp.sett(dir.t + i);
			if(!hayObstaculos(temp,opponents))
				return temp;
			temp.sett(dir.t - i);
			if(!hayObstaculos(temp,opponents))
				return temp;
			i += 0.4;
		}
		return dir;		
	}// fin dirigirseHacia
	
	/**
	 * Indica si existe algun obstaculo en la direccion dir.
	 */
	private boolean hayObstaculos(Vec2 dir, Vec2[] objects)
	{
		for(int i = 0; i < objects.length; i++)
			if(!estaDetras(objects[i]) && !(objects[i].r > ROBOT_RADIUS*5) && colisionara(dir,objects[i]))
			{
				return true;
			}
		return false;
	} // fin hayObstaculos
	
	/**
	 * Devuelve cierto si op se encuentra detras de nosotros (hacia nuestra
	 * porteria).
	 */
	private boolean estaDetras(Vec2 op)
	{
		if((SIDE * op.x) > 0)
			return true;
		return false;
		
	} // End estaDetras
	
	/**
	 * Indica si podemos colisionar si tomamos la direccion dir.
	 * ej:
	 * ---------------------
	 * -@ -----------------
	 * -@@@@@@@@@@@@@@@@@@@-
	 * --@@@@@@@@@@@@@@@@@@-
	 * ---@@@@@@@@@@@@@@@@@-
	 *  teniendo dir = '-' 
	 *  y viniendo de '@'
	 */
	private boolean colisionara(Vec2 dir,Vec2 otro)
	{
        Vec2 aux = new Vec2();
        // Calculo de la perpendicular al objeto:
		aux.sett((otro.t)-(Math.PI/2)); // Como el otro se encara a nosotros
		// se supone que el angulo relativo es 0
		aux.setr(ROBOT_RADIUS*2.0);
		aux.add(otro);

		// A direction collides when its angle from the other robot is smaller than the angle that
		// a point two robot radii to one side of it makes.
		if(Math.abs(cleant(dir)-cleant(otro)) >= Math.abs(cleant(aux)-cleant(otro)))
			return false;
		return true;
	} // fin colisionara
	
	
	private Vec2 encararBalon(Vec2 dir)
	{
		Vec2 aux = new Vec2(ball);
		aux.sub(dir);
		aux.setr(ROBOT_RADIUS);
		aux.add(ball);
		return aux;
	} //fin encararBalon
	
	private Vec2 encararBalonM(Vec2 dir)
	{
		// The result of this call is discarded; only the computation below decides the return
		// value.
		this.encararBalon(dir);
		Vec2 aux = new Vec2(ball);
		Vec2 aux2 = new Vec2(dir);
		aux2.sett(dir.t - cleant(ball) + cleant(dir));
		aux.sub(aux2);
		aux.setr(ROBOT_RADIUS);
		aux.add(ball);
		return aux;
	}//fin encararBalonM
		
	private Vec2 closest_to(Vec2 point, Vec2[] objects)
	{
		// With an empty array the result is a new vector at (0,0), which is the same as the
		// robot's own position.
		double dist = 9999;
		Vec2 result = new Vec2(0,0);
		Vec2 temp = new Vec2(0,0);
		for (int i = 0; i<objects.length; i++) {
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

	private void get_behind(Vec2 point, Vec2 orient) { // get behind w.r.t. x,y,&t
		Vec2 behind_point = new Vec2(0,0); // a point to be set "behind"
		double behind = 0;	// 0 is front or back. pos = behind
		double point_side = 0; // 0 is left/right, neg=left
		behind_point.sett(orient.t);
		behind_point.setr(orient.r);
		// Posicion donde ir
		behind_point.sub(point); // relative to point, not global
		// A negative length points the vector the other way, so this is 1.8 robot radii on the far
		// side of the point from orient.
		behind_point.setr(-ROBOT_RADIUS*1.8);

		behind = Math.cos(Math.abs(point.t - behind_point.t));  // should be <0
		point_side = Math.sin(Math.abs(point.t - behind_point.t)); // which side?

		// If the ball is between us and the behind point, the offset is turned 90 degrees so the
		// robot goes around the ball instead of through it.
		if (behind > 0.0) {
			if (point_side > 0)
				behind_point.sett( behind_point.t + Math.PI/2);
			else
				behind_point.sett( behind_point.t - Math.PI/2);
		}
		move.sett(point.t);	// original angle
        move.setr(point.r);
        move.add(behind_point);
        move.setr(1.0);
	} // end get_behind

	private boolean behind_point(Vec2 point, Vec2 orient) {
		if (Math.abs(point.t - orient.t) < Math.PI/10.0)
			return true;
		return false;
	}

	private void avoidcollision(boolean b) {
		// Teammates are always avoided; opponents are avoided only when b is true.
		if (closest_team.r < ROBOT_RADIUS*1.4) { // reverse
			move.setx(-closest_team.x);
			move.sety(-closest_team.y);
			move.setr(1.0);  // get out fast
		}
		else if (closest_opp.r < ROBOT_RADIUS*1.4) {	// reverse
			if (b) {
					move.setx(-closest_opp.x);
					move.sety(-closest_opp.y);
					move.setr(1.0);  // get out fast
			}
		}
	} // end avoidcollision
	
	private Vec2 esta_chocando(Vec2[] objects)
	{
		double error = 0.05;
		for (int i = 0; i<objects.length; i++)
		{
			// Returns the first object within ROBOT_RADIUS+0.05 of the center, in array order, not
			// necessarily the closest one.
			if (objects[i].r <= ROBOT_RADIUS+error)
				return objects[i];
		}
		
		return null;
	} // fin esta_chocando
	
	private boolean desbloquear_portero()
	{
		Vec2 bloqueador = esta_chocando(opponents);
		
		// This multiplies by the shared f, so whether the contact blocks us depends on the
		// direction the keeper is currently moving.
		if(bloqueador != null && ball.r > 0.15 && ((((bloqueador.y - ROBOT_RADIUS*2)*f > 0) || ourgoal.r > 0.4) ) )
			return true;
		else return false;
	} // fin desbloquear_portero
	
	private void esquiva_bloqueo(Vec2 v)
	{
        Vec2 temp;
        // go vector around the perpendicular to the opponent,
        // in the direction of ourgoal -- that is, parallell to goalline,
        // towards the side where we already are
        if (v.y < 0)
        	temp = new Vec2(SIDE*v.y,-SIDE*v.x); // if opp on neg, go other way
        else
        	temp = new Vec2(-SIDE*v.y,SIDE*v.x);
        
        move.sett(temp.t);
        move.setr(1.0); // get out of there fast!
	} //fin esquiva_bloqueo
		
	private Vec2 perpendicularD(Vec2 v)
	{
		return new Vec2(v.y,-v.x);
	}
	private Vec2 perpendicularI(Vec2 v)
	{
		return new Vec2(-v.y,v.x);
	}

	private double cleant(Vec2 v)
	{
		// Rebuilding the vector from x and y recomputes t from the coordinates, so a t left off by
		// setr/sett arithmetic is brought back to the value atan2 gives.
		Vec2 aux = new Vec2(v.x, v.y);
		return aux.t;
	} //fin cleant

	/**
	 * @return the z-component of the cross-product of two vectors v and
	 * u. Returns the z-component because the other components are zero
	 */
	protected static double cross(Vec2 v, Vec2 u) {
	    // The z-component is positive when u lies counter-clockwise from v.
	    return v.x*u.y - v.y*u.x;
	}

	/**
	 * @return the scalar product of two vectors v and u. Returns a double.
	 */
	protected static double dot(Vec2 v, Vec2 u) {
	     return v.x*u.x + v.y*u.y;
	}

	/**
	 * Get angle between two vectors.
	 *
	 * @return angle between v and u, double
	 */
	protected static double angle( Vec2 v, Vec2 u) {
	     // Returns NaN when either vector has zero length, because the division becomes 0/0.
	     return Math.acos(dot(v,u)/(v.r*u.r));
	}

	
	/**
	 * Both angles are first moved into [0, 2PI), so a heading just below zero, such as -0.1,
	 * compares as about 6.18 and counts as greater than a heading of 3.0.
	 */
	private boolean angMayor(Vec2 v1, Vec2 v2)
	{
		// Angulo relativo del primero con respecto al origen del terreno de juego
		double t1 = cleant(v1);
		// Angulo relativo del segundo con respecto al origen del terreno de juego
		double t2 = cleant(v2);
		
		/** Normalizar los angulos a [0, 2PI) antes de comparar */
		if(t1 < 0)
			t1 = t1 + 2*Math.PI;
		if(t2 < 0)
			t2 = t2 + 2*Math.PI;
		if(t1 > t2)
			return true;
		else return false;
	} //fin angMayor
}
