package t070817;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Half-field sizes are half of the full field sizes, so ANCHO_CAMPO = 2 * 1.47 and ALTO_CAMPO = 2
 * * .8625.
 */
public class FourtyTwoTeam extends ControlSystemSS {
    private static final double ANCHO_MEDIOCAMPO = 1.47;
    private static final double ALTO_MEDIOCAMPO = .8625;
    private static final double ANCHO_CAMPO = 2.94;
    private static final double ALTO_CAMPO = 1.725;
    private static final double VELOCIDAD_MAXIMA = 1.0;
  
    private static final String[] nombreEstados = {
        "Portero",
        "Perseguidor",
        "Cebo",
        "Cebo barrido",
        "Tonto",
	"Delantero",
	"Central",
        "Apoyo delantero",
	"Defensa"};
  
    private static final int PORTERO = 0;
    private static final int PERSEGUIDOR = 1;
    private static final int CEBO = 2;
    private static final int CEBO_BARRIDO = 3;
    private static final int TONTO = 4;
    private static final int DELANTERO = 5;
    private static final int CENTRAL = 6;
    private static final int APOYO_DELANTERO = 7;
    private static final int DEFENSA = 8;
  
    /**
     * Static, so every robot of this team built in the same JVM shares one array, indexed by
     * player number. Each Configure call replaces it.
     */
    private static int[] estadoJugador;
    private int orientacionPorteria;
  
    private long tiempo;
	
    private long nTicksTonto = 0;  // # de ticks que se pasa de tonto
    private long nTicksBloqueado = 0;  // # de ticks seguidos sin mover
    private Vec2 anteriorPosicion;     // ultima posicion conocida
    private int anteriorEstado;        // estado antes de volverse tonto
    private Double direccion;          // direccion a la que moverse
    private Double velocidad;       // velocidad a la que moverse
  
    public void Configure() {
	// Index 0 is never assigned and stays 0, which is PORTERO. Any other player number above 4
	// would fall outside this array.
	int estados[] = new int[5];

	/* 0: Portero  */
	estados[1] = DEFENSA;   /* 1: Defensa */
	estados[2] = DELANTERO; /* 2: Delantero */
	estados[3] = CENTRAL;   /* 3: Central */
	estados[4] = APOYO_DELANTERO;   /* 4: Apoyo delantero */
	
	estadoJugador = estados;

	anteriorPosicion = abstract_robot.getPosition(0);
	// The result is +1 when our goal is on the positive x side and -1 otherwise. Every position
	// multiplied by it reads as positive toward our own goal.
	if(abstract_robot.getOurGoal(0).x > 0.0)
	    orientacionPorteria = 1;
	else
	    orientacionPorteria = -1;
    }

    public int TakeStep() {
	tiempo = abstract_robot.getTime();
	int indiceJugador = abstract_robot.getPlayerNumber(tiempo);
	
	abstract_robot.setDisplayString(nombreEstados[estadoJugador[indiceJugador]]);
	// These are cleared every tick, so a role that leaves one null keeps the robot's previous
	// heading or speed. ceboBarrido relies on this to hold its heading between random changes.
	direccion = null;
	velocidad = null;
      
	switch(estadoJugador[indiceJugador]) {
	case PORTERO:
	    portero();
	    break;
	case PERSEGUIDOR:
	    perseguidor();
	    break;
	case CEBO:
	    cebo();
	    break;
	case CEBO_BARRIDO:
	    ceboBarrido();
	    break;
	case TONTO:
	    tonto();
	    break;
	case DELANTERO:
	    delantero();
	    break;
	case CENTRAL:
	    central();
	    break;
	case APOYO_DELANTERO:
	    apoyoDelantero();
	    break;
	case DEFENSA:
	    defensa();
	    break;
	
	}

	if(direccion != null)
	    abstract_robot.setSteerHeading(tiempo, direccion);
	if(velocidad != null)
	    abstract_robot.setSpeed(tiempo, velocidad);
	return CSSTAT_OK;
    }

    private void portero() {
	Vec2 pelotaRel = abstract_robot.getBall(tiempo); // Relativa a la pos
	Vec2 porteriaRel = abstract_robot.getOurGoal(tiempo);
	Vec2 jugadorAbs = abstract_robot.getPosition(tiempo);
	Vec2 pelotaAbs = new Vec2(jugadorAbs.x + pelotaRel.x,
				  jugadorAbs.y + pelotaRel.y);
	Vec2 porteriaAbs = new Vec2(jugadorAbs.x + porteriaRel.x,
				    jugadorAbs.y + porteriaRel.y);
	// When the ball is deep in our half (x beyond 0.6 toward our goal), the keeper heads for a
	// point 0.06 on our side of the ball and kicks it away.
	if(pelotaAbs.x * orientacionPorteria > 0.6) {
	    // Punto detras de la pelota
	    Vec2 detrasPelota = new Vec2(pelotaAbs.x + orientacionPorteria * 0.06,
					 pelotaAbs.y);
	    detrasPelota.sub(jugadorAbs);  // Relativa a jugador
	    direccion = new Double(detrasPelota.t);
	    if(abstract_robot.canKick(tiempo))
		abstract_robot.kick(tiempo);
	    velocidad = new Double(VELOCIDAD_MAXIMA);
	} else {
	    // Punto medio entre nuestra porteria y la pelota
	    Vec2 puntoMedio = new Vec2((porteriaAbs.x + pelotaAbs.x) / 2,
				       (porteriaAbs.y + pelotaAbs.y) / 2);
	    // This keeps the keeper's target no farther out than 1.47 * 4 / 5 = 1.176 from the centre
	    // line, on our side.
	    if(puntoMedio.x * orientacionPorteria < 1.176) {
		puntoMedio.setx(orientacionPorteria * ANCHO_MEDIOCAMPO *
				4.0 / 5.0);
	    }
	    puntoMedio.sub(jugadorAbs);  // Punto relativo
	    // Within 0.1 of the target, the keeper stops and turns to face the ball.
	    if(puntoMedio.r < 0.1) {
		direccion = new Double(pelotaRel.t);
		velocidad = new Double(0.0);
	    } else {
		direccion = new Double(puntoMedio.t);
		velocidad = new Double(VELOCIDAD_MAXIMA);
		}
	}
	evitaBloqueos();
    }

    private void perseguidor() {
	// Perseguidor - se mueve hacia donde chutar la pelota!
	direccion = new Double(getPuntoChute().t);
	velocidad = new Double(VELOCIDAD_MAXIMA);
	evitaBloqueos();
    }
    
    /**
     * This role never calls evitaBloqueos, so it is never switched to TONTO.
     */
    private void cebo() {
	// Se mueve en diagonal
	Vec2 esquina = new Vec2(orientacionPorteria,
				orientacionPorteria);
	direccion = new Double(esquina.t);
	velocidad = new Double(VELOCIDAD_MAXIMA);
    }

    private void ceboBarrido() {
	// Cebo que cambia de vez en cuando de direccion
	if(Math.random() < 0.04) {
	    Vec2 esquina = new Vec2(orientacionPorteria,
				    Math.random() < 0.5 ?
				    -2 :
				    2);
	    direccion = new Double(esquina.t);
	}
	velocidad = new Double(VELOCIDAD_MAXIMA);
    }

    private void tonto() {
	// Cambiar aleatoriamente de direccion algunas veces!
	if(Math.random() < 0.03) {
	    Vec2 nuevoPunto = new Vec2(
		Math.random() * ANCHO_CAMPO - ANCHO_CAMPO / 2,
		Math.random() * ALTO_CAMPO - ALTO_CAMPO / 2);
	    nuevoPunto.sub(abstract_robot.getPosition(tiempo));
	    direccion = new Double(nuevoPunto.t);
	}
	if(abstract_robot.canKick(tiempo))
	    abstract_robot.kick(tiempo);
	velocidad = new Double(VELOCIDAD_MAXIMA);
	evitaBloqueos();
	}

  private void delantero() {
    // Chuta si puede; si no, va a por la pelota cuando esta en el campo
    // contrario y espera en su punto cuando esta en el nuestro.
    if(abstract_robot.canKick(tiempo) &&
       abstract_robot.getBall(tiempo).x * orientacionPorteria < 0.0) {
      abstract_robot.kick(tiempo);
    } else {
      Vec2 balonAbs = abstract_robot.getBall(tiempo);
      balonAbs.add(abstract_robot.getPosition(tiempo));
      if(balonAbs.x * orientacionPorteria <= 0.0) {
	direccion = new Double(getPuntoChute().t);
      } else {
	// The wait point is a quarter of the half-field into the rival half, and half the half-field
	// height on the side opposite to orientacionPorteria.
	Vec2 puntoEspera = new Vec2(-orientacionPorteria *
				    ANCHO_MEDIOCAMPO/4,
				    -orientacionPorteria *
				    ALTO_MEDIOCAMPO/2);
	puntoEspera.sub(abstract_robot.getPosition(tiempo));
	direccion = new Double(puntoEspera.t);
      }
    }
    velocidad = new Double(VELOCIDAD_MAXIMA);
    evitaBloqueos();
  }

  private void central() {
    // El jugador central esta en medio del campo y solo se mueve
    // cuando tiene la pelota cerca
    Vec2 v = abstract_robot.getBall(tiempo);
    v.add(abstract_robot.getPosition(tiempo));
    boolean decisionTomada = false;
    // v is the ball's absolute position, so the first test means the ball is within 0.2 of the
    // field centre. The second means the ball is within 0.2 of this robot.
    if(v.r < 0.2 ||
       abstract_robot.getBall(tiempo).r < 0.2) {
      // Below 0.98, which is 2/3 of the half-field toward the rival goal, the central moves behind
      // the ball. Past that, it only kicks.
      if(abstract_robot.getPosition(tiempo).x * -orientacionPorteria <
	 0.98 ) {
	direccion = new Double(getPuntoChute().t);
	decisionTomada = true;
      } else if(abstract_robot.canKick(tiempo)) {
	abstract_robot.kick(tiempo);
	decisionTomada = true;
      }
    }

    // Si no hay nada especial... estar cerca del sitio donde me toca
    if(!decisionTomada) {
      Vec2 centroRelativo = new Vec2(0.3 * orientacionPorteria, 0.0);
      centroRelativo.sub(abstract_robot.getPosition(tiempo));
      direccion = new Double(centroRelativo.t);
    }
    velocidad = new Double(VELOCIDAD_MAXIMA);
    evitaBloqueos();
  }

  private void apoyoDelantero() {
    // El apoyo espera en el campo contrario y va a por la pelota
    // cuando la tiene cerca o esta en la zona de ataque

    Vec2 posicion = abstract_robot.getPosition(tiempo);
    Vec2 pelotaRelativa = abstract_robot.getBall(tiempo);
    Vec2 pelotaAbsoluta = abstract_robot.getBall(tiempo);
    pelotaAbsoluta.add(posicion);

    // 0.882 is 0.6 * 1.47. The support player waits unless the ball is within 0.2 of it or is that
    // deep in the rival half.
    if(pelotaRelativa.r > 0.2 &&
       pelotaAbsoluta.x * -orientacionPorteria <
       0.882) {
      // Posicion de espera en el lado contrario al de la pelota
      Vec2 posicionEsperaAtaque;
      if(pelotaAbsoluta.y < 0)
	posicionEsperaAtaque = new Vec2(
	  -orientacionPorteria *
	  ANCHO_MEDIOCAMPO * 3.0 / 4.0,
	  ALTO_MEDIOCAMPO / 2.0);
      else
	posicionEsperaAtaque = new Vec2(
	  -orientacionPorteria *
	  ANCHO_MEDIOCAMPO * 3.0 / 4.0,
	  -ALTO_MEDIOCAMPO / 2.0);
      posicionEsperaAtaque.sub(posicion);
      if(posicionEsperaAtaque.r < 0.01) {
	// Quieto, mirando al centro de la zona de espera
	velocidad = new Double(0.0);
	Vec2 puntoMedio = new Vec2(
	  -orientacionPorteria * ANCHO_MEDIOCAMPO * 3 / 4,
	  0.0);
	puntoMedio.sub(posicion);
	direccion = new Double(puntoMedio.t);
      }
      else { // Ir hacia la posición de espera
	velocidad = new Double(VELOCIDAD_MAXIMA);
	direccion = new Double(posicionEsperaAtaque.t);
      }
    }
    else {
      // Ir hacia el punto desde el que chutar la pelota
      velocidad = new Double(VELOCIDAD_MAXIMA);
      direccion  = new Double(getPuntoChute().t);
    }

    evitaBloqueos();
  }

  private void defensa() {
    // El defensa busca el jugador del equipo rival mas cercano a la
    // pelota y va hacia el si esta en nuestro campo

    Vec2 jugadoresEnemigos[] = abstract_robot.getOpponents(tiempo);
    if(jugadoresEnemigos.length > 0) {
      Vec2 pelota = abstract_robot.getBall(tiempo);
      double minDistancia = Double.MAX_VALUE;
      // Because the array is non-empty, the loop always sets this to a valid index. On ties, the
      // first closest opponent wins.
      int jugadorMasCercanoAPelota = -1;

      for(int i = 0; i < jugadoresEnemigos.length; i++) {
	Vec2 distanciaPelota = (Vec2) jugadoresEnemigos[i].clone();
	distanciaPelota.sub(pelota);
	if(distanciaPelota.r < minDistancia) {
	  minDistancia = distanciaPelota.r;
	  jugadorMasCercanoAPelota = i;
	}
      }
      // jugadoresEnemigos[jugadorMasCercanoAPelota] es aquél
      // al cual ir
      Vec2 destino = jugadoresEnemigos[jugadorMasCercanoAPelota];
      // Si esta en nuestro campo vamos hacia el; si no, a la esquina
      // del lado de la pelota
      if((destino.x + abstract_robot.getPosition(tiempo).x) *
	 orientacionPorteria > 0.0) {
	direccion = new Double(destino.t);
	velocidad = new Double(VELOCIDAD_MAXIMA);
      } else {
	Vec2 pelotaAbsoluta = abstract_robot.getBall(tiempo);
	pelotaAbsoluta.add(abstract_robot.getPosition(tiempo));
	Vec2 esquina;
	if(pelotaAbsoluta.y < 0)
	  esquina = new Vec2(orientacionPorteria *
			     ANCHO_MEDIOCAMPO/2,
			     -0.6468750000000001);
	else
	  esquina = new Vec2(orientacionPorteria *
			     ANCHO_MEDIOCAMPO / 2,
			     0.6468750000000001);
	esquina.sub(abstract_robot.getPosition(tiempo));
	if(esquina.r < 0.1) {
	  velocidad = new Double(0.0); 
	  direccion = new Double(pelota.t);
	} else {
	  velocidad = new Double(VELOCIDAD_MAXIMA);
	  direccion = new Double(esquina.t);
	}
      }
    }
    evitaBloqueos();
  }

  // Punto detras de la pelota en linea con la porteria contraria,
  // con un pequeño angulo aleatorio
  private Vec2 getPuntoChute() {
    Vec2 pelotaHaciaPorteria = abstract_robot.getOpponentsGoal(tiempo);
    pelotaHaciaPorteria.sub(abstract_robot.getBall(tiempo));
    // A negative radius flips the ball-to-goal vector, giving a point 0.06 behind the ball on the
    // side away from the rival goal.
    pelotaHaciaPorteria.setr(-0.06);
    // The heading is jittered uniformly within plus or minus PI/16.
    pelotaHaciaPorteria.sett(pelotaHaciaPorteria.t + 
			     Math.random() * Math.PI / 8 -
			     Math.PI / 16);
    Vec2 posicionTrasPelota = abstract_robot.getBall(tiempo);
    posicionTrasPelota.add(pelotaHaciaPorteria);
    return posicionTrasPelota;
  }
  
  /**
   * This must run after the role has set velocidad. A robot ordered to move that stays within
   * 0.00001 of its last position for more than 100 ticks in a row becomes TONTO for 25 to 74
   * ticks, then returns to its previous role.
   */
  private void evitaBloqueos() {
    // Nos miramos a ver si nos quedamos atascados
    int indiceJugador = abstract_robot.getPlayerNumber(tiempo);
    
    // Si estamos tontos
    if(nTicksTonto > 0) {
      // While the robot is TONTO, this countdown runs because tonto() also calls this method.
      nTicksTonto--;
      if (nTicksTonto == 0)
        estadoJugador[indiceJugador] = anteriorEstado;
    }

    // Ver si nos movemos
    Vec2 distanciaRecorrida = new Vec2(anteriorPosicion.x,
                                       anteriorPosicion.y);
    distanciaRecorrida.sub(abstract_robot.getPosition(tiempo));

    // A commanded speed of 0, or no speed at all, is not counted as being blocked.
    if((velocidad != null) &&
       (!velocidad.equals(new Double(0.0)))&&
       (distanciaRecorrida.r < 0.00001)) {
      // No he podido moverme
      nTicksBloqueado++;
    } else {
      nTicksBloqueado = 0;
    }
    
    // Because of the nTicksTonto check, a block detected while already TONTO does not overwrite
    // anteriorEstado with TONTO.
    if((nTicksTonto == 0) && (nTicksBloqueado > 100)) {
      nTicksTonto = (int) (Math.random() * 50) + 25;
      anteriorEstado = estadoJugador[indiceJugador];
      estadoJugador[indiceJugador] = TONTO;
    }
    
    // This must be updated on every call so that the movement check compares consecutive ticks.
    anteriorPosicion = abstract_robot.getPosition(tiempo);
  }
  
}
