/*
 * Bridges the simulator's per-robot control system to a Jugador: Configure registers it with the
 * shared Entrenador, and each TakeStep delegates to it.
 */
package t091005;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;

public class Beta1 extends ControlSystemSS {

    private Entrenador entr;
    private Jugador jugador;

    /**
     * Must run before TakeStep, because it creates the Jugador and links it to the coach, which
     * its behaviours consult.
     */
    public void Configure() {
        jugador = new Jugador(abstract_robot);
        entr = Entrenador.InicializarEntrenador(jugador);
    }

    public int TakeStep() {
        jugador.takeStep();
        return 0;
    }
}
