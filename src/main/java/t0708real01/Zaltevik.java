/*
 * Steers one robot of a TeamBots soccer team on each simulation step. TakeStep refreshes the
 * sensor fields through updateEnviroment. It then chains five layers, each adding a steering
 * vector: opponent and wall avoidance, formation keeping, pursuit of a spot behind the ball,
 * avoidance of one teammate, and escape from the goal mouths. It turns the summed direction into a
 * speed, and the robot whose Id is 0 replaces all of this with goalkeeping. Every second step
 * (when Id is not -1) a reward built from goals, breakaways, possession and ball advance goes to a
 * learningModule, which returns the formation distance and velocity factor used by later steps;
 * Configure must run first because it sets Id, SIDE and the module and takes the first ball
 * sample.
 */
package t0708real01;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import zaltevik.Learn_Parameters;
import zaltevik.clay.NodeVec2;
import zaltevik.clay.NodeVec2Array;
import zaltevik.clay.v_Closest_va;
import zaltevik.clay.v_TheirGoal_r;
import zaltevik.clay.va_Opponents_r;
import zaltevik.clay.va_Subtract_vav;
import zaltevik.learningModule;

public class Zaltevik extends ControlSystemSS {
  // Robot Constants
  private static final double MAX_SPEED = 0.6;
  private static final double RADIUS = 0.06;

  // Sensing data.
  private long timestamp;
  /**
   * Speed chosen by the previous step; seek and flee combine it with steerHeading to model the
   * current velocity.
   */
  private double speed; // Current robot speed.
  /**
   * Teammate positions relative to this robot, with the element at index 3 removed by
   * updateEnviroment.
   */
  private Vec2[] team;
  private double steerHeading; // Current robot heading.
  private Vec2[] opponents;
  private Vec2 ball;
  private int Id;

  // Others data
  private static final double ANCHO_CAMPO = 1.525;
  private static final double LONGITUD_CAMPO = 2.74;
  private static final double ANCHO_PORTERIA = 0.5;
  private static final double DISTANCIA_HORIZONTAL = 0.06;
  private static final double DISTANCIA_FORMACION_2_LINEA = 0.3;
  /**
   * Length of each position history; predice reads indexes 0 and 1, so it cannot drop below 2.
   */
  private static final int MUESTRAS = 2;
  private static final double DEFENSE_RADIUS = 0.6;

  private Vec2 ourgoal;
  private Vec2 opponentsGoal;

  private Vec2[] atractores = new Vec2[4];
  private int[] atractorLibre = new int[4];

  private Vec2[] recta_centro = new Vec2[MUESTRAS];
  /**
   * Spots behind the ball on the line from a point 0.24 above their goal; they start as nulls and
   * fill after two updateEnviroment calls, one in Configure and one in the first TakeStep.
   */
  private Vec2[] recta_arriba = new Vec2[MUESTRAS];
  private Vec2[] recta_abajo = new Vec2[MUESTRAS];
  private boolean perseguirBalon = true;
  private int SIDE; // Set in Configure.
  private learningModule learning = new learningModule();
  /**
   * Learned threshold: teammates nearer than this are pushed away and farther ones pulled in;
   * starts at 0.5 and is replaced after each learning update.
   */
  private double distancia_formacion = 0.5;
  /**
   * Goals reported since the last learning update; cleared right after the update.
   */
  private int scored;
  /**
   * Learned factor for speedLayer's turning tolerance: 0 gives alpha 0.5, 1 gives alpha 1.
   */
  private double velocity = 0;
  /**
   * Flips each step so that learning alternates between sampling and updating.
   */
  private boolean actualizarEntrenamiento = false;

  public void Configure() {
    // team or individual learning? which id?
    Id = getAbstractRobot().getID() % 5;
    abstract_robot.setID(Id);
    // getResource returns null when zaltevik.config is absent, and getPath then throws.
    File f = new File(getClass().getResource("zaltevik.config").getPath());
    learning.initialize(abstract_robot, f);
    learning.reset();
    updateEnviroment();
    // SIDE is -1 when our goal lies at negative x, else 1; play_goalie sets the sign of its offset
    // by it.
    if (abstract_robot.getOurGoal(abstract_robot.getTime()).x < 0)
      SIDE = -1;
    else
      SIDE = 1;
  }

  private void updateEnviroment() {
    // Reads goals with the previous step's timestamp before refreshing it, so each call counts
    // goals since the last call; on the first call timestamp is still 0.
    scored += abstract_robot.getJustScored(timestamp);
    timestamp = abstract_robot.getTime();
    team = abstract_robot.getTeammates(timestamp);
    Vector list = new Vector(Arrays.asList(team));
    // When teammates exist there must be at least four, or remove throws; fourLayer deals with the
    // dropped teammate on its own.
    if (list.size() > 0)
      list.remove(3);
    team = (Vec2[]) list.toArray(new Vec2[0]);
    steerHeading = abstract_robot.getSteerHeading(timestamp);
    opponents = abstract_robot.getOpponents(timestamp);
    ball = abstract_robot.getBall(timestamp);
    ourgoal = abstract_robot.getOurGoal(timestamp);
    opponentsGoal = abstract_robot.getOpponentsGoal(timestamp);
    // The oldest spot falls out of each history and the newest is appended.
    recta_arriba = updatePositions(recta_arriba, rectaBalonPorteriaArriba());
    recta_abajo = updatePositions(recta_abajo, rectaBalonPorteriaAbajo());
  }

  /**
   * Keeps the length of recta: with MUESTRAS 2, [a, b] plus c becomes [b, c].
   */
  private Vec2[] updatePositions(Vec2[] recta, Vec2 nuevaPosicion) {
    Vector posiciones = new Vector();
    posiciones.addAll(Arrays.asList(recta));
    sweetSpot();
    posiciones.add(nuevaPosicion);
    posiciones.remove(0);
    recta = (Vec2[]) posiciones.toArray(new Vec2[0]);
    return recta;
  }

  /**
   * Returns the point DISTANCIA_HORIZONTAL past the ball on the line from their goal through the
   * ball. Example: goal at (1, 0) and ball at (0.5, 0) give (-0.5, 0), scaled to (-0.06, 0), plus
   * the ball is (0.44, 0).
   */
  private Vec2 sweetSpot() {
    Vec2 last_spot = new Vec2(ball.x, ball.y);
    last_spot.sub(opponentsGoal);
    last_spot.setr(DISTANCIA_HORIZONTAL);
    last_spot.add(ball);
    return last_spot;
  }

  public int TakeStep() {
    updateEnviroment();

    // A false flag makes the module record averages of opponents, ball and goal; the next step
    // sends the reward, resets the module and clears the goal count, so each update covers two
    // steps.
    if (Id != -1) {
      if (actualizarEntrenamiento) {
        updateLearning();
        learning.reset();
        scored=0;
      } else {
        learning.computes_average(opponents, ball, opponentsGoal);
      }
      actualizarEntrenamiento = !actualizarEntrenamiento;
    }

    // Reapplies last step's speed; the call at the end of this step replaces it.
    abstract_robot.setSpeed(timestamp, speed);

    // Each layer adds its vector to the sum so far, except firstLayer, which starts the sum from
    // its own result.
    Vec2 direccion = firstLayer(new Vec2(0, 0));
    direccion = secondLayer(direccion);
    direccion = thirdLayer(direccion);
    direccion = fourLayer(direccion);
    direccion = fifthLayer(direccion);
    speed = speedLayer(direccion);

    // Robot 0 discards the layered result; play_goalie's vector supplies both heading and speed,
    // which is 0 or 1.
    if (Id == 0) {
      direccion = play_goalie();
      speed = direccion.r;
    }

    abstract_robot.setSteerHeading(timestamp, direccion.t);
    abstract_robot.setSpeed(timestamp, speed);
    return (CSSTAT_OK);
  }

  /**
   * Returns 0 when a wall within 0.132 or an opponent within 0.066 lies near the heading;
   * otherwise passes the given speed through.
   */
  private double haltLayer(double speedLayer, Vec2 direccion) {
    double pi;
    pi = Math.PI * 2;
    double current_angle = (pi - abstract_robot.getSteerHeading(timestamp)) % pi;
    Vec2 position = abstract_robot.getPosition(timestamp);
    Vec2[] obstacles = createWalls(position);
    if (!checkObstacle(pi, current_angle, obstacles, 2.2))
      return 0;

    obstacles = opponents;
    if (!checkObstacle(pi, current_angle, obstacles, 1.1))
      return 0;
    return speedLayer;
  }

  /**
   * Fails on the first obstacle closer than d robot radii and less than 30 degrees (pi/6) off the
   * heading. The gap is the smaller of the raw angle difference and the difference of the angles
   * mirrored as (2π − a) mod 2π.
   */
  private boolean checkObstacle(double pi, double current_angle,
      Vec2[] obstacles, double d) {

    for (int j = 0; j < obstacles.length; j++) {
      double obstacle_angle = (pi - obstacles[j].t) % pi;

      double diferencia_angulos = Math.min(Math.abs(obstacles[j].t
          - abstract_robot.getSteerHeading(timestamp)), Math.abs(current_angle
          - obstacle_angle));

      if (diferencia_angulos < 30 * pi / 360
          && obstacles[j].r < d * RADIUS) {
        return false;
      }
    }
    return true;
  }

  /**
   * Maps the gap between the wanted direction and the heading to a speed in (0, 1].
   */
  private double speedLayer(Vec2 direccion) {
    double pi;
    pi = Math.PI * 2;
    double current_angle = (pi - abstract_robot.getSteerHeading(timestamp)) % pi;
    double direction_angle = (pi - direccion.t) % pi;
    double diferencia_angulos = Math.min(Math.abs(direccion.t
        - abstract_robot.getSteerHeading(timestamp)), Math.abs(current_angle
        - direction_angle));
    // A larger learned velocity widens the period below, so the robot keeps more speed while
    // turning.
    double alpha = (.5 + .5 * velocity);

    // The gap is taken modulo alpha·π plus one degree and divided by that period. Example:
    // velocity 0 gives a period of about 1.588, so a gap of 0.794 yields speed 0.5.
    diferencia_angulos = diferencia_angulos
        % (alpha * Math.PI + pi / 360) * (1 / (alpha * Math.PI + pi / 360));
    double i = Math.min(1, 1 - diferencia_angulos);
    return i;
  }

  /**
   * Pushes away from their goal within 0.066 and from our goal within 0.12, each at MAX_SPEED.
   */
  private Vec2 fifthLayer(Vec2 inputs) {
    Vec2 direccion = new Vec2(inputs);

    if (opponentsGoal.r < RADIUS * 1.10)
      direccion.add(flee(opponentsGoal, MAX_SPEED));

    if (ourgoal.r < RADIUS * 2)
      direccion.add(flee(ourgoal, MAX_SPEED));

    return direccion;
  }

  /**
   * Avoids the teammate at index 3, the one removed from team, once it is within 0.1.
   */
  private Vec2 fourLayer(Vec2 inputs) {

    Vec2 direccion = new Vec2(inputs);
    if (abstract_robot.getTeammates(timestamp).length > 0) {
      Vec2[] obstaculos = { abstract_robot.getTeammates(timestamp)[3] };
      direccion.add(Obstacle_avoidance(obstaculos, 0.1));
    }
    return direccion;
  }

  /**
   * Chooses which behind-the-ball line to chase by comparing a point from the Clay node chain with
   * both posts of their goal; the nodes are rebuilt on every step.
   */
  private Vec2 thirdLayer(Vec2 inputs) {

    Vec2 direccion = new Vec2(inputs);

    NodeVec2Array PS_OPPONENTS = new va_Opponents_r(abstract_robot);
    new v_Closest_va(PS_OPPONENTS);
    NodeVec2 PS_THEIR_GOAL = new v_TheirGoal_r(abstract_robot);
    NodeVec2Array PS_TMM_TO_BALL = new va_Subtract_vav(
                                                       PS_OPPONENTS,
                                                       PS_THEIR_GOAL);
    
    // Takes the closest of the vectors built from the opponents and their goal; its value decides
    // the side.
    NodeVec2 PS_CLOSEST_TMM_TO_BALL = new v_Closest_va(PS_TMM_TO_BALL);

    Vec2 porteria = new Vec2(opponentsGoal);
    // porteria marks the upper post first, then, after subtracting the full width, the lower post.
    porteria.y += (ANCHO_PORTERIA / 2);
    Vec2 dis_arriba = new Vec2(porteria);
    dis_arriba.sub(PS_CLOSEST_TMM_TO_BALL.Value(timestamp));
    porteria.y -= ANCHO_PORTERIA;
    Vec2 abajo = new Vec2(porteria);
    abajo.sub(PS_CLOSEST_TMM_TO_BALL.Value(timestamp));
    // When the point is farther from the lower post, the lower line is chased; ties go to the
    // upper line.
    if (abajo.r > dis_arriba.r)
      direccion.add(pursuit(recta_abajo));
    else
      direccion.add(pursuit(recta_arriba));

    return direccion;
  }

  /**
   * Keeps formation only when a teammate is nearer the ball, adding separation and cohesion at the
   * learned distance plus avoidance of teammates within two radii; otherwise it adds nothing.
   */
  private Vec2 secondLayer(Vec2 inputs) {
    Vec2 direccion = new Vec2(inputs);
    double limite = distancia_formacion;
    if (!perseguirBalon()) {
      direccion.add(separation(limite, team));
      direccion.add(cohesion(limite, team));
      direccion.add(Obstacle_avoidance(team, RADIUS * 2));
    }
    return direccion;
  }

  /**
   * Ignores inputs and starts the sum with repulsion from opponents within 0.066 and from walls
   * within 0.132.
   */
  private Vec2 firstLayer(Vec2 inputs) {
    double Limite_Obstaculo = RADIUS * 1.10;
    Vec2 direccion = Obstacle_avoidance(opponents, Limite_Obstaculo);

    direccion.add(keepFarfromWall(2 * Limite_Obstaculo));

    return direccion;
  }

  /**
   * Scaling by 1/r makes nearer elements push harder. Copies are scaled, so the caller's array
   * keeps its distances.
   */
  private Vec2 separation(double limite, Vec2[] elements) {
    Vec2 repulsiveForce = new Vec2(0, 0);
    for (int i = 0; i < elements.length; i++) {
      if (elements[i].r < limite) {
        Vec2 element = new Vec2(elements[i]);
        // Example: an element 0.25 away adds a vector of length 4 toward it, and flee turns the
        // sum into a push away.
        element.normalize(1 / element.r);
        repulsiveForce.add(element);
      }
    }
    return flee(repulsiveForce, repulsiveForce.r);
  }

  /**
   * Averages the vectors to elements beyond limite, but cont starts at 1, so the divisor is one
   * more than the count. Example: two at (1, 0) sum to (2, 0) and shrink to length 2/3 before
   * seek.
   */
  private Vec2 cohesion(double limite, Vec2[] elements) {
    Vec2 atractorForce = new Vec2(0, 0);
    int cont = 1;
    for (int i = 0; i < elements.length; i++) {
      Vec2 element = elements[i];
      if (element.r > limite) {
        atractorForce.add(element = elements[i]);
        cont++;
      }

    }
    atractorForce.normalize(atractorForce.r / cont);
    return seek(atractorForce, atractorForce.r);
  }

  private Vec2 keepFarfromWall(double limite) {
    Vec2 globalPosition = abstract_robot.getPosition(timestamp);
    Vec2[] obstacles = createWalls(globalPosition);
    return Obstacle_avoidance(obstacles, limite);
  }

  /**
   * Builds a vector from the robot to each field edge from its global position: top and bottom at
   * ±ANCHO_CAMPO/2 in y, ends at ±LONGITUD_CAMPO/2 in x. Example: at y 0.7 the top wall is (0,
   * 0.0625).
   */
  private Vec2[] createWalls(Vec2 globalPosition) {

    Vec2[] obstacles = new Vec2[4];
    obstacles[0] = new Vec2(new Vec2(0, (ANCHO_CAMPO / 2)));
    obstacles[0].sub(new Vec2(0, globalPosition.y));

    obstacles[1] = new Vec2(new Vec2(0, -(ANCHO_CAMPO / 2)));
    obstacles[1].sub(new Vec2(0, globalPosition.y));

    obstacles[2] = new Vec2(new Vec2((LONGITUD_CAMPO / 2), 0));
    obstacles[2].sub(new Vec2(globalPosition.x, 0));

    obstacles[3] = new Vec2(new Vec2(-(LONGITUD_CAMPO / 2), 0));
    obstacles[3].sub(new Vec2(globalPosition.x, 0));
    return obstacles;
  }

  /**
   * Weights each obstacle within limite by 1/r as separation does, then turns the sum into a push
   * away through flee.
   */
  private Vec2 Obstacle_avoidance(Vec2[] obstaculos, double limite) {
    Vec2 repulsiveForce = new Vec2(0, 0);
    for (int i = 0; i < obstaculos.length; i++) {
      Vec2 obstacle = new Vec2(obstaculos[i]);
      if (obstacle.r < limite
          && (obstacle.t <= steerHeading + Math.PI / 2 || obstacle.t >= steerHeading
              - Math.PI / 2)) {
        obstacle.normalize(1 / obstacle.r);
        repulsiveForce.add(obstacle);
      }
    }
    return flee(repulsiveForce, repulsiveForce.r);
  }

  /**
   * Returns the change from the current velocity, built from steerHeading and speed, to a velocity
   * of length desired_speed toward target.
   */
  private Vec2 seek(Vec2 target, double desired_speed) {
    Vec2 desired_velocity = new Vec2(target);
    desired_velocity.setr(desired_speed);

    Vec2 velocity = new Vec2(0, 0);
    velocity.sett(steerHeading);
    velocity.normalize(speed);

    Vec2 steering = new Vec2(desired_velocity);
    steering.sub(velocity);

    return steering;
  }

  /**
   * Current velocity minus the desired one, so the result points away from target.
   */
  private Vec2 flee(Vec2 target, double desired_speed) {
    Vec2 desired_velocity = new Vec2(target);
    desired_velocity.setr(desired_speed);

    Vec2 velocity = new Vec2(0, 0);
    velocity.sett(steerHeading);
    velocity.normalize(speed);

    Vec2 steering = new Vec2(velocity);
    steering.sub(desired_velocity);

    return steering;
  }

  /**
   * Ball minus a teammate's relative position is the ball as that teammate sees it; any nearer
   * teammate means this robot does not chase.
   */
  private boolean perseguirBalon() {
    for (int i = 0; i < team.length; i++) {
      Vec2 team_ball = new Vec2(ball);
      team_ball.sub(team[i]);
      if (team_ball.r < ball.r) {
        return false;
      }
    }
    return true;
  }

  // target[0] is the previous sample, target[1] the newest one.
  private Vec2 predice(Vec2[] target) {
    // Keeps the older sample's direction and lengthens it by the distance moved, less 0.01.
    // Example: range 0.5 and a move of 0.03 give 0.52.
    Vec2 velocity = new Vec2(target[1]);
    velocity.sub(target[0]);
    Vec2 relative = new Vec2(target[0]);
    relative.normalize(relative.r + velocity.r - 0.01);
    return relative;
  }

  private Vec2 pursuit(Vec2[] target) {
    Vec2 relative = predice(target);
    Vec2 seek = seek(relative, MAX_SPEED);
    return seek;
  }

  /**
   * The guard point lies on the line through our goal and the ball at distance 0.32 from the goal,
   * since x² times (1 + m²) equals 0.1024, and SIDE sets the sign of x. Example: with our goal at
   * the left and the ball straight ahead, the point is 0.32 in front of the goal.
   */
  private Vec2 play_goalie() {
    Vec2 resultado = new Vec2(0, 0);
    // hacia donde apunta la recta que une la posición del balon con la
    // portería.
    Vec2 BalonRespectoPorteria = new Vec2(ball);
    BalonRespectoPorteria.sub(ourgoal);
    double x = Math.sqrt(0.1024
        / (1 + Math.pow((BalonRespectoPorteria.y / BalonRespectoPorteria.x), 2)));
    x = x * -SIDE;
    double y = x * (BalonRespectoPorteria.y / BalonRespectoPorteria.x);

    resultado.setx(x);
    resultado.sety(y);
    resultado.add(ourgoal);
    double h = Math.sqrt((resultado.x) * (resultado.x) + (resultado.y)
        * (resultado.y));

    // Within 0.024 of the guard point the goalie stops; otherwise it heads there at speed 1.
    if (h < 0.024)
      resultado.setr(0);
    else
      resultado.setr(1);
    // Si el balon está más cerca de la portería que el robot, va hacia el
    // balon.
    if (ourgoal.r > BalonRespectoPorteria.r) {
      resultado.sett(ball.t);
      resultado.setr(1);
    }
    return resultado;
  }

  /**
   * Same as sweetSpot, but the line starts 0.24 below the centre of their goal.
   */
  private Vec2 rectaBalonPorteriaAbajo() {
    Vec2 last_spot = new Vec2(ball.x, ball.y);
    Vec2 aux = new Vec2(opponentsGoal);
    aux.y -= 0.24;
    last_spot.sub(aux);
    last_spot.setr(DISTANCIA_HORIZONTAL);
    last_spot.add(ball);
    return last_spot;
  }

  /**
   * Same as sweetSpot, but the line starts 0.24 above the centre of their goal.
   */
  private Vec2 rectaBalonPorteriaArriba() {
    Vec2 last_spot = new Vec2(ball.x, ball.y);
    Vec2 aux = new Vec2(opponentsGoal);
    aux.y += 0.24;
    last_spot.sub(aux);
    last_spot.setr(DISTANCIA_HORIZONTAL);
    last_spot.add(ball);
    return last_spot;
  }

  /**
   * Reports the current parameters, scores the two-step window, then adopts the module's best
   * values. Example: one goal, a breakaway, lost possession and the ball 1.37 from our goal give
   * 100 + 10 − 2 + 0.5 = 108.5.
   */
  private void updateLearning() {
    learning.setFormation(Learn_Parameters.parse(distancia_formacion));
    learning.setVelocity(Learn_Parameters.parseVelocity(velocity));
    learning.updateData(100 * scored +10*manoAmano() + 2*posesion()+ Avanzar());
    distancia_formacion = learning.getBetterFormation();
    velocity = learning.getBetterVelocity();
    abstract_robot.setDisplayString(Double.toString(distancia_formacion));
  }

  /**
   * Returns 1 when no opponent is nearer the ball than this robot; otherwise it checks teammates
   * in order and returns 1 once the flag survives one, else -1.
   */
  private double posesion() {
    boolean posesion = true;
    for (int j = 0; j < opponents.length; j++) {
      Vec2 ball_oponnet = new Vec2(ball);
      ball_oponnet.sub(opponents[j]);
      if (ball_oponnet.r < ball.r) {
        posesion = false;
        break;
      }
    }
    if (!posesion) {
      posesion = true;
      for (int i = 0; i < team.length; i++) {
        // This local ball shadows the field and holds the ball as seen from the teammate.
        Vec2 ball = new Vec2(this.ball);
        ball.sub(team[i]);
        for (int j = 0; j < opponents.length; j++) {
          Vec2 ball_oponnet = new Vec2(this.ball);
          ball_oponnet.sub(opponents[j]);
          if (ball_oponnet.r < ball.r) {
            posesion = false;
            break;
          }
        }
        if (posesion)
          return 1;
      }
    }
    if (!posesion) {
      return -1;
    }
    return 1;

  }

  /**
   * The first pass counts opponents nearer their goal than this robot while the ball is at least
   * as far from that goal; cont becomes 1 on the first such opponent and the second ends the pass.
   * A failed teammate pass returns 0.
   */
  private double manoAmano() {
    boolean manoAmano = true;
    int cont = 0;
    for (int j = 0; j < opponents.length; j++) {
      Vec2 goal_oponnet = new Vec2(opponentsGoal);
      goal_oponnet.sub(opponents[j]);
      Vec2 ball = new Vec2(this.ball);
      ball.sub(opponentsGoal);
      if ((goal_oponnet.r < opponentsGoal.r) && ball.r >= opponentsGoal.r) {
        if (cont == 1) {
          manoAmano = false;
          break;
        }
        cont++;
      }
    }
    if (!manoAmano) {
      manoAmano = true;
      for (int i = 0; i < team.length; i++) {
        Vec2 goal = new Vec2(team[i]);
        goal.sub(opponentsGoal);
        Vec2 ball = new Vec2(team[i]);
        ball.sub(this.ball);
        // After both subtractions, ball holds their goal minus the ball, so its length is the
        // ball's distance to that goal.
        ball.sub(goal);
        cont = 0;
        for (int j = 0; j < opponents.length; j++) {
          Vec2 goal_oponnet = new Vec2(opponentsGoal);
          goal_oponnet.sub(opponents[j]);
          if ((goal_oponnet.r < goal.r) && ball.r < goal.r) {
            if (cont == 1) {
              manoAmano = false;
              break;
            }
            cont++;
          }
        }
        if (manoAmano)
          return 1;
      }
    }
    if (!manoAmano) {
      return 0;
    }
    return 1;
  }

  /**
   * Gives the ball's distance from our goal as a fraction of field length; 1.37 gives 0.5.
   */
  private double Avanzar() {
    Vec2 avanzar = new Vec2(ourgoal);
    avanzar.sub(ball);
    avanzar.setr(avanzar.r / LONGITUD_CAMPO);
    return avanzar.r;
  }
}
