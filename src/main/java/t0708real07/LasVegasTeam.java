/*
 * Drives one robot of a simulated soccer team by case-based reasoning. On each step, TakeStep
 * refreshes the shared sensor fields through setInstanceVars and builds an Estado snapshot of the
 * situation. funcion_similitud then picks the order of the most similar stored case for this
 * robot's role, or a role default or random order when no case is similar enough. ejecuta turns
 * that order into steering, speed or kick commands. The snapshot is held in tmpcb[rol] until a
 * favourable event moves it into the permanent base cb[rol], or a goal against discards it.
 */
package t0708real07;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import com.sun.java.util.collections.ArrayList;

import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public class LasVegasTeam extends ControlSystemSS {
	
	/**
	 * Width of the opponents' goal mouth; half of it (0.21) places the goalposts above and below
	 * the goal centre in top_goalpost and bottom_goalpost.
	 */
	double GOAL_WIDTH = 0.42;
	double BALL_RADIUS = 0.01;

	/**
	 * Snapshot of one decision moment, used both as the query and as a stored case; solucion
	 * records the order chosen for it, so a stored case can hand that order back when a later
	 * snapshot resembles it.
	 */
	private class Estado{
		private boolean tengopelota;
		private boolean atacamos;
		/**
		 * Both arrays hold 16 cells from relleno_posicion_jugadores: cells 0-7 count players per
		 * octant within radius 25, and cells 8-15 count them per octant within radius 50.
		 */
		private int[] enemigos;
		private int[] amigos;
		private int distanciabalon;
		private int octantebalon;
		private int solucion;

	
		public Estado(){
		}

		public int[] getAmigos() {
			return amigos;
		}

		public void setAmigos(int[] amigos) {
			this.amigos = amigos;
		}

		public int getDistanciabalon() {
			return distanciabalon;
		}

		public void setDistanciabalon(int distanciabalon) {
			this.distanciabalon = distanciabalon;
		}

		public int[] getEnemigos() {
			return enemigos;
		}

		public void setEnemigos(int[] enemigos) {
			this.enemigos = enemigos;
		}

		public int getOctantebalon() {
			return octantebalon;
		}

		public void setOctantebalon(int octantebalon) {
			this.octantebalon = octantebalon;
		}

		public boolean isTengopelota() {
			return tengopelota;
		}

		public void setTengopelota(boolean tengopelota) {
			this.tengopelota = tengopelota;
		}
		

		public int getSolucion() {
			return solucion;
		}

		public void setSolucion(int solucion) {
			this.solucion = solucion;
		}
		

		public boolean isAtacamos() {
			return atacamos;
		}

		public void setAtacamos(boolean atacamos) {
			this.atacamos = atacamos;
		}
		
	}

	/**
	 * Permanent case base per role, indexed by rol (0-4); funcion_similitud searches only the
	 * current role's vector.
	 */
	private Vector[] cb = new Vector[5];
	/**
	 * Cases recorded since the last favourable or unfavourable event; TakeStep either appends them
	 * to cb[rol] or drops them.
	 */
	private Vector[] tmpcb = new Vector[5];
	private Vector bufferacciones;
	private Estado estado;
	private int rol;
	private Random rand;
	
	private boolean tenia_balon;
	private boolean tengo_balon;
	private boolean hemos_marcado;
	private boolean han_marcado;
	/**
	 * Starts very large so the first comparison in TakeStep sees the ball as having moved closer
	 * to the opponents' goal.
	 */
	private double porteria_balon_antes = 500000;
	private double porteria_balon_actual;
	
	
	private static final double PI = Math.PI; 
	private static final double PI2 = 2 * Math.PI; 
	private static final double PICUARTOS = Math.PI/4;
	private static final int MAXCICLOS = 10;
	
	/**
	 * Role codes double as array indices into cb and tmpcb, and TakeStep takes them straight from
	 * the player number, so they must stay 0 to 4.
	 */
	private static final int PORTERO = 0;
	private static final int GOLERO = 1;
	private static final int DEFENSA = 2;
	private static final int CENTROIZQ = 3;
	private static final int CENTRODER = 4;
	
	/**
	 * PESOARRAY is added per matching occupancy cell and PESOBALON per matching ball feature; a
	 * case must score at least PESOUMBRAL to be reused.
	 */
	private static final int PESOARRAY= 1;
	private static final int PESOBALON = 1;
	private static final int PESOUMBRAL = 15;
	private static final int RADIODISTBALON = 25;
	private static final int DISTANCIADESMARQUE = 30; 
	private static final int RADIOMIN = 25; 
	private static final int RADIOMAX = 50;
	
	/**
	 * Order codes returned by funcion_similitud and dispatched by ejecuta; rand_sol draws
	 * uniformly from 0 up to TOTALORDENES - 1, so new orders must stay below it.
	 */
	private static final int COLOCARSE = 0; 
	private static final int DISPARAR = 1; 
	private static final int DEFENDER = 2; 
	private static final int CORRER_HACIA_BALON = 3; 
	private static final int ATACAR = 4; 
	private static final int PASAR = 5; 
	private static final int DESMARCARSE = 6;
	private static final int SER_PORTERO = 7;
	private static final int TOTALORDENES = 8;
	
	private static final Vector[] roles = null;
	
	static public final double ROBOT_RADIUS = 0.06; // meters
	static final double CLOSENESS = 0.05;
	long curr_time;
	Vec2 me;
	Vec2 ball;
	Vec2 ourgoal;
	Vec2 theirgoal;
	Vec2 ego_ball;
	Vec2 ego_ourgoal;
	Vec2 ego_theirgoal;
	Vec2[] ego_teammates;
	Vec2[] ego_opponents;
	private int orden;
	
	public LasVegasTeam() {
        	
		for (int i=0; i<5;i++)
		{
			cb[i]=new Vector();
			tmpcb[i] = new Vector();
		}
        
        	rand = new Random();
        	tengo_balon = false;
        	tenia_balon = false;
        	bufferacciones = new Vector();
    	}

    	public void escribirenfichero(Vector bufferaciones)
    	{
    		//FALTA
    	}
    
    	/**
    	 * Converts egocentric player vectors into a 16-cell occupancy histogram; players at
    	 * truncated distance 50 or more are not counted.
    	 */
    	public int[] relleno_posicion_jugadores(Vec2[] jugadores)
    	{
    		int[] auxiliar = new int[16];
    		for (int i=0; i<auxiliar.length; i++) auxiliar[i]=0;
    		for (int i=0; i<jugadores.length; i++)
    		{
    			double theta;
    			if (jugadores[i].t < 0) theta = 2 * Math.PI + jugadores[i].t;
    			else theta = jugadores[i].t;
    			// Example: a player at t = -π/2 and r = 30 gets theta = 3π/2, so cuad = 6; 30 is
    			// not below 25 but is below 50, so cell 14 is incremented.
    			int cuad = (int) (theta/PICUARTOS);
    			if ((int)jugadores[i].r < RADIOMIN) auxiliar[cuad] = auxiliar[cuad] + 1;
    			else if ((int)jugadores[i].r < RADIOMAX) auxiliar[cuad + 8] = auxiliar[cuad + 8] +1;
    		}
    		return auxiliar;
    	}
    
	public Vector leerdefichero()
	{
		/* Sin implementar: devuelve una base de casos vacia */
		return new Vector();
	}

    /**
     * Assigns a role by priority: nearest to the ball, then farthest from it, then nearest to the
     * opponents' goal, then ball on the goal's side. The first test that holds wins.
     */
    private void reparto_roles(){
        
        if (i_am_closest_to(abstract_robot.getBall(curr_time))){
        	rol=GOLERO;
        }else if(i_am_further_from(abstract_robot.getBall(curr_time))){
            rol=PORTERO;
        }else if (i_am_closest_to(abstract_robot.getOpponentsGoal(curr_time))){
        	rol=CENTRODER;
        }else if ((i_am_further_from(abstract_robot.getBall(curr_time))==false) &&  (abstract_robot.getBall(curr_time).x * abstract_robot.getOpponentsGoal(curr_time).x > 0)){
        	rol=CENTROIZQ;
        }else{
        	rol=DEFENSA;
        }
        
        System.out.println(rol);
            
    }

    private void disparar(){
    
    	if (abstract_robot.canKick(curr_time)){
        		abstract_robot.kick(curr_time);
        }
    }
    
    private void correrhaciabalon(){
		
		double haciapelota=abstract_robot.getBall(curr_time).t;
		abstract_robot.setSteerHeading(curr_time,haciapelota);
		abstract_robot.setSpeed(curr_time, 1);
	}
    
    private void correrhacialaporteriacontraria(){
    	
    	double direccionporteriacontraria=abstract_robot.getOpponentsGoal(curr_time).t;
		abstract_robot.setSteerHeading(curr_time,direccionporteriacontraria);
		abstract_robot.setSpeed(curr_time,1);
    }
    
    private void correrhaciapropiaporteria(){
    	
    	double direccionporteriacontraria=abstract_robot.getOurGoal(curr_time).t;
		abstract_robot.setSteerHeading(curr_time,direccionporteriacontraria);
		abstract_robot.setSpeed(curr_time,1);
    }
    
    /**
     * Treats any player who is nearer than the ball and within 0.1 rad of its bearing as blocking
     * the line to the ball. When blocked, the robot sidesteps; otherwise it runs at the ball.
     */
    private void desmarcarse(){
    	
    	Vec2 [] ego_teammates= abstract_robot.getTeammates(curr_time);
    	Vec2 [] ego_opponents=abstract_robot.getOpponents(curr_time);
    	
    	Vec2 [] total = concatena(ego_teammates,ego_opponents);
    	boolean tapado= false;
    	
    	Vec2 temp;

        for (int i=0; i<total.length;i++){
        	temp=new Vec2(total[i].x,total[i].y);
        	if((temp.r < ego_ball.r) && (Math.abs(temp.t - ego_ball.t) < 0.1)) tapado=true;
        }
    	
        if (tapado){
        	// (-y, x) rotates the ball vector by +90°, so the robot moves perpendicular to its
        	// line to the ball.
        	abstract_robot.setSteerHeading(curr_time,(new Vec2(-ego_ball.y,ego_ball.x)).t);
   			abstract_robot.setSpeed(curr_time,1);
        }else{
        	correrhaciabalon();
        }
    }
    
    /* 
     * Si esta lejos se dirige a la propia porteria; si no, se mueve en vertical
     * hacia el punto medio entre la pelota y la porteria
     */
    private void serportero(){
    	// Works in egocentric coordinates. aux.x beyond 0.4 means the robot is far from its goal
    	// line horizontally, so it heads straight for the goal.
    	Vec2 aux = new Vec2(ego_ourgoal.x,ego_ourgoal.y);
    	
    	//para que no vaya en diagonal si esta "lejos" de la porteria
    	if(Math.abs(aux.x)>0.4){
    		
    		abstract_robot.setSteerHeading(curr_time, aux.t);
    		abstract_robot.setSpeed(curr_time,1);
    	}
    	else{
    		
    		double lay = (ego_ball.y + ego_ourgoal.y)/2.0;
    		// Read before the new heading is set, so the comparison below checks the heading
    		// reached in earlier steps. The robot turns in place until it is within 0.01 rad, and
    		// only then moves.
    		double dirpropia=abstract_robot.getSteerHeading(curr_time);
    		
    		// With lay exactly 0.01 neither branch runs and no new heading or speed is set this
    		// step.
    		if(lay>0.01){
    			abstract_robot.setSteerHeading(curr_time,PI/2.0);
    			
    			if (Math.abs(dirpropia-PI/2.0) < 0.01) abstract_robot.setSpeed(curr_time,1);
    			//Gira en la misma posicion antes de moverse
    			else abstract_robot.setSpeed(curr_time,0);
    			//Este if es para que se compare si ha girado hacia el lado deseado antes de moverse
    		}
    		else if(lay<0.01){
    			abstract_robot.setSteerHeading(curr_time,3*PI/2.0);
    			if (Math.abs(dirpropia-3*PI/2.0) < 0.01) abstract_robot.setSpeed(curr_time,1);
    			else abstract_robot.setSpeed(curr_time,0);
    		}
    	}
    	disparar();
    }
    
    /**
     * Teammates come first, then opponents; the result's length is the sum of both lengths.
     */
    public static Vec2[] concatena(Vec2[] array, Vec2[] otroArray){

    	Vec2[] concatenacion = new Vec2[array.length + otroArray.length];
    	System.arraycopy(array, 0, concatenacion, 0, array.length);
    	System.arraycopy(otroArray, 0, concatenacion, array.length, otroArray.length);
        return concatenacion;
    }
    
    /**
     * Expects a global position: each egocentric vector is made global by adding me before
     * measuring. Returns false as soon as any player is more than CLOSENESS nearer than this
     * robot.
     */
    boolean soyelmascercanodetodosaalgo(Vec2 something){
    	
    	 Vec2[] ego_teammates=abstract_robot.getTeammates(curr_time);
    	 Vec2[] ego_opponents=abstract_robot.getOpponents(curr_time);
    	 Vec2 [] total = concatena(ego_teammates,ego_opponents);
    	 
    	 for (int i=0; i<total.length;i++){
    		 Vec2 temp = new Vec2(total[i].x,total[i].y);
    		 temp.add(me);
    		 temp.sub(something);
    		 double their_dist = temp.r;
    		 temp = abstract_robot.getPosition(curr_time);
    		 temp = new Vec2(temp.x,temp.y);
    		 temp.sub(something);
    		 double my_dist = temp.r;
    		 if (their_dist < my_dist - CLOSENESS){
    			 return false;
    		 }
    	 }    	 
    	 return true;
    }
    
    /**
     * Expects an egocentric target, so this robot's distance is simply something.r and a
     * teammate's is |something - teammate|. Example: target (1,0) and teammate (0.5,0) give 0.5 <
     * 0.95, so the result is false.
     */
    private boolean i_am_closest_to(Vec2 something) {
        Vec2[] ego_teammates=abstract_robot.getTeammates(curr_time);
        
        for (int i=0; i<ego_teammates.length;i++) {
            
            Vec2 temp = new Vec2 (-ego_teammates[i].x,-ego_teammates[i].y);
            temp.add(something);
            double their_dist=temp.r;
        	double my_dist=something.r;
            
            if (their_dist < my_dist - CLOSENESS){
                return false;
            }
        }    	 
        return true;
    }
    
    /**
     * Subtracts the egocentric ball from the egocentric goal, which gives the ball-to-goal
     * distance regardless of where this robot stands.
     */
    private double distanciapelotaporteria() {
    	
    	
    	Vec2 temp = new Vec2 (-abstract_robot.getBall(curr_time).x,-abstract_robot.getBall(curr_time).y);
    	temp.add(abstract_robot.getOpponentsGoal(curr_time));
        double dist=temp.r;
    	
        return dist;
    
     }
    
    /**
     * Insertion sort of this robot and its teammates by distance to the ball. This robot is
     * entered first as the ball vector with distance ball.r. The 5000 sentinel guarantees every
     * teammate finds an insertion point.
     */
    private ArrayList distanciapelotaequipo(){
    	int [] jugadoresordenados = new int[5];
    	ArrayList al= new ArrayList();
    	
    	ArrayList arraydistancias = new ArrayList();
    	arraydistancias.add(5000.0);
    	    	
    	Vec2[] ego_teammates=abstract_robot.getTeammates(curr_time);
    	
        if (arraydistancias.size()==1){
        	arraydistancias.add(0,abstract_robot.getBall(curr_time).r);
        	al.add(0,abstract_robot.getBall(curr_time));
        }
    	
    	for (int i=0; i<ego_teammates.length;i++) {
    		
    		Vec2 temp = new Vec2 (-abstract_robot.getBall(curr_time).x,-abstract_robot.getBall(curr_time).y);
    		temp.add(ego_teammates[i]);
    		double distancia = temp.r;
    		
    		for (int j=0;j<arraydistancias.size(); j++){
    			// Setting j to the size ends the inner loop after one insertion, so each teammate
    			// is inserted only once; al and arraydistancias stay index-aligned.
    			if( ((double) arraydistancias.get(j) > distancia)  || ((double) arraydistancias.get(j) == (double)5000)){
    				al.add(j, ego_teammates[i]);
    				arraydistancias.add(j,distancia);
    				j=arraydistancias.size();
    			}
    		}
    	}
    	
    	return al;
    }
    

    
    /**
     * Returns false as soon as any teammate is strictly farther from the target; ties still count
     * as this robot being the farthest.
     */
    private boolean i_am_further_from(Vec2 something) {
        Vec2[] ego_teammates=abstract_robot.getTeammates(curr_time);
        
        for (int i=0; i<ego_teammates.length;i++) {
           Vec2 temp = new Vec2 (-ego_teammates[i].x,-ego_teammates[i].y);
            temp.add(something);
            double their_dist=temp.r;
        	double my_dist=something.r;
            
            if (their_dist > my_dist){
                return false;
            }
        }    	 
        return true;
    }
    
   
    
	/**
	 * Must run first in every step: later helpers read ball, me, ego_ball, ourgoal and theirgoal
	 * from here. Global positions are each egocentric vector plus me.
	 */
	void setInstanceVars() {
		curr_time = abstract_robot.getTime();
		ego_teammates = abstract_robot.getTeammates(curr_time);
		ego_opponents = abstract_robot.getOpponents(curr_time);
		me = abstract_robot.getPosition(curr_time);
		ego_ball = abstract_robot.getBall(curr_time);
		ball = new Vec2(ego_ball.x,ego_ball.y);
		ball.add(me);
		ego_ourgoal = abstract_robot.getOurGoal(curr_time);
		ourgoal = new Vec2(ego_ourgoal.x,ego_ourgoal.y);
		ourgoal.add(me);
		ego_theirgoal = abstract_robot.getOpponentsGoal(curr_time);
		theirgoal = new Vec2(ego_theirgoal.x,ego_theirgoal.y);
		theirgoal.add(me);
		// Saves last step's possession before recomputing it, so hecho_favorable can detect the
		// moment the ball is gained.
		tenia_balon = tengo_balon;
		tengo_balon = i_have_the_ball();
		hemos_marcado = (abstract_robot.getJustScored(curr_time) == 1);
		han_marcado = (abstract_robot.getJustScored(curr_time) == -1);
		porteria_balon_actual = distanciapelotaporteria();
	}
	
    public int TakeStep() {
        
    	setInstanceVars();
    	rol = abstract_robot.getPlayerNumber(curr_time);
    	
        /* Empieza en MAXCICLOS para que se decida una orden en este turno */
    	int ciclos = MAXCICLOS;

        if (ciclos++ == MAXCICLOS || hecho_favorable() || hecho_desfavorable())
        {
        	ciclos = 0;
        	
        	// Evaluated before porteria_balon_antes is updated below, so the favourable test
        	// compares against the distance stored at the previous decision.
        	if (hecho_favorable())
        	{
	        	cb[rol].addAll(tmpcb[rol]);
	        	tmpcb[rol] = new Vector();
        	}
        	else if (hecho_desfavorable())
        	{
        		tmpcb[rol] = new Vector();
        	}
            	
        	//Creo el estado actual, y utilizo funcion de similitud para recuperar orden
        	Estado e = new Estado();
        	e.setTengopelota(tengo_balon);
        	// Attacking means the ball got closer to the opponents' goal since the previous
        	// decision; the current distance is then stored for the next comparison.
        	e.setAtacamos(porteria_balon_antes > porteria_balon_actual);
        	porteria_balon_antes = porteria_balon_actual;
        	Vec2[] tmp = abstract_robot.getTeammates(curr_time);
        	e.setAmigos(relleno_posicion_jugadores(tmp));
        	tmp = abstract_robot.getOpponents(curr_time);
        	e.setEnemigos(relleno_posicion_jugadores(tmp));
        	e.setDistanciabalon((int)abstract_robot.getBall(curr_time).r);
        	int oct;
        	// Negative bearings are shifted by 2π so the octant index falls in 0-7, matching
        	// relleno_posicion_jugadores.
        	if (abstract_robot.getBall(curr_time).t < 0) oct = (int) ((2*Math.PI + abstract_robot.getBall(curr_time).t)/PICUARTOS);
        	else oct = (int) (abstract_robot.getBall(curr_time).t/PICUARTOS);
        	e.setOctantebalon(oct);
        	orden = funcion_similitud(e);
        	// The new case carries the chosen order (set by funcion_similitud) and waits in tmpcb
        	// until an event decides its fate.
        	tmpcb[rol].add(e);
        }

        ejecuta(orden);
        return 0;
     }
	
	/**
	 * COLOCARSE (0) has no case here, so it issues no command.
	 */
	private boolean ejecuta (int orden)
	{
		boolean exito=true;
		switch(orden)
		{
		case DISPARAR:
			disparar();
			break;
		case SER_PORTERO:
			serportero();
			break;
		case DEFENDER:
			correrhaciapropiaporteria();
			break;
		case CORRER_HACIA_BALON:
			correrhaciabalon();
			break;
		case ATACAR:
			correrhacialaporteriacontraria();
			break;
		case PASAR:
			disparar();
			break;
			//FALTA APRENDER PASES
		case DESMARCARSE:
			desmarcarse();
			break;
		}
		return exito;
	}
		
	/**
	 * Goalkeeper and defender count gaining the ball, or the ball moving closer to the opponents'
	 * goal, as favourable. Other roles need to have held the ball when their team just scored.
	 */
	private boolean hecho_favorable()
	{
		boolean r = true;
		
		/* Es favorable que ataquemos */
		if (rol == PORTERO || rol == DEFENSA)
		{
			r = ((!tenia_balon && tengo_balon) || porteria_balon_actual < porteria_balon_antes);
		}
    	else r = (tenia_balon && hemos_marcado);
    	return r;
	}
	
	private boolean hecho_desfavorable()
	{
		return han_marcado;
	}

	
	
	/**
	 * Scans every stored case of the current role and keeps the order of the highest-weight match.
	 * It falls back to rand_sol when the best weight is below PESOUMBRAL, which includes an empty
	 * base. The result is also written into eactual.
	 */
	public int funcion_similitud(Estado eactual)
	{
		int orden = 0;
		int peso;
		
		int mayorpeso = 0;
		Iterator it = cb[rol].iterator();
		while (it.hasNext())
		{
			Estado e = (Estado)it.next();
			
			 peso= compara(eactual, e);
 				// Strict comparison keeps the earliest stored case when weights tie.
 				if (mayorpeso < peso)
				{
					mayorpeso = peso;
					orden = e.getSolucion();
				}
		}
		
		if (mayorpeso == 0 || mayorpeso < PESOUMBRAL)
		{
			orden = rand_sol();
		}
		eactual.setSolucion(orden);
		return orden;
	}
	
	/**
	 * Goalkeeper and defender-type roles get fixed default orders; the remaining roles get a
	 * uniformly random order from 0 to 7.
	 */
	private int rand_sol()
	{
		if (rol == PORTERO)
		{
			return SER_PORTERO;
		}
		if (rol == DEFENSA)
		{
			return DESMARCARSE;
		}
		else if (rol == CENTRODER)
		{
			return DESMARCARSE;
		}
		else return rand.nextInt(TOTALORDENES);
		
	}
	
	/**
	 * Weight ranges from 0 to 34: one each for the same ball octant and for ball distances within
	 * 25, plus one per equal cell in the two 16-cell arrays. Identical arrays alone give 32.
	 */
	private int compara(Estado a, Estado b) {
		//Aqui se hace la funcion de comparaciones 

	  
		int peso = 0;
		 
		 //*posicion balon*//
		 if(a.getOctantebalon()==b.getOctantebalon()) peso+=PESOBALON;
		 
		 //*distancia profundidad*//
		 if(Math.abs(a.getDistanciabalon()-b.getDistanciabalon())<RADIODISTBALON) peso+=PESOBALON;
		
		 //*distancia areas*//
		 peso+=(comparaArray(a.getEnemigos(),b.getEnemigos())*PESOARRAY);
		 peso+=(comparaArray(a.getAmigos(),b.getAmigos())*PESOARRAY);
		 
		  return peso;
	 }

	
	/**
	 * Expects a global position; close means within robot radius plus ball radius plus CLOSENESS,
	 * that is 0.12.
	 */
	boolean robot_close_to_ball(Vec2 robot) {
        Vec2 temp = new Vec2(robot.x,robot.y);
        temp.sub(ball);
        
        if (temp.r > ROBOT_RADIUS + BALL_RADIUS + CLOSENESS) return false;
        else return true;
        
    }
		
	boolean i_have_the_ball() {
		if (!robot_close_to_ball(me)) return false;
		if (!i_am_behind_ball()) return false;
		return true;
	}

	/**
	 * First requires the ball to lie toward the opponents' side of this robot on the x axis. It
	 * then checks that the ball's bearing falls between the bearings of the two goalposts.
	 */
	boolean i_am_behind_ball(){
		if (i_am_on_east_team()){
			if (ball.x >= me.x) return false;
		}
		else {
			if (ball.x <= me.x) return false;
		}
		Vec2 top = top_goalpost();

		Vec2 bottom = bottom_goalpost();

		// normalize top and bottom to vectors from me
		top.sub(me);
		bottom.sub(me);
		// Angles are taken relative to the ball bearing and wrapped to [-π, π], so zero lying
		// between them means the ball points into the goal mouth.
		double rel_top = normalize_zero(top.t - ego_ball.t);
		double rel_bot = normalize_zero(bottom.t - ego_ball.t);
		return between(0,rel_top,rel_bot); // are we behind ball
		

	}
	
	/**
	 * Wraps an angle into [0, 2π] by repeated steps of 2π.
	 */
	static double normalize_pi(double t) {
	    while (t> 2*Math.PI) t-= 2*Math.PI;
	    while (t<0) t+= 2*Math.PI;
	    return t;
	}

	/**
	 * Wraps an angle into [-π, π] by repeated steps of 2π.
	 */
	static double normalize_zero(double t) {
	    while (t> Math.PI) t-= 2*Math.PI;
	    while (t< -Math.PI) t+= 2*Math.PI;
	    return t;
	}

	
	/**
	 * Counts positions with equal values, over the shorter array only.
	 */
	private int comparaArray(int[] a, int[] b) {
		int peso = 0;
		int len = a.length<=b.length?a.length:b.length;
		for (int i=0; i<len; i++)
		{
			if (a[i] == b[i]) peso++;
		}
		return peso;
	}
	
	/**
	 * Global position of the lower post: goal centre lowered by half the goal width.
	 */
	Vec2 bottom_goalpost() {
        return new Vec2(theirgoal.x, theirgoal.y - GOAL_WIDTH/2.0);
    }
	
	Vec2 top_goalpost() {
        return new Vec2(theirgoal.x, theirgoal.y + GOAL_WIDTH/2.0);
    }

	boolean i_am_on_east_team() { return !i_am_on_west_team(); }

	/**
	 * Side is decided by the global x of our own goal; x of 0 or more counts as the east team.
	 */
	boolean i_am_on_west_team() {
		if (ourgoal.x < 0) return true;
		return false;
	}

	static boolean between (double a, double b, double c) {
			if ((a<=Math.max(b,c)) && (a>=Math.min(b,c))) return true;
			return false;
	}

	
	public Vector getBufferacciones() {
		return bufferacciones;
	}

	public void setBufferacciones(Vector bufferacciones) {
		this.bufferacciones = bufferacciones;
	}

	public Estado getEstado() {
		return estado;
	}

	public void setEstado(Estado estado) {
		this.estado = estado;
	}

	public int getRol() {
		return rol;
	}

	public void setRol(int rol) {
		this.rol = rol;
	}
	



}
