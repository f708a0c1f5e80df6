/*
 * Drives one soccer robot through the ControlSystemSS step cycle. Each TakeStep reads the sensors
 * and turns the readings for teammates, opponents, ball and goals into vectors offset by the
 * robot's own position. It then picks a role (goalie, defender, marker of an opponent near their
 * goal, or one of two lateral attack posts), lets that role set destino, speed and patea, and
 * finally steers along destino and kicks if allowed. oldPelota and posAnterior carry the previous
 * step's ball and robot positions, which feed the ball prediction and stuck detection. Configure
 * must run first so that lado mirrors every side-dependent coordinate.
 */
package t091019;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.communication.StringMessage;
import EDU.gatech.cc.is.util.CircularBufferEnumeration;
import EDU.gatech.cc.is.util.Vec2;





/**
 * Role methods take no parameters and read the fields TakeStep fills in, so they are valid only
 * after its sensor section has run in the same step.
 */
public class RoboCops extends ControlSystemSS {
    private int estadoAtaque = 1;



    private static Vec2 lastBall = null;
    /**
     * yo comes from getPosition; each name ending in A is the matching reading plus yo. destino is
     * the vector whose heading TakeStep steers along at the end of the step, and every role
     * overwrites it.
     */
    private Vec2 yo, pelota, pelotaA, miPorteria, miPorteriaA, suPorteria, suPorteriaA, dirPelota, destino, destino2, posAnterior, Desbloqueo;
    private long curr_time;
    private boolean patea;
    /**
     * Both A arrays are reallocated with 5 slots each step; only as many slots as there are sensor
     * readings are filled, and the rest stay null.
     */
    private Vec2[] nosotros = null, nosotrosA = null;
    private Vec2[] enemigos = null, enemigosA = null;

    /**
     * Reading of the opponent nearest the opponents' goal, picked by deberiaTocarPelotas;
     * hacerTocaPelotas steers straight at it, and it keeps its last value across steps.
     */
    private Vec2 GooneadoR = null;
    /**
     * Ball position at the end of the previous step; it starts at the origin, so on the first step
     * the ball's movement equals pelotaA itself.
     */
    private Vec2 oldPelota = null;


    /**
     * Role codes for ACCION in TakeStep; LADRILLO maps to a method with an empty body.
     */
    final int ATAQUE = 1;
    final int TOCAPELOTAS = 2;
    final int DEFENSA = 3;
    final int PORTERO = 4;
    final int LADRILLO = 5;
    final int LATERALIZQUIERDO = 6;
    final int LATERALDERECHO = 7;
    final double TOPEPIRULA = 15;

    /**
     * EstoyBloqueado counts consecutive steps without movement; pasos counts steps of an escape;
     * BLOKE is true while an escape is active.
     */
    private int EstoyBloqueado = 0;
    private int pasos = 0;
    private int pasosCont = 0;
    private int pasosLimite = 40;
    /**
     * Number of counted side-step moves before the goalie's sequence resets secuencia.
     */
    private int pasosSecuencia = 6;
    private boolean secuencia = false;

    private boolean BLOKE = false;

    /**
     * Reset to 20 at the start of every step and raised to 30 only in steps where this robot is
     * goalie.
     */
    private int LIMITE_BLOQUEADO;

    /**
     * +1 when our goal lies at negative x, -1 otherwise; multiplies every side-dependent x
     * coordinate.
     */
    private double lado = -1;
    /**
     * Static, so all instances in one JVM share these; each TakeStep overwrites them before use.
     */
    private static Vec2 hotSpot1, hotSpot2, destinoHP;
    private double look = 0;

    final double NIVEL_DE_PROYECCION = 2.2;
    final double DIST_MINIMA = 0.35;
    final double VEL_LIMITE_PELOTA = 1.5;


    CircularBufferEnumeration mis_entrada;



    /**
     * Uses curr_time before any TakeStep has set it, so it asks for the goal at time 0. Example:
     * our goal at x = -1.37 gives lado = 1, which puts defensaPos at x = -0.8.
     */
    public void Configure() {
        if (abstract_robot.getOurGoal(curr_time).x < 0) {
            lado = 1;
        } else {
            lado = -1;
        }
    }




    /**
     * Order matters: sensors, role choice, role action, stuck check, saving history, steering,
     * kicking. The history must be saved after the roles, because futuro and hacerPortero read
     * last step's ball. Always returns 0.
     */
    public int TakeStep() {
        LIMITE_BLOQUEADO = 20;

        if (oldPelota == null) {
            oldPelota = new Vec2(0, 0);
        }
        if (posAnterior == null) {
            posAnterior = new Vec2(0, 0);
        }

        // Stays DEFENSA when no role test below fires.
        int ACCION = DEFENSA;

        curr_time = abstract_robot.getTime();

        yo = abstract_robot.getPosition(curr_time);

        // Two points 0.225 above and below the centre of the opponents' goal, moved 0.04 toward
        // midfield (x - 0.04*lado); golPorteria picks between them.
        hotSpot1 = new Vec2(abstract_robot.getOpponentsGoal(curr_time));
        hotSpot1.sety(hotSpot1.y + 0.225);
        hotSpot1.setx(hotSpot1.x - 0.04 * lado);
        hotSpot2 = new Vec2(abstract_robot.getOpponentsGoal(curr_time));
        hotSpot2.sety(hotSpot2.y - 0.225);
        hotSpot2.setx(hotSpot2.x - 0.04 * lado);

        // Giving a copy of yo the opposite angle turns it into -yo, so subtracting it adds yo.
        // Example: yo (0.5, 0.2) and reading (0.1, -0.3) give nosotrosA[i] = (0.6, -0.1).
        nosotros = abstract_robot.getTeammates(curr_time);
        nosotrosA = new Vec2[5];
        if (nosotros.length > 0) {
            for (int i = 0; i < nosotros.length; i++) {
                nosotrosA[i] = new Vec2(nosotros[i]);
                Vec2 aux = (Vec2) yo.clone();
                aux.sett(invertirAngulo(yo.t));
                nosotrosA[i].sub(aux);
            }
        }
        enemigos = abstract_robot.getOpponents(curr_time);
        enemigosA = new Vec2[5];
        if (enemigos.length > 0) {
            for (int i = 0; i < enemigos.length; i++) {
                enemigosA[i] = new Vec2(enemigos[i]);
                Vec2 aux = (Vec2) yo.clone();
                aux.sett(invertirAngulo(yo.t));
                enemigosA[i].sub(aux);
            }
        }

        // Wraps the heading into [-2π, 2π]; negative headings stay negative, and colision puts any
        // negative heading in its fourth quadrant.
        look = abstract_robot.getSteerHeading(curr_time);

        while (look > 2 * Math.PI) {
            look -= 2 * Math.PI;
        }
        while (look < -2 * Math.PI) {
            look += 2 * Math.PI;
        }


        // pelota stays robot-relative for distance tests (pelota.r), while pelotaA, miPorteriaA
        // and suPorteriaA serve the position comparisons.
        pelota = abstract_robot.getBall(curr_time);
        pelotaA = (Vec2) pelota.clone();
        pelotaA.add(yo);
        miPorteria = abstract_robot.getOurGoal(curr_time);
        suPorteria = abstract_robot.getOpponentsGoal(curr_time);
        miPorteriaA = (Vec2) miPorteria.clone();
        suPorteriaA = (Vec2) suPorteria.clone();
        miPorteriaA.add(yo);
        suPorteriaA.add(yo);

        // Chosen after this step's sensors and hot spots are read, so the target uses current
        // positions.
        if (enemigos != null) {
            destinoHP = golPorteria();
        } else {
            destinoHP = suPorteria;
        }


        // Later tests override earlier ones: marking beats attack, and the goalie or defender
        // tests below override both.
        if (deberiaTocarPelotas()) {
            ACCION = TOCAPELOTAS;
        } else if (deberiaAtacar()) {
            ACCION = ATAQUE;
        }

        // The goalie test runs last among the role tests, so the robot nearest the goal line
        // always keeps goal; it also gets a longer stuck limit.
        if (deberiaPortero()) {
            ACCION = PORTERO;
            LIMITE_BLOQUEADO = 30;
        } else if (deberiaDefender()) {
            ACCION = DEFENSA;
        }

        // Any ATAQUE choice is turned into one of the two lateral posts, depending on where the
        // second most advanced teammate stands.
        if (ACCION == ATAQUE) {
            if (deberiaLateralIzquierdo()) {
                ACCION = LATERALIZQUIERDO;
            } else {
                ACCION = LATERALDERECHO;
            }
        }


        switch (ACCION) {
            case ATAQUE:
                hacerAtaque();
                break;
            case TOCAPELOTAS:
                hacerTocaPelotas();
                break;
            case DEFENSA:
                hacerDefensa();
                break;
            case PORTERO:
                hacerPortero();
                break;
            case LADRILLO:
                ladrillo();
                break;
            case LATERALIZQUIERDO:
                hacerLateralIzquierdo();
                break;
            case LATERALDERECHO:
                hacerLateralDerecho();
                break;
            default:
                hacerDefensa();
                break;
        }


        // While the escape manoeuvre runs, the stuck counter is frozen; it ends once the roles
        // have counted pasos up to pasosLimite (40 steps), or at once where a role makes no escape.
        if (BLOKE) {
            if (pasos >= pasosLimite) {
                BLOKE = false;
            }
        } else {
            // Movement under 0.001 on both axes since the last step counts as a stuck step.
            if ((Math.abs(yo.x - posAnterior.x) < 0.001) && (Math.abs(yo.y - posAnterior.y) < 0.001)) {
                EstoyBloqueado++;
            } else {
                EstoyBloqueado = 0;
            }
        }
        // The escape vector points away from the nearest opponent. The start value (40, 40) has
        // length about 56.6, so any real opponent replaces it. With no opponents, the escape
        // points opposite to (40, 40).
        if (EstoyBloqueado > LIMITE_BLOQUEADO) {
            EstoyBloqueado = 0;
            Vec2 posBloqueador = new Vec2(40, 40);
            for (int i = 0; i < enemigos.length; i++) {
                Vec2 aux = enemigos[i];
                if (enemigos[i].r < posBloqueador.r) {
                    posBloqueador = enemigos[i];
                }
            }
            Desbloqueo = (Vec2) posBloqueador.clone();
            Desbloqueo.sett(invertirAngulo(Desbloqueo.t));
            pasos = 0;
            BLOKE = true;
        }


        // Copied by value into the existing objects; keeping references instead would make next
        // step's displacement zero.
        oldPelota.setx(pelotaA.x);
        oldPelota.sety(pelotaA.y);

        posAnterior.setx(yo.x);
        posAnterior.sety(yo.y);

        // Only the heading is set here; speed comes from the role, or stays at whatever it was
        // last set to when the role sets none.
        abstract_robot.setSteerHeading(curr_time, destino.t);

        // Kicks only if the ball is in kicking range and the role allowed it this step.
        if (abstract_robot.canKick(curr_time) && patea) {
            abstract_robot.kick(curr_time);
        }
        return 0;

    }


    /**
     * Keeps this robot on our goal line at a height that follows the ball, with a separate
     * side-step sequence when stuck.
     */
    private void hacerPortero() {
        abstract_robot.setDisplayString("portero");
        // Ball displacement since the last step, used as a one-step velocity.
        dirPelota = new Vec2(pelotaA.x, pelotaA.y);
        dirPelota.sub(oldPelota);
        double aux = 0;

        abstract_robot.setSpeed(curr_time, 1.0);
        // Two post positions 0.28 above and below the goal centre. They are taken from the
        // robot-relative goal reading, so they already serve as headings.
        Vec2 posPorteroArriba = (Vec2) miPorteria.clone();
        posPorteroArriba.sety(posPorteroArriba.y + 0.28);
        Vec2 posPorteroAbajo = (Vec2) miPorteria.clone();
        posPorteroAbajo.sety(posPorteroAbajo.y - 0.28);

        // Once the ball is more than 0.35 off centre, the goalie simply covers the post on that
        // side.
        if (pelotaA.y > 0.35) {
            destino = posPorteroArriba;
        } else if (pelotaA.y < -0.35) {
            destino = posPorteroAbajo;
        } else {
            if (dirPelota.x != 0) {
                // Projects the ball's y at the goal line from its velocity, then clamps it to
                // ±0.28. Example: |miPorteriaA.x| = 1.37, dx = 0.02, dy = 0.01, ball y = 0.05
                // gives 1.22/0.07 ≈ 17.4, and 17.4*0.01 + 0.05 ≈ 0.224.
                aux = ((Math.abs(miPorteriaA.x) - 0.15) / (Math.abs(dirPelota.x) + 0.05)) * dirPelota.y + pelotaA.y;
                if (aux > 0.28) {
                    aux = 0.28;
                } else if (aux < -0.28) {
                    aux = -0.28;
                }
            }
            // When robot and ball are at nearly the same distance from the origin (within 0.085),
            // it tracks the ball's y directly instead of the projection.
            if (Math.abs(yo.r - pelotaA.r) < 0.085) {
                aux = pelotaA.y;
            }
            // Target point on our goal line at height aux, minus yo so that its angle is a
            // heading.
            destino = (Vec2) miPorteriaA.clone();
            destino.sety(aux);
            destino.sub(yo);
        }

        if (BLOKE) {
            // Escape only counts while the ball is not deep in our half, and only if an
            // opponent is within two robot radii (0.12). Otherwise the block is ended at once.
            if (!(lado == 1 && pelotaA.x < -0.2) && !(lado == -1 && pelotaA.x > 0.2)) {
                boolean deVeras = false;
                for (int i = 0; i < enemigos.length; i++) {
                    if (enemigos[i].r <= 0.06 * 2) {
                        deVeras = true;
                        break;
                    }
                }
                if (deVeras) {
                    // The goalie starts its side-step sequence and broadcasts "atascado" to the
                    // team.
                    secuencia = true;
                    StringMessage m = new StringMessage();
                    m.val = "atascado";
                    abstract_robot.setDisplayString("laputa");
                    abstract_robot.broadcast(m);

                } else {
                    pasos = pasosLimite;
                    EstoyBloqueado = 0;
                    abstract_robot.setDisplayString("imonaboat");
                }
            } else {
                pasos = pasosLimite;
            }
        }

        if (secuencia) {
            // Moves only when the robot sits more than 0.25 off centre with the ball on the other
            // side, or the ball is over 0.4 away. destino is the same object as suPorteria here,
            // so sety also shifts suPorteria for the rest of this step.
            if ((yo.y > 0.25 && pelotaA.y < 0.24) || (yo.y < -0.25 && pelotaA.y > -0.24) || pelota.r > 0.4) {
                destino = suPorteria;
                destino.sety(destino.y + 6 * yo.y);
                pasosCont++;
                pasos++;
                abstract_robot.setDisplayString("lol");

                // pasos advances only in these moves, so the goalie's escape ends after
                // pasosLimite of them; after pasosSecuencia (6) counted moves, secuencia is
                // cleared.
                if (pasosCont == pasosSecuencia) {
                    pasosCont = 0;
                    secuencia = false;
                }
            }
        }

    }




    /**
     * Defender: chases the predicted ball while it is near our half, otherwise holds a fixed
     * point, and kicks only with a clear lane.
     */
    private void hacerDefensa() {
        destino = futuro();

        abstract_robot.setDisplayString("defensa");
        abstract_robot.setSpeed(curr_time, 1.0);

        // Fixed defensive point at x = -0.8*lado on the centre line, turned into a robot-relative
        // vector.
        Vec2 defensaPos = new Vec2(-0.8 * lado, 0);
        defensaPos.sub(yo);

        // The ball counts as near when it is within 0.1 past midfield toward the opponents' side;
        // anything farther sends the robot back to defensaPos.
        if ((lado == 1 && pelotaA.x < 0.1) || (lado == -1 && pelotaA.x > -0.1)) {
            // When the ball is between the robot and our goal, and the robot is not deeper than x
            // = ±1.3, the target moves 0.1 in y opposite to the ball's relative side.
            if ((pelotaA.x < yo.x && yo.x > -1.3 && lado == 1) || (pelotaA.x > yo.x && yo.x < 1.3 && lado == -1)) {
                if (pelota.y > 0) {
                    destino.sety(destino.y - 0.1);
                } else {
                    destino.sety(destino.y + 0.1);
                }
            }
        } else {
            destino = defensaPos;
        }

        if (BLOKE) {
            destino = Desbloqueo;
            pasos++;
        }

        // With the ball kickable it drives the ball toward their goal. It kicks only when facing
        // within 0.6 of their goal, with no opponent within 0.2 of the heading line, and not
        // facing our goal.
        if (abstract_robot.canKick(curr_time)) {
            destino = drivePelota(suPorteria);

            if (colision(yo, suPorteriaA, 0.6, look)) {
                patea = true;
            } else {
                patea = false;
            }

            if (patea) {
                for (int i = 0; i < enemigos.length; i++) {
                    if (colision(yo, enemigosA[i], 0.2, look)) {
                        patea = false;
                        break;
                    }
                }
            }
            if (colision(yo, miPorteriaA, 0.6, look)) {
                patea = false;
            }

        }

        // When the ball is kickable, the right-lateral logic then runs and overwrites the destino
        // and patea just set, including its own kick rule.
        if (abstract_robot.canKick(curr_time)) {
            if (yo.x > -5) {
                hacerLateralDerecho();
            }
        }
    }

    /**
     * Left lateral post at (-0.2*lado, 0.2*lado): it waits there until the ball passes it, then
     * takes the ball to destinoHP.
     */
    private void hacerLateralIzquierdo() {
        double xPos = (-0.2 * lado);
        double yPos = (0.2 * lado);

        abstract_robot.setSpeed(curr_time, 1.0);

        destino = futuro();

        abstract_robot.setDisplayString("soy LIZQUIERDO");

        // Goes for the ball once the ball is at least 0.1 past xPos toward the opponents, or
        // within 0.1 of the robot. Example: lado = 1 means ball x >= -0.1.
        if (((pelotaA.x >= xPos + 0.1 && lado == 1) || (pelotaA.x <= xPos - 0.1 && lado == -1)) || pelota.r < 0.1) {
            destino = futuro();

            if (pelota.r < 0.3) {
                destino = drivePelota(destinoHP);
                if (pelota.r < 0.07) {
                    destino = drivePelota(destinoHP);
                }
            }
            // No escape while going for the ball, so a block is ended at once.
            if (BLOKE) {
                pasos = pasosLimite;
            }
        } else {
            // Otherwise it returns to the post and stops within 0.05 of it.
            destino = new Vec2(xPos, yPos);
            destino.sub(yo);

            if (destino.r < 0.05) {
                abstract_robot.setSpeed(curr_time, 0.0);
            }

            // The escape runs only if an opponent is within 0.12, and moves only while the ball is
            // more than 0.1 away; with no opponent that close, the block ends at once.
            if (BLOKE) {
                boolean deVeras = false;
                for (int i = 0; i < enemigos.length; i++) {
                    if (enemigos[i].r <= 0.06 * 2) {
                        deVeras = true;
                        break;
                    }
                }
                if (deVeras) {
                    if (pelota.r > 0.1) {
                        destino = Desbloqueo;
                        pasos++;
                    }
                    abstract_robot.setDisplayString("laputa");
                } else {
                    pasos = pasosLimite;
                }
            }
        }


        // Kicks only within 1.2 of their goal and with the heading within 0.007 rad of destinoHP's
        // angle, as compared by parecido.
        patea = false;

        if (suPorteria.r < 1.2) {
            if (parecido(destinoHP.t, look, 0.007)) {
                patea = true;
            }
        }


    }




    /**
     * Right lateral post at (-0.4*lado, -0.7*lado), with the same logic as the left one but a
     * tighter kick rule: within 1.1 and 0.006 rad.
     */
    private void hacerLateralDerecho() {
        double xPos = (-0.4 * lado);
        double yPos = (-0.7 * lado);

        abstract_robot.setSpeed(curr_time, 1.0);

        destino = futuro();

        abstract_robot.setDisplayString("soy LDERECHO");

        if (((pelotaA.x >= xPos + 0.1 && lado == 1) || (pelotaA.x <= xPos - 0.1 && lado == -1)) || pelota.r < 0.1) {
            destino = futuro();

            if (pelota.r < 0.3) {
                destino = drivePelota(destinoHP);
                if (pelota.r < 0.07) {
                    destino = drivePelota(destinoHP);
                }
            }
            // No escape while going for the ball, so a block is ended at once.
            if (BLOKE) {
                pasos = pasosLimite;
            }
        } else {
            destino = new Vec2(xPos, yPos);
            destino.sub(yo);

            if (destino.r < 0.05) {
                abstract_robot.setSpeed(curr_time, 0.0);
            }

            if (BLOKE) {
                boolean deVeras = false;
                for (int i = 0; i < enemigos.length; i++) {
                    if (enemigos[i].r <= 0.06 * 2) {
                        deVeras = true;
                        break;
                    }
                }
                if (deVeras) {
                    if (pelota.r > 0.1) {
                        destino = Desbloqueo;
                        pasos++;
                    }
                    abstract_robot.setDisplayString("laputa");
                } else {
                    pasos = pasosLimite;
                }
            }
        }

        patea = false;

        if (suPorteria.r < 1.1) {
            if (parecido(destinoHP.t, look, 0.006)) {
                patea = true;
            }
        }



    }


    /**
     * With the ball at x >= -0.1 it drives the ball toward their goal and kicks when the heading
     * line passes within 0.2 of it. Otherwise destino = -yo + (0.5, 0), a heading toward absolute
     * (0.5, 0), and patea keeps its earlier value. Example: yo (-0.6, 0.3) gives (1.1, -0.3).
     */
    private void hacerAtaque() {
        if (pelotaA.x >= -0.1) {
            destino = drivePelota(suPorteria);
            if (colision(yo, suPorteriaA, 0.2, look)) {
                patea = true;
            } else {
                patea = false;
            }
        } else {
            destino = new Vec2(yo.x, yo.y);
            destino.sett(invertirAngulo(yo.t));
            destino.setx(destino.x + 0.5);
            abstract_robot.setSpeed(curr_time, 1.0);
        }
    }





    /**
     * Picks a scoring target from three boxes in front of the opponents' goal: upper (y 0.09 to
     * 0.25), centre (y -0.08 to 0.08) and lower (y -0.25 to -0.09), all with x between 1.15 and
     * 1.4, mirrored when lado is -1. Any robot of either team inside a box marks it as blocked.
     */
    private Vec2 golPorteria() {

        double H1AIx, H1AIy, H1ADx, H1ADy,
                PAIx, PAIy, PADx, PADy,
                H2AIx, H2AIy, H2ADx, H2ADy;
        H1AIx = 1.15;
        H1AIy = 0.25;
        H1ADx = 1.4;
        H1ADy = 0.09;
        PAIx = 1.15;
        PAIy = 0.08;
        PADx = 1.4;
        PADy = -0.08;
        H2AIx = 1.15;
        H2AIy = -0.09;
        H2ADx = 1.4;
        H2ADy = -0.25;

        // For the other side, only the x limits are mirrored; the y limits stay the same.
        if (lado == -1) {
            H1AIx = -1.4;
            H1AIy = 0.25;
            H1ADx = -1.15;
            H1ADy = 0.09;
            PAIx = -1.4;
            PAIy = 0.08;
            PADx = -1.15;
            PADy = -0.08;
            H2AIx = -1.4;
            H2AIy = -0.09;
            H2ADx = -1.15;
            H2ADy = -0.25;
        }

        boolean h1 = true, h2 = true, p = true;

        // Bounds are strict: H1AI gives the low x and high y, and H1AD gives the high x and low y.
        // The same holds for P and H2.
        for (int i = 0; i < enemigos.length; i++) {
            if (enemigosA[i].x > H1AIx && enemigosA[i].x < H1ADx && enemigosA[i].y < H1AIy && enemigosA[i].y > H1ADy) {
                h1 = false;
                break;
            }
        }
        for (int i = 0; i < enemigos.length; i++) {
            if (enemigosA[i].x > PAIx && enemigosA[i].x < PADx && enemigosA[i].y < PAIy && enemigosA[i].y > PADy) {
                p = false;
                break;
            }
        }
        for (int i = 0; i < enemigos.length; i++) {
            if (enemigosA[i].x > H2AIx && enemigosA[i].x < H2ADx && enemigosA[i].y < H2AIy && enemigosA[i].y > H2ADy) {
                h2 = false;
                break;
            }
        }
        for (int i = 0; i < nosotros.length; i++) {
            if (nosotrosA[i].x > H1AIx && nosotrosA[i].x < H1ADx && nosotrosA[i].y < H1AIy && nosotrosA[i].y > H1ADy) {
                h1 = false;
                break;
            }
        }
        for (int i = 0; i < nosotros.length; i++) {
            if (nosotrosA[i].x > PAIx && nosotrosA[i].x < PADx && nosotrosA[i].y < PAIy && nosotrosA[i].y > PADy) {
                p = false;
                break;
            }
        }
        for (int i = 0; i < nosotros.length; i++) {
            if (nosotrosA[i].x > H2AIx && nosotrosA[i].x < H2ADx && nosotrosA[i].y < H2AIy && nosotrosA[i].y > H2ADy) {
                h2 = false;
                break;
            }
        }


        // All boxes free gives the goal centre; exactly one hot spot free gives that one; a
        // blocked centre gives a free hot spot, the upper first; anything else gives the goal
        // centre. Example: lado = 1 with an opponent at (1.3, 0) gives hotSpot1.
        if (h1 && h2 && p) {
            return suPorteria;
        }
        if (h1 && !h2) {
            return hotSpot1;
        }
        if (h2 && !h1) {
            return hotSpot2;
        }

        if (!p && h1) {
            return hotSpot1;
        }
        if (!p && h2) {
            return hotSpot2;
        }

        return suPorteria;
    }


    /**
     * Returns a robot-relative point 0.054 (0.9 robot radius) beyond the ball on the side away
     * from des, so approaching it pushes the ball toward des. Example: des (1, 0), ball (0.2, 0)
     * gives (0.146, 0).
     */
    private Vec2 drivePelota(Vec2 des) {
        Vec2 TargetSpot = new Vec2(pelota.x, pelota.y);
        Vec2 GoalSpot = new Vec2(des.x, des.y);
        TargetSpot.sub(GoalSpot);
        TargetSpot.setr(0.06 * 0.9);
        TargetSpot.add(pelota);
        // If the robot faces within π/9 of the direction opposite des, the point moves 0.21 in y
        // toward the robot's side of the ball, which makes it circle the ball instead of pushing
        // it backward.
        if (parecido(invertirAngulo(des.t), look, Math.PI / 9)) {
            Vec2 dest2 = new Vec2(TargetSpot);
            if (yo.y > pelotaA.y) {
                dest2.sety(dest2.y + 0.21);
            } else {
                dest2.sety(dest2.y - 0.21);
            }
            TargetSpot = dest2;
        }
        return TargetSpot;
    }

    private void ladrillo() {
    }


    /**
     * Finds the two teammates furthest toward the opponents (primero, then segundo) among slots 0
     * to 3, so it relies on at least four filled teammate slots. It returns true when segundo is
     * below the robot for lado 1 (above it for lado -1), since sin(compi.t)*lado < 0.
     */
    private boolean deberiaLateralIzquierdo() {
        if (nosotros.length > 2) {
            Vec2 primero, segundo;
            primero = nosotrosA[0];
            segundo = nosotrosA[1];

            // Start ordering of slots 0 and 1; slots 2 and 3 are then inserted into that ranking.
            if ((nosotrosA[1].x > primero.x && lado == 1) || (nosotrosA[1].x < primero.x && lado == -1)) {
                segundo = primero;
                primero = nosotrosA[1];
            }

            if ((nosotrosA[2].x > segundo.x && lado == 1) || (nosotrosA[2].x < segundo.x && lado == -1)) {
                if ((nosotrosA[2].x > primero.x && lado == 1) || (nosotrosA[2].x < primero.x && lado == -1)) {
                    segundo = primero;
                    primero = nosotrosA[2];
                } else {
                    segundo = nosotrosA[2];
                }
            }

            if ((lado == 1 && nosotrosA[3].x > segundo.x) || (lado == -1 && nosotrosA[3].x < segundo.x)) {
                if ((lado == 1 && nosotrosA[3].x > primero.x) || (lado == -1 && nosotrosA[3].x < primero.x)) {
                    segundo = primero;
                    primero = nosotrosA[3];
                } else {
                    segundo = nosotrosA[3];
                }
            }

            Vec2 compi = (Vec2) segundo.clone();
            compi.sub(yo);
            if (Math.sin(compi.t) * lado < 0) {
                return true;
            }
        }
        return false;
    }



    /**
     * True when no teammate is closer than this robot to the spot on our goal line at the ball's
     * clamped height. Ties keep this robot as goalie, and with no teammates it always is.
     */
    private boolean deberiaPortero() {
        Vec2 miPorteriaAux = new Vec2(miPorteria);
        double aux;
        if (pelotaA.y > 0.28) {
            aux = 0.28;
        } else if (pelotaA.y < -0.28) {
            aux = -0.28;
        } else {
            aux = pelotaA.y;
        }
        miPorteriaAux.sety(miPorteriaAux.y + aux);
        for (int i = 0; i < nosotros.length; i++) {
            // miPorteriaA minus a teammate's position is that teammate's vector to our goal,
            // shifted by aux like miPorteriaAux.
            Vec2 elAux = new Vec2(miPorteriaA);
            elAux.sub(nosotrosA[i]);
            elAux.sety(elAux.y + aux);
            if (elAux.r < miPorteriaAux.r) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marker: steers at the opponent nearest their goal (the ball if there are none). When the
     * ball is close and in line, it drives the ball to goal instead, and hands over to the
     * left-lateral logic once the ball is kickable.
     */
    private void hacerTocaPelotas() {
        if (enemigos.length != 0) {
            destino = GooneadoR;
        } else {
            destino = pelota;
        }

        if (pelota.r < 0.3 && colision(yo, pelotaA, 0.3, look)) {
            destino = drivePelota(suPorteria);
            if (abstract_robot.canKick(curr_time)) {
                hacerLateralIzquierdo();
            }
        }
    }

    /**
     * Counts teammates closer to our goal than this robot is. Exactly one means this robot is
     * second in line and defends; deberiaAtacar takes the case of two or more.
     */
    private boolean deberiaDefender() {
        int pos = 0;
        for (int i = 0; i < nosotros.length; i++) {
            Vec2 elAux = (Vec2) miPorteriaA.clone();
            elAux.sub(nosotrosA[i]);
            if (elAux.r < miPorteria.r) {
                pos++;
            }
        }
        if (pos == 1) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Selects the opponent nearest the opponents' goal (the 500 start radius is beaten by any real
     * one), then returns true only if no teammate is closer to that opponent than this robot.
     * Returns false with no opponents.
     */
    private boolean deberiaTocarPelotas() {
        Vec2 Gooneado = new Vec2(500, 500);
        Gooneado.setr(500);
        for (int i = 0; i < enemigos.length; i++) {
            Vec2 elAux = (Vec2) suPorteriaA.clone();
            elAux.sub(enemigosA[i]);
            if (elAux.r < Gooneado.r) {
                Gooneado = elAux;
                GooneadoR = enemigos[i];
            }
        }
        if (enemigos.length <= 0) return false;

        for (int i = 0; i < nosotros.length; i++) {
            // Both readings are robot-relative, so their difference is the teammate-to-opponent
            // distance, compared against this robot's own distance GooneadoR.r.
            Vec2 gooner = new Vec2(nosotros[i]);
            gooner.sub(GooneadoR);
            if (gooner.r < GooneadoR.r) {
                return false;
            }
        }

        return true;
    }

    /**
     * True when two or more teammates are closer to our goal than this robot.
     */
    private boolean deberiaAtacar() {
        int pos = 0;
        for (int i = 0; i < nosotros.length; i++) {
            Vec2 elAux = (Vec2) miPorteriaA.clone();
            elAux.sub(nosotrosA[i]);
            if (elAux.r < miPorteria.r) {
                pos++;
            }
        }

        if (pos > 1) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Adds π and wraps only from above. Example: 3π/2 becomes π/2, and inputs below -π stay
     * negative.
     */
    private double invertirAngulo(double angulo) {
        double vuelta = Math.PI + angulo;
        while (vuelta > 2 * Math.PI) {
            vuelta = vuelta - 2 * Math.PI;
        }
        return vuelta;

    }

    /**
     * True when victima lies near the line from pregunton along heading mirar. The heading's
     * quadrant must match the quadrant of victima's direction, or be 1 with victima in 4. The
     * line's height at victima's x distance must then differ from the actual y distance by less
     * than rango minus victima.r/100. Example: heading π/4 with dx 0.5 and dy 0.45 gives a height
     * of 0.5 and a difference of 0.05.
     */
    private boolean colision(Vec2 pregunton, Vec2 victima, double rango, double mirar) {
        double distanciaX = Math.abs(pregunton.x - victima.x);
        double distanciaY = Math.abs(pregunton.y - victima.y);

        Vec2 victimaR = new Vec2(victima);
        victimaR.sub(pregunton);

        Vec2 pregunton2 = new Vec2(pregunton);
        pregunton2.sub(victima);

        int cuadrante;
        // Headings outside [0, 3π/2), including negative ones, fall into quadrant 4.
        if (mirar >= 0 && mirar < Math.PI / 2) {
            cuadrante = 1;
        } else if (mirar >= Math.PI / 2 && mirar < Math.PI) {
            cuadrante = 2;
        } else if (mirar >= Math.PI && mirar < (3 * Math.PI) / 2) {
            cuadrante = 3;
        } else {
            cuadrante = 4;
        }

        int cuadranteV;
        if (victimaR.x >= 0 && victimaR.y >= 0) {
            cuadranteV = 1;
        } else if (victimaR.x < 0 && victimaR.y >= 0) {
            cuadranteV = 2;
        } else if (victimaR.x < 0 && victimaR.y < 0) {
            cuadranteV = 3;
        } else {
            cuadranteV = 4;
        }

        int cuadrantenew = cuadrante + 2; if(cuadrantenew>4) cuadrantenew-=4;

        if (cuadrante != cuadranteV ) { if(cuadrante!=1 || cuadranteV!=4) return false; }

        double y = Math.tan(mirar);
        double altura = Math.abs(distanciaX * y);

        if (Math.abs(altura - distanciaY) < (rango - (victima.r / 100))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wraps both angles into [0, 2π] and compares their plain difference without wrap-around, so
     * 0.01 and 2π-0.01 count as about 6.26 apart.
     */
    private boolean parecido(double alfa, double beta, double rango) {
        while (alfa < 0) {
            alfa += 2 * Math.PI;
        }
        while (beta < 0) {
            beta += 2 * Math.PI;
        }
        while (alfa > 2 * Math.PI) {
            alfa -= 2 * Math.PI;
        }
        while (beta > 2 * Math.PI) {
            beta -= 2 * Math.PI;
        }
        if (Math.abs(alfa - beta) < rango) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * Predicts the ball ten steps ahead: oldPelota plus ten times the last displacement
     * (subtracting the inverted oldPelota adds it), minus yo to give a heading. Example: old (0,
     * 0), now (0.02, 0.01), yo (-0.5, 0) gives (0.7, 0.1).
     */
    private Vec2 futuro() {
        dirPelota = (Vec2) pelotaA.clone();
        dirPelota.sub(oldPelota);
        dirPelota.setr(dirPelota.r * 10);
        Vec2 inv = (Vec2) oldPelota.clone();
        inv.sett(invertirAngulo(inv.t));
        dirPelota.sub(inv);
        dirPelota.sub(yo);

        Vec2 des = dirPelota;
        // The clamp to ±1.47 in x and ±0.8625 in y is applied to the robot-relative vector, not to
        // the absolute prediction.
        if (des.x > 1.47)
        {
            des.setx(1.47);
        } else if (des.x < -1.47) {
            des.setx(-1.47);
        }

        if (des.y > 0.8625)
        {
            des.sety(0.8625);
        } else if (des.y < -0.8625) {
            des.sety(-0.8625);
        }

        return des;
    }
}
