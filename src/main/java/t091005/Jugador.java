/*
 * Drives one soccer robot: each step refreshes its Sensores and then acts according to the role
 * the coach assigned, defaulting to BASE. Every movement ends in irA, which sets full speed and
 * steers toward a vector's angle, and every kick in chutar, which only kicks when the robot can.
 * Roles share helpers: moversePortero for goal defence, chutarA for lining up a shot, and
 * autoalejarse/autoalejarsex for bending a heading away from nearby robots. setEntrenador must be
 * called before takeStep, since most roles ask the coach whether the team holds the ball.
 */
package t091005;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

public class Jugador {

    private Entrenador entrenador;
    /**
     * Half-field extents; CAMPOX - 0.06 = 1.27 is the keeper's line and CAMPOY the distance used
     * for bank-shot geometry.
     */
    private static final double CAMPOX = 1.33;
    private static final double CAMPOY = 0.73;
    private static final double ANCHOPORT = 0.50;
    private Rol rol = Rol.BASE;
    protected SocSmall abstract_robot;
    protected Sensores sensor;

    public enum Rol {

        DEFENSA_IZQ, DEFENSA_DER, PICHICHI, PORTERO, GOTOBALL, BASE, MOLESTAPORT;
    }

    public Jugador(SocSmall abstract_robot) {
        this.abstract_robot = abstract_robot;
        sensor = new Sensores(abstract_robot);
    }

    void setEntrenador(Entrenador nuevoEntrenador) {
        entrenador = nuevoEntrenador;
    }

    /**
     * Asked of the simulator on every call rather than cached.
     */
    public int getNumJugador() {
        return (abstract_robot.getPlayerNumber(sensor.getTimestamp()));
    }

    public Rol getRol() {
        return rol;
    }

    public void setRol(Rol rol) {
        this.rol = rol;
    }

    Vec2 getPosicion() {
        return sensor.getPosicion();
    }

    /**
     * Sensor refresh must come first so every decision in comportarse reads this step's positions.
     */
    public void takeStep() {
        sensor.refresh();
        comportarse();
    }

    public void comportarse() {
        switch (this.rol) {
            case DEFENSA_DER:
                // Without possession the right defender goes behind a ball within 0.6 on our side
                // of the field, guards the goal from inside our half, and otherwise retreats
                // toward a point offset from our goal by half the ball's x and 0.2 down.
                if (!entrenador.tenemosPelota()) {
                    if(sensor.getPelota().r<0.60 && sensor.getMiporteria().r<sensor.getSuporteria().r){
                        irA(sensor.detrasPelota());}
                    else if (sensor.enNuestroCampo()) {
                        moversePortero();
                    }
                    else if (!sensor.enNuestroCampo()) {
                        Vec2 pos = sensor.getMiporteria();
                        if(sensor.soyIzquierdo()){
                            pos=sensor.getMiporteria();
                            pos.add(new Vec2(sensor.getPelota().x/2, -0.2));
                            irA(pos);
                        }else{
                            pos = sensor.getMiporteria();
                            pos.add(new Vec2(-sensor.getPelota().x/2, -0.2));
                            irA(pos);}
                            irA(autoalejarsex(pos));
                    } else {
                        Vec2 pos = sensor.getMiporteria();
                        if (sensor.soyIzquierdo()) {
                            pos.add(new Vec2(0.4, sensor.getPelota().y));
                        } else {
                            pos.add(new Vec2(-0.4, sensor.getPelota().y));
                        }
                        irA(autoalejarsex(pos));
                    }
                } else {
                    // The holder kicks straight ahead if the nearest enemy is within 0.3 and it
                    // faces their half, otherwise it lines up on their goal.
                    if (tengoPelota()) {
                        if (sensor.getEnemigos()[sensor.enemigoMasCercano()].r<0.30 && estoyEnfocadoHaciaSuCampo()){
                            chutar();
                            irA(sensor.detrasPelota());
                        }
                        else{
                            chutarA(sensor.getSuporteria());
                        }
                    } else {
                        // Works on a clone of their goal's bottom post shifted 0.5 in x and 0.3 in
                        // y by side; if that spot is within 0.3 it plays the ball instead,
                        // avoiding every nearby robot.
                        Vec2 pos = (Vec2) sensor.getSuporteriaBottom().clone();
                        if (sensor.soyIzquierdo()) {
                            pos.add(new Vec2(-0.5, -0.30));
                        } else {
                            pos.add(new Vec2(0.5, 0.30));
                        }
                        if (pos.r < 0.30) {
                            irA(autoalejarse(sensor.detrasPelota()));
                        } else if (!sensor.enNuestroCampo()) {
                            // Outside our half it falls back to 1.2 in front of our goal, steering
                            // clear of teammates.
                            pos = sensor.getMiporteria();
                            if (sensor.soyIzquierdo()) {
                                pos.add(new Vec2(1.2, 0));}
                            else{
                                pos.add(new Vec2(-1.2, 0));}
                            irA(autoalejarsex(pos));
                        } else {
                            irA(autoalejarse(pos));
                        }
                    }
                }
                break;
            case PORTERO:
                // Facing their half means any kick helps, so the keeper clears at once rather than
                // spending steps aiming.
                if (tengoPelota()) {
                    if (estoyEnfocadoHaciaSuCampo()) {
                        chutar();
                    } else {
                        chutarA(sensor.getSuporteria());
                    }
                } else {
                    moversePortero();
                }
                break;
            case BASE:
                if (entrenador.tenemosPelota()) {
                    if (this.tengoPelota()) {
                        chutarA(sensor.getSuporteria());
                    } else {
                        // Supporting BASE players in our half wait 1.3 in x from their goal and
                        // 0.15 below it, ready to receive.
                        if (sensor.enNuestroCampo()) {
                            Vec2 pos = (Vec2) sensor.getSuporteria().clone();
                            if (sensor.soyIzquierdo()) {
                                pos.add(new Vec2(-1.3, -0.15));
                            }else{
                                pos.add(new Vec2(1.3, -0.15));}
                            irA(pos);
                        } else {
                            // Halving x keeps the support robot level with the ball's approach
                            // point but only half as far along the field.
                            Vec2 puntoatras = (Vec2) sensor.detrasPelota().clone();
                            puntoatras.x /= 2;
                            
                            
                            
                            irA(autoalejarsex(puntoatras));
                        }
                    }
                } else {
                    // Without possession player 4 holds a forward spot 1.2 from their goal while
                    // still in our half and the ball is over 0.35 away, so not every BASE robot
                    // chases.
                    if (getNumJugador() == 4 && sensor.enNuestroCampo() && sensor.getPelota().r > 0.35) {
                        Vec2 pos = (Vec2) sensor.getSuporteria().clone();
                        if (sensor.soyIzquierdo()) {
                            pos.add(new Vec2(-1.2, -0.05));
                        } else {
                            pos.add(new Vec2(1.2, -0.05));
                        }
                        irA(autoalejarsex(pos));
                    } else {
                            irA(autoalejarsex(sensor.detrasPelota()));
                    }
                }
                break;
            case MOLESTAPORT:
                Vec2[] posene = sensor.getEnemigos();
                // Targets the enemy nearest their goal, taken as their keeper; it only steers when
                // the returned index falls inside the enemy array.
                int portero = Tools.masCercano(sensor.getSuporteria(), posene);
                if(portero<posene.length){
                    irA(posene[portero]);
                }
                break;
        }
    }

    public void moversePortero() {
        double limiteRetorno = 0.2;
        double margen = 0.02;
        boolean bloqueado = false;
        int lado;
        // lado is +1 when soyIzquierdo holds and -1 otherwise, flipping every x target to the
        // correct end.
        if (sensor.soyIzquierdo()) {
            lado = 1;
        } else {
            lado = -1;
        }
        Vec2 posfinal = new Vec2(-lado * (CAMPOX - 0.06), 0);
        posfinal.sub(sensor.getPosicion());
        double aux;
        // Ball on the far side by x sign pins the target to a post at aux ±1 by the ball's y;
        // otherwise sin of the ball's angle gives a smooth value, e.g. angle π/6 yields 0.5, so y
        // = 0.125.
        if ((sensor.getPelota().x * lado) < 0) {
            if (sensor.getPelota().y < 0) {
                aux = -1;
            } else {
                aux = 1;
            }
        } else {
            aux = Math.sin(sensor.getPelota().t);
        }
        Vec2 movDeseado;
        // With the team holding the ball the keeper may step out to 1.13 instead of 1.27 from the
        // centre.
        if (entrenador.tenemosPelota() && ((sensor.getPelota().x + getPosicion().x) * lado) > 0) {
            movDeseado = new Vec2(-lado * (CAMPOX - limiteRetorno), aux * 0.25);
        } else {
            movDeseado = new Vec2(-lado * (CAMPOX - 0.06), aux * 0.25);
        }
        // Subtracting our position turns the absolute target into a vector relative to the robot,
        // the form irA steers by.
        movDeseado.sub(getPosicion());
        int quienBloquea = -1;
        Vec2[] enemigos = sensor.getEnemigos();
        // se queda con el ultimo enemigo que bloquea el camino
        for (int i = 0; i < enemigos.length; i++) {
            // Blocking means an enemy within two robot radii plus margin, 0.14, and within 90° of
            // the desired heading.
            if (enemigos[i].r < (2 * 0.06 + margen) && Tools.diferenciaAngulos(movDeseado.t, enemigos[i].t) < (Math.PI / 2)) {
                bloqueado = true;
                quienBloquea = i;
            }
        }
        if (!bloqueado) {
            irA(movDeseado);
        } else {
            Vec2 movEsquivo = new Vec2(enemigos[quienBloquea]);
            // The dodge rotates the blocker's direction by roughly a right angle; the cross
            // product's sign picks the side that keeps closest to the desired path.
            if (Math.abs(sensor.getMiporteria().x) < limiteRetorno) {
                if (enemigos[quienBloquea].y > 0) {
                    movEsquivo.sett(movEsquivo.t - lado * Math.PI / 1.9);
                } else {
                    movEsquivo.sett(movEsquivo.t + lado * Math.PI / 1.9);
                }
            } else if (movDeseado.x * enemigos[quienBloquea].y - movDeseado.y * enemigos[quienBloquea].x < 0) {
                movEsquivo.sett(movEsquivo.t + 1.6534698176788385);
            } else {
                movEsquivo.sett(movEsquivo.t - 1.6534698176788385);
            }
            // A ball within 0.3 takes priority over dodging.
            if (sensor.getPelota().r < 0.3) {
                irA(sensor.getPelota());
            } else {
                irA(movEsquivo);
            }
        }
    }

    /**
     * For each robot, friend or enemy, within 0.17 the heading is replaced by whichever
     * perpendicular to it lies nearer the current heading, so the last close robot decides; the
     * distance of yoqueriair is kept.
     */
    private Vec2 autoalejarse(Vec2 yoqueriair) {
        Vec2 ret;
        Vec2[] gente = sensor.getAmigosEnemigos();
        double nuevoteta = yoqueriair.t;
        for (int i = 0; i < gente.length; i++) {
            if (gente[i].r < 0.17) {
                if (Tools.dif(gente[i].t + Math.PI / 2, nuevoteta) < Tools.dif(gente[i].t - Math.PI / 2, nuevoteta)) {
                    nuevoteta = gente[i].t + Math.PI / 2;
                } else {
                    nuevoteta = gente[i].t - Math.PI / 2;
                }
            }
        }
        ret = (Vec2) yoqueriair.clone();
        ret.sett(nuevoteta);
        return ret;
    }

    /**
     * Same as autoalejarse but only for teammates, and both candidates point straight away from
     * the teammate rather than sideways.
     */
    private Vec2 autoalejarsex(Vec2 yoqueriair) {
        Vec2 ret;
        Vec2[] gente = sensor.getCompis();
        double nuevoteta = yoqueriair.t;
        for (int i = 0; i < gente.length; i++) {
            if (gente[i].r < 0.17) {
                if (Tools.dif(gente[i].t + Math.PI, nuevoteta) < Tools.dif(gente[i].t - Math.PI, nuevoteta)) {
                    nuevoteta = gente[i].t + Math.PI;
                } else {
                    nuevoteta = gente[i].t - Math.PI;
                }
            }
        }
        ret = (Vec2) yoqueriair.clone();
        ret.sett(nuevoteta);
        return ret;
    }

    /**
     * Only the angle of punto is used; its length never affects speed.
     */
    private void irA(Vec2 punto) {
        abstract_robot.setSpeed(sensor.getTimestamp(), 1.0);
        abstract_robot.setSteerHeading(sensor.getTimestamp(), punto.t);
    }

    protected void chutar() {
        if (abstract_robot.canKick(abstract_robot.getTime())) {
            abstract_robot.kick(sensor.getTimestamp());
        }
    }

    /**
     * If the point behind the ball (relative to punto) is farther than the point in front, the
     * robot is on the wrong side and circles via north or south of the ball, picking the side away
     * from a nearby touchline when |y| > 0.53. Within 0.15 of the behind point it kicks if aimed
     * at the goal or at a bank shot, else keeps approaching.
     */
    protected void chutarA(Vec2 punto) {
        if (sensor.detrasPelota(punto).r > sensor.delantePelota(punto).r && (sensor.detrasPelota().r > 0.12f)) {
            if (Math.abs(sensor.getPosicion().y) > 0.53) {
                if (sensor.getPosicion().y > 0) {
                    irA(sensor.surPelota());
                } else {
                    irA(sensor.nortePelota());
                }
            } else if (sensor.getPelota().y < 0) {
                irA(sensor.nortePelota());
            } else {
                irA(sensor.surPelota());
            }
        } else if (sensor.detrasPelota().r < 0.15f) {
            if (estoyEnfocadoHaciaSuPorteria2()) {
                entrenador.appendText("Chutando: " + sensor.getSuporteria().t, getNumJugador());
                chutar();
            } else if (estoyEnfocadoRebote()) {
                entrenador.appendText("Chutando Reb: " + sensor.getSuporteria().t, getNumJugador());
                chutar();
            } else {
                irA(sensor.detrasPelota());
            }
        } else {
            irA(sensor.detrasPelota());
        }
    }

    /**
     * Counts a ball within 0.09 as held even if the simulator does not yet allow a kick.
     */
    protected boolean tengoPelota() {
        if (sensor.getPelota().r < 0.09 || abstract_robot.canKick(abstract_robot.getTime())) {
            return true;
        } else {
            return false;
        }
    }

    protected boolean cercaPelota() {
        if (sensor.getPelota().r < 0.24) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fits y = a·x + b through the two points and finds the robot with the smallest perpendicular
     * distance |a·x − y + b| / √(a² + 1); it is returned only if that is under 0.06, else -1.
     */
    int alguienColisiona(Vec2 pinicio, Vec2 pfinal) {
        Vec2[] jugadores = sensor.getAmigosEnemigos();
        int quien = -1;
        double distMin = 9999;
        double a = (pfinal.y - pinicio.y) / (pfinal.x - pinicio.x);
        double b = -(a * pinicio.x) + pinicio.y;
        for (int i = 0; i < jugadores.length; i++) {
            double dist = Math.abs(a * jugadores[i].x - jugadores[i].y + b) / Math.sqrt(Math.pow(a, 2) + 1);
            if (dist < distMin) {
                distMin = dist;
                quien = i;
            }
        }
        if (distMin < 0.06) {
            return quien;
        }
        return -1;
    }

    boolean estoyEnfocadoHaciaSuPorteria() {
        if (Math.abs(sensor.getSuporteria().t) < 0.002) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * dif is the wider angular gap from the goal centre to either post, so the test passes when
     * the current heading lies within the goal mouth as seen from here.
     */
    boolean estoyEnfocadoHaciaSuPorteria2() {
        double angConRespectPort = Math.atan(sensor.getSuporteria().y / sensor.getSuporteria().x);
        double angConRespectPortSup = Math.atan(sensor.getSuporteriaTop().y / sensor.getSuporteriaTop().x);
        double angConRespectPortInf = Math.atan(sensor.getSuporteriaBottom().y / sensor.getSuporteriaBottom().x);
        double dif = Math.max(Tools.diferenciaAngulos(angConRespectPort, angConRespectPortSup), Tools.diferenciaAngulos(angConRespectPort, angConRespectPortInf));




        double ang2 = sensor.anguloActual();
        if (Math.abs(angConRespectPort - ang2) < dif) {
            return true;
        }
        return false;
    }

    boolean estoyEnfocadoHaciaSuCampo() {
        // Facing their half means a heading within 60°, π/3 radians, of zero.
        if (Math.abs(sensor.anguloActual()) < 60 * Math.PI / 180) {
            return true;
        } else {
            return false;
        }
    }

    // Comprueba si un disparo rebotando en una banda acabaria en su porteria
    boolean estoyEnfocadoRebote() {
        // Shots from beyond 0.75 · 0.73 ≈ 0.55 off centre, or with their goal under 0.85 away, are
        // not tried as bank shots.
        if (Math.abs(getPosicion().y) > 0.75 * CAMPOY) {
            return false;
        }
        if (sensor.getSuporteria().r < 0.85) {
            return false;
        }
        double w = sensor.getSuporteria().x;
        double h1 = sensor.getSuporteria().y;
        // Mirror geometry for one band: with w = 1.0 and h1 = 0.2, w1 = 0.2·1/0.93 ≈ 0.215, giving
        // ang ≈ atan(0.93) + atan(0.53) ≈ 0.75 + 0.49 = 1.24 rad, accepted if the heading is
        // within 0.12 of it.
        double w1 = h1 * w / (CAMPOY + h1);
        double ang = Math.atan(h1 / w1) + Math.atan((CAMPOY - h1) / w);
        if (Math.abs(ang - sensor.anguloActual()) < 0.12) {
            entrenador.appendText("Puedo disparar rebote!! " + Math.toDegrees(sensor.anguloActual()) + " |||  " + Math.toDegrees(ang), getNumJugador());
            return true;
        }
        // Repeats the construction for the opposite band, using CAMPOY minus our y as the offset
        // and negating the resulting angle.
        h1 = getPosicion().y + CAMPOY;
        h1 = 2 * CAMPOY - h1;
        w1 = h1 * w / (CAMPOY + h1);
        ang = Math.atan(h1 / w1) + Math.atan((CAMPOY - h1) / w);
        ang = -ang;
        if (Math.abs(ang - sensor.anguloActual()) < 0.12) {
            entrenador.appendText("Puedo disparar rebote!! " + Math.toDegrees(sensor.anguloActual()) + " |||  " + Math.toDegrees(ang), getNumJugador());
            return true;
        }
        return false;
    }
}
