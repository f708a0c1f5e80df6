/*
 * Base behaviour shared by the player roles: it caches ball, heading and position from the world
 * API, holds the pass-reception and ball-chase flags set through voyARecibirPase and
 * tengoQueBuscarPelota, and offers movement primitives (approach the ball from behind, return to a
 * home point, kick, pass, clear, unblock) that subclasses combine. Subclasses call config first,
 * then on each step call super.takeStep, which refreshes the cached state and returns 0 when it
 * has already driven the player, or -1 to let the subclass decide. Ball, goal and teammate vectors
 * are relative to the player; getCoordenadasAbsolutas adds the player's absolute position to place
 * them on the field.
 */
package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101115.Utils.FuncionesAuxiliares;

import teams.rolebased.WorldAPI;

public class Comportamiento {

    /**
     * Prefix for every display string; each subclass sets it in its config.
     */
    String tipoJugador = "";
    /**
     * Shared by all roles; scales the approach offsets, the block distance and the ball-circling
     * angle.
     */
    static double robot_radius = 0.06;
    /**
     * Beyond this distance from our goal the ball is approached to push it toward the opponents'
     * goal; within it, the player places itself between ball and goal.
     */
    double DEFENSE_RADIUS = 0.6;
    double BALL_RADIUS = 0.02;
    WorldAPI worldAPI;
    Entrenador entrenador;
    /**
     * Refreshed by updateVariablesGlobales; the ball is relative to the player, the position is
     * absolute.
     */
    Vec2 posicionPelota;
    double steerHeading;
    int fieldSide;
    Vec2 posJugador;
    /**
     * While set, takeStep only waits for the pass and counts nStepsEspera down, clearing the flag
     * when it reaches 0.
     */
    boolean voyARecibirPase = false;
    int nStepsEspera = 0;
    /**
     * One-shot request: the next takeStep chases the ball once and clears it.
     */
    boolean tengoQueBuscarPelota = false;
    /**
     * Home point; a subclass must assign it before recuperaPosicion or
     * recuperaPosicionDesmarcandose run, and both write into it in place.
     */
    Vec2 posDefecto;
    /**
     * Per-option weights handed to getBetterOption, one for each score.
     */
    double[] ponderaciones;

    /**
     * Must run before any step: the team manager is cast to Entrenador, so any other manager type
     * throws ClassCastException, and the field side is later compared against 1 and -1.
     */
    public void config(WorldAPI worldAPI) {
        this.worldAPI = worldAPI;
        entrenador = (Entrenador) worldAPI.getTeamManager();
        fieldSide = worldAPI.getFieldSide();
    }

    /**
     * Se debe llamar siempre al ppio del step y antes de llamar a cualquier
     * otra cosa del comportamiento
     *
     */
    public void updateVariablesGlobales() {
        posicionPelota = worldAPI.getBall();
        steerHeading = worldAPI.getSteerHeading();
        posJugador = worldAPI.getPosition();
    }

    /**
     * Returns 0 when this step's movement is already decided and -1 when the subclass must choose;
     * pass reception takes priority over a pending ball chase.
     */
    public int takeStep() {
        updateVariablesGlobales();
        if (voyARecibirPase) {
            worldAPI.setDisplayString(tipoJugador + "RECIBIENDO PASE " + nStepsEspera);

            // Moves only once the ball is within 0.2 of the player along x; otherwise turns in
            // place to face it.
            if (Math.abs(posicionPelota.x) < 0.2) {
                worldAPI.setSpeed(1);
            } else {
                worldAPI.setSpeed(0);
            }
            worldAPI.setSteerHeading(posicionPelota.t);
            // Example: armed with 3, the flag stays set for three steps and clears on the third.
            nStepsEspera--;
            if (nStepsEspera == 0) {
                voyARecibirPase = false;
            }
            return 0;
        }

        if (tengoQueBuscarPelota) {
            irAporPelota();
            tengoQueBuscarPelota = false;
            return 0;
        }

        return -1;
    }

    /**
     * With field side 1 it kicks when the player is past x = 1, within 0.5 of a sideline (|y| over
     * 0.5), and the ball is ahead in x and on that same sideline in y; the second test mirrors
     * this for side -1. Example: player at (1.1, 0.6) with the ball at relative (0.05, 0.03)
     * kicks. Otherwise it keeps pushing the ball through irAporPelota.
     */
    protected void conducirPelota() {

        if ((((posicionPelota.y < 0) && (posJugador.y < -0.5)) || ((posicionPelota.y > 0) && (posJugador.y > 0.5)))
                && (posicionPelota.x > 0) && (posJugador.x >= 1) && (fieldSide == 1)) {
            worldAPI.kick();
            return;
        }
        if ((((posicionPelota.y < 0) && (posJugador.y < -0.5)) || ((posicionPelota.y > 0) && (posJugador.y > 0.5))) && (posicionPelota.x < 0) && (posJugador.x <= -1) && (fieldSide == -1)) {
            worldAPI.kick();
            return;
        }

        worldAPI.setDisplayString(tipoJugador + "Conduciendo Pelota");
        irAporPelota();
    }

    /**
     * Drives at full speed toward whichever opponent FuncionesAuxiliares.closestTo picks as
     * nearest the opponents' goal.
     */
    protected void bloqueaPortero() {

        Vec2[] contrarios = worldAPI.getOpponents();
        Vec2 suPorteria = worldAPI.getOpponentsGoal();

        Vec2 aux = new Vec2();
        aux = FuncionesAuxiliares.closestTo(contrarios, suPorteria);
        worldAPI.setSteerHeading(aux.t);
        worldAPI.setSpeed(1);
    }

    /**
     * El método realiza un pase y avisa al entrenador para que el receptor
     * lo espere
     *
     * @param posicionCompañeroReceptor Coordenadas relativas del jugador que
     * recibe el pase
     */
    protected void realizarPase(Vec2 posicionCompañeroReceptor) {

        // The kick comes first; the coach then gets the receiver's absolute position and the pass
        // distance, taken as the length of the relative vector.
        worldAPI.kick();
        worldAPI.setDisplayString(tipoJugador + "Pasando");
        entrenador.avisaReceptorPase(getCoordenadasAbsolutas(posicionCompañeroReceptor, getPosicionAbsoluta()), posicionCompañeroReceptor.r);
    }

    protected void tirarPuerta() {
        worldAPI.kick();
        worldAPI.setDisplayString(tipoJugador + "Tirando");
    }

    /**
     * Returns false on both paths after steering toward posDefecto at a distance-scaled speed, so
     * callers get no arrival signal from it.
     */
    protected boolean recuperaPosicionDesmarcandose() {
        double posXPelota;
        double nuevaY;
        posXPelota = getCoordenadasAbsolutas(worldAPI.getBall(), worldAPI.getPosition()).x;
        // y is negated so the player mirrors the ball across the centre line.
        nuevaY = -getCoordenadasAbsolutas(worldAPI.getBall(), worldAPI.getPosition()).y;
        // Since && binds before ||, this reads (side 1 and ball not ahead of the player) or (side
        // -1 and ball not ahead): the ball is level with or behind the player.
        if ((fieldSide > 0) && (posXPelota <= worldAPI.getPosition().x) || (fieldSide < 0) && (posXPelota >= worldAPI.getPosition().x)) {
            // Mirrored values beyond ±0.3 are replaced by ±0.3 on the ball's own side: ball y 0.5
            // gives -0.5, then 0.3; ball y 0.2 gives -0.2 unchanged.
            if (nuevaY < -0.3) {
                nuevaY = 0.3;
            }
            if (nuevaY > 0.3) {
                nuevaY = -0.3;
            }
            // Writes into the shared home point, so later calls start from this y.
            posDefecto.sety(nuevaY);
            Vec2 vMov = new Vec2((posDefecto.x - getPosicionAbsoluta().x), (posDefecto.y - getPosicionAbsoluta().y));
            worldAPI.setSteerHeading(vMov.t);
            worldAPI.setSpeed(ajustaVelocidadSegunDistancia(vMov.r));
            worldAPI.setDisplayString(tipoJugador + "Recuperando" + nuevaY);
            return false;

        }


        // Here the ball is ahead: wait at x ±0.90 on the attacking side, 0.15 off the centre line
        // on the side opposite the ball.
        if (getCoordenadasAbsolutas(worldAPI.getBall(), worldAPI.getPosition()).y > 0) {
            posDefecto.sety(-0.15);
        } else {
            posDefecto.sety(0.15);
        }

        if (worldAPI.getFieldSide() > 0) {
            posDefecto.setx(0.90);
        } else {
            posDefecto.setx(-0.90);
        }

        Vec2 vMov = new Vec2((posDefecto.x - getPosicionAbsoluta().x), (posDefecto.y - getPosicionAbsoluta().y));
        worldAPI.setSteerHeading(vMov.t);
        worldAPI.setSpeed(ajustaVelocidadSegunDistancia(vMov.r));
        worldAPI.setDisplayString(tipoJugador + "Esperando Rechace");
        return false;
    }

    /**
     * Arrival is judged on x alone, by exact equality with posDefecto.x; otherwise it steers
     * toward the home point and returns false.
     */
    protected boolean recuperaPosicion() {
        if (getPosicionAbsoluta().x == posDefecto.x) {
            return true;
        }

        Vec2 vMov = new Vec2((posDefecto.x - getPosicionAbsoluta().x), (posDefecto.y - getPosicionAbsoluta().y));
        worldAPI.setSteerHeading(vMov.t);
        worldAPI.setSpeed(ajustaVelocidadSegunDistancia(vMov.r));
        worldAPI.setDisplayString(tipoJugador + "Recuperando");
        return false;
    }

    /**
     * Steers to a point just behind the ball, built by getVectorDetrasPelota and bent around the
     * ball by getVectorRodearPelota; collision avoidance may replace that heading while the ball
     * is more than 0.5 away.
     */
    protected void irAporPelota() {
        Vec2 pelota = worldAPI.getBall();

        Vec2 behind_ball = getVectorDetrasPelota(pelota);

        Vec2 result = getVectorRodearPelota(behind_ball, pelota);

        worldAPI.setSteerHeading(result.t);

        if (pelota.r > 0.5) {
            Vec2 avoid = FuncionesAuxiliares.avoidcollision(worldAPI);
            if (avoid != null) {
                worldAPI.setSteerHeading(avoid.t);
            }
        }
        // Half speed when the target is within two robot radii and the heading is more than 90
        // degrees off it, or when the target is within a ball radius while the ball is still over
        // two radii away; && binds before ||.
        if ((result.r < (2 * robot_radius)) &&
                (Math.abs(normalizeZero(worldAPI.getSteerHeading() - result.t)) > (Math.PI / 2.0))
                || ((result.r < BALL_RADIUS) && (pelota.r > 2 * robot_radius))) 
            worldAPI.setSpeed(0.5);
        else 
            worldAPI.setSpeed(1.0);
    }

    /**
     * Offset from the ball: far from our goal it points along the line from the opponents' goal
     * through the ball (length 0.06), so the player ends up pushing toward that goal; within
     * DEFENSE_RADIUS it points from the ball toward our goal (length 0.09).
     */
    private Vec2 getVectorDetrasPelota(Vec2 pelota) {
        Vec2 detrasPelota = getVectorEntrePuntos(pelota, worldAPI.getOurGoal());
        if (detrasPelota.r > DEFENSE_RADIUS) {
            detrasPelota = getVectorEntrePuntos(worldAPI.getOpponentsGoal(), pelota);
            detrasPelota.setr(robot_radius * 1.0);
        } else {
            detrasPelota.setr(robot_radius * 1.5);
        }
        return detrasPelota;
    }//getVectorDetrasPelota

    private Vec2 getVectorRodearPelota(Vec2 vectorApelota, Vec2 pelota) {
        /**
         * vectorApelota es el vector de referencia detrás de la pelota.
         * (0,0) es la posicion del jugador
         */
        Vec2 behindspot = new Vec2(vectorApelota);
        Vec2 me = new Vec2(0, 0);

        // The offset shrinks to 0.018 and adding the ball turns it into a target relative to the
        // player.
        behindspot.setr(robot_radius * 0.3);
        behindspot.add(pelota);

        // Over 90 degrees between the approach side and the side the player is on means the player
        // is in front of the ball, so the target is rotated about the player toward the side it
        // already lies on, circling round the ball; min(1.0, ...) keeps asin defined when the ball
        // is nearer than one radius.
        if (Math.abs(normalizeZero(vectorApelota.t - getVectorEntrePuntos(pelota, me).t)) > (Math.PI / 2.0)) {
            if (normalizeZero(behindspot.t - pelota.t) > 0.0) {
                // Example: ball 0.12 away gives asin(0.5) ≈ 0.524, so a rotation of about 0.628
                // rad, roughly 36 degrees.
                behindspot.rotate(1.2 * Math.asin(Math.min(1.0, robot_radius / pelota.r)));
            } else {
                behindspot.rotate(-1.2 * Math.asin(Math.min(1.0, robot_radius / pelota.r)));
            }
        } else {
            // Already on the right side: when the target is within 0.06 and the player holds the
            // ball, a fixed 0.5 rad rotation is applied.
            if ((behindspot.r < robot_radius) && tengoPelota()) {
                double aspir_dribble_cheat = 0.5;
                if (normalizeZero(behindspot.t - pelota.t) > 0.0) {
                    behindspot.rotate(aspir_dribble_cheat);
                } else {
                    behindspot.rotate(-aspir_dribble_cheat);
                }
            }
        }
        return behindspot;
    }//rodearPelota

    /**
     * El método obtiene las coordenadas globales a partir de unas coordenadas
     * relativas y de la posicion absoluta del jugador que le llega como
     * parametro
     *
     * @param coordenadasRelativas son las coordenadas relativas del
     * elemento que quiero saber dónde se encuentra
     * @param posicionAbsolutaJugador es la posición absoluta del jugador
     * @return Las coordenadas absolutas de el elemento del campo
     */
    public Vec2 getCoordenadasAbsolutas(Vec2 coordenadasRelativas, Vec2 posicionAbsolutaJugador) {
        return new Vec2(coordenadasRelativas.x + posicionAbsolutaJugador.x, coordenadasRelativas.y + posicionAbsolutaJugador.y);
    }

    /**
     * Devuelve la posición absoluta del jugador
     *
     * @return Las coordenadas absolutas del jugador
     */
    public Vec2 getPosicionAbsoluta() {
        return worldAPI.getPosition();
    }

    /**
     * Devuelve el vector correspondiente a un cuadrante del campo
     *
     * @param cuadrante Número de cuadrante
     * @param campo sentido del campo (1 o -1)
     * @return coordenadas del cuadrante
     */
    public static Vec2 getCoordenadasCuadrante(int cuadrante, int campo) {

        // Cells run eight per row; cuadrante / 8 gives the row, centre y = (2 - row)·0.38125 -
        // 0.190625, and cuadrante % 8 the column, x = campo·((4 - col)·0.3425 + 0.17125).
        // Multiples of 8 are lateral cells at x = campo·-1.19875 with +0.190625 in y. Example:
        // cuadrante 10, campo 1 gives row 1, column 2, so (0.85625, 0.190625).
        int modCuadrante = cuadrante % 8;
        // distinguimos los cuadrantes de los laterales
        if (modCuadrante == 0) {
            double x = campo * -1.19875;
            double y = (2 - cuadrante / 8) * 0.38125 + 0.190625;
            return new Vec2(x, y);
        } else {
            double x = campo * ((4 - cuadrante % 8) * 0.3425 + 0.17125);
            double y = (2 - cuadrante / 8) * 0.38125 - 0.190625;
            return new Vec2(x, y);
        }
    }//getCoordenadasCuadrante

    /**
     * Own half is negative x for field side 1 and positive x for -1; an object exactly at x 0
     * counts as in neither.
     */
    public boolean estaEnMiCampo(Vec2 posicionRelativaObjeto) {
        double x = getCoordenadasAbsolutas(posicionRelativaObjeto, getPosicionAbsoluta()).x;
        if ((x < 0) && worldAPI.getFieldSide() > 0 || (x > 0) && worldAPI.getFieldSide() < 0) {
            return true;
        } else {
            return false;
        }
    }//estaEnMiCampo

    /**
     * Returns b - a, the vector from a to b, in a new Vec2 so b is left untouched.
     */
    private Vec2 getVectorEntrePuntos(Vec2 a, Vec2 b) {
        Vec2 temp = new Vec2(b.x, b.y);
        temp.sub(a);
        return temp;
    }

    /**
     * True only when a kick is possible and the ball lies more than 0.01 ahead along x toward the
     * attacking side, so a clearance goes forward.
     */
    public boolean puedoDespejar() {

        Vec2 pelota = worldAPI.getBall();
        if (worldAPI.getFieldSide() == 1) {
            if (worldAPI.canKick() && pelota.x > 0.01) {
                return true;
            } else {
                return false;
            }
        } else
        {
            if (worldAPI.canKick() && pelota.x < -0.01) {
                return true;
            } else {
                return false;
            }
        }
    } //puedoDespejar

    public boolean voyARecibirPase(int nStepsEsperados) {
        voyARecibirPase = true;
        nStepsEspera = nStepsEsperados;
        return true;
    }

    public boolean necesitoSustitucion() {
        return false;
    }

    /**
     * Runs at full speed toward the ball, or along the heading FuncionesAuxiliares.avoidcollision
     * returns when it returns one; returns 0.
     */
    public int hazBackUp() {
        Vec2 pelota = worldAPI.getBall();

        if (pelota.r >= 0.3) {
            Vec2 move = FuncionesAuxiliares.avoidcollision(worldAPI);
            if (move == null) {
                worldAPI.setSteerHeading(pelota.t);
                worldAPI.setSpeed(1);
            } else {
                worldAPI.setSteerHeading(move.t);
                worldAPI.setSpeed(1);
            }
        } else {

            Vec2 move = FuncionesAuxiliares.avoidcollision(worldAPI);
            if (move == null) {
                worldAPI.setSteerHeading(pelota.t);
                worldAPI.setSpeed(1);
            } else {
                worldAPI.setSteerHeading(move.t);
                worldAPI.setSpeed(1);
            }
        }
        return 0;
    }

    /**
     * Requests one ball chase on the next takeStep; DefensaCono overrides this to refuse in some
     * cases.
     */
    public boolean tengoQueBuscarPelota() {
        tengoQueBuscarPelota = true;
        return true;
    }

    /**
     * Holding the ball means being closest to it while the ball and the opponents' goal lie within
     * 90 degrees of each other as seen from the player.
     */
    public boolean tengoPelota() {
        if (i_am_closest_to(worldAPI.getBall()) && Math.abs(normalizeZero(worldAPI.getOpponentsGoal().t - worldAPI.getBall().t)) < Math.PI / 2.0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean puedoSustituirAlPortero() {
        return true;
    }

    /**
     * The player counts as closest when the nearest teammate is farther than 90% of the player's
     * own distance from either the ball or a point 0.12 behind it. Example: ball 0.5 away and
     * nearest teammate 0.46 from it gives 0.46 > 0.45, so true. With no teammates the distance is
     * 9999 and the test passes.
     */
    private boolean i_am_closest_to(Vec2 spot) {
        Vec2 pelota = worldAPI.getBall();
        Vec2 behind = getVectorDetrasPelota(pelota);

        behind.setr(2 * robot_radius);
        behind.add(pelota);       /* amount behind ball we want to be */
        if ((distance(closest_teammate_to(spot), spot) > (spot.r * 0.9)) ||
                (distance(closest_teammate_to(behind), behind) > (behind.r * 0.9))) {
            return true;
        } else {
            return false;
        }
    }

    /* distancia entre dos puntos relativos*/
    private double distance(Vec2 spot1, Vec2 spot2) {
        // Null stands for no object; 9999 keeps it from ever counting as near.
        if ((spot1 == null) || (spot2 == null)) {
            return 9999.0;
        }
        Vec2 temp = new Vec2(spot1);
        temp.sub(spot2);
        return temp.r;
    }

    private Vec2 closest_teammate_to(Vec2 spot) {
        Vec2[] teammates = worldAPI.getTeammates();
        Vec2 closest = null;
        double closest_r = 9999.0;
        // Linear scan; ties keep the first teammate found, and an empty array yields null.
        for (int i = 0; i < teammates.length; i++) {
            if (distance(teammates[i], spot) < closest_r) {
                closest = teammates[i];
                closest_r = distance(closest, spot);
            }
        }
        return closest;
    }

    /**
     * When the ball is ahead toward the attacking side, or past x ±1.0 there, the player waits for
     * a rebound at (±0.90, ±0.15 opposite the ball); otherwise it chases a ball more than 0.5 away
     * and, when nearer, heads for the opponents' goal. Always returns 0.
     */
    protected int hazBackUpOfensivo() {
        worldAPI.setDisplayString(tipoJugador + "BackUpOfensivo");
        Vec2 pelota = worldAPI.getBall();
        Vec2 pelotaAbsoluta = getCoordenadasAbsolutas(pelota, worldAPI.getPosition());
        Vec2 suPorteria = worldAPI.getOpponentsGoal();
        Vec2 nuevaPos = new Vec2();


        if ((fieldSide > 0) && (pelota.x > 0.0) || (fieldSide < 0) && (pelota.x < 0.0)
                || ((fieldSide > 0) && (pelotaAbsoluta.x > 1.0)) || ((fieldSide < 0) && (pelotaAbsoluta.x < -1.0))) {


            if (pelotaAbsoluta.y > 0) {
                nuevaPos.sety(-0.15);
            } else {
                nuevaPos.sety(0.15);
            }

            if (worldAPI.getFieldSide() > 0) {
                nuevaPos.setx(0.90);
            } else {
                nuevaPos.setx(-0.90);
            }

            Vec2 vMov = new Vec2((nuevaPos.x - getPosicionAbsoluta().x), (nuevaPos.y - getPosicionAbsoluta().y));
            worldAPI.setSteerHeading(vMov.t);
            worldAPI.setSpeed(ajustaVelocidadSegunDistancia(vMov.r));
            worldAPI.setDisplayString(tipoJugador + "Esperando Rechace");
            return 0;
        }

        if (pelota.r > 0.5) {
            worldAPI.setSteerHeading(pelota.t);
            worldAPI.setSpeed(1);

        } else if (pelota.r <= 0.5) {
            worldAPI.setSteerHeading(suPorteria.t);
            worldAPI.setSpeed(1);
        }
        return 0;
    }

    /**
     * Blocked counts only when the blocking robot is within 0.14, two radii plus 0.02, that is,
     * touching.
     */
    protected boolean estoyBloqueado() {
        if (worldAPI.blocked() && worldAPI.opponentBlocking()) {
            if (worldAPI.getClosestOpponent().r < (robot_radius * 2) + 0.02) {
                return true;
            }
        }
        if (worldAPI.blocked() && worldAPI.teammateBlocking()) {
            if (worldAPI.getClosestMate().r < (robot_radius * 2) + 0.02) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first object within 0.11 (0.06 plus the 0.05 margin), or null when none is that
     * close.
     */
    protected Vec2 esta_chocando(Vec2[] objects) {
        double error = 0.05;

        for (int i = 0; i < objects.length; i++) {
            if (objects[i].r <= (0.06 + error)) {
                // estoy chocando con objects[i]
                return objects[i];
            }
        }
        return null;
    }

    /**
     * Backs away at full speed from a blocking opponent, else from a blocking teammate; when not
     * blocked it sets nothing. Always returns 0.
     */
    protected int desbloquearme() {
        if (worldAPI.blocked()) {
            
            if (worldAPI.opponentBlocking()) {
                // Adding PI to the heading points the player directly away from the blocking robot.
                worldAPI.setSteerHeading(worldAPI.getClosestOpponent().t + Math.PI);
                worldAPI.setSpeed(1.00);
                return 0;
            } else if (worldAPI.teammateBlocking()) {
                worldAPI.setSteerHeading(worldAPI.getClosestMate().t + Math.PI);
                worldAPI.setSpeed(1.00);
                return 0;
            }
        }
        return 0;
    }

    /*ajusta la velocidad del robot en funcion de un distancia determinada*/
    protected double ajustaVelocidadSegunDistancia(double distancia) {
        // Example: 0.1 gives 0.5; just above 0.06 gives 0.3, so speed jumps from 0 at that
        // threshold, and 0.2 onward is full speed.
        if (distancia < 0.06) {
            return 0.0;
        } else if (distancia < 0.2) {
            return distancia * 5;
        } else {
            return 1.0;
        }
    }

    /**
     * Adds one turn to negative angles, mapping [-2π, 0) into [0, 2π); non-negative input is
     * returned unchanged.
     */
    protected double getAnguloRadianes(double angle) {
        if (angle < 0) {
            angle += (2 * Math.PI);
        }
        return angle;
    }

     private double normalizeZero(double angle) {
        /*Ensure that the input angle is within -Pi .. +Pi*/
        while (angle > Math.PI) {
            angle -= 2 * Math.PI;
        }
        while (angle < -Math.PI) {
            angle += 2 * Math.PI;
        }
        return (angle);
    }

    /**
     * Returns the index of the largest valoraciones[i]·ponderaciones[i], the first on ties, or -1
     * when the array is empty or no product exceeds -1. ponderaciones must be at least as long as
     * valoraciones, and a null score throws on unboxing.
     */
    protected int getBetterOption(Double[] valoraciones, double[] ponderaciones) {
        double mejor = -1;
        int posMejor = -1;

        for (int i = 0; i < valoraciones.length; i++) {
            if (mejor < (valoraciones[i] * ponderaciones[i])) {
                mejor = valoraciones[i] * ponderaciones[i];
                posMejor = i;
            }
        }
        return posMejor;

    }// getBetterOption

}//Comportamiento
