package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101115.Utils.Tupla;
import t101115.heuristicas.HeuristicasJugadores;

import teams.rolebased.WorldAPI;

/**
 * Variante de DelanteroOfensivo que solo bloquea al portero contrario
 * cuando la heuristica de bloqueo supera 1.0.
 */

public class DelanteroOfensivoSinBloqueo extends Comportamiento {

  /**
   * Blocking state persists across steps until the release test at the start of takeStep clears
   * it.
   */
  private boolean bloqueando = false;

  public DelanteroOfensivoSinBloqueo() {
  }

  public void config(WorldAPI worldAPI) {
    super.config(worldAPI);
    tipoJugador = "DelOf sinBloqueo";
    posDefecto = getCoordenadasCuadrante(12, -this.worldAPI.getFieldSide());
    recuperaPosicion();
  }

  public int takeStep() {
	  
	//Dejar de bloquear al portero en algun momento
    if (bloqueando && (!(Math.abs(worldAPI.getPosition().y) > 0.2) ||
                       !worldAPI.opponentsHaveGoalkeeper())) {
    	if (worldAPI.getFieldSide() > 0) {
    		// Relative angles between π/2 and 3π/2 point toward negative x; with field side
    		// positive that is taken as the ball being behind.
    		if(getCoordenadasAbsolutas(worldAPI.getBall(),worldAPI.getPosition()).t > Math.PI/2 && getCoordenadasAbsolutas(worldAPI.getBall(),worldAPI.getPosition()).t < 3*Math.PI/2 )
    			bloqueando = false;
    		
    	}
    	else{
    		// Mirror test for the other side: the ball angle points toward positive x.
    		if(getCoordenadasAbsolutas(worldAPI.getBall(),worldAPI.getPosition()).t < Math.PI/2 || getCoordenadasAbsolutas(worldAPI.getBall(),worldAPI.getPosition()).t > 3*Math.PI/2 )
        		bloqueando = false;
    	}
    }
    
    if (bloqueando) {
      // While blocking, super.takeStep is skipped entirely.
      worldAPI.blockGoalKeeper();
      return 0;
    }

    //Fase 1. El repertorio para por defecto
    if (super.takeStep() == 0)
      return 0;

    // Fase 2. Toma de decisiones.
     // Actualizar los datos heuristicos
     HeuristicasJugadores.prepararDatosHeuristicas(worldAPI);

     // Si estamos en posesion de la pelota
     if (worldAPI.canKick()) {
       // Heuristicas
       Tupla pasar = HeuristicasJugadores.heuristicaPase(worldAPI);
       Tupla conducir = HeuristicasJugadores.heuristicaConducirPelota(worldAPI);
       Tupla tirar = HeuristicasJugadores.heuristicaDisparoPuerta(worldAPI);
       Tupla mantenerPos = HeuristicasJugadores.
           heuristicaMantenerPosicion(worldAPI);

       // Escoge la mejor opcion
       Double[] valoraciones = new Double[] {(Double)pasar.getObj1(),
                                             (Double)conducir.getObj1(),
                                             (Double)tirar.getObj1(),
                                             (Double)mantenerPos.getObj1()};
       // A fourth weight of 0.0 keeps the hold-position score in the array without letting it
       // count.
       ponderaciones = new double[] {0.2,0.4,0.4,0.0};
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

    // Si no hemos ejecutado ninguna accion con la pelota
    Tupla bloqueo = HeuristicasJugadores.HeuristicaBloqueaPortero(worldAPI,
        entrenador.tenemosBalon());
    // Si podemos bloquear a un portero contrario
    if ((Double)bloqueo.getObj1() > 1.0) {
      bloqueando = true;
      worldAPI.blockGoalKeeper();
      return 0;
    }

    //Si no tenemos balon ni queremos bloquear a ningun portero
    //ejecutar por defecto el repertorio de desmarcarse
    recuperaPosicionDesmarcandose();
 
    return 0;
  }

  /**
   * Always returns true; the ball-search decision is left in the field.
   */
  public boolean tengoQueBuscarPelota() {

    tengoQueBuscarPelota = true;
    if (estaEnMiCampo(worldAPI.getBall()) || worldAPI.blocked())
      tengoQueBuscarPelota = false;

    return true;
  }

  /**
   * Devuelve si podemos sustituir al portero cuando este se lesiona.
   *
   * @return True si podemos sustituirle
   */
  public boolean puedoSustituirAlPortero() {
    return false;
  }

}
