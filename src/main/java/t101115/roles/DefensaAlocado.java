/*
 * Defender role that lets the base step handle pending passes and ball chases first, then picks
 * among pass, dribble and shot when the ball can be kicked, or runs after the ball otherwise.
 */
package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101115.Utils.Tupla;
import t101115.heuristicas.HeuristicasJugadores;

import teams.rolebased.WorldAPI;

public class DefensaAlocado extends Comportamiento {

    @Override
    public void config(WorldAPI worldAPI) {
        super.config(worldAPI);
        tipoJugador = "DefAloc ";
    }

    @Override
    public int takeStep() {
        // A result of 0 means the base class already set this step's movement.
        if ((super.takeStep()) == 0) {
            return 0;
        }
        worldAPI.setDisplayString(tipoJugador + "Sin Cabeza");
        if (worldAPI.canKick()) {
            Tupla pasar = HeuristicasJugadores.heuristicaPase(worldAPI);
            Tupla conducir = HeuristicasJugadores.heuristicaConducirPelota(worldAPI);
            Tupla tirar = HeuristicasJugadores.heuristicaDisparoPuerta(worldAPI);
            Double[] valoraciones = {(Double) pasar.getObj1(), (Double) conducir.getObj1(), (Double) tirar.getObj1()};

            // Weights favour shooting: scores 0.5, 0.5 and 0.4 give 0.15, 0.15 and 0.16, so the
            // shot wins.
            ponderaciones = new double[]{0.30, 0.30, 0.40};
            int mejorOpcion = getBetterOption(valoraciones, ponderaciones);

            if (mejorOpcion == 0) {
                realizarPase((Vec2) pasar.getObj2()); // llama al entrenador para q avise a su receptor
                return 0;

            } else if (mejorOpcion == 1) {
                conducirPelota();
                return 0;

            } else if (mejorOpcion == 2) {
                tirarPuerta();
                return 0;
            }
            return 0;
        }

        irAporPelota();
        return 0;
    }
}
