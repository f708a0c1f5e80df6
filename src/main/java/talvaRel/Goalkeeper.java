/*
 * Goalkeeper behavior runs as a stack-based state machine whose states come from a fixed table
 * built in configure. Each state names a public action method and a list of transitions, and each
 * transition names a public condition method and a target table index; takeStep calls these by
 * reflection. Every step first runs the action of the top state, then checks conditions from the
 * bottom of the stack up, and a firing transition replaces that level and drops everything above
 * it. Shared fields hold the step time, the field side sign and distance-sorted caches of players
 * that are refilled lazily once per step. configure must run before the first takeStep.
 */
package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class Goalkeeper extends Role {

    /**
     * Table of states; a transition's estado is an index into this vector, so the insertion order
     * in generarTabla fixes the numbering.
     */
    Vector <Estado> tabla;
    /**
     * Stack of active states; index 0 is the outermost level and the last element is the one whose
     * action runs.
     */
    Vector <Estado> pila;
    
    /**
     * Starts at -1, so calls made in configure, before any takeStep, pass -1 as the time argument.
     */
    long timestamp = -1;

    /**
     * Sign of the opponent goal's x, set in configure; multiplying an x by it lets the conditions
     * be written as if our goal lay at negative x. It is 0 if that x is exactly 0.
     */
    private int CAMPO;

    /**
     * Running sum of getJustScored values, added once per step.
     */
    private int difGoles = 0;

    /**
     * True when the closest teammate or the closest opponent is within 0.09 of this robot.
     */
    private boolean blocked(){
      if(teammateBlocking() || opponentBlocking()){
        return true;
      }
      else{
        return false;
      }
    }

    private boolean opponentBlocking(){
      return isBlocking(getClosestOpponent());
    }

    private boolean teammateBlocking(){
        return isBlocking(getClosestMate());
    }

    /**
     * TreeMap.firstKey throws NoSuchElementException on an empty map, so this needs at least one
     * teammate.
     */
    private Vec2 getClosestMate(){
        TreeMap<Double, Vec2> mates = getSortedMates();
        return mates.get(mates.firstKey());
    }
    
    private Vec2 getClosestOpponent(){
        TreeMap<Double, Vec2> opponent = getSortedOpponents();
        return opponent.get(opponent.firstKey());
    }

    /**
     * Vectors are robot-relative: the ball vector's length is this robot's distance, and ball
     * minus a teammate gives that teammate's distance. Returns false as soon as any teammate is
     * strictly closer, and a tie keeps true; e.g. ball at r 0.5 and a teammate 0.4 from it gives
     * false.
     */
    private boolean getMasCercanoAPelota(long timestamp) {
        
        Vec2 pelota = new Vec2(abstract_robot.getBall(timestamp));
        
        double dist = pelota.r;
        Vec2 compa[] = abstract_robot.getTeammates(timestamp);
        
        for(int i = 0; i < compa.length; i++) {
            Vec2 compi = compa[i];
            
            Vec2 dist_compi = new Vec2(pelota.x - compi.x, pelota.y - compi.y);

            if(dist_compi.r < dist) {
                return false;
            }   
        }
        
        return true;
    
    }
    
    /**
     * Same test as getMasCercanoAPelota, but measured against our own goal: true when no teammate
     * is strictly nearer to it.
     */
    private boolean getMasAtras(long timestamp) {
        
        Vec2 porteria = new Vec2(abstract_robot.getOurGoal(timestamp));
        double dist = porteria.r;
        Vec2 compa[] = abstract_robot.getTeammates(timestamp);
        
        for(int i = 0; i < compa.length; i++) {
            Vec2 compi = compa[i];
            
            Vec2 dist_compi = new Vec2(porteria.x - compi.x, porteria.y - compi.y);

            if(dist_compi.r < dist) {
                return false;
            }   
        }
        
        return true;
    
    }
    
    /**
     * True only when the heading is within π/12 of the ball direction, the opponent goal is within
     * π/2 of the ball direction, and the robot-to-ball line reaches the goal's x inside ±0.25 in
     * y.
     */
    private boolean detrasHaciaPorteria(long timestamp) {
        
        double ERROR = Math.PI / 12; // El robot se debe estar moviendo hacia la pelota (apuntando hacia ella justo antes de chutar)
        
        Vec2 pos = abstract_robot.getPosition(timestamp);
        Vec2 pelota = abstract_robot.getBall(timestamp);
        
        if(Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp)) > ERROR) {
            return false;
        }
        
        Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp);

        if(Math.abs(porteria.t - pelota.t) > Math.PI / 2) { // La pelota está girándole la espalda a la portería
            return false;
        }

        // Adding the position turns the relative goal vector into field coordinates, so porteria.x
        // - pos.x below is again the goal's relative x.
        porteria.add(pos);

        // Extends the robot-to-ball line to the goal's x. E.g. robot at (1, 0), ball relative
        // (0.5, 0.1), goal at x 1.37 gives 0.1*0.37/0.5 = 0.074, inside the window. A ball x of 0
        // yields an infinite or NaN value, which fails the range check.
        double yPorteria = pos.y + (pelota.y * (porteria.x - pos.x))/pelota.x;

        if(yPorteria <= 0.25 && yPorteria >= -0.25) {
            return true; // La prolongación robot-pelota cae dentro de los límites de la portería
        }

        return false;

    }
    
    /**
     * True when any opponent lies within 0.09 of the vector returned by getGoalkeeper, using the
     * two-argument isBlocking.
     */
    private boolean goalkeeperBlocked(){
        Vec2 goalkeeper = getGoalkeeper();
        Vec2 opponents[] = abstract_robot.getOpponents(timestamp);
        for(int i = 0; i < opponents.length; i++){
            if(isBlocking(opponents[i],goalkeeper)){
                return true;
            }
        }
        return false;
    }
    
    /**
     * True when any opponent is within 0.4 of the opponent goal; each opponent vector has the goal
     * subtracted before its length is read.
     */
    private boolean opponentsHaveGoalkeeper(){
        Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
        Vec2 opponents[] = abstract_robot.getOpponents(timestamp);
        for(int i = 0; i < opponents.length; i++){
            Vec2 opp = opponents[i];
            opp.sub(opGoal);
            if(opp.r < 0.4){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Backs away at full speed along the opposite heading from a teammate closer than 0.084,
     * otherwise from such an opponent. Teammates take priority, and with neither one near, the
     * robot stops.
     */
    private void avoidCollisions(){
        Vec2 closestMate = getClosestMate();
        if (closestMate.r < 0.084){
            abstract_robot.setSteerHeading(timestamp,normalizeZero(closestMate.t + Math.PI));
            abstract_robot.setSpeed(timestamp,1.0);
        } 
        else {
            Vec2 closestOpponent = getClosestOpponent();
            if (closestOpponent.r < 0.084){
                abstract_robot.setSteerHeading(timestamp,normalizeZero(closestOpponent.t + Math.PI));
                abstract_robot.setSpeed(timestamp,1.0);
            }
            else{
                abstract_robot.setSpeed(timestamp,0);
            }
        }
    } 
    
    
    /**
     * Aims at a point 0.018 (0.06*0.3) from the ball, on the side facing away from the chosen
     * goal: "porteria_propia" uses our goal and any other string uses the opponent goal.
     * rodearPunto then bends the heading around the ball if needed.
     */
    private void colocarseDetras(String destino){
        Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
        if(destino.equals("porteria_propia")){
            vDestino.sub(abstract_robot.getOurGoal(timestamp));
        }
        else{
            vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
        }
        vDestino.setr(0.06 * 0.3);
        vDestino = rodearPunto(abstract_robot.getBall(timestamp),vDestino);
        
        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp, 1.0);
    }
    
    /**
     * Picks a target opponent and an offset direction, then steers around it with rodearPunto.
     * "portero" takes the opponent with the largest side-signed x and offsets toward the opponent
     * goal. "delantero" takes the smallest side-signed x and offsets toward our goal. Any other
     * string takes the nearest opponent and offsets back toward this robot. At least one opponent
     * is needed, since jugadores[0] is read first.
     */
    private void bloquear(String destino){
        Vec2 puntoBloquear;
        Vec2 vDestino;
        if(destino.equals("portero")){
            Vec2 jugadores[] = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for(int i = 1; i < jugadores.length;i++){
                Vec2 jugador = jugadores[i];
                if(puntoBloquear.x * CAMPO < jugador.x * CAMPO){
                    puntoBloquear = jugador;
                }
            }
            vDestino = abstract_robot.getOpponentsGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06 * 0.3);
        }
        else if(destino.equals("delantero")){
            Vec2 jugadores[] = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for(int i = 1; i < jugadores.length;i++){
                Vec2 jugador = jugadores[i];
                if(puntoBloquear.x * CAMPO > jugador.x * CAMPO){
                    puntoBloquear = jugador;
                }
            }
            vDestino = abstract_robot.getOurGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06 * 0.3);
        }
        else{
            Vec2 jugadores[] = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for(int i = 1; i < jugadores.length;i++){
                Vec2 jugador = jugadores[i];
                if(puntoBloquear.r > jugador.r){
                    puntoBloquear = jugador;
                }
            }
            vDestino = new Vec2(puntoBloquear);
            // Turning the opponent vector by π gives the direction from the opponent back toward
            // this robot.
            vDestino.sett(vDestino.t + Math.PI);
            vDestino.setr(0.06 * 0.3);
        }
        vDestino = rodearPunto(puntoBloquear,vDestino);
        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp, 1.0);
    }
    
    /**
     * Returns the teammate-minus-goal vector with the smallest length, which is the offset from
     * our goal to the teammate nearest it, not that teammate's relative position. Needs at least
     * one teammate.
     */
    private Vec2 getGoalkeeper(){
        Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
        Vec2 teammates[] = abstract_robot.getTeammates(timestamp);
        Vec2 dist = teammates[0];
        dist.sub(ourGoal);
        for(int i = 1; i < teammates.length;i++){
            Vec2 distAux = teammates[i];
            distAux.sub(ourGoal);
            if(distAux.r < dist.r){
                dist = distAux;
            }
        }
        return dist;
    }
    
    /**
     * dist aliases blocking, so sub updates that same object; true when the gap is under 0.09.
     */
    private boolean isBlocking(Vec2 blocking, Vec2 blocked){
        Vec2 dist = blocking;
        dist.sub(blocked);
        if(dist.r < 1.5 * 0.06){
            return true;
        }
        return false;
    }
    
    /**
     * The vector is robot-relative, so its length is the distance to this robot; under 0.09 counts
     * as blocking.
     */
    private boolean isBlocking(Vec2 player){
        if(player.r < 1.5 * 0.06){
            return true;
        }
        return false;
    }
    
    
    /**
     * Caches of players keyed by distance to this robot. They are created in configure, so
     * getSortedMates and getSortedOpponents need configure to have run.
     */
    private TreeMap<Double, Vec2> sortedMates = null;
    private TreeMap<Double, Vec2> sortedOpponents = null;

    /**
     * Set true at the start of each takeStep, so each cache is rebuilt at most once per step, on
     * first use.
     */
    private boolean resortOpponents;
    private boolean resortMates;

    private TreeMap<Double, Vec2> getSortedMates(){
        if (resortMates){
            sortedMates.clear();
            Vec2 teammates[] = abstract_robot.getTeammates(timestamp);
            for (int i = 0; i < teammates.length; i++){
                // Keys are distances, so two players at exactly the same distance collapse into
                // one entry, and the later one is kept.
                sortedMates.put(teammates[i].r, teammates[i]);
            }
            resortMates = false;
        }
        return sortedMates;
    }

    private TreeMap<Double, Vec2> getSortedOpponents(){
        if (resortOpponents){
            sortedOpponents.clear();
            Vec2 opponents[] = abstract_robot.getOpponents(timestamp);
            for (int i = 0; i < opponents.length; i++){
                sortedOpponents.put(opponents[i].r, opponents[i]);
            }
            resortOpponents = false;
        } 
        return sortedOpponents;
    }

    /**
     * Returns a steering point 0.018 from punto along destino. When destino points more than π/2
     * away from the direction back toward the robot, the point is rotated about the robot by 1.2
     * times asin(0.06 / distance to punto), with the ratio capped at 1 inside 0.06; e.g. punto at
     * 0.12 gives 1.2*asin(0.5) ≈ 0.63 rad. Otherwise, if the point is within 0.06 and punto lies
     * on the opponent side, it is rotated by 0.5 rad.
     */
    private Vec2 rodearPunto(Vec2 punto, Vec2 destino){
        Vec2 puntoDesdeBola = new Vec2(destino);
        puntoDesdeBola.setr(0.06*0.3);
        puntoDesdeBola.add(punto);
        if(Math.abs(normalizeZero( destino.t - punto.t + Math.PI)) > Math.PI/2){ 
            // The sign of the rotation follows which side of the robot-to-punto line the point
            // lies on, so it turns further out on that side.
            if(normalizeZero( puntoDesdeBola.t - punto.t) > 0){ 
                puntoDesdeBola.rotate(1.2*Math.asin(Math.min(1.0,0.06/punto.r)));
            }else{
                puntoDesdeBola.rotate(-1.2*Math.asin(Math.min(1.0,0.06/punto.r)));
            }
        }else if(puntoDesdeBola.r < 0.06 && CAMPO*punto.x > 0){
            double dribble_cheat = 0.5;
            if(normalizeZero( puntoDesdeBola.t - punto.t) > 0){
                puntoDesdeBola.rotate(dribble_cheat);
            }else{
                puntoDesdeBola.rotate(-dribble_cheat);
            }
        }
        
        return puntoDesdeBola;
    }
    
    /**
     * Wraps an angle into [-π, π] by whole turns; e.g. 3π/2 becomes -π/2.
     */
    private double normalizeZero(double angle){
        while(angle > Math.PI){ 
            angle-=2*Math.PI;
        }
        while(angle < -Math.PI){ 
            angle+=2*Math.PI;
        } 
        return angle;
    }
    
    public void configure(){
        // tabla must exist before the stack is seeded with state 0, and CAMPO must be set before
        // any condition is evaluated.
        tabla = generarTabla();
        
        pila = new Vector<Estado>();
        pila.add(tabla.get(0));
        
        // timestamp is still -1 at this point.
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
     * One edge of the machine. condicion names a public no-argument method returning Boolean.
     * estado is the tabla index of the state that replaces the current level when that method
     * returns true.
     */
    private class Transicion {

        String condicion;
        int estado;

    }

    /**
     * acciones names a public no-argument method that runs while this state is on top of pila.
     */
    private class Estado {

        Transicion transiciones[];
        String acciones;

    }

    /**
     * Builds seven states. States 0 and 1 are outer states whose actions push a child (3 or 4).
     * State 2 covers the goal by itself. The pairs 3/5 and 4/6 switch between each other.
     * Transition order matters, since later transitions are still checked after an earlier one
     * fires.
     */
    private Vector<Estado> generarTabla() {
        Vector<Estado> salida = new Vector<Estado>();
    
        
    Estado e = new Estado();
    e.transiciones = new Transicion[2];
            e.transiciones[0] = new Transicion();
            e.transiciones[0].condicion = "cond_0_0";
            e.transiciones[0].estado = 1;
            e.transiciones[1] = new Transicion();
            e.transiciones[1].condicion = "cond_0_1";
            e.transiciones[1].estado = 2;
    
    e.acciones = "acc_0";
    
    salida.add(e);

    e = new Estado();
    e.transiciones = new Transicion[2];
            e.transiciones[0] = new Transicion();
            e.transiciones[0].condicion = "cond_1_0";
            e.transiciones[0].estado = 0;
            e.transiciones[1] = new Transicion();
            e.transiciones[1].condicion = "cond_1_1";
            e.transiciones[1].estado = 2;
    
    e.acciones = "acc_1";
    
    salida.add(e);

    e = new Estado();
    e.transiciones = new Transicion[1];
            e.transiciones[0] = new Transicion();
            e.transiciones[0].condicion = "cond_2_0";
            e.transiciones[0].estado = 1;
    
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
            e.transiciones[0].estado = 6;
    
    e.acciones = "acc_4";
    
    salida.add(e);

    e = new Estado();
    e.transiciones = new Transicion[1];
            e.transiciones[0] = new Transicion();
            e.transiciones[0].condicion = "cond_5_0";
            e.transiciones[0].estado = 3;
    
    e.acciones = "acc_5";
    
    salida.add(e);

    e = new Estado();
    e.transiciones = new Transicion[1];
            e.transiciones[0] = new Transicion();
            e.transiciones[0].condicion = "cond_6_0";
            e.transiciones[0].estado = 4;
    
    e.acciones = "acc_6";
    
    salida.add(e);

        return salida;
    }

    /* Condiciones y acciones de los estados */

public Boolean cond_0_0() {
    // The ball's side-signed field x (robot x plus relative ball x) is at or below 0, meaning the
    // ball is on our half; this moves state 0 to state 1.
    if (
    (CAMPO*(abstract_robot.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) <= 0.00
) {

return true;

}
else {
return false;
}
}
/**
 * The robot is in the band x ≤ -1.145, |y| ≤ 0.5 and the ball is on our half. This is checked
 * after cond_0_0, which is then also true, so when both hold the later transition to state 2 wins.
 */
public Boolean cond_0_1() {
    if (
    (CAMPO*abstract_robot.getPosition(timestamp).x) <= -1.145 &&
(CAMPO*(abstract_robot.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) <= 0.00 &&
abstract_robot.getPosition(timestamp).y <= 0.5 &&
abstract_robot.getPosition(timestamp).y >= -0.5
) {

return true;

}
else {
return false;
}
}
/**
 * Runs only while state 0 is on top, so child state 3 is pushed once; after that, state 3 or 5 is
 * on top.
 */
public void acc_0(){pila.add(tabla.get(3)); }

public Boolean cond_1_0() {
    // && binds tighter than ||, so this is true when the ball is on the opponent half and the
    // robot is outside x ≤ -1.145 or outside |y| ≤ 0.5.
    if (
    (CAMPO*abstract_robot.getPosition(timestamp).x) > -1.145 &&
(CAMPO*(abstract_robot.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) > 0.00 ||
(CAMPO*(abstract_robot.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) > 0.00 &&
abstract_robot.getPosition(timestamp).y > 0.5 ||
(CAMPO*(abstract_robot.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) > 0.00 &&
abstract_robot.getPosition(timestamp).y < -0.5
) {

return true;

}
else {
return false;
}
}
public Boolean cond_1_1() {
    // Here the ball's field position, not the robot's, must lie inside x ≤ -1.145, |y| ≤ 0.5.
    if (
    (CAMPO*(abstract_robot.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) <= -1.145 &&
abstract_robot.getPosition(timestamp).y + abstract_robot.getBall(timestamp).y <= 0.5 &&
abstract_robot.getPosition(timestamp).y + abstract_robot.getBall(timestamp).y >= -0.5
) {

return true;

}
else {
return false;
}
}
public void acc_1(){pila.add(tabla.get(4)); }

public Boolean cond_2_0() {
    // Again && binds before ||: the robot is inside the band x ≤ -1.145, |y| ≤ 0.5 and the ball's
    // field position lies outside it in x or in y.
    if (
    (CAMPO*abstract_robot.getPosition(timestamp).x) <= -1.145 &&
abstract_robot.getPosition(timestamp).y <= 0.5 &&
abstract_robot.getPosition(timestamp).y >= -0.5
&&
(CAMPO*(abstract_robot.getPosition(timestamp).x + abstract_robot.getBall(timestamp).x)) > -1.145 ||
(CAMPO*abstract_robot.getPosition(timestamp).x) <= -1.145 &&
abstract_robot.getPosition(timestamp).y <= 0.5 &&
abstract_robot.getPosition(timestamp).y >= -0.5 &&
abstract_robot.getPosition(timestamp).y + abstract_robot.getBall(timestamp).y > 0.5 ||
(CAMPO*abstract_robot.getPosition(timestamp).x) <= -1.145 &&
abstract_robot.getPosition(timestamp).y <= 0.5 &&
abstract_robot.getPosition(timestamp).y >= -0.5 &&
abstract_robot.getPosition(timestamp).y + abstract_robot.getBall(timestamp).y < -0.5
) {

return true;

}
else {
return false;
}
}
/**
 * Steers along the sum of the goal and ball vectors, a direction between them weighted by their
 * lengths. Uses -1 rather than timestamp.
 */
public void acc_2() {
    Vec2 dest = new Vec2(abstract_robot.getOurGoal(-1));
    dest.add(abstract_robot.getBall(-1));
    abstract_robot.setSteerHeading(-1,dest.t);
    abstract_robot.setSpeed(-1,1.0);
    abstract_robot.setDisplayString("Goalkeeper: Cover Goal");
}
public Boolean cond_3_0() {
    // True when the side-signed relative x of our goal is at most 0.01, meaning the robot has
    // reached or passed it. cond_5_0 is the exact complement, so states 3 and 5 swap whenever this
    // threshold is crossed.
    if (
    (-CAMPO*abstract_robot.getOurGoal(timestamp).x) <= 0.01
) {

return true;

}
else {
return false;
}
}
public void acc_3() {
    abstract_robot.setSteerHeading(-1,abstract_robot.getOurGoal(-1).t);
    abstract_robot.setSpeed(-1,1.0);
    abstract_robot.setDisplayString("Walk Towards Goal");
}
/**
 * Being able to kick moves state 4 to state 6.
 */
public Boolean cond_4_0() {
    return abstract_robot.canKick(timestamp);
}
public void acc_4() {
    abstract_robot.setSteerHeading(-1,abstract_robot.getBall(-1).t);
    abstract_robot.setSpeed(-1,1.0);
    abstract_robot.setDisplayString("Walk Towards Ball");
}
public Boolean cond_5_0() {
    if (
    (-CAMPO*abstract_robot.getOurGoal(timestamp).x) > 0.01
) {

return true;

}
else {
return false;
}
}
public void acc_5() {
    abstract_robot.setSpeed(timestamp,0);
    abstract_robot.setDisplayString("Wait");
}
/**
 * Complement of cond_4_0; it returns to walking once the ball is out of kick range.
 */
public Boolean cond_6_0() {
    if (
    abstract_robot.canKick(timestamp)
) {

return false;

}
else {
return true;
}
}
public void acc_6() {
    // Actions run before conditions each step, so canKick is checked again here instead of
    // assuming state 6 still applies.
    if (abstract_robot.canKick(timestamp)) {
        abstract_robot.kick(timestamp);
    }
    abstract_robot.setDisplayString("Kick");
}

    public int takeStep(){
        
        // Marks both distance caches stale, so the first lookup this step reads fresh player
        // positions.
        resortMates = true;
        resortOpponents = true;

        timestamp = abstract_robot.getTime();
        difGoles += abstract_robot.getJustScored(timestamp) ;
        /* Ejecutar acciones */
        try {
            // getMethod finds only public methods, so every cond_ and acc_ method must be public;
            // a null parameter array means no parameters. Any reflection failure is printed, and
            // the step goes on to the condition check.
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
        /* Comprobar condiciones */
        try {
            // Walks the stack from the outermost level. A firing transition removes this level and
            // all above it, then pushes its target at this index. The remaining transitions of the
            // same state are still tried, so the last one to fire wins. The newly pushed state is
            // not checked until the next step, because posPila moves past it.
            for (int posPila = 0; posPila < pila.size(); posPila++) {
                Estado e = pila.get(posPila);

                if (e.transiciones != null) {
                    for (int j = 0; j < e.transiciones.length; j++) {
                        if ((Boolean) getClass().getMethod(e.transiciones[j].condicion, null).invoke(this, null)) {
                            /* Borra estados superiores */
                            for (int k = pila.size() - 1; k >= posPila; k--) {
                                pila.remove(k);
                            }
                            pila.add(tabla.get(e.transiciones[j].estado));
                        }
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
