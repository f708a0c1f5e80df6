package t101115.Utils;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

/**
 * Esta clase es una librería de funciones auxiliares que utilizarán los Roles disponibles para cada jugador.
 *
 */
public class FuncionesAuxiliares {


    /**
     *
     * Esta función se encargará de que cuando un futbolista se encuentre en posesión de la pelota,
     *  esta se acerque al máximo posible hacia la meta enemiga.
     *
     * @param w : WorldAPI que representa el mundo del partido.
     * @return El objetivo que deberá seguir el jugador para conducir la pelota al máximo posible.
     *
     */
    public static Vec2 conducirPelota(WorldAPI w) {
        // Every step below reads the ball and goal as coordinates relative to this player, so the
        // returned vector is also a relative heading.
        Vec2 b = w.getBall();
        Vec2 g = w.getOpponentsGoal();
        Vec2 truc = new Vec2();
        //si estoy detrás del balón, voy a por él
        if (behind_point(b, g)) {
            w.setDisplayString("CONDUCIENDO");
            truc = new Vec2();
            truc.sett(b.t);
            truc.setr(1.0);
            // Collision avoidance overrides the drive heading, so a nearby mate or opponent takes
            // priority over pushing the ball.
            Vec2 blocage = avoidcollision(w);
            if (blocage != null) {
                truc.sett(blocage.t);
                truc.setr(blocage.r);
            }
        } else {
            //si no, me tengo que poner detrás del balón
            truc = get_behind(b, g);
            Vec2 blocage = avoidcollision(w);
            if (blocage != null) {
                truc.sett(blocage.t);
                truc.setr(blocage.r);
            }
        }
        return truc;
    }

    /**
     *
     * Esta función marca al oponente más cercano a la portería contraria.
     *
     * @param w : WorldAPI que representa el mundo del partido.
     * @return Un booleano que indica si la función ha conseguido bloquear al oponente o no.
     *
     */
    public static boolean bloquearMasCercanoPorteria(WorldAPI w) {
        Vec2[] oponentes = w.getOpponents();
        Vec2 porteria = getCoordenadasAbsolutas(w.getOpponentsGoal(), w.getPosition());
        //obtengo la posición absoluta de todos los opponents
        for (int i=0; i<oponentes.length; i++) {
            oponentes[i] = getCoordenadasAbsolutas(oponentes[i], w.getPosition());
        }
        Vec2 opCercano = new Vec2();
        //obtengo cual es el mas cercano
        opCercano = FuncionesAuxiliares.closestTo(oponentes, porteria);
        Vec2 dirOp = new Vec2(opCercano.x - w.getPosition().x, opCercano.y - w.getPosition().y);
        //voy hacia el opponent.
        if ((opCercano.y > 0.25) || (opCercano.y < -0.25)) {
            w.setSteerHeading(dirOp.t);
            w.setSpeed(1);
            w.setDisplayString("A por el portero");
            return true;
        } else {
            if(w.getFieldSide() == 1 && ((opCercano.x < 1) && (opCercano.x > 0))) {
                w.setSteerHeading(dirOp.t);
                w.setSpeed(1);
                w.setDisplayString("A por el portero");
                return true;
            } else if(w.getFieldSide() == -1 && ((opCercano.x > -1) && (opCercano.x < 0))){
                w.setSteerHeading(dirOp.t);
                w.setSpeed(1);
                w.setDisplayString("A por el portero");
                return true;
            }

            return false;
        }
    }

    /**
     *
     * Esta función marca al oponente más cercano a mí.
     *
     * @param w : WorldAPI que representa el mundo del partido.
     * @return Un booleano que indica si la función ha conseguido bloquear al oponente o no.
     *
     */
    public static boolean bloquearMasCercanoAMi(WorldAPI w) {
        // The opponents are relative to this player, so the reference point is the origin of
        // that same frame.
        Vec2[] oponentes = w.getOpponents();
        Vec2 miposicion = new Vec2(0,0);
        Vec2 opCercano = new Vec2();
        // Obtengo el que está más cerca de mí.
        opCercano = FuncionesAuxiliares.closestTo(oponentes, miposicion);
        // This always returns true, even when the array is empty and the target is the (0,0)
        // default.
        w.setSteerHeading(opCercano.t);
        w.setSpeed(1);
        return true;
    }

    /**
     *
     * Esta función evita la colisión con aliados y contrarios.
     *
     * @param w : WorldAPI que representa el mundo del partido.
     * @return Un vector con coordenadas relativas que hace evitar la colisión con oponentes o compañeros de equipo.
     *
     */
    public static Vec2 avoidcollision(WorldAPI w) {
        Vec2 blocage = null;
        Vec2 mate = w.getClosestMate();
        Vec2 opponent = w.getClosestOpponent();
        // The threshold is 0.084 in relative units. A mate is checked first, so an opponent is
        // only avoided when no mate is that close.
        if (mate.r < 0.08399999999999999) {
            blocage = new Vec2();
            // Flip the relative vector to head directly away, then scale it to unit length. For
            // example, a mate at (0.05, 0) gives a heading of pi and r = 1.
            blocage.setx(-mate.x);
            blocage.sety(-mate.y);
            blocage.setr(1.0);
        } else if (opponent.r <  0.08399999999999999) {
            blocage = new Vec2();
            blocage.setx(-opponent.x);
            blocage.sety(-opponent.y);
            blocage.setr(1.0);
        }
        // Returns null when nothing is within range; callers must test for null before using the
        // result.
        return blocage;
    }

    /**
     *
     * Función que se encarga de desmaracar al jugador que la ejecuta de su oponente.
     *
     * @param jugador Coordenadas del jugador.
     * @param pelota Coordenadas de la pelota.
     * @param suPorteria Coordenadas de la portería del equipo contrario.
     * @param lado Indica el lado del campo al que juega nuestro equipo.
     * @param w : WorldAPI que representa el mundo del partido.
     * @param destinox Posición que queremos ocupar en el eje X para desmarcarnos.
     * @return Un vector con las coordenadas a las que hay que desplazarse para estar libre del oponente.
     *
     */
    public static Vec2 desmarcarse(Vec2 jugador, Vec2 pelota, Vec2 suPorteria, int lado, WorldAPI w, double destinox) {
        Vec2 truc = null;
        // The two arguments are added component-wise, so the order does not matter. Y is then
        // mirrored across the x axis.
        Vec2 PelotaAbsoluta = getCoordenadasAbsolutas(jugador,pelota);
        double Y=-PelotaAbsoluta.y;
        // Y is clamped to [-0.6, 0.6]. For example, a sum with y = 0.9 gives Y = -0.6.
        if (Y < -0.6) {//el jugador nunca puede irse al carril de afuera
            Y=-0.6;
        }
        if (Y > 0.6) {
            Y=0.6;
        }
        //Una vez empezado el partido, evitamos las colisiones.
        if (w.getMatchRemainingTime()<w.getMatchTotalTime()) {
            truc = avoidcollision(w);
            w.setDisplayString("Evitando");
        }

        Vec2 retorno = new Vec2();
        if (truc != null) {
            retorno.sett(truc.t);
            retorno.setr(truc.r);
        } else {
            // destinox is taken as given, while only the y coordinate is derived from the inputs.
            retorno.setx(destinox);
            retorno.sety(Y);
        }
        return retorno;
    }

    /**
     *
     * Esta función indica si el punto "point" está detrás, relativo a la estrategia a de "orient", respecto al eje X.
     *
     * @param point Vector que contiene las coordenadas a evaluar.
     * @param orient Vector que contiene las coordenadas relativas usadas de referencia para la función.
     *
     * @return Un booleano que indica si el punto "point" está detrás, relativo a la estrategia a de "orient", respecto al eje X.
     *
     */
    public static boolean behind_point(Vec2 point, Vec2 orient)
    {
        // if the direction to the point is within 18 degrees of the
        // direction to the orientation position THEN return true.
        if (Math.abs(point.t - orient.t) < Math.PI/10.0) return true;

        return false;
    }

    /**
     *
     * Esta función calcula la mejor posición, respecto a "point", para colocarse respecto al origen.
     *
     * @param point Vector que contiene las coordenadas a evaluar.
     * @param orient Vector que contiene las coordenadas relativas usadas de referencia para la función.
     *
     * @return Devuelve la mejor posición para colocarse en función de "point", respecto al origen.
     *
     */
    public static Vec2 get_behind(Vec2 point, Vec2 orient)
    {
        Vec2 behind_point = new Vec2(0,0);
        double behind = 0.0, point_side = 0.0;

        // First, calculate the direction from the position to the orientation point
        behind_point.sett(orient.t);
        behind_point.setr(orient.r);
        behind_point.sub(point);
        // Then place a point behind the original position facing the point position
        behind_point.setr(-0.108);

        // Calculate the inner product - this is equivalent to a cosine drop
        behind = Math.cos(Math.abs(point.t - behind_point.t));
        // Calculate which side of the point we are on
        point_side = Math.sin(Math.abs(point.t - behind_point.t));

        // if the inner product is positive then we need to adjust the move point
        // by turning our point for the cosine drop
        if (behind > 0) {
            if (point_side > 0.0)
                behind_point.sett(behind_point.t + (Math.PI/2.0));
            else
                behind_point.sett(behind_point.t - (Math.PI/2.0));
        }

        // Return the move point by adding the behind point to the original point.
        Vec2 move = new Vec2();
        move.sett(point.t);
        move.setr(point.r);
        move.add(behind_point);
        // Only the direction of ball plus offset is kept; it is returned at unit length.
        move.setr(1.0);

        return move;
    }

    /**
     *
     * Función que evita la colisión con un punto, teniendo como referencia las coordenadas absolutas del
     * jugador.
     *
     * @param w : WorldAPI que representa el mundo del partido.
     * @param jugador Un vector con las coordenadas relativas del jugador.
     * @param oponente Un vector con las coordenadas relativas del oponente a la que se quiere evitar.
     *
     */
    public static void evitaColision(WorldAPI w, Vec2 jugador, Vec2 oponente) {

        // Headings from pi/2 to 3pi/2 steer to 0, excluding exactly pi.
        if (jugador.t >= Math.PI/2 && jugador.t <= Math.PI*3/2 && jugador.t!=Math.PI){
            w.setSteerHeading(0);
            w.setSpeed(1);
        }
        else if ((jugador.t < Math.PI/2 && jugador.t > -Math.PI/2) || jugador.t>Math.PI*3/2){
            w.setSteerHeading(Math.PI);
            w.setSpeed(1);
        }

    }
    /**
     *
     * Función que indica si el jugador está posicionado en una situación de remate.
     *
     * @param jugador Un vector con las coordenadas relativas del jugador.
     *
     * @return Devuelve un booleano indicando si el jugador está posicionado en una situación de remate.
     *
     */
    public static boolean posicionado(Vec2 jugador){
        // The -1.2 threshold applies to x in whatever frame the caller passes in.
        if (jugador.x < -1.2) return true;
        return false;
    }

    /**
     *
     * Función que ajusta la velocidad del jugador para que pueda llegar a interceptar el balón transmitido.
     *
     * @param jugador Un vector con las coordenadas relativas del jugador.
     * @param ball Un vector con las coordenadas relativas del balón.
     *
     * @return Devuelve un valor real de la velocidad en función de los diferentes casos.
     *
     */
    public static double ajustaVelocidad(Vec2 jugador, Vec2 ball){

        // Speed grows as the player nears the ball along x: 0.5 when more than 1 behind, 0.8 when
        // more than 0.5 behind. Within the 0.5 to 0.1 range the speed is 1.0 unless y is very
        // close. A player at or beyond ball.x - 0.1 gets 0.
        if (jugador.x < ball.x-1){
            return 0.5;
        }

        else if (jugador.x < ball.x-0.5){
            return 0.8;
        }
        else if (jugador.x < ball.x-0.2){
            if ((jugador.y>0 && ball.y<0) || (jugador.y<0 && ball.y>0)){
                // When the y values have opposite signs, abs(jy + by) measures how unequal their
                // distances from the centre line are, not the gap between them.
                double resta = Math.abs(jugador.y+ball.y);
                if (resta>0.3){
                    return 1.0;
                }
                else if (resta>0.2){
                    return 1.0;
                }
                else if (resta> 0.1){
                    return 1.0;
                }
                else {
                    return 1.0;
                }
            }
            else {
                double resta = Math.abs(jugador.y-ball.y);
                if (resta>0.3){
                    return 1.0;
                }
                else if (resta>0.2){
                    return 1.0;
                }
                else if (resta> 0.1){
                    return 1.0;
                }
                else {
                    return 0.5;
                }
            }
        }
        else if (jugador.x < ball.x-0.1){
            if ((jugador.y>0 && ball.y<0) || (jugador.y<0 && ball.y>0)){
                double resta = Math.abs(jugador.y+ball.y);
                if (resta>0.3){
                    return 1.0;
                }
                else if (resta>0.2){
                    return 1.0;
                }
                else if (resta> 0.1){
                    return 1.0;
                }
                else {
                    return 0.5;
                }
            }
            else {
                double resta = Math.abs(jugador.y-ball.y);
                if (resta>0.3){
                    return 1.0;
                }
                else if (resta>0.2){
                    return 1.0;
                }
                else if (resta> 0.1){
                    return 1.0;
                }
                else {
                    return 0.5;
                }
            }
        }

        return 0.0;
    }

    /**
     *
     * Esta función devuelve el objeto que se encuentra más cerca de point.
     *
     * @param objetos Una lista de coordenadas del resto de jugadores.
     * @param point Un punto usado de referencia.
     *
     * @return El vector de la lista más cercano a point.
     *
     */
    public static Vec2 closestTo(Vec2 [] objetos, Vec2 point)
    {
        // The very large start value lets the first element always win. If the array is empty, a
        // new (0,0) is returned instead of an element.
        double dist = 9.999999999999E11;
        Vec2 result = new Vec2(0,0);
        Vec2 temp = new Vec2(0,0);

        for (int i=0; i<objetos.length; i++) {
            // A single scratch vector is reused, so the array entries are never modified.
            temp.sett(objetos[i].t);
            temp.setr(objetos[i].r);
            temp.sub(point);
            if (temp.r < dist) {
                // This stores a reference to the array element, not a copy; changes made by
                // callers show up in the array.
                result = objetos[i];
                dist = temp.r;
            }
        }
        return result;
    }

    /**
     *
     * Esta función devuelve las coordenadas absolutas de un vector posRelativa cuyo punto de referencia es un vector miPos.
     *
     * @param posRelativa Un vector que representa la posición relativa del objeto.
     * @param miPos Un vector que representa el punto de referencia.
     *
     * @return Un vector con coordenadas absolutas.
     *
     */
    public static Vec2 getCoordenadasAbsolutas(Vec2 posRelativa, Vec2 miPos){
        // This is a plain component sum with no rotation, so both vectors must share the same axis
        // orientation.
        return new Vec2(posRelativa.x+miPos.x,posRelativa.y+miPos.y);
    }

}
