package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101115.Utils.Tupla;
import t101115.heuristicas.HeuristicasJugadores;

import teams.rolebased.WorldAPI;

/**
 * Forward that can lock onto blocking the opposing keeper and keeps doing so across steps until
 * paroBloquear releases it.
 */
public class DelanteroOfensivo extends Comportamiento {

  private boolean bloqueando = false;

  public DelanteroOfensivo() {
  }

  @Override
  public void config(WorldAPI worldAPI) {
    super.config(worldAPI);
    tipoJugador = "DelOf ";
    posDefecto = getCoordenadasCuadrante(14, -this.worldAPI.getFieldSide());
    recuperaPosicion();

    ponderaciones = new double[] {0.34, 0.32, 0.33};
  }

  @Override
  public int takeStep() {

    // Fase 1. Actualizacion de variables globales.
    updateVariablesGlobales();


    // Checked before super.takeStep so an ongoing block is not interrupted by the default
    // behaviour.
    if (bloqueando && paroBloquear())
    	bloqueando =  false;
    
    if (bloqueando) {
    	 bloqueaPortero();
        worldAPI.setDisplayString("CONTINUO BLOQUEANDO");
        worldAPI.setSpeed(1);
        return 0;
    }
    worldAPI.setDisplayString("HE SALIDO DEL COTINUO");
    // Fase 1. Actualizacion de variables globales.
    if (super.takeStep() == 0) {
      return 0;
    }

    // Fase 2. Toma de decisiones.
    // Actualizar los datos heuristicos
    HeuristicasJugadores.prepararDatosHeuristicas(worldAPI);

    // Si estamos en posesion de la pelota
    if (worldAPI.canKick()) {
      // Heuristicas
      Tupla pasar = HeuristicasJugadores.heuristicaPase(worldAPI);
      Tupla conducir = HeuristicasJugadores.heuristicaConducirPelota(worldAPI);
      Tupla tirar = HeuristicasJugadores.heuristicaDisparoPuerta(worldAPI);

      // Escoge la mejor opcion
      Double[] valoraciones = new Double[] {(Double)pasar.getObj1(),
                                            (Double)conducir.getObj1(),
                                            (Double)tirar.getObj1()};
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
          if (mejorOpcion == 2){
                  tirarPuerta();
                  return 0;
          }

    }

    // Si no hemos ejecutado ninguna accion con la pelota
    Tupla bloqueo = HeuristicasJugadores.HeuristicaBloqueaPortero(worldAPI,
        entrenador.tenemosBalon());
    // Si podemos bloquear a un portero contrario
    if ((Double)bloqueo.getObj1() > 0.6) {
          bloqueando = true;
          worldAPI.setDisplayString("BLOQUEANDO");
          bloqueaPortero();
          worldAPI.setSpeed(1);
          return 0;
    }
    else{
  	  bloqueando = false;
        recuperaPosicionDesmarcandose();
        return 0;
    }
  }

  @Override
  public boolean tengoQueBuscarPelota() {

    // Returns false while blocking so the forward does not leave the keeper to chase the ball.
    if (estaEnMiCampo(worldAPI.getBall()) || bloqueando)
      return false;
    else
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
  /**
   * Devuelve true cuando parar de bloquear al portero.
   *
   * @return True si paramos
   */
  private boolean paroBloquear() {
	  // Takes the closest opponent to be the keeper.
	  Vec2 portero = worldAPI.getClosestOpponent();
	  // Si hay dos porteros dejamos de bloquear
	  if (HeuristicasJugadores.hay2porteros(worldAPI)) {
	    	return true;
	  }
	  // Ball x in field coordinates; beyond 0.2 on our side means play has moved back toward our
	  // goal.
	  double posXpelota= getCoordenadasAbsolutas(posicionPelota, posJugador).x;
	  if (posXpelota < -0.2 && fieldSide > 0 || 
			  posXpelota > 0.2 && fieldSide < 0) 
	  {
	    	// The block continues only while the player is at least 0.2 off centre on the same
	    	// side as that opponent.
	    	if (portero.y > 0  && posJugador.y >= 0.2 || 
	    			portero.y < 0 && posJugador.y <= -0.2) {
				return false;
	    	}
	    	return true;
	  
	  }
    return false;
  }
}
