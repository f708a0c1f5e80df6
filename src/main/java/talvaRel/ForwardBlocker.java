package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class ForwardBlocker extends Role {

    /** DECLARACIONES PARA GENERAR AUTOMATA **/
    Vector<Estado> tabla;
    Vector<Estado> pila;

    //Timestamp
    long timestamp = -1;
    
    //Signo del campo: lado en el que esta la porteria rival
    private int CAMPO;
    //Numero de goles que llevamos hechos
    private int difGoles = 0;
    /*
    Para ahorrar recursos vamos a generar las listas ordenadas de manera 'perezosa', es decir, que cuando nos pidan
    los teammates o los opponents ordenados se generen en ese momento.
    Usamos un TreeMap al cual le meteremos la distancia y un vector
    de la forma 'distancia', '[x,y]'.
    */
    private TreeMap<Double, Vec2> sortedMates = null;
    private TreeMap<Double, Vec2> sortedOpponents = null;
    /*
    Estas variables son flags que indican que hay que regenerar (resort[Mates/Opponents]) el treeMap asociado. Se ponen
    a true en cada pasada del bucle principal y a false cuando los metodos get regeneran el treeMap. Asi solo se
    regenera una vez en cada pasada y se reducen las peticiones a simulacion.
    */
    private boolean resortOpponents;
    private boolean resortMates;
    
    //Para condicion de transicion
    private boolean blocked(){
        if (teammateBlocking() || opponentBlocking())
            return true;
        else
            return false;
    }
    private boolean opponentBlocking(){
        return isBlocking(getClosestOpponent());
    }
    private boolean teammateBlocking(){
        return isBlocking(getClosestMate());
    }
    
    /*
        Metodo que devuelve el companero mas cercano en el momento de la generacion del treemap.
    */
    private Vec2 getClosestMate(){
        TreeMap<Double, Vec2> mates = getSortedMates();
        // firstKey throws NoSuchElementException if the map is empty, so this needs at least one
        // teammate; the same holds for opponents below.
        return mates.get(mates.firstKey());
    }

    private Vec2 getClosestOpponent(){
        TreeMap<Double, Vec2> opponent = getSortedOpponents();
        return opponent.get(opponent.firstKey());    
    }
    
    /*
        Indica si el que realiza la llamada es el compa mas cercano a la pelota o no.
        return false en caso contrario
    */
    private boolean getMasCercanoAPelota(long timestamp){
        Vec2 pelota = new Vec2(abstract_robot.getBall(timestamp));  
        double dist = pelota.r;
        //Obtenemos las posiciones de nuestros compas.
        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        //Posicion de los compas en este estado con respecto a la pelota
        Vec2 dist_compi;
        for (int i = 0; i < compa.length; i++) {
            Vec2 compi = compa[i];
            dist_compi = new Vec2(pelota.x-compi.x,pelota.y-compi.y);
            if (dist_compi.r < dist){
                return false;
            }
        }
        return true;
    }    
    
    /*
        Indica si el que realiza la llamada esta mas atras que sus compas o no.
        return false en caso contrario
    */
    private boolean getMasAtras(long timestamp){
        Vec2 porteria = new Vec2(abstract_robot.getOurGoal(timestamp));  
        double dist = porteria.r;
        //Obtenemos las posiciones de nuestros compas.
        Vec2[] compa = abstract_robot.getTeammates(timestamp);
        //Posicion de los compas en este estado con respecto a la porteria propia
        Vec2 dist_compi;
        for (int i = 0; i < compa.length; i++) {
            Vec2 compi = compa[i];
            dist_compi = new Vec2(porteria.x-compi.x,porteria.y-compi.y);
            if (dist_compi.r < dist){
                return false;
            }
        }
        return true;
    }   
    
   
    
    //Esta condicion sera cierta si estoy detras de la bola y apuntando hacia la porteria rival.
    private boolean detrasHaciaPorteria(long timestamp) {
        /*
            Margen permitido entre la direccion de la pelota y el steerHeading
        */
        final double ERROR = 0.2617993877991494; //Valor supuesto...
    
        Vec2 pos = abstract_robot.getPosition(timestamp);
        Vec2 pelota = abstract_robot.getBall(timestamp);
       //CASO 1: el heading que tengo no es el adecuado para golpear.
        if ((Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp))) > ERROR)
            return false;
        //CASO 2: No estoy en una situacion favorable, o sea que no tengo el lado adecuado.
        Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp);
        // Rejects the case where the ball and the rival goal lie more than 90 degrees apart as
        // seen from the robot, meaning the robot is on the wrong side of the ball.
        if ((Math.abs(porteria.t - pelota.t)) > Math.PI/2)
            return false;
        //CASO 3: El tiro entra en la porteria
        porteria.add(pos);
        // Extends the line from the robot through the ball to the x of the rival goal; the shot
        // counts as on target when the crossing y is within 0.25 either side. pelota.x of 0
        // divides by zero and gives an infinite or NaN y, which fails the range check.
        double yPorteria = pos.y + (pelota.y*(porteria.x - pos.x)/pelota.x);
        if (yPorteria <= 0.25 && yPorteria >= -0.25)
            return true;
        //Caso contrario...
        return false;
    }

    /*
    return true si el portero esta bloqueado. False de lo contrario.
    */
    private boolean goalkeeperBlocked(){
        Vec2 goalkeeper = getGoalkeeper();
        Vec2[] opponents = abstract_robot.getOpponents(timestamp);
        for (int i = 0; i < opponents.length; i++)
           if(isBlocking(opponents[i],goalkeeper))
                return true;            
        return false;
    }

    /*
    return true si el rival tiene portero. False de lo contrario.
    */
    private boolean opponentsHaveGoalkeeper(){
        Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
        Vec2[] opponents = abstract_robot.getOpponents(timestamp);
        for (int i = 0; i < opponents.length; i++){
            Vec2 opp = opponents[i];
            // sub changes the vector in place; if the array shares its vectors with the sorted
            // maps, their stored positions change too.
            opp.sub(opGoal);
            // An opponent within 0.4 of their own goal counts as their goalkeeper.
            if (opp.r < 0.4)
                return true;
        }
        return false;
    }
    
    /*
    Se aleja del companero o rival mas cercano si esta demasiado cerca; si no, se detiene.
    */
    private void avoidCollisions(){
        
        Vec2 closestMate = getClosestMate();
        // 0.084 is the distance under which a neighbour counts as too close; the robot then steers
        // straight away from it. Teammates are checked before opponents.
        if (closestMate.r < 0.084){
            abstract_robot.setSteerHeading(timestamp, normalizeZero(closestMate.t + Math.PI));
            abstract_robot.setSpeed(timestamp, 1);
        }else{
            Vec2 closestOpponent = getClosestOpponent();
            if(closestOpponent.r < 0.084){
                abstract_robot.setSteerHeading(timestamp, normalizeZero(closestOpponent.t + Math.PI));
                abstract_robot.setSpeed(timestamp, 1);
            }else{
                abstract_robot.setSpeed(timestamp, 0);
            }   
        }        
    }    
    
    /*Nos colocamos detras de la pelota con respecto a la porteria indicada.*/
    private void colocarseDetras(String destino){
        Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
        if (destino.equals("porteria_propia"))
            vDestino.sub(abstract_robot.getOurGoal(timestamp));
        else
            vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
        //Colocamos punto destino a 0.06*0.3 detras de la pelota
        vDestino.setr(0.06*0.3);
        vDestino = rodearPunto(abstract_robot.getBall(timestamp),vDestino);
        
        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp, 1);       
    }
    
    /*Vamos a bloquear al portero rival, al delantero rival o al rival mas cercano.*/
    private void bloquear(String destino){
        Vec2 puntoBloquear;
        Vec2 vDestino;
        //Elegimos el rival mas adelantado hacia su porteria
        if (destino.equals("portero")){
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            // jugadores[0] is read without a length check, so this needs at least one opponent;
            // the same holds for the other two branches.
            puntoBloquear = jugadores[0];
            for(int i = 1; i < jugadores.length ; i++){
                //Si Xi > fi con i != j se cambia fi = fj
                Vec2 jugador = jugadores[i];
                // Keeps the opponent whose x is farthest towards the rival goal, which this role
                // treats as their goalkeeper.
                if(puntoBloquear.x * CAMPO < jugador.x * CAMPO)
                    puntoBloquear = jugador;
            }
            //Colocamos punto destino a 0.06*0.3 del jugador en direccion a la porteria rival
            vDestino = abstract_robot.getOpponentsGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06*0.3);
        }else if (destino.equals("delantero")){
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for(int i = 1; i < jugadores.length ; i++){
                //Si Xi < fi con i != j se cambia fi = fj
                Vec2 jugador = jugadores[i];
                if(puntoBloquear.x * CAMPO > jugador.x * CAMPO)
                    puntoBloquear = jugador;
            }
            //Colocamos punto destino a 0.06*0.3 del jugador en direccion a nuestra porteria
            vDestino = abstract_robot.getOurGoal(timestamp);
            vDestino.sub(puntoBloquear);
            vDestino.setr(0.06*0.3);
        }else{//recto
            Vec2[] jugadores = abstract_robot.getOpponents(timestamp);
            puntoBloquear = jugadores[0];
            for(int i = 1; i < jugadores.length ; i++){
                //Si ri > rj con i != j se cambia fi = fj
                Vec2 jugador = jugadores[i];
                if(puntoBloquear.r > jugador.r)
                    puntoBloquear = jugador;
            }
            //Colocamos punto destino a 0.06*0.3 del jugador en direccion opuesta a nosotros
            vDestino = new Vec2(puntoBloquear);
            // Placing the target on the far side of the opponent makes the robot push through that
            // opponent.
            vDestino.sett(vDestino.t + Math.PI);
            vDestino.setr(0.06*0.3);
        }
                
        vDestino = rodearPunto(puntoBloquear,vDestino);
        
        abstract_robot.setSteerHeading(timestamp, vDestino.t);
        abstract_robot.setSpeed(timestamp, 1);     
    }
    
    /* Obtenemos el portero como el mas cercano a la porteria propia */
    private Vec2 getGoalkeeper(){
        Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
        Vec2[] teammates = abstract_robot.getTeammates(timestamp);
        Vec2 dist = teammates[0];
        // sub works in place on teammates[0] and each teammates[i], so the returned value is a
        // vector from our goal, not from this robot. The array must not be empty.
        dist.sub(ourGoal);    
        
        for(int i = 1; i < teammates.length ; i++){
            //Si ri > rj con i != j se cambia fi = fj
            Vec2 distAux = teammates[i];
            distAux.sub(ourGoal);
            if(distAux.r < dist.r)
                dist = distAux;
        }
        
        return dist;
    }
    
    /*
       Metodo que devuelve si blocking esta lo bastante cerca de blocked como para bloquearlo.
    */
    private boolean isBlocking(Vec2 blocking,Vec2 blocked){
        // dist is the same object as blocking, so sub overwrites the caller's vector.
        Vec2 dist = blocking;
        dist.sub(blocked);
        // The threshold 1.5 * 0.06 is one and a half times the 0.06 used as the robot size
        // elsewhere.
        if (dist.r < 1.5 * 0.06)
            return true;
        else
            return false;
    }
    
    private boolean isBlocking(Vec2 player){
        if (player.r < 1.5 * 0.06)
            return true;
        else
            return false;
    }
    
    /*
        Regeneramos sortedMates si hace falta y devolvemos el Treemap apropiado, ya sea el almacenado o el recien
        generado.
    */
    private TreeMap<Double, Vec2> getSortedMates(){
        if(resortMates){
            // clear reuses the maps created in configure; calling this before configure would fail
            // because the fields start as null.
            sortedMates.clear();
            Vec2[] teammates = abstract_robot.getTeammates(timestamp);
            for (int i = 0; i < teammates.length; i++) 
                sortedMates.put(teammates[i].r, teammates[i]);
            resortMates = false;
        }
        return sortedMates;
    }

    private TreeMap<Double, Vec2> getSortedOpponents(){
        if (resortOpponents){
            sortedOpponents.clear();
            Vec2[] opponents = abstract_robot.getOpponents(timestamp);
            for (int i = 0; i < opponents.length; i++)
                sortedOpponents.put(opponents[i].r,opponents[i]);            
            resortOpponents = false;    
        }
        return sortedOpponents;
    }
    
        
    /*Para que no pise el punto a rodear (recibe el punto que hay que rodear: distancia y angulo
    con respecto a nuestra postura actual, y el destino al que queremos ir con respecto a ese punto)*/
    private Vec2 rodearPunto(Vec2 punto, Vec2 destino){
        Vec2 puntoDesdeBola = new Vec2(destino);
        puntoDesdeBola.setr(0.06*0.3);
        puntoDesdeBola.add(punto);

        // If the target lies on the far side of the point, the path would
        // cross the point, so the target is turned aside by 1.2 times the angle the point
        // subtends. The min(1, ...) keeps asin defined when the point is closer than 0.06. A point
        // with r of 0 gives an infinite ratio, which min caps at 1, so the angle is pi/2.
        if (Math.abs(normalizeZero(destino.t - punto.t + Math.PI)) > Math.PI/2){
            if (normalizeZero(puntoDesdeBola.t - punto.t) > 0)
                puntoDesdeBola.rotate(1.2 * Math.asin(Math.min(1, 0.06/punto.r)));                       
            else
                puntoDesdeBola.rotate(-1.2 * Math.asin(Math.min(1, 0.06/punto.r)));
        }else{
            // Close to the point in the rival half, the target is swung by 0.5 rad to the side it
            // already lies on, so the robot curves around the ball.
            if (puntoDesdeBola.r < 0.06 && CAMPO * punto.x > 0){
                // giramos un poco alrededor de la pelota (truco de regate)
                double dribble_cheat = 0.5;
                if (normalizeZero(puntoDesdeBola.t - punto.t) > 0)
                    puntoDesdeBola.rotate(dribble_cheat);
                else 
                    puntoDesdeBola.rotate(-dribble_cheat);
            }
         
        }

        return puntoDesdeBola;
    }     
    
    /**
     * Only brings the angle into [-pi, pi]; each loop pass moves it by one full turn.
     */
    private double normalizeZero(double angle) {
        while (angle > Math.PI)
            angle -= 2*Math.PI;
        while (angle < -Math.PI)
            angle += 2*Math.PI;
        return angle;
    }
    
    /*
    Inicializa el automata, el campo y los treemaps ordenados.
    */
     @Override
    public void configure() {
        tabla = generarTabla();
        pila = new Vector<Estado>();
        
        // The automaton starts with only state 0 on the stack.
        pila.add(tabla.get(0));
        // CAMPO is the sign of the opponents' goal x, so it is +1 or -1 and multiplying an x by it
        // makes "towards the rival goal" always positive; it is 0 if the goal x is exactly 0.
        CAMPO = (int) Math.signum(abstract_robot.getOpponentsGoal(timestamp).x);
        difGoles = 0;
       
        sortedMates = new TreeMap<Double, Vec2>();
        sortedOpponents = new TreeMap<Double, Vec2>();
        resortMates = true;
        resortOpponents = true;
        
        // Passing -1 asks for the current time, so these calls read teammates and opponents once
        // at configure time; their results are not kept.
        abstract_robot.getTeammates(-1);
        abstract_robot.getOpponents(-1);
    }

    //lee tabla
    private Vector<Estado> generarTabla() {
    Vector<Estado> salida = new Vector<Estado>(); //Generamos Vector con los Estados.
    
    //Generamos Estado 0
    Estado e = new Estado();
    e.transiciones = new Transicion[1];
    e.transiciones[0] = new Transicion();
    e.transiciones[0].condicion = "cond_"+0+"_0";
    e.transiciones[0].estado = 1;
    e.acciones = "acc_"+0;
    salida.add(e);

    //Generamos Estado 1
    e = new Estado();
    e.transiciones = new Transicion[1];
    e.transiciones[0] = new Transicion();
    e.transiciones[0].condicion = "cond_"+1+"_0";
    e.transiciones[0].estado = 0;
    e.acciones = "acc_"+1;
    salida.add(e);

    //Generamos Estado 2
    e = new Estado();
    e.transiciones = new Transicion[1];
    e.transiciones[0] = new Transicion();
    e.transiciones[0].condicion = "cond_"+2+"_0";
    e.transiciones[0].estado = 3;
    e.acciones = "acc_"+2;
    salida.add(e);

    //Generamos Estado 3
    e = new Estado();
    e.transiciones = new Transicion[1];
    e.transiciones[0] = new Transicion();
    e.transiciones[0].condicion = "cond_"+3+"_0";
    e.transiciones[0].estado = 2;
    e.acciones = "acc_"+3;
    salida.add(e);


    return salida;
}

    /*Metodos para AUTOMATA*/
/************************************************************************************************************
************************************************************************************************************/

     //Condiciones y acciones de cada estado, invocadas por nombre desde takeStep.

    //cond 0
     public Boolean cond_0_0() { 
        if(opponentsHaveGoalkeeper()) {
            return true;
        }
        return false;
    }
    //Accion 0
    public void acc_0() {
        // Pushes state 2 above state 0, so the attack states run while state 0's transition is
        // still checked underneath.
        pila.add(tabla.get(2));
    }

    //cond 1
     public Boolean cond_1_0() { 
        if(opponentsHaveGoalkeeper()) {
            return false;
        } else 
            return true;
     }
    //Accion 1
     public void acc_1() {
        bloquear("portero");
    }
    
    //cond 2
     public Boolean cond_2_0() { 
        // 0.4 is the ball distance that switches between state 2 (get behind and kick) and state 3
        // (chase); cond_3_0 uses < so exactly one of the two is true each step.
        if (abstract_robot.getBall(timestamp).r >= 0.4)
            return true;
        else 
            return false;
     }
    //Accion 2
     public void acc_2() {
        colocarseDetras("porteria_contra");
        if (abstract_robot.canKick(timestamp))
        {
            abstract_robot.kick(timestamp);
        }

    }  

    //cond 3
     public Boolean cond_3_0() { 
        if (abstract_robot.getBall(timestamp).r < 0.4)
            return true;
        else 
            return false;
     }
    //Accion 3
     public void acc_3() {        
        // Uses -1 for the current time instead of timestamp.
        abstract_robot.setSteerHeading(-1, abstract_robot.getBall(-1).t);
        abstract_robot.setSpeed(-1, 1);

    }
    
    @Override
    public int takeStep() {
        // Both flags are set before anything reads the sorted maps, so each step rebuilds each map
        // at most once and every later read in the same step reuses it.
        resortMates = true;
        resortOpponents = true;
        timestamp = abstract_robot.getTime();
        // difGoles accumulates the value returned by getJustScored on every step.
        difGoles += abstract_robot.getJustScored(timestamp);

        try {
            //Step al estado
            getClass().getMethod(pila.lastElement().acciones,null).invoke(this, null);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex){
            ex.printStackTrace();
        }
           
        try{     
            // Transitions are checked from the bottom of the stack up. When a condition fires,
            // that state and everything above it are removed and the target is pushed, so a lower
            // state can cut off a nested sub-automaton pushed by an action (state 0 pushing state
            // 2).
            for(int posPila = 0; posPila < pila.size(); posPila++){
                Estado e = pila.get(posPila);
                if (e.transiciones != null)
                    for(int j = 0; j < e.transiciones.length; j++){
                        // Each condition is looked up by name, so every name built in generarTabla
                        // must match a public no-argument method returning Boolean. A later true
                        // transition of the same state still runs after an earlier one already
                        // replaced the stack.
                        if ((Boolean) getClass().getMethod(e.transiciones[j].condicion,null).invoke(this,null) == true){
                            //Desapilamos desde posPila y apilamos el estado destino.
                            for(int k = pila.size()-1; k >= posPila; k--) {
                                pila.remove(k);
                            }
                            pila.add(tabla.get(e.transiciones[j].estado));
                            
                        }
                    }
                        
            }
        }catch (IllegalArgumentException ex) {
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

     
        //Clases
    private class Transicion {
        String condicion;
        int estado;
    }

    private class Estado {
        Transicion[] transiciones;
        String acciones;
    }
    
}
