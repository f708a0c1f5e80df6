package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

/**
 * Left-back that mirrors DefensaDer but uses quadrant 2 as its spot.
 */
public class DefensaIzq extends Comportamiento {

  public DefensaIzq() {
  }

  public void config(WorldAPI worldAPI) {
    super.config(worldAPI);

    posDefecto = getCoordenadasCuadrante(2, -this.worldAPI.getFieldSide());
    recuperaPosicion();
    tipoJugador = "DefIzq ";
  }

  public int takeStep() {

    if (super.takeStep() == 0)
      return 0;

    // Si no estamos en nuestro campo, volver a nuestra posicion
    if ( (this.getPosicionAbsoluta().x * -worldAPI.getFieldSide()) < 0) {
      recuperaPosicion();
      return 0;
    }

    // Realizar las siguientes acciones en el orden que indica el bucle

    // Si podemos despejar, despejar y sino
    if (worldAPI.canKick()) {
      // Despejar en caso necesario
      if (puedoDespejar()) {
        worldAPI.kick();
      }
    }
    else {
      // Until the player is back on its spot this step is spent moving there; once there, it
      // pivots toward the ball below.
      if (!recuperaPosicion())
        return 0;
    }

    // Miramos hacia arriba o abajo dependiendo de la posicion de la pelota
    Vec2 posPelota = getCoordenadasAbsolutas(worldAPI.getBall(),
                                             this.getPosicionAbsoluta());
    Vec2 posJugador = worldAPI.getPosition();

    // Segun donde este la pelota girar en una u otra direccion
    if (posPelota.y > posJugador.y){
      // Heading is compared exactly; it must equal π/2 to move on from pivoting to advancing.
      if (worldAPI.getSteerHeading() != (Math.PI/2)){
        worldAPI.setSpeed(0.0);
        worldAPI.setSteerHeading( (Math.PI / 2));
        worldAPI.setDisplayString(tipoJugador + "Pivotando");
      }
      else {
        worldAPI.setSpeed(1.0);
        worldAPI.setDisplayString(tipoJugador + "Ajustando");
      }
    }
    else if (posPelota.y < posJugador.y){
      if (worldAPI.getSteerHeading() != (-Math.PI/2)) {
        worldAPI.setSpeed(0.0);
        worldAPI.setSteerHeading( - (Math.PI / 2));
        worldAPI.setDisplayString(tipoJugador + "Pivotando");
      }
      else {
        worldAPI.setSpeed(1.0);
        worldAPI.setDisplayString(tipoJugador + "Ajustando");
      }
    }

    return 0;
  }

  /**
   * The method always returns true; the real decision is in the field tengoQueBuscarPelota.
   */
  public boolean tengoQueBuscarPelota() {

    tengoQueBuscarPelota = true;
    if (!estaEnMiCampo(worldAPI.getBall()) || worldAPI.blocked())
      tengoQueBuscarPelota = false;

    return true;
  }

  /**
   * Ir a nuestra posicion de juego y girar hacia la pelota
   *
   * @return Devuelve cierto si nuestra posicion de juego es
   *         esta en la absoluta y miramos a la pelota
   */
  protected boolean recuperaPosicion()
  {
	// Within 0.06 of the spot (where the speed ramp stops) the player is there and reports true.
	Vec2 vMov = new Vec2(posDefecto.x - getPosicionAbsoluta().x,
                         posDefecto.y - getPosicionAbsoluta().y);
	if (vMov.r < 0.06)
	  return true;
    worldAPI.setSteerHeading(vMov.t);
    worldAPI.setSpeed(ajustaVelocidadSegunDistancia(vMov.r));
    worldAPI.setDisplayString(tipoJugador + "Recuperando");
    return false;
  }
}
