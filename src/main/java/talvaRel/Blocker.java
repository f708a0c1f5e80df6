/*
 * Drives a soccer robot's blocking role with a stack-based state machine whose states name their
 * action and exit-condition methods, which are run by reflection. configure builds the six-state
 * table and puts state 0 on the stack. Each takeStep refreshes the time and goal difference, runs
 * the top state's action, and then tests transitions from the bottom of the stack upward. Actions
 * steer either behind the ball or beside a chosen opponent, both through rodearPunto. Teammates
 * and opponents are cached in maps sorted by distance and rebuilt at most once per step.
 */
package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class Blocker extends Role {

    /**
     * The six states built by generarTabla; a state's index here is the number that
     * Transicion.estado refers to.
     */
    Vector<Estado> tabla;

    /**
     * Stack of active states, with the bottom at index 0; takeStep runs only the action of the
     * last element.
     */
    Vector<Estado> pila;
    /**
     * Time of the current step, set at the start of takeStep and passed to every sensor and
     * actuator call made during that step.
     */
    long timestamp = -1;
    /**
     * Sign of the opponents' goal x in configure, so x*CAMPO grows toward the opponents' side
     * whichever half the team plays on.
     */
    private int CAMPO;
    /**
     * Running sum of getJustScored over all steps, read by the state conditions, for example
     * cond_2_0 fires once it reaches -2.
     */
    private int difGoles;
    
    /**
     * Keyed by distance, so two robots at exactly the same distance share one key and only the
     * later one is kept.
     */
    private TreeMap<Double, Vec2> sortedMates=null;
    private TreeMap<Double, Vec2> sortedOpponents=null;
    
    /**
     * Set true at the start of every takeStep so getSortedOpponents rebuilds its map once and then
     * serves the cached copy for the rest of the step.
     */
    private boolean resortOpponents;
    private boolean resortMates;
    
    /**
     * True when either the closest teammate or the closest opponent is within the 0.09 blocking
     * distance checked by isBlocking.
     */
    private boolean blocked() {
        if (teammateBlocking() || opponentBlocking()) {
            return true;
        }
        return false;
    }

    private boolean opponentBlocking() {
        return isBlocking(getClosestOpponent());
    }

    private boolean teammateBlocking() {
       return isBlocking(getClosestMate());
    }

    /**
     * firstKey is the smallest distance, so this is the nearest teammate; an empty map makes
     * firstKey throw NoSuchElementException.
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
     * The robot's own ball distance is pelota.r, and each teammate's is the length of ball minus
     * teammate; ties do not count as closer, so two equally near robots both get true, and with no
     * teammates the result is true.
     */
    private boolean getMasCercanoAPelota(long timestamp) {

        Vec2 pelota = new Vec2(abstract_robot.getBall(timestamp));
        double dist = pelota.r;

        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        Vec2 compi;
        Vec2 dist_compi;
        for (int i = 0; i < compa.length; i++) {
            compi = compa[i];
            dist_compi = new Vec2((pelota.x - compi.x), (pelota.y - compi.y));
            if (dist_compi.r < dist) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same comparison as getMasCercanoAPelota but measured against our own goal, so true means no
     * teammate is strictly nearer to it.
     */
    private boolean getMasAtras(long timestamp) {

        Vec2 porteria = new Vec2(abstract_robot.getOurGoal(timestamp));
        double dist = porteria.r;

        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        Vec2 compi;
        Vec2 dist_compi;
        for (int i = 0; i < compa.length; i++) {
            compi = compa[i];
            dist_compi = new Vec2((porteria.x - compi.x), (porteria.y - compi.y));
            if (dist_compi.r < dist) {
                return false;
            }
        }
        return true;
    }

    private boolean detrasHaciaPorteria(long timestamp) {
        // Fifteen-degree tolerance between the ball direction and the current steering heading.
        final double ERROR = Math.PI / 12;
        Vec2 pos = abstract_robot.getPosition(timestamp);
        Vec2 pelota = abstract_robot.getBall(timestamp);

        if (Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp)) > ERROR) {
            return false;
        }

        Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp);
        // The goal must lie within 90 degrees of the ball direction, otherwise pushing along the
        // ball line moves away from it.
        if (Math.abs(porteria.t - pelota.t) > (Math.PI / 2)) {
            return false;
        }

        porteria.add(pos);
        // Projects the robot-to-ball line out to the goal's x and takes its y there; if pelota.x
        // is 0 the quotient is infinite or NaN and both range checks below fail, giving false.
        double yPorteria = pos.y + pelota.y * (porteria.x - pos.x) / pelota.x;
        if (yPorteria <= 0.25 && yPorteria >= -0.25) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when isBlocking reports any opponent within 0.09 of the vector returned by
     * getGoalkeeper.
     */
    private boolean goalkeeperBlocked() {
        Vec2 goalkeeper = getGoalkeeper();
        Vec2[] opponents = abstract_robot.getOpponents(timestamp);
        for (int i = 0; i < opponents.length; i++) {
            if (isBlocking(opponents[i], goalkeeper)) {
                return true;
            }

        }
        return false;
    }

    /**
     * True when some opponent is within 0.4 of the opponents' goal.
     */
    private boolean opponentsHaveGoalkeeper() {
        Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
        Vec2[] opponents = abstract_robot.getOpponents(timestamp);
        Vec2 opp;
        for (int i = 0; i < opponents.length; i++) {
            opp = opponents[i];
            opp.sub(opGoal);
            if (opp.r < 0.4) {
                return true;
            }

        }
        return false;
    }

    /**
     * Teammates are checked before opponents; within 0.084 the robot steers straight away at full
     * speed, and otherwise it stops.
     */
    private void avoidCollisions() {
        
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
                abstract_robot.setSpeed(timestamp, 0);
            }
        }

    }

    /**
     * Ball minus goal points from the goal through the ball, so the target lies 0.018 beyond the
     * ball on the side away from that goal, and driving in pushes the ball goalward; any string
     * other than porteria_propia uses the opponents' goal.
     */
    private void colocarseDetras(String destino) 
    {       
        Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
        if (destino.equals("porteria_propia")) 
        {
            vDestino.sub(abstract_robot.getOurGoal(timestamp));
        } 
        else 
        {
            vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
        }
        
        vDestino.setr(0.06 * 0.3);
        
        vDestino = rodearPunto(abstract_robot.getBall(timestamp), vDestino);
        
        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp, 1.0);
    }
    
    private void bloquear(String destino) 
    {      
        Vec2 puntoBloquear, vDestino;
        // Picks the opponent with the largest x*CAMPO, the one deepest toward its own goal, and
        // aims for a spot 0.018 from it on that goal's side.
        if (destino.equals("portero")) 
        {
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            Vec2 jugador;
            for (int i = 1; i < jugadores.length; i++) {
                jugador = jugadores[i];
                if (puntoBloquear.x*CAMPO < jugador.x*CAMPO) {
                   puntoBloquear = jugador;
                }
            }
            
            vDestino = abstract_robot.getOpponentsGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06 * 0.3);
        }
        else if (destino.equals("delantero"))
        {
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            Vec2 jugador;
            for (int i = 1; i < jugadores.length; i++) {
                jugador = jugadores[i];
                if (puntoBloquear.x*CAMPO > jugador.x*CAMPO) {
                   puntoBloquear = jugador;
                }
            }   
            vDestino = abstract_robot.getOurGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06 * 0.3);
        } 
        else 
        {
            // Any other string picks the nearest opponent by distance.
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            Vec2 jugador;
            for (int i = 1; i < jugadores.length; i++) {
                jugador = jugadores[i];
                if (puntoBloquear.r > jugador.r) {
                   puntoBloquear = jugador;
                }
            }
            
            vDestino = new Vec2(puntoBloquear);
            // Turning the opponent's vector by PI points back toward this robot, so the spot is on
            // the near side of that opponent.
            vDestino.sett(vDestino.t + Math.PI);
            vDestino.setr(0.06 * 0.3);
        }
        
        vDestino = rodearPunto(puntoBloquear, vDestino);
        
        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp, 1.0);
    }

    /**
     * Returns teammate minus our goal for the teammate nearest our goal, scanning from index 0, so
     * a non-empty teammate array is required.
     */
    private Vec2 getGoalkeeper() {
        Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
        Vec2[] teammates = abstract_robot.getTeammates(timestamp);

        Vec2 dist = teammates[0];
        dist.sub(ourGoal);
        Vec2 distAux;
        for (int i = 1; i < teammates.length; i++) {
            distAux = teammates[i];
            distAux.sub(ourGoal);
            if (distAux.r < dist.r) {
                dist = distAux;
            }
            
        }
        return dist;
    }

    /**
     * Two vectors are blocking when their difference is shorter than 1.5 times 0.06, that is 0.09.
     */
    private boolean isBlocking(Vec2 blocking, Vec2 blocked) {
        Vec2 dist = blocking;
        dist.sub(blocked);
        if (dist.r < 1.5*0.06) {
            return true;
        }
        return false;
    }
    
    /**
     * Applied to a vector taken relative to this robot, so its length is the distance and under
     * 0.09 means touching range.
     */
    private boolean isBlocking(Vec2 player) {
        if (player.r < 1.5*0.06) {
            return true;
        }
        return false;
    }
    
    private TreeMap<Double, Vec2> getSortedMates()
    {
        if(resortMates)
        {
            sortedMates.clear();
            Vec2[] teammates = abstract_robot.getTeammates(timestamp);
            for(int i = 0; i < teammates.length; i++)
                sortedMates.put(teammates[i].r, teammates[i]);
            resortMates=false;
        }
        return sortedMates;
    }
    
    private TreeMap<Double, Vec2> getSortedOpponents()
    {
        if(resortOpponents)
        {
            sortedOpponents.clear();
            Vec2[] opponents = abstract_robot.getOpponents(timestamp);
            for(int i = 0; i < opponents.length; i++)
                sortedOpponents.put(opponents[i].r, opponents[i]);
            resortOpponents=false;
        }
        return sortedOpponents;
    }
    
    /**
     * Returns a heading vector to a spot offset 0.018 from punto along destino. If that spot lies
     * on the far side of punto, so the straight path would cross it, it is swung sideways by 1.2
     * times the angle a robot radius subtends at punto's distance, so the robot circles around
     * punto instead of driving into it. The Math.min keeps asin defined when punto is within one radius.
     */
    private Vec2 rodearPunto(Vec2 punto, Vec2 destino)
    {
        Vec2 puntoDesdeBola = new Vec2(destino);
        puntoDesdeBola.setr(0.06 * 0.3);
        puntoDesdeBola.add(punto);
        // Worked example: with punto at r = 0.12, asin(0.06/0.12) is PI/6, and the swing is 1.2
        // times that, about 36 degrees, turned toward the side the spot already leans.
        if(Math.abs(normalizeZero(destino.t - punto.t + Math.PI)) > Math.PI/2)
            if (normalizeZero(puntoDesdeBola.t - punto.t) > 0)
                puntoDesdeBola.rotate(1.2*Math.asin(Math.min(1, 0.06/punto.r)));
            else 
                puntoDesdeBola.rotate(-1.2*Math.asin(Math.min(1, 0.06/punto.r)));
        else
        // Close to the point on the opponents' side: turn slightly to push it sideways
        if(puntoDesdeBola.r < 0.06 && CAMPO*punto.x > 0)
        {
            // 0.5 radians, roughly 29 degrees, turned in the direction the spot already leans from
            // punto.
            double dribble_cheat = 0.5;
            if (normalizeZero(puntoDesdeBola.t - punto.t) > 0)
                puntoDesdeBola.rotate(dribble_cheat);
            else
                puntoDesdeBola.rotate(-dribble_cheat);
        }
        
        return puntoDesdeBola;
    }
    
    /**
     * Wraps into [-PI, PI] by whole turns; for example 3.5*PI becomes 1.5*PI and then -0.5*PI.
     */
    private double normalizeZero(double angle) {
        while (angle > Math.PI) {
            angle -= 2.0 * Math.PI;
        }
        while (angle < -Math.PI) {
            angle += 2.0 * Math.PI;
        }
        return angle;
    }

    /**
     * ESTRUCTURAS**
     */
    private class Transicion {

        /**
         * Name of a public no-argument method returning Boolean, since takeStep looks it up with
         * getMethod and casts its result.
         */
        String condicion;
        /**
         * Index into tabla of the state pushed when the condition holds.
         */
        int estado;
    }

    private class Estado {

        Transicion[] transiciones;
        /**
         * Name of a public no-argument method run by takeStep while this state is on top of the
         * stack.
         */
        String acciones;
    }

    @Override
    public void configure() {
        tabla = generarTabla();
        pila = new Vector<Estado>();
        pila.add(tabla.get(0));
        // Reads the goal at timestamp -1, the value the field has before the first takeStep sets
        // it.
        CAMPO = (int) Math.signum(abstract_robot.getOpponentsGoal(timestamp).x);         
        difGoles = 0;
        sortedMates = new TreeMap<Double,Vec2>();
        sortedOpponents = new TreeMap<Double,Vec2>();
        // Both caches start dirty so the first lookup fills them.
        resortOpponents = resortMates = true;
        
        abstract_robot.getTeammates(-1);
        abstract_robot.getOpponents(-1);
    }

    /**
     * Each state has exactly one transition: 0 and 1 swap on the goal difference, 2 and 4 swap
     * around -2, and 3 and 5 swap on whether this robot is nearest the ball.
     */
    private Vector<Estado> generarTabla() {
        Vector<Estado> salida = new Vector<Estado>();
        Estado e;
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_0_0";
        e.transiciones[0].estado = 1;
        e.acciones = "acc_0";
        salida.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_1_0";
        e.transiciones[0].estado = 0;
        e.acciones = "acc_1";
        salida.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_2_0";
        e.transiciones[0].estado = 4;
        e.acciones = "acc_2";
        salida.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_3_0";
        e.transiciones[0].estado = 5;
        e.acciones = "acc_3";
        salida.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_4_0";
        e.transiciones[0].estado = 2;
        e.acciones = "acc_4";
        salida.add(e);
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_5_0";
        e.transiciones[0].estado = 3;
        e.acciones = "acc_5";
        salida.add(e);
        return salida;
    }

    /**
     * CONDICIONES**
     */
    public Boolean cond_0_0() {
        if (difGoles >= 1) {
            return true;
        }
        return false;
    }

    /**
     * Runs while state 0 is on top, so it pushes state 2 in the first step, after which state 2's
     * action runs and state 0 stays below it on the stack.
     */
    public void acc_0() {
        pila.add(tabla.get(2));
    }

    public Boolean cond_1_0() {
        if (difGoles < 1) {
            return true;
        }
        return false;
    }

    /**
     * Like acc_0, this stacks state 3 above state 1, so the goal-difference check on state 1 keeps
     * being tested every step beneath it.
     */
    public void acc_1() {
        pila.add(tabla.get(3));
    }

    public Boolean cond_2_0() {
        if (difGoles <= -2) {
            return true;
        }
        return false;
    }

    public void acc_2() {
        bloquear("portero");
        abstract_robot.setDisplayString("Block goalkeeper");
    }

    public Boolean cond_3_0() {
        return getMasCercanoAPelota(timestamp);
    }

    public void acc_3() {
        bloquear("delantero");
        abstract_robot.setDisplayString("Blocker: Block forward");
    }

    public Boolean cond_4_0() {
        if (difGoles > -2) {
            return true;
        }
        return false;
    }

    public void acc_4() {
        colocarseDetras("porteria_contra");
        if (abstract_robot.canKick(timestamp)) {
            abstract_robot.kick(timestamp);
        }
        abstract_robot.setDisplayString("Blocker: Lead Ball To Goal");
    }

    public Boolean cond_5_0() {
        if (getMasCercanoAPelota(timestamp)) {
            return false;
        }
        return true;
    }

    public void acc_5() {
        colocarseDetras("porteria_contra");
        if (abstract_robot.canKick(timestamp)) {
            abstract_robot.kick(timestamp);
        }
        abstract_robot.setDisplayString("Blocker: Lead Ball To Goal");
    }

    /**
     * COMPORTAMIENTO**
     */
    @Override
    public int takeStep() {
                resortMates = true;
                resortOpponents = true;
                
        
        timestamp = abstract_robot.getTime();
        
        difGoles += abstract_robot.getJustScored(timestamp);
            
        // Run the action of the state on top of the stack
        try {
            // Passing null as the parameter types finds a no-argument public method; a missing or
            // failing action is only printed, and the transition checks still run.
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
        // Check transitions from the bottom of the stack up; a firing one replaces the states above it
        try {
            // Because a firing transition empties the stack from posPila upward and pushes one
            // state, the size becomes posPila+1 and the loop ends, so the new state's own
            // conditions are first tested in the next step.
            for (int posPila = 0; posPila < pila.size(); posPila++) {
                    Estado e = pila.get(posPila);

                if (e.transiciones != null) {
                    for (int j = 0; j < e.transiciones.length; j++) {
                        if ((Boolean) getClass().getMethod(e.transiciones[j].condicion, null).invoke(this, null)) {
                            // For example, with stack [0, 2] and difGoles at 1, cond_0_0 fires,
                            // both entries are removed, and state 1 becomes the only state.
                            for (int k = pila.size() - 1; k >= posPila; k--) {
                                pila.remove(k);
                            }
                            pila.add(tabla.get(e.transiciones[j].estado));
                        }
                    }
                }
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // The returned value is always 0.
        return 0;
    }
}
