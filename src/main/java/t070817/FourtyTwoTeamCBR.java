package t070817;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FourtyTwoTeamCBR extends ControlSystemSS { 

	// Archivo que contiene la base de casos inicial
	private static final String ARCHIVO_CBR = "FourtyTwoTeamBC.txt";
	
  // Dimensiones del mediocampo y del campo
  private static final double ANCHO_MEDIOCAMPO = 1.47;
  private static final double ALTO_MEDIOCAMPO  = 0.8625;
  private static final double ANCHO_CAMPO      = 2.94;
  private static final double ALTO_CAMPO       = 1.7250;

	// Velocidad maxima (unidades relativas)
  private static final double VELOCIDAD_MAXIMA = 1.0;

  // Nombre de los roles posibles
  private static final String[] NOMBRE_ROL = {
  	"Portero",
  	"Perseguidor",
  	"Cebo",
  	"Cebo barrido",
  	"Tonto",
  	"Delantero",
  	"Central",
  	"Apoyo delantero",
  	"Defensa"
  };

  // Constantes para representar los roles posibles
  private static final int PORTERO         = 0;
  private static final int PERSEGUIDOR     = 1;
  private static final int CEBO            = 2;
  private static final int CEBO_BARRIDO    = 3;
  private static final int TONTO           = 4;
  private static final int DELANTERO       = 5;
  private static final int CENTRAL         = 6;
  private static final int APOYO_DELANTERO = 7;
  private static final int DEFENSA         = 8;
  
  // Rol concreto que tiene cada uno de los jugadores
  private static int[] rolJugador;
  
  // Orientacion de la porteria propia
  private int orientacionPorteria;
  
  // Indica el tiempo actual almacenado en una variable para no estar llamando al metodo getTime
  private long tiempo;
  
  // Indica el numero de turnos en los que el jugador actua como tonto
  private long nTicksTonto = 0;
  
  // Indica el numero de turnos que el jugador esta bloqueado
  private long nTicksBloqueado = 0;
  
  // Indica la ultima posicion en la que se encontraba el jugador
  private Vec2 anteriorPosicion;
  
  // Indica la direccion y la velocidad del movimiento para ser usados
  // por el metodo evitaBloqueos
  private Double direccion;
  private Double velocidad;
  
  // Base de casos
  private List baseCasos; 
  	
	// Indica el tiempo en el que se tomo la ultima decision
	private static long tiempoUltimaDecisionTomada;

	// Indica el tiempo en el que se realizo la ultima comprobacion de oponentes
	private static long tiempoUltimaComprobacionOponentes;
	
	// Indica la posicion de los oponentes en la ultima comprobacion
	private static int[] posicionOponenteUltimaComprobacion;

	// Indica el tiempo en el que se realizo la ultima comprobacion del gol
	private static long tiempoUltimaComprobacionGol;

	// Indica cuantos goles se han marcado (positivo a favor, negativo en contra)
	// desde la ultima comprobacion
	private static int golesDesdeUltimaComprobacion;

	// Indica la diferencia de goles
	private static int diferenciaGoles = 0;

	/**
	 * Konfigurazio metodoa, 5 jokalari hauentzat rol bat ematen dio eta X ardatzeko orientazioa zehazten du.
	 */
  public void Configure() {  	
  	// The array is static, so every robot's Configure replaces it. Player 0 is always given the
  	// keeper role, and players 1..4 get random roles from 1 to 8, never keeper.
  	rolJugador = new int[5];
  	
  	rolJugador[PORTERO] = PORTERO;
  	for (int i = 1; i < 5; i++) {
			rolJugador[i] = (int)(Math.random() * 8) + 1;
		}

  	anteriorPosicion = abstract_robot.getPosition(0);
  	
  	// orientacionPorteria is +1 when our goal is on the positive x side and -1 otherwise. Every
  	// position target is multiplied by it so the roles work on either side.
  	if (abstract_robot.getOurGoal(0).x > 0) {
  		orientacionPorteria = 1;
  	} else {
  		orientacionPorteria = -1;
  	}
  	
  	// Only player 0 loads the case base and resets the shared timers.
  	if (abstract_robot.getPlayerNumber(0) == 0) {
  		cargarBaseCasos();
  		
			tiempoUltimaDecisionTomada = 0;
			tiempoUltimaComprobacionOponentes = 0;
			tiempoUltimaComprobacionGol = 0;
			
			golesDesdeUltimaComprobacion = 0;
  	}
  }

	/**
	 * Al terminar la prueba el jugador 0 guarda la base de casos.
	 */
	public void trialEnd() {
		if (abstract_robot.getPlayerNumber(0) == 0) {
			salvarBaseCasos();
		}
	}

	/**
	 * Jokalaria zein ekintza egingo duen ematen duen metodoa, taldearen jokalariak hartu eta kasu gomendagarriena 
	 * aplikatzea lortzen da.
	 * @return int
	 */
  public int TakeStep() { 
  	tiempo = abstract_robot.getTime();
  	
  	int indiceJugador = abstract_robot.getPlayerNumber(tiempo);
  	abstract_robot.setDisplayString(NOMBRE_ROL[rolJugador[indiceJugador]]);
  	
		// Ponemos la direccion y la velocidad a null para que
		// no se cambie en caso de no hacer nada en alguno de los metodos
		// que las modifican (y se llame a evitaBloqueos)
		direccion = velocidad = null;
  		
		// Mira si el jugador debe estar tonto o sino ejecuta
		// segun su rol
		if (nTicksTonto > 0) {
			tonto();
		} else {
			switch (rolJugador[indiceJugador]) {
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
		}

		// Solo cambiamos la direccion y la velocidad si se ha establecido
		if (direccion != null) abstract_robot.setSteerHeading(tiempo, direccion.doubleValue());
		if (velocidad != null) abstract_robot.setSpeed(tiempo, velocidad.doubleValue());
		
		// Si el jugador tiene el indice 0 
		// Se comprueba el tiempo desde la ultima comprobacion de gol
		if (indiceJugador == 0) {
			
			// Si es la primera decision que se realiza
			// se introducen las posiciones de los oponentes
			// en el caso
			if (tiempo != 0 && posicionOponenteUltimaComprobacion == null) posicionOponenteUltimaComprobacion = getPosicionOponentes();
			
			// Cada 10 segundos se comprueba el resultado (goles)
			if (tiempo - tiempoUltimaComprobacionGol > 10000) {
				
				// Si no ha habido goles desde la ultima comprobacion
				// se empeora el caso si vamos perdiendo y se mejora
				// si vamos ganando
				if (golesDesdeUltimaComprobacion == 0) {
					if (diferenciaGoles < 0) {
						FourtyTwoTeamCaso casoIgual = getCasoIgual();
						if (casoIgual == null) {
							baseCasos.add(new FourtyTwoTeamCaso(-1, diferenciaGoles, posicionOponenteUltimaComprobacion, getRoles()));
						} else {
							casoIgual.empeoraValoracion(1);
						}
					} else if (diferenciaGoles > 0) {
						FourtyTwoTeamCaso casoIgual = getCasoIgual();
						if (casoIgual == null) {
							baseCasos.add(new FourtyTwoTeamCaso(1, diferenciaGoles, posicionOponenteUltimaComprobacion, getRoles()));
						} else {
							casoIgual.mejoraValoracion(1);							
						}
					}
				}
				tiempoUltimaComprobacionGol = tiempo;
				golesDesdeUltimaComprobacion = 0;
			}
			
			// Se almacena el gol que se ha metido en las variables
			// correspondientes
			int golMarcado = abstract_robot.getJustScored(tiempo);
			golesDesdeUltimaComprobacion += golMarcado;
			diferenciaGoles += golMarcado;
			
			// Se comprueba el gol que se ha marcado
			// -1 para el contrario, +1 para nosotros
			if (golMarcado == -1) {
				FourtyTwoTeamCaso casoIgual = getCasoIgual();
				if (casoIgual == null) {
					baseCasos.add(new FourtyTwoTeamCaso(-5, diferenciaGoles, posicionOponenteUltimaComprobacion, getRoles()));
				} else {
					casoIgual.empeoraValoracion(5);
				}
			} else if (golMarcado == 1) {
				FourtyTwoTeamCaso casoIgual = getCasoIgual();
				if (casoIgual == null) {
					baseCasos.add(new FourtyTwoTeamCaso(5, diferenciaGoles, posicionOponenteUltimaComprobacion, getRoles()));
				} else {
					casoIgual.mejoraValoracion(5);
				}
			}
			
			// Cada 5 segundos se comprueba la situacion de los oponentes en el campo
			if (tiempo - tiempoUltimaComprobacionOponentes > 5000) {
				tiempoUltimaComprobacionOponentes = tiempo;
				posicionOponenteUltimaComprobacion = getPosicionOponentes();
			}
			
			// Si el tiempo desde la ultima decision es mayor que 6 segundos
			// se elige el caso mas favorable y se cambian los roles de los
			// jugadores
			if (tiempo - tiempoUltimaDecisionTomada > 6000) {
				tiempoUltimaDecisionTomada = tiempo;
				
				int[] rolJugador = getCasoMasFavorable();
				
				int jugadorActual = 0;
				// The chosen case stores how many players hold each role, not one role per player.
				// This loop expands those counts into one role per player index in role order. For
				// example, counts {1,2,0,0,0,1,0,1,0} give players 0..4 the roles 0,1,1,5,7. Only
				// five slots exist, so the counts are expected to add up to 5. The local array
				// hides the static field, which is why the field is written through this.
				for (int i = 0; i < 9; i++) {
					for (int j = 0; j < rolJugador[i]; j++) {
						this.rolJugador[jugadorActual++] = i;
					}
				}
				return 0;
			}
		}
		
		return 0;   
  }

  /**
   * Comportamiento del portero.
   */
  private void portero() {
  	Vec2 pelotaRel = abstract_robot.getBall(tiempo);
  	Vec2 porteriaRel = abstract_robot.getOurGoal(tiempo);
  	Vec2 jugadorAbs = abstract_robot.getPosition(tiempo);
  	Vec2 pelotaAbs = new Vec2(jugadorAbs.x + pelotaRel.x, jugadorAbs.y + pelotaRel.y);
  	Vec2 porteriaAbs = new Vec2(jugadorAbs.x + porteriaRel.x, jugadorAbs.y + porteriaRel.y);
  	
  	// Si la pelota esta cerca de nuestra porteria (mas alla de 0.6)
  	// se va a un punto 0.06 detras de la pelota a velocidad maxima
  	// y se chuta si se puede.
  	// En caso contrario se coloca en el punto medio entre la porteria
  	// y la pelota, sin alejarse demasiado de la porteria
  	if (pelotaAbs.x * orientacionPorteria > 0.6) {
  		// The target is 0.06 past the ball on our goal side, so moving forward pushes the ball
  		// away from our goal.
  		Vec2 detrasPelota = new Vec2(pelotaAbs.x + orientacionPorteria*0.06, pelotaAbs.y);
  		detrasPelota.sub(jugadorAbs);
  		direccion = new Double(detrasPelota.t);
  		
  		if (abstract_robot.canKick(tiempo)) abstract_robot.kick(tiempo);
  		velocidad = new Double(VELOCIDAD_MAXIMA);
  	} else {
  		Vec2 puntoMedio = new Vec2((porteriaAbs.x + pelotaAbs.x)/2, (porteriaAbs.y + pelotaAbs.y)/2);
  		// 1.176 is 4/5 of ANCHO_MEDIOCAMPO (1.47*0.8). The keeper's target is never farther from
  		// its goal line than that x.
  		if (puntoMedio.x * orientacionPorteria < 1.176) puntoMedio.setx(orientacionPorteria*ANCHO_MEDIOCAMPO*4.0/5.0);
  		puntoMedio.sub(jugadorAbs);
  		
  		// Within 0.1 of the target the keeper stops and turns to face the ball.
  		if (puntoMedio.r < 0.1) {
  			direccion = new Double(pelotaRel.t);
  			velocidad = new Double(0.0);
  		} else {
  			direccion = new Double(puntoMedio.t);
  			velocidad = new Double(VELOCIDAD_MAXIMA);
  		}
  	}
  	
  	// Se comprueba si esta bloqueado
  	evitaBloqueos();
	}

  /**
   * Va a por la pelota hacia el punto de chute a velocidad maxima.
   */
	private void perseguidor() {		
		direccion = new Double(getPuntoChute().t);
		velocidad = new Double(VELOCIDAD_MAXIMA);
		
		// Se comprueba si esta bloqueado
		evitaBloqueos();
	}
	
	/**
	 * Se desplaza hacia una esquina a velocidad maxima.
	 */
	private void cebo() {
		// Only the angle of (±1,±1) is used, so the robot heads diagonally with no fixed stopping
		// point.
		Vec2 esquina = new Vec2(orientacionPorteria, orientacionPorteria);
		direccion = new Double(esquina.t);
		velocidad = new Double(VELOCIDAD_MAXIMA);
		
		// Tiene que desplazarse hacia la esquina con la velocidad maxima y la direccion correcta
	}
	
	/**
	 * Cambia de vez en cuando de direccion al azar, moviendose a velocidad maxima.
	 */
	private void ceboBarrido() {
		// On about 4% of ticks, the robot picks a new diagonal toward either the top or the bottom
		// side.
		if (Math.random() < 0.04) {
			Vec2 esquina = new Vec2(orientacionPorteria, Math.random() < 0.5 ? -2 : 2);
			direccion = new Double(esquina.t);
		}
		
		velocidad = new Double(VELOCIDAD_MAXIMA);
		
		// Tiene que desplazarse por el campo de un lado a otro manteniendo la velocidad maxima
	}

	
	/**
	 * Jokalari inutil bat bezala jokatzen duen tontoa metodoa.
	 */
	private void tonto() {
		if (Math.random() < 0.03) {
			// On about 3% of ticks, the robot aims at a random point inside the field of
			// ANCHO_CAMPO by ALTO_CAMPO, centered on the origin.
			Vec2 nuevoPunto = new Vec2(Math.random()*ANCHO_CAMPO - ANCHO_MEDIOCAMPO, Math.random()*ALTO_CAMPO - ALTO_MEDIOCAMPO);
			nuevoPunto.sub(abstract_robot.getPosition(tiempo));
			direccion = new Double(nuevoPunto.t);
		}
			
		if (abstract_robot.canKick(tiempo)) abstract_robot.kick(tiempo);
		velocidad = new Double(VELOCIDAD_MAXIMA);
		
		// Tiene que desplazarse por el campo de un lado a otro manteniendo la velocidad maxima y realizando un kick cuando pueda
		
		// Se comprueba si esta bloqueado
		evitaBloqueos();
	}

	/**
	 * Erasotzaile bat bezala jokatzen duen delantero metodoa.
	 */
	private void delantero() {
		// The robot kicks only when it can kick and its own x, measured toward our goal, is less
		// than the ball's relative x.
		if (!abstract_robot.canKick(tiempo) || abstract_robot.getPosition(tiempo).x * orientacionPorteria >= abstract_robot.getBall(tiempo).x) {
			Vec2 balonAbs = abstract_robot.getBall(tiempo);
			balonAbs.add(abstract_robot.getPosition(tiempo));
			
			// When the ball is in the opponents' half, the robot goes behind it. Otherwise it
			// waits at a forward point on the far side of the field.
			if (balonAbs.x * orientacionPorteria <= 0) {
				direccion = new Double(getPuntoChute().t);
			} else {
				Vec2 puntoEspera = new Vec2(-orientacionPorteria*ANCHO_MEDIOCAMPO/4, -orientacionPorteria*ALTO_MEDIOCAMPO/2);
				puntoEspera.sub(abstract_robot.getPosition(tiempo));
				direccion = new Double(puntoEspera.t);
			}
		} else {
			abstract_robot.kick(tiempo);
		}
		
		velocidad = new Double(VELOCIDAD_MAXIMA);
		
		// Si puede chutar y el balon esta por delante chuta; si no, cuando el balon esta en el campo contrario va al punto de chute y en caso contrario va al punto de espera en ataque.
		
		// Se comprueba si esta bloqueado
		evitaBloqueos();
	}

	/**
	 * Erdiko jokalari bezala jokatzen duen central metodoa.
	 */
	private void central() {
		Vec2 v = abstract_robot.getBall(tiempo);
		v.add(abstract_robot.getPosition(tiempo));
		
		boolean decisionTomada = false;
		
		// The ball counts as close when it is within 0.2 of the field center or of the robot.
		if (v.r < 0.2 || abstract_robot.getBall(tiempo).r < 0.2) {
			// 0.98 is two thirds of the half width. Beyond that line, the robot kicks instead of
			// chasing.
			if (abstract_robot.getPosition(tiempo).x * -orientacionPorteria < 0.98) {
				direccion = new Double(getPuntoChute().t);
				decisionTomada = true;
			} else if (abstract_robot.canKick(tiempo)) {
				abstract_robot.kick(tiempo);
				decisionTomada = true;
			}
		}
		
		if (!decisionTomada) {
			Vec2 centroRelativo = new Vec2(0.3*orientacionPorteria, 0);
			centroRelativo.sub(abstract_robot.getPosition(tiempo));
			direccion = new Double(centroRelativo.t);
		}
		
		velocidad = new Double(VELOCIDAD_MAXIMA);
		
		// Si la pelota esta cerca del centro o del jugador va al punto de chute, o chuta si ya esta muy adelantado; si no, vuelve cerca del centro del campo
	
		// Se comprueba si esta bloqueado
		evitaBloqueos();	
	}

	/**
	 * Erasotzaile baterako apoio bat bezala jokatzen duen apoyoDelantero metodoa.
	 */
	private void apoyoDelantero() {
		Vec2 posicion = abstract_robot.getPosition(tiempo);
		Vec2 pelotaRelativa = abstract_robot.getBall(tiempo);
		Vec2 pelotaAbsoluta = abstract_robot.getBall(tiempo);
		pelotaAbsoluta.add(posicion);
		
		// 0.882 is 0.6 of ANCHO_MEDIOCAMPO. When the ball is farther forward than that, or within
		// 0.2 of the robot, the robot goes for it.
		if (pelotaRelativa.r > 0.2 && (pelotaAbsoluta.x * -orientacionPorteria < 0.882)) {
			Vec2 posicionEsperaAtaque;
			
			// The robot waits on the opposite side in y from the ball.
			if (pelotaAbsoluta.y < 0) {
				posicionEsperaAtaque = new Vec2(-orientacionPorteria*ANCHO_MEDIOCAMPO*3/4, ALTO_MEDIOCAMPO/2);
			} else {
				posicionEsperaAtaque = new Vec2(-orientacionPorteria*ANCHO_MEDIOCAMPO*3/4, -ALTO_MEDIOCAMPO/2);
			}
			
			posicionEsperaAtaque.sub(posicion);
			
			// Si la distancia a la que se encuentra a la posicion de espera es menor de 0.01
			// se encara hacia el centro del ataque y establece la velocidad a cero
			if (posicionEsperaAtaque.r < 0.01) {
				velocidad = new Double(0);
				
				Vec2 puntoMedio = new Vec2(-orientacionPorteria*ANCHO_MEDIOCAMPO*3/4, 0);
				puntoMedio.sub(posicion);
				direccion = new Double(puntoMedio.t);
			} else {
				velocidad = new Double(VELOCIDAD_MAXIMA);
				direccion = new Double(posicionEsperaAtaque.t);
			}
		} else {
			velocidad = new Double(VELOCIDAD_MAXIMA);
			direccion = new Double(getPuntoChute().t);
		}
		
		// Espera en ataque en el lado contrario al de la pelota, pero si la pelota esta cerca del jugador o muy adelantada va hacia el punto de chute
		
		// Se comprueba si esta bloqueado
		evitaBloqueos();	
	}

	/**
	 * Defentsa bat bezala jokatzen duen defensa metodoa.
	 */
	private void defensa() {
		Vec2[] jugadoresEnemigos = abstract_robot.getOpponents(tiempo);
		// With no opponents visible, defensa sets nothing and the previous heading and speed stay
		// in effect.
		if (jugadoresEnemigos.length > 0) {
			Vec2 pelota = abstract_robot.getBall(tiempo);

			// Buscamos al jugador mas cercano a la pelota
			double minDistancia = Double.MAX_VALUE;
			int jugadorMasCercanoAPelota = -1;

			for (int i = 0; i < jugadoresEnemigos.length; i++) {
				Vec2 distanciaPelota = (Vec2)jugadoresEnemigos[i].clone();
				distanciaPelota.sub(pelota);

				// Si la distancia a la pelota es menor que la minima
				// se actualiza la minima al jugador actual (con el 
				// objetivo de encontrar el jugador mas cercano a la
				// pelota)
				if (distanciaPelota.r < minDistancia) {
					minDistancia = distanciaPelota.r;
					jugadorMasCercanoAPelota = i;
				}
			}

			// Si el oponente mas cercano a la pelota esta en nuestro
			// campo el destino es la posicion de dicho oponente,
			// en caso contrario nos ponemos en un punto de nuestro
			// campo en el mismo lado que la pelota
			
			Vec2 destino = jugadoresEnemigos[jugadorMasCercanoAPelota];
			// Opponent vectors are relative to the robot, so adding the robot's position gives an
			// absolute x to test against our half.
			if ((destino.x + abstract_robot.getPosition(tiempo).x)*orientacionPorteria > 0) {
				direccion = new Double(destino.t);
				velocidad = new Double(VELOCIDAD_MAXIMA);
			} else {
				Vec2 pelotaAbsoluta = abstract_robot.getBall(tiempo);
				pelotaAbsoluta.add(abstract_robot.getPosition(tiempo));
				Vec2 esquina;
				
				if (pelotaAbsoluta.y < 0) {
					esquina = new Vec2(orientacionPorteria*ANCHO_MEDIOCAMPO/2, -ALTO_MEDIOCAMPO*3/4);
				} else {
					esquina = new Vec2(orientacionPorteria*ANCHO_MEDIOCAMPO/2, ALTO_MEDIOCAMPO*3/4);
				}

				esquina.sub(abstract_robot.getPosition(tiempo));

				// Si la distancia a dicho punto es menor de 0.1 nos quedamos
				// parados y nos encaramos hacia la pelota, en caso contrario
				// nos desplazamos hacia el
				if (esquina.r < 0.1) {
					velocidad = new Double(0);
					direccion = new Double(pelota.t);
				} else {
					velocidad = new Double(VELOCIDAD_MAXIMA);
					direccion = new Double(esquina.t);
				}
			}
		}

		// Se comprueba si esta bloqueado
		evitaBloqueos();	
	}
	
	
	/**
	 * Devuelve la posicion (relativa al robot) detras de la pelota
	 * en la linea que va de la pelota a la porteria contraria, de
	 * tal modo que al avanzar termine empujandola hacia la porteria
	 * 
	 * Para dar un poco de aleatoriedad al chute, el angulo se
	 * desvia al azar hasta PI/16 a cada lado
	 * 
	 * @return Vec2
	 */
	private Vec2 getPuntoChute() {
		Vec2 pelotaHaciaPorteria = abstract_robot.getOpponentsGoal(tiempo);
		pelotaHaciaPorteria.sub(abstract_robot.getBall(tiempo));
		// A negative radius turns the vector to point from the goal back toward the ball, 0.06
		// long. The angle is then shifted at random by up to ±PI/16.
		pelotaHaciaPorteria.setr(-0.06);
		pelotaHaciaPorteria.sett(pelotaHaciaPorteria.t + Math.random() * Math.PI/8 - Math.PI/16);
		
		Vec2 posicionTrasPelota = abstract_robot.getBall(tiempo);
		posicionTrasPelota.add(pelotaHaciaPorteria);
		
		return posicionTrasPelota;
	}
	
	/**
	 * Este metodo se encarga de poner al jugador como tonto durante unos turnos si el mismo
	 * se encuentra bloqueado sin posibilidad de avanzar
	 */
	private void evitaBloqueos() {
		// Every role that calls this counts down the forced tonto time by one tick. cebo and
		// ceboBarrido do not call it, so they never become blocked.
		if (nTicksTonto > 0) nTicksTonto--;
		
		Vec2 distanciaRecorrida = new Vec2(anteriorPosicion.x, anteriorPosicion.y);
		
		distanciaRecorrida.sub(abstract_robot.getPosition(tiempo));

		// Si el avance realizado es casi nulo y el robot esta intentando
		// andar se suma uno a la cantidad de ticks de bloqueos,
		// en caso contrario los ticks de bloqueo se establecen
		// a cero
		if (velocidad != null && !velocidad.equals(new Double(0)) && distanciaRecorrida.r < 0.00001) {
			nTicksBloqueado++;
		} else {
			nTicksBloqueado = 0;
		}

		// Si el numero de ticks bloqueado es mayor a 100 se le pone a tonto
		// durante un numero aleatorio de ticks entre 25 y 74
		if (nTicksTonto == 0 && nTicksBloqueado > 100) {
			// After more than 100 blocked ticks, the robot plays tonto for 25 to 74 ticks. A new
			// period starts only once the previous one has run out.
			nTicksTonto = 25 + (int) (Math.random()*50);
		}

		// The position is stored after the check so that the next tick compares against it.
		anteriorPosicion = abstract_robot.getPosition(tiempo);
	}
	
	/**
	 * Cargamos el fichero que contiene la base de casos inicial
	 */
	private void cargarBaseCasos() {
		baseCasos = new ArrayList();
		
		try {
			// A missing or unreadable file is only printed. In that case the case base stays empty
			// or partly loaded, and decisions fall back to random roles.
			File archivoCasos = loadResourceFile(ARCHIVO_CBR);
			if (archivoCasos == null) throw new FileNotFoundException(ARCHIVO_CBR);
			Reader reader = new BufferedReader(new FileReader(archivoCasos));
			StreamTokenizer streamTokenizer = new StreamTokenizer(reader);
		
			streamTokenizer.parseNumbers();
			streamTokenizer.nextToken();
			
			int estado = 0;
			int valoracion = 0;
			int diferenciaGoles = 0;
			int[] posicionOponente = new int[3];
			int[] rol = new int[9];

			// Mientras el fichero no termine
			while (streamTokenizer.ttype != StreamTokenizer.TT_EOF) {
			
				// Si el fichero contiene cualquier otra cosa que
				// no sea numeros se ignora
				if (streamTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
					
					// El primer valor es la valoracion
					if (estado == 0) {
						valoracion = (int)streamTokenizer.nval;
					} 
					// Despues la diferencia de goles
					else if (estado == 1) {
						diferenciaGoles = (int)streamTokenizer.nval;
					}
			  	// Los tres siguientes son la posicion de los jugadores oponentes
					else if (estado >= 2 && estado <= 4) {
						posicionOponente[estado - 2] = (int)streamTokenizer.nval;
					} 
				  // Los nueve ultimos son el numero de jugadores de cada rol
					else if (estado >= 5 && estado <= 13) {
						rol[estado - 5] = (int)streamTokenizer.nval;
					}

					// Every case is exactly 14 numbers, in the order written by toString. The
					// order is score, goal difference, 3 zone counts and 9 role counts. Tokens
					// that are not numbers are skipped without moving the count forward. Numbers
					// left at the end that do not complete a case are dropped.
					estado++;
				
					// Si se han leido todos los valores del caso
					// se añade el caso a baseCasos
					// y se vuelve al estado inicial
					if (estado == 14) {
						baseCasos.add(new FourtyTwoTeamCaso(valoracion, diferenciaGoles, posicionOponente, rol));
						// The case keeps references to these arrays, so fresh ones are needed for
						// the next case.
						posicionOponente = new int[3];
						rol = new int[9];
						estado = 0;
					}
				}		
			
				streamTokenizer.nextToken();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Salvamos la base de casos en el archivo ARCHIVO_CBR
	 */
	private void salvarBaseCasos() {
		try {
			// This overwrites the same file that was loaded, so what is learned carries over to
			// the next trial.
			File archivoCasos = loadResourceFile(ARCHIVO_CBR);
			if (archivoCasos == null) throw new FileNotFoundException(ARCHIVO_CBR);
			Writer writer = new BufferedWriter(new FileWriter(archivoCasos));

			for (int i = 0; i < baseCasos.size(); i++) {
				writer.write(baseCasos.get(i) + "\n");
			}
		
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Devuelve como File el recurso del classpath junto a esta clase, o null si no existe
	 */
	protected File loadResourceFile(String filename) {
		URL urlfilename = getClass().getResource(filename);
		if (urlfilename != null)
			return new File(urlfilename.getFile());
		else
			return null;
	}
	
	private int[] getPosicionOponentes() {
		int[] posiciones = new int[3];
		
		for (int i = 0; i < posiciones.length; i++) {
			posiciones[i] = 0;
		}
			
		Vec2[] oponentes = abstract_robot.getOpponents(tiempo);
		for (int i = 0; i < oponentes.length; i++) {
			
			// Las posiciones de los oponentes son relativas a nuestro robot,
			// por lo tanto la posicion real sera la actual de nuestro
			// robot mas la posicion relativa
			oponentes[i].add(abstract_robot.getPosition(tiempo));
			
			// 0.98 is two thirds of ANCHO_MEDIOCAMPO (1.47*2/3). It divides the field into three
			// zones. Index 0 is the third nearest the opponents' goal, index 2 is the third
			// nearest our own goal, and index 1 is the middle.
			if (oponentes[i].x * orientacionPorteria < -0.98) {
				posiciones[0]++;
			} else if (oponentes[i].x * orientacionPorteria > 0.98) {
				posiciones[2]++;
			} else {
				posiciones[1]++;
			}
		}
		
		return posiciones;
	}
	
	private int[] getRoles() {
		int[] roles = new int[9];
		
		for (int i = 0; i < 9; i++) {
			roles[i] = 0;
		}
			
		for (int i = 0; i < 5; i++) {
			roles[rolJugador[i]]++;
		}
		
		return roles;
	}
	
	/**
	 * Este metodo se encarga de, en el caso de que exista, devolver un caso igual al actual,
	 * es decir posee la informacion de diferencia de goles, rol de los jugadores y posicion
	 * de estos mismos. En caso de que no exista dicho caso en la base de casos se devolvera
	 * null
	 * 
	 * @return FourtyTwoTeamCaso
	 */
	private FourtyTwoTeamCaso getCasoIgual() {
		FourtyTwoTeamCaso casoIgual = null;
		FourtyTwoTeamCaso casoActual = new FourtyTwoTeamCaso(0, diferenciaGoles, posicionOponenteUltimaComprobacion, getRoles());
		
		for (int i = 0; i < baseCasos.size(); i++) {
			FourtyTwoTeamCaso caso = (FourtyTwoTeamCaso)baseCasos.get(i);
			// If several stored cases match, the last one in the list is returned.
			if (caso.equals(casoActual)) casoIgual = caso;
		}
		
		return casoIgual;
	}

	/**
	 * Seleccion usando la ruleta del caso mas favorable de entre los casos que son
	 * los mismos o mas similares. Primero se ordenan segun su similaridad al caso
	 * actual, se cogen los mas similares a este y se ordenan segun su valoracion, se
	 * cogen los 4 mas valorados y se hace la ruleta de su valoracion
	 * 
	 * @return int[]
	 */
	private int[] getCasoMasFavorable() {
		int[] rolMasFavorable = (int[])null;

		// similaritud reads only diferenciaGoles and posicionOponente, so a null role array and
		// any score are accepted here. Opponent positions are taken fresh rather than from the
		// last 5-second sample.
		FourtyTwoTeamCaso casoActual = new FourtyTwoTeamCaso(42, diferenciaGoles, getPosicionOponentes(), null);
		
		List casosSimilares = new ArrayList();

		// Ordenamos los casos de mas a menos similares al actual
		// y nos quedamos con los 3 primeros y con los siguientes
		// que tengan la misma similitud que el anterior
		Object[] casosOrdenados = baseCasos.toArray();
		Arrays.sort(casosOrdenados, new FourtyTwoTeamComparadorSimilitud(casoActual));

		for (int i = 0; i < casosOrdenados.length; i++) {
			// The i<3 test keeps the three most similar cases and also stops casosOrdenados[i-1]
			// from being read when i is 0. After the third case, a case is kept only while its
			// similarity equals that of the case just before it. This way a run of ties is not cut
			// off in the middle.
			if (i<3 || ((FourtyTwoTeamCaso)casosOrdenados[i-1]).similaritud(casoActual) == ((FourtyTwoTeamCaso)casosOrdenados[i]).similaritud(casoActual)) {
				casosSimilares.add(casosOrdenados[i]);
			} else {
				break;
			}
		}

		// Si existen casos similares aplicamos la ruleta:
		// Almacenamos los casos similares en un ArrayList y
		// despues ordenamos este ArrayList segun la valoracion
		// del caso, cogemos los 4 primeros y hacemos la ruleta
		// en funcion de su valoracion.
		if (casosSimilares.size() > 0) {
			Object[] arrayCasosSimilares = casosSimilares.toArray();
			Arrays.sort(arrayCasosSimilares, new FourtyTwoTeamComparadorValoracion());
			
			casosSimilares.clear();
			for (int j = 0; j < Math.min(arrayCasosSimilares.length, 4); j++) {
				casosSimilares.add(arrayCasosSimilares[j]);
			}
			
			int numeroCasosSimilares = casosSimilares.size();
					
			int aptitudTotal = 0;
			int valoracionMinima = Integer.MAX_VALUE;
			
			// Obtenemos la aptitud total (suma de todas las aptitudes)
			// y la valoracion minima de los casos
			for (int j = 0; j < numeroCasosSimilares; j++) {
				aptitudTotal += ((FourtyTwoTeamCaso)casosSimilares.get(j)).getValoracion();
				valoracionMinima = Math.min(((FourtyTwoTeamCaso)casosSimilares.get(j)).getValoracion(), valoracionMinima);
			}
			
			// Si hay valoraciones negativas se desplazan todas
			// sumando |valoracionMinima|+1
			if (valoracionMinima < 0) {
				// Negative scores are shifted so every weight is positive. For example, scores 5
				// and -3 give a minimum of -3 and a shift of 4. The weights become 9 and 1, and
				// aptitudTotal grows from 2 to 10. The roulette bounds are then 0.9 and 1.0. The
				// +1 keeps the lowest case with a weight of at least 1, so it can still be chosen.
				valoracionMinima = Math.abs(valoracionMinima) + 1;
				aptitudTotal += valoracionMinima * numeroCasosSimilares;
			} else {
				valoracionMinima = 0;
			}

			double aptitudAcumulada = 0;
			double[] ruleta = new double[numeroCasosSimilares];
			
			for (int j = 0; j < numeroCasosSimilares; j++) {
				// Each bound is the running share of the total weight. The last bound is 1.0,
				// apart from floating-point rounding.
				aptitudAcumulada += (double)(((FourtyTwoTeamCaso)(casosSimilares.get(j))).getValoracion()+valoracionMinima)/aptitudTotal;
				ruleta[j] = aptitudAcumulada;
			}
			
			int j = 0;
			double seleccionado = Math.random();
			
			// Buscamos el elemento seleccionado por la ruleta
			while (j < numeroCasosSimilares && ruleta[j] < seleccionado) {
				j++;
			}
						
			rolMasFavorable = ((FourtyTwoTeamCaso)casosSimilares.get(j)).getRoles();
		} 

		// Si no existe ningun caso similar al actual se devuelve un caso
		// inventado:
		//  - 1 Portero
		//  - 4 Roles aleatorios
		else {
			rolMasFavorable = new int[9];
			
			rolMasFavorable[PORTERO] = 1;
			for (int j = 1; j < 9; j++) {
				rolMasFavorable[j] = 0;
			}

			for (int j = 0; j < 4; j++) {
				int rolAleatorio = (int)(Math.random()*8) + 1;
				rolMasFavorable[rolAleatorio]++;
			}
		}

		return rolMasFavorable;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	// Clase FourtyTwoTeamCaso
	//////////////////////////////////////////////////////////////////////////////
	class FourtyTwoTeamCaso {
	
		private int valoracion;
		private int diferenciaGoles;
		private int posicionOponente[];
		private int rol[];
	
		public FourtyTwoTeamCaso(int valoracion, int diferenciaGoles, int[] posicionContrario, int[] rol) {
			this.valoracion = valoracion;
			this.posicionOponente = posicionContrario;
			this.rol = rol;
			this.diferenciaGoles = diferenciaGoles;
		}
	
		public void mejoraValoracion(int inc) {
			valoracion += inc;
		}
	
		public void empeoraValoracion(int dec) {
			valoracion -= dec;
		}
	
		public int getValoracion() {
			return valoracion;
		}
	
		public int getDiferenciaGoles() {
			return diferenciaGoles;
		}
	
		public int[] getRoles() {
			return rol;
		}
		
		/**
		 * Devuelve la similaridad que tienen entre si un caso y otro caso, consta de dos partes:
		 *  1. Los casos que tengan la misma diferencia de goles tendran la mayor similaridad
		 *     con respecto a otros casos
		 *  2. Los casos que tienen todas las posiciones de sus oponentes igual son considerados
		 *     mas similares que otros casos
		 * @return float
		 */
		public float similaritud(FourtyTwoTeamCaso caso) {
			// Goal differences are grouped as 0, +1, -1, >1 and <-1. A different group multiplies
			// the score by 0.69, and each differing field zone multiplies it by 0.42. For example,
			// a different group plus one differing zone gives 0.69*0.42 ≈ 0.29. Identical cases
			// score 1.0, and 1.0 is the highest possible value. The check uses this case's group,
			// so the relation is not symmetric.
			float f = 1.0f;
	
			if (diferenciaGoles == 0 && caso.diferenciaGoles != 0) {
				f *= 0.69f;
			} else if (diferenciaGoles == 1 && caso.diferenciaGoles != 1) {
				f *= 0.69f;
			} else if (diferenciaGoles == -1 && caso.diferenciaGoles != -1) {
				f *= 0.69f;
			} else if (diferenciaGoles > 1 && caso.diferenciaGoles <= 1) {
				f *= 0.69f;
			} else if (diferenciaGoles < -1 && caso.diferenciaGoles >= -1) {
				f *= 0.69f;
			}
			
			for (int i = 0; i < 3; i++) {
				if (posicionOponente[i] != caso.posicionOponente[i]) {
					f *= 0.42f;
				}
			}
			
			return f;
		}

		/**
		 * Comprueba que la diferencia de goles, la posicion de los oponentes y los roles de
		 * nuestros jugadores sean iguales
		 *
		 * @return boolean
		 */
		public boolean equals(FourtyTwoTeamCaso caso) {
			// The goal-difference groups are the same as in similaritud. In addition, all three
			// zone counts and all nine role counts must match exactly.
			boolean b = true;
			
			if (diferenciaGoles == 0 && caso.diferenciaGoles != 0) {
				b = false;
			} else if (diferenciaGoles == 1 && caso.diferenciaGoles != 1) {
				b = false;
			} else if (diferenciaGoles == -1 && caso.diferenciaGoles != -1) {
				b = false;
			} else if (diferenciaGoles > 1 && caso.diferenciaGoles <= 1) {
				b = false;
			} else if (diferenciaGoles < -1 && caso.diferenciaGoles >= -1) {
				b = false;
			}
			
			for (int i = 0; i < 3; i++) {
				b = b && (posicionOponente[i] == caso.posicionOponente[i]);
			}
			
			for (int i = 0; i < 9; i++) {
				b = b && (rol[i] == caso.rol[i]);
			}
						
			return b;
		}
	
		public String toString() {
			StringBuffer s = new StringBuffer();
	
			s.append(valoracion);
			s.append(' ');
			s.append(diferenciaGoles);
			s.append(' ');
	
			for (int i = 0; i < 3; i++) {
				s.append(posicionOponente[i]);
				s.append(' ');
			}
	
			for (int i = 0; i < 9; i++) {
				s.append(rol[i]); 
				if (i != 8) s.append(' ');
			}
	
			return s.toString();
		}
	}
	
	private class FourtyTwoTeamComparadorSimilitud implements Comparator {
		private FourtyTwoTeamCaso caso;
		
		public FourtyTwoTeamComparadorSimilitud(FourtyTwoTeamCaso caso) {
			this.caso = caso;
		}
		
		public int compare(Object primero, Object segundo) {
			// Higher similarity sorts first. Equal values return 0.
			if (((FourtyTwoTeamCaso)primero).similaritud(caso) < ((FourtyTwoTeamCaso)segundo).similaritud(caso)) {
				return 1;
			} else if (((FourtyTwoTeamCaso)primero).similaritud(caso) == ((FourtyTwoTeamCaso)segundo).similaritud(caso)) {
				return 0;
			} else {
				return -1;
			}
		}
	}
	
	private class FourtyTwoTeamComparadorValoracion implements Comparator {
		public int compare(Object primero, Object segundo) {
			// Higher score sorts first, so the first four kept are the best rated.
			if (((FourtyTwoTeamCaso)primero).getValoracion() < ((FourtyTwoTeamCaso)segundo).getValoracion()) {
				return 1;
			} else if (((FourtyTwoTeamCaso)primero).getValoracion() == ((FourtyTwoTeamCaso)segundo).getValoracion()) {
				return 0;
			} else {
				return -1;
			}
		}
	}
}
