/*
 * Drives a soccer robot as a two-state machine: it alternates between guarding the opponent
 * deepest toward our goal and pushing the ball toward the opponent goal, switching on whether this
 * robot is nearer the ball than every teammate. configure builds the state table and must run
 * before takeStep. Each step, takeStep runs the top state's action and then tests transition
 * conditions, finding both by name through reflection. Geometry helpers work on robot-relative
 * Vec2 readings and share caches of teammates and opponents sorted by distance, which are
 * invalidated at the start of each step.
 */
package talvaRel;

import EDU.gatech.cc.is.util.Vec2;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;
import java.util.Vector;

public class Defender extends Role {

  /**
   * Time of the current step, set at the start of takeStep and passed to the sensor and actuator
   * calls; it is still -1 while configure runs.
   */
  long timestamp = -1;

  /**
   * Set in configure from the sign of the opponent goal's x; multiplying an x by it makes larger
   * values mean further toward the opponent goal on either side, and it is 0 if that x is exactly
   * 0.
   */
  private int CAMPO; // 1 for team attacking to the right, -1 otherwise
  
  /**
   * Running sum of the getJustScored values added each step.
   */
  private int difGoles = 0;

  /**
   * Keyed by distance from this robot, so firstKey is the nearest; a robot at the same distance as
   * an earlier one overwrites it.
   */
  private TreeMap<Double, Vec2> sortedMates;
  private TreeMap<Double, Vec2> sortedOpponents;

  /**
   * Set by takeStep and cleared on rebuild, so each sorted map is read from the sensors at most
   * once per step.
   */
  private boolean resortOpponents;
  private boolean resortMates;

  private boolean blocked() {
    if (teammateBlocking() || opponentBlocking())
      return true;
    return false;
  }

  private boolean opponentBlocking() {
    return isBlocking(getClosestOpponent());
  }

  private boolean teammateBlocking() {
    return isBlocking(getClosestMate());
  }

  /**
   * TreeMap.firstKey throws NoSuchElementException when there are no teammates.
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
   * The ball reading is relative to this robot, so its length is our distance, and ball minus
   * teammate gives each teammate's distance. Returns true when no teammate is strictly closer,
   * including on ties and with no teammates.
   */
  private boolean getMasCercanoAPelota(long timestamp) {
    Vec2 pelota = new Vec2(abstract_robot.getBall(timestamp));
    double dist = pelota.r;

    Vec2[] compa = abstract_robot.getTeammates(timestamp);

    for (int i = 0; i < compa.length; i++) {
      Vec2 compi = compa[i];
      Vec2 dist_compi = new Vec2(pelota.x - compi.x, pelota.y - compi.y);
      if (dist_compi.r < dist)
        return false;
    }
    return true;
  }

  /**
   * Same test against our own goal: true when no teammate is strictly closer to it.
   */
  private boolean getMasAtras(long timestamp) {
    Vec2 porteria = new Vec2(abstract_robot.getOurGoal(timestamp));
    double dist = porteria.r;

    Vec2[] compa = abstract_robot.getTeammates(timestamp);

    for (int i = 0; i < compa.length; i++) {
      Vec2 compi = compa[i];
      Vec2 dist_compi = new Vec2(porteria.x - compi.x, porteria.y - compi.y);
      if (dist_compi.r < dist)
        return false;
    }
    return true;
  }

  private boolean detrasHaciaPorteria(long timestamp) {
    // 15 degrees in radians, the allowed gap between the steering heading and the ball bearing.
    final double ERROR = 15/180.0*Math.PI;
    Vec2 pos = abstract_robot.getPosition(timestamp);
    Vec2 pelota = abstract_robot.getBall(timestamp);
    
    if (Math.abs(pelota.t - abstract_robot.getSteerHeading(timestamp)) > ERROR)
      return false;

    Vec2 porteria = abstract_robot.getOpponentsGoal(timestamp);
    
    // Rejects the case where the goal bearing is more than 90 degrees from the ball bearing.
    if (Math.abs(porteria.t - pelota.t) > Math.PI/2)
      return false;
    
    // Adding the robot position turns the goal reading into a field position; the next line
    // extends the robot-to-ball line to the goal's x. Example: robot at (0,0), ball at (0.5,0.05),
    // goal x 1.37 gives y 0.137, inside ±0.25. If ball x is 0 the quotient is infinite or NaN and
    // the test returns false.
    porteria.add(pos);
    double yPorteria = pos.y+pelota.y*(porteria.x-pos.x)/pelota.x;
    if (yPorteria <= 0.25 && yPorteria >= -0.25)
      return true;
    
    return false;
  }

  private boolean goalkeeperBlocked() {
    // True as soon as an opponent reading is within 0.09 of the vector getGoalkeeper returns.
    Vec2 goalkeeper = getGoalkeeper();
    Vec2[] opponents = abstract_robot.getOpponents(timestamp);
    for (int i = 0; i < opponents.length; i++) {
      if (isBlocking(opponents[i], goalkeeper))
        return true;
    }
    return false;
  }

  private boolean opponentsHaveGoalkeeper() {
    // Subtracting two robot-relative readings gives their separation; true when any opponent is
    // within 0.4 of the opponent goal.
    Vec2 opGoal = abstract_robot.getOpponentsGoal(timestamp);
    Vec2[] opponents = abstract_robot.getOpponents(timestamp);

    for (int i = 0; i < opponents.length; i++) {
      Vec2 opp = opponents[i];
      opp.sub(opGoal);
      if (opp.r < 0.4)
        return true;
    }
    return false;
  }

  private void avoidCollisions() {
    // Steer opposite from closest robot (includes teammates)
    Vec2 closestMate = getClosestMate();
    // Teammates are checked first, so an opponent matters only when no teammate is within 0.084;
    // with neither close, the robot stops.
    if (closestMate.r < 0.084) {
      abstract_robot.setSteerHeading(timestamp, normalizeZero(closestMate.t + 
          Math.PI));
      abstract_robot.setSpeed(timestamp, 1.0);
    } else {
      Vec2 closestOpponent = getClosestOpponent();
      if (closestOpponent.r < 0.084) {
        abstract_robot.setSteerHeading(timestamp, normalizeZero(closestOpponent.t + 
            Math.PI));
        abstract_robot.setSpeed(timestamp, 1.0);
      } else
        abstract_robot.setSpeed(timestamp, 0.0);
    }
  }

  private void colocarseDetras(String destino) {
    // Ball minus goal points from the goal through the ball, so a 0.018 offset that way is a spot
    // behind the ball as seen from that goal. Any name other than porteria_propia uses the
    // opponent goal.
    Vec2 vDestino = new Vec2(abstract_robot.getBall(timestamp));
    if (destino.equals("porteria_propia"))
      vDestino.sub(abstract_robot.getOurGoal(timestamp));
    else
      vDestino.sub(abstract_robot.getOpponentsGoal(timestamp));
    vDestino.setr(0.06 * 0.3);

    vDestino = rodearPunto(abstract_robot.getBall(timestamp), vDestino);

    abstract_robot.setSteerHeading(timestamp, vDestino.t);
    abstract_robot.setSpeed(timestamp, 1.0);
  }

  private void bloquear(String destino) {
    Vec2[] jugadores;
    Vec2 vDestino;
  
    Vec2 puntoBloquear;
    
    if (destino.equals("portero")){
      // Colocarse entre el portero contrario y la porteria
      jugadores = abstract_robot.getOpponents(timestamp);
      // Keeps the opponent with the largest x times CAMPO; the strict comparison keeps the
      // earliest on ties, and an empty opponent array throws here.
      puntoBloquear = jugadores[0];
      for (int i=1; i<jugadores.length; i++){
    	 Vec2 jugador = jugadores[i];
         if (puntoBloquear.x*CAMPO < jugador.x*CAMPO)
            puntoBloquear = jugador;
      }
      // An offset from that opponent toward the opponent goal puts the target between them.
      vDestino = abstract_robot.getOpponentsGoal(timestamp);
      vDestino.sub(puntoBloquear);
      vDestino.setr(0.06 * 0.3);
    }
    else if (destino.equals("delantero")){
      // Colocarse entre el delantero contrario y la porteria
      jugadores = abstract_robot.getOpponents(timestamp);
      // Smallest x times CAMPO: the opponent deepest toward our goal.
      puntoBloquear = jugadores[0];
      for (int i=1; i<jugadores.length; i++){
    	 Vec2 jugador = jugadores[i];
         if (puntoBloquear.x*CAMPO > jugador.x*CAMPO)
            puntoBloquear = jugador;
      }
      // An offset toward our goal puts the target between that opponent and our goal.
      vDestino = abstract_robot.getOurGoal(timestamp);
      vDestino.sub(puntoBloquear);
      vDestino.setr(0.06 * 0.3);
    }
    else{
      // Colocarse junto al contrario mas cercano, del lado del robot
      jugadores = abstract_robot.getOpponents(timestamp);
      puntoBloquear = jugadores[0];
      for (int i=1; i<jugadores.length; i++){
        Vec2 jugador = jugadores[i];
        if (puntoBloquear.r > jugador.r)
          puntoBloquear = jugador;
      }
      vDestino = new Vec2(puntoBloquear);
      // Turning by π points the offset back toward this robot, so the target sits on our side of
      // the nearest opponent.
      vDestino.sett(vDestino.t + Math.PI);
      vDestino.setr(0.06 * 0.3);
    }

    vDestino = rodearPunto(puntoBloquear, vDestino);

    abstract_robot.setSteerHeading(timestamp, vDestino.t);
    abstract_robot.setSpeed(timestamp, 1.0);
  }
  
  /**
   * Returns the offset from our goal to the teammate nearest it, not that teammate's own reading;
   * ties keep the earliest, and at least one teammate is required.
   */
  private Vec2 getGoalkeeper() {
    Vec2 ourGoal = abstract_robot.getOurGoal(timestamp);
    Vec2[] teammates = abstract_robot.getTeammates(timestamp);
    Vec2 dist = teammates[0];
    dist.sub(ourGoal);

    for (int i = 1; i < teammates.length; i++) {
      Vec2 distAux = teammates[i];
      distAux.sub(ourGoal);
      if (distAux.r < dist.r)
        dist = distAux;
    }

    return dist;
  }

  /**
   * The subtraction is done in place on the first argument; the two count as blocking when less
   * than 0.09 apart.
   */
  private boolean isBlocking(Vec2 blocking, Vec2 blocked) {
    Vec2 dist = blocking;
    dist.sub(blocked);
    if (dist.r < 1.5 * 0.06)
      return true;
    return false;
  }

  /**
   * Same 0.09 threshold, measured from this robot.
   */
  private boolean isBlocking(Vec2 player) {
    if (player.r < 1.5 * 0.06)
      return true;
    return false;
  }

  private TreeMap<Double, Vec2> getSortedMates() {
    if (resortMates) {
      sortedMates.clear();
      Vec2[] teammates = abstract_robot.getTeammates(timestamp);

      for (int i = 0; i < teammates.length; i++)
        sortedMates.put(teammates[i].r, teammates[i]);

      resortMates = false;
    }
    return sortedMates;
  }

  private TreeMap<Double, Vec2> getSortedOpponents() {
    if (resortOpponents) {
      sortedOpponents.clear();
      Vec2[] opponents = abstract_robot.getOpponents(timestamp);

      for (int i = 0; i < opponents.length; i++)
        sortedOpponents.put(opponents[i].r, opponents[i]);

      resortOpponents = false;
    }
    return sortedOpponents;
  }
  
  /**
   * Returns a steering target relative to the robot: punto plus destino scaled to 0.018, rotated
   * about the robot when the straight path would run into punto. For punto at 0.12, the swing is
   * 1.2·asin(0.5), about 0.63 rad, signed by which side of punto's bearing the target lies.
   */
  private Vec2 rodearPunto(Vec2 punto,Vec2 destino) {
    // Go around the ball a safe distance
    Vec2 puntoDesdeBola = new Vec2(destino);
    puntoDesdeBola.setr(0.06 * 0.3);
    puntoDesdeBola.add(punto);
    
    // This holds when the target lies on the far side of the point, so the straight path would
    // cross it. The robot then swings around the point. The asin argument is capped at 1, so
    // inside 0.06 the swing is 1.2·π/2, about 1.88 rad.
    if (Math.abs(normalizeZero(destino.t - punto.t + Math.PI)) 
        > Math.PI / 2) {
      // Robot is behind ball
      if (normalizeZero(puntoDesdeBola.t - punto.t) > 0)
        puntoDesdeBola.rotate(1.2 * Math.asin(Math.min
            (1.0, 0.06 / punto.r)));
      else
        puntoDesdeBola.rotate(-1.2 * Math.asin(Math.min
            (1.0, 0.06 / punto.r)));
    }
    else if (puntoDesdeBola.r < 0.06 && CAMPO*punto.x > 0){
      // Robot is behind ball, sees the ball and is not in a wall
      // Make the robot stand to a side of the ball so as not to interfere an advance
      double dribble_cheat = 0.5;
      // This case needs the target within 0.06 and punto ahead in the attacking direction; the 0.5
      // rad turn keeps the side the target already lies on.
      if (normalizeZero(puntoDesdeBola.t - punto.t) > 0)
    	puntoDesdeBola.rotate(dribble_cheat);
      else
        puntoDesdeBola.rotate(-dribble_cheat);
    }
    return puntoDesdeBola;
  }

  /**
   * Wraps an angle into [-π, π] by whole turns; for example, 4 rad becomes 4 − 2π ≈ −2.28.
   */
  private double normalizeZero(double angle) {
    while (angle > Math.PI)
      angle -= 2 * Math.PI;
    while (angle < -Math.PI)
      angle += 2 * Math.PI;
    return angle;
  }
  

  
  /**
   * Built by generarTabla; Transicion.estado values are indices into it.
   */
  Vector<Estado> tabla;
  /**
   * Stack of active states: only the last one acts, while every level is checked for transitions.
   */
  Vector<Estado> pila;
  
  /**
   * Names a public no-argument Boolean method and the table index to enter when it returns true.
   */
  private class Transicion{
    String condicion;
    int estado;
  }
  
  /**
   * Holds the outgoing transitions and the name of the public no-argument method run as this
   * state's action.
   */
  private class Estado{
    Transicion[] transiciones;
    String acciones;
  }
  
  /**
   * Must run before takeStep, which dereferences pila and tabla; both resort flags start true so
   * the first lookups build the maps.
   */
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
   * State 0 runs acc_0 and moves to state 1 on cond_0_0; state 1 runs acc_1 and returns on
   * cond_1_0. Since the conditions are opposites, after every step the robot is in state 1 exactly
   * when it was nearest the ball.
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
    e.transiciones[0].estado = 0;
    e.acciones = "acc_1";
    salida.add(e);

    return salida;
  }

  /**
   * Found by name from takeStep, so it must stay public and parameterless for getMethod.
   */
  public Boolean cond_0_0() {
    return getMasCercanoAPelota(timestamp);
  }
  public void acc_0() {
    bloquear("delantero");
    abstract_robot.setDisplayString("Blocker: Block forward");
  }
  public Boolean cond_1_0() {
    if (getMasCercanoAPelota(timestamp)) return false;
    else return true;
  }
  /**
   * Heads for the spot behind the ball, away from the opponent goal, and kicks whenever canKick
   * allows.
   */
  public void acc_1() {
    colocarseDetras("porteria_contra");
    if (abstract_robot.canKick(timestamp))
      abstract_robot.kick(timestamp);
    abstract_robot.setDisplayString("Blocker: Lead Ball To Goal");
  }
  
 
  /**
   * The caches are invalidated and the time read before anything else, so every helper in this
   * step sees one timestamp and fresh maps.
   */
  public int takeStep(){
    resortMates = true;
    resortOpponents = true;
    timestamp = abstract_robot.getTime();
    difGoles += abstract_robot.getJustScored(timestamp);
    // Reflection failures, including exceptions thrown by the action, are printed, and the step
    // still goes on to the transition checks.
    try {
      /* Ejecutor de accion perteneciente al último estado*/
      this.getClass().getMethod(pila.lastElement().acciones, null).invoke(this, null);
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
    
    // Scans the stack from the bottom; when a condition holds, that state and all above it are
    // removed and the target pushed. Example: with stack [state 0] and cond_0_0 true, index 0 is
    // removed, state 1 is pushed, and the loop ends because the next index equals the size.
    try {
      /* Evaluador de condiciones*/
      for (int posPila=0; posPila<pila.size(); posPila++){
        Estado e = pila.get(posPila);
        if (e.transiciones != null){
          for (int j=0; j<e.transiciones.length; j++){
            if ((Boolean)this.getClass().getMethod(e.transiciones[j].condicion, null).invoke(this, null)){
              for (int k=pila.size()-1; k>=posPila; k--){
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
    // All effects go through abstract_robot; the returned value is always 0.
    return 0;
  }
}
