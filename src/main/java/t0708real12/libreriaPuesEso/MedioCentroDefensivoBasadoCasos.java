/*
 * Case-based defensive midfielder with the same 32 cases and the same three-way step as the plain
 * case-based midfielder, differing in how it picks the dribbling side and how it approaches a
 * nearby ball. It also keeps the ball vector from the previous step, and whenever the ball's x and
 * y are unchanged it ends the step by turning towards the ball, overriding whatever heading the
 * branch chose.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

/*Los medios centro defensivo se sitúan entre los delanteros y los defensas intentando cubrir todo el campo y ayudando a los defensas (que nunca deben salir del área) cuando están presionados.*/
public class MedioCentroDefensivoBasadoCasos extends JugadorBasadoCasos{


    /**
     * Ball vector seen on the previous TakeStep; it is compared field by field at the end of each
     * step and then replaced.
     */
    private Vec2 posBolAnt;

    /**
     * Side of the field this player's team plays on.
     */
    private boolean delEquipoEste;

    public MedioCentroDefensivoBasadoCasos(boolean soyDelEquipoEste) {

        super(0.5, 0.3, 4);
        // Starts as a fresh Vec2, so the first step compares the ball against it rather than
        // against a real earlier reading.
        posBolAnt= new Vec2();
        delEquipoEste = soyDelEquipoEste;
        // Cases are set once, after delEquipoEste, and are the ones the far branch of TakeStep
        // turns into a target through calcularPosicion.
        setPosiciones(construirComportamientoMedioCentroDefensivoBasadoCasos(soyDelEquipoEste));

    }

    public static Vector<Posicion> construirComportamientoMedioCentroDefensivoBasadoCasos(boolean soyDelEquipoEste) {

        // Grows by one slot per add and holds the cases below in insertion order; the list is
        // identical to the one in MedioCentroBasadoCasos, so edits to one are not carried to the
        // other.
        Vector<Posicion> posiciones = new Vector<>(0, 1);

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
        // Fresh per step, so only posBolAnt carries information into the next call.
        Utilidades util = new Utilidades(abstract_robot);
        abstract_robot.setDisplayString("Medio Centro Defensivo");

        // si estoy lejos del balon voy a mi posicion
        if (!util.estaCercanoAlBalon(abstract_robot.getPosition(util.curr_time))) {


            // Half speed towards the angle of the case-derived target.
            Vec2 posicion = calcularPosicion(util,util.me);
            double velocidad = 0.5;

                abstract_robot.setSpeed(util.curr_time, velocidad);
                abstract_robot.setSteerHeading(util.curr_time, posicion.t);
                util.avoidcollision();

            // me acerco teniendo el balon
        } else if (util.tengoElBalon()) {
            // Kick if there is a shot; otherwise dribble towards radius 1.2 on the opponents' side.
            if (util.tengoTiro()) {
                abstract_robot.kick(util.curr_time);
            } else {
                Vec2 posicion = new Vec2();
                posicion.setr(1.2);
                // The side comes from the stored team flag rather than the goal vector: east gives
                // angle PI, so the target is (-1.2, 0), while west gives (1.2, 0).
                posicion.sett(delEquipoEste ? Math.PI : 0);
                posicion.sub(abstract_robot.getPosition(util.curr_time));
                double velocidad = 1.0;

                abstract_robot.setSpeed(util.curr_time, velocidad);
                abstract_robot.setSteerHeading(util.curr_time, posicion.t);
                util.avoidcollision();
            }

            // si estoy cerca me acerco al balon
        } else{
            // Unlike the other branches, the heading is the ball's own angle with no position
            // subtracted, at speed 0.9.
            double velocidad = 0.9;
            abstract_robot.setSpeed(util.curr_time, velocidad);
            abstract_robot.setSteerHeading(util.curr_time, util.ball.t);
            util.avoidcollision();
        }

        // si el balon no se ha movido, me oriento hacia el
        if ( posBolAnt.x==util.ball.x && posBolAnt.y==util.ball.y){
            abstract_robot.setSteerHeading(util.curr_time, util.ball.t);
        }
        // Stored for the next step's comparison.
        posBolAnt = util.ball;
        // Always returns 0.
        return 0;
    }


    @Override
    public String imprimirNombre(){
        return "MedioCentroDefensivo";
    }
}
