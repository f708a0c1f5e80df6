/*
 * Drives a forward-midfield soccer robot on top of the case-based player: the constructor hands
 * the base class a list of position cases, and each simulation step picks one of three behaviours
 * from the ball's distance and possession. When far from the ball it either chases the ball, if
 * the ball is on the x side chosen by its team, or moves towards the spot calcularPosicion derives
 * from those cases. When close it carries the ball towards a fixed point if it holds it, and
 * otherwise closes in on the ball.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

public class MediaPuntaBasadoCasos extends JugadorBasadoCasos {


    public MediaPuntaBasadoCasos(boolean soyDelEquipoEste) {

        // Valores por defecto de estado inicial y número de acciones a tomar antes de poder hacer el update de lo acontecido
        super(0.5, 0.3, 4);
        // The cases must be in place before the first TakeStep, because the far-from-ball branch
        // asks calcularPosicion for a target built from them.
        setPosiciones(construirComportamientoMediaPuntaBasadoCasos(soyDelEquipoEste));
    }

    //todo introducir  todos los casos

    public static Vector<Posicion> construirComportamientoMediaPuntaBasadoCasos(boolean soyDelEquipoEste) {

        // Initial capacity 0 with increment 1 makes the Vector grow by one slot per add, and the
        // 20 cases below end up in add order.
        Vector<Posicion> posiciones = new Vector<>(0, 1);

        //todo introducir casos

        posiciones.add(new Posicion((double) 330, 1.2, -120, 0.4, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 0, 1.2, 180, 0.2, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 30, 1.2, 120, 0.4, soyDelEquipoEste));

        posiciones.add(new Posicion((double) 345, 1, 180, 0.2, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 15, 1, 180, 0.2, soyDelEquipoEste));

        posiciones.add(new Posicion((double) 330, 0.8, -120, 0.4, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 0, 0.8, 180, 0.2, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 30, 0.8, 120, 0.4, soyDelEquipoEste));

        posiciones.add(new Posicion((double) 315, 0.6, -120, 0.4, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 345, 0.6, 180, 0.2, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 15, 0.6, 180, 0.2, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 45, 0.6, 120, 0.4, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 285, 0.6, -127.5, 0.6, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 75, 0.6, 127.5, 0.6, soyDelEquipoEste));


        posiciones.add(new Posicion((double) 0, 0.4, 180, 0.2, soyDelEquipoEste));

        posiciones.add(new Posicion((double) 315, 0.2, 180, 0.4, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 45, 0.2, 180, 0.4, soyDelEquipoEste));
        posiciones.add(new Posicion((double) 90, 0.4, 127.5, 0.6, soyDelEquipoEste));


        posiciones.add(new Posicion((double) 0, 0, 180, 0.4, soyDelEquipoEste));


        posiciones.add(new Posicion((double) 270, 0.4, -127.5, 0.6, soyDelEquipoEste));


        return posiciones;
    }

    @Override
    public int TakeStep(SocSmall abstract_robot) {
        //todo probar combinación comportamiento defensivo con integración TSP
        Utilidades util = new Utilidades(abstract_robot);
        abstract_robot.setDisplayString("Media Punta");
        // si estoy lejos del balon me voy acercando
        if (!util.estaCercanoAlBalon(abstract_robot.getPosition(util.curr_time))) {
            // The ball side decides chase versus hold: an east-team robot chases when ball.x < 0
            // and a west one when ball.x > 0, so with ball.x exactly 0 both go to their position
            // instead; for example, east team with ball.x -0.3 chases at speed 1.0.
            if ((util.soyDelEquipoEste() && util.ball.x < 0) || (util.soyDelEquipoOeste() && util.ball.x > 0)) {//cojo el balon cuando viene a mi
                Vec2 posicion = new Vec2();
                posicion.setr(util.ball.r);
                posicion.sett(util.ball.t);
                // The heading is the angle of the ball vector minus the robot's position, not the
                // raw ball angle.
                posicion.sub(abstract_robot.getPosition(util.curr_time));
                double velocidad = 1.0;

                abstract_robot.setSpeed(util.curr_time, velocidad);
                abstract_robot.setSteerHeading(util.curr_time, posicion.t);
                // Runs after speed and heading are set in this step, so whatever it changes is not
                // overwritten by the lines above.
                util.avoidcollision();
            } else {// voy a mi posicion
                // Target derived by the base class from the cases and this robot's own vector;
                // only its angle is used, at half speed.
                Vec2 posicion = calcularPosicion(util,util.me);
                double velocidad =  0.5;
                abstract_robot.setSpeed(util.curr_time, velocidad);
                abstract_robot.setSteerHeading(util.curr_time, posicion.t);
                util.avoidcollision();
            }
            System.out.println("Estoy Lejos");

            // me acerco teniendo el balon
        } else if (util.tengoElBalon()) {
            Vec2 posicion = new Vec2();
            posicion.setr(1.2);
            // Target of radius 1.2 at angle PI for the east team and angle 0 for the west team.
            posicion.sett(util.soyDelEquipoEste() ? Math.PI : 0);
            // Subtracting the robot's position turns the fixed point into a heading from where the
            // robot stands; for example, west team at (0.4, 0) gives the difference (0.8, 0) and
            // heading 0.
            posicion.sub(abstract_robot.getPosition(util.curr_time));
            double velocidad = 1.0;

            abstract_robot.setSpeed(util.curr_time, velocidad);
            abstract_robot.setSteerHeading(util.curr_time, posicion.t);
            System.out.println("Tengo el Balon");
            util.avoidcollision();
            // si estoy cerca me acerco al balon
        } else {
            // Close but without the ball: uses the same ball-minus-position heading as the chase
            // branch, but at speed 0.6.
            Vec2 posicion = new Vec2();
            posicion.setr(util.ball.r);
            posicion.sett(util.ball.t);
            posicion.sub(abstract_robot.getPosition(util.curr_time));//lo que queremos hacer
            double velocidad = 0.6;

            abstract_robot.setSpeed(util.curr_time, velocidad);
            abstract_robot.setSteerHeading(util.curr_time, posicion.t);
            System.out.println("Estoy Cerca");
            util.avoidcollision();
        }


        // Always returns 0, whichever branch ran.
        return 0;
    }

    @Override
    public String imprimirNombre() {
        return "MediaPunta";
    }
}
