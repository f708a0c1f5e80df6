/*
 * Runs a forward role each step: once the base step lets it continue and the ball is kickable, it
 * prepares heuristic data, scores passing, dribbling and shooting, and acts on the best weighted
 * option. When it cannot kick, or no option is picked, it falls back to offensive backup.
 */
package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101115.Utils.Tupla;
import t101115.heuristicas.HeuristicasJugadores;

import teams.rolebased.WorldAPI;

public class DelanteroDefensivo extends  Comportamiento{

  public  DelanteroDefensivo(){
  }

  public void config(WorldAPI worldAPI) {
    super.config(worldAPI);
    tipoJugador = "DelDef ";
    // Weights follow the order of valoraciones below: pass, dribble, shot.
    ponderaciones = new double[] {0.34, 0.32, 0.33};



  }

  public int takeStep() {
    if (super.takeStep() == 0)
      return 0;

    if (worldAPI.canKick()) {
      // Preparar datos para la toma de decisiones
      HeuristicasJugadores.prepararDatosHeuristicas(worldAPI);

      // Realiza las tres heuristicas
      Tupla pasar = HeuristicasJugadores.heuristicaPase(worldAPI);
      Tupla conducir = HeuristicasJugadores.heuristicaConducirPelota(worldAPI);
      Tupla tirar = HeuristicasJugadores.heuristicaDisparoPuerta(worldAPI);

      // Escoge la mejor opcion
      Double[] valoraciones = new Double[] {(Double)pasar.getObj1(),
                                            (Double)conducir.getObj1(),
                                            (Double)tirar.getObj1()};
      // Any index other than 0, 1 or 2 skips all three actions and reaches hazBackUpOfensivo.
      int mejorOpcion = getBetterOption(valoraciones, ponderaciones);
      // Ejecuta la mejor opcion
      if (mejorOpcion == 0) {
        realizarPase((Vec2)pasar.getObj2());
        return 0;
      }
      else
        if (mejorOpcion == 1) {
          conducirPelota();
          return 0;
        }
        else
          if (mejorOpcion == 2) {
            tirarPuerta();
            return 0;
          }
    }

    hazBackUpOfensivo();

    return 0;
  }

  public boolean puedoSustituirAlPortero() {
    // This role is never offered as a goalkeeper substitute.
    return false;
  }
}
