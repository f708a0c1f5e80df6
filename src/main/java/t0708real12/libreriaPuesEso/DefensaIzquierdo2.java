/*
 * Drives a left-defender robot from one fixed case table, with no states and no messages. Every
 * step builds a Utilidades, gets a target vector from calcularPosicion and a speed from
 * calcularVelocidad, normalizes the heading difference, and stops while the turn exceeds 90
 * degrees. DefensaIzqCasos also uses the static table builder for its ALTERADO state, so editing
 * the table changes that player too.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Vector;

public class DefensaIzquierdo2 extends JugadorBasadoCasos {

    public DefensaIzquierdo2(boolean soyDelEquipoEste) {
        super(0.5, 0.6, 2);
        // The table is installed once here and nothing in this class replaces it later.
        this.setPosiciones(construirComportamientoDefensaIzquierdo2(soyDelEquipoEste));
    }

    /**
     * Returns a new Vector on every call, with the team side passed to every Posicion. The first
     * five entries repeat DefensaIzqCasos's table and the remaining entries differ from it.
     */
    public static Vector<Posicion> construirComportamientoDefensaIzquierdo2(boolean soyDelEquipoEste) {
        Vector<Posicion> posiciones = new Vector<Posicion>(0,1);

        posiciones.add(new Posicion(180.0, 0.2, -8.5, 1.0, soyDelEquipoEste));
        posiciones.add(new Posicion(112.5, 0.7,  0.0, 1.0, soyDelEquipoEste));
        posiciones.add(new Posicion(247.5, 0.7, -15.0, 1.0, soyDelEquipoEste));
        posiciones.add(new Posicion(180.0, 0.7, -10.5, 0.8, soyDelEquipoEste));
        posiciones.add(new Posicion(180.0, 1.2, -13.5, 0.6, soyDelEquipoEste));

        posiciones.add(new Posicion(60.0, 0.2, 0.5, 1.11, soyDelEquipoEste));
        posiciones.add(new Posicion(300.0, 0.2, -4.5, 1.122, soyDelEquipoEste));
        posiciones.add(new Posicion(15.0, 0.2, 2.0, 1.122, soyDelEquipoEste));
        posiciones.add(new Posicion(345.0, 0.2, -3.0, 1.122, soyDelEquipoEste));
        posiciones.add(new Posicion(75.0, 0.6, 3.5, 1.122, soyDelEquipoEste));
        posiciones.add(new Posicion(285.0, 0.6, -8.0, 1.169, soyDelEquipoEste));
        posiciones.add(new Posicion(45.0, 0.6, 3.0, 1.122, soyDelEquipoEste));
        posiciones.add(new Posicion(315.0, 0.6, -7.0, 1.169, soyDelEquipoEste));
        posiciones.add(new Posicion(22.5, 0.6, 2.0, 1.11, soyDelEquipoEste));
        posiciones.add(new Posicion(337.5, 0.6, -6.0, 1.146, soyDelEquipoEste));
        posiciones.add(new Posicion(7.5, 0.6, -2.0, 1.11, soyDelEquipoEste));
        posiciones.add(new Posicion(352.5, 0.6, -3.5, 1.118, soyDelEquipoEste));

        posiciones.add(new Posicion(52.5, 0.9, 6.0, 1.146, soyDelEquipoEste));
        posiciones.add(new Posicion(307.5, 0.9, -10.0, 1.24, soyDelEquipoEste));
        posiciones.add(new Posicion(37.5, 0.9, 6.0, 1.146, soyDelEquipoEste));
        posiciones.add(new Posicion(322.5, 0.9, -10.0, 1.24, soyDelEquipoEste));
        posiciones.add(new Posicion(22.5, 0.9, 4.0, 1.118, soyDelEquipoEste));
        posiciones.add(new Posicion(337.5, 0.9, -9.0, 1.2, soyDelEquipoEste));
        posiciones.add(new Posicion(7.5, 0.9, 3.0, 1.118, soyDelEquipoEste));
        posiciones.add(new Posicion(352.5, 0.9, -6.0, 1.118, soyDelEquipoEste));
        posiciones.add(new Posicion(0.0, 1.3, -3.0, 1.118, soyDelEquipoEste));

        posiciones.add(new Posicion(37.5, 1.1, 10.0, 1.228, soyDelEquipoEste));
        posiciones.add(new Posicion(322.5, 1.1, -11.0, 1.4, soyDelEquipoEste));

        posiciones.add(new Posicion(22.5, 1.1, 9.5, 1.21, soyDelEquipoEste));
        posiciones.add(new Posicion(337.5, 1.1, -11.5, 1.33, soyDelEquipoEste));
        posiciones.add(new Posicion(7.5, 1.1, 3.0, 1.118, soyDelEquipoEste));
        posiciones.add(new Posicion(352.5, 1.1, -6.0, 1.118, soyDelEquipoEste));
        posiciones.add(new Posicion(0.0, 1.3, -3.0, 1.118, soyDelEquipoEste));

        posiciones.add(new Posicion(22.5, 1.3, 10.0, 1.22, soyDelEquipoEste));
        posiciones.add(new Posicion(337.5, 1.3, -11.5, 1.4, soyDelEquipoEste));
        posiciones.add(new Posicion(7.5, 1.5, 3.0, 1.118, soyDelEquipoEste));
        posiciones.add(new Posicion(352.5, 1.5, -6.0, 1.118, soyDelEquipoEste));
        posiciones.add(new Posicion(0.0, 1.3, -3.0, 1.118,  soyDelEquipoEste));

        posiciones.add(new Posicion(15.0, 1.37, 9.5, 1.25, soyDelEquipoEste));
        posiciones.add(new Posicion(345.0, 1.37, -11.5, 1.33, soyDelEquipoEste));
        return posiciones;
    }

    @Override
    public int TakeStep(SocSmall abstract_robot) {
        // Utilidades
        Utilidades util = new Utilidades(abstract_robot);
        abstract_robot.setDisplayString("DefIzquierdo2");

        System.out.println("DefensaIzquierdo2");

        // The result is only printed and does not affect movement; the steps below run the same
        // way whether it is true or false.
        if (util.puedoIrAPorElBalon(10.0, 0.2)) {
            System.out.println(">> Puedo <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        }

        // Always uses the table set in the constructor, so the target depends only on the current
        // situation and that fixed table.
        Vec2 posicion = calcularPosicion(util, util.me);
        double velocidad = calcularVelocidad(util, posicion);

        // Ajusto el ángulo destino para que la diferencia quede en [-PI, PI]
        double difAng = posicion.t - abstract_robot.getSteerHeading(util.curr_time);
        // The difference is wrapped by one 2*PI shift. For example, with target t = -3.0 and
        // heading 3.0 the difference is -6.0, so t becomes -3.0 + 6.283 = 3.283 and the difference
        // becomes 0.283.
        if (difAng < -Math.PI) {
            posicion.sett(posicion.t + 2 * Math.PI);
        } else if (difAng > Math.PI) {
            posicion.sett(posicion.t - 2 * Math.PI);
        }

        // Si tengo que girar más de 90 grados, me paro mientras giro
        difAng = posicion.t - abstract_robot.getSteerHeading(util.curr_time);
        // For example, a difference of -1.8 is below -PI/2 (about -1.571), so speed becomes 0 for
        // this step.
        if (difAng > Math.PI / 2 || difAng < -Math.PI / 2) {
            velocidad = 0.0;
        }

        abstract_robot.setSpeed(util.curr_time, velocidad);
        // The heading is set even when speed is 0, so a large turn is finished on the spot before
        // the robot moves forward.
        abstract_robot.setSteerHeading(util.curr_time, posicion.t);

        return 0;
    }

    @Override
    public String imprimirNombre() {
        return "DefensaIzquierdo2";
    }
}
