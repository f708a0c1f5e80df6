/*
 * Drives one robot of a five-player small-soccer team as a state machine over the Estado enum.
 * Configure fixes the robot's starting role (keeper, defender or forward) from its player number
 * and from which side our goal lies on. Each TakeStep refreshes the sensor fields, asks the role
 * method for the current state's family (defensa, delantero, porteroEste/Oeste,
 * dosPorterosEste/Oeste) for the next state, stores it in listaEstados, and then turns that state
 * into steering, speed and kick commands. The geometry helpers read the sensor fields, so they
 * only give meaningful results after TakeStep has filled them. Depending on marcador and on how
 * deep the ball is, player 1 or 2 can become a second keeper while the keeper switches to a
 * two-keeper state; contadorBloqueo and the arriba flags carry keeper state from one step to the
 * next.
 */
package t0708real05;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.clay.NodeVec2;
import EDU.gatech.cc.is.util.Vec2;

import java.awt.geom.Point2D;

public class EquipoG6 extends ControlSystemSS {

    /**
     * Only half of this width, 0.25, is used: as the post offset in top_posted and bottom_posted,
     * and as the y shift in posOtroDelantero.
     */
    private static final double GOAL_WIDTH = 0.5;
    /**
     * Added to ROBOT_RADIUS in the ball-contact tests, so jugadorCercaBalon with distancia 0
     * accepts a gap of at most 0.07.
     */
    double BALL_RADIUS = .01;
    public static final double ROBOT_RADIUS = .06;
    /**
     * Reach tolerance. jugadorCercaPunto counts the robot as at a point within 0.05 plus its
     * distancia, and the ball tests add it to the two radii, giving 0.06 + 0.01 + 0.05 = 0.12.
     */
    static final double CLOSENESS = 0.05;
    static final double DISTANCIA_DESPEJE = 0.2;
    /**
     * Field length along x. Its half, 1.37, marks the field ends in esquiva, and rivalCercanoP
     * starts its minimum search at 2.74, so only opponents closer than that to the ball can be
     * picked.
     */
    private static final double LONGITUD_CAMPO = 2.74;
    /**
     * Time of the current step. Every sensor read and every actuator call passes it.
     */
    private long curr_time;
    /**
     * Robot position from getPosition. Code below adds its x to other sensor vectors
     * (balonDetrasDefensa, posOtroDelantero) and subtracts it from targets (irA, detrasDePunto).
     */
    private Vec2 yo;
    private Vec2 balon;
    private Vec2 nuestraPorteria;
    private Vec2 suPorteria;
    private Vec2 ego_ball;
    private Vec2[] companeros;
    private Vec2[] oponentes;
    private Vec2[] posAtaque = new Vec2[5];
    /**
     * Defensive home point per player number, read through jugador by the defensaPosicionDefensiva
     * action. Configure fills the slots of the side's two defenders with points at x 0.8 for east
     * or -0.8 for west, and y ±0.3.
     */
    private Vec2[] posDefensa = new Vec2[5];
    /**
     * Keeper turn flags: arriba for the single east keeper, arriba1 for east keeper 1, arriba2 for
     * east keeper 2. After a change of direction, the first step only re-steers the robot and
     * flips the flag; the following steps move it.
     */
    private boolean arriba = false;
    private boolean arriba1 = false;
    private boolean arriba2 = false;
    private int[] demarcacion = new int[5];
    /**
     * Scratch heading and speed vector. get_behind and escaparBloqueo write into it, and the
     * positioning and attacking cases send its t and r to the robot, so those writes must come
     * before the setSteerHeading/setSpeed pair.
     */
    private Vec2 movimiento = new Vec2();
    /**
     * Running sum of getJustScored over all steps. The role methods only compare it with zero.
     */
    int marcador = 0;
    /**
     * Steps left in the keeper's blocked mode. While it is above zero, porteroEste and
     * porteroOeste keep choosing intercept states even away from the goal.
     */
    int contadorBloqueo = 0;
    /**
     * Set when defensa turns this robot into keeper 2, so that dosPorterosEste/Oeste send it back
     * to defensa instead of delantero when it leaves the goal. That return clears it.
     */
    boolean hayDosPorteros = false;
    /**
     * Current state, indexed by player number. Only the entry at this robot's own jugador is
     * filled in Configure and then read and written by TakeStep and the two-keeper methods.
     */
    private Estado[] listaEstados = new Estado[5];
    int jugador;
    NodeVec2 PS_HALFWAY;


    public void Nuestro(){
    }

    /**
     * Runs once before the first TakeStep. Player 0 gets the keeper state of its side. Of the
     * other four players, two become defenders and two become forwards; the order of defenders and
     * forwards differs between the east and west sides.
     */
    public void Configure(){
        jugador = abstract_robot.getPlayerNumber(curr_time);

        // equipoEste() reads this vector, so it must be set before the side tests below.
        nuestraPorteria = abstract_robot.getOurGoal(curr_time);
        if (equipoEste()) {
            switch (jugador) {
                case 0:
                    listaEstados[0] = Estado.porteroEste;
                    break;
                case 1:
                    listaEstados[1] = Estado.defensa;
                    break;
                case 2:
                    listaEstados[2] = Estado.delantero;
                    break;
                case 3:
                    listaEstados[3] = Estado.defensa;
                    break;
                case 4:
                    listaEstados[4] = Estado.delantero;
                    break;
            }
        } else {
            switch (jugador) {
                case 0:
                    listaEstados[0] = Estado.porteroOeste;
                    break;
                case 1:
                    listaEstados[1] = Estado.defensa;
                    break;
                case 2:
                    listaEstados[2] = Estado.delantero;
                    break;
                case 3:
                    listaEstados[3] = Estado.delantero;
                    break;
                case 4:
                    listaEstados[4] = Estado.defensa;
                    break;
            }
        }

        // The defensive points mirror across x = 0, so the same player slot holds the matching
        // spot on either side.
        if (equipoEste()) {
            posDefensa[0] = new Vec2();
            posDefensa[1] = new Vec2(0.8, 0.3);
            posDefensa[2] = new Vec2();
            posDefensa[3] = new Vec2();
            posDefensa[3] = new Vec2(0.8, -0.3);
        } else {
            posDefensa[0] = new Vec2();
            posDefensa[1] = new Vec2(-0.8, 0.3);
            posDefensa[2] = new Vec2();
            posDefensa[3] = new Vec2();
            posDefensa[4] = new Vec2(-0.8, -0.3);
        }
        posAtaque[0] = new Vec2();
        posAtaque[1] = new Vec2();
        posAtaque[2] = new Vec2();
        posAtaque[3] = new Vec2();
        posAtaque[4] = new Vec2();
    }

    /**
     * Called once per simulation step. It reads all sensors into the fields and then runs two
     * switches. The first maps the current state's family to its role method and stores the state
     * it returns. The second acts on that new state, so a state chosen in a step is carried out in
     * that same step. Always returns 0.
     */
    public int TakeStep(){
        yo = abstract_robot.getPosition(curr_time);
        curr_time = abstract_robot.getTime();
        companeros = abstract_robot.getTeammates(curr_time);
        oponentes = abstract_robot.getOpponents(curr_time);
        balon = abstract_robot.getBall(curr_time);
        suPorteria = abstract_robot.getOpponentsGoal(curr_time);
        nuestraPorteria = abstract_robot.getOurGoal(curr_time);
        jugador = abstract_robot.getPlayerNumber(curr_time);
        // Summed rather than replaced, so a goal reported in one step still counts in every later
        // step.
        marcador += abstract_robot.getJustScored(curr_time);

        // Stays vacio only when the current state matches none of the cases, and vacio has no
        // action in the second switch.
        Estado estadoSiguiente = Estado.vacio;
        // Every state of a family goes back to the same role method, so the sub-state is decided
        // again each step. The exception is the keeper number, which dosPorterosEste/Oeste read
        // from the current state.
        switch (listaEstados[jugador]) {

            case defensa:
            case defensaAPorBalon:
            case defensaPosicionDefensiva:
            case defensaAtacando:
            case defensaPosicionandose:
                estadoSiguiente = defensa();
                break;
            case delantero:
            case delanteroAtacando:
            case delanteroPosicionandose:
            case delanteroApoyo:
                estadoSiguiente = delantero();
                break;
            case porteroEste:
            case porteroEsteArriba:
            case porteroEsteAbajo:
            case porteroEsteLejos:
            case porteroEsteBloqueado:
                estadoSiguiente = porteroEste();
                break;
            case porteroOeste:
            case porteroOesteArriba:
            case porteroOesteAbajo:
            case porteroOesteLejos:
            case porteroOesteBloqueado:
                estadoSiguiente = porteroOeste();
                break;
            case porteroOeste1:
            case porteroOeste2:
                estadoSiguiente = dosPorterosOeste();
                break;
            case porteroOeste1Arriba:
            case porteroOeste2Arriba:
            case porteroOeste1Lejos:
            case porteroOeste2Lejos:
            case porteroOeste1Abajo:
            case porteroOeste2Abajo:
                estadoSiguiente = dosPorterosOeste();
                break;
            case porteroEste2:
            case porteroEste1:
                estadoSiguiente = dosPorterosEste();
                break;
            case porteroEste1Arriba:
            case porteroEste2Arriba:
            case porteroEste2Abajo:
            case porteroEste1Abajo:
            case porteroEste2Lejos:
            case porteroEste1Lejos:
                estadoSiguiente = dosPorterosEste();
                break;
        }

        // Stored before acting so that the keeper helpers and the next step see the new state.
        listaEstados[jugador] = estadoSiguiente;
        // These base states, and delantero, which has no case here, send no command. The robot
        // keeps the heading and speed from earlier steps until the next role decision picks a
        // concrete sub-state.
        switch (listaEstados[jugador]) {
            case porteroEste:
            case porteroOeste:
                break;

            case porteroEste1:
            case porteroOeste1:
                break;
            case porteroEste2:
            case porteroOeste2:
                break;

            case defensa:
                break;

            // Drives at full speed straight at the opponents' goal. It kicks only when the angle
            // test passes, the goal is closer than the limit just under 0.9, and canKick is true.
            case delanteroAtacando:
            case defensaAtacando:
                movimiento.sett(suPorteria.t);
                movimiento.setr(1);
                abstract_robot.setSteerHeading(curr_time, movimiento.t);
                abstract_robot.setSpeed(curr_time, movimiento.r);

                if (Math.abs(yo.t - suPorteria.t) < Math.PI / 8 && suPorteria.r < 0.8999999999999999 && abstract_robot.canKick(curr_time)) {
                    abstract_robot.kick(curr_time);
                }

                break;
            // get_behind aims movimiento at a point behind the ball relative to the opponents'
            // goal. escaparBloqueo may then overwrite it with a heading away from a robot closer
            // than 0.084, and only the final movimiento is sent.
            case delanteroPosicionandose:
            case defensaPosicionandose:

                get_behind(balon, suPorteria);
                escaparBloqueo();
                abstract_robot.setSteerHeading(curr_time, movimiento.t);
                abstract_robot.setSpeed(curr_time, movimiento.r);

                break;
            // East keeper moving up. A step with arriba false only steers to 2π (the same
            // direction as 0), leaves the speed as it was, and sets arriba. Later steps steer to
            // π/2 and run at speed 1 until yo.y reaches 0.19 or the reported heading is still
            // above π.
            case porteroEsteArriba:
                if (!arriba) {
                    abstract_robot.setSteerHeading(curr_time, 2 * Math.PI);
                    arriba = true;
                } else {
                    abstract_robot.setSteerHeading(curr_time, Math.PI / 2);
                    if (yo.y >= 0.19 || abstract_robot.getSteerHeading(curr_time) > Math.PI) {
                        abstract_robot.setSpeed(curr_time, 0);

                    } else {
                        abstract_robot.setSpeed(curr_time, 1);

                    }
                }
                break;
            // Mirror of the upward case. With arriba set, it steers to 0 and clears the flag;
            // otherwise it steers to 3π/2 and moves down until yo.y is at most -0.19 or the
            // reported heading is below π.
            case porteroEsteAbajo: {
                Vec2 rival = rivalCercanoP();
                if (arriba) {
                    abstract_robot.setSteerHeading(curr_time, 0);
                    arriba = false;
                } else {
                    System.out.println("X: " + rival.x + ", Y: " + rival.y);
                    System.out.println("Abajo");
                    abstract_robot.setSteerHeading(curr_time, 3 * Math.PI / 2);
                    System.out.println("Esta mirando" + abstract_robot.getSteerHeading(curr_time));
                    if (yo.y <= -0.19 || abstract_robot.getSteerHeading(curr_time) < Math.PI) {
                        abstract_robot.setSpeed(curr_time, 0);
                    } else {
                        abstract_robot.setSpeed(curr_time, 1);
                    }
                }
                break;
            }
            // Every Lejos state heads back toward our goal at speed 1, dodging nearby robots
            // through avoidcollision. destino is a new vector, so the dodge leaves nuestraPorteria
            // unchanged.
            case porteroEste1Lejos:
            case porteroOeste1Lejos:
            case porteroOeste2Lejos:
            case porteroEste2Lejos:
            case porteroEsteLejos:
            case porteroOesteLejos: {
                abstract_robot.setSpeed(curr_time, 1);
                Vec2 destino = new Vec2(nuestraPorteria.x, nuestraPorteria.y);
                avoidcollision(destino);
                abstract_robot.setSteerHeading(curr_time, destino.t);
                abstract_robot.setSpeed(curr_time, 1);
                break;
            }
            // The west keeper has no turn-first step. Like the east keeper, it stays between y
            // -0.19 and 0.19.
            case porteroOesteArriba:
                System.out.println("Se mueve arriba");
                abstract_robot.setSteerHeading(curr_time, Math.PI / 2);
                if (yo.y >= 0.19 || abstract_robot.getSteerHeading(curr_time) > Math.PI) {
                    abstract_robot.setSpeed(curr_time, 0);
                } else {
                    abstract_robot.setSpeed(curr_time, 1);
                }
                break;
            case porteroOesteAbajo:
                System.out.println("Se mueve abajo");
                abstract_robot.setSteerHeading(curr_time, 3 * Math.PI / 2);
                if (yo.y <= -0.19 || abstract_robot.getSteerHeading(curr_time) < Math.PI) {
                    abstract_robot.setSpeed(curr_time, 0);
                } else {
                    abstract_robot.setSpeed(curr_time, 1);
                }
                break;
            // Heads for a spot ROBOT_RADIUS from this defender's posDefensa point, along the line
            // to the ball. Within 0.05 of posDefensa itself, it faces the ball and stops. It kicks
            // whenever canKick allows.
            case defensaPosicionDefensiva: {
                double angulo = irA(posDefensa[jugador]);
                abstract_robot.setSteerHeading(curr_time, angulo);
                abstract_robot.setSpeed(curr_time, 1);
                if (jugadorCercaPunto(posDefensa[jugador], 0)) {
                    abstract_robot.setSteerHeading(curr_time, balon.t);
                    abstract_robot.setSpeed(curr_time, 0);
                }
                if (abstract_robot.canKick(curr_time)) {
                    abstract_robot.kick(curr_time);
                }
                break;
            }
            // Chases the ball at full speed and kicks whenever it is in range.
            case defensaAPorBalon:
                abstract_robot.setSteerHeading(curr_time, balon.t);
                abstract_robot.setSpeed(curr_time, 1);
                if (abstract_robot.canKick(curr_time)) {
                    abstract_robot.kick(curr_time);
                }
                break;
            // West two-keeper split: keeper 1 works between y -0.19 and -0.06, keeper 2 between
            // 0.06 and 0.19, so each covers one half of the goal mouth.
            case porteroOeste1Arriba:
                System.out.println("Se mueve arriba");
                abstract_robot.setSteerHeading(curr_time, Math.PI / 2);
                if (yo.y >= -0.06 || abstract_robot.getSteerHeading(curr_time) > Math.PI) {
                    abstract_robot.setSpeed(curr_time, 0);
                } else {
                    abstract_robot.setSpeed(curr_time, 1);
                }
                break;
            case porteroOeste2Arriba:
                System.out.println("Se mueve arriba");
                abstract_robot.setSteerHeading(curr_time, Math.PI / 2);
                if (yo.y >= 0.19 || abstract_robot.getSteerHeading(curr_time) > Math.PI) {
                    abstract_robot.setSpeed(curr_time, 0);
                } else {
                    abstract_robot.setSpeed(curr_time, 1);
                }
                break;
            case porteroOeste1Abajo:
                System.out.println("Se mueve abajo");
                abstract_robot.setSteerHeading(curr_time, 3 * Math.PI / 2);
                if (yo.y <= -0.19 || abstract_robot.getSteerHeading(curr_time) < Math.PI) {
                    abstract_robot.setSpeed(curr_time, 0);
                } else {
                    abstract_robot.setSpeed(curr_time, 1);
                }
                break;
            case porteroOeste2Abajo:
                System.out.println("Se mueve abajo");
                abstract_robot.setSteerHeading(curr_time, 3 * Math.PI / 2);
                if (yo.y <= 0.06 || abstract_robot.getSteerHeading(curr_time) < Math.PI) {
                    abstract_robot.setSpeed(curr_time, 0);
                } else {
                    abstract_robot.setSpeed(curr_time, 1);
                }
                break;
            // Supports the other forward. The target comes from that teammate's shifted position
            // through irAPunto and is then dodged. Within 0.05 of the target, the robot faces the
            // ball and stops.
            case delanteroApoyo: {
                Vec2 punto1 = posOtroDelantero();
                Vec2 punto = irAPunto(punto1);
                avoidcollision(punto);
                abstract_robot.setSteerHeading(curr_time, punto.t);
                abstract_robot.setSpeed(curr_time, 1);
                if (jugadorCercaPunto(punto, 0)) {
                    abstract_robot.setSteerHeading(curr_time, balon.t);
                    abstract_robot.setSpeed(curr_time, 0);
                }
                if (abstract_robot.canKick(curr_time)) {
                    abstract_robot.kick(curr_time);
                }
                break;
            }
            // Both sides share one countdown and antiBloqueo, which places the keeper on the
            // goal-to-ball line.
            case porteroOesteBloqueado:
            case porteroEsteBloqueado:
                // Starts a 10-step countdown when the counter is at zero. It runs down at the end
                // of every step, so it always stays between 0 and 10.
                if (contadorBloqueo == 0) {
                    contadorBloqueo = 10;
                }
                antiBloqueo();

                break;
            // East two-keeper split with turn-first steps: keeper 1 moves between y -0.25 and 0,
            // keeper 2 between 0 and 0.25, and each uses its own arriba flag.
            case porteroEste1Arriba:
                if (!arriba1) {
                    abstract_robot.setSteerHeading(curr_time, 2 * Math.PI);
                    arriba1 = true;
                } else {
                    abstract_robot.setSteerHeading(curr_time, Math.PI / 2);
                    if (yo.y >= 0 || abstract_robot.getSteerHeading(curr_time) > Math.PI) {
                        abstract_robot.setSpeed(curr_time, 0);
                    } else {
                        abstract_robot.setSpeed(curr_time, 1);
                    }
                }
                break;
            case porteroEste2Arriba:
                if (!arriba2) {
                    abstract_robot.setSteerHeading(curr_time, 2 * Math.PI);
                    arriba2 = true;
                } else {
                    abstract_robot.setSteerHeading(curr_time, Math.PI / 2);
                    if (yo.y >= 0.25 || abstract_robot.getSteerHeading(curr_time) > Math.PI) {
                        abstract_robot.setSpeed(curr_time, 0);
                    } else {
                        abstract_robot.setSpeed(curr_time, 1);
                    }
                }
                break;
            case porteroEste2Abajo: {
                Vec2 rival = rivalCercanoP();
                if (arriba2) {
                    abstract_robot.setSteerHeading(curr_time, 0);
                    arriba2 = false;
                } else {
                    System.out.println("X: " + rival.x + ", Y: " + rival.y);
                    System.out.println("Abajo");
                    abstract_robot.setSteerHeading(curr_time, 3 * Math.PI / 2);
                    System.out.println("Esta mirando" + abstract_robot.getSteerHeading(curr_time));
                    if (yo.y <= 0 || abstract_robot.getSteerHeading(curr_time) < Math.PI) {
                        abstract_robot.setSpeed(curr_time, 0);
                    } else {
                        abstract_robot.setSpeed(curr_time, 1);
                    }
                }
                break;
            }
            case porteroEste1Abajo:
                rivalCercanoP();
                if (arriba1) {
                    abstract_robot.setSteerHeading(curr_time, 0);
                    arriba1 = false;
                } else {
                    abstract_robot.setSteerHeading(curr_time, 3 * Math.PI / 2);
                    System.out.println("Esta mirando" + abstract_robot.getSteerHeading(curr_time));
                    if (yo.y <= -0.25 || abstract_robot.getSteerHeading(curr_time) < Math.PI) {
                        abstract_robot.setSpeed(curr_time, 0);
                    } else {
                        abstract_robot.setSpeed(curr_time, 1);
                    }
                }
                break;
        }
        // Runs down the blocked window set in the Bloqueado cases and never goes below zero.
        if (contadorBloqueo > 0) {
            contadorBloqueo--;
        }

        return 0;
    }

    /**
     * Decides a defender's next state. The defender goes for the ball when the ball is within 0.6,
     * our goal within 1.4, the ball not behind the defence, and the other defender farther from
     * the ball; on an exact tie only player 1 goes. Otherwise the ball's depth decides between
     * holding the defensive point and attacking or positioning. With marcador at zero or below,
     * player 1 drops back as second keeper.
     */
    public Estado defensa() {
        Estado estSig = Estado.vacio;
        if (balon.r < 0.6 && distOtroDefensaP() > balon.r && nuestraPorteria.r < 1.4 && !balonDetrasDefensa()) {
            estSig = Estado.defensaAPorBalon;
        } else if (balon.r < 0.6 && distOtroDefensaP() == balon.r && esDefensa1() && nuestraPorteria.r < 1.4 && !balonDetrasDefensa()) {
            estSig = Estado.defensaAPorBalon;
        } else if (balon.r < 0.1) {
            if (behind_point(balon, suPorteria) && balon.r < 0.24) {
                estSig = Estado.defensaAtacando;
            } else {
                estSig = Estado.defensaPosicionandose;
            }
        } else {
            if (!balonDetrasDefensa()) {
                estSig = Estado.defensaPosicionDefensiva;
            } else {
                if (esDefensa1()) {
                    if (marcador>0) {
                        // This test compares the ball's bearing balon.t, not its distance, with
                        // 0.24.
                        if (behind_point(balon, suPorteria) && balon.t < 0.24) {
                            estSig = Estado.defensaAtacando;
                        } else {
                            estSig = Estado.defensaPosicionandose;
                        }
                    } else {
                        // Player 1 becomes keeper 2 of its side, and hayDosPorteros records that
                        // it came from defence.
                        if (equipoEste()) {
                            estSig = Estado.porteroEste2;
                            hayDosPorteros=true;
                        } else {
                            estSig = Estado.porteroOeste2;
                            hayDosPorteros=true;
                        }
                    }
                } else {
                    if (behind_point(balon, suPorteria) && balon.t < 0.24) {
                        estSig = Estado.defensaAtacando;
                    } else {
                        estSig = Estado.defensaPosicionandose;
                    }
                }
            }
        }
        return estSig;
    }

    /**
     * True when the ball's x plus the robot's own x is above 0.8 for the east team, or below -0.8
     * for the west team. Example: an east robot at x 0.5 with balon.x 0.4 gives 0.9, so the ball
     * counts as behind the defence.
     */
    boolean balonDetrasDefensa() {
        boolean sol;
        if (equipoEste()) {
            sol = ((balon.x + abstract_robot.getPosition(curr_time).x) > 0.8);
        } else {
            sol = ((balon.x + abstract_robot.getPosition(curr_time).x) < -0.8);

        }
        return sol;
    }

    /**
     * Decides a forward's next state. With marcador above zero, player 2 becomes keeper 2.
     * Otherwise the robot supports when the other forward is nearer the ball and within 0.25 of
     * it. It attacks when lined up behind the ball toward the goal within 0.24, and positions
     * itself in every other case.
     */
    private Estado delantero() {
        Estado estSig = Estado.vacio;

        if (marcador>0 && esDelantero1()) {
            if (equipoEste()) {
                estSig = Estado.porteroEste2;
            } else {
                estSig = Estado.porteroOeste2;
            }
        } else if (balon.r > distOtroDelanteroP() && distOtroDelanteroP() < 0.25) {
            estSig = Estado.delanteroApoyo;
        } else if (behind_point(balon, suPorteria) && balon.r < 0.24) {
            estSig = Estado.delanteroAtacando;
        } else {
            estSig = Estado.delanteroPosicionandose;
        }
        return estSig;
    }

    /**
     * Distance to the ball of the teammate chosen by side and player number, as the length of
     * their difference. Returns 0 when companeros is empty; otherwise companeros must have more
     * entries than the chosen index.
     */
    private double distOtroDelanteroP() {
        double distO = 0.0;
        int posOtro = 0;
        if (equipoEste()) {
            if (jugador == 2) {
                posOtro = 2;
            } else {
                posOtro = 1;
            }
        } else {
            if (jugador == 2) {
                posOtro = 1;
            } else {
                posOtro = 1;
            }
        }
        if (companeros.length != 0) {
            double x = Math.pow(companeros[posOtro].x - balon.x, 2);
            double y = Math.pow(companeros[posOtro].y - balon.y, 2);
            distO = Math.sqrt(x + y);
        }
        return distO;
    }

    private boolean esDefensa1() {
        if (jugador == 1) {
            return true;
        } else {
            return false;
        }
    }

    private boolean esDelantero1() {
        if (jugador == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same distance for the other defender: player 1 uses index 1 on the east side and 2 on the
     * west side, and every other player uses 0.
     */
    private double distOtroDefensaP() {
        double distO = 0.0;
        int posOtro = 0;
        if (equipoEste()) {
            if (jugador == 1) {
                posOtro = 1;
            } else {
                posOtro = 0;
            }
        } else {
            if (jugador == 1) {
                posOtro = 2;
            } else {
                posOtro = 0;
            }
        }
        if (companeros.length != 0) {
            double x = Math.pow(companeros[posOtro].x - balon.x, 2);
            double y = Math.pow(companeros[posOtro].y - balon.y, 2);
            distO = Math.sqrt(x + y);
        }
        return distO;
    }

    /**
     * Returns the other forward's vector moved by the robot's position, minus ROBOT_RADIUS in x
     * and GOAL_WIDTH/2 in y. Example: teammate (0.3, 0.1) and robot at (0.5, 0.2) give (0.74,
     * 0.05). posOtro is the companeros element itself, so the shift also changes that entry. An
     * empty companeros gives (0, 0).
     */
    private Vec2 posOtroDelantero() {
        Vec2 posOtro = new Vec2();
        if (companeros.length != 0) {
            if (equipoEste()) {
                if (jugador == 2) {
                    posOtro = companeros[2];
                } else {
                    posOtro = companeros[1];
                }
            } else {
                if (jugador == 2) {
                    posOtro = companeros[1];
                } else {
                    posOtro = companeros[1];
                }
            }
            posOtro.setx(posOtro.x + abstract_robot.getPosition(curr_time).x - ROBOT_RADIUS);
            posOtro.sety(posOtro.y + abstract_robot.getPosition(curr_time).y - GOAL_WIDTH / 2);
        }
        return posOtro;
    }

    /**
     * West keeper decision. With marcador at most 0 and the ball not behind the defence, a keeper
     * near its goal (under 0.3) or inside the blocked countdown finds where the line from the
     * opponent nearest the ball, through the ball, crosses x = 0. It moves up or down toward that
     * side, or switches to Bloqueado when a robot stands in the way. Far from the goal, it goes
     * back (Lejos). In every other case it becomes keeper 1 of the two-keeper mode.
     */
    public Estado porteroOeste() {
        Estado estSig = Estado.vacio;

        if (marcador<=0 && !balonDetrasDefensa()) {
            // While a contadorBloqueo countdown is running, this branch is taken whatever the
            // distance to the goal. Otherwise a keeper far from the goal goes to the Lejos state.
            if (abstract_robot.getOurGoal(curr_time).r < 0.3
                    || contadorBloqueo > 0) {
                Vec2 rival = rivalCercanoP();
                Point2D p = interseccion(rival, balon);
                if (p.getY() > 0) {
                    estSig = Estado.porteroOesteArriba;
                    if (bloqueadoArriba(p)) {
                        estSig = Estado.porteroOesteBloqueado;
                        System.out.println("Bloqueado arriba");
                    }
                } else {
                    estSig = Estado.porteroOesteAbajo;
                    if (bloqueadoAbajo(yo, p, companeros, oponentes)) {
                        estSig = Estado.porteroOesteBloqueado;
                        System.out.println("Bloqueado abajo");
                    }
                }
            } else {
                estSig = Estado.porteroOesteLejos;
            }
        } else {
            estSig = Estado.porteroOeste1;
        }
        return estSig;
    }

    /**
     * Two-keeper decision for the west side. The keeper number comes from the current state: the
     * porteroOeste1 family counts as 1, anything else as 2. Once marcador is at most 0 and the
     * ball is back in front of the defence, keeper 1 returns to the single-keeper state, and
     * keeper 2 returns to defensa or delantero according to hayDosPorteros. Otherwise each keeper
     * picks Arriba/Abajo near the goal or Lejos far from it, and keeps its number.
     */
    public Estado dosPorterosOeste() {
        Estado estSig = Estado.vacio;

        if (marcador<=0 && !balonDetrasDefensa()) {
            if (listaEstados[jugador] == Estado.porteroOeste1
                    || listaEstados[jugador] == Estado.porteroOeste1Abajo
                    || listaEstados[jugador] == Estado.porteroOeste1Arriba
                    || listaEstados[jugador] == Estado.porteroOeste1Lejos) {
                estSig = Estado.porteroOeste;
            } else {
                if(hayDosPorteros){
                    estSig = Estado.defensa;
                    hayDosPorteros=false;
                }else{
                estSig = Estado.delantero;
                }
            }
        } else if (abstract_robot.getOurGoal(curr_time).r < 0.3) {
            System.out.println("No esta lejos ya que r= " + abstract_robot.getOurGoal(curr_time).r);
            Vec2 rival = rivalCercanoP();
            Point2D p = interseccion(rival, balon);
            if (p.getY() > 0) {
                if (listaEstados[jugador] == Estado.porteroOeste1
                        || listaEstados[jugador] == Estado.porteroOeste1Abajo
                        || listaEstados[jugador] == Estado.porteroOeste1Arriba
                        || listaEstados[jugador] == Estado.porteroOeste1Lejos) {
                    estSig = Estado.porteroOeste1Arriba;
                } else {
                    estSig = Estado.porteroOeste2Arriba;
                }
            } else {
                if (listaEstados[jugador] == Estado.porteroOeste1
                        || listaEstados[jugador] == Estado.porteroOeste1Abajo
                        || listaEstados[jugador] == Estado.porteroOeste1Arriba
                        || listaEstados[jugador] == Estado.porteroOeste1Lejos) {
                    estSig = Estado.porteroOeste1Abajo;
                } else {
                    estSig = Estado.porteroOeste2Abajo;
                }
            }
        } else {
            if (listaEstados[jugador] == Estado.porteroOeste1
                    || listaEstados[jugador] == Estado.porteroOeste1Abajo
                    || listaEstados[jugador] == Estado.porteroOeste1Arriba
                    || listaEstados[jugador] == Estado.porteroOeste1Lejos) {
                estSig = Estado.porteroOeste1Lejos;
            } else {
                estSig = Estado.porteroOeste2Lejos;
            }

        }
        return estSig;
    }

    /**
     * East counterpart of dosPorterosOeste, with the same rules applied to the porteroEste1 and
     * porteroEste2 families.
     */
    public Estado dosPorterosEste() {
        Estado estSig = Estado.vacio;

        if (marcador<=0 && !balonDetrasDefensa()) {
            if (listaEstados[jugador] == Estado.porteroEste1
                    || listaEstados[jugador] == Estado.porteroEste1Abajo
                    || listaEstados[jugador] == Estado.porteroEste1Arriba
                    || listaEstados[jugador] == Estado.porteroEste1Lejos) {
                estSig = Estado.porteroEste;
            } else {
                if(hayDosPorteros){
                    estSig = Estado.defensa;
                    hayDosPorteros=false;
                }else{
                estSig = Estado.delantero;
                }
            }
        } else if (abstract_robot.getOurGoal(curr_time).r < 0.3) {
            System.out.println("No esta lejos ya que r= " + abstract_robot.getOurGoal(curr_time).r);
            Vec2 rival = rivalCercanoP();
            Point2D p = interseccion(rival, balon);
            if (p.getY() > 0) {
                if (listaEstados[jugador] == Estado.porteroEste1
                        || listaEstados[jugador] == Estado.porteroEste1Abajo
                        || listaEstados[jugador] == Estado.porteroEste1Arriba
                        || listaEstados[jugador] == Estado.porteroEste1Lejos) {
                    estSig = Estado.porteroEste1Arriba;
                } else {
                    estSig = Estado.porteroEste2Arriba;
                }
            } else {
                if (listaEstados[jugador] == Estado.porteroEste1
                        || listaEstados[jugador] == Estado.porteroEste1Abajo
                        || listaEstados[jugador] == Estado.porteroEste1Arriba
                        || listaEstados[jugador] == Estado.porteroEste1Lejos) {
                    estSig = Estado.porteroEste1Abajo;
                } else {
                    estSig = Estado.porteroEste2Abajo;
                }
            }
        } else {
            if (listaEstados[jugador] == Estado.porteroEste1
                    || listaEstados[jugador] == Estado.porteroEste1Abajo
                    || listaEstados[jugador] == Estado.porteroEste1Arriba
                    || listaEstados[jugador] == Estado.porteroEste1Lejos) {
                estSig = Estado.porteroEste1Lejos;
            } else {
                estSig = Estado.porteroEste2Lejos;
            }

        }
        return estSig;
    }

    /**
     * Same decision as porteroOeste, using the east states. Both methods share contadorBloqueo and
     * the same intercept and blocking tests.
     */
    public Estado porteroEste() {
        Estado estSig = Estado.vacio;
        if (marcador<=0 && !balonDetrasDefensa()) {
            if (abstract_robot.getOurGoal(curr_time).r < 0.3
                    || contadorBloqueo > 0) {
                Vec2 rival = rivalCercanoP();
                Point2D p = interseccion(rival, balon);
                if (p.getY() > 0) {
                    estSig = Estado.porteroEsteArriba;
                    if (bloqueadoArriba(p)) {
                        estSig = Estado.porteroEsteBloqueado;
                        System.out.println("Bloqueado arriba");
                    }
                } else {
                    estSig = Estado.porteroEsteAbajo;
                    if (bloqueadoAbajo(yo, p, companeros, oponentes)) {
                        estSig = Estado.porteroEsteBloqueado;
                        System.out.println("Bloqueado abajo");
                    }
                }
            } else {
                estSig = Estado.porteroEsteLejos;
            }
        } else {
            estSig = Estado.porteroEste1;
        }
        return estSig;
    }

    /**
     * Returns (0, b), where b is the y-intercept of the line through rival and bal. Example: rival
     * (0.4, 0.3) and bal (0.2, 0.1) give m = 1 and b = -0.1, so callers choose the downward state.
     * When both x values are equal, m is infinite or NaN; a NaN intercept fails p.getY() > 0 and
     * also leads to the downward branch.
     */
    Point2D interseccion(Vec2 rival, Vec2 bal) {
        Point2D p = new Point2D.Double();
        double m = (bal.y - rival.y) / (bal.x - rival.x);
        double b = rival.y - m * rival.x;
        p.setLocation(0, b);
        return p;
    }

    /**
     * True when the teammate picked by companeroCercanoP is at least as close to the ball as the
     * opponent picked by rivalCercanoP, so ties count as ours.
     */
    boolean tenemosBalon() {
        double dRival = 0, dComp = 0;
        dRival = Math.sqrt(Math.pow((rivalCercanoP().x - balon.x), 2) + Math.pow((rivalCercanoP().y - balon.y), 2));
        dComp = Math.sqrt(Math.pow((companeroCercanoP().x - balon.x), 2) + Math.pow((companeroCercanoP().y - balon.y), 2));
        if (dComp <= dRival) {
            return true;
        }
        return false;
    }

    /**
     * Opponent nearest the ball, by Euclidean distance between their vectors. Returns the array
     * element itself, or (0, 0) when there are no opponents or none is closer than 2.74.
     */
    Vec2 rivalCercanoP() {
        Vec2 masCercano = new Vec2(0, 0);
        double distM = LONGITUD_CAMPO;
        double distO;

        for (int i = 0; i < oponentes.length; i++) {
            distO = Math.sqrt(Math.pow((oponentes[i].x - balon.x), 2) + Math.pow((oponentes[i].y - balon.y), 2));
            if (distO < distM) {
                masCercano = oponentes[i];
                distM = distO;
            }
        }
        return masCercano;
    }

    Vec2 companeroCercanoP() {
        Vec2 masCercano = new Vec2(0, 0);
        double distM = 0, distO;
        for (int i = 0; i < companeros.length; i++) {
            double x = Math.pow((companeros[i].x - balon.x), 2);
            double y = Math.pow((companeros[i].y - balon.y), 2);
            distO = Math.sqrt(x + y);
            if (distO < distM) {
                masCercano = companeros[i];
            }
            distM = distO;
        }
        return masCercano;
    }

    double distCompaneroCercanoP() {
        Vec2 masCercano = new Vec2(0, 0);
        double distM = 0, distO;
        for (int i = 0; i < companeros.length; i++) {
            double x = Math.pow((companeros[i].x - balon.x), 2);
            double y = Math.pow((companeros[i].y - balon.y), 2);
            distO = Math.sqrt(x + y);
            if (distO < distM) {
                masCercano = companeros[i];
            }
            distM = distO;
        }
        return distM;
    }

    Vec2 companeroCercanoPorteria() {
        Vec2 masCercano = new Vec2(0, 0);
        double distM = 0, distO;
        for (int i = 0; i < companeros.length; i++) {
            double x = Math.pow((companeros[i].x - nuestraPorteria.x), 2);
            double y = Math.pow((companeros[i].y - nuestraPorteria.y), 2);
            distO = Math.sqrt(x + y);
            if (distO < distM) {
                masCercano = companeros[i];
            }
            distM = distO;
        }
        return masCercano;
    }

    /**
     * Opponent with the smallest r. The starting vector (-99999, 0) has r 99999, so any real
     * opponent replaces it; with no opponents it is returned, and distance tests against it fail.
     */
    Vec2 rivalCercano() {
        Vec2 masCercano = new Vec2(-99999, 0);
        for (int i = 0; i < oponentes.length; i++) {
            if (oponentes[i].r < masCercano.r) {
                masCercano = oponentes[i];
            }
        }
        return masCercano;
    }

    /**
     * Teammate with the smallest r, using the same r-99999 starting vector as rivalCercano.
     */
    Vec2 companeroCercano() {
        Vec2 masCercano = new Vec2(-99999, 0);
        for (int i = 0; i < companeros.length; i++) {
            if (companeros[i].r < masCercano.r) {
                masCercano = companeros[i];
            }
        }
        return masCercano;
    }

    /**
     * True when robot lies within ROBOT_RADIUS + BALL_RADIUS + distancia of the ball, for example
     * 0.12 when distancia is CLOSENESS. The subtraction works on a copy, so robot is left
     * unchanged.
     */
    boolean jugadorCercaBalon(Vec2 robot, double distancia) {
        Vec2 temp = new Vec2(robot.x, robot.y);
        temp.sub(balon);
        if (temp.r > ROBOT_RADIUS * 1 + BALL_RADIUS + distancia) {
            return false;
        }
        return true;
    }

    /**
     * Compares the robot's own position yo with punto. The limit is CLOSENESS + distancia, so 0.05
     * when called with 0.
     */
    boolean jugadorCercaPunto(Vec2 punto, double distancia) {
        Vec2 temp = new Vec2(yo.x, yo.y);
        temp.sub(punto);
        if (temp.r > CLOSENESS + distancia) {
            return false;
        }
        return true;
    }

    /**
     * Post points 0.25 below and above the opponents' goal centre. Each call builds new vectors,
     * so callers can subtract from them in place.
     */
    Vec2 bottom_posted() {
        return new Vec2(suPorteria.x, suPorteria.y - GOAL_WIDTH / 2);
    }

    Vec2 top_posted() {
        return new Vec2(suPorteria.x, suPorteria.y + GOAL_WIDTH / 2);
    }

    /**
     * Both must hold: within 0.12 of the ball, and behind it relative to the opponents' goal.
     */
    boolean i_have_the_ball() {
        if (!jugadorCercaBalon(yo, CLOSENESS)) {
            return false;
        }
        if (!i_am_behind_ball()) {
            return false;
        }
        return true;
    }

    /**
     * Same test as jugadorCercaBalon with distancia fixed at CLOSENESS, that is, within 0.12 of
     * the ball.
     */
    boolean robot_close_to_ball(Vec2 robot) {
        Vec2 temp = new Vec2(robot.x, robot.y);
        temp.sub(balon);
        if (temp.r > ROBOT_RADIUS * 1 + BALL_RADIUS + CLOSENESS) {
            return false;
        }
        return true;
    }

    /**
     * Offset of robot from the ray along v, computed as robot.r times the sine of the wrapped
     * bearing difference. Example: r 0.5 and a difference of 0.1 give about 0.0499, which is
     * within ROBOT_RADIUS, so it returns true.
     */
    boolean robot_intersects(Vec2 robot, Vec2 v) {

        double dt = normalize_zero(v.t - robot.t);
        double dist_robot_to_v = robot.r * Math.sin(dt);
        if (dist_robot_to_v > ROBOT_RADIUS) {
            return false;
        }
        return true;
    }

    static Vec2 toward(Vec2 a, Vec2 b) {
        Vec2 temp = new Vec2(b.x, b.y);
        temp.sub(a);
        return temp;
    }

    /**
     * Wraps an angle into [0, 2π] by whole turns, e.g. 7.0 becomes 0.717 and -1.0 becomes 5.283.
     */
    static double normalize_pi(double t) {
        while (t > Math.PI * 2) {
            t -= Math.PI * 2;
        }
        while (t < 0) {
            t += Math.PI * 2;
        }
        return t;
    }

    /**
     * Wraps an angle into [-π, π], e.g. 4.0 becomes -2.283.
     */
    static double normalize_zero(double t) {
        while (t > Math.PI) {
            t -= Math.PI * 2;
        }
        while (t < -Math.PI) {
            t += Math.PI * 2;
        }
        return t;
    }

    /**
     * First returns false unless the ball's x is smaller than yo.x (east) or larger (west). It
     * then takes the bearings of the posts from yo relative to ego_ball's bearing, wrapped to [-π,
     * π]. The robot counts as behind the ball when 0 lies between the two, so the ball's bearing
     * falls inside the angle spanned by the posts.
     */
    boolean i_am_behind_ball() {
        if (equipoEste()) {
            if (balon.x >= yo.x) {
                return false;
            }
        } else {
            if (balon.x <= yo.x) {
                return false;
            }
        }

        Vec2 top = top_posted();
        Vec2 bottom = bottom_posted();

        top.sub(yo);
        bottom.sub(yo);

        double rel_top = normalize_zero(top.t - ego_ball.t);
        double rel_bot = normalize_zero(bottom.t - ego_ball.t);
        return between(0, rel_top, rel_bot);
    }

    /**
     * Checks the ball bearing against the post bearings. East shoots toward -x, where bearings lie
     * near π, so it wraps them into [0, 2π]. West shoots toward +x, where bearings lie near 0, so
     * it wraps into [-π, π]. Each choice keeps all three angles clear of the wrap point for
     * between().
     */
    boolean i_have_a_clear_shot() {
        if (!i_have_the_ball()) {
            return false;
        }

        double dir_ball;
        double dir_top_goal;
        double dir_bottom_goal;

        if (equipoEste()) {
            dir_ball = normalize_pi(toward(yo, balon).t);
            dir_top_goal = normalize_pi(toward(yo, top_posted()).t);
            dir_bottom_goal = normalize_pi(toward(yo, bottom_posted()).t);
        } else {
            dir_ball = normalize_zero(toward(yo, balon).t);
            dir_top_goal = normalize_zero(toward(yo, top_posted()).t);
            dir_bottom_goal = normalize_zero(toward(yo, bottom_posted()).t);
        }

        if (between(dir_ball, dir_top_goal, dir_bottom_goal)) {
            return true;
        }
        return false;
    }

    boolean equipoEste() {
        return !equipoOeste();
    }

    /**
     * The side comes from the sign of nuestraPorteria.x: negative means west; zero or positive
     * means east through equipoEste.
     */
    boolean equipoOeste() {
        if (nuestraPorteria.x < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Inclusive range test that accepts b and c in either order.
     */
    static boolean between(double a, double b, double c) {
        if (a <= Math.max(b, c) && a >= Math.min(b, c)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when any teammate or opponent sits within ROBOT_RADIUS of the x = 0 line, with y from 0
     * up to the intercept's y. Example: an intercept y of 0.2 and an opponent at (0.03, 0.1) make
     * the upward path blocked.
     */
    boolean bloqueadoArriba(Point2D pelota) {
        boolean bloqueado = false;
        for (int i = 0; i < companeros.length; i++) {
            if (companeros[i].y >= 0 && Math.abs(companeros[i].x) < ROBOT_RADIUS && companeros[i].y <= pelota.getY()) {
                bloqueado = true;
            }
        }
        // oponentes is checked in its own loop over all of its entries.
        for (int i = 0; i < oponentes.length; i++) {
            if (oponentes[i].y >= 0 && Math.abs(oponentes[i].x) < ROBOT_RADIUS && oponentes[i].y <= pelota.getY()) {
                bloqueado = true;
            }
        }
        return bloqueado;
    }

    /**
     * Mirror of bloqueadoArriba for the downward path: y from the intercept's y up to 0. Here the
     * teammate and opponent arrays arrive as parameters.
     */
    boolean bloqueadoAbajo(Vec2 portero, Point2D pelota, Vec2[] comp, Vec2[] op) {
        boolean bloqueado = false;

        for (int i = 0; i < comp.length; i++) {
            if (comp[i].y <= 0 && Math.abs(comp[i].x) < ROBOT_RADIUS && comp[i].y >= pelota.getY()) {
                bloqueado = true;
            }
        }
        for (int i = 0; i < op.length; i++) {
            if (op[i].y <= 0 && Math.abs(op[i].x) < ROBOT_RADIUS && op[i].y >= pelota.getY()) {
                bloqueado = true;
            }
        }

        return bloqueado;
    }

    /**
     * Top half here means yo.y above 0.1, not above 0.
     */
    boolean i_am_in_top_half_of_field() {
        if (yo.y > 0.1) {
            return true;
        }
        return false;
    }

    protected static double dot(Vec2 v, Vec2 u) {
        return v.x * u.x + v.y * u.y;
    }

    /**
     * z component of the 2D cross product, positive when u lies counterclockwise from v.
     */
    protected static double cross(Vec2 v, Vec2 u) {
        return v.x * u.y - v.y * u.x;
    }

    /**
     * Unsigned angle in [0, π]. A zero-length vector makes the quotient 0/0, and the result is
     * NaN.
     */
    protected static double angle(Vec2 v, Vec2 u) {
        return Math.acos(dot(v, u) / (v.r * u.r));
    }

    /**
     * Absolute bearing difference wrapped to [0, π], e.g. 0.1 and 6.2 give about 0.183.
     */
    protected static double angle(double alpha, double beta) {
        return Math.acos(Math.cos(alpha - beta));
    }

    /**
     * Places a point ROBOT_RADIUS/√2 (about 0.042) from the ball, on the side opposite target,
     * then adds the ball vector to it. If that offset is less than π/2 from the ball vector, the
     * point lies beyond the ball as seen from this robot. The offset is then turned until it is
     * exactly π/2 from the ball vector, in the direction the cross product gives.
     */
    private Vec2 getKickPosition(Vec2 ball, Vec2 target, long time) {

        Vec2 v = new Vec2(target);
        v.sub(ball);
        double alpha = v.t + Math.PI;

        v = new Vec2(
                (1 / Math.sqrt(2)) * (ROBOT_RADIUS) * Math.cos(alpha),
                (1 / Math.sqrt(2)) * (ROBOT_RADIUS) * Math.sin(alpha));

        alpha = angle(ball, v);

        if (alpha < Math.PI / 2) {
            if (cross(ball, v) > 0) {
                v.sett(v.t + (Math.PI / 2 - alpha));
            } else {
                v.sett(v.t - (Math.PI / 2 - alpha));
            }
        }
        v.add(ball);

        return v;
    }

    /**
     * Heading to the point ROBOT_RADIUS from punto on the line toward balon, taken relative to yo.
     * irAPunto builds the same vector and returns it whole.
     */
    double irA(Vec2 punto) {
        Vec2 result = toward(punto, balon);
        result.setr(ROBOT_RADIUS);
        result.add(punto);
        result.sub(yo);
        return result.t;
    }

    Vec2 irAPunto(Vec2 punto) {
        Vec2 result = toward(punto, balon);
        result.setr(ROBOT_RADIUS);
        result.add(punto);
        result.sub(yo);
        return result;
    }

    /**
     * Target 0.08 (ROBOT_RADIUS + FUDGE) past p in x, on the +x side for east and the -x side for
     * west, taken relative to yo. When the robot is near the ball but does not have it, the
     * heading swings by π/3; the sign depends on whether the top-half test matches the side.
     */
    double detrasDePunto(Vec2 p) {
        double FUDGE = 0.02;
        Vec2 result;
        if (equipoEste()) {
            result = new Vec2(p.x + (ROBOT_RADIUS + FUDGE), p.y);
        } else {
            result = new Vec2(p.x - (ROBOT_RADIUS + FUDGE), p.y);
        }
        result.sub(yo);

        if (robot_close_to_ball(yo) && !i_have_the_ball()) {
            if (i_am_in_top_half_of_field() != equipoEste()) {
                return result.t + Math.PI / 3;
            } else {
                return result.t - Math.PI / 3;
            }
        }
        return result.t;
    }

    /**
     * Sets movimiento to full speed directly away from the nearest teammate if its r is under
     * 0.084 (1.4 × ROBOT_RADIUS). Otherwise it does the same for the nearest opponent under that
     * limit, so the teammate takes priority when both are close. With neither close, movimiento
     * keeps what get_behind set.
     */
    private void escaparBloqueo() {
        Vec2 jug = companeroCercano();
        Vec2 jugOp = rivalCercano();
        if (jug.r < ROBOT_RADIUS * 1.4) {
            movimiento.setx(-jug.x);
            movimiento.sety(-jug.y);
            movimiento.setr(1);
        } else if (jugOp.r < ROBOT_RADIUS * 1.4) {
            movimiento.setx(-jugOp.x);
            movimiento.sety(-jugOp.y);
            movimiento.setr(1);
        }
    }

    /**
     * True when the bearings of point and orient differ by less than π/10 (18°). atan2 of the sine
     * and cosine first wraps the difference into [-π, π]. Example: 6.2 and 0.05 differ by 6.15,
     * which wraps to about -0.133, so it counts.
     */
    private boolean behind_point(Vec2 point, Vec2 orient) {
        if (Math.abs(Math.atan2(Math.sin(point.t - orient.t),
                Math.cos(point.t - orient.t))) < Math.PI / 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the vector from point to orient, then gives it a length of -0.108. With the bearing
     * unchanged, that puts the offset 0.108 past point on the side away from orient. When the
     * cosine of the gap between point.t and the offset's t is positive, the offset is turned by
     * ±π/2. movimiento ends as point plus the offset, scaled to length 1 for full speed.
     */
    private void get_behind(Vec2 point, Vec2 orient) {

        Vec2 behind_point = new Vec2(0, 0);
        double behind = 0;
        double point_side = 0;
        behind_point.sett(orient.t);
        behind_point.setr(orient.r);
        behind_point.sub(point);
        behind_point.setr(-0.108);
        behind = Math.cos(Math.abs(point.t - behind_point.t));
        point_side = Math.sin(Math.abs(point.t - behind_point.t));
        if (behind > 0) {
            if (point_side > 0) {
                behind_point.sett(behind_point.t + Math.PI / 2);
            } else {
                behind_point.sett(behind_point.t - Math.PI / 2);
            }
        }

        movimiento.sett(point.t);
        movimiento.setr(point.r);
        movimiento.add(behind_point);
        movimiento.setr(1);
    }

    /**
     * Changes resultado's bearing in place, first to dodge the nearest teammate and then the
     * nearest opponent. Each dodge applies only when that robot is closer than 0.15 and molesta
     * reports it in the path. The opponent check sees any bearing already changed for the
     * teammate. Nothing happens with no teammates, a zero-length target, or a target within
     * ROBOT_RADIUS of the nearest teammate; in every other case the length ends at 1.
     */
    private void avoidcollision(Vec2 resultado) {
        if (companeros.length != 0) {
            if (resultado.r > 0) {
                Vec2 closest_team = closest_to(new Vec2(0, 0), companeros);
                Vec2 closest_opp = closest_to(new Vec2(0, 0), oponentes);
                if (Math.pow(resultado.x - closest_team.x, 2) + Math.pow(resultado.y - closest_team.y, 2) > Math.pow(ROBOT_RADIUS, 2)) {
                    if (closest_team.r < 0.15) {
                        if (molesta(resultado, closest_team)) {
                            double[] angulos = esquiva(closest_team);
                            // The teammate dodge bearings are moved into [0, 2π) before mejor
                            // compares them.
                            if (angulos[0] < 0) {
                                angulos[0] += 2 * Math.PI;
                            }
                            if (angulos[1] < 0) {
                                angulos[1] += 2 * Math.PI;
                            }
                            if (mejor(resultado, angulos)) {
                                resultado.sett(angulos[0]);

                            } else {
                                resultado.sett(angulos[1]);

                            }
                        }
                    }
                    if (closest_opp.r < 0.15) {
                        if (molesta(resultado, closest_opp)) {
                            double[] angulos = esquiva(closest_opp);
                            if (mejor(resultado, angulos)) {
                                resultado.sett(angulos[0]);
                            } else {
                                resultado.sett(angulos[1]);
                            }
                        }
                    }
                    resultado.setr(1);
                }
            }
        }

    }

    /**
     * Distance from jugador to the line through the origin along trayectoria, with slope k; a
     * bearing gap of at most π/2 limits the test to robots ahead. Example: trayectoria (1, 0) and
     * jugador (0.1, 0.05) give distance 0.05 and a gap of about 0.46, so the robot is in the way.
     * A vertical trayectoria makes k infinite and the distance NaN, so the method returns false.
     */
    private boolean molesta(Vec2 trayectoria, Vec2 jugador) {
        double k = trayectoria.y / trayectoria.x;
        double distancia = (Math.abs(k * jugador.x - jugador.y) / Math.sqrt(k * k + 1));
        if (Math.abs(jugador.t - trayectoria.t) <= Math.PI / 2 && distancia <= 0.15) {
            return true;
        }
        return false;
    }

    /**
     * Two dodge bearings at ±π/2 from jugador. When yo is within 0.066 of a field end (|yo.x|
     * above 1.304), any dodge whose x has the same sign as yo.x is replaced by the other one, and
     * a display string is set. Example: yo.x 1.32 and jugador.t π/2 make bearing 0 point toward
     * the end, so both bearings become π.
     */
    private double[] esquiva(Vec2 jugador) {
        double[] angulos = new double[2];
        angulos[0] = jugador.t + Math.PI / 2;
        angulos[1] = jugador.t - Math.PI / 2;
        Vec2 aux = new Vec2(jugador);
        aux.sett(jugador.t + Math.PI / 2);        
        if (Math.abs(yo.x) + 0.066 > LONGITUD_CAMPO / 2) {
            aux.sett(jugador.t + Math.PI / 2);
            if (aux.x * yo.x > 0) {
                angulos[0] = angulos[1];
                abstract_robot.setDisplayString("CAMBIO");
            }
            aux.sett(jugador.t - Math.PI / 2);
            if (aux.x * yo.x > 0) {
                angulos[1] = angulos[0];
                abstract_robot.setDisplayString("CAMBIO_2");
            }
        }
        return angulos;
    }

    /**
     * Turns copies of trayectoria to each candidate bearing and measures how far each tip lies
     * from the original tip. true selects the first bearing, which also wins ties, so the dodge
     * nearer the intended direction is chosen.
     */
    private boolean mejor(Vec2 trayectoria, double[] angulos) {
        double k = trayectoria.y / trayectoria.x;
        Vec2 auxiliar1 = new Vec2(trayectoria);
        Vec2 auxiliar2 = new Vec2(trayectoria);
        auxiliar1.sett(angulos[0]);
        double distancia1 = (Math.sqrt(Math.pow(trayectoria.x - auxiliar1.x, 2) + Math.pow(trayectoria.y - auxiliar1.y, 2)));
        auxiliar2.sett(angulos[1]);
        double distancia2 = (Math.sqrt(Math.pow(trayectoria.x - auxiliar2.x, 2) + Math.pow(trayectoria.y - auxiliar2.y, 2)));
        if (distancia1 <= distancia2) {
            return true;
        }
        return false;
    }

    /**
     * Element of objects nearest to point, measured on a copy so that objects stay unchanged.
     * Returns the element itself, or (0, 0) for an empty array; objects beyond 9999 never win.
     */
    private Vec2 closest_to(Vec2 point, Vec2[] objects) {
        double dist = 9999;
        Vec2 result = new Vec2(0, 0);
        Vec2 temp = new Vec2(0, 0);
        for (int i = 0; i < objects.length; i++) {
            temp.sett(objects[i].t);
            temp.setr(objects[i].r);
            temp.sub(point);
            if (temp.r < dist) {
                result = objects[i];
                dist = temp.r;
            }
        }
        return result;
    }

    /**
     * Steers the keeper toward the point 0.32 out from our goal on the goal-to-ball line. With
     * 0.1024 = 0.32², x is 0.32·|cos θ| of that line, made positive for west and negative for
     * east, and y follows the slope. Example: a ball at (0.3, 0.4) from a west goal gives (0.192,
     * 0.256), of length 0.32. Within 0.024 of that point the speed is 0. If the goal is farther
     * from the robot than the ball is from the goal, the keeper heads for the ball instead.
     */
    private void antiBloqueo() {
        Vec2 resultado = new Vec2(0, 0);
        Vec2 BalonRespectoPorteria = new Vec2(balon);
        BalonRespectoPorteria.sub(nuestraPorteria);
        int t = 0;
        double x = (Math.sqrt(0.1024 / (1 + Math.pow((BalonRespectoPorteria.y / BalonRespectoPorteria.x), 2))));
        if (equipoOeste()) {
            t = -1;
        } else {
            t = 1;
        }
        x *= -t;
        double y = x * BalonRespectoPorteria.y / BalonRespectoPorteria.x;
        resultado.setx(x);
        resultado.sety(y);
        resultado.add(nuestraPorteria);
        double h = Math.sqrt((resultado.x * resultado.x) + (resultado.y * resultado.y));
        if (h < 0.024) {
            resultado.setr(0);
        } else {
            resultado.setr(1);
        }
        if (nuestraPorteria.r > BalonRespectoPorteria.r) {
            resultado.sett(balon.t);
            resultado.setr(1);
        }
        avoidcollision(resultado);
        abstract_robot.setSteerHeading(curr_time, resultado.t);
        abstract_robot.setSpeed(curr_time, resultado.r);
    }

    /**
     * Every state a robot can be in. Names group by role, TakeStep's first switch maps each group
     * to its role method, and the 1 or 2 in keeper names marks which keeper of the two-keeper mode
     * the robot is.
     */
    public enum Estado {
        vacio,
        defensa,
        delantero,
        delanteroAtacando,
        delanteroPosicionandose,
        porteroEste,
        porteroEsteArriba,
        porteroEsteAbajo,
        porteroEsteLejos,
        porteroOeste,
        porteroOesteArriba,
        porteroOesteAbajo,
        porteroOesteLejos,
        defensaAPorBalon,
        defensaPosicionDefensiva,
        porteroOeste1,
        porteroOeste2,
        porteroOeste1Arriba,
        porteroOeste2Arriba,
        porteroOeste1Lejos,
        porteroOeste2Lejos,
        porteroOeste1Abajo,
        porteroOeste2Abajo,
        porteroEste2,
        defensaAtacando,
        defensaPosicionandose,
        delanteroApoyo,
        porteroEsteBloqueado,
        porteroOesteBloqueado,
        porteroEste1,
        porteroEste1Arriba,
        porteroEste2Arriba,
        porteroEste2Abajo,
        porteroEste1Abajo,
        porteroEste2Lejos,
        porteroEste1Lejos;
    };
}
