package t0708real08;

import EDU.gatech.cc.is.abstractrobot.SocSmallSim;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Midfield role: drives the ball toward goal when it is ours, otherwise holds a spot behind the
 * field centre and steps away from robots that are too close.
 */
public class Medio_EquipoFutbol extends Estado {

        private Vec2 balon; // Posicion de la pelota
        private long tiempo; // Tiempo actual
        private double RADIO_ROBOT = 0.06; // Area de influencia del robot

        private Vec2 mover; // Como maximo 1 todo para avanzar
        private Vec2 YO; // Posicion del jugador actual
        private Vec2[] companieros; // Posicion de los otros jugadores de nuestro
        // equipo
        private Vec2[] oponentes; // Posicion de los jugadores del equipo
        // adversario

        private boolean chutar;

        @Override
        public int takeStep() {
                // mover is rebuilt every step so no heading or speed from the previous step leaks
                // through.
                mover = new Vec2(0, 0);
                chutar = false;
                mover.sett(0);
                mover.setr(0);

                Vec2 center = new Vec2(0, 0);
                Vec2 temp = new Vec2(0, 0);
                YO = new Vec2(0, 0);

                // Obtenemos el tiempo actual del robot
                tiempo = robot.getAbstractRobot().getTime();

                // Obtenemos la posicion del balon
                balon = ((SocSmallSim) robot.getAbstractRobot()).getBall(tiempo);

                // Posiciones de los compañeros
                companieros = ((SocSmallSim) robot.getAbstractRobot())
                                .getTeammates(tiempo);

                // Posiciones de los adversarios
                oponentes = ((SocSmallSim) robot.getAbstractRobot())
                                .getOpponents(tiempo);

                // Direccion de la portería a la que tenemos que atacar
                Vec2 su_porteria = ((SocSmallSim) robot.getAbstractRobot())
                                .getOpponentsGoal(tiempo);

                // Direccion hacia el centro del campo
                center = robot.getAbstractRobot().getPosition(tiempo);
                // getPosition is absolute, so negating its length turns it into the egocentric
                // direction to the field centre.
                center.setr(-center.r);

                // Procesamos en busca del compañero más cercano al balón.
                Vec2 closest = closest_to(balon, companieros);
                // Copy by angle and length so sub does not modify the teammate vector held in the
                // array.
                temp.sett(closest.t); // Aqui se guarda el angulo
                temp.setr(closest.r); // Distancia
                temp.sub(balon);

                // Comprobamos si el compañero más cercano está más lejos del
                // balón que yo.
                Vec2 mas_cercano_balon;
                // closest minus balon is that teammate's distance to the ball, and balon.r is
                // ours; we take the ball only if we are strictly nearer. YO stays (0,0), our own
                // egocentric origin.
                if (temp.r > balon.r)
                        mas_cercano_balon = YO;
                else
                        mas_cercano_balon = closest;

                // Comprobar si el balon esta mas cerca de un compañero o de mi
                if (mas_cercano_balon == YO) {
                        // Si el balon esta mas cerca de mi, cogemos el balon
                        conduce_balon();
                } else {
                        // Nos colocamos detras del centro respecto a la porteria contraria
                        get_behind(center, su_porteria);
                        // Buscar un camino sin obstaculos
                        avoidcollision();
                }

                // Ordenamos cambiar el angulo a mover.t
                robot.getAbstractRobot().setSteerHeading(tiempo, mover.t);
                robot.getAbstractRobot().setSpeed(tiempo, mover.r);

                // chutar is cleared at the start of every step and only set by conduce_balon
                // when the shot lines up in this step.
                if (chutar && ((SocSmallSim) robot.getAbstractRobot()).canKick(tiempo))
                        ((SocSmallSim) robot.getAbstractRobot()).kick(tiempo);

                return (0);
        }

        /**
         * Returns a reference into the array, not a copy. With an empty array, or none under 9999,
         * it returns a new zero vector.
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

        private void conduce_balon() {
                // Direccion de la portería a la que tenemos que atacar
                Vec2 su_porteria = ((SocSmallSim) robot.getAbstractRobot())
                                .getOpponentsGoal(tiempo);

                // Estamos en posicion de ir a por el balon?
                // Ir directamente a por él?
                if (behind_point(balon, su_porteria)
                                && balon.r < RADIO_ROBOT * 4) {
                        // Miramos donde ir (hacia la portería contraria)
                        mover.sett(su_porteria.t);
                        mover.setr(1);

                        // Comprobamos que estemos mirando hacia la porteria y cerca de ella
                        double giro = robot.getAbstractRobot().getSteerHeading(tiempo);
                        // Kick only when our heading is within 22.5 degrees of the goal direction
                        // and the goal is within 15 robot radii (0.9).
                        if (Math.abs(Math.atan2(Math.sin(giro - su_porteria.t),
                                        Math.cos(giro - su_porteria.t))) < Math.PI / 8
                                        && su_porteria.r < RADIO_ROBOT * 15)
                                chutar = true;
                } else {
                        // Nos colocamos detras del balon y buscamos la
                        // mejor opción hasta encontrar un camino libre.
                        get_behind(balon, su_porteria);
                        avoidcollision();
                }
        }

        /**
         * True when point and orient lie within 18 degrees of each other as seen from us.
         */
        private boolean behind_point(Vec2 point, Vec2 orient) {
                if (Math.abs(Math.atan2(Math.sin(point.t - orient.t),
                                Math.cos(point.t - orient.t))) < Math.PI / 10)
                        return true;
                else
                        return false;
        }

        private void get_behind(Vec2 point, Vec2 orient) {
                Vec2 behind_point = new Vec2(0, 0);
                double behind = 0;
                double point_LADO = 0;

                // Punto base de referencia
                behind_point.sett(orient.t);
                behind_point.setr(orient.r);
                // Direction from point to orient, which is then flipped and shortened to 1.8 robot
                // radii (0.108) to give the spot behind point.
                behind_point.sub(point);
                // Esa direccion la queremos con radio 1.8 nuestros
                behind_point.setr(-RADIO_ROBOT * 1.8);

                // Exclusiones, para no coger al rebote
                behind = Math.cos(Math.abs(point.t - behind_point.t));
                point_LADO = Math.sin(Math.abs(point.t - behind_point.t));

                // When the behind spot would be reached by passing through point, sidestep by 90
                // degrees to go around it.
                if (behind > 0)
                        if (point_LADO > 0)
                                behind_point.sett(behind_point.t + Math.PI / 2);
                        else
                                behind_point.sett(behind_point.t - Math.PI / 2);

                // Devolvemos una direccion, normalizada
                mover.sett(point.t);
                mover.setr(point.r);
                mover.add(behind_point);
                // Only the direction matters; speed is always set to full.
                mover.setr(1);
        }

        private void avoidcollision() {
                Vec2 equipo_mas_cercano = closest_to(YO, companieros);

                Vec2 op_mas_cercano = closest_to(YO, oponentes);

                // Si estoy pegado a un compañero me alejo de él
                if (equipo_mas_cercano.r < RADIO_ROBOT * 1.4) {
                        // Pushes straight away from a teammate within 1.4 robot radii (0.084); a
                        // teammate takes priority over an opponent.
                        mover.setx(-equipo_mas_cercano.x);
                        mover.sety(-equipo_mas_cercano.y);
                        mover.setr(1);
                } else
                        // Si un adversario esta pegado a mi también me alejo.
                        if (op_mas_cercano.r < RADIO_ROBOT * 1.4) {
                        mover.setx(-op_mas_cercano.x);
                        mover.sety(-op_mas_cercano.y);
                        mover.setr(1);
                }
        }
}
