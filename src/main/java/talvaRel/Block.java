package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class Block extends Role {

    long timestamp= -1L;
    
    Vector<Estado> tabla;
    Vector<Estado> pila;
    private int CAMPO;
    private int difGoles= 0;

	private TreeMap<Double, Vec2> sortedMates;
	private TreeMap<Double, Vec2> sortedOpponents;
    private boolean resortMates, resortOpponents;
 
// UTILIDADES
    
    private boolean blocked() {
        if (teammateBlocking() || opponentBlocking()) return true;
    	return false;
    }

    private boolean opponentBlocking() {
        return isBlocking(getClosestOpponent()); 	
    }

    private boolean teammateBlocking() {
        return isBlocking(getClosestMate());
    }

    private Vec2 getClosestMate() {
    	TreeMap<Double, Vec2> mates= getSortedMates();
    	// firstKey() throws NoSuchElementException on an empty map, so this needs at least one
    	// teammate. Teammates at identical distance overwrite each other, since the distance is
    	// the key.
    	return mates.get(mates.firstKey());
    }

    private Vec2 getClosestOpponent() {
    	TreeMap<Double, Vec2> opponent= getSortedOpponents();
        return opponent.get(opponent.firstKey());
    }

    private boolean getMasCercanoAPelota(long timestamp) {
		Vec2 pelota= new Vec2( abstract_robot.getBall(timestamp) );
		double dist= pelota.r;
		// Si existe algún compañero más cerca de la pelota, devolvemos false
    	Vec2[] compa= abstract_robot.getTeammates(timestamp);
    	for (int i=0;i<compa.length;i++) {
    		Vec2 compi= compa[i];
    		Vec2 dist_compi= new Vec2(pelota.x - compi.x, pelota.y - compi.y);
    		if (dist_compi.r < dist) return false;
    	}
    	return true;
    }
    
    private boolean getMasAtras(long timestamp) {
		Vec2 porteria= new Vec2( abstract_robot.getOurGoal(timestamp) );
		double dist= porteria.r;
		// Si existe algún compañero más cerca de nuestra porteria, devolvemos false
    	Vec2[] compa= abstract_robot.getTeammates(timestamp);
    	for (int i=0;i<compa.length;i++) {
    		Vec2 compi= compa[i];
    		Vec2 dist_compi= new Vec2(porteria.x - compi.x, porteria.y - compi.y);
    		if (dist_compi.r < dist) return false;
    	}
    	return true;
    }
 
private boolean detrasHaciaPorteria(long timestamp) {
	double ERROR= 0.2617993877991494; // 15 grados
	Vec2 pos= abstract_robot.getPosition(timestamp);
	Vec2 pelota= abstract_robot.getBall(timestamp);
	/* devolvemos false cuando:
	 * 1. estamos girados en sentido contrario a la bola
	 * 2. hacia porteria oponente no apuntamos a la bola +- 90grados 
	 * devolvemos true si al prolongar la linea desde el robot pelota-portería pasamos entre los postes*/
	if (Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp))>ERROR) return false;
	Vec2 porteria= abstract_robot.getOpponentsGoal(timestamp);
	// Rejects the case where goal and ball lie more than 90° apart as seen from the robot. The
	// difference is not normalized, so angles near the ±π seam can give a false rejection.
	if (Math.abs(porteria.t-pelota.t)>Math.PI/2) return false;
	porteria.add(pos);
	// Extends the robot-to-ball line to the goal's x, by similar triangles. For example, with
	// pos.y 0, ball (0.5, 0.1) and goal x 1.0, the line gives y 0.2, which is inside the ±0.25
	// band.
	double yPorteria= pos.y + (pelota.y * (porteria.x - pos.x)/pelota.x);
	if ((yPorteria<=0.25) && (yPorteria>=-0.25)) return true;
	else return false;
}

    private boolean goalkeeperBlocked() {
		Vec2 goalkeeper= getGoalkeeper();
    	Vec2[] opponents= abstract_robot.getOpponents(timestamp);
    	for(int i= 0; i< opponents.length; i++)
    		if(isBlocking(opponents[i], goalkeeper)) return true;
    	return false;
    }

    private boolean opponentsHaveGoalkeeper() {
        // Suponemos que tienen portero si algún rival está cerca de su porteria
    	Vec2 opGoal= abstract_robot.getOpponentsGoal(timestamp);
    	Vec2[] opponents= abstract_robot.getOpponents(timestamp);
    	for(int i=0; i< opponents.length; i++) {
    		Vec2 opp= opponents[i];
    		// sub modifies the vector held in the array in place; the result is the opponent's
    		// offset from the goal, and it is within 0.4 that counts as a goalkeeper.
    		opp.sub(opGoal);
    		if(opp.r<0.4) return true;
    	}
    	return false;
    }
    
// COMPORTAMIENTOS
    private void avoidCollisions() {
    	// Se esquiva primero al compañero mas cercano y si no al rival mas cercano
        Vec2 closestMate= getClosestMate();
        // 0.084 is 1.4 times the 0.06 factor used elsewhere. Closer than that, the robot steers
        // directly away, and it gives mates priority over opponents.
        if (closestMate.r<0.084) {
        	abstract_robot.setSteerHeading(timestamp, normalizeZero(closestMate.t+Math.PI));
            abstract_robot.setSpeed(timestamp, 1.0);
        } else {
            Vec2 closestOpponent = getClosestOpponent();
            if (closestOpponent.r<0.084) {
            	abstract_robot.setSteerHeading(timestamp, normalizeZero(closestOpponent.t+Math.PI));
                abstract_robot.setSpeed(timestamp, 1.0);
            } else {
                abstract_robot.setSpeed(timestamp, 0.0);
            }
        }
    }

    private void colocarseDetras(String destino) {//  destino -> porteria_contra, porteria_propia
    	Vec2 vDestino= new Vec2( abstract_robot.getBall(timestamp) );
        if (destino.equals("porteria_propia"))
    	 	vDestino.sub( abstract_robot.getOurGoal(timestamp) );
        else 
        	vDestino.sub( abstract_robot.getOpponentsGoal(timestamp) );
    	// Only the direction of the goal-to-ball line matters here; rodearPunto resets the length
    	// to 0.06*0.3 anyway.
    	vDestino.setr(0.06*0.3);
        vDestino = rodearPunto(abstract_robot.getBall(timestamp), vDestino);
		abstract_robot.setSteerHeading(timestamp, vDestino.t);
		abstract_robot.setSpeed(timestamp, 1.0);
    }
    
    private void bloquear(String destino) {// destino -> delantero, portero, contrario_mas_cercano
    	Vec2 puntoBloquear;
    	Vec2 vDestino;
    	if ( destino.equals("portero") ) {
	    	// Buscamos al robot que esté más hacia delante (mas cerca de su porteria)
        	Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
        	puntoBloquear = jugadores[0];
	        for(int i = 1; i < jugadores.length; i++)
	        {
	            Vec2 jugador = jugadores[i];
		   		// Multiplying by CAMPO makes "furthest toward the opponent goal" work for either
		   		// side of the field. The array must be non-empty, because jugadores[0] is read
		   		// first.
		   		if ( puntoBloquear.x * CAMPO < jugador.x * CAMPO ) puntoBloquear = jugador;
	        }
	    	vDestino= abstract_robot.getOpponentsGoal(timestamp);
	    	vDestino.sub( puntoBloquear );
	    	vDestino.setr(0.06*0.3);
    	} else if ( destino.equals("delantero") ) {
	    	// Nos situamos detras del jugador del equipo contrario mas cercano a nuestra portería
        	Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
        	puntoBloquear = jugadores[0];
	        for(int i = 1; i < jugadores.length; i++)
	        {
	            Vec2 jugador = jugadores[i];
		   		if ( puntoBloquear.x * CAMPO > jugador.x * CAMPO ) puntoBloquear = jugador;
	        }
	    	vDestino= abstract_robot.getOurGoal(timestamp);
	    	vDestino.sub(puntoBloquear);
    	   	vDestino.setr(0.06*0.3);
	    } else {
	    	// Nos situamos a 180º del contrario mas cercano
        	Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
        	puntoBloquear = jugadores[0];
	        for(int i = 1; i < jugadores.length; i++) {
	        	Vec2 jugador = jugadores[i];
	            if ( puntoBloquear.r > jugador.r ) puntoBloquear = jugador;
	        }
	        vDestino= new Vec2(puntoBloquear);
	        vDestino.sett(vDestino.t + Math.PI);
	        vDestino.setr(0.06*0.3);
	    }
        vDestino = rodearPunto( puntoBloquear, vDestino);
		abstract_robot.setSteerHeading(timestamp, vDestino.t);
		abstract_robot.setSpeed(timestamp, 1.0); 
    }
    
    
// INFO GATHERING  
    
    private Vec2 getGoalkeeper() {
        // Suponemos que el goalkeeper es el compañero mas cercano a la porteria
    	
        Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
    	Vec2[] teammates = abstract_robot.getTeammates(timestamp);
    	Vec2 dist= teammates[0];
    	// These sub calls modify the array elements in place. The returned vector is the keeper's
    	// offset from our goal, not its position relative to the robot.
    	dist.sub(ourGoal);
    	
        for(int i = 1; i< teammates.length; i++){
            Vec2 distAux= teammates[i];
            distAux.sub(ourGoal);
            if (distAux.r<dist.r) dist= distAux;
        }
        return dist;
    }


    private boolean isBlocking(Vec2 blocking, Vec2 blocked) {
        Vec2 dist= blocking;
        // Subtracts into the caller's vector, because dist is the same object as blocking.
        dist.sub(blocked);

        if(dist.r < 1.5*0.06) return true;
        else return false;
    }

    private boolean isBlocking(Vec2 player) {
        if(player.r < 1.5*0.06) return true;
        else return false;
    }
    
    
    // Guardar las listas ordenadas
    private TreeMap<Double, Vec2> getSortedMates() {
    	if (resortMates) {
    		sortedMates.clear();
    		Vec2[] teammates= abstract_robot.getTeammates(timestamp);
    		for (int i=0;i<teammates.length;i++)
    			sortedMates.put(teammates[i].r, teammates[i]);
    		resortMates= false;
    	}
    	return sortedMates;
    }
    
    private TreeMap<Double, Vec2> getSortedOpponents() {
    	if (resortOpponents) {
    		sortedOpponents.clear();
    		Vec2[] opponents= abstract_robot.getOpponents(timestamp);
    		for (int i=0;i<opponents.length;i++)
    			sortedOpponents.put(opponents[i].r, opponents[i]);
    		resortOpponents= false;
    	}
    	return sortedOpponents;
    }
    
    
// UTILIDADES GENERALES    
    
    private Vec2 rodearPunto(Vec2 punto, Vec2 destino) {
    	// punto -> referencia sobre el que queremos rodear
    	// destino -> ángulo y distancia referente al punto
    	// Devuelve un vector con: dist = distancia al obstaculo, y ang = angulo al que debemos girar
			Vec2 puntoDesdeBola= new Vec2(destino); // punto de la bola desde el que queremos patear
			puntoDesdeBola.setr(0.06*0.3);
			puntoDesdeBola.add(punto);

			// When the target point lies on the far side of the reference point, the heading is
			// rotated by 1.2 times the angle the 0.06 radius subtends. The min(1.0, ...) keeps
			// asin defined when the point is closer than 0.06.
			if( Math.abs(normalizeZero(destino.t - punto.t + Math.PI)) > Math.PI/2 ) {
				// rodear el punto de la bola por angulos interiores que cierren hacia el ángulo de la bola
				if(normalizeZero(puntoDesdeBola.t - punto.t) > 0) puntoDesdeBola.rotate(1.2*Math.asin(Math.min(1.0, 0.06/punto.r)));
				else puntoDesdeBola.rotate(-1.2*Math.asin(Math.min(1.0, 0.06/punto.r)));
			} else if(puntoDesdeBola.r < 0.06 && CAMPO*punto.x > 0) {
				// bola se encuentra justo delante del obstáculo, girar mas hacia el ángulo de la bola
	            double dribble_cheat= 0.5;
				if(normalizeZero(puntoDesdeBola.t - punto.t) > 0) puntoDesdeBola.rotate(dribble_cheat);
				else puntoDesdeBola.rotate(-dribble_cheat);
			}
			return puntoDesdeBola;
    }    
    
    
	private double normalizeZero( double a)
	{
		// Brings the angle into [-π, π] by whole turns. For example, 4 rad becomes 4 − 2π ≈ -2.28.
		for (; a >  Math.PI; a -= 2.0 * Math.PI);
		for (; a < -Math.PI; a += 2.0 * Math.PI);
		return(a);
	}

	
// FSM
@Override
public void configure() {
    tabla= generarTabla();
    pila= new Vector<Estado>();
    // The stack starts with state 0; takeStep always needs at least one element, or lastElement()
    // throws.
    pila.add(tabla.get(0));
    // CAMPO is +1 or -1 depending on which side the opponent goal lies, and it mirrors x
    // comparisons in bloquear and rodearPunto. If the goal's x were exactly 0 it would be 0 and
    // disable those comparisons.
    CAMPO= (int) Math.signum( abstract_robot.getOpponentsGoal(timestamp).x );
    difGoles= 0;
    
	sortedMates= new TreeMap<Double, Vec2>();
    sortedOpponents= new TreeMap<Double, Vec2>();
    resortMates= true;
    resortOpponents= true;
    
    abstract_robot.getTeammates(-1L);
    abstract_robot.getOpponents(-1L);
}

private class Transicion {
    String condicion;
    int estado;
}

private class Estado {
    Transicion[] transiciones;
    String acciones;
}

private Vector<Estado> generarTabla() {
	Vector<Estado> salida= new Vector<Estado>();
	Estado e;
	
	//Estado 0, bloquear al portero contrario
    e= new Estado();e.transiciones= new Transicion[1];
    e.transiciones[0]= new Transicion();e.transiciones[0].condicion= "cond_0_0";e.transiciones[0].estado= 1;
    e.acciones= "acc_0";
    salida.add(e);
    
    //Estado 1, llevar la pelota hacia la porteria contraria
    e= new Estado();e.transiciones= new Transicion[1];
    e.transiciones[0]= new Transicion();e.transiciones[0].condicion= "cond_1_0";e.transiciones[0].estado= 0;
    e.acciones= "acc_1";
    salida.add(e);

    return salida;
}

// Condiciones
public Boolean cond_0_0() {
    // cond_0_0 and cond_1_0 are exact complements on difGoles, so exactly one of them holds at any
    // time. At -2 or less, state 1 switches to 0; above -2, state 0 switches to 1.
    if (this.difGoles <= -2) return true;
    return false;
}

// Condiciones
public Boolean cond_1_0() {
    if (this.difGoles > -2) return true;
    return false;
}

// Acciones
public void acc_0() {
	this.bloquear("portero");             // Bloquear al portero contrario
	this.abstract_robot.setDisplayString("Block goalkeeper");
}

public void acc_1() {
    this.colocarseDetras("porteria_contra"); // Ponerse justo detras de la pelota 
    if(this.abstract_robot.canKick(timestamp)) this.abstract_robot.kick(timestamp); // Patear si se puede
	this.abstract_robot.setDisplayString("Blocker: Lead Ball To Goal");
}

// Estado
@Override
public int takeStep() {
    // The sorted lists are rebuilt lazily, at most once per step. Forcing a resort here keeps them
    // from holding positions from an earlier timestamp.
    resortMates= true;
    resortOpponents= true;

    timestamp= abstract_robot.getTime();

    // difGoles accumulates the scoring result of every step, so it holds the running goal
    // difference since configure(). The value -2 splits states 0 and 1.
    this.difGoles+= abstract_robot.getJustScored(timestamp);
    
    try {
		// Runs the action of the state on top of the stack, looked up by name, so every name
		// stored in an Estado must match a public no-argument method of this class exactly. Any
		// reflection failure is printed and the step continues with the transition check.
		this.getClass().getMethod(pila.lastElement().acciones, null).invoke(this,null);
	} 
    catch (IllegalArgumentException ex) { ex.printStackTrace(); } 
    catch (SecurityException ex) {ex.printStackTrace(); } 
    catch (IllegalAccessException ex) { ex.printStackTrace(); } 
    catch (InvocationTargetException ex) { ex.printStackTrace(); }
    catch (NoSuchMethodException ex) { ex.printStackTrace(); }
	try {
		for (int posPila=0;posPila<pila.size();posPila++) {
			Estado e= pila.get(posPila);
			if (e.transiciones!=null) {
				for(int j=0; j< e.transiciones.length; j++) {
					// Every transition of every stacked state is tested from the bottom up; when
					// one fires, that state and everything above it are popped and the target is
					// pushed. The first transition that fires on a lower level therefore discards
					// the states above it.
					if( (Boolean)this.getClass().getMethod(e.transiciones[j].condicion, null).invoke(this, null) ) {
				        // Removes from the top down to posPila inclusive. The loop then goes on
				        // with the newly pushed state at the same index, so a chain of transitions
				        // can fire within one step.
				        for(int k= pila.size()-1; k>=posPila; k--){
				            pila.remove(k);
				        }
						pila.add( tabla.get(e.transiciones[j].estado) );
					}
				}
			}
		}
		return 0;
	} 
	catch (IllegalArgumentException ex) {ex.printStackTrace(); } 
	catch (SecurityException ex) {ex.printStackTrace(); } 
	catch (IllegalAccessException ex) {ex.printStackTrace(); } 
	catch (InvocationTargetException ex) {ex.printStackTrace(); }
	catch (NoSuchMethodException ex) {ex.printStackTrace(); }
	return 0;
}



}
