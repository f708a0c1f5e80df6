/*
 * Drives a left-defender robot as a four-state machine: each step reads teammates' messages and
 * the ball position, picks a state, and then steers. TakeStep fetches the receive channel once
 * into _mensajes, decidirEstado drains it and chooses a state, and cambiarEstado applies that
 * state. Only when the state has changed does actualizarPosiciones swap in another case table and
 * set the inherited speed fields. actuar then either follows the table through calcularPosicion
 * and calcularVelocidad or hands control to the shared chase behaviour. While chasing, or while
 * far from its target in NORMAL or ALTERADO, it broadcasts MensajeCerrarConDos, and counting such
 * messages from other robots is what moves this class into ALTERADO or PORTERO.
 */
package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.communication.Message;
import EDU.gatech.cc.is.util.Vec2;

import java.util.Enumeration;
import java.util.Vector;

public class DefensaIzqCasos extends JugadorBasadoCasos {
    /**
     * Kept across steps and drained by decidirEstado. It stays null until the first TakeStep, so
     * decidirEstado must not run before TakeStep has set it.
     */
    private Enumeration<Message> _mensajes;
    /**
     * State codes given to inicializaEstado and cambiarEstado and compared with getEstadoActual;
     * decidirEstado always returns one of these four.
     */
    public static final int NORMAL = 0;
    public static final int PERSIGUIENDO = 1;
    public static final int ALTERADO = 2;
    public static final int PORTERO = 3;

    /**
     * Defensa izquierdo
     * @param util
     */
    public DefensaIzqCasos(Utilidades util) {
        // These are the same three values actualizarPosiciones assigns for NORMAL, so the initial
        // state and any later return to NORMAL run with matching parameters.
        super(0.5, 0.3, 3);

        this.inicializaEstado(NORMAL);
        // The receive channel comes from the SocSmall robot, which the constructor does not have,
        // so it is fetched lazily in TakeStep.
        _mensajes = null;
        setPosiciones(construirComportamientoDefensaIzqCasos(util.soyDelEquipoEste()));
    }

    /**
     * Builds a new Vector on every call, so each switch back to NORMAL gets a fresh table, and the
     * team side is handed to every Posicion. The first five entries are identical to the first
     * five of DefensaIzquierdo2's table.
     */
    public static Vector<Posicion> construirComportamientoDefensaIzqCasos(boolean soyDelEquipoEste)
    {

        Vector<Posicion> posiciones = new Vector<Posicion>(0,1);

        posiciones.add(new Posicion(180.0, 0.2, -8.5, 1.0, soyDelEquipoEste));
        posiciones.add(new Posicion(112.5, 0.7,  0.0, 1.0, soyDelEquipoEste));
        posiciones.add(new Posicion(247.5, 0.7, -15.0, 1.0, soyDelEquipoEste));
        posiciones.add(new Posicion(180.0, 0.7, -10.5, 0.8, soyDelEquipoEste));
        posiciones.add(new Posicion(180.0, 1.2, -13.5, 0.6, soyDelEquipoEste));
        posiciones.add(new Posicion(0.0, 0.2, -9.5, 1.0, soyDelEquipoEste));
        posiciones.add(new Posicion(60.0, 0.2, -8.5, 1.1, soyDelEquipoEste));
        posiciones.add(new Posicion(300.0, 0.2, -12.0, 1.1, soyDelEquipoEste));
        posiciones.add(new Posicion(75.0, 0.6, -3.0, 1.1, soyDelEquipoEste));
        posiciones.add(new Posicion(285.0, 0.6, -18.0, 1.1, soyDelEquipoEste));
        posiciones.add(new Posicion(45.0, 0.6, -2.5, 1.1, soyDelEquipoEste));
        posiciones.add(new Posicion(315.0, 0.6, -16.0, 1.1, soyDelEquipoEste));
        posiciones.add(new Posicion(22.5, 0.6, -7.0, 1.2, soyDelEquipoEste));
        posiciones.add(new Posicion(337.5, 0.6, -11.0, 1.2, soyDelEquipoEste));
        posiciones.add(new Posicion(0.0, 0.6, -8.5, 1.2, soyDelEquipoEste));
        posiciones.add(new Posicion(52.5, 0.9, 0.0, 1.2, soyDelEquipoEste));
        posiciones.add(new Posicion(307.5, 0.9, -19.0, 1.2, soyDelEquipoEste));
        posiciones.add(new Posicion(37.5, 0.9, 4.0, 1.2, soyDelEquipoEste));
        posiciones.add(new Posicion(322.5, 0.9, -14.0, 1.24, soyDelEquipoEste));
        posiciones.add(new Posicion(22.5, 0.9, 2.0, 1.2, soyDelEquipoEste));
        posiciones.add(new Posicion(337.5, 0.9, -12.0, 1.228, soyDelEquipoEste));
        posiciones.add(new Posicion(7.5, 0.9, -3.0, 1.2, soyDelEquipoEste));
        posiciones.add(new Posicion(352.5, 0.9, -8.0, 1.2, soyDelEquipoEste));
        posiciones.add(new Posicion(37.5, 1.1, 3.5, 1.25, soyDelEquipoEste));
        posiciones.add(new Posicion(322.5, 1.1, -11.0, 1.346, soyDelEquipoEste));
        posiciones.add(new Posicion(22.5, 1.1, 2.0, 1.25, soyDelEquipoEste));
        posiciones.add(new Posicion(337.5, 1.1, -10.0, 1.32, soyDelEquipoEste));
        posiciones.add(new Posicion(7.5, 1.1, 2.0, 1.25, soyDelEquipoEste));
        posiciones.add(new Posicion(352.5, 1.1, -8.0, 1.299, soyDelEquipoEste));
        posiciones.add(new Posicion(22.5, 1.3, 5.0, 1.228, soyDelEquipoEste));
        posiciones.add(new Posicion(337.5, 1.3, -12.0, 1.375, soyDelEquipoEste));
        posiciones.add(new Posicion(7.5, 1.3, 5.0, 1.228, soyDelEquipoEste));
        posiciones.add(new Posicion(352.5, 1.3, -12.0, 1.375, soyDelEquipoEste));
        posiciones.add(new Posicion(22.5, 1.5, 5.0, 1.228,  soyDelEquipoEste));
        posiciones.add(new Posicion(337.5, 1.5, -20.0, 1.375, soyDelEquipoEste));

        return posiciones;
    }

    @Override
    public int TakeStep(SocSmall abstract_robot) {

        // Cojo los mensajes enviados por los demás compañeros
        if (this._mensajes == null) {
            // Fetched only once; later steps keep reading the same enumeration, which
            // decidirEstado drains step by step.
            this._mensajes = abstract_robot.getReceiveChannel();
        }

        Utilidades util = new Utilidades(abstract_robot);
        abstract_robot.setDisplayString("DefIzqCasos");

        // Decido el estado actual
        int estadoActual = this.decidirEstado(util);
        // cambiarEstado reports whether the state actually changed, so the case table is rebuilt
        // only on a transition and not on every step.
        boolean cambio = this.cambiarEstado(estadoActual);

        // Copio el comportamiento del estado correspondiente si ha cambiado
        if (cambio) {
            this.actualizarPosiciones(util);
        }

        // Actúo
        this.actuar(util);
        return 0;
    }

    /**
     * Returns the new state without applying it. Messages take priority over the chase checks: all
     * that arrived since the last step are counted, one giving ALTERADO and two or more PORTERO.
     */
    public int decidirEstado(Utilidades util) {

        //Decido el comportamiento
        Message m;
        int nMensajes = 0;

        while (this._mensajes.hasMoreElements()) {

            m = this._mensajes.nextElement();
            System.out.println(m.toString() + "<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

            // Messages carrying this robot's own identifier are skipped, because actuar broadcasts
            // the same message type. Messages of any other type are consumed and dropped.
            if (m instanceof MensajeCerrarConDos && !(((MensajeCerrarConDos) m).getID() == util.miIdentificador())) {
                System.out.println("Caso Der 4");
                nMensajes++;
            }
        }
        if (nMensajes == 1) {
            return ALTERADO;

        } else if (nMensajes > 1) {
            return PORTERO;

        }

        // A chase already in progress keeps going while the ball stays on one side, without asking
        // puedoIrAPorElBalon again. For example, an east-team robot with ball.x = 0.3 stays
        // PERSIGUIENDO. With ball.x = 0 or below it falls through to the check below.
        if (this.getEstadoActual() == PERSIGUIENDO) {
           if (util.soyDelEquipoEste() && util.ball.x > 0.0) {
               System.out.println("Caso Izq 1");
               return PERSIGUIENDO;
           } else if (util.soyDelEquipoOeste() && util.ball.x < 0) {
               System.out.println("Caso Izq 2");
               return PERSIGUIENDO;
           }
        }

        // When no messages were counted and no chase is kept, the state depends only on this
        // check: true starts a chase and false returns NORMAL.
        if (util.puedoIrAPorElBalon(180, 0.6)) {
            System.out.println("Caso Izq 3");
            return PERSIGUIENDO;
        } else {
            System.out.println("Caso Izq 5");
            return NORMAL;
        }
    }

    /**
     * There is no branch for PERSIGUIENDO, so entering that state leaves the previous table and
     * speed fields in place. actuar does not read them in that state, because it delegates to
     * comportamientoPersiguiendo.
     */
    public void actualizarPosiciones(Utilidades util) {
        if (this.getEstadoActual() == NORMAL) {
            this.setPosiciones(construirComportamientoDefensaIzqCasos(util.soyDelEquipoEste()));
            this._constanteVelocidad = 0.5;
            this._sumaVelocidad = 0.3;
            this._numeroCasosProximos = 3;
        }

        if (this.getEstadoActual() == ALTERADO) {
            // Borrows DefensaIzquierdo2's table and consults 2 nearest cases instead of the 3 used
            // in NORMAL.
            this.setPosiciones(DefensaIzquierdo2.construirComportamientoDefensaIzquierdo2(util.soyDelEquipoEste()));
            this._constanteVelocidad = 0.5;
            this._sumaVelocidad = 0.3;
            this._numeroCasosProximos = 2;
        }

        if (this.getEstadoActual() == PORTERO) {
            // Borrows the goalkeeper table and raises _sumaVelocidad to 0.35, again with 2 nearest
            // cases.
            this.setPosiciones(PorteroCasos.construirComportamientoPorteroCasos(util.soyDelEquipoEste()));
            this._constanteVelocidad = 0.5;
            this._sumaVelocidad = 0.35;
            this._numeroCasosProximos = 2;
        }
    }

    public void actuar(Utilidades util) {
        int estado = this.getEstadoActual();
        Vec2 posicion;
        double velocidad;

        switch (estado) {
        case NORMAL:

            util.abstract_robot.setDisplayString("IzquierdoNormal");
            posicion = this.calcularPosicion(util, util.me);
            // A target vector longer than 0.2 makes this robot send one message per step. Other
            // robots count these messages in decidirEstado: one message gives ALTERADO and two or
            // more give PORTERO.
            if (posicion.r > 0.2) {
                util.abstract_robot.setDisplayString("IzqLejos");
                util.abstract_robot.broadcast(new MensajeCerrarConDos(util.miIdentificador(),  2, util.curr_time));
            }

            velocidad = this.calcularVelocidad(util, posicion);

            // Ajusto el ángulo destino para que la diferencia quede en [-PI, PI]
            double difAng = posicion.t - util.abstract_robot.getSteerHeading(util.curr_time);
            // A single 2*PI shift brings the difference into range. For example, with target t =
            // 3.0 and heading -3.0 the difference is 6.0, so t becomes 3.0 - 6.283 = -3.283 and
            // the difference drops to -0.283.
            if (difAng < -Math.PI) {
                posicion.sett(posicion.t + 2 * Math.PI);
            } else if (difAng > Math.PI) {
                posicion.sett(posicion.t - 2 * Math.PI);
            }

            // Si tengo que girar más de 90 grados, me paro mientras giro
            difAng = posicion.t - util.abstract_robot.getSteerHeading(util.curr_time);
            // For example, a target at t = 2.0 with heading 0 gives a difference of 2.0, which is
            // more than PI/2 (about 1.571), so speed is set to 0. The robot only turns this step.
            if (difAng > Math.PI / 2 || difAng < -Math.PI / 2) {
                velocidad = 0.0;
            }

            util.abstract_robot.setSpeed(util.curr_time, velocidad);
            util.abstract_robot.setSteerHeading(util.curr_time, posicion.t);

            break;


        case PERSIGUIENDO:

            System.out.println("Hago broadcast<<<<<<<<<<");
            util.abstract_robot.setDisplayString("IzquierdoPersiguiendo");
            // Broadcasts on every step spent chasing, so while this robot chases, other robots
            // keep receiving a message each step.
            util.abstract_robot.broadcast(new MensajeCerrarConDos(util.miIdentificador(),  2, util.curr_time));
            this.comportamientoPersiguiendo(util);
            break;

        case ALTERADO:

            util.abstract_robot.setDisplayString("IzquierdoAlterado");

            // Apart from the display string, this follows exactly the same steps as NORMAL; only
            // the table installed by actualizarPosiciones differs.
            posicion = calcularPosicion(util, util.me);
            if (posicion.r > 0.2) {
                util.abstract_robot.setDisplayString("IzqLejos");
                util.abstract_robot.broadcast(new MensajeCerrarConDos(util.miIdentificador(),  2, util.curr_time));
            }

            velocidad = this.calcularVelocidad(util, posicion);

            difAng = posicion.t - util.abstract_robot.getSteerHeading(util.curr_time);
            if (difAng < -Math.PI) {
                posicion.sett(posicion.t + 2 * Math.PI);
            } else if (difAng > Math.PI) {
                posicion.sett(posicion.t - 2 * Math.PI);
            }

            difAng = posicion.t - util.abstract_robot.getSteerHeading(util.curr_time);
            if (difAng > Math.PI / 2 || difAng < -Math.PI / 2) {
                velocidad = 0.0;
            }

            util.abstract_robot.setSpeed(util.curr_time, velocidad);
            util.abstract_robot.setSteerHeading(util.curr_time, posicion.t);
            break;

        case PORTERO:

            util.abstract_robot.setDisplayString("IzquierdoPortero");
            // Unlike NORMAL and ALTERADO, this state never broadcasts, even when far from its
            // target.
            posicion = calcularPosicion(util, util.me);
            velocidad = calcularVelocidad(util, posicion);

            difAng = posicion.t - util.abstract_robot.getSteerHeading(util.curr_time);
            if (difAng < -Math.PI) {
                posicion.sett(posicion.t + 2 * Math.PI);
            } else if (difAng > Math.PI) {
                posicion.sett(posicion.t - 2 * Math.PI);
            }

            difAng = posicion.t - util.abstract_robot.getSteerHeading(util.curr_time);
            if (difAng > Math.PI / 2 || difAng < -Math.PI / 2) {
                velocidad = 0.0;
            }

            util.abstract_robot.setSpeed(util.curr_time, velocidad);
            util.abstract_robot.setSteerHeading(util.curr_time, posicion.t);

            break;
        }
    }

    public void comportamientoPersiguiendo(Utilidades util) {
        // All chase movement comes from Utilidades; this class adds nothing to it.
        util.comportamientoMedioCentroAIKHomoG();
    }

    @Override
    public String imprimirNombre() {
        return "DefensaIzqCasos";
    }
}
