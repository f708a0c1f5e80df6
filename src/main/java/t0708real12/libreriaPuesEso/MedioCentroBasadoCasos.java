/*
 * Case-based central midfielder: the constructor gives the base class 32 position cases, and each
 * step chooses among returning to the case-derived spot, shooting or dribbling with the ball, and
 * approaching a nearby ball. Only the far-from-ball branch consults the cases, through
 * calcularPosicion; the other two read the ball, goal and robot position directly from the robot
 * and a per-step Utilidades.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

public class MedioCentroBasadoCasos extends JugadorBasadoCasos {

    public MedioCentroBasadoCasos(boolean soyDelEquipoEste) {
        // Same three base-class arguments as the other case-based players.
        super(0.5, 0.3, 4);
        setPosiciones(construirComportamientoMedioCentroBasadoCasos(soyDelEquipoEste));
    }

    public static Vector<Posicion> construirComportamientoMedioCentroBasadoCasos(boolean soyDelEquipoEste) {

        // Capacity starts at 0 and grows by one per add, so the Vector holds exactly the cases
        // below, in add order.
        Vector<Posicion> posiciones = new Vector<>(0, 1);

        // Four numbers and the team side go to Posicion as they stand;
        // MedioCentroDefensivoBasadoCasos repeats this exact list, so a change here is not
        // reflected there.
        posiciones.add(new Posicion(247.5, 0.6, -45, 0.7, soyDelEquipoEste));

        posiciones.add(new Posicion(180, 0.2, 0, 0.5, soyDelEquipoEste));
        posiciones.add(new Posicion(112.5, 0.7, 45, 0.6, soyDelEquipoEste));

        posiciones.add(new Posicion(210, 1, -90, 0.5, soyDelEquipoEste));
        posiciones.add(new Posicion(180, 0.7, 0, 0.0, soyDelEquipoEste));
        posiciones.add(new Posicion(150, 1, 90, 0.5, soyDelEquipoEste));

        posiciones.add(new Posicion(180, 1.2, 180, 0.2, soyDelEquipoEste));
        posiciones.add(new Posicion(210, 0.7, -75, 0.3, soyDelEquipoEste));
        posiciones.add(new Posicion(150, 0.7, 75, 0.3, soyDelEquipoEste));
        posiciones.add(new Posicion(202.5, 1.25, -120, 0.5, soyDelEquipoEste));
        posiciones.add(new Posicion(157.5, 1.25, 120, 0.5, soyDelEquipoEste));

        posiciones.add(new Posicion(270, 0.5, -89, 0.5, soyDelEquipoEste));
        posiciones.add(new Posicion(0, 0, 0, 0.05, soyDelEquipoEste));
        posiciones.add(new Posicion(90, 0.5, 89, 0.5, soyDelEquipoEste));

        posiciones.add(new Posicion(0, 0.2, 0, 0.25, soyDelEquipoEste));

        posiciones.add(new Posicion(300, 0.6, -59, 0.6, soyDelEquipoEste));

        posiciones.add(new Posicion(0, 0.6, 0, 0.65, soyDelEquipoEste));
        posiciones.add(new Posicion(60, 0.6, 59, 0.6, soyDelEquipoEste));

        posiciones.add(new Posicion(90, 0.2, 89, 0.2, soyDelEquipoEste));

        posiciones.add(new Posicion(270, 0.2, -89, 0.2, soyDelEquipoEste));

        posiciones.add(new Posicion(30, 0.4, 30, 0.45, soyDelEquipoEste));

        posiciones.add(new Posicion(330, 0.4, -30, 0.45, soyDelEquipoEste));

        posiciones.add(new Posicion(330, 1, -45, 0.8, soyDelEquipoEste));
        posiciones.add(new Posicion(330, 1.37, -45, 0.8, soyDelEquipoEste));

        posiciones.add(new Posicion(345, 1, -30, 0.8, soyDelEquipoEste));
        posiciones.add(new Posicion(345, 1.37, -30, 0.8, soyDelEquipoEste));

        posiciones.add(new Posicion(0, 0.8, 0, 0.6, soyDelEquipoEste));

        posiciones.add(new Posicion(0, 1.2, 0, 0.6, soyDelEquipoEste));

        posiciones.add(new Posicion(15, 1, 30, 0.8, soyDelEquipoEste));
        posiciones.add(new Posicion(15, 1.37, 30, 0.8, soyDelEquipoEste));

        posiciones.add(new Posicion(30, 1, 45, 0.8, soyDelEquipoEste));
        posiciones.add(new Posicion(30, 1.37, 45, 0.8, soyDelEquipoEste));


        return posiciones;
    }


    @Override
    public int TakeStep(SocSmall abstract_robot) {
        // Rebuilt each step, so current time, ball and teammates are read fresh.
        Utilidades util = new Utilidades(abstract_robot);
        abstract_robot.setDisplayString("Medio Centro");
        // si estoy lejos del balon voy a mi posicion
        if (!util.estaCercanoAlBalon(abstract_robot.getPosition(util.curr_time))) {

            // Only the target's angle is used, at half speed, and avoidcollision runs last so its
            // adjustments are not overwritten.
            Vec2 posicion = calcularPosicion(util, util.me);
            double velocidad = 0.5;

            abstract_robot.setSpeed(util.curr_time, velocidad);
            abstract_robot.setSteerHeading(util.curr_time, posicion.t);
            util.avoidcollision();

            // me acerco teniendo el balon
        } else if (util.tengoElBalon()) {
            // Shoots if it can; otherwise carries the ball towards radius 1.2 on the opponents' side.
            if (util.tengoTiro()) {
                // This branch sets no speed or heading during this step.
                abstract_robot.kick(util.curr_time);
            } else {
                Vec2 posicion = new Vec2();
                // Target of radius 1.2 on the side of the opponents' goal.
                Vec2 porteria = abstract_robot.getOpponentsGoal(util.curr_time);
                posicion.setr(1.2);
                // The sign of the goal's x plus the robot's own x picks the side: for example,
                // goal x -1.0 and own x 0.3 sum to -0.7, giving angle PI, while a sum of 0 or more
                // gives angle 0.
                posicion.sett(porteria.x + abstract_robot.getPosition(util.curr_time).x < 0 ? Math.PI : 0);
                // Subtracting the robot's position turns the point into a heading from the robot;
                // for example, at (-0.5, 0.2) with target (-1.2, 0) the difference is (-0.7,
                // -0.2).
                posicion.sub(abstract_robot.getPosition(util.curr_time));
                double velocidad = 1.0;

                abstract_robot.setSpeed(util.curr_time, velocidad);
                abstract_robot.setSteerHeading(util.curr_time, posicion.t);
                util.avoidcollision();
            }

            // si estoy cerca me acerco al balon
        } else {
            // Near the ball without holding it: heads along ball minus own position at 0.6, slower
            // than the 1.0 used when dribbling.
            Vec2 posicion = new Vec2();
            posicion.setr(util.ball.r);
            posicion.sett(util.ball.t);
            posicion.sub(abstract_robot.getPosition(util.curr_time));
            double velocidad = 0.6;

            abstract_robot.setSpeed(util.curr_time, velocidad);
            abstract_robot.setSteerHeading(util.curr_time, posicion.t);
            util.avoidcollision();

        }
        // The return value is always 0.
        return 0;
    }

    @Override
    public String imprimirNombre() {
        return "MedioCentro";
    }
}
