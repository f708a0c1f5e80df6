package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import teams.rolebased.WorldAPI;

/**
 * Right-back that stays on its quadrant-26 spot in our half and turns up or down toward the ball.
 */
public class DefensaDer extends Comportamiento {

  public DefensaDer() {
  }

  public void config(WorldAPI worldAPI) {
    super.config(worldAPI);

    posDefecto = getCoordenadasCuadrante(26, -this.worldAPI.getFieldSide());
    // Starts moving toward the spot during config, before the first takeStep.
    recuperaPosicion();
    tipoJugador = "DefDer ";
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
      // Exact comparison with π/2; any tiny difference in the reported heading gives another pivot
      // step at zero speed.
      if (worldAPI.getSteerHeading() != (Math.PI/2)) {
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
   * Sets the field only; the return value is always true whatever the ball position.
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
	// Heads straight for the default spot with no avoidance; within 0.06 of it (where the speed
	// ramp stops) the player is there and reports true.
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
