/*
 * Drives one soccer robot each simulation step, choosing a heading, a speed and whether to kick
 * from the ball, teammate, opponent and goal vectors it senses. configure must run first: it
 * builds the can-kick-and-behind-ball test and records, from the starting x, which side the team
 * plays on; that side later mirrors the laterals' headings and decides which opponents and
 * teammates count as ahead. TakeStep first decides attack or defence, then whether this robot is
 * the one nearest the predicted ball, then branches on a role fixed by player number. Private
 * helpers measure distances, predict the ball, pick a shot or pass target and push the robot away
 * from crowding teammates. cercaComp may set heading and speed itself, so callers only steer when
 * it returns true, and the last ball vector is kept between steps to size the ball prediction.
 */
package t080915;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.clay.NodeBoolean;
import EDU.gatech.cc.is.clay.b_And_bb;
import EDU.gatech.cc.is.clay.b_BehindBall_r;
import EDU.gatech.cc.is.clay.b_CanKick_r;
import EDU.gatech.cc.is.util.Vec2;

import java.util.ArrayList;
import java.util.Random;

public class FjkTeam extends ControlSystemSS
{
   /**
    * Simulation time of the current step, set at the start of TakeStep and passed by every helper
    * to each sensor and actuator call; it still holds its default 0 while configure runs.
    */
   private long curr_time;

  /**
   * True only when both the can-kick and behind-ball clay nodes report true; built once in
   * configure and evaluated at curr_time wherever a kick is gated.
   */
  private NodeBoolean kick_configuration;
  /**
   * Copy of the previous step's ball vector; its length becomes the next step's speed value, and
   * it starts at (0,0) so the first step predicts no ball movement.
   */
  private Vec2 ballAnt;
  /**
   * Own global position from the previous step, overwritten at the end of each TakeStep together
   * with yAnt.
   */
  private double xAnt;
  private double yAnt;
  /**
   * True when the robot started at negative global x; it selects which x sign counts as the
   * attacking side in the opponent filters and the pass target search.
   */
  private boolean derecha;
  /**
   * Angle added to the laterals' headings: 0 when derecha, π otherwise, so one heading table is
   * mirrored for a team starting at positive x. For example π/4 becomes 5π/4.
   */
  private double factor;
  

  /**
   * Must run before TakeStep: builds the kick test, clears the stored ball, sets a far-off
   * previous position and derives derecha and factor from the starting x, read with curr_time
   * still at 0.
   */
  public void configure()
  {
    // create our configurations
    NodeBoolean PF_BEHIND_BALL = new b_BehindBall_r(abstract_robot);
    NodeBoolean PF_CAN_KICK = new b_CanKick_r(abstract_robot);
    kick_configuration = new b_And_bb( PF_CAN_KICK, PF_BEHIND_BALL);
    ballAnt = new Vec2(0,0);
    xAnt=100;
    yAnt=100;
    
    // A start at x < 0 makes derecha true and leaves headings unrotated; x of exactly 0 or above
    // rotates the laterals' headings by π.
    if( abstract_robot.getPosition(curr_time).x < 0){
        derecha=true;
        factor = 0;
    }
    else{
        derecha=false;
        factor = Math.PI;
    }
  }

  /**
   * Runs once per step: reads every sensor with one time stamp, walks a decision tree of attack or
   * defend, ball carrier or positioning, then role, leaving a heading, a speed and possibly a
   * kick; finally it stores this step's ball and position for the next step.
   */
  public int TakeStep()
  {
    // ( ctime - time at the start of this cycle)
    curr_time = abstract_robot.getTime();
    // All sensing uses the same time stamp; the code treats ball, teammate, opponent and goal
    // vectors as offsets from this robot, taking their lengths as distances, while yo is the
    // robot's global position.
    Vec2[] miEquipo = abstract_robot.getTeammates(curr_time);
    Vec2[] equipoContrario = abstract_robot.getOpponents(curr_time);
    Vec2 ball = abstract_robot.getBall(curr_time);
    Vec2 yo = abstract_robot.getPosition(curr_time);
    Vec2 porteriaContraria = abstract_robot.getOpponentsGoal(curr_time);
    Vec2 miPorteria = abstract_robot.getOurGoal(curr_time);
    Random r = new Random();
    
    // Despite its name this is the length of last step's ball vector, i.e. how far the ball was
    // then; it is 0 on the first step, which makes prevision return the ball unchanged.
    double speed = distanciaBalon(ballAnt);
    
    // Predicted ball, used to elect the ball carrier and, when the ball was more than 0.3 away
    // last step, as the chase heading.
    Vec2 prevBall = damePrevBalon(ball, speed);
    // True when any teammate vector lies within 0.07 of the ball; it lets the central player use
    // the opponents' spread as its advance threshold.
    boolean miEquipoControla = balonControlado(ball, miEquipo);
    boolean equipoContrarioControla = balonControlado(ball, miEquipo);
    
    // Attack when some teammate is no farther from the ball than the nearest opponent, or this
    // robot is within that distance plus 0.6; otherwise every role falls to the defending branch
    // at the end.
    if(atacamos(miEquipo, equipoContrario, yo, ball, speed))/*ATACAR*/{
        // goToBall returns this robot's player number only when no teammate is nearer the
        // predicted ball, so this robot handles the ball only when it is nearest or tied;
        // otherwise it takes up a role position.
        if(goToBall(miEquipo, yo, prevBall, abstract_robot.getPlayerNumber(curr_time), prevBall) == abstract_robot.getPlayerNumber(curr_time)){
            // Nearest opponent within 1.0 of the ball on the attacking side and roughly in line
            // with this robot; null unless this robot stands behind the ball.
            Vec2 cerc = contrarioMasCercano(equipoContrario, ball);
            // Either the opponent goal vector itself or a teammate vector chosen as a pass target.
            Vec2 obj = objetivo(miEquipo, equipoContrario, ball, porteriaContraria, yo);
            boolean esPorteria=false;
            // Reference comparison: objetivo returns the very porteriaContraria object when it
            // picks the goal, so this tells a shot from a pass.
            if(obj == porteriaContraria){esPorteria = true;}
            // Close-quarters play needs a nearby opponent, a kickable ball with the robot behind
            // it, and the ball within 1.1 of the opponent goal in x.
            if( cerc != null && kick_configuration.Value(curr_time) && campoContrario(ball, porteriaContraria))/*cogemos el balon*/{
                
                // How near the opponent must be to the ball before the robot halts and kicks.
                // Central uses 1, and since contrarioMasCercano only returns opponents under 1.0
                // from the ball, the central always passes this test; the forward's 0 never passes
                // the strict test, so it always dribbles; other roles kick only with the opponent
                // within 0.06.
                double seguridad = 0;
                if(esCentral(miEquipo)){
                                    seguridad =1;
                } else if(esDelantero(miEquipo)){
                                    seguridad =0;
                } else {
                    seguridad =0.06;
                }
                if(Math.sqrt(Math.pow(ball.x-cerc.x,2) + Math.pow(ball.y-cerc.y,2)) < seguridad){
                    if(kick_configuration.Value(curr_time)){
                        /*agarramos el balon*/
                        abstract_robot.setSteerHeading(curr_time,ball.t);
                        abstract_robot.setSpeed(curr_time, 0);
                        abstract_robot.kick(curr_time);/*agarramos el balon*/
                    }
                } else {
                    // Dribble at 0.3 along a side-step heading from dameRegate; the goal passed
                    // here is our own, so its near-goal rule fires when |miPorteria.x| < 1.2.
                    double regate = dameRegate(cerc, ball, miPorteria, yo);
                    abstract_robot.setSteerHeading(curr_time, regate);
                    abstract_robot.setSpeed(curr_time, 0.3);
                }
                // After either action, shoot or pass at obj when it is within 1.0 and the ball's
                // bearing matches it to within 0.1 rad.
                if(puedoTirar(equipoContrario, ball, obj, abstract_robot.canKick(curr_time))){/*disparamo*/
                    abstract_robot.kick(curr_time);
                }
            } else {
                /*des controlando el balon*/
                if(abstract_robot.canKick(curr_time)){
                    /*corremos*/
                    double ang = Math.PI;/*direccion*/
                    if(obj.y < -0.15){
                        ang = -Math.PI/2;
                    } else if(obj.y > 0.15){
                        ang = Math.PI/2;
                    } else if(obj.x < 0 ){
                        ang= 0;
                    } else if(obj.x >0){
                        ang = Math.PI;
                    } else if(derecha){
                        ang = Math.PI;
                    } else {
                        ang = 0;
                    }
                    abstract_robot.setSteerHeading(curr_time,ang);
                    abstract_robot.setSpeed(curr_time, 0.3);
                    // Each role then kicks only outside a role-specific lane measured on its own
                    // global y; for the central the own-goal test passes whenever that goal vector
                    // has any nonzero x.
                    if(esCentral(miEquipo)){
                        if(Math.abs(miPorteria.x) >0 || Math.abs(yo.y) > 0.2){/*no se ponga en medio de nadie*/
                            // For the central, a ball in our half needs the kick test, while a
                            // ball in the opponent half is kicked outright.
                            if(!campoContrario( ball, porteriaContraria)){
                                if(kick_configuration.Value(curr_time)){
                                    abstract_robot.kick(curr_time);
                                }
                            } else {
                                abstract_robot.kick(curr_time);
                            }
                        }
                    } else if(esMedio(miEquipo)){
                        // Midfielder kicks when the opponent goal is within 1.3 in x or its global
                        // y is beyond ±0.5; in the opponent half the kick test must also pass, in
                        // our half it kicks outright.
                        if(Math.abs(porteriaContraria.x)<1.3 || Math.abs(yo.y) > 0.5){/*no se ponga en medio de nadie*/
                            if(campoContrario( ball, porteriaContraria)){
                                if(kick_configuration.Value(curr_time)){
                                abstract_robot.kick(curr_time);
                                }
                            } else {
                                abstract_robot.kick(curr_time);
                            }
                        }
                    } else if (esDelantero(miEquipo) ){
                        // Forward kicks only from outside the band |y| ≤ 0.5, with the same half
                        // rule as the midfielder.
                        if(Math.abs(yo.y) > 0.5){/*no se ponga en medio de nadie*/
                            if(campoContrario( ball, porteriaContraria)){
                                if(kick_configuration.Value(curr_time)){
                                abstract_robot.kick(curr_time);
                                }
                            } else {
                                abstract_robot.kick(curr_time);
                            }
                        }
                    } else {
                        // Remaining numbers, the laterals 2 and 4 and any other, kick when |y| is
                        // above 0.7 or below 0.2.
                        if(Math.abs(yo.y) > 0.7 || Math.abs(yo.y) < 0.2){/*no se ponga en medio de nadie*/
                            if(campoContrario( ball, porteriaContraria)){
                                if(kick_configuration.Value(curr_time)){
                                abstract_robot.kick(curr_time);
                                }
                            } else {
                                abstract_robot.kick(curr_time);
                            }
                        }
                    }
                } else {
                    // Without the ball at its feet a non-central chases at 0.3: toward the
                    // predicted ball when the ball was more than 0.3 away last step, otherwise
                    // straight at the ball.
                    if(!esCentral(miEquipo)){
                        if(speed>0.3){
                            abstract_robot.setSteerHeading(curr_time,prevBall.t);
                        } else { 
                            abstract_robot.setSteerHeading(curr_time,ball.t);
                        }
                        abstract_robot.setSpeed(curr_time, 0.3);
                    } else {/*posicion central*/
                        // The central instead holds a position, first checking whether the ball is
                        // within 1.1 of the opponent goal in x.
                        if(campoContrario(ball, porteriaContraria)){
                            double distCentral = 2.5;
                            if(miEquipoControla){
                            // When a teammate holds the ball the threshold becomes the distance of
                            // the opponent farthest from its own goal; otherwise it stays 2.5.
                            distCentral = distanciaPeligrosa(equipoContrario, porteriaContraria);
                            } else {
                            distCentral = 2.5;
                            }
                            // cercaComp steers the robot itself and returns false when teammates
                            // crowd it, so these headings apply only when it returns true.
                            if( cercaComp(miEquipo)){
                                // With the opponent goal nearer than distCentral in x the central
                                // heads π, otherwise 0, in both cases first pulling its global y
                                // back inside ±0.2.
                                if(Math.abs(porteriaContraria.x) < distCentral){
                                    if(abstract_robot.getPosition(curr_time).y>0.2){
                                        abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                                    } else if(abstract_robot.getPosition(curr_time).y<-0.2){
                                        abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                                    } else {
                                        abstract_robot.setSteerHeading(curr_time,Math.PI);
                                    }
                                    abstract_robot.setSpeed(curr_time, 0.3);
                                } else {
                                    if(abstract_robot.getPosition(curr_time).y>0.2){
                                        abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                                    } else if(abstract_robot.getPosition(curr_time).y<-0.2){
                                        abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                                    } else {
                                        abstract_robot.setSteerHeading(curr_time,0);
                                    }
                                    abstract_robot.setSpeed(curr_time, 0.3);
                                }
                            }
                        } else {/*campo nuestro*/
                            // With the ball in our half it first returns toward our goal until
                            // that goal is within 0.2 in x, then shuffles sideways: back into |y|
                            // ≤ 0.2, or toward the ball's side of y once inside.
                            if(cercaComp(miEquipo)){
                                if(Math.abs( miPorteria.x) > 0.2){
                                    abstract_robot.setSteerHeading(curr_time,miPorteria.t);
                                    abstract_robot.setSpeed(curr_time, 0.3);
                                } else {
                                    if(Math.abs(abstract_robot.getPosition(curr_time).y)>0.2){
                                        if(abstract_robot.getPosition(curr_time).y>0){
                                            abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                                        } else {
                                            abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                                        }
                                        // Speed scales with ball distance: under 0.1 gives 0.1,
                                        // under 0.2 gives 0.2, otherwise 0.3.
                                        if(distanciaBalon(ball) < 0.1){
                                            abstract_robot.setSpeed(curr_time, 0.1);
                                        } else if(distanciaBalon(ball) < 0.2){
                                            abstract_robot.setSpeed(curr_time, 0.2);
                                        } else {
                                            abstract_robot.setSpeed(curr_time, 0.3);
                                        }
                                    } else {
                                        // A ball at exactly y = 0 sets no heading in this branch,
                                        // so the last heading set stays in force.
                                        if(ball.y <0){
                                            abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                                        } else if(ball.y>0) {
                                            abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                                        }
                                        if(distanciaBalon(ball) < 0.1){
                                            abstract_robot.setSpeed(curr_time, 0.1);
                                        } else if(distanciaBalon(ball) < 0.2){
                                            abstract_robot.setSpeed(curr_time, 0.2);
                                        } else {
                                            abstract_robot.setSpeed(curr_time, 0.3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shot or pass check again after the moves above, with the same distance and
                // bearing rules.
                if(puedoTirar(equipoContrario, ball, obj, abstract_robot.canKick(curr_time))){/*disparamo*/
                    abstract_robot.kick(curr_time);
                }
            }
        } else {/*colocarse sin ir a por el balon*/
            // Non-carriers take up role positions; the central repeats the positioning it uses
            // above when it cannot kick.
            if(esCentral(miEquipo)){
                if(campoContrario(ball, porteriaContraria)){
                    double distCentral = 2.5;
                    if(miEquipoControla){
                        distCentral = distanciaPeligrosa(equipoContrario, porteriaContraria);
                    } else {
                        distCentral = 2.5;
                    }
                    if( cercaComp(miEquipo)){
                       if(Math.abs(porteriaContraria.x) < distCentral){
                           if(abstract_robot.getPosition(curr_time).y>0.2){
                               abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                           } else if(abstract_robot.getPosition(curr_time).y<-0.2){
                               abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                           } else {
                               abstract_robot.setSteerHeading(curr_time,Math.PI);
                           }
                           abstract_robot.setSpeed(curr_time, 0.3);
                       } else {
                           if(abstract_robot.getPosition(curr_time).y>0.2){
                               abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                           } else if(abstract_robot.getPosition(curr_time).y<-0.2){
                               abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                           } else {
                               abstract_robot.setSteerHeading(curr_time,0);
                           }
                           abstract_robot.setSpeed(curr_time, 0.3);
                       }
                    }
                    
                } else {/*campo nuestro*/
                    if(cercaComp(miEquipo)){
                        if(Math.abs( miPorteria.x) > 0.2){
                            abstract_robot.setSteerHeading(curr_time,miPorteria.t);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        } else {
                            if(Math.abs(abstract_robot.getPosition(curr_time).y)>0.2){
                                if(abstract_robot.getPosition(curr_time).y>0){
                                    abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                                } else {
                                    abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                                }
                                if(distanciaBalon(ball) < 0.1){
                                    abstract_robot.setSpeed(curr_time, 0.1);
                                } else if(distanciaBalon(ball) < 0.2){
                                    abstract_robot.setSpeed(curr_time, 0.2);
                                } else {
                                    abstract_robot.setSpeed(curr_time, 0.3);
                                }
                            } else {
                                if(ball.y <0){
                                    abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                                } else if(ball.y>0) {
                                    abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                                }
                                if(distanciaBalon(ball) < 0.1){
                                    abstract_robot.setSpeed(curr_time, 0.1);
                                } else if(distanciaBalon(ball) < 0.2){
                                    abstract_robot.setSpeed(curr_time, 0.2);
                                } else {
                                    abstract_robot.setSpeed(curr_time, 0.3);
                                }
                            }
                        }
                    }
                }
            } else if ( esLateralIzquierdo(miEquipo)){
                
                // A lateral first side-steps any opponent within 1.0 whose bearing is within 0.1
                // rad of its own global bearing; only with none does it run the positioning below.
                Vec2 librar = sortearEnemigo(equipoContrario, yo);
                if(librar == null ){
                    // When uncrowded it edges slowly away at 0.1 from either goal once that goal
                    // is within 0.3 in x, and otherwise keeps its global y inside a band; every
                    // heading gets factor added.
                    if( cercaComp(miEquipo)){
                    
                        //alejarse
                        if(Math.abs(miPorteria.x)<0.3){
                            abstract_robot.setSteerHeading(curr_time,Math.PI/4 + this.factor);
                            abstract_robot.setSpeed(curr_time, 0.1);

                        }else if(Math.abs(porteriaContraria.x)<0.3){
                            abstract_robot.setSteerHeading(curr_time,2*Math.PI/3 + this.factor);
                            abstract_robot.setSpeed(curr_time, 0.1);

                        }else if((ball.x < 0 && this.derecha )||(ball.x > 0 && !this.derecha)){
                            // Keeps global y between 0.45 and 0.65: above it the heading turns
                            // down, below it up, inside it straight back.
                            if( yo.y > 0.65){
                                abstract_robot.setSteerHeading(curr_time,-2*Math.PI/3 + this.factor);
                            }else if(yo.y < 0.45){
                                abstract_robot.setSteerHeading(curr_time,2*Math.PI/3 + this.factor);
                            }else{
                                abstract_robot.setSteerHeading(curr_time,Math.PI + this.factor);
                            }
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            // Ball toward the attacking side: the same band is kept with forward
                            // headings, e.g. y = 0.3 gives π/4 plus factor.
                            if( yo.y > 0.65){
                                abstract_robot.setSteerHeading(curr_time,-Math.PI/4 + this.factor);
                            }else if(yo.y < 0.45){
                                abstract_robot.setSteerHeading(curr_time,Math.PI/4 + this.factor);
                            }else{
                                abstract_robot.setSteerHeading(curr_time,0 + this.factor);
                            }
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    
                    }
                }else{
                    // Only the angle of sortearEnemigo's result is used: -π/2 when the blocking
                    // opponent is at positive y, π/2 otherwise.
                    abstract_robot.setSteerHeading(curr_time,librar.t);
                    abstract_robot.setSpeed(curr_time, 0.3);
                }
            }else if ( esLateralDerecho(miEquipo)){
                
                // Right lateral mirrors the left one with its band at global y between -0.65 and
                // -0.45 and the vertical signs flipped.
                Vec2 librar = sortearEnemigo(equipoContrario, yo);
                if(librar == null ){
                    if( cercaComp(miEquipo)){
                    
                        //alejarse
                        if(Math.abs(miPorteria.x)<0.3){
                            abstract_robot.setSteerHeading(curr_time,-Math.PI/4 + this.factor);
                            abstract_robot.setSpeed(curr_time, 0.1);

                        }else if(Math.abs(porteriaContraria.x)<0.3){
                            abstract_robot.setSteerHeading(curr_time,-2*Math.PI/3 + this.factor);
                            abstract_robot.setSpeed(curr_time, 0.1);
                        }else if((ball.x < 0 && this.derecha )||(ball.x > 0 && !this.derecha)){
                            // Below -0.65 the heading turns up, above -0.45 down, inside the band
                            // straight back, each plus factor.
                            if( yo.y < -0.65){
                                abstract_robot.setSteerHeading(curr_time,+2*Math.PI/3 + this.factor);
                            }else if(yo.y > -0.45){
                                abstract_robot.setSteerHeading(curr_time,-2*Math.PI/3 + this.factor);
                            }else{
                                abstract_robot.setSteerHeading(curr_time,Math.PI + this.factor);
                            }
                            abstract_robot.setSpeed(curr_time, 0.3);

                        }else{

                            if( yo.y < -0.65){
                                abstract_robot.setSteerHeading(curr_time,+Math.PI/4 + this.factor);
                            }else if(yo.y > -0.45){
                                abstract_robot.setSteerHeading(curr_time,-Math.PI/4 + this.factor);
                            }else{
                                abstract_robot.setSteerHeading(curr_time,0 + this.factor);
                            }
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    }
                }else{
                    abstract_robot.setSteerHeading(curr_time,librar.t);
                    abstract_robot.setSpeed(curr_time, 0.3);
                }
            }else if ( esDelantero(miEquipo)){
                
                // The forward steers by raw global coordinates without factor: with the ball in
                // the opponent half it falls back above x = 0.7, pushes on below x = 0.2, and
                // moves vertically in between.
                if( campoContrario(ball, porteriaContraria)){
                    
                    // Beyond x = 0.7 it keeps y inside ±0.4 while heading back: -2π/3 above, 2π/3
                    // below, π inside.
                    if( abstract_robot.getPosition(curr_time).x > 0.7){
                        
                        if( abstract_robot.getPosition(curr_time).y > 0.4){
                            abstract_robot.setSteerHeading(curr_time, -2*Math.PI/3);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.4){
                            abstract_robot.setSteerHeading(curr_time, 2*Math.PI/3);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            abstract_robot.setSteerHeading(curr_time, Math.PI);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    }else if( abstract_robot.getPosition(curr_time).x < 0.2){
                        
                        if( abstract_robot.getPosition(curr_time).y > 0.25){
                            abstract_robot.setSteerHeading(curr_time, -Math.PI/4);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.4){
                            abstract_robot.setSteerHeading(curr_time, Math.PI/4);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            abstract_robot.setSteerHeading(curr_time, 0);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    }else{
                        // Between x 0.2 and 0.7 it heads -π/2 for any global y above -0.4 and π/2
                        // below it.
                        if( abstract_robot.getPosition(curr_time).y > -0.4){
                            abstract_robot.setSteerHeading(curr_time, -Math.PI/2);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.4){
                            abstract_robot.setSteerHeading(curr_time, Math.PI/2);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            /** AQUI NO LLEGA **/
                            if( cercaComp(miEquipo)){
                                abstract_robot.setSteerHeading(curr_time, ball.t);
                                abstract_robot.setSpeed(curr_time, 0.3);
                            }
                        }
                    }
                }else{
                    
                    // With the ball in our half the same pattern runs around the origin with a
                    // 0.05 dead band: back above x = 0.05, forward below x = -0.05.
                    if( abstract_robot.getPosition(curr_time).x > 0.05){
                        
                        if( abstract_robot.getPosition(curr_time).y > 0.1){
                            abstract_robot.setSteerHeading(curr_time, -2*Math.PI/3);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.05){
                            abstract_robot.setSteerHeading(curr_time, 2*Math.PI/3);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            abstract_robot.setSteerHeading(curr_time, Math.PI);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    }else if( abstract_robot.getPosition(curr_time).x < -0.05){
                        
                        if( abstract_robot.getPosition(curr_time).y > 0.05){
                            abstract_robot.setSteerHeading(curr_time, -Math.PI/4);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.05){
                            abstract_robot.setSteerHeading(curr_time, Math.PI/4);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            abstract_robot.setSteerHeading(curr_time, 0);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    }else{
                        // In the middle x band it heads -π/2 for any y above -0.05, so it settles
                        // near y = -0.05.
                        if( abstract_robot.getPosition(curr_time).y > -0.05){
                            abstract_robot.setSteerHeading(curr_time, -Math.PI/2);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.05){
                            abstract_robot.setSteerHeading(curr_time, Math.PI/2);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            /** AQUI NO LLEGA **/
                            abstract_robot.setSteerHeading(curr_time, ball.t);
                            if(distanciaBalon(ball) > 0.5){
                                abstract_robot.setSpeed(curr_time, 0.0);
                            }
                        }
                    }
                }
            }else{
                /** Medio **/
                if( !campoContrario(ball, porteriaContraria)){
                    
                    // Midfielder with the ball in our half keeps x between -0.7 and -0.2, turning
                    // back above -0.2 and forward below -0.7, with y kept between -0.4 and 0.25.
                    if( abstract_robot.getPosition(curr_time).x > -0.2){
                        
                        if( abstract_robot.getPosition(curr_time).y > 0.25){
                            abstract_robot.setSteerHeading(curr_time, -2*Math.PI/3);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.4){
                            abstract_robot.setSteerHeading(curr_time, 2*Math.PI/3);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            abstract_robot.setSteerHeading(curr_time, Math.PI);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    }else if( abstract_robot.getPosition(curr_time).x < -0.7){
                        
                        if( abstract_robot.getPosition(curr_time).y > 0.25){
                            abstract_robot.setSteerHeading(curr_time, -Math.PI/4);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.4){
                            abstract_robot.setSteerHeading(curr_time, Math.PI/4);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            abstract_robot.setSteerHeading(curr_time, 0);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    }else{
                        // Between those x limits it moves vertically: -π/2 for any y above -0.4,
                        // π/2 below.
                        if( abstract_robot.getPosition(curr_time).y > -0.4){
                            abstract_robot.setSteerHeading(curr_time, -Math.PI/2);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.4){
                            abstract_robot.setSteerHeading(curr_time, Math.PI/2);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            if( cercaComp(miEquipo)){
                                abstract_robot.setSteerHeading(curr_time, ball.t);
                                abstract_robot.setSpeed(curr_time, 0.3);
                            }
                        }
                    }
                }else{
                    
                    // With the ball in the opponent half the midfielder uses the same
                    // origin-centred hold as the forward uses when the ball is in our half.
                    if( abstract_robot.getPosition(curr_time).x > 0.05){
                        
                        if( abstract_robot.getPosition(curr_time).y > 0.1){
                            abstract_robot.setSteerHeading(curr_time, -2*Math.PI/3);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.05){
                            abstract_robot.setSteerHeading(curr_time, 2*Math.PI/3);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            abstract_robot.setSteerHeading(curr_time, Math.PI);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    }else if( abstract_robot.getPosition(curr_time).x < -0.05){
                        
                        if( abstract_robot.getPosition(curr_time).y > 0.05){
                            abstract_robot.setSteerHeading(curr_time, -Math.PI/4);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.05){
                            abstract_robot.setSteerHeading(curr_time, Math.PI/4);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            abstract_robot.setSteerHeading(curr_time, 0);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    }else{
                        if( abstract_robot.getPosition(curr_time).y > -0.05){
                            abstract_robot.setSteerHeading(curr_time, -Math.PI/2);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else if( abstract_robot.getPosition(curr_time).y < -0.05){
                            abstract_robot.setSteerHeading(curr_time, Math.PI/2);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }else{
                            abstract_robot.setSteerHeading(curr_time, ball.t);
                            // Facing the ball it stops only when the ball is over 0.5 away;
                            // nearer, the speed from an earlier step stays in force.
                            if(distanciaBalon(ball) > 0.5){
                                abstract_robot.setSpeed(curr_time, 0.0);
                            }
                        }
                    }
                }
            }
        }
    } else {/*DEFENDER*/
        // Defending central returns toward our goal until it is within 0.1 in x, then shuffles
        // sideways like the attacking version, slowing once the ball is within 0.1 and 0.05.
        if( esCentral(miEquipo)){
            if( cercaComp(miEquipo)){
               if(Math.abs(miPorteria.x) > 0.1){
                   abstract_robot.setSteerHeading(curr_time,miPorteria.t);
                   abstract_robot.setSpeed(curr_time, 0.3);
               } else {
                   if(Math.abs(abstract_robot.getPosition(curr_time).y)>0.2){
                       if(abstract_robot.getPosition(curr_time).y>0){
                           abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                       } else {
                           abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                       }
                       // Speed steps: under 0.05 gives 0.1, under 0.1 gives 0.2, otherwise 0.3.
                       if(distanciaBalon(ball) < 0.05){
                           abstract_robot.setSpeed(curr_time, 0.1);
                       } else if(distanciaBalon(ball) < 0.1){
                           abstract_robot.setSpeed(curr_time, 0.2);
                       } else {
                           abstract_robot.setSpeed(curr_time, 0.3);
                       }
                   } else {
                       if(ball.y <0){
                           abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                       } else if(ball.y>0){
                           abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                       } 
                       if(distanciaBalon(ball) < 0.05){
                           abstract_robot.setSpeed(curr_time, 0.1);
                       } else if(distanciaBalon(ball) < 0.1){
                           abstract_robot.setSpeed(curr_time, 0.2);
                       } else {
                           abstract_robot.setSpeed(curr_time, 0.3);
                       }
                   }
               }
            }
        } else if (    esLateralIzquierdo(miEquipo)){
            // A defending left lateral that is not crowded chases the ball once it is within 0.5,
            // and otherwise runs the same goal-avoidance and y-band moves as in attack.
            if( cercaComp(miEquipo)){
               //contrarios cerca
                if(distanciaBalon(ball)<0.5){//pelota cerca
                    abstract_robot.setSteerHeading(curr_time,ball.t);
                    abstract_robot.setSpeed(curr_time, 0.3);
                } else {//pelota lejos
                    //alejarse
                    if(Math.abs(miPorteria.x)<0.3){
                        abstract_robot.setSteerHeading(curr_time,Math.PI/4 + this.factor);
                        abstract_robot.setSpeed(curr_time, 0.1);

                    }else if(Math.abs(porteriaContraria.x)<0.3){
                        abstract_robot.setSteerHeading(curr_time,2*Math.PI/3 + this.factor);
                        abstract_robot.setSpeed(curr_time, 0.1);

                    }else if((ball.x < 0 && this.derecha )||(ball.x > 0 && !this.derecha)){
                        if( yo.y > 0.65){
                            abstract_robot.setSteerHeading(curr_time,-2*Math.PI/3 + this.factor);
                        }else if(yo.y < 0.45){
                            abstract_robot.setSteerHeading(curr_time,2*Math.PI/3 + this.factor);
                        }else{
                            abstract_robot.setSteerHeading(curr_time,Math.PI + this.factor);
                        }
                        abstract_robot.setSpeed(curr_time, 0.3);
                    }else{
                        if( yo.y > 0.65){
                            abstract_robot.setSteerHeading(curr_time,-Math.PI/4 + this.factor);
                        }else if(yo.y < 0.45){
                            abstract_robot.setSteerHeading(curr_time,Math.PI/4 + this.factor);
                        }else{
                            abstract_robot.setSteerHeading(curr_time,0);
                        }
                        abstract_robot.setSpeed(curr_time, 0.3);
                    }
                }
            }
        } else if (    esLateralDerecho(miEquipo)){
            // Defending right lateral: chase a ball within 0.5, otherwise the mirrored band moves
            // between global y -0.65 and -0.45.
            if( cercaComp(miEquipo)){
               //contrarios cerca
                if(distanciaBalon(ball)<0.5){//pelota cerca
                    abstract_robot.setSteerHeading(curr_time,ball.t);
                    abstract_robot.setSpeed(curr_time, 0.3);
                } else {//pelota lejos
                    //alejarse
                    if(Math.abs(miPorteria.x)<0.3){
                        abstract_robot.setSteerHeading(curr_time,-Math.PI/4 + this.factor);
                        abstract_robot.setSpeed(curr_time, 0.1);
                    }else if(Math.abs(porteriaContraria.x)<0.3){
                        abstract_robot.setSteerHeading(curr_time,-2*Math.PI/3 + this.factor);
                        abstract_robot.setSpeed(curr_time, 0.1);
                    }else if((ball.x < 0 && this.derecha )||(ball.x > 0 && !this.derecha)){
                        if( yo.y < -0.65){
                            abstract_robot.setSteerHeading(curr_time,2*Math.PI/3 + this.factor);
                        }else if(yo.y > -0.45){
                            abstract_robot.setSteerHeading(curr_time,-2*Math.PI/3 + this.factor);
                        }else{
                            abstract_robot.setSteerHeading(curr_time,Math.PI);
                        }
                        abstract_robot.setSpeed(curr_time, 0.3);
                    }else{
                        if( yo.y < -0.65){
                            abstract_robot.setSteerHeading(curr_time,Math.PI/4 + this.factor);
                        }else if(yo.y > -0.45){
                            abstract_robot.setSteerHeading(curr_time,-Math.PI/4 + this.factor);
                        }else{
                            abstract_robot.setSteerHeading(curr_time,0);
                        }
                        abstract_robot.setSpeed(curr_time, 0.3);
                    }
                }
            }
        } else if ( esDelantero(miEquipo)){
            // Defending forward holds near the origin while the ball is in our half and chases it
            // once the ball is within 1.1 of the opponent goal.
            if( cercaComp(miEquipo)){
               //contrarios cerca
                if(!campoContrario( ball, porteriaContraria)){//pelota campo nuestro
                   if(abstract_robot.getPosition(curr_time).x>0.05){
                       if( abstract_robot.getPosition(curr_time).y > 0.1){
                           abstract_robot.setSteerHeading(curr_time, -2*Math.PI/3);
                           abstract_robot.setSpeed(curr_time, 0.3);
                       } else if( abstract_robot.getPosition(curr_time).y < -0.05){
                           abstract_robot.setSteerHeading(curr_time,2*Math.PI/3);
                           abstract_robot.setSpeed(curr_time, 0.3);
                       } else {
                           abstract_robot.setSteerHeading(curr_time,Math.PI);
                           abstract_robot.setSpeed(curr_time, 0.3);
                       }
                   } else if(abstract_robot.getPosition(curr_time).x<-0.05){
                       if( abstract_robot.getPosition(curr_time).y > 0.05){
                           abstract_robot.setSteerHeading(curr_time,-Math.PI/4);
                           abstract_robot.setSpeed(curr_time, 0.3);
                       } else if( abstract_robot.getPosition(curr_time).y <-0.05){
                           abstract_robot.setSteerHeading(curr_time,Math.PI/4);
                           abstract_robot.setSpeed(curr_time, 0.3);
                       } else {
                           abstract_robot.setSteerHeading(curr_time,0);
                           abstract_robot.setSpeed(curr_time, 0.3);
                       }
                   } else {
                       if(abstract_robot.getPosition(curr_time).y>-0.05){
                           abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                           abstract_robot.setSpeed(curr_time, 0.3);
                       } else if(abstract_robot.getPosition(curr_time).y<-0.05){
                           abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                           abstract_robot.setSpeed(curr_time, 0.3);
                       } else {
                           abstract_robot.setSteerHeading(curr_time,ball.t);
                           if(distanciaBalon(ball) > 0.5){
                               abstract_robot.setSpeed(curr_time, 0.0);
                           }
                       }
                   }
                } else {//pelota campo suyo
                    abstract_robot.setSteerHeading(curr_time,ball.t);
                    abstract_robot.setSpeed(curr_time, 0.3);
                }
            }
       } else {
            // Every other number, the midfielder included, does the reverse of the forward: chases
            // a ball in our half and holds near the origin when the ball is in the opponent half.
            if( cercaComp(miEquipo)){
                if(!campoContrario( ball, porteriaContraria)){
                    abstract_robot.setSteerHeading(curr_time,ball.t);
                    abstract_robot.setSpeed(curr_time, 0.3);
                } else {
                    if(abstract_robot.getPosition(curr_time).x>0.05){
                        if(abstract_robot.getPosition(curr_time).y > 0.1){
                            abstract_robot.setSteerHeading(curr_time, -2*Math.PI/3);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        } else if(abstract_robot.getPosition(curr_time).y < -0.05){
                            abstract_robot.setSteerHeading(curr_time,2*Math.PI/3);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        } else {
                            abstract_robot.setSteerHeading(curr_time,Math.PI);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    } else if(abstract_robot.getPosition(curr_time).x<-0.05){
                        if(abstract_robot.getPosition(curr_time).y > 0.05){
                            abstract_robot.setSteerHeading(curr_time,-Math.PI/4);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        } else if(abstract_robot.getPosition(curr_time).y <-0.05){
                            abstract_robot.setSteerHeading(curr_time,Math.PI/4);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        } else {
                            abstract_robot.setSteerHeading(curr_time,0);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        }
                    } else {
                        if(abstract_robot.getPosition(curr_time).y>-0.05){
                            abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        } else if(abstract_robot.getPosition(curr_time).y<-0.05){
                            abstract_robot.setSteerHeading(curr_time,Math.PI/2);
                            abstract_robot.setSpeed(curr_time, 0.3);
                        } else {
                            abstract_robot.setSteerHeading(curr_time,ball.t);
                            if(distanciaBalon(ball) > 0.5){
                                abstract_robot.setSpeed(curr_time, 0.0);
                            }
                        }
                    }
                }
            }
       }
    }
    // Stored as a copy, taken after all decisions, so next step's speed value is this step's ball
    // distance.
    ballAnt = (Vec2)ball.clone();
    xAnt = yo.x;
    yAnt = yo.y;
    // Always returns 0; every action is issued through abstract_robot.
    return(0);
  }
  /**
   * Returns a dribbling heading around opponent cerc. Near the goal it is given (|x| < 1.2) it
   * moves vertically on its own global side; with the opponent more to the side than ahead and
   * over 0.3 off in y it heads along x, π for derecha and 0 otherwise; else it moves vertically
   * with the sign of cerc.y. E.g. cerc = (0.4, -0.2) with a far goal gives -π/2.
   */
  private double dameRegate(Vec2 cerc, Vec2 balon, Vec2 porteria, Vec2 yo){
   double rot = balon.t;
   //si la porteria recibida esta cerca nos apartamos en vertical
   if(Math.abs(porteria.x) < 1.2){
       // Global y of exactly 0 counts as the upper side and gives π/2.
       if(yo.y < 0){
           rot = -Math.PI/2;
       } else {
           rot = Math.PI/2;
       }
   } else {
       if( Math.abs(cerc.y) > Math.abs(cerc.x) && Math.abs(cerc.y) > 0.3) {
           if(derecha){
               rot = Math.PI;
           } else {
               rot = 0;
           }
       } else {
           if(cerc.y<0){
             rot = -Math.PI/2;
           } else if(cerc.y > 0){
             rot = Math.PI/2;
           } else {
               // With the opponent exactly level in y the side is a coin flip from a new Random.
               Random r = new  Random();
               int n = r.nextInt(2);
               if(n==1){
                   rot = -Math.PI/2;
               } else {
                   rot = Math.PI/2;
               }
           }
       }
   }
   return rot;
 }
/**
 * Builds a vector along obj's bearing whose length is speed, shortened by 0.01 when speed exceeds
 * 0.3; with speed 0 it returns obj itself rather than a new vector. Example: bearing 0 and speed
 * 0.5 give (0.49, 0).
 */
private Vec2 prevision(Vec2 obj, double speed) {
    Vec2 move = new Vec2(0,0);
    double dist = speed;
    if(speed > 0.3){
        dist = dist -0.01;
    }
    if(speed == 0){
        return obj;
    }
    double y = Math.sin(obj.t)*(dist);
    double x = Math.cos(obj.t)*(dist);

    move.setx(x);
    move.sety(y);

    return move;
}
/**
 * Adds the prediction to this robot's global position to test it against limits of ±0.761 in y and
 * ±1.37 in x; inside them the relative prediction is returned unchanged.
 */
private Vec2 damePrevBalon(Vec2 balon, double speed){
    // When speed is 0, move is the caller's ball vector, so the setters below change that vector
    // as well.
    Vec2 move = prevision(balon, speed);
    double y = abstract_robot.getPosition(curr_time).y;
    double x = abstract_robot.getPosition(curr_time).x;
    double sobra = 0;
    // Trace: y = 0.5 and move.y = 0.4 give sobra = -0.139 and move.y = 0.9, the global sum; below,
    // y = -0.5 and move.y = -0.4 give sobra = -1.661 and move.y = -2.422. The x limits follow the
    // same formulas.
    if(y + move.y> 0.761){
        sobra = 0.761 -  ( move.y +y);
        move.sety( 0.761 - sobra);
    }else if(y + move.y < -0.761){
        sobra=-0.761+ (move.y +y);
        move.sety(-0.761 + sobra);
    }
    if(x  + move.x > 1.37){
        sobra = 1.37 -  ( move.x +x);
        move.setx( 1.37 - sobra);
    }else if(x + move.x < -1.37){
        sobra=-1.37+ (move.x +x);
        move.setx(-1.37 + sobra);
    }
    return move;
}
/**
 * True as soon as any vector in equipo lies within 0.07 of the ball; an empty array gives false.
 */
private boolean balonControlado(Vec2 ball, Vec2[] equipo){
    double dist = 0;
    for(int i=0;i<equipo.length;i++){
        dist = Math.sqrt(Math.pow(ball.x-equipo[i].x,2)+ Math.pow(ball.y-equipo[i].y,2));
        if(dist<0.07){
            return true;
        }
    }
    return false;
}
/**
 * Decides attack or defence. With no teammates it always defends. Otherwise it takes the nearest
 * opponent's ball distance (10000 with no opponents) and attacks if any teammate is at most that
 * far, or this robot is within that distance plus 0.6. E.g. nearest opponent 0.4 away, teammates
 * farther, robot at 0.9: 0.9 < 1.0, so attack.
 */
private boolean atacamos(Vec2[] miEquipo, Vec2[] equipoContrario, Vec2 yo, Vec2 ball, double speed){
    if(miEquipo.length == 0){
        return false;
    }
    double distancia = 10000;
    double temp;
    Vec2 prevBall = damePrevBalon(ball, speed);
    for(int i=0; i<equipoContrario.length;i++){
        temp = Math.sqrt(Math.pow(ball.x-equipoContrario[i].x,2) + Math.pow(ball.y-equipoContrario[i].y,2));
        if(temp < distancia){
            distancia = temp;
        }
    }
    double distAux=100;
    double tempAux=100;
    for(int i=0;i<miEquipo.length;i++){
        temp = Math.sqrt(Math.pow(ball.x-miEquipo[i].x,2) + Math.pow(ball.y-miEquipo[i].y,2));
        if( temp <= distancia ){
            return true;
        }
    }
    // This robot's own ball distance, measured from the ball vector's length.
    temp= Math.sqrt(Math.pow(ball.x, 2) + Math.pow(ball.y, 2));
    if(temp<distancia+0.6){
        return true;
    }
    return false;
}
/**
 * Elects who goes for balon, the predicted ball at the call site. It finds the nearest teammate's
 * index quien and returns jug when there are no teammates or this robot is no farther than that
 * teammate, so ties go to this robot. Otherwise the result is quien, or quien + 1 when quien
 * equals jug, so on those paths it never equals jug and the caller does not chase.
 */
private int goToBall(Vec2[] miEquipo, Vec2 yo, Vec2 balon, int jug, Vec2 prevBall){
    
    if(miEquipo.length == 0){
        return jug;
    }
    double distancia = 10000;
    double temp;
    int quien = 5;
    for(int i=0;i<miEquipo.length;i++){
        temp = Math.sqrt(Math.pow(balon.x-miEquipo[i].x,2) + Math.pow(balon.y-miEquipo[i].y,2));
        if( temp < distancia ){
            distancia = temp;
            quien=i;
        } 
    }
    temp= Math.sqrt(Math.pow(balon.x, 2) + Math.pow(balon.y, 2));
    if(temp<=distancia){
        return jug;
    }
    if( quien == jug){
        return quien+1;
    } else {
        return quien;
    }
}


/**
 * Allows a kick at porteria when it lies within 1.0, cK is set, the ball's bearing is within 0.1
 * rad of the target's on either side, and the kick test holds. E.g. target at 0.8 with bearing
 * 0.05 and the ball at bearing 0.1: 0.1 lies between -0.05 and 0.15, so it passes.
 */
private boolean puedoTirar(Vec2[] contrarios, Vec2 balon,Vec2 porteria, boolean cK){
    double distancia = Math.sqrt(Math.pow(porteria.x, 2)+Math.pow(porteria.y, 2));
    boolean sePuede = true;
    if( distancia > 1.0){
        sePuede = false;
    } else {
        sePuede = true;
    }
    if( sePuede  && cK && (balon.t < porteria.t+0.1 && balon.t > porteria.t-0.1) && kick_configuration.Value(curr_time)){
        return true;
    } else {
        return false;
    }
}

/**
 * Role tests read only the player number: 0 central, 1 midfielder, 2 left lateral, 3 forward, 4
 * right lateral.
 */
private boolean esDelantero(Vec2[] miEquipo){
    if(abstract_robot.getPlayerNumber(curr_time)==3){
        return true;
    } else {
        return false;
    }
}

/**
 * Right lateral is player number 4.
 */
private boolean esLateralDerecho(Vec2[] miEquipo){
    if(abstract_robot.getPlayerNumber(curr_time)==4){
        return true;
    } else {
        return false;
    }
}
/**
 * Left lateral is player number 2.
 */
private boolean esLateralIzquierdo(Vec2[] miEquipo){
    if(abstract_robot.getPlayerNumber(curr_time)==2){
        return true;
    } else {
        return false;
    }
}
/**
 * Central is player number 0.
 */
private boolean esCentral(Vec2[] miEquipo){
    if(abstract_robot.getPlayerNumber(curr_time)==0){
        return true;
    } else {
        return false;
    }
}

/**
 * Midfielder is player number 1; other numbers match no role test and take the final else
 * branches.
 */
private boolean esMedio(Vec2[] miEquipo){
    if(abstract_robot.getPlayerNumber(curr_time)==1){
        return true;
    } else {
        return false;
    }
}

/**
 * Length of any vector, used for the ball, goals, opponents and teammates alike; null gives 100,
 * far above the ±1.37 and ±0.761 limits used elsewhere, so it counts as far away.
 */
private double distanciaBalon(Vec2 balon){
    if(balon==null){
        return 100;
    } else {
        return Math.sqrt(Math.pow(balon.x, 2) + Math.pow(balon.y, 2));
    }
}

private Vec2 contrarioMasCercano(Vec2[] contrarios, Vec2 balon){
    // A fresh behind-ball node is built on each call; without that condition no opponent is
    // returned.
    NodeBoolean PF_BEHIND_BALL = new b_BehindBall_r(abstract_robot);
    if(PF_BEHIND_BALL.booleanValue(curr_time)){
        Vec2 cercano = null;
        double distancia = 100;
        double dist;
        if(contrarios.length>0){
            dist = 0;
            for(int i=0; i<contrarios.length;i++){
                dist = Math.sqrt(Math.pow(balon.x-contrarios[i].x, 2) + Math.pow(balon.y-contrarios[i].y, 2));
                // Kept only if within 1.0 of the ball, more than 0.1 along x on the side chosen by
                // derecha (+x when true), and with a bearing within 1.0 rad of the bearing of this
                // robot's global position.
                if( dist < 1.0 && ((contrarios[i].x > 0.1 && derecha) || (contrarios[i].x < - 0.1 && !derecha ))){
                    if(dist<distancia){
                        if(Math.abs(contrarios[i].t - abstract_robot.getPosition(curr_time).t) < 1.0){
                            // Cloned, so the caller gets its own copy of the chosen vector.
                            cercano = (Vec2)contrarios[i].clone();
                            distancia = dist;
                        }
                    }
                }
            }
        } 
        return cercano;
    }
    return null;
}

/**
 * Crowd check and escape. Teammates within 0.2 of this robot are collected; each nearly on the x
 * axis (|x| < 0.1) flags mov[0] or mov[1] by its x sign, and each nearly on the y axis flags
 * mov[2] or mov[3] by its y sign. No flag returns true and leaves motion to the caller; any flag
 * makes this method set heading and speed 0.3 itself and return false.
 */
private boolean cercaComp( Vec2[] equipo){
    ArrayList cuales = new ArrayList();
    int[] mov = new int[4];//arriba, abajo, derecha, izquierda
    double dist;
    for(int i=0;i<equipo.length;i++){
        // Teammate vectors are offsets from this robot, so this is the spacing between them.
        dist = Math.sqrt(Math.pow(equipo[i].x, 2)+Math.pow(equipo[i].y, 2));
        if(dist <0.2){
            cuales.add(new Integer(i));
        }
    }
    int movimiento = 0;
    for(int k=0;k<4;k++){
        mov[k]=0;
    }
    // movimiento stays 0 throughout this loop, so every collected teammate is examined.
    for(int i=0;i<cuales.size() && movimiento >= 0;i++){
        if( Math.abs(equipo[((Integer)cuales.get(i)).intValue()].x) < 0.1){/*NorteSur*/
            if( equipo[((Integer)cuales.get(i)).intValue()].x > 0){
                mov[0]=1;
            } else {
                mov[1]=1;
            }
        }
        if( Math.abs(equipo[((Integer)cuales.get(i)).intValue()].y) < 0.1){/*EsteOeste*/
            if( equipo[((Integer)cuales.get(i)).intValue()].y > 0){
                mov[2]=1;
            } else {
                mov[3]=1;
            }
        }
    }
    // Each of the 16 flag patterns has its own branch; with all four set the choice is deferred to
    // the random diagonal pick after the chain. Example: one teammate at (0.05, 0.15) sets only
    // mov[0], so the robot heads π, π/2 or -π/2 at random.
    if(mov[0] == 0 && mov[1] == 0 && mov[2] == 0 && mov[3] == 0){
        return true;
    } else if( mov[0] == 1 && mov[1] == 1 &&  mov[2] == 1 && mov[3] == 1){
        movimiento = -1;
    } else if(mov[0] == 1 && mov[1] == 1 && mov[2] == 1 && mov[3] == 0){
         abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
         abstract_robot.setSpeed(curr_time, 0.3);
         return false;
    } else if(mov[0] == 1 && mov[1] == 1 && mov[2] == 0 && mov[3] == 1){
         abstract_robot.setSteerHeading(curr_time,Math.PI/2);
         abstract_robot.setSpeed(curr_time, 0.3);
         return false;
    } else if(mov[0] == 1 && mov[1] == 0 && mov[2] == 1 && mov[3] == 1){
         abstract_robot.setSteerHeading(curr_time,Math.PI);
         abstract_robot.setSpeed(curr_time, 0.3);
         return false;
    } else if(mov[0] == 0 && mov[1] == 1 && mov[2] == 1 && mov[3] == 1){
         abstract_robot.setSteerHeading(curr_time,0);
         abstract_robot.setSpeed(curr_time, 0.3);
         return false;
    } else if(mov[0] == 1 && mov[1] == 1 && mov[2] == 0 && mov[3] == 0){
        // Two flags set: one of two escape headings is chosen with equal chance from a new Random.
        Random r = new Random();
        if(r.nextInt(2) == 0){
            abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else {
            abstract_robot.setSteerHeading(curr_time,Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        }
    } else if(mov[0] == 1 && mov[1] == 0 && mov[2] == 1 && mov[3] == 0){
        Random r = new Random();
        if(r.nextInt(2) == 0){
            abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else {
            abstract_robot.setSteerHeading(curr_time,Math.PI);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        }
    } else if(mov[0] == 0 && mov[1] == 1 && mov[2] == 1 && mov[3] == 0){
        Random r = new Random();
        if(r.nextInt(2) == 0){
            abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else {
            abstract_robot.setSteerHeading(curr_time,0);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        }
    } else if(mov[0] == 1 && mov[1] == 0 && mov[2] == 0 && mov[3] == 1){
        Random r = new Random();
        if(r.nextInt(2) == 0){
            abstract_robot.setSteerHeading(curr_time,Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else {
            abstract_robot.setSteerHeading(curr_time,Math.PI);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        }
    } else if(mov[0] == 0 && mov[1] == 1 && mov[2] == 0 && mov[3] == 1){
        Random r = new Random();
        if(r.nextInt(2) == 0){
            abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else {
            movimiento = 1;
            abstract_robot.setSteerHeading(curr_time,0);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        }
    } else if(mov[0] == 0 && mov[1] == 0 && mov[2] == 1 && mov[3] == 1){
        Random r = new Random();
        if(r.nextInt(2) == 0){
            abstract_robot.setSteerHeading(curr_time,Math.PI);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else {
            abstract_robot.setSteerHeading(curr_time,0);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        }
    } else if(mov[0] == 1 && mov[1] == 0 && mov[2] == 0 && mov[3] == 0){
        // One flag set: one of three headings is chosen with equal chance.
        Random r = new Random();
        int aleat = r.nextInt(3);
        if(aleat == 0){
            abstract_robot.setSteerHeading(curr_time,Math.PI);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else if ( aleat == 1){
            abstract_robot.setSteerHeading(curr_time,Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else {
            abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        }
    } else if(mov[0] == 0 && mov[1] == 1 && mov[2] == 0 && mov[3] == 0){
        Random r = new Random();
        int aleat = r.nextInt(3);
        if(aleat == 0){
            abstract_robot.setSteerHeading(curr_time,0);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else if ( aleat == 1){
            abstract_robot.setSteerHeading(curr_time,Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else {
            abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        }
    } else if(mov[0] == 0 && mov[1] == 0 && mov[2] == 1 && mov[3] == 0){
        Random r = new Random();
        int aleat = r.nextInt(3);
        if(aleat == 0){
            abstract_robot.setSteerHeading(curr_time,0);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else if ( aleat == 1){
            abstract_robot.setSteerHeading(curr_time,Math.PI);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else {
            abstract_robot.setSteerHeading(curr_time,-Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        }
    } else if(mov[0] == 0 && mov[1] == 0 && mov[2] == 0 && mov[3] == 1){
        Random r = new Random();
        int aleat = r.nextInt(3);
        if(aleat == 0){
            abstract_robot.setSteerHeading(curr_time,0);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else if ( aleat == 1){
            abstract_robot.setSteerHeading(curr_time,Math.PI);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        } else {
            abstract_robot.setSteerHeading(curr_time,Math.PI/2);
            abstract_robot.setSpeed(curr_time, 0.3);
            return false;
        }
    }
    // Reached with all four flags set, which needs at least one collected teammate; one of four
    // diagonal headings is chosen at random.
    if( cuales.size() > 0 && movimiento == -1){
        Random r  = new Random();
        int aleat = r.nextInt(4);
        if(aleat == 0){
            abstract_robot.setSteerHeading(curr_time,Math.PI/4);
            abstract_robot.setSpeed(curr_time, 0.3);
        } else if(aleat == 1){
            abstract_robot.setSteerHeading(curr_time,2*Math.PI/3);
            abstract_robot.setSpeed(curr_time, 0.3);
        } else if(aleat == 2){
            abstract_robot.setSteerHeading(curr_time,-2*Math.PI/3);
            abstract_robot.setSpeed(curr_time, 0.3);
        } else if(aleat == 3){
            abstract_robot.setSteerHeading(curr_time,-Math.PI/4);
            abstract_robot.setSpeed(curr_time, 0.3);
        }
        return false;
    }
    return true;
}
/**
 * True when the ball is within 1.1 of porteria along x; with both vectors relative to the robot,
 * their difference is the goal-to-ball offset. E.g. goal x 1.5 and ball x 0.6: 0.9 < 1.1, so true.
 */
private boolean campoContrario(Vec2 ball, Vec2 porteria){
    if(Math.abs(porteria.x-ball.x)<1.1){
        return true;
    } else {
        return false;
    }
}
/**
 * Largest distance from porteria to any opponent; 0 with no opponents, which makes the central's
 * less-than test against the goal's |x| fail.
 */
private double distanciaPeligrosa(Vec2[] contrario, Vec2 porteria){
    double distancia=0;
    double temp; 
    for(int i=0;i<contrario.length;i++){
        temp = Math.sqrt(Math.pow(contrario[i].x-porteria.x,2)+ Math.pow(contrario[i].y-porteria.y,2));
        if(temp>distancia){
            distancia=temp;
        }
    }
    return distancia;
}

/**
 * Chooses where the ball should go: the goal vector porteria itself or a teammate to pass to. The
 * goal is taken at once when it is nearer than 1.3 in x, when no teammate is at least as close to
 * it as this robot, when no opponent is more than 0.2 along x on derecha's side, when the ball is
 * within 1.0 of it in x, or when the ball is in its half and no opponent is within 0.5 of this
 * robot.
 */
private Vec2 objetivo(Vec2[] miEquipo,Vec2[] equipoContrario, Vec2 balon ,Vec2 porteria, Vec2 yo){
    if (Math.abs(porteria.x)<1.3){
       return porteria; 
    }
    boolean enc = false;
    for (int p=0;p<miEquipo.length;p++){
        double distP =  Math.sqrt(Math.pow(porteria.x-miEquipo[p].x,2)+ Math.pow(porteria.y-miEquipo[p].y,2)) ;
        // distanciaBalon(porteria) is this robot's own distance to the goal.
        if (distP <= distanciaBalon(porteria)){
            enc = true;
        }
    }
    if(!enc){
       return porteria; 
    }
    enc = false;
    for (int p1=0;p1<equipoContrario.length;p1++){
        if ( (equipoContrario[p1].x > 0.2 && derecha) || (equipoContrario[p1].x < -0.2 && !derecha)){
            enc = true;
        }
    }
    if(!enc){
       return porteria; 
    }
    
    if(Math.abs(porteria.x -balon.x)<1.0){
        return porteria;
    }
    
    boolean puede = true;
    
    // This check can only pass with the ball between 1.0 and 1.1 from the goal in x, since nearer
    // balls returned just above.
    if(campoContrario( balon, porteria)){
        for(int i=0;i<equipoContrario.length && puede;i++){
            // Opponent vectors are offsets from this robot, so 0.5 is a radius around it.
            double dist = Math.sqrt(Math.pow(equipoContrario[i].x,2)+Math.pow(equipoContrario[i].y,2));
            if(dist < 0.5){
                puede=false;
            }
        }
        if(puede){
            return porteria;
        }
    }
    // Candidates are teammates at negative x when derecha, positive otherwise, with no opponent
    // within 0.5. Fewer opponents in the region toward them wins and ties go to the one nearer
    // this robot. For these candidates the region helper's side test fails and it returns 6, so
    // the first free candidate is taken by 6 < 7 and later ones only by a shorter distance.
    double distancia = 100;
    double temp;
    Vec2 ob = porteria;
    int enemigos = 7;
    int i;
    for(int n=0;n<miEquipo.length;n++){
        if((derecha && miEquipo[n].x < 0)||(!derecha && miEquipo[n].x > 0 )){
            i=0;
            puede=true; 
            // Stops at the first opponent within 0.5 of the candidate, marking it not free.
            for(;i < equipoContrario.length && puede;i++){
                double dist = Math.sqrt(Math.pow(miEquipo[n].x-equipoContrario[i].x,2)+Math.pow(miEquipo[n].y-equipoContrario[i].y,2));
                if(dist < 0.5){
                    puede=false;
                }
            }
            temp = distanciaBalon(miEquipo[n]);
            if(derecha){
                int ene = dameEnemigosRegionDerecha( equipoContrario, yo, miEquipo[n]);
                
                if(puede && ene < enemigos ){
                    ob=miEquipo[n];
                    enemigos = ene; 
                    distancia=temp;
                }else if( puede && temp < distancia && ene == enemigos){
                    ob=miEquipo[n];
                    distancia=temp;
                }
            }else{
                int ene = dameEnemigosRegionIzquierda(equipoContrario, yo, miEquipo[n]);
                if(puede && ene < enemigos ){
                    ob=miEquipo[n];
                    enemigos = ene; 
                    distancia=temp;
                }else if( puede && temp < distancia && ene == enemigos){
                    ob=miEquipo[n];
                    distancia=temp;
                }
            }
        }
    }
    // A chosen teammate sets distancia to its length, below the start of 100 for any on-field
    // vector; with none chosen the goal is returned.
    if(distancia < 100){
        return ob;
    }
    return porteria;
}

/**
 * Counts opponents inside the box from this robot to obj in obj's y half: x between 0 and obj.x
 * and y between 0 and obj.y. A target with x ≤ 0 scores 6. E.g. obj (0.8, 0.4) counts an opponent
 * at (0.3, 0.2) but not one at (0.3, -0.2).
 */
private int dameEnemigosRegionDerecha(Vec2[] contrarios, Vec2 yo, Vec2 obj){
    int ene = 0; 
    if( obj.x > 0){
        for(int n=0;n<contrarios.length;n++ ){
            if(obj.y >0){
                if(contrarios[n].x > 0 && contrarios[n].x <  obj.x && contrarios[n].y > 0 && contrarios[n].y < obj.y){
                    ene++;
                }            
            }else{
                if(contrarios[n].x > 0 && contrarios[n].x <  obj.x && contrarios[n].y < 0 && contrarios[n].y > obj.y){
                    ene++;
                }

            }
        }
    }else{
        ene = 6;
    }
    return ene;
}

/**
 * Mirror for negative x: opponents with x between obj.x and 0 and y between 0 and obj.y count; a
 * target with x ≥ 0 scores 6.
 */
private int dameEnemigosRegionIzquierda(Vec2[] contrarios, Vec2 yo, Vec2 obj){
    int ene = 0; 
    if( obj.x < 0){
        for(int n=0;n<contrarios.length;n++ ){
            if(obj.y >0){
                if(contrarios[n].x < 0 && contrarios[n].x > obj.x && contrarios[n].y > 0 && contrarios[n].y < obj.y){
                    ene++;
                }            
            }else{
                if(contrarios[n].x < 0 && contrarios[n].x > obj.x && contrarios[n].y < 0 && contrarios[n].y > obj.y){
                    ene++;
                }

            }
        }
    }else{
        ene = 6;
    }
    return ene;
}

/**
 * True when any vector in equipo lies within 1.7 of obj; an empty array gives false.
 */
private boolean hayAlguien( Vec2 obj, Vec2[] equipo){
  for( int i=0; i<equipo.length;i++){
      double dist = Math.sqrt(Math.pow(obj.x-equipo[i].x, 2)+Math.pow(obj.y-equipo[i].y, 2));
      if(dist < 1.7){
          return true;
      }
  }
  return false;  
}

/**
 * Finds the nearest opponent within 1.0 whose bearing is within 0.1 rad of yo's bearing and
 * returns a vector whose angle, the only part the callers read, is -π/2 for an opponent at
 * positive y and π/2 otherwise; null when none qualifies.
 */
private Vec2 sortearEnemigo(Vec2[] contrarios, Vec2 yo){
    Vec2 ene =null;
    Vec2 reg = null;
    double distancia= 100;
    for(int i=0;i<contrarios.length;i++){
        double dist = distanciaBalon(contrarios[i]);
        // Bearings are compared as plain numbers against the global position's angle.
        if( distancia > dist && contrarios[i].t < yo.t + 0.1 && contrarios[i].t > yo.t - 0.1 && dist < 1.0){
            ene=contrarios[i];
            distancia =dist;
        }
    }
    if(ene!=null){
        reg= new Vec2(0,0);
        if(ene.y > 0){
            reg.sett(-Math.PI/2);
        }else{
            reg.sett(Math.PI/2);
        }
    }
    return reg;
}
}
