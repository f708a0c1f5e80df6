package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class UnblockableGoalkeeper extends Role {

    /** Indica el timestamp del frame actual*/
    long timestamp = -1;

    /** Signo de la x de la porteria rival (1 o -1), indica hacia donde atacamos*/
    private int CAMPO;

    /** Variable para guardar el estado del juego (goles marcados-encajados)*/
    private int difGoles = 0;

    /** Compañeros y rivales ordenados por su distancia al robot actual.*/
    private TreeMap<Double, Vec2> sortedMates = null;
    private TreeMap<Double, Vec2> sortedOpponents = null;

    /** Variables para almacenar cuando es necesario un reordenacion de los trees.*/
    private boolean resortOpponents;
    private boolean resortMates;

    /**
     * Devuelve true si hay algun oponente o algun amigo bloqueandonos. False en caso contrario
     * @return TRUE o FALSE según si hay algún bloqueo o no.
     */
    private boolean blocked() {
        if (teammateBlocking() || opponentBlocking()) {
            return true;
        }
        return false;
    }

    /**
     * Dice si el oponente más cercano al portero lo bloquea o no.
     * @return True si el oponente más cercano está a menos de 1.5 radios de robot.
     */
    private boolean opponentBlocking() {
        //Rojo+x (+y = norte)
        return isBlocking(getClosestOpponent());
    }

    /**
     * Devuelve true si existe un amigo bloqueandonos. False en caso contrario
     * (Bloqueando es robot1 a menos de 1.5 radios de robot de robot2)
     * @return True o False según si nos bloquean o no
     */
    private boolean teammateBlocking() {
        //Rojo+x (+y = norte)
        return isBlocking(getClosestMate());
    }

    /**
     * Devuelve el compañero más cercano haciendo uso del ya construido sortedMates.
     * @return El compañero más cercano.
     */
    private Vec2 getClosestMate() {
        TreeMap<Double, Vec2> mates = getSortedMates();
        // firstKey() throws NoSuchElementException if there are no teammates, because the map is
        // then empty.
        return mates.get(mates.firstKey());
    }

    /**
     * Devuelve el oponente más cercano haciendo uso del ya construido sortedOpponents.
     * @return El oponente más cercano.
     */
    private Vec2 getClosestOpponent() {
        TreeMap<Double, Vec2> opponent = getSortedOpponents();
        // Like the teammate case, this throws NoSuchElementException when there are no opponents.
        return opponent.get(opponent.firstKey());
    }

    /**
     * This returns true when no teammate is strictly closer to the ball than this robot, so ties
     * count as closest.
     */
    private boolean getMasCercanoAPelota(long timestamp){
        Vec2 pelota = new Vec2(abstract_robot.getBall(timestamp));
        double dist = pelota.r;

        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        for (int i=0;i<compa.length;i++){
            Vec2 compi = compa[i];
            Vec2 dist_compi = new Vec2(pelota.x - compi.x, pelota.y - compi.y);
            if (dist_compi.r < dist)
                return false;
        }

        return true;
    }

    /**
     * This returns true when no teammate is strictly closer to our goal.
     */
    private boolean getMasAtras(long timestamp){
        Vec2 porteria = new Vec2(abstract_robot.getOurGoal(timestamp));
        double dist = porteria.r;

        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        for (int i=0;i<compa.length;i++){
            Vec2 compi = compa[i];
            Vec2 dist_compi = new Vec2(porteria.x - compi.x, porteria.y - compi.y);
            if (dist_compi.r < dist)
                return false;
        }

        return true;
    }

    private boolean detrasHaciaPorteria(long timestamp){
    	// The tolerance is 15° in radians, about 0.262.
    	final double ERROR = 15*(Math.PI/180);
        Vec2 pos = abstract_robot.getPosition(timestamp);
        Vec2 pelota = abstract_robot.getBall(timestamp);

        //Si estamos en mala posicion (no detras de la pelota hacia porteria)
        if (Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp))>ERROR){
            return false;
        }

        //Con pelota en buena posicion
        Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp);
        // The goal must be within 90° of the ball's direction, otherwise the ball is not between
        // the robot and the goal.
        if (Math.abs(porteria.t - pelota.t)>Math.PI/2){
            return false;
        }

        porteria.add(pos);

        // This is the y where the line from the robot through the ball reaches the opponents' goal
        // x. It divides by pelota.x, so a ball straight ahead or behind (x = 0) gives an infinite
        // or NaN value, and the check returns false.
        double yPorteria = pos.y + (pelota.y*(porteria.x - pos.x)/pelota.x);
        // The accepted window is ±0.25 around y = 0.
        if (yPorteria<=(0.5/2) && yPorteria>=(-0.5/2))
            return true;



        return false;
    }

    private boolean goalkeeperBlocked(){
        Vec2 goalkeeper = getGoalkeeper();
        Vec2[] opponents = abstract_robot.getOpponents(timestamp);

        for (int i=0;i<opponents.length;i++)
            if (isBlocking(opponents[i], goalkeeper))
                return true;

        return false;
    }

    private boolean opponentsHaveGoalkeeper(){
        Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);

        Vec2[] opponents = abstract_robot.getOpponents(timestamp);
        for (int i=0;i<opponents.length;i++){
            Vec2 opp = opponents[i];
            opp.sub(opGoal);

            // An opponent within 0.4 of the opponents' goal counts as their goalkeeper.
            if (opp.r<0.4)
                return true;
        }

        return false;
    }

    private void avoidCollisions(){
        Vec2 closestMate = getClosestMate();
        //Distancia minima antes de apartarse del otro robot
        if (closestMate.r < 0.084){
            abstract_robot.setSteerHeading(timestamp, normalizeZero(closestMate.t + Math.PI));
            abstract_robot.setSpeed(timestamp,1);
        }
        else{
            Vec2 closestOpponent = getClosestOpponent();
            if(closestOpponent.r < 0.084){
                abstract_robot.setSteerHeading(timestamp, normalizeZero(closestOpponent.t + Math.PI));
                abstract_robot.setSpeed(timestamp,1);
            }
            else{
                // With nobody that close, the robot stops instead of keeping its last speed.
                abstract_robot.setSpeed(timestamp,0);
            }
        }
    }

    private void colocarseDetras(String destino){
        Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
        if (destino.equals("porteria_propia"))
            vDestino.sub(abstract_robot.getOurGoal(timestamp));
        else
            vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));

        vDestino.setr(0.060*0.3);
        vDestino = rodearPunto(abstract_robot.getBall(timestamp), vDestino);
        
        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp,1);
    }

    private void bloquear(String destino){
        Vec2 vDestino;
        Vec2 puntoBloquear;

        if (destino.equals("portero")){
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            //Punto mas retrasado
            puntoBloquear = jugadores[0];
            for (int i=1;i<jugadores.length;i++){
                Vec2 jugador = jugadores[i];
                // The opponent with the largest x·CAMPO is the one furthest toward the goal we
                // attack, and it is taken as the rival goalkeeper.
                if (puntoBloquear.x*CAMPO < jugador.x*CAMPO){
                    puntoBloquear = jugador;
                }
            }
            vDestino = abstract_robot.getOpponentsGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.060*0.3);

        }
        else if (destino.equals("delantero")){
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            //Delantero mas adelantado
            puntoBloquear = jugadores[0];
            for (int i=1;i<jugadores.length;i++){
                Vec2 jugador = jugadores[i];
                // The smallest x·CAMPO is the opponent furthest toward our own goal.
                if (puntoBloquear.x*CAMPO > jugador.x*CAMPO){
                    puntoBloquear = jugador;
                }
            }
            vDestino = abstract_robot.getOurGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.060*0.3);
        }
        else{
            //Bloqueamos mas cercano
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for (int i=1;i<jugadores.length;i++){
                Vec2 jugador = jugadores[i];
                if (puntoBloquear.r > jugador.r){
                    puntoBloquear = jugador;
                }
            }
            vDestino = new Vec2(puntoBloquear);
            // This reverses the direction so the offset points from the opponent back toward this
            // robot.
            vDestino.sett(vDestino.t + Math.PI);
            vDestino.setr(0.060*0.3);
        }

        vDestino = rodearPunto(puntoBloquear, vDestino);
        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp,1);
    }

    /**
     * Devuelve un vector con la posición del portero.
     * @return un Vec2 con la posicion relativa del compañero portero.
     */
    private Vec2 getGoalkeeper() {
        Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
        //El compañero más cercano a mi porteria (responsabilidad -> portero)

        Vec2[] teammates = abstract_robot.getTeammates(timestamp);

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
     * Indica si hay un bloqueo entre los dos jugadores indicados.
     * Un bloqueo se detecta cuando uno de ellos está tan cerca de otro como para impedir pasadores, lanzamientos directos a portería, etc. Es decir, casi al contacto directo.
     * @param blocking El jugador que puede estar bloquando a otro.
     * @param blocked El jugador que puede estar siendo bloqueado por otro.
     * @return true si bloking bloquea a blocked. False en caso contrario.
     */
    private boolean isBlocking(Vec2 blocking, Vec2 blocked) {
        Vec2 dist = blocking;
        dist.sub(blocked);

        // The threshold is 1.5 robot radii, 1.5·0.060 = 0.09.
        if (dist.r < 1.5 * 0.060) {
            return true;
        }
        return false;
    }

    /**
     * Indica si hay un bloqueo entre el robot actual y el jugador indicado.
     * Un bloqueo se detecta cuando uno de ellos está tan cerca de otro como para impedir pasadores, lanzamientos directos a portería, etc. Es decir, casi al contacto directo.
     * @param player El jugador a analizar.
     * @return true si player bloquea al robot actual. False en caso contrario.
     */
    private boolean isBlocking(Vec2 player) {

        if (player.r < 1.5 * 0.060) {
            return true;
        }
        return false;
    }

    /**
     * Devuelve los jugadores de mi equipo ordenados por su lejania al robot actual.
     * @return Los jugadores del mismo equipo ordenador por cercanía. La primera entrada es la más cercana
     */
    private TreeMap<Double, Vec2> getSortedMates() {
        //Si necesito reordenarlo
        if (resortMates) {
            sortedMates.clear();
            Vec2[] teammates = abstract_robot.getTeammates(timestamp);
            for (int i = 0; i < teammates.length; i++) {
                // Entries are keyed by distance, so two robots at exactly the same distance keep
                // only the one put last.
                sortedMates.put(teammates[i].r, teammates[i]);
            }
            //Ya los he ordenado
            resortMates = false;
        }
        return sortedMates;
    }

    /**
     * Devuelve los jugadores rivales ordenados por su lejania al robot actual.
     * @return Los jugadores rivales ordenador por cercanía. La primera entrada es la más cercana
     */
    private TreeMap<Double, Vec2> getSortedOpponents() {
        //Si necesito reordenarlo
        if (resortOpponents) {
            sortedOpponents.clear();
            Vec2[] opponents = abstract_robot.getOpponents(timestamp);
            for (int i = 0; i < opponents.length; i++) {
                sortedOpponents.put(opponents[i].r, opponents[i]);
            }
            //Ya lo he ordenado
            resortOpponents = false;
        }

        return sortedOpponents;
    }

    private Vec2 rodearPunto(Vec2 punto, Vec2 destino){
        Vec2 puntoDesdeBola = new Vec2(destino);
        // The offset length is fixed at 0.060·0.3 = 0.018, whatever length the caller set.
        puntoDesdeBola.setr(0.060*0.3);

        puntoDesdeBola.add(punto);

        // If the offset target lies more than 90° away from the reverse of the point's direction,
        // the path would cross the point. In that case the target is swung around it by
        // 1.2·asin(0.060/distance). For example, a point at 0.12 gives asin(0.5)=0.524 rad, times
        // 1.2 is about 0.63 rad. Math.min keeps the asin argument at or below 1 when the point is
        // closer than 0.060.
        if (Math.abs(normalizeZero(puntoDesdeBola.t - punto.t + Math.PI))>Math.PI/2){
            // The sign of the angle difference chooses the side to go around, so the robot turns
            // the shorter way.
            if (normalizeZero(puntoDesdeBola.t - punto.t)>0.0){
                puntoDesdeBola.rotate(1.2 *
                    Math.asin(Math.min(1.0, 0.060/punto.r)));
            }
            else{
                puntoDesdeBola.rotate(-1.2 *
                    Math.asin(Math.min(1.0, 0.060/punto.r)));
            }
        }
        else if (puntoDesdeBola.r<0.060 && punto.x*CAMPO>0){
            double dribble_cheat = 0.5;
            if (normalizeZero(puntoDesdeBola.t - punto.t)>0.0){
                puntoDesdeBola.rotate(dribble_cheat);
            }
            else{
                puntoDesdeBola.rotate(-dribble_cheat);
            }
        }
        return puntoDesdeBola;
    }

    //This keeps the desired heading between -pi and pi.
    private double normalizeZero(double angle)
    {
        // The loops bring any finite angle into [-π, π], for example 4 rad becomes about -2.28.
        while (angle > Math.PI)
            angle -= 2*Math.PI;
        while (angle < -Math.PI)
            angle += 2*Math.PI;

        return angle;
    }

    Vector<Estado> tabla;
    Vector<Estado> pila;
    @Override
    /**
     * Este método es llamado para resetear el estado del agente al inicial.
     */
    public void configure() {
        tabla = generarTabla();
        pila = new Vector<Estado>();
        // Execution always starts with state 0 as the only entry on the stack.
        pila.add(tabla.get(0));

        // cojo nuestro lado de la cancha
        CAMPO = (int) Math.signum(abstract_robot.getOpponentsGoal(timestamp).x);
        difGoles = 0;
        sortedMates = new TreeMap<Double, Vec2>();
        sortedOpponents = new TreeMap<Double, Vec2>();
        resortMates = true;
        resortOpponents = true;
        abstract_robot.getTeammates(-1);
        abstract_robot.getOpponents(-1);
    }

    /**
     * A state's number is its index in this vector, and each Transicion.estado refers to that
     * index. States 5 and 7 alternate with each other, states 6 and 8 alternate, states 3 and 4
     * point to each other, and state 4 can return to 2.
     */
    private Vector<Estado> generarTabla(){
        Vector<Estado> tabla = new Vector<Estado>();
        Estado e;
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_0_0";
        e.transiciones[0].estado = 1;
        e.acciones = "acc_0";
        tabla.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_1_0";
        e.transiciones[0].estado = 0;
        e.acciones = "acc_1";
        tabla.add(e);
        e = new Estado();
        e.transiciones = new Transicion[2];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_2_0";
        e.transiciones[0].estado = 3;
        e.transiciones[1] = new Transicion();
        e.transiciones[1].condicion = "cond_2_1";
        e.transiciones[1].estado = 4;
        e.acciones = "acc_2";
        tabla.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_3_0";
        e.transiciones[0].estado = 4;
        e.acciones = "acc_3";
        tabla.add(e);
        e = new Estado();
        e.transiciones = new Transicion[2];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_4_0";
        e.transiciones[0].estado = 3;
        e.transiciones[1] = new Transicion();
        e.transiciones[1].condicion = "cond_4_1";
        e.transiciones[1].estado = 2;
        e.acciones = "acc_4";
        tabla.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_5_0";
        e.transiciones[0].estado = 7;
        e.acciones = "acc_5";
        tabla.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_6_0";
        e.transiciones[0].estado = 8;
        e.acciones = "acc_6";
        tabla.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_7_0";
        e.transiciones[0].estado = 5;
        e.acciones = "acc_7";
        tabla.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_8_0";
        e.transiciones[0].estado = 6;
        e.acciones = "acc_8";
        tabla.add(e);
        return tabla;
    }
    // Condiciones y acciones de los estados, invocadas por nombre desde takeStep.
    public Boolean cond_0_0() {
		  
		return blocked();
	}
    public void acc_0() {
		 
		// State 2 is pushed above state 0 rather than replacing it, so state 0's blocked() check
		// keeps running under the goalkeeper logic and can cut it off.
		pila.add(tabla.get(2));
	}
    
    public Boolean cond_1_0() {
		  
		if (blocked()){
    	    	return false;
    	}
    	else
    	    	return true;
	}
    public void acc_1() {
		 
		avoidCollisions();
		
	}
    
    public Boolean cond_2_0() {
		  
		// Robot position plus the relative ball vector gives the ball's field position. With CAMPO
		// = 1, a robot at x = -1.2 and a ball vector of x = 0.3 put the ball at -0.9, which is ≤
		// 0, so it is in our half.
		if (CAMPO*abstract_robot.getPosition(timestamp).x<=-1.145 && CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)<=0 &&
			abstract_robot.getPosition(timestamp).y<=0.5 &&
			abstract_robot.getPosition(timestamp).y>=-0.5){
    	    	return true;
    	}
    	else {
    		return false;
    	}
	}
    public Boolean cond_2_1() {
		  
    	if ((CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)<=0)){
    		return true;
    	}
    	else {
    		return false;
    	}
	}
    
    public void acc_2() {
		 
		// State 5 runs as a sub-state on top of 2. The transitions of state 2 can still pop it.
		pila.add(tabla.get(5));
    }
    
    public Boolean cond_3_0() {
		  
		// All three cases need the robot inside the band x·CAMPO ≤ -1.145 and |y| ≤ 0.5. Then any
		// one of these holds: the ball is out of that x band, the ball's y is above 0.5, or the
		// ball's y is below -0.5.
		if(	(CAMPO*abstract_robot.getPosition(timestamp).x<=-1.145 &&
			abstract_robot.getPosition(timestamp).y<=0.5 &&
			abstract_robot.getPosition(timestamp).y>=-0.5 &&
			CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)>-1.145) ||
			(CAMPO*abstract_robot.getPosition(timestamp).x<=-1.145 &&
			abstract_robot.getPosition(timestamp).y<=0.5 &&
			abstract_robot.getPosition(timestamp).y>=-0.5 &&
			abstract_robot.getPosition(timestamp).y+abstract_robot.getBall(timestamp).y>0.5) ||
			(CAMPO*abstract_robot.getPosition(timestamp).x<=-1.145 &&
			abstract_robot.getPosition(timestamp).y<=0.5 &&
			abstract_robot.getPosition(timestamp).y>=-0.5 &&
			abstract_robot.getPosition(timestamp).y+abstract_robot.getBall(timestamp).y<-0.5)){
    	    		return true;
    	}
    	else 
    		return false;
	}
    public void acc_3() {
		 
		// Our goal plus the ball vector gives the heading toward a point offset from the goal by
		// the ball's relative position.
		Vec2 dest = new Vec2(abstract_robot.getOurGoal(-1));
        dest.add(abstract_robot.getBall(-1));

        abstract_robot.setSteerHeading(-1, dest.t);
        abstract_robot.setSpeed(-1, 1.0);
        abstract_robot.setDisplayString("Goalkeeper: Cover Goal");
	}
    
    public Boolean cond_4_0() {
		  
		// This holds when the ball's field position is inside the same band used for the robot in
		// cond_3_0.
		if(CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)<=-1.145 &&
			abstract_robot.getPosition(timestamp).y+abstract_robot.getBall(timestamp).y<=0.5 &&
			abstract_robot.getPosition(timestamp).y+abstract_robot.getBall(timestamp).y>=-0.5){
    	    	return true;
    	}
    	else 
    		return false;
	}
    public Boolean cond_4_1() {
		  
		// Any one of these cases requires the ball to be in the attacking half (x·CAMPO > 0).
		if( (CAMPO*abstract_robot.getPosition(timestamp).x>-1.145 &&
			CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)>0) ||
			(CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)>0 &&
			abstract_robot.getPosition(timestamp).y>0.5) ||
			(CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)>0 &&
			abstract_robot.getPosition(timestamp).y<-0.5)){
    	    	return true;
    	}
    	else 
    		return false;
	}
    public void acc_4() {
		 
		// State 6 is stacked on top of 4 in the same way as state 5 on top of 2.
		pila.add(tabla.get(6));
	}
    
    public Boolean cond_5_0() {
		  
    	// The condition is true when our goal's relative x, multiplied by -CAMPO, is at most 0.01.
    	// It is paired with cond_7_0 using the same 0.01 threshold, so exactly one of the two holds.
    	if(-CAMPO*abstract_robot.getOurGoal(timestamp).x<=0.01){
        	return true;
        }
        else {
        	return false;
        }
		
	}
    public void acc_5() {
		 
		abstract_robot.setSteerHeading(-1, abstract_robot.getOurGoal(-1).t);
		abstract_robot.setSpeed(-1, 1);
		abstract_robot.setDisplayString("Walk Towards Goal");
	}
    
    public Boolean cond_6_0() {
    	if(abstract_robot.canKick(timestamp)){
            return true;
        }
        else {
        	return false;
        }    	
	}
    public void acc_6() {
		 
		abstract_robot.setSteerHeading(-1, abstract_robot.getBall(-1).t);
		abstract_robot.setSpeed(-1, 1);
		abstract_robot.setDisplayString("Walk Towards Ball");
	}
    
    public Boolean cond_7_0() {
    	if(-CAMPO*abstract_robot.getOurGoal(timestamp).x>0.01){
        	return true;
        }
        else {
        	return false;
        }  
	}
    public void acc_7() {
		 
		abstract_robot.setSpeed(timestamp, 0);
	    abstract_robot.setDisplayString("Wait");
	}
    
    public Boolean cond_8_0() {
    	// This is the negation of cond_6_0, so states 6 and 8 switch on canKick.
    	if(abstract_robot.canKick(timestamp)){
        	return false;
        }
        else {
        	return true;
        }  
	}
    public void acc_8() {
		 
		// The kick is only attempted when canKick reports true this frame.
		if (abstract_robot.canKick(timestamp)){
			abstract_robot.kick(timestamp);
    	}
		abstract_robot.setDisplayString("Kick");
	}
    
    private class Transicion{
    	String condicion;
    	int estado;
    }
    private class Estado{
    	Transicion[] transiciones;
    	String acciones;
    }
    	
  /**
   * Método principal.
   * Ejecuta la acción del estado en la cima de la pila y evalúa las transiciones de todos los estados apilados.
   */
    @Override
    public int takeStep()
    {// Hay que reordenar compañeros y rivales en cada frame.
    	// Both flags force the distance-sorted maps to be rebuilt on their first use in this
    	// frame, so they never carry positions from the previous frame.
    	resortMates = true;
        resortOpponents = true;

        //obtengo el timestamp del frame actual
        timestamp = abstract_robot.getTime();
        // Acumula la diferencia de goles
        difGoles += abstract_robot.getJustScored(timestamp);
        try{
        	// The action of the state on top of the stack is looked up by name, so every name in
        	// the table must match a public method with no parameters. A missing one only prints a
        	// stack trace, and the step goes on to the transitions.
        	getClass().getMethod(pila.lastElement().acciones, null).invoke(this, null);
        }
        catch (IllegalArgumentException ex){
        	ex.printStackTrace();
        }
        catch (SecurityException ex){
        	ex.printStackTrace();
        }
        catch (IllegalAccessException ex){
        	ex.printStackTrace();
        }
        catch (java.lang.reflect.InvocationTargetException ex){
        	ex.printStackTrace();
        }
        catch (NoSuchMethodException ex) {
        	ex.printStackTrace();
        }
        try{
        	// The stack is scanned from the bottom up. When a condition holds, that state and
        	// everything stacked above it are popped and the target state is pushed. This means a
        	// lower state's transition overrides the states running above it. The loop reads
        	// pila.size() each pass, so a state pushed here is also checked in the same frame.
        	for (int posPila=0; posPila<pila.size(); posPila++){
        		Estado e = pila.get(posPila);

	        	if (e.transiciones != null)
	        		for (int j=0; j<e.transiciones.length; j++){
		        		// Conditions must return Boolean. Reflection hands back Object, and the
		        		// cast relies on every cond_ method keeping that return type.
		        		if ((Boolean)getClass().getMethod(e.transiciones[j].condicion, null).invoke(this, null)){
		        			// Popping from the top down to posPila keeps the lower indices valid
		        			// while removing.
		        			for (int k=pila.size()-1; k>=posPila; k--)
		        				pila.remove(k);
		        			pila.add(tabla.get(e.transiciones[j].estado));
		        			break;
		        		}
	        		}
        		
        	}
        	return 0;
        }
        catch (IllegalArgumentException ex){
        	ex.printStackTrace();
        }
        catch (SecurityException ex){
        	ex.printStackTrace();
        }
        catch (IllegalAccessException ex){
        	ex.printStackTrace();
        }
        catch (java.lang.reflect.InvocationTargetException ex){
        	ex.printStackTrace();
        }
        catch (NoSuchMethodException ex) {
        	ex.printStackTrace();
        }
        return 0;
    }
}
