package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import t101115.Utils.FuncionesAuxiliares;
import t101115.Utils.Tupla;
import t101115.heuristicas.HeuristicasJugadores;

import teams.rolebased.WorldAPI;

/**
 * Defender that holds a fixed x taken from quadrant 11 on our side, follows the ball's height, and
 * plays it with the pass, dribble and shoot heuristics when it can kick.
 */
public class DefensaConoOfensivo extends Comportamiento {

  public DefensaConoOfensivo() {
  }

  public void config(WorldAPI worldAPI) {
    super.config(worldAPI);


    // Negating the field side puts the quadrant in our own half; recuperaPosicion later overwrites
    // y, so only the x of this point stays fixed.
    posDefecto = getCoordenadasCuadrante(11, -this.worldAPI.getFieldSide());
    // Weights are positional: index 0 pass, 1 dribble, 2 shoot, matching the order of valoraciones
    // below.
    ponderaciones = new double[] { 0.34, 0.32, 0.33 };
    tipoJugador = "Defensa Ofensivo ";

  }

  public int takeStep() {

	// Fase 1. Actualizacion de variables globales.
    if (super.takeStep() == 0)
      return 0;

    // Fase 2. Toma de decisiones.

    // Si estamos en posesion de la pelota
    if (worldAPI.canKick()) {
      // Preparar datos para la toma de decisiones
      HeuristicasJugadores.prepararDatosHeuristicas(worldAPI);

      // Realiza las tres heuristicas
      Tupla pasar = HeuristicasJugadores.heuristicaPase(worldAPI);
      Tupla conducir = HeuristicasJugadores.heuristicaConducirPelota(worldAPI);
      Tupla tirar = HeuristicasJugadores.heuristicaDisparoPuerta(worldAPI);

      // Escoge la mejor opcion
      Double[] valoraciones = new Double[] { (Double) pasar.getObj1(),
          (Double) conducir.getObj1(), (Double) tirar.getObj1() };
      // The branches below handle only 0, 1 and 2; any other result falls through to the
      // clear-or-chase branch.
      int mejorOpcion = getBetterOption(valoraciones, ponderaciones);

      // Ejecuta la mejor opcion
      if (mejorOpcion == 0) {
        realizarPase((Vec2) pasar.getObj2());
      } else {
        if (mejorOpcion == 1) {
          conducirPelota();
        } else {
          if (mejorOpcion == 2) {
            tirarPuerta();
          } else {
            // Si el balon esta muy cerca o en nuestro campo
            // despejamos o vamos al balon
            if (posicionPelota.r < 0.30 ||
                (posicionPelota.x < 0 && fieldSide == 1) ||
                (posicionPelota.x > 0 && fieldSide == -1)) {
              // Clearing needs both a kick and a chase, so the player keeps following the ball
              // after the kick.
              if (puedoDespejar())
                worldAPI.kick();
              irAporPelota();
            }
          }
        }
      }

    }
    // Si no estamos en posesion de la pelota
    else {
      // Si la pelota la tiene el otro equipo en nuestro campo
      // vamos a por ella
      if (posicionPelota.r < 0.30 ||
          (posicionPelota.x < 0 && fieldSide == 1) ||
          (posicionPelota.x > 0 && fieldSide == -1)) {
        // The ball counts as ours to chase when it is within 0.30 or its relative x lies on our
        // side for the current field side.
        irAporPelota();
      } else {
        // Vamos a nuestra posicion de juego
        if (!recuperaPosicion())
          return 0;
      }
    }

    return 0;
  }

  /**
   * Ir a nuestra posicion de juego y girar hacia la pelota
   *
   * @return Devuelve cierto si nuestra posicion de juego es
   *         esta en la absoluta y miramos a la pelota
   */
  protected boolean recuperaPosicion()
  {
    // La posicion de juego sigue la altura (y) de la pelota
    Vec2 posPelotaAbs = getCoordenadasAbsolutas(posicionPelota,
                                                getPosicionAbsoluta());
    // Writes into posDefecto itself, so the stored default y changes each step and never returns
    // to the quadrant value.
    posDefecto.sety(posPelotaAbs.y);
    // Si estamos en posicion o casi en posicion
	Vec2 vMov = new Vec2(posDefecto.x - getPosicionAbsoluta().x,
                         posDefecto.y - getPosicionAbsoluta().y);
	// The tolerance is ±0.03 in x and ±0.06 in y; the looser y band stops the player chasing small
	// vertical ball moves.
	if (vMov.x <= 0.03 && vMov.x >= -0.03 &&
		vMov.y <= 0.06 && vMov.y >= -0.06) {
	  worldAPI.setSteerHeading(posicionPelota.t);
	  worldAPI.setSpeed(0.0);
	  worldAPI.setDisplayString(tipoJugador + "Preparado");
  	  return true;
	}
    else
	{
	  worldAPI.setSteerHeading(vMov.t);
	  // The avoidance heading, when present, replaces the heading toward the target, but speed
	  // still follows the distance to the target.
	  Vec2 avoid = FuncionesAuxiliares.avoidcollision(worldAPI);
	  if (avoid != null)
		worldAPI.setSteerHeading(avoid.t);
	  worldAPI.setSpeed(ajustaVelocidadSegunDistancia(vMov.r));
	  worldAPI.setDisplayString(tipoJugador + "Recuperando");
      return false;
	}
  }

  /**
   * Devuelve si podemos sustituir al portero cuando este se lesiona.
   *
   * @return True si podemos sustituirle
   */
  public boolean puedoSustituirAlPortero() {
    // Refreshes fieldSide and posJugador first, because this can be called outside takeStep.
    updateVariablesGlobales();
    // Only a player standing in our half (x ≤ 0 when fieldSide is 1) may replace the keeper.
    if (fieldSide == 1 && posJugador.x > 0 ||
        fieldSide == -1 && posJugador.x < 0)
      return false;
    else
      return true;
  }
}
