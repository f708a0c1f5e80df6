/*
 * Controls one robot of a small simulated soccer team, turning sensor readings into a steering
 * heading and speed on every step. Configure must run first: it sets the default formation, the
 * side sign miCampo and the coach object entrenador, which is static and shared by every instance.
 * TakeStep then refreshes the robot-relative readings in actualizar, tracks whether the robot is
 * stuck, runs the behaviour for the role stored in jugadores, and sends move.t and move.r to the
 * robot. Only player 0 also tracks score, match time and ball zone and reports changes to the
 * coach through pedirConsejo. The coach can change roles through setRol.
 */
package t0708real02;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;


public class Capellista extends ControlSystemSS {

    /**
     * Role codes stored in jugadores and switched on in TakeStep; CAPITAN has the same value 0 as
     * PORTERO.
     */
    final static int PORTERO = 0;
    final static int DEFENSA = 1;
    final static int DELANTERO = 2;
    final static int BLOQUEADOR = 3;
    final static int PORTEROLINEA = 4;
    final static int LIBRE = 5;
    final static int CENTRO = 6;
    final static int CAPITAN = 0;
    
    /**
     * Field and goal sizes used by cornerCercano and the post offsets; TIEMPO_PARTIDO is in the
     * same units as getTime and is checked at half (30000) and three quarters (45000).
     */
    private final static double LONGITUD_CAMPO = 2.74;
    private final static double ANCHURA_CAMPO = 1.522;
    private final static double ANCHO_PORTERIA = 0.45;
    private final static double TIEMPO_PARTIDO = 60000;
    
    private final double RADIO_ROBOT = .06;
    /**
     * Timestamp of the current step, passed to every sensor query and actuator call.
     */
    private long tiempo;
    /**
     * Time accumulated over consecutive steps on which meBloquean held; reset to 0 on the first
     * step it does not hold.
     */
    private long tiempoBloqueado = 0;
    private int miCampo;
    private int miNumero;
    /**
     * Goal difference, updated only on player 0 by factorGol.
     */
    private int resultado = 0;
    /**
     * 0 in the first half, 1 after the half-time check fires, 2 after the three-quarter check
     * fires.
     */
    private int fraccionTiempo = 0;
    private Vec2 move;
    Vec2 miPosicion;

    private Vec2 balon;
    private Vec2 miPorteria;
    private Vec2 suPorteria;
    private Vec2 miPosicionAnterior;
    private Vec2 miPosicionBloqueada;
    private Vec2[] companeros;
    private Vec2[] oponentes;
    private Vec2 companeroCercano;
    private Vec2 oponenteCercano;
    /**
     * Role for each player number; each instance keeps its own array, read by TakeStep and written
     * by setRol.
     */
    private int[] jugadores;
    private Vec2 suPosteSuperior;
    private Vec2 suPosteInferior;
    /**
     * Last ball zone reported to the coach, a code from 0 to 11 (see cuadrante); starts at CENTRO
     * (6), the code of the field centre.
     */
    private int cuadranteBalon;
    private boolean bloqueado = false;
    private int miRol;

    /**
     * Shared by all instances in the same JVM; created by the first Configure to run.
     */
    public static Capello entrenador = null;

    public void Configure() {

        jugadores = new int[5];

        jugadores[0] = PORTERO;
        jugadores[1] = DEFENSA;
        jugadores[2] = DELANTERO;
        jugadores[3] = DELANTERO;
        jugadores[4] = BLOQUEADOR;

        cuadranteBalon = CENTRO;

        // The time must be read before any sensor query because every query takes it.
        tiempo = abstract_robot.getTime();
        if (abstract_robot.getOurGoal(tiempo).x < 0) {
            miCampo = -1;
        } else {
            miCampo = 1;
        }
        move = new Vec2(0, 0);

        // Only the first robot builds the coach; each robot, including the first, then registers
        // itself under its player number.
        if (entrenador == null) {
            entrenador = new Capello(this, miCampo);
        }
        entrenador.setJugador(this, abstract_robot.getPlayerNumber(tiempo));


        // Gives actualizar a previous position and a stuck anchor on the first step.
        miPosicionAnterior = new Vec2(0, 0);
        miPosicion = new Vec2(0, 0);
        miPosicionBloqueada = new Vec2(0, 0);
    }

    /**
     * actualizar must run first because every role method reads the fields it refreshes. Role
     * methods write only into move, and an unknown role leaves move as it was on the last step.
     * miRol is copied after the role runs so getRol reports the role held at the end of the step.
     */
    public int TakeStep() {
        actualizar();

        switch (jugadores[miNumero]) {
            case PORTERO:
                portero();
                abstract_robot.setDisplayString("Portero");
                break;
            case DEFENSA:
                defensa();
                break;
            case DELANTERO:
                delantero();
                break;
            case BLOQUEADOR:
                bloqueador();
                abstract_robot.setDisplayString("Bloqueador");
                break;
            case PORTEROLINEA:
                porteroLinea();
                abstract_robot.setDisplayString("Portero linea");
                break;
            case LIBRE:
                libre();
                abstract_robot.setDisplayString("Libre");
                break;
            case CENTRO:
                centro();
                abstract_robot.setDisplayString("Centro");
                break;
        }
        miRol = jugadores[miNumero];


        abstract_robot.setSteerHeading(tiempo, move.t);
        abstract_robot.setSpeed(tiempo, move.r);
        return (CSSTAT_OK);
    }

    /**
     * The previous position and previous time are saved before they are overwritten; the elapsed
     * time feeds the stuck timer. Ball, goals, teammates and opponents are relative to this robot,
     * so the vector nearest the origin is the one nearest the robot.
     */
    private void actualizar() {
        miPosicionAnterior = miPosicion;
        miPosicion = abstract_robot.getPosition(tiempo);
        long tiempoAnterior = tiempo;
        tiempo = abstract_robot.getTime();
        miNumero = abstract_robot.getPlayerNumber(tiempo);
        balon = abstract_robot.getBall(tiempo);
        miPorteria = abstract_robot.getOurGoal(tiempo);
        suPorteria = abstract_robot.getOpponentsGoal(tiempo);
        companeros = abstract_robot.getTeammates(-1);
        oponentes = abstract_robot.getOpponents(-1);
        companeroCercano = closest_to(new Vec2(0, 0), companeros);
        oponenteCercano = closest_to(new Vec2(0, 0), oponentes);

        // Stuck state machine. While not stuck, blocked time accumulates, and once it exceeds 2000
        // with the robot still blocked, the position is recorded and bloqueado is set. For
        // example, with steps 100 apart, 21 blocked steps reach 2100 and the 22nd sets the flag.
        // While stuck, the flag clears after the robot moves more than RADIO_ROBOT (0.06) from the
        // recorded spot. tiempoBloqueado is not cleared at that point, so one more blocked step
        // marks the robot stuck again.
        if (!bloqueado) {
            if (tiempoBloqueado > 2000 && meBloquean()) {
                miPosicionBloqueada = miPosicion;
                bloqueado = true;
            } else if (meBloquean()) {
                // Adds the time elapsed since the previous step.
                tiempoBloqueado = tiempoBloqueado + tiempo - tiempoAnterior;
            } else {
                tiempoBloqueado = 0;
            }
        } else {
            if (distVectores(miPosicion, miPosicionBloqueada) > RADIO_ROBOT) {
                bloqueado = false;
            }
        }
        // Each post vector comes from its own query, then its y is moved ANCHO_PORTERIA/3 = 0.15
        // above or below the goal centre while x stays on the goal line.
        suPosteSuperior = abstract_robot.getOpponentsGoal(tiempo);
        suPosteInferior = abstract_robot.getOpponentsGoal(tiempo);
        suPosteSuperior.sety(suPorteria.y + ANCHO_PORTERIA / 3);
        suPosteInferior.sety(suPorteria.y - ANCHO_PORTERIA / 3);

        // Only player 0 runs the score, time and zone tracking, so the coach receives one stream
        // of reports.
        if (miNumero == PORTERO) {
            factorGol();
            factorTiempo();
            factorCuadrante();
        }
    }

    /**
     * Asks for advice only when the ball's zone code changes, not on every step.
     */
    private void factorCuadrante() {
        if (cuadrante() != cuadranteBalon) {
            cuadranteBalon = cuadrante();
            entrenador.pedirConsejo(resultado, cuadranteBalon, fraccionTiempo);
        }
    }

    /**
     * getJustScored gives 1, 0 or -1. The advice code follows the new score: 0 when ahead, 1 when
     * level, 2 when behind. Only transitions among -1, 0 and 1 are reported; for example, 0 to 1
     * sends 0, while 1 to 2 sends nothing.
     */
    private void factorGol() {
        int gol = abstract_robot.getJustScored(tiempo);
        int nuevoRes = 0;
        switch (gol) {
            case 1:
                nuevoRes = resultado + 1;
                break;
            case 0:
                nuevoRes = resultado;
                break;
            case -1:
                nuevoRes = resultado - 1;
                break;
        }
        if ((resultado == -1) && (nuevoRes == 0)) {
            entrenador.pedirConsejo(1, cuadranteBalon, fraccionTiempo);
        }
        if ((resultado == 0) && (nuevoRes == -1)) {
            entrenador.pedirConsejo(2, cuadranteBalon, fraccionTiempo);
        }
        if ((resultado == 0) && (nuevoRes == 1)) {
            entrenador.pedirConsejo(0, cuadranteBalon, fraccionTiempo);
        }
        if ((resultado == 1) && (nuevoRes == 0)) {
            entrenador.pedirConsejo(1, cuadranteBalon, fraccionTiempo);
        }
        resultado = nuevoRes;
    }

    /**
     * When tiempo equals 30000 or 45000, advances the time fraction and reports the score category
     * with the same 0/1/2 codes as factorGol.
     */
    private void factorTiempo() {
        if (tiempo == TIEMPO_PARTIDO / 2) {
            fraccionTiempo = 1;
            if (resultado > 0) {
                entrenador.pedirConsejo(0, cuadranteBalon, fraccionTiempo);
            }
            if (resultado == 0) {
                entrenador.pedirConsejo(1, cuadranteBalon, fraccionTiempo);
            }
            if (resultado < 0) {
                entrenador.pedirConsejo(2, cuadranteBalon, fraccionTiempo);
            }
        }
        if (tiempo == TIEMPO_PARTIDO * 0.75) {
            fraccionTiempo = 2;
            if (resultado > 0) {
                entrenador.pedirConsejo(0, cuadranteBalon, fraccionTiempo);
            }
            if (resultado == 0) {
                entrenador.pedirConsejo(1, cuadranteBalon, fraccionTiempo);
            }
            if (resultado < 0) {
                entrenador.pedirConsejo(2, cuadranteBalon, fraccionTiempo);
            }
        }
    }

    /**
     * Target is the point 0.3 from our goal toward the ball; adding miPorteria turns it into a
     * vector from the robot to that point. Once the ball is closer to our goal than the robot is,
     * the robot heads straight at the ball at full speed. When stuck, the heading is reversed.
     */
    private void portero() {

        Vec2 aux = new Vec2(0, 0);
        Vec2 porteriaABalon = absolutaARelativa(balon, miPorteria);
        double x = 0.3 * Math.cos(porteriaABalon.t);
        double y = 0.3 * Math.sin(porteriaABalon.t);
        aux.setx(x);
        aux.sety(y);
        aux.add(miPorteria);

        // Distance from the robot to the target; within 0.024 (0.4 robot radii) the keeper stops,
        // otherwise it moves at half speed.
        double r = Math.sqrt(aux.x * aux.x + aux.y * aux.y);
        if (r < RADIO_ROBOT * 0.4) {
            aux.setr(0);
        } else {
            aux.setr(0.5);
        }

        if (miPorteria.r > porteriaABalon.r) {
            aux.sett(balon.t);
            aux.setr(1);
        }

        if (bloqueado) {
            aux.sett(aux.t + Math.PI);
            aux.setr(1);
            abstract_robot.setDisplayString("desbloqueando");
        }

        // For player 0, avoidcollision checks only opponents, and any positive speed comes back as
        // 1.
        avoidcollision(aux);
        move.sett(aux.t);
        move.setr(aux.r);

    }

    /**
     * Stays on the goal line and follows the ball's y, clamped to 0.22 from the goal centre once
     * the ball is more than 0.25 away. For example, a ball 0.4 above the centre gives a target
     * 0.22 above it.
     */
    private void porteroLinea() {
        move.setx(miPorteria.x);

        if (balon.y > miPorteria.y + 0.25) {
            move.sety(miPorteria.y + 0.22);
        } else {
            if (balon.y < miPorteria.y - 0.25) {
                move.sety(miPorteria.y - 0.22);
            } else {
                move.sety(balon.y);
            }
        }

        // move is the vector to the target point, so its length is the remaining distance; the
        // robot stops within 0.024.
        double r = Math.sqrt(move.x * move.x + move.y * move.y);
        if (r < RADIO_ROBOT * 0.4) {
            move.setr(0);
        } else {
            move.setr(1);
        }
    }

    private void defensa() {
        defensa(1);

    }

    /**
     * Same logic as defensa, but on a circle of radius 0.6 around our goal instead of 1.
     */
    private void libre() {
        defensa(0.6);
    }

    /**
     * Holds a point at distance radio from our goal toward the ball, stopping within 0.03 of it.
     * If the ball is nearer our goal than the robot and the robot is not the player closest to it,
     * the robot charges the ball. If the robot is closest and the ball lies toward the opponents
     * (ball x times -miCampo is positive), it plays as a forward and reports the change to the
     * coach; otherwise it pushes the ball toward the nearer far corner.
     */
    private void defensa(double radio) {

        Vec2 porteriaABalon = absolutaARelativa(balon, miPorteria);
        double x = (radio) * Math.cos(porteriaABalon.t);
        double y = (radio) * Math.sin(porteriaABalon.t);
        move.setx(x);
        move.sety(y);
        move.add(miPorteria);

        double r = Math.sqrt(move.x * move.x + move.y * move.y);
        if (r < RADIO_ROBOT * 0.5) {
            move.setr(0);
        } else {
            move.setr(1);
        }

        if ((miPorteria.r > porteriaABalon.r) && !posesion()) {
            move.sett(balon.t);
            move.setr(1);
        } else if (posesion()) {
            if (balon.x * (-miCampo) > 0) {
                delantero();
                entrenador.relevo(miNumero, DEFENSA, DELANTERO);
            } else {
                conducirBalon(cornerCercano());
            }

        }

        // Set after the possession branch, so it replaces labels written by delantero or
        // conducirBalon; only the stuck label below can replace it.
        abstract_robot.setDisplayString("Defensa");

        if (bloqueado) {
            move.sett(move.t + Math.PI);
            move.setr(1);
            abstract_robot.setDisplayString("desbloqueando");
        }
    }

    /**
     * When our team is nearer the ball, the closest teammate dribbles toward goal and the others
     * support it. Otherwise the robot approaches the ball while steering around players. It kicks
     * only when the opponent goal is within 0.3 and the robot can kick.
     */
    private void delantero() {
        if (atacando()) {
            if (cercanoBalon()) {
                conducirBalon();
            } else {
                acompanarBalon();
            }
        } else {
            irEsquivando(balon);
        }

        if (bloqueado) {
            move.sett(move.t + Math.PI);
            move.setr(1);
            abstract_robot.setDisplayString("desbloqueando");
        }

        if ((suPorteria.r < 0.3) && abstract_robot.canKick(tiempo)) {
            abstract_robot.kick(tiempo);
        }
    }

    /**
     * Finds the opponent keeper and the post it stands near (0 upper, 1 centre, 2 lower). A
     * centred keeper is treated as upper or lower depending on which side of it the ball is. The
     * robot then goes one robot radius below a keeper at the upper post, or above one at the lower
     * post. If this robot is nearest the ball and the keeper is more than 0.18 away, forward play
     * overrides the move.
     */
    private void bloqueador() {
        int porteroOponente = quienSuPortero();
        int posPortero = dondeSuPortero();
        if (posPortero == 1) {
            if (balon.y > oponentes[porteroOponente].y) {
                posPortero = 2;
            } else {
                posPortero = 0;
            }
        }

        if (posPortero == 0) {
            Vec2 puntoBloqueo = new Vec2(oponentes[porteroOponente]);
            puntoBloqueo.sety(puntoBloqueo.y - RADIO_ROBOT);
            irEsquivando(puntoBloqueo);
        }

        if (posPortero == 2) {
            Vec2 puntoBloqueo = new Vec2(oponentes[porteroOponente]);
            puntoBloqueo.sety(puntoBloqueo.y + RADIO_ROBOT);
            irEsquivando(puntoBloqueo);
        }

        if (cercanoBalon() && (oponentes[quienSuPortero()].r > 3 * RADIO_ROBOT)) {
            delantero();
        }
    }

    /**
     * Unless nearest the ball, the robot goes to the absolute point (0.2*miCampo, 0); subtracting
     * its own position gives the vector to it. Within 0.006 it stops facing the opponent goal.
     * When stuck, it turns a quarter turn instead of a half turn.
     */
    private void centro() {
        if (cercanoBalon()) {
            delantero();

        } else {
            Vec2 aux = absolutaARelativa(new Vec2(0.2 * miCampo, 0), miPosicion);
            if (aux.r > RADIO_ROBOT * 0.1) {
                irEsquivando(aux);
            } else {
                move.sett(suPorteria.t);
                move.setr(0);
            }

        }
        if (bloqueado) {
            move.sett(move.t + Math.PI / 2);
            move.setr(1);
            abstract_robot.setDisplayString("desbloqueando");
        }
    }

    /**
     * Works on a clone, so the caller's vector is not changed by add.
     */
    private Vec2 relativaAAbsoluta(Vec2 relativa, Vec2 puntoDeVista) {
        Vec2 absoluta = (Vec2) relativa.clone();
        absoluta.add(puntoDeVista);
        return absoluta;
    }

    /**
     * Works on a clone and subtracts the viewpoint, giving the vector from puntoDeVista to
     * absoluta.
     */
    private Vec2 absolutaARelativa(Vec2 absoluta, Vec2 puntoDeVista) {
        Vec2 relativa = (Vec2) absoluta.clone();
        relativa.sub(puntoDeVista);
        return relativa;
    }

    /**
     * True only if every teammate is strictly farther from the ball than this robot; a tie returns
     * false, and with no teammates the result is true.
     */
    private boolean cercanoBalon() {
        double dist = balon.r;
        for (int i = 0; i < companeros.length; i++) {
            Vec2 companeroABalon = absolutaARelativa(balon, companeros[i]);
            if (companeroABalon.r <= dist) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the team's best distance to the ball (this robot included) with the opponents'
     * best. It returns true only when our team is strictly closer; with no opponents, distO stays
     * 9999 and the result is true.
     */
    private boolean atacando() {
        double distC = balon.r;
        for (int i = 0; i < companeros.length; i++) {
            Vec2 companeroABalon = absolutaARelativa(balon, companeros[i]);
            if (companeroABalon.r <= distC) {
                distC = companeroABalon.r;
            }
        }

        double distO = 9999;
        for (int i = 0; i < oponentes.length; i++) {
            Vec2 oponenteABalon = absolutaARelativa(balon, oponentes[i]);
            if (oponenteABalon.r <= distO) {
                distO = oponenteABalon.r;
            }
        }

        if (distC < distO) {
            return true;
        }
        return false;
    }

    /**
     * Returns the last teammate, in array order, within 0.126 (2.1 robot radii) of the ball. It
     * returns null when our team is not nearer the ball or when no teammate is that close.
     */
    private Vec2 companeroConductor() {
        Vec2 conductor = null;
        if (atacando()) {
            for (int i = 0; i < companeros.length; i++) {
                if ((distVectores(companeros[i], balon) < RADIO_ROBOT * 2.1)) {
                    conductor = companeros[i];
                }
            }
            return conductor;
        } else {
            return null;
        }
    }

    /**
     * Counts as blocked only when the ball is more than 0.42 from our goal and an opponent is
     * within 0.126 of the robot, so crowding near our own goal never starts the stuck timer.
     */
    private boolean meBloquean() {
        boolean bloquean = false;
        double distBalonPorteria = distVectores(miPorteria, balon);
        if (distBalonPorteria > 7 * RADIO_ROBOT) {
            if (oponenteCercano.r < RADIO_ROBOT * 2.1) {
                bloquean = true;
            }
        }
        return bloquean;
    }

    /**
     * True only when this robot is strictly nearer the ball than every teammate and every
     * opponent.
     */
    private boolean posesion() {
        double dist = balon.r;
        for (int i = 0; i < companeros.length; i++) {
            Vec2 companeroABalon = absolutaARelativa(balon, companeros[i]);
            if (companeroABalon.r <= dist) {
                return false;
            }
        }
        for (int i = 0; i < oponentes.length; i++) {
            Vec2 oponenteABalon = absolutaARelativa(balon, oponentes[i]);
            if (oponenteABalon.r <= dist) {
                return false;
            }
        }
        return true;
    }

    /**
     * With a dribbling teammate, the target point is shifted 0.21 in y toward this robot's own y
     * level (relative y of 0), and the robot heads for it at full speed. Without one, it runs
     * straight at the ball.
     */
    private void acompanarBalon() {
        if (companeroConductor() != null) {
            Vec2 conductor = new Vec2(companeroConductor());
            if (conductor.y < 0) {
                conductor.sety(conductor.y + RADIO_ROBOT * 3.5);
                move.setr(1);
                move.sett(conductor.t);
            } else {
                conductor.sety(conductor.y - RADIO_ROBOT * 3.5);
                move.setr(1);
                move.sett(conductor.t);
            }
        } else {
            move.sett(balon.t);
            move.setr(1);
        }
    }

    /**
     * Copies each object's polar form into temp, subtracts point and keeps the strictly smallest
     * distance, so ties keep the first. It returns the array element itself, or a fresh (0,0)
     * vector when the array is empty.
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
     * True when the ball's relative x points toward our own side, the opposite of the sign test in
     * defensa.
     */
    public boolean estoyDelanteBalon() {

        if (balon.x * (-miCampo) < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Heading comes from the obstacle scan and then may be rotated by avoidcollision; speed is
     * always 1.
     */
    public void irEsquivando(Vec2 objetivo) {
        Vec2 resultado = new Vec2();
        resultado.sett(buscarCamino(objetivo));
        resultado.setr(1);
        avoidcollision(resultado);

        move.sett(resultado.t);
        move.setr(1);
        return;

    }

    /**
     * Aims at a point 0.054 behind the ball on the line from objetivo through the ball, so driving
     * through it pushes the ball toward objetivo. For example, with ball (0.5,0) and objetivo
     * (1,0), the point is (0.446,0). No collision check is applied here.
     */
    public void conducirBalon(Vec2 objetivo) {

        Vec2 corner = new Vec2(balon);
        corner.sub(objetivo);
        corner.setr(.054);
        corner.add(balon);

        abstract_robot.setDisplayString("Al corner ");

        Vec2 resultado = new Vec2();
        resultado.sett(buscarCamino(corner));
        resultado.setr(1);

        move.sett(resultado.t);
        move.setr(1);
        return;

    }

    /**
     * Aims at the side the keeper leaves open: the lower post if the keeper is near the upper one,
     * the upper post if it is near the lower one. For a centred keeper, it aims at whichever of
     * the three goal points is nearest the robot. When canKick is true, move is left as it was.
     */
    public void conducirBalon() {
        int suPortero = dondeSuPortero();
        int yo = dondeYo();
        Vec2 posChute = new Vec2(balon);

        switch (suPortero) {
            case 0:
                posChute.sub(suPosteInferior);
                abstract_robot.setDisplayString("Poste abajo");
                break;
            case 1:
                if (yo == 0) {
                    posChute.sub(suPosteSuperior);
                    abstract_robot.setDisplayString("Poste arriba");
                }
                if (yo == 1) {
                    posChute.sub(suPorteria);
                    abstract_robot.setDisplayString("Poste centro");
                }
                if (yo == 2) {
                    posChute.sub(suPosteInferior);
                    abstract_robot.setDisplayString("Poste abajo");
                }
                break;
            case 2:
                posChute.sub(suPosteSuperior);
                abstract_robot.setDisplayString("Poste arriba");
                break;
        }
        posChute.setr(.054);
        posChute.add(balon);

        if (!abstract_robot.canKick(tiempo)) {
            Vec2 resultado = new Vec2();
            resultado.sett(buscarCamino(posChute));
            resultado.setr(1);
            avoidcollision(resultado);

            move.setr(resultado.r);
            move.sett(resultado.t);
            return;
        }
    }

    /**
     * Both corners are LONGITUD_CAMPO from our goal along x, at the far end, and half a field
     * width above or below it; it returns the one nearer the robot, the lower one on a tie.
     */
    private Vec2 cornerCercano() {
        Vec2 cornerInferior = new Vec2(miPorteria.x - miCampo * LONGITUD_CAMPO, miPorteria.y - ANCHURA_CAMPO / 2);
        Vec2 cornerSuperior = new Vec2(miPorteria.x - miCampo * LONGITUD_CAMPO, miPorteria.y + ANCHURA_CAMPO / 2);

        if (cornerSuperior.r < cornerInferior.r) {
            return cornerSuperior;
        } else {
            return cornerInferior;
        }
    }

    /**
     * Returns 0, 1 or 2 for the upper post, centre or lower post nearest the opponent keeper. On
     * ties, the later option wins; for example, upper equal to centre falls through to the
     * centre-versus-lower test.
     */
    private int dondeSuPortero() {
        int posicion = 0;
        int portero = quienSuPortero();

        Vec2 distSup = absolutaARelativa(suPosteSuperior, oponentes[portero]);
        Vec2 distCentro = absolutaARelativa(suPorteria, oponentes[portero]);
        Vec2 distInf = absolutaARelativa(suPosteInferior, oponentes[portero]);

        if (distSup.r < distCentro.r) {
            if (distSup.r < distInf.r) {
                posicion = 0;
            } else {
                posicion = 2;
            }
        } else {
            if (distCentro.r < distInf.r) {
                posicion = 1;
            } else {
                posicion = 2;
            }
        }

        return posicion;
    }

    /**
     * Same three-way choice as dondeSuPortero, measured from this robot, whose distances are the
     * vectors' lengths.
     */
    private int dondeYo() {
        int posicion = 0;

        if (suPosteSuperior.r < suPorteria.r) {
            if (suPosteSuperior.r < suPosteInferior.r) {
                posicion = 0;
            } else {
                posicion = 2;
            }
        } else {
            if (suPorteria.r < suPosteInferior.r) {
                posicion = 1;
            } else {
                posicion = 2;
            }
        }

        return posicion;
    }

    /**
     * Index of the opponent nearest the centre of their goal; with <= a tie picks the last index,
     * and an empty array gives 0.
     */
    private int quienSuPortero() {
        int portero = 0;
        double distancia = Double.MAX_VALUE;
        for (int i = 0; i < oponentes.length; i++) {
            Vec2 oponenteAPorteria = absolutaARelativa(suPorteria, oponentes[i]);
            if (oponenteAPorteria.r <= distancia) {
                distancia = oponenteAPorteria.r;
                portero = i;
            }
        }
        return portero;
    }

    /**
     * Tries 58 deviations from -29 to +28 degrees in 1-degree steps and keeps the first one with
     * the lowest cost. A minimum cost of 0 means nothing is in the way, so the robot goes straight
     * at posicion.
     */
    public double buscarCamino(Vec2 posicion) {

        final double ANG_LIM = Math.PI / 6;
        final double ANG_INC = Math.PI / 180;
        double menorCosto = Double.MAX_VALUE;

        double anguloMenorCosto = 0;

        Vec2[] obstaculos = new Vec2[oponentes.length + companeros.length];

        int i;
        for (i = 0; i < companeros.length; i++) {
            obstaculos[i] = companeros[i];
        }

        for (int j = 0; j < oponentes.length; j++) {
            obstaculos[i] = oponentes[j];
            i++;
        }

        for (int r = -29; r < 29; r++) {

            final double custo = calculaCosto(posicion, obstaculos, r * ANG_INC);

            if (custo < menorCosto) {
                menorCosto = custo;
                anguloMenorCosto = r * ANG_INC;
            }
        }

        if (menorCosto == 0) {
            anguloMenorCosto = 0;
        }

        return posicion.t + anguloMenorCosto;
    }

    /**
     * An obstacle counts only when the bearing of target-minus-obstacle differs from the
     * obstacle's bearing by less than 3π/4. Its cost is cos(heading minus obstacle bearing)
     * divided by the squared distance, added only when positive. For example, an obstacle 0.2 away
     * dead ahead costs 25; one 60 degrees off costs 12.5; one more than 90 degrees off costs
     * nothing.
     */
    private double calculaCosto(Vec2 posicion, Vec2[] obstaculos, double angDesvio) {
        double costoTotal = 0;

        for (int k = 0; k < obstaculos.length; k++) {
            final Vec2 OP = new Vec2(posicion);
            OP.sub(obstaculos[k]);
            if (Math.PI - Math.abs((OP.t - obstaculos[k].t)) > Math.PI / 4) {
                final double costoObstaculo = (1 / (obstaculos[k].r * obstaculos[k].r)) * Math.cos(posicion.t + angDesvio - obstaculos[k].t );
                if (costoObstaculo > 0) {
                    costoTotal += costoObstaculo;
                }
            }
        }

        return costoTotal;
    }

    /**
     * Offers the two headings perpendicular to the player. When the robot's absolute |x| plus
     * 0.066 exceeds 1.37, a perpendicular whose x has the same sign as the robot's x is replaced
     * by the other.
     */
    private double[] esquiva(Vec2 jugador) {
        double[] angulos = new double[2];

        angulos[0] = jugador.t + Math.PI / 2;
        angulos[1] = jugador.t - Math.PI / 2;

        Vec2 aux = new Vec2(jugador);
        aux.sett(jugador.t + Math.PI / 2);

        if (Math.abs(abstract_robot.getPosition(tiempo).x) + RADIO_ROBOT * 1.1 > 1.37) {
            aux.sett(jugador.t + Math.PI / 2);
            if (aux.x * abstract_robot.getPosition(tiempo).x > 0) {
                angulos[0] = angulos[1];
            }

            aux.sett(jugador.t - Math.PI / 2);
            if (aux.x * abstract_robot.getPosition(tiempo).x > 0) {
                angulos[1] = angulos[0];
            }
        }
        return angulos;
    }

    /**
     * Both candidates keep the trajectory's length, so the tip distance compares angles only; true
     * picks angulos[0], and a tie also picks it.
     */
    private boolean mejor(Vec2 trayectoria, double[] angulos) {
        Vec2 auxiliar1 = new Vec2(trayectoria);
        Vec2 auxiliar2 = new Vec2(trayectoria);
        auxiliar1.sett(angulos[0]);
        double distancia1 = Math.sqrt(Math.pow(trayectoria.x - auxiliar1.x, 2) + Math.pow(trayectoria.y - auxiliar1.y, 2));

        auxiliar2.sett(angulos[1]);
        double distancia2 = Math.sqrt(Math.pow(trayectoria.x - auxiliar2.x, 2) + Math.pow(trayectoria.y - auxiliar2.y, 2));

        if (distancia1 <= distancia2) {
            return true;
        }
        return false;
    }

    /**
     * Acts only on a positive speed, so a stopped robot stays stopped. Teammates are ignored for
     * player 0. The opponent check runs second and can override the teammate turn. A player counts
     * only when it is within 0.15, more than 0.06 from the direction tip, and molesta is true. The
     * final setr(1) replaces a lower speed such as the keeper's 0.5.
     */
    private void avoidcollision(Vec2 direccion) {
        if (direccion.r > 0) {

            Vec2 closest_team = closest_to(new Vec2(0, 0), companeros);
            Vec2 closest_opp = closest_to(new Vec2(0, 0), oponentes);

            if ((distVectores(direccion, closest_team) > RADIO_ROBOT) && (miNumero != 0)) {
                if ((closest_team.r < 2.5 * (RADIO_ROBOT))) {
                    if (molesta(direccion, closest_team)) {
                        double[] angulos = esquiva(closest_team);
                        if (mejor(direccion, angulos)) {
                            direccion.sett(angulos[0]);
                        } else {
                            direccion.sett(angulos[1]);
                        }
                    }
                }
            }

            if (distVectores(direccion, closest_opp) > RADIO_ROBOT) {
                if ((closest_opp.r < 2.5 * RADIO_ROBOT) && (molesta(direccion, closest_opp))) {
                    double[] angulos = esquiva(closest_opp);
                    if (mejor(direccion, angulos)) {
                        direccion.sett(angulos[0]);
                    } else {
                        direccion.sett(angulos[1]);
                    }
                }
            }

            direccion.setr(1);

        }
    }

    /**
     * k is the slope of the trajectory through the robot; distancia is the player's perpendicular
     * distance to that line. For example, a trajectory along x and a player at (0.1,0.05) give
     * 0.05. The player interferes when it is within 90 degrees of the heading and within 0.15 of
     * the line.
     */
    private boolean molesta(Vec2 trayectoria, Vec2 jugador) {

        double k = trayectoria.y / trayectoria.x;
        double distancia = Math.abs(k * jugador.x - jugador.y) / Math.sqrt(k * k + 1);

        if ((Math.abs(jugador.t - trayectoria.t)) <= Math.PI / 2 && distancia <= 2.5 * RADIO_ROBOT) {
            return true;
        }
        return false;
    }

    /**
     * Euclidean distance between the two points.
     */
    private double distVectores(Vec2 vector1, Vec2 vector2) {

        return Math.sqrt(Math.pow(vector1.x - vector2.x, 2) + Math.pow(vector1.y - vector2.y, 2));
    }

    /**
     * Uses the ball's absolute position. x is split into four bands at -0.685, ±0.12 near the
     * centre and 0.685, numbered 0 to 3 starting from the end whose sign matches miCampo. y adds 0
     * for the top band, 4 for the middle and 8 for the bottom. A ball at (0,0) gives 2+4 = 6 for
     * either side.
     */
    private int cuadrante() {
        int cuadrante = 0;
        double campo = 1.37;
        Vec2 balonAbs = relativaAAbsoluta(balon, miPosicion);
        double x = balonAbs.x;
        double y = balonAbs.y;

        if (miCampo == -1) {
            if (x < (-campo / 2)) {
                cuadrante = 0;
            } else if (x < (-RADIO_ROBOT * 2)) {
                cuadrante = 1;
            } else if (x < (campo / 2)) {
                cuadrante = 2;
            } else {
                cuadrante = 3;
            }
        } else {
            if (x < (-campo / 2)) {
                cuadrante = 3;
            } else if (x < (RADIO_ROBOT * 2)) {
                cuadrante = 2;
            } else if (x < (campo / 2)) {
                cuadrante = 1;
            } else {
                cuadrante = 0;
            }

        }

        if (y < -0.5073333333333333) {
            cuadrante += 8;
        } else if (y < 0.5073333333333333) {
            cuadrante += 4;
        }
        return cuadrante;
    }

    /**
     * Writes only this instance's jugadores entry for its own number; TakeStep runs the new role
     * from the next step on.
     */
    public void setRol(int rol) {
        jugadores[miNumero] = rol;
        miRol = rol;
    }

    /**
     * Returns the role held at the end of the last TakeStep, or the value of the latest setRol.
     */
    public int getRol() {
        return miRol;
    }
}
