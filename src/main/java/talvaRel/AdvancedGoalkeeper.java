/*
 * Drives one robot with a hierarchical state machine whose states are rows of a table, each naming
 * an action method and a list of condition methods with target row indexes. configure builds the
 * table and seeds the stack with row 0. Each takeStep refreshes the shared timestamp and cache
 * flags, runs the action of the row on top of the stack by reflection, then scans the stack from
 * the bottom. The first transition that fires cuts the stack at that level and pushes its target.
 * Some actions push a child row instead of moving the robot, which is how the levels nest. The
 * movement helpers work on robot-relative vectors from abstract_robot, and CAMPO, fixed in
 * configure, signs x so the same thresholds hold from either side of the field.
 */
package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class AdvancedGoalkeeper extends Role {

    /**
     * Time of the current step, set at the start of takeStep and read by the helpers and most
     * conditions; it holds -1 until the first takeStep, so a configure that runs earlier queries
     * the goal with -1.
     */
    long timestamp = -1;
    
    
    /**
     * Dirty flags for the two distance-sorted caches: takeStep sets both each step, and the
     * getters rebuild once and clear them, so repeated nearest-player lookups within one step
     * reuse a single sort.
     */
    private boolean resortOpponents;
    private boolean resortMates;
    
    /**
     * State table built once in configure; a row's index is the number that transitions and pushes
     * refer to.
     */
    Vector<Estado> tabla;
    /**
     * Stack of active rows with the outermost level at the bottom; the top row's action runs each
     * step, and acc_0, acc_1, acc_3, acc_4 and acc_8 push a child row onto it.
     */
    Vector<Estado> pila;
    
    /**
     * Running total of the getJustScored values added in takeStep; reset to 0 in configure.
     */
    private int difGoles = 0;
    /**
     * Distance-keyed maps filled by the getSorted getters; they stay null until configure creates
     * them, so the getters must not run earlier.
     */
    private TreeMap<Double, Vec2> sortedMates = null;
    private TreeMap<Double, Vec2> sortedOpponents = null;

    //CAMPO = -1 --> x de la porteria contraria negativa
    //        +1 --> x de la porteria contraria positiva
    private int CAMPO;
    
    /**
     * True when the nearest teammate or the nearest opponent is inside the 0.09 radius tested by
     * isBlocking.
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
     * The map's first key is the smallest distance, so this is the nearest teammate; with no
     * teammates firstKey throws NoSuchElementException, and teammates at exactly equal distance
     * collapse to the last one stored.
     */
    private Vec2 getClosestMate() {
        TreeMap<Double, Vec2> mates = getSortedMates();
        return mates.get(mates.firstKey());
    }

    /**
     * Same lookup for opponents, with the same behaviour on an empty list and on equal distances.
     */
    private Vec2 getClosestOpponent() {
        TreeMap<Double, Vec2> opponent = getSortedOpponents();
        return opponent.get(opponent.firstKey());
    }
    
    /**
     * True when no teammate is strictly closer to the ball than this robot: the ball vector's
     * length is the robot's distance, and ball minus each teammate vector gives that teammate's
     * distance, both in the robot's frame. Ties count as closest, and an empty team gives true.
     * Example: ball (0.3,0), teammate (0.25,0.1) gives a distance of about 0.112 < 0.3, so false.
     */
    private boolean getMasCercanoAPelota(long timestamp){
        
        Vec2 pelota = new Vec2(abstract_robot.getBall(timestamp));
        
        double dist = pelota.r;
        
        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        
        for (int i = 0; i < compa.length; i++) {
            Vec2 compi = compa[i];

            Vec2 dist_compi = new Vec2(pelota.x - compi.x, pelota.y - compi.y);

            if (dist_compi.r < dist) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Same comparison with our goal in place of the ball: true when no teammate is strictly closer
     * to our goal than this robot, including ties and an empty team.
     */
    private boolean getMasAtras(long timestamp){
        
        Vec2 porteria = new Vec2(abstract_robot.getOurGoal(timestamp));
        
        double dist = porteria.r;
        
        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        
        for (int i = 0; i < compa.length; i++) {
            Vec2 compi = compa[i];

            Vec2 dist_compi = new Vec2(porteria.x - compi.x, porteria.y - compi.y);

            if (dist_compi.r < dist) {
                return false;
            }
        }
        
        return true;
    }
    
    
    
    
    /**
     * Tests whether the robot is heading at the ball and the line from the robot through the ball
     * crosses the opponents' goal x with a field y between -0.25 and 0.25.
     */
    private boolean detrasHaciaPorteria(long timestamp){
        // Allowed gap between the ball heading and the steering heading, pi/12 or 15 degrees.
        double ERROR = Math.PI/12;
        
        Vec2 pos = abstract_robot.getPosition(timestamp);
        
        Vec2 pelota = abstract_robot.getBall(timestamp);
        
        if(Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp)) > ERROR)
            return false;
        
        Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp);
        
        
        // The goal must lie within 90 degrees of the ball's heading, so the line is only projected
        // forward.
        if(Math.abs(porteria.t - pelota.t) > Math.PI/2)
            return false;
        
        // Turns the relative goal vector into a field position by adding the robot's position;
        // this changes the vector returned by getOpponentsGoal in place.
        porteria.add(pos);
        
        // Extends the robot-to-ball line to the goal's x. With the robot at (0,0), ball vector
        // (0.2,0.02) and goal x 1.0, y = 0.02 * 1.0 / 0.2 = 0.1, inside the band. A ball.x of 0
        // gives an infinite or NaN y, which fails one of the two bounds, so the result is false.
        double yPorteria = pos.y + ( pelota.y * (porteria.x - pos.x) ) / pelota.x ;
        
        if(yPorteria<=0.25 && yPorteria>=-0.25)
            return true;
        
        return false;
        
    }
    
    /**
     * True if any opponent lies within 0.09 of the vector getGoalkeeper returns, using the
     * two-argument isBlocking, which subtracts in place from each opponent vector.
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
     * True if any opponent is within 0.4 of the opponents' goal; each opponent vector is changed
     * in place by the subtraction.
     */
    private boolean opponentsHaveGoalkeeper() {
        Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
        Vec2[] opponents = abstract_robot.getOpponents(timestamp);
        for (int i = 0; i < opponents.length; i++) {
            Vec2 opp = opponents[i];
            opp.sub(opGoal);
            if (opp.r < 0.4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Backs away at full speed from the nearest teammate if it is closer than 0.084, otherwise
     * from the nearest opponent under the same distance, otherwise stops; the teammate check wins
     * when both are close. Steering to the other robot's heading plus pi, normalized, points
     * directly away from it.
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
                abstract_robot.setSpeed(timestamp, 0.0);
            }
        }
    }
    
    /*
     * esta funcion asume que la pelota esta cerca
     */
    private void colocarseDetras(String destino){
        // Ball minus the chosen goal points from that goal through the ball, so the target ends up
        // 0.018 past the ball on the side away from the goal.
        Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
        
        // Only the exact string porteria_propia selects our goal; every other value, including the
        // porteria_contra passed by acc_5 and acc_10, uses the opponents' goal.
        if (destino.equals("porteria_propia")){
            vDestino.sub(abstract_robot.getOurGoal(timestamp));
        }
        else{
            vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
        }
        
        // 0.06 * 0.3 = 0.018; rodearPunto applies the same length again and bends the path around
        // the ball when the target is on its far side.
        vDestino.setr(0.06*0.3);
        
        vDestino = rodearPunto(abstract_robot.getBall(timestamp), vDestino);
        
        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp, 1);
    }
    
    /**
     * Moves to a spot 0.018 from a chosen opponent. With portero that is the opponent with the
     * largest CAMPO-signed x, offset toward the opponents' goal; with delantero the one with the
     * smallest signed x, offset toward our goal; otherwise the nearest opponent, offset toward
     * this robot. Ties keep the earlier opponent, and an empty opponent list throws
     * ArrayIndexOutOfBoundsException at jugadores[0].
     */
    private void bloquear(String destino){
        
        /// falta ver el caso en que solo haya un jugador
        
        Vec2 puntoBloquear;
        Vec2 vDestino;
        
        if (destino.equals("portero")){
        /*
         * el oponente mas cercano a la porteria contraria
         */
            Vec2 jugadores[] = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];

            for(int i = 1; i < jugadores.length; i++){
                Vec2 jugador = jugadores[i];

                // With CAMPO = +1 a larger x is further toward the opponents' goal; with -1 the
                // product reverses the order, so the same comparison picks the opponent deepest on
                // the attacking side.
                if(puntoBloquear.x*CAMPO < jugador.x*CAMPO){
                    puntoBloquear = jugador;
                }
            }
                        
            // Opponents' goal minus the opponent is the direction from the opponent to that goal;
            // the subtraction changes the returned goal vector in place.
            vDestino = abstract_robot.getOpponentsGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06*0.3);

        }
        else if(destino.equals("delantero")) {
            /* 
             * el oponente mas cercano a nuestra porteria
             */
            Vec2 jugadores[] = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];

            for(int i = 1; i < jugadores.length; i++){
                Vec2 jugador = jugadores[i];

                if(puntoBloquear.x*CAMPO > jugador.x*CAMPO){
                    puntoBloquear = jugador;
                }
            }
            
            vDestino = abstract_robot.getOurGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06*0.3);
        }
        else{
            // defensor
            Vec2 jugadores[] = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for(int i = 1; i < jugadores.length; i++){
                Vec2 jugador = jugadores[i];

                if(puntoBloquear.r > jugador.r){
                    puntoBloquear = jugador;
                }
            }
            // Adding pi to the opponent's heading gives the direction from the opponent back to
            // this robot, since the opponent vector is relative to the robot.
            vDestino = new Vec2(puntoBloquear);
            vDestino.sett(vDestino.t + Math.PI);
            vDestino.setr(0.06*0.3);
                        
        }
        
        // rodearPunto adds the 0.018 offset to the opponent's position and may rotate it so the
        // path goes around the opponent.
        vDestino = rodearPunto(puntoBloquear, vDestino);
        
        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp, 1);
    }

    /**
     * Returns, for the teammate nearest our goal, its vector minus our goal's vector, not the
     * teammate's own relative position. Each teammate vector is changed in place, and an empty
     * team throws at teammates[0].
     */
    private Vec2 getGoalkeeper() {
        Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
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
     * dist is the same object as blocking, so the subtraction changes the caller's vector; true
     * when the two are closer than 1.5 * 0.06 = 0.09.
     */
    private boolean isBlocking(Vec2 blocking, Vec2 blocked) {
        Vec2 dist = blocking;
        dist.sub(blocked);
        if (dist.r < 1.5 * 0.06) {
            return true;
        }
        return false;
    }

    /**
     * True when the relative vector is shorter than 0.09, that is, the player is within 0.09 of
     * this robot.
     */
    private boolean isBlocking(Vec2 player) {
        if (player.r < 1.5 * 0.06) {
            return true;
        } else {
            return false;
        }
    }
    

    /**
     * Rebuilds the teammate map only after takeStep has flagged a new step, keyed by each vector's
     * length so iteration runs nearest first; teammates at identical distance overwrite each other
     * and leave one entry.
     */
    private TreeMap<Double, Vec2> getSortedMates() {
        if (resortMates) {
            sortedMates.clear();
            Vec2[] teammates = abstract_robot.getTeammates(timestamp);
            for (int i = 0; i < teammates.length; i++) {
                sortedMates.put(teammates[i].r, teammates[i]);
            }
            resortMates = false;
        }
        return sortedMates;
    }

    /**
     * Same rebuild for opponents, controlled by resortOpponents.
     */
    private TreeMap<Double, Vec2> getSortedOpponents() {
        if (resortOpponents) {
            sortedOpponents.clear();
            Vec2[] opponents = abstract_robot.getOpponents(timestamp);
            for (int i = 0; i < opponents.length; i++) {
                sortedOpponents.put(opponents[i].r, opponents[i]);
            }
            resortOpponents = false;
        }
        return sortedOpponents;
    }

    /**
     * Target point is 0.018 past punto along destino. If that point lies on the far side, it is
     * rotated 1.2*asin(0.06/r) to clear the ball, clamped so asin stays defined. Close to the ball
     * and on the attacking half, a fixed 0.5 rad sideways rotation is used instead.
     */
    private Vec2 rodearPunto(Vec2 punto, Vec2 destino){
        // A copy of destino, scaled to 0.018 and added to punto, so the target sits 0.018 from
        // punto in destino's direction; destino itself is not changed.
        Vec2 puntoDesdeBola =  new Vec2(destino);
        puntoDesdeBola.setr(0.06*0.3);
        puntoDesdeBola.add(punto);
        
        // destino.t - punto.t + pi has a magnitude near pi when destino points the same way as
        // punto, so the target lies past punto as seen from the robot; above pi/2 the target is
        // swung around. Example: destino.t = 0.1 and punto.t = 0 give |normalizeZero(0.1 + pi)| =
        // pi - 0.1 ≈ 3.04 > pi/2.
        if(Math.abs(normalizeZero(destino.t - punto.t + Math.PI)) > Math.PI/2){
            if (normalizeZero(puntoDesdeBola.t - punto.t) > 0){
                // Rotates toward the side the target already lies on. With punto.r = 0.12 the
                // angle is 1.2 * asin(0.5) ≈ 0.63 rad, and at r <= 0.06 the clamp gives 1.2 * pi/2
                // ≈ 1.88 rad.
                puntoDesdeBola.rotate(1.2 * Math.asin(Math.min(1.0, 0.06 / punto.r)));
            } 
            else
            {
                puntoDesdeBola.rotate(-1.2 * Math.asin(Math.min(1.0, 0.06 / punto.r)));
            }
        }
        else{
            // Applies only when the target is within 0.06 of the robot and punto lies on the
            // CAMPO-signed positive x side of the robot.
            if(puntoDesdeBola.r < 0.06 && CAMPO*punto.x > 0){
            
            
                double dribble_cheat = 0.5;
            
                if (normalizeZero(puntoDesdeBola.t - punto.t) > 0){
                    puntoDesdeBola.rotate(dribble_cheat);
                }
                else{
                    puntoDesdeBola.rotate(-dribble_cheat);
                }        
            }
        }
        
        return puntoDesdeBola;
    }
    
    /**
     * normalizeZero takes a heading and normalizes it to -pi <= a <= pi
     * @param a	The heading to normalize, in rads
     * @return	The normalized heading, in rads
     */
    private double normalizeZero(double a) {
        // Each pass shifts by a full turn, so 3*pi becomes pi after one pass and -3*pi becomes
        // -pi; NaN fails both tests and is returned unchanged.
        while (a > Math.PI) {
            a -= 2.0 * Math.PI;
        }
        while (a < -Math.PI) {
            a += 2.0 * Math.PI;
        }
        return a;
    }

    /**
     * Must run before takeStep: it creates the table, the stack with row 0 at the bottom, and the
     * two maps the getters clear, none of which exist earlier. CAMPO is the sign of the opponents'
     * goal x relative to the robot at this moment; if that x is exactly 0, CAMPO is 0 and every
     * CAMPO-scaled test compares 0 against its threshold.
     */
    @Override
    public void configure() {
        tabla = generarTabla();
        
        pila = new Vector<Estado>();
        
        pila.add(tabla.get(0));
        
        CAMPO = (int)Math.signum(abstract_robot.getOpponentsGoal(timestamp).x);
        
        difGoles = 0;
        
        sortedMates = new TreeMap<Double, Vec2>();
        sortedOpponents = new TreeMap<Double, Vec2>();
        resortMates = true;
        resortOpponents = true;
        
        abstract_robot.getTeammates(-1);
        abstract_robot.getOpponents(-1);
    }

    /**
     * A named condition and the table row to enter when it holds; condicion must name a public
     * no-argument method returning Boolean, because takeStep finds it with getMethod and casts the
     * result.
     */
    private class Transicion{
        String condicion;
        int estado;
    }
    
    /**
     * One table row: its transitions, checked in order, and the name of the public no-argument
     * method run while the row is on top of the stack.
     */
    private class Estado{
        // si es null es estado terminal
        Transicion[] transiciones;
        String acciones;
    }
    
    /**
     * Row order fixes the indexes used by every estado and tabla.get, so inserting a row shifts
     * them all. Rows 0, 1 and 3 form the outer cycle 0 -> 1 -> 3 -> 0, and their actions push rows
     * 2, 4 and 6; rows 4 and 8 push 9 and 11 as deeper levels. Leaf pairs toggle: 2 and 5, 6 and
     * 10, 9 and 12, 11 and 13, while 4, 7 and 8 move among themselves.
     */
    private Vector<Estado> generarTabla(){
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
        e.transiciones[0].estado = 3;
        e.acciones = "acc_1";
        salida.add(e);
        
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_2_0";
        e.transiciones[0].estado = 5;
        e.acciones = "acc_2";
        salida.add(e);
        
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_3_0";
        e.transiciones[0].estado = 0;
        e.acciones = "acc_3";
        salida.add(e);
        
        // Row 4 and row 8 are the two rows with two transitions; cond_4_0 is tried before
        // cond_4_1.
        e = new Estado();
        e.transiciones = new Transicion[2];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_4_0";
        e.transiciones[0].estado = 7;
        e.transiciones[1] = new Transicion();
        e.transiciones[1].condicion = "cond_4_1";
        e.transiciones[1].estado = 8;
        
        e.acciones = "acc_4";
        salida.add(e);
        
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_5_0";
        e.transiciones[0].estado = 2;
        e.acciones = "acc_5";
        salida.add(e);
        
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_6_0";
        e.transiciones[0].estado = 10;
        e.acciones = "acc_6";
        salida.add(e);

        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_7_0";
        e.transiciones[0].estado = 8;
        e.acciones = "acc_7";
        salida.add(e);
        
        e = new Estado();
        e.transiciones = new Transicion[2];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_8_0";
        e.transiciones[0].estado = 4;        
        e.transiciones[1] = new Transicion();
        e.transiciones[1].condicion = "cond_8_1";
        e.transiciones[1].estado = 7;
        e.acciones = "acc_8";
        salida.add(e);
        
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_9_0";
        e.transiciones[0].estado = 12;
        e.acciones = "acc_9";
        salida.add(e);
        
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_10_0";
        e.transiciones[0].estado = 6;
        e.acciones = "acc_10";
        salida.add(e);
        
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_11_0";
        e.transiciones[0].estado = 13;
        e.acciones = "acc_11";
        salida.add(e);
       
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_12_0";
        e.transiciones[0].estado = 9;
        e.acciones = "acc_12";
        salida.add(e);

        
        e = new Estado();
        e.transiciones = new Transicion[1];
        e.transiciones[0] = new Transicion();
        e.transiciones[0].condicion = "cond_13_0";
        e.transiciones[0].estado = 11;
        e.acciones = "acc_13";
        salida.add(e);

        return salida;
    }
    
    /**
     * Robot x plus the ball vector's x is the ball's x on the field when, as the sum implies, the
     * ball vector is relative to the robot; this outer test is not scaled by CAMPO. Example: robot
     * x -0.7 and ball x -0.3 give -1.0 < -0.9, so row 0 gives way to row 1.
     */
    public Boolean cond_0_0(){
        if((abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x) < -0.9 )
            return true;
        else
            return false;
    }

    /**
     * Pushes row 2 on the first step row 0 is on top; from then on row 2 or its sibling 5 stays on
     * top until row 0 itself transitions.
     */
    public void acc_0(){
        pila.add(tabla.get(2));
    }
    
    /**
     * Fires as soon as the ball's field x is above -0.9, the complement of cond_0_0 except at
     * exactly -0.9.
     */
    public Boolean cond_1_0(){
        if((abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x) > -0.9)
            return true;
        else
            return false;
        
    }
    
    /**
     * Opens the level that starts at row 4 under row 1.
     */
    public void acc_1(){
        pila.add(tabla.get(4));
    }


    /**
     * Leaves row 2 for row 5 once this robot is nearest the ball; cond_5_0 is the exact negation,
     * so the pair flips each time that changes.
     */
    public Boolean cond_2_0(){
        return getMasCercanoAPelota(timestamp);
    }

    /**
     * (0,0) minus the robot's position is the vector from the robot to the field origin; steering
     * along its heading at full speed drives there.
     */
    public void acc_2(){
        Vec2 destino = new Vec2(0,0);
        destino.sub(abstract_robot.getPosition(-1));
        abstract_robot.setSteerHeading(-1, destino.t);
        abstract_robot.setSpeed(-1, 1);
    }

    /**
     * Returns to row 0 once the ball's field x exceeds 0.9.
     */
    public Boolean cond_3_0(){
        if((abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x) > 0.9)
            return true;
        else
            return false;
    }

    /**
     * Opens the level that starts at row 6 under row 3.
     */
    public void acc_3(){
        pila.add(tabla.get(6));
    }


    /**
     * Signed ball x at most -1.145, deep on our side, with the robot's own y, not the ball's,
     * inside +-0.5. Example with CAMPO = -1: a ball field x of 1.2 gives -1.2 <= -1.145.
     */
    public Boolean cond_4_0(){
        if((CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)) <= -1.145 &&
            CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x) <= 0 &&
            abstract_robot.getPosition(timestamp).y <= 0.5 && abstract_robot.getPosition(timestamp).y >= -0.5)
            return true;
        else
            return false;
    }
    /**
     * Checked only after cond_4_0 fails, so it sends row 4 to row 8 whenever the signed ball x is
     * at most 0 and the deep, centred case does not hold.
     */
    public Boolean cond_4_1(){
        if((CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)) <= 0 )
            return true;
        else
            return false;        
    }
    
    /**
     * Opens the level that starts at row 9 under row 4.
     */
    public void acc_4(){
        pila.add(tabla.get(9));
    }

    public Boolean cond_5_0(){
        if(getMasCercanoAPelota(timestamp))
            return false;
        else
            return true;
    }

    /**
     * Drives to the point behind the ball as seen from the opponents' goal and kicks whenever the
     * robot can, so the ball is pushed on toward that goal.
     */
    public void acc_5(){
        colocarseDetras("porteria_contra");
        
        if(abstract_robot.canKick(timestamp)){
            abstract_robot.kick(timestamp);
        }
        
        abstract_robot.setDisplayString("Center: Lead ball to goal");
    }

    /**
     * Compares distances from the robot: true when the ball is nearer than our goal, which sends
     * row 6 to row 10; cond_10_0 is its negation and sends it back.
     */
    public Boolean cond_6_0(){        
        return (abstract_robot.getBall(timestamp).r < abstract_robot.getOurGoal(timestamp).r);
    }

    /**
     * Our goal vector plus the ball vector is twice the vector to their midpoint, so its heading
     * aims the robot halfway between goal and ball. Example: goal (-1,0) and ball (0.4,0.4) give
     * (-0.6,0.4), the same heading as the midpoint (-0.3,0.2).
     */
    public void acc_6(){
        Vec2 dest = new Vec2(abstract_robot. getOurGoal(-1));
        dest.add(abstract_robot.getBall(-1));
        abstract_robot.setSteerHeading(-1,dest.t);
        abstract_robot.setSpeed(-1,1);
                
        abstract_robot.setDisplayString("Forward: cover goal");
    }

    
    /**
     * Its last two branches hold when the signed ball x is at most -1.145, the robot's y is within
     * +-0.5 and the ball's field y is above 0.5 or below -0.5, that is, the ball is deep but off
     * to one side.
     */
    public Boolean cond_7_0(){    
        if(
           ((CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)) <= -1.145 &&
             abstract_robot.getPosition(timestamp).y <= 0.5 &&
             abstract_robot.getPosition(timestamp).y >= -0.5 &&
             (CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)) > -1.145) ||       
        
           ((CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)) <= -1.145 &&
             abstract_robot.getPosition(timestamp).y <= 0.5 &&
             abstract_robot.getPosition(timestamp).y >= -0.5 &&
             (abstract_robot.getPosition(timestamp).y+abstract_robot.getBall(timestamp).y) > 0.5) ||
           ((CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)) <= -1.145 &&
             abstract_robot.getPosition(timestamp).y <= 0.5 &&
             abstract_robot.getPosition(timestamp).y >= -0.5 &&
             (abstract_robot.getPosition(timestamp).y+abstract_robot.getBall(timestamp).y) < -0.5)
           )


            return true;
        else
            return false;          
    }

    /**
     * Same midpoint heading as acc_6, with a different display label.
     */
    public void acc_7(){
        Vec2 dest = new Vec2(abstract_robot. getOurGoal(-1));
        
        dest.add(abstract_robot.getBall(-1));
        abstract_robot.setSteerHeading(-1,dest.t);
        abstract_robot.setSpeed(-1,1);
        abstract_robot.setDisplayString("Goalkeeper: cover goal");
    }

    /**
     * Every branch requires the signed ball x above 0, and that alone satisfies the first branch,
     * so this sends row 8 back to row 4 exactly when the ball is on the attacking half.
     */
    public Boolean cond_8_0(){
        if((
             CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x) > -1.145 &&
             CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x) > 0
            ) || (
             CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x) > 0 &&
             (abstract_robot.getPosition(timestamp).y) > 0.5
            ) || (
             CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x) > 0 &&
             (abstract_robot.getPosition(timestamp).y) < -0.5
           )
        )      
            return true;
        else
            return false;        
    }
    /**
     * Tried only if cond_8_0 fails: the ball is deep at signed x <= -1.145 and, unlike cond_4_0,
     * the ball's field y rather than the robot's is within +-0.5; then row 8 becomes row 7.
     */
    public Boolean cond_8_1(){
        if( ((CAMPO*(abstract_robot.getPosition(timestamp).x+abstract_robot.getBall(timestamp).x)) <= -1.145 &&
            (abstract_robot.getPosition(timestamp).y+abstract_robot.getBall(timestamp).y) <= 0.5 &&
            (abstract_robot.getPosition(timestamp).y+abstract_robot.getBall(timestamp).y) >= -0.5)
           ) return true;
        else return false;          
    }

    /**
     * Opens the level that starts at row 11 under row 8.
     */
    public void acc_8(){
        pila.add(tabla.get(11));
    }

    /**
     * With CAMPO = 1 and our goal at x = -0.3 the value is 0.3, so the robot keeps walking; at x =
     * -0.005 it is 0.005 <= 0.01, and row 9 gives way to row 12.
     */
    public Boolean cond_9_0(){
        // Our goal's relative x, signed toward our own side, against 0.01 is the threshold;
        // cond_12_0 uses the complement, so states 9 and 12 alternate across it.
        if(-CAMPO*abstract_robot.getOurGoal(timestamp).x <= 0.01)
            return true;
        else
            return false;                
    }
    
    /**
     * Heads straight at our goal at full speed.
     */
    public void acc_9(){
        abstract_robot.setSteerHeading(-1,abstract_robot.getOurGoal(-1).t);
        abstract_robot.setSpeed(-1,1);
        abstract_robot.setDisplayString("Walk towards goal");
    }

    public Boolean cond_10_0(){
        if(abstract_robot.getBall(timestamp).r < abstract_robot.getOurGoal(timestamp).r){
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Same push toward the opponents' goal as acc_5.
     */
    public void acc_10(){
        colocarseDetras("porteria_contra");

        if(abstract_robot.canKick(timestamp)){
            abstract_robot.kick(timestamp);
        }
        abstract_robot.setDisplayString("Forward Lead ball to goal");
    }

    /**
     * Rows 11 and 13 toggle on canKick: the robot walks to the ball until it can kick, then kicks
     * until it no longer can.
     */
    public Boolean cond_11_0(){
        return  abstract_robot.canKick(timestamp);
    }
    
    public void acc_11(){
        abstract_robot.setSteerHeading(-1, abstract_robot.getBall(-1).t);
        abstract_robot.setSpeed(-1,1);
        abstract_robot.setDisplayString("Walk towards ball");
    }


    public Boolean cond_12_0(){
        if(-CAMPO*abstract_robot.getOurGoal(timestamp).x > 0.01){
            return true;

        }else
            return false;
        
    }

    /**
     * Stops and waits while the robot is at our goal's x; cond_12_0 sends it back to walking once
     * it is more than 0.01 off.
     */
    public void acc_12(){
        abstract_robot.setSpeed(timestamp, 0);
        abstract_robot.setDisplayString("Esperar");
    }
    
    public Boolean cond_13_0(){
        if(abstract_robot.canKick(timestamp)) return false;
        else return true;
    }

    /**
     * canKick is tested again here because the action runs at the start of the next step, when the
     * robot may no longer be able to kick.
     */
    public void acc_13(){
        if(abstract_robot.canKick(timestamp)){
            abstract_robot.kick(timestamp);
        }     
        abstract_robot.setDisplayString("Kick");
    }


    /**
     * Each step acts first and transitions second, so a newly entered row's action starts on the
     * following step. At most one transition fires per step: after a hit the stack ends at that
     * level with the new row on top, the scan's next index equals the size, and the loop ends.
     * Outer rows are checked before inner ones, so an outer transition discards the whole inner
     * level. Always returns 0.
     */
    @Override
    public int takeStep() {
        // Marks both sorted caches stale before any action or condition can read them for this
        // step.
        resortMates = true;
        resortOpponents = true;
        
        // Set before anything else runs, since the helpers and conditions take the time from this
        // field.
        timestamp = abstract_robot.getTime();
        
        difGoles += abstract_robot.getJustScored(timestamp);
        
        try {
            // Looks up the top row's action by name. getMethod finds public methods only, so every
            // acc_ and cond_ method must stay public and take no arguments. A failure is printed
            // and the step goes on to the transition scan.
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
        
        
        
        try {
            for (int posPila = 0; posPila < pila.size(); posPila++) {
                Estado e = pila.get(posPila);
                if (e.transiciones != null) {
                    // The transitions of one state are checked in order, and the first one that
                    // fires is taken.
                    for (int j = 0; j < e.transiciones.length; j++) {
                        if (
                            (Boolean) (getClass().getMethod(e.transiciones[j].condicion, null).invoke(this, null))
                            ) {
                            // Removes the firing row and everything above it, so the target takes
                            // that row's place at the same depth. Example: stack [1,4,9] with
                            // cond_4_1 true at index 1 becomes [1,8].
                            for (int k = pila.size() - 1; k >= posPila; k--) {
                                pila.remove(k);
                            }
                            pila.add(tabla.get(e.transiciones[j].estado));
                            break;
                        }
                    }
                }
            }
        } catch (IllegalArgumentException ex) {
            // Any failure ends the rest of the scan for this step, and the stack stays as it was
            // when the failure happened.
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
