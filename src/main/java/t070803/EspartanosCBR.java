package t070803;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 *          Practica 3. Razonamiento Basado en Casos.
 */
public class EspartanosCBR extends ControlSystemSS {

	
	/////////////////////////
	// ATRIBUTOS
	/////////////////////////
	
	/**  roles de los jugadores */
	private static final int ROL_PORTERO = 0;
	private static final int ROL_LIBERO = 1;
	private static final int ROL_ALA_DERECHA = 2;
	private static final int ROL_ALA_IZQUIERDA = 3;
	private static final int ROL_PIVOTE = 4;

	private int LADO_CAMPO;
	/**  para el tratamiento de las porterias */
	private static double ANCHO_PORTERIA = 0.4;

	private static final Vec2 YO = new Vec2(0.0, 0.0);

	/** holgura de colision */
	private final double DISTANCIA_DEFENSA = 0.03;

	/** radio del robot */
	private final double RADIO_ROBOT = 0.06;

	/**  vectores usados, reciclados, etc.. */
	private Vec2 posicBalon, posicBalonReal, miPorteria, suPorteria, posicReal, misCompaneros[], misOponentes[];
	private Vec2 companeroMasCercano, oponenteMasCercano;
	private Vec2 companeroCercanoABola, oponenteCercanoABola, jugadorCercanoABola;
	private Vec2 movimiento;

	private long curr_time;
	private int idRobot;

	private double rotacion;
	private boolean intentoChutar = false;

	/** estado general del equipo */
	private String estadoEquipo;
	private int idEstado;

	private double anguloescape = 0.0;
	private double[] angEscape = new double[5];

	// The roles are shared by the five robots of a side: one array per side, picked in configure.
	private static final int[][] ROLES_POR_LADO = new int[2][5];
	private int[] roles;
	

	private int misGoles;
	private int susGoles;
	
	ArrayList prueba, listaPuntuaciones, listaCasos;
	private int turnoCBR;
	int indiceCasoParecido;

	
	/////////////////////////
	// CONFIG
	/////////////////////////
	public void configure() {
		curr_time = abstract_robot.getTime();

		// LADO_CAMPO is +1 or -1. Multiplying an x by it makes positive values point toward this
		// team's own goal side in every check below.
		if (abstract_robot.getOurGoal(curr_time).x < 0.0)
			LADO_CAMPO = -1;
		else
			LADO_CAMPO = 1;

		roles = ROLES_POR_LADO[LADO_CAMPO < 0 ? 0 : 1];
		movimiento = new Vec2(0.0, 0.0);

		misGoles = 0;
		susGoles = 0;
		
		turnoCBR = 0;

		/**  roles iniciales */
		roles[0] = ROL_PORTERO;
		roles[1] = ROL_LIBERO;
		roles[2] = ROL_ALA_DERECHA;
		roles[3] = ROL_ALA_IZQUIERDA;
		roles[4] = ROL_PIVOTE;
	}

	
	/////////////////////////
	// STEP
	/////////////////////////	
	public int takeStep() {

		// EXTRACCIÓN INFORMACIÓN SENSORIAL _ SENSORAMA -----------------------
		actualiza_entorno();

		/**  permutamos para que nunca se quede el robot que empieza de portera de portero
		*/
		if (roles[idRobot] == ROL_PORTERO) {
			// A robot holding the goalkeeper role whose signed x is under 0.2 hands the role to a
			// teammate.
			if (posicReal.x * LADO_CAMPO < 0.2) { // en teoria si esta muy avanzado
				reasignaPortero();
			} 
		}
		
		// Papeles -------------------------------------------------------------------
		switch (roles[idRobot]) {
			case ROL_PORTERO:
				juega_portero(idRobot);
				abstract_robot.setDisplayString("ganando");
				break;
			case ROL_LIBERO:
				juega_libero(idRobot);
				break;
			case ROL_ALA_DERECHA:
				juega_alaD(idRobot);
				break;
			case ROL_ALA_IZQUIERDA:
				juega_alaI(idRobot);
				break;
			case ROL_PIVOTE:
				juega_pivote(idRobot);
			default: break;
		}
		
		// MUSCULAR -----------------
		abstract_robot.setSteerHeading(curr_time, movimiento.t);
		abstract_robot.setSpeed(curr_time, movimiento.r);

		// CHUTAR -------------------------
		if (intentoChutar && abstract_robot.canKick(curr_time))
			abstract_robot.kick(curr_time);
		
		// GESTION DE CASOS
		turnoCBR++;
		// This runs only on player 0. After the counter resets to 0, the cycle fires again at 100,
		// since 100 % 5 == 0. The case file is re-read every cycle, so the in-memory lists always
		// start from disk.
		if (turnoCBR >= 100 && turnoCBR % 5 == 0 && idRobot == 0){
			System.out.println("Comienza el ciclo CBR");
			turnoCBR = 0;
			prueba = recuperaBBDD();	//0: listaPuntuaciones 1: listaCasos
			if (prueba != null) {
				listaPuntuaciones = (ArrayList) prueba.get(0);
				listaCasos = (ArrayList) prueba.get(1);
				cicloCBR();
			}
		}
		

		return 0;
	}

	/////////////////////////
	// ACTUALIZA_ENTORNO
	/////////////////////////	

	private void actualiza_entorno() {
		/// sacamos datos de ese robots
		Vec2 rel = new Vec2(0.0, 0.0);
		posicBalonReal = new Vec2(0.0,0.0);
		
		curr_time = abstract_robot.getTime();

		idRobot = abstract_robot.getPlayerNumber(curr_time);
		posicReal = abstract_robot.getPosition(curr_time); 
		
		// Vector relativo con la posicion del balon respecto de nuestro robot
		posicBalon = abstract_robot.getBall(curr_time);
		
		posicBalonReal.setx(posicBalon.x);
		posicBalonReal.sety(posicBalon.y);
		// The ball vector is relative to the robot, so adding the robot's absolute position gives
		// the ball's absolute position.
		posicBalonReal.add(posicReal);

		miPorteria = abstract_robot.getOurGoal(curr_time);
		suPorteria = abstract_robot.getOpponentsGoal(curr_time);

		misCompaneros = abstract_robot.getTeammates(curr_time);
		misOponentes = abstract_robot.getOpponents(curr_time);

		companeroMasCercano = mas_cercano(YO, misCompaneros);
		oponenteMasCercano = mas_cercano(YO, misOponentes);

		jugadorCercanoABola = jugador_mas_cercano(posicBalon, misCompaneros, misOponentes);
		/// actualizamos estado del equipo

		renueva_estado_equipo();

		rotacion = abstract_robot.getSteerHeading(curr_time);

		if (abstract_robot.getJustScored(curr_time) == 1) misGoles++;
		else if (abstract_robot.getJustScored(curr_time) == -1) susGoles++;

		// The movement is cleared every step, so a role branch that sets nothing leaves the robot
		// stopped and not kicking.
		movimiento.sett(0.0);
		movimiento.setr(0.0);

		intentoChutar = false;

	}

	/** -----------------------------------------------------------------------------
	/ *						  MANDOS DE ALTO NIVEL 													  *
	/ --------------------------------------------------------------------------------
	/**
	*
	*  recalcula tras mirar su posicion y la del balon cual es el estado general */
	private void renueva_estado_equipo () {
		
		boolean esCompanero = false;
		
		// mitad propia
		if (posicBalonReal.x * LADO_CAMPO >= 0) {

			// The state ids 0 to 3 (defensa, contra, presion, ataque) select the branches in every
			// juega_ method.
			if (jugadorCercanoABola.equals (oponenteCercanoABola)
			&& !oponenteCercanoABola.equals (YO)) {
			
				estadoEquipo = "DEFENSA";
				idEstado = 0;
			} else {
				estadoEquipo = "CONTRA";
				idEstado = 1;
			}
			
		// mitad rival
		} else {
			if (jugadorCercanoABola.equals (oponenteCercanoABola)
			&& !oponenteCercanoABola.equals (YO)) {
				
				estadoEquipo = "PRESION";
				idEstado = 2;
			} else {

				estadoEquipo = "ATAQUE";
				idEstado = 3;
			}

		}

	}
	/** --------------------------------------------------------------------------
	/ *						G E N E R A C I O N   D E   M A N D O S 							*
	/ --------------------------------------------------------------------------------
	/**
	*
	*   @param  idRobot   numero del jugador
	*
	* - si el balon len mi mitad me pongo delante suya
	* - en el resto defiendo porteria */
	private void juega_portero(int idRobot) {

		Vec2 porteria = new Vec2(0.0, 0.0), defensa = new Vec2(0.0,0.0);
		porteria.setx(1.2 - (LADO_CAMPO*posicReal.x));
		porteria.sety(0.0 - posicReal.y);

		defensa = new Vec2(0.0,0.0);

		switch (idEstado) {
			case 0:
				if (posicBalonReal.x * LADO_CAMPO > .7) {

					if (posicBalonReal.x * LADO_CAMPO < posicReal.x * LADO_CAMPO) {
						movimiento.sett(posicBalon.t);
						movimiento.setr(1.0);
						intentoChutar = true;
					} else {
						ponlo_detras(posicBalon, suPorteria);
						evitaChocar();
					}

				} else {

					if (posicBalonReal.x * LADO_CAMPO < posicReal.x * LADO_CAMPO) {
						if (!colocado()) {
							movimiento.sett(miPorteria.t);
							movimiento.setr(1.0);
							evitaChocar();
						} else {
							movimiento.sett(posicBalon.t);
						}
					} else {
						ponlo_detras(posicBalon, suPorteria);
						evitaChocar();
					}
				}
				escapar(idRobot);
				break;
			case 1:
				if (posicBalonReal.x * LADO_CAMPO > .7){
					if (posicBalonReal.x * LADO_CAMPO < posicReal.x * LADO_CAMPO) {
						movimiento.sett(posicBalon.t);
						movimiento.setr(1.0);
						intentoChutar = true;
					} else {
						ponlo_detras(posicBalon, suPorteria);
						evitaChocar();
					}
				} else {
					if (posicBalonReal.x * LADO_CAMPO < posicReal.x * LADO_CAMPO) {
						if (!colocado()) {
							movimiento.sett(miPorteria.t);
							movimiento.setr(1.0);
							evitaChocar();
						} else {
							movimiento.sett(posicBalon.t);
						}
					} else {
						ponlo_detras(posicBalon, suPorteria);
						evitaChocar();
					}
				}
				escapar(idRobot);
				break;
			case 2:
				if (!colocado()) {
					movimiento.sett(miPorteria.t);
					movimiento.setr(1.0);
					evitaChocar();
				} else {
					movimiento.sett(posicBalon.t);
				}
				escapar(idRobot);
				break;
			case 3:
				if (!colocado()) {
					movimiento.sett(miPorteria.t);
					movimiento.setr(1.0);
					evitaChocar();
				} else {
					movimiento.sett(posicBalon.t);
				}
				escapar(idRobot);
			default: break;
		}
	}

	
	/**  EL LIBERO se pone detras no siempre */
	private void juega_libero(int idRobot) {
		Vec2 central = new Vec2(0.0,0.0);
		
		switch (idEstado) {
			case 0:
				buscaBalon();
				escapar(idRobot);
				break;
			case 1:
				if (!(estoy_detrasDe (posicBalon, suPorteria)) 
						|| posicBalon.t >= RADIO_ROBOT * 4.0
						|| posicBalonReal.x * LADO_CAMPO < 0.0
						|| companeroCercanoABola != YO) {
					bloqueaJugador();
				} else {
					central = new Vec2(0.0,0.0);
					central = suPorteria;
					
					movimiento.sett(central.t);
					movimiento.setr(1.0);
					
					evitaChocar();
					
					if (companeroMasCercano.t < Math.PI/2.0
					&& companeroMasCercano.t > Math.PI*0.75) {
						
						if (companeroMasCercano.t < Math.PI / 2.0) {
							
							movimiento.sett(companeroMasCercano.t);
							movimiento.rotate(-10.0);
							movimiento.setr(1.0);
							
							intentoChutar = true;
							
						} else {
							
							movimiento.sett(companeroMasCercano.t);
							movimiento.rotate(10.0);
							movimiento.setr(1.0);
							
							intentoChutar = true;
						}
						
					}
				}
				break;
			case 2:
				bloqueaJugador();
				break;
			case 3:
				/**  si esta cerca, atacar */
				if (companeroCercanoABola == YO) {
					ataca();
					escapar(idRobot);
				} else {
					/**  si no, bloquear enemigos */
					bloqueaJugador();
				}

			default: break;
		}
	}

	private void juega_alaD(int idRobot) {

		switch (idEstado) {

			case 0:
				buscaBalon();
				escapar(idRobot);
				break;
			case 1:
				/**  si esta cerca, atacar */
				if (companeroCercanoABola == YO) {
					ataca();
					escapar(idRobot);
				} else {
					/**  si no, bloquear enemigos */
					bloqueaJugador();
				}
				break;
			case 2:
				bloqueaJugador();
				break;
			case 3:
				/**  si esta cerca, atacar */
				if (companeroCercanoABola == YO) {
					ataca();
					escapar(idRobot);
				} else {
					/**  si no, bloquear enemigos */
					bloqueaJugador();
				}
				break;
			default:
				break;
		}
	}

	private void juega_alaI(int idRobot) {
		switch (idEstado) {
			case 0:
				bloqueaJugador();
			break;
			case 1:
				/**  si esta cerca, atacar */
				if (companeroCercanoABola == YO) {
					ataca();
					escapar(idRobot);
				} else {
					/**  si no, buscar el balon */
					buscaBalon();
					escapar(idRobot);
				}
				break;
			case 2:
				bloqueaJugador();
				break;
			case 3:
				/**  si esta cerca, atacar */
				if (companeroCercanoABola == YO) {
					ataca();
					escapar(idRobot);
				} else {
					/**  si no, bloquear enemigos */
					bloqueaJugador();
				}
			default: break;
		}
	}

	private void juega_pivote(int idRobot) {

		switch (idEstado) {

			case 0:
				sePalomero();
				escapar(idRobot);
				break;
			case 1:
				if (companeroCercanoABola == YO) {
					ataca();
					escapar(idRobot);
				} else {
					sePalomero();
					escapar(idRobot);
				}
				break;
			default:
				if (companeroCercanoABola == YO) {
					ataca();
					escapar(idRobot);
				} else {
					bloqueaJugador();
				}
			}
	}
	
	/** -----------------------------------------------------------------------------
	/ *						R A Z O N A M I E N T O   C A S E - B A S E D  												*
	/ --------------------------------------------------------------------------------
	/
	/* Pasos a seguir para dirigir el ciclo
	* recuperar (Buscar los casos
	*
	* Se obtiene el caso del turno actual
	* y se envia a comprobarCaso:
	*      --> si existe caso coincidente:
	*				1.- reutilizar (aplicar los roles del caso encontrado)
	*				2.- reubicar (como lo va a ejecutar y lo que hace el bloqueo)
	*				3.- revisar (valor a su experiencia)
	*				4.- almacenar (actualizar su valor en BBDD)
	*      --> no existe caso coincidente
	*				1.- reubicar (como va a evitar el bloqueo)
	*				2.- revisar (valor a su experiencia)
	*				3.- almacenar (añadir caso a BBDD)
	*/	
	/** --------------------------------------------------------------------------
	/ *						F U N C I O N   D E     C I C L O     C B R 							*
	/ --------------------------------------------------------------------------------
	*/
	public void cicloCBR(){
		//comprobar el caso usando getCasoMasParecido y dameSimilitud
		int[][] casoActual = dameCasoActual();
		int indice = getCasoMasParecido(casoActual);
		//si es positivo => se aplica funcion reutilizar
		//si es negativo se va a actualizar el caso
		if (indice >= 0){
			indiceCasoParecido = indice;
			int[][] casoParecido = (int[][])listaCasos.get(indiceCasoParecido);
			for (int i = 0; i < 5; i++)
				roles[i] = casoParecido[i][3];
		}else{
			indiceCasoParecido = -1;
			actualizaCaso();
		}
	}
	
	public void actualizaCaso(){
		//crear el nuevo caso
		int[][] nuevoCaso = new int[5][4];
		for (int i = 0; i < 5; i++)
			nuevoCaso[i][0] = i;
		for (int i = 0; i < 5; i++){
			if (estoyBloqueado(i))
				nuevoCaso[i][1] = 1;
			else
				nuevoCaso[i][1] = 0;
		}
		for (int i = 0; i < 5; i++)
			nuevoCaso[i][2] = roles[i];
		for (int i = 0; i < 5; i++){
			// A blocked player is given the next role modulo 4. For example, role 1 becomes 2,
			// role 3 becomes 0, and pivote (4) becomes 1. An unblocked player keeps its role.
			if (nuevoCaso[i][1] == 1)
				nuevoCaso[i][3] = (nuevoCaso[i][2] + 1) % 4;
			else
				nuevoCaso[i][3] = nuevoCaso[i][2];
		}
		//buscar si existe caso
		int resultado = buscaCaso(nuevoCaso);
		//si existe incrementar puntuacion guardar en BBDD el caso con nueva puntuacion
		if (resultado >= 0){
			Integer aux = (Integer)listaPuntuaciones.get(resultado);
			listaPuntuaciones.set(resultado, (new Integer(aux.intValue() + 1)));
			//escribir
			escribeBBDD(listaCasos, listaPuntuaciones);
		}else{	//si no existe puntuacion inicial === 0 guardar en BBDD el caso con puntuacion = 0
			listaCasos.add(nuevoCaso);
			listaPuntuaciones.add(new Integer(0));
			//escribir
			escribeBBDD(listaCasos, listaPuntuaciones);
		}
	}
	
	//funcion auxiliar para buscar un caso en la lista
	public int buscaCaso(int[][] nuevoCaso){
		// Cases are compared cell by cell. The first full match returns its index, and -1 means
		// there is none.
		boolean iguales = true;
		for (int i = 0; i < listaCasos.size(); i++){
			iguales = true;
			int[][] aux = (int[][])listaCasos.get(i);
			for (int j = 0; (j < 5) && iguales; j++)
				for (int k = 0; (k < 4) && iguales; k++)
					if (aux[j][k] != nuevoCaso[j][k])
						iguales = false;
			if (iguales)
				return i;
		}
		return -1;
	}
	
	//funcion auxiliar para crear el caso a comparar
	public int[][] dameCasoActual(){
		int[][] casoActual;
		casoActual = new int[5][4];
		for (int i = 0; i < 5; i++)
			casoActual[i][0] = i;
		for (int i = 0; i < 5; i++){
			// estoyBloqueado ignores its argument and uses this robot's sensors, so every row
			// receives the same flag.
			if (estoyBloqueado(i))
				casoActual[i][1] = 1;
			else
				casoActual[i][1] = 0;
		}
		for (int i = 0; i < 5; i++)
			casoActual[i][2] = roles[i];
		// The role to apply is not yet known for the current situation, so column 3 is -1.
		// Similarity never reads it.
		for (int i = 0; i < 5; i++)
			casoActual[i][3] = -1;
		return casoActual;
	}
	
	//funcion para localizar el caso mas parecido
	public int getCasoMasParecido(int[][] casoActual){
		ArrayList casosMasParecidos = new ArrayList();
		// Starting from 0.0 means a case with zero similarity still ties and is collected. The 0.3
		// cutoff below then rejects the whole result, so an empty case list also yields -1.
		double similitudMejor = 0.0;
		for (int i = 0; i < listaCasos.size(); i++){
			double similitudActual = dameSimilitud(casoActual, (int[][])listaCasos.get(i));
			if (similitudActual > similitudMejor){
				casosMasParecidos = new ArrayList();
				casosMasParecidos.add(new Integer(i));
				similitudMejor = similitudActual;
			}else if (similitudActual == similitudMejor){
				casosMasParecidos.add(new Integer(i));
			}
		}
		//si la similitud mejor es menor que 0.3 -> quiere decir que no hay similitud y se devuelve -1
		if (similitudMejor < 0.3)
			return -1;
		//buscar el caso con mejor puntuacion de los mas parecidos
		int indiceMejor = 0;
		//conversion para poder cargar el int
		Integer conversor = (Integer)casosMasParecidos.get(0);
		int indiceActual = conversor.intValue();
		indiceMejor = indiceActual;
		conversor = (Integer)listaPuntuaciones.get(indiceActual);
		int puntuacionMejor = conversor.intValue();
		for (int i = 1; i < casosMasParecidos.size(); i++){
			conversor = (Integer)casosMasParecidos.get(i);
			indiceActual = conversor.intValue();
			conversor = (Integer)listaPuntuaciones.get(indiceActual);
			// Among equally similar cases, the one with the higher score wins. On equal scores the
			// earliest index is kept.
			if (conversor > puntuacionMejor){
				puntuacionMejor = conversor.intValue();
				indiceMejor = indiceActual;
			}
		}
		return indiceMejor;
	}
	
	public double dameSimilitud(int[][] casoActual, int[][] casoAlmacenado){
		double valor = 0.0;
		int coincidBloqueos = 0;
		int coincidPosiciones = 0;
		for (int i = 0; i < 5; i++){
			if (casoActual[i][1] == casoAlmacenado[i][1])
				coincidBloqueos += 1;
			if (casoActual[i][2] == casoAlmacenado[i][2])
				coincidPosiciones += 1;
		}
		// Similarity weighs blocked-flag matches as 4 points and role matches as 6 points, scaled
		// to the range 0..1. For example, 5 flag matches and 3 role matches give 5*4/5 + 3*6/5 = 4
		// + 3.6, and 7.6/10 = 0.76. Column 3, the proposed new role, is never compared.
		double factor1 = coincidBloqueos * 4 / 5.0;
		double factor2 = coincidPosiciones * 6 / 5.0;
		valor = (factor1 + factor2) / 10.0;
		return valor;
	}
	

	
	/** --------------------------------------------------------------------------
	/ *						M A N D O S   T A C T I C O S   1    ( A T A Q U E ) 				*
	/ --------------------------------------------------------------------------------
	/**
	*  Esta funcion analiza el ataque. Lo hace con varias funciones que viene a continuacion
	*  El objetivo es simple, puchar la bola para ordenar que vaya al a porteria rival
	*
	*/

	void ataca() {

		Vec2 posicion = new Vec2(0.0, 0.0);

		posicion = Modo_Ataque();

		movimiento.sett(posicion.t);
		movimiento.setr(1.0);

		evitaChocar();

		/** si puede chutar y decide hacerlo chuta */
		if (abstract_robot.canKick(curr_time) && intentoChutar) {
			abstract_robot.kick(curr_time);
		}
	}

	/** --------------------------------------------------------------------------
	/ *						M A N D O S   T A C T I C O S   2   ( B L O Q U E A R ) 				*
	/ --------------------------------------------------------------------------------
	/**
	*  Dirige el movimiento hacia el rival no defendido mas cercano
	*
	*/
	void bloqueaJugador () {

		// The 99999 distance is a sentinel. If every opponent is covered, the robot heads along
		// angle 0 of the sentinel.
		Vec2 victima = new Vec2 (99999, 0.0);

		for (int i = 0; i < misOponentes.length; i++) {
		
			if (noDefendido(misOponentes[i]))
				if (misOponentes[i].r < victima.r)
					victima = misOponentes[i];

		}
		movimiento.setr(1.0);
		movimiento.sett(victima.t);
	}

	/** --------------------------------------------------------------------------
	/ *						M A N D O S   T A C T I C O S   3   ( B U S C A R     B A L O N ) 		*
	/ --------------------------------------------------------------------------------
	/**
	*	FUNCION que nos lleva al balon siempre sin excusas, en fase de defensa se utiliza en el defensor,
	*  entre otros.
	*
	*/
	void buscaBalon() {

		movimiento.sett(posicBalon.t);
		movimiento.setr(1.0);
		intentoChutar = true;

		evitaChocar();
	}
	/** --------------------------------------------------------------------------
	/ *						M A N D O S   T A C T I C O S   4   ( O R D E N     P A L O M E R O ) 	*
	/ --------------------------------------------------------------------------------
	/**
	*	Funcion para el palomero: se orienta hacia la pelota y se coloca detras
	* del punto opuesto a su posicion respecto al centro, mirando a la porteria rival
	*
	*/
	void sePalomero () {

		Vec2 centro = new Vec2(0.0, 0.0);

		centro = abstract_robot.getPosition(curr_time);
		// A negative radius mirrors the robot's own position through the field center.
		centro.setr(-centro.r); /**  la distantica del centro */

		abstract_robot.setSteerHeading(curr_time, posicBalon.t);
		ponlo_detras(centro, suPorteria);

		evitaChocar();
	}

	/** --------------------------------------------------------------------------
	/ *						F U N C I O N E S      Y     C A S T E O S    														 	  *
	/ --------------------------------------------------------------------------------
	/**
	*
	* Funcion que devuelve una booleana, determina si esta en posicion
	*
	*/
	boolean colocado() {
		
		// In position means signed x beyond 1.1 and |y| under 0.05.
		if (posicReal.x * LADO_CAMPO > 1.1 && posicReal.y < 0.05 && posicReal.y > -0.05)
			return true;
		else
			return false;
	}
	
	/**
	*
	* Castea la posicion relativa a la absoluta
	*
	*/
	Vec2 EgoToAbs(Vec2 EgoPos) {

		Vec2 AbsPosition = new Vec2(EgoPos.x,EgoPos.y);

		AbsPosition.add (abstract_robot.getPosition (curr_time)); /** add devuelve en el que se llama la suma */

		return AbsPosition;
	}
	
	/**
	*
	* Evalua si esta defendido, es decir si compañeros estan a colision,
	* Devuelde esta afirmacion o su negativo.
	*
	*/
	boolean noDefendido(Vec2 oponente) {

		Vec2 rivalAbsoluto = EgoToAbs(oponente);

		Vec2 posAbsoluta, diferenciaPos;

		for (int i = 0; i < misCompaneros.length; i++) {

			posAbsoluta = EgoToAbs(misCompaneros[i]);
			diferenciaPos = new Vec2(rivalAbsoluto.x-posAbsoluta.x, rivalAbsoluto.y-posAbsoluta.y);

			// An opponent counts as covered when a teammate is within 2*0.06 + 0.03 = 0.15 of it.
			if (diferenciaPos.r < 2*RADIO_ROBOT + DISTANCIA_DEFENSA)
				return false;
		}

		return true;
	}
	/**
	*
	*	T I R A R A   L A     P O R T E R I A 
	* Vectores con coordenadas al hueco de la porteria.
	*/
	Vec2 Modo_Ataque() {

		Vec2 puntoObjetivo  = new Vec2(posicBalon.x, posicBalon.y);
		Vec2 puntoPorteria  = new Vec2(suPorteria.x, suPorteria.y);

		// The aim point is shifted to 90% of half the goal width on the robot's side: 0.4 / 2 *
		// 0.9 = 0.18. At y == 0 the goal center is kept.
		if (posicReal.y > 0.0)
			puntoPorteria.y += (ANCHO_PORTERIA / 2.0) * 0.9;
		if (posicReal.y < 0.0)	
			puntoPorteria.y -= (ANCHO_PORTERIA / 2.0) * 0.9;

		// The target lies on the line from the aim point through the ball, RADIO_ROBOT (0.06)
		// beyond the ball. Driving there pushes the ball toward the aim point.
		puntoObjetivo.sub(puntoPorteria);

		puntoObjetivo.setr(RADIO_ROBOT);

		puntoObjetivo.add(posicBalon);

		/** si la porteria rival esta cerca se intenta chutar */
		if (Math.abs(suPorteria.r) < 1.0)
			intentoChutar = true;
		else
			intentoChutar = false;

		return puntoObjetivo;
	}


	/// funcion para intercambiar los roles en este caso el portero
	private void reasignaPortero() {


		int porteros[] = new int[5];

		/**  cuanto me cuesta ordenarlo... */
		boolean terminado = false;

		// The goalkeeper role is swapped with the first index whose role is not goalkeeper. The
		// bound is misCompaneros.length, the teammate count.
		for (int i = 0; i < misCompaneros.length && !terminado; i++) {

			if (roles[i] != ROL_PORTERO) {
				roles[idRobot] = roles[i];
				roles[i] = ROL_PORTERO;
				terminado = true;
			}
		}
	}
	
	/**  Funcion que devuelve una booleana, indicando si este robot esta bloqueado por un rival lejos del balon */
	public boolean estoyBloqueado (int num) { 

		Vec2 enemigo = new Vec2(99999.0, 0.0);

		for (int i = 0; i < misOponentes.length; i++) {
			if (misOponentes[i].r < enemigo.r) 
				enemigo = misOponentes[i];
		}
		
		Vec2 balon = abstract_robot.getBall(curr_time);
		// Blocked means the nearest opponent is within 0.1 while the ball is farther than 0.3.
		// escapar uses 0.2 for the ball instead.
		boolean bloquea = balon.r > .3;
		if (enemigo.r < .1 && bloquea == true) {
			return true;
		}
		
		return false;
	}
	
	
	/**  si hay un rival pegado y el balon lejos, se mueve en espiral para escapar */
	private void escapar (int idjugador) {

		Vec2 enemigo = new Vec2 (99999.0, 0.0);

		for (int i = 0; i < misOponentes.length; i++) {
			if(misOponentes[i].r < enemigo.r)
				enemigo = misOponentes[i];
		}

		Vec2 balon = abstract_robot.getBall(curr_time);
		boolean bloquea = balon.r > .2;

		if (enemigo.r < .1 && bloquea == true) {

			// angEscape holds a fraction of a full turn. Times 360 gives degrees, then it is
			// converted to radians. Each step adds or subtracts 0.03, about 10.8 degrees, and the
			// angle wraps to 0 once it reaches 1.0.
			double angulo = angEscape[idjugador] * 360.0;

			movimiento.sett(angulo * Math.PI/ 180.0);
			movimiento.setr(1.0);

			/**  Dependiendo del lado donde estemos giramos en un sentido u en otro.
			*/
			
			if (posicReal.y > 0)
				angEscape[idjugador] += .03;
			else 
				angEscape[idjugador] -= .03;

			if (angEscape[idjugador] >= 1.0)
				angEscape[idjugador] = 0.0;

		}

	}
	
	
	/**  Funcion que, a partir de las listas de jugadores compañeros y enemigos,
	* calcula el compañero y el oponente mas cercanos al punto objetivo
	* y devuelve uno de los dos.
	*/
	private Vec2 jugador_mas_cercano(Vec2 posObjetivo, Vec2[] companeros, Vec2[] enemigos) {
	
	
		Vec2 resultado;
		Vec2 companeroCercano = mas_cercano(posObjetivo, companeros);
		Vec2 aux = new Vec2(0.0, 0.0);

		aux.sett(companeroCercano.t);
		aux.setr(companeroCercano.r);
		aux.sub(posObjetivo);

		// If the closest teammate or opponent is farther from the target than this robot is, this
		// robot (YO) stands in for it.
		if (aux.r > posObjetivo.r)
			companeroCercanoABola = YO;
		else
			companeroCercanoABola = companeroCercano;

		Vec2 oponenteCercano = mas_cercano(posObjetivo, enemigos);
		aux.sett(oponenteCercano.t);
		aux.setr(oponenteCercano.r);
		aux.sub(posObjetivo);

		if (aux.r > posObjetivo.r)
			oponenteCercanoABola = YO;
		else
			oponenteCercanoABola = oponenteCercano;
	

		// Picks whichever of the two winners is nearer to the target; on a tie the teammate wins.
		Vec2 distOponente = new Vec2(oponenteCercanoABola.x - posObjetivo.x, oponenteCercanoABola.y - posObjetivo.y);
		Vec2 distCompanero = new Vec2(companeroCercanoABola.x - posObjetivo.x, companeroCercanoABola.y - posObjetivo.y);
		if (distOponente.r < distCompanero.r)
			resultado = oponenteCercanoABola;
		else
			resultado = companeroCercanoABola;

		return resultado;
	}

	/**
	*
	* Funcion que devuelve una referencia al elemento mas cercano dentro del vector de objetos.
	* dado un punto referencia.
	*
	*/
	private Vec2 mas_cercano(Vec2 posObjetivo, Vec2[] jugadores) {

		double dist = 9999.0;

		Vec2 result = new Vec2(0.0, 0.0);
		Vec2 temp = new Vec2(0.0, 0.0);

		for (int i = 0; i < jugadores.length; i++) {
			temp.sett(jugadores[i].t);
			temp.setr(jugadores[i].r);
			temp.sub(posObjetivo);
			if (temp.r < dist) {
				result = jugadores[i];
				dist = temp.r;
			}
		}
		return result;
	}

	/**
	*
	* Dirige el movimiento a un punto situado detras del punto objetivo
	* respecto a la orientacion dada.
	*/
	private void ponlo_detras(Vec2 puntoObjetivo, Vec2 orient) {

		Vec2 behind_point = new Vec2(0.0, 0.0);
		double behind = 0.0;
		double point_side = 0.0;

		behind_point.sett(orient.t);
		behind_point.setr(orient.r);
		behind_point.sub(puntoObjetivo);
		// The offset is 1.8 robot radii, 0.108, pointing away from the orientation target.
		behind_point.setr(-RADIO_ROBOT * 1.8);

		behind = Math.cos(Math.abs(puntoObjetivo.t - behind_point.t));
		point_side = Math.sin(Math.abs(puntoObjetivo.t - behind_point.t));

		if (behind > 0.0) {
			if (point_side > 0.0)
				behind_point.sett(behind_point.t + Math.PI / 2.0);
			else
				behind_point.sett(behind_point.t - Math.PI / 2.0);
		}
		
		movimiento.sett(puntoObjetivo.t);
		movimiento.setr(puntoObjetivo.r);
		movimiento.add(behind_point);

		movimiento.setr(1.0);		
	}

	/**  comprobamos si estamos atras */
	private boolean estoy_detrasDe(Vec2 puntoObjetivo, Vec2 orient) {

		/**  angulo menor que 18 grados */
		if (Math.abs(puntoObjetivo.t - orient.t) < Math.PI/ 10.0)
			return true;
		else
			return false;
	}

	/**
	*
	* Evalua la proximidad a compañeros y adversarios, alterando de encontrarse en colision la direccion a ir.
	*
	*/
	private void evitaChocar() {
	
		// Within 1.4 radii (0.084) of a teammate, which is checked first, or of an opponent, the
		// heading is replaced by the direction straight away from it at full speed.
		if (companeroMasCercano.r < RADIO_ROBOT * 1.4) {
			
			movimiento.setx(-companeroMasCercano.x);
			movimiento.sety(-companeroMasCercano.y);
			
			movimiento.setr(1.0);
			
		} else if (oponenteMasCercano.r < RADIO_ROBOT * 1.4) {
			movimiento.setx(-oponenteMasCercano.x);
			movimiento.sety(-oponenteMasCercano.y);
			
			movimiento.setr(1.0);
		}
	}
	
	// RECUPERAR BBDD
	private ArrayList recuperaBBDD(){
		//inicializacion
		BufferedReader buffer;
		StringTokenizer tokens;
		int puntuacion;
		ArrayList listaCasos, listaPuntuaciones, dev;
		int i = 0;
		int[][] casoAux;
		String aux;
		
		try{
			// The file is located next to this class through the class resources, and escribeBBDD
			// writes back to the same path.
			buffer = new BufferedReader(new FileReader(new File(this.getClass().getResource("BBDD.txt").getPath())));
			listaCasos = new ArrayList();
			listaPuntuaciones = new ArrayList();
			casoAux = new int[5][4];
			// Each stored case is six lines. The header line has four tokens and only the fourth
			// is read, as the score. For example, "Caso 0\tPuntuacion\t3" splits into "Caso", "0",
			// "Puntuacion", "3" and gives score 3. Five lines of four integers follow, one per
			// player.
			while ((aux=buffer.readLine()) != null){
				switch (i){
					case 0:
						// A fresh array for each case, so cases already added to listaCasos don't
						// share rows with the one being read.
						casoAux = new int[5][4];
						tokens = new StringTokenizer(aux);
						tokens.nextElement();
						tokens.nextElement();
						tokens.nextElement();
						puntuacion = Integer.parseInt((String)tokens.nextElement());
						listaPuntuaciones.add(new Integer(puntuacion));
						i++;
						break;
					case 1:
						tokens = new StringTokenizer(aux);
						int id = Integer.parseInt((String)tokens.nextElement());
						int bloqueado = Integer.parseInt((String)tokens.nextElement());
						int tipo = Integer.parseInt((String)tokens.nextElement());
						int nuevoTipo = Integer.parseInt((String)tokens.nextElement());
						int[] casoID = new int[4];
						casoID[0] = id;
						casoID[1] = bloqueado;
						casoID[2] = tipo;
						casoID[3] = nuevoTipo;
						casoAux[0] = casoID;
						i++;
						break;
					case 2:
						tokens = new StringTokenizer(aux);
						id = Integer.parseInt((String)tokens.nextElement());
						bloqueado = Integer.parseInt((String)tokens.nextElement());
						tipo = Integer.parseInt((String)tokens.nextElement());
						nuevoTipo = Integer.parseInt((String)tokens.nextElement());
						casoID = new int[4];
						casoID[0] = id;
						casoID[1] = bloqueado;
						casoID[2] = tipo;
						casoID[3] = nuevoTipo;
						casoAux[1] = casoID;
						i++;
						break;
					case 3:
						tokens = new StringTokenizer(aux);
						id = Integer.parseInt((String)tokens.nextElement());
						bloqueado = Integer.parseInt((String)tokens.nextElement());
						tipo = Integer.parseInt((String)tokens.nextElement());
						nuevoTipo = Integer.parseInt((String)tokens.nextElement());
						casoID = new int[4];
						casoID[0] = id;
						casoID[1] = bloqueado;
						casoID[2] = tipo;
						casoID[3] = nuevoTipo;
						casoAux[2] = casoID;
						i++;
						break;
					case 4:
						tokens = new StringTokenizer(aux);
						id = Integer.parseInt((String)tokens.nextElement());
						bloqueado = Integer.parseInt((String)tokens.nextElement());
						tipo = Integer.parseInt((String)tokens.nextElement());
						nuevoTipo = Integer.parseInt((String)tokens.nextElement());
						casoID = new int[4];
						casoID[0] = id;
						casoID[1] = bloqueado;
						casoID[2] = tipo;
						casoID[3] = nuevoTipo;
						casoAux[3] = casoID;
						i++;
						break;
					case 5:
						tokens = new StringTokenizer(aux);
						id = Integer.parseInt((String)tokens.nextElement());
						bloqueado = Integer.parseInt((String)tokens.nextElement());
						tipo = Integer.parseInt((String)tokens.nextElement());
						nuevoTipo = Integer.parseInt((String)tokens.nextElement());
						casoID = new int[4];
						casoID[0] = id;
						casoID[1] = bloqueado;
						casoID[2] = tipo;
						casoID[3] = nuevoTipo;
						casoAux[4] = casoID;
						// A case is stored only once its fifth player line is read. A file cut off
						// mid-case leaves that case out, while its score is already in
						// listaPuntuaciones.
						listaCasos.add(casoAux);
						i = 0;
						break;
					default:
						break;
				}
			}
			buffer.close();
			dev = new ArrayList();
			dev.add(listaPuntuaciones);
			dev.add(listaCasos);
			return dev;
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	private void escribeBBDD(ArrayList listaCasos, ArrayList listaPuntuaciones){
		BufferedWriter buffer;
		int[][] casoAux;
		String fila;
		
		try{
			// The whole file is rewritten on every save, in the same six-line layout recuperaBBDD
			// parses. Scores are written by list index, so both lists must stay the same length
			// and order.
			buffer = new BufferedWriter(new FileWriter(new File(this.getClass().getResource("BBDD.txt").getPath())));
			for (int i = 0; i < listaCasos.size(); i++){
				casoAux = (int[][])listaCasos.get(i);
				buffer.write("Caso " + i + '\t' + "Puntuacion" + '\t' + listaPuntuaciones.get(i) + '\n');
				for (int k = 0; k < casoAux.length; k++){
					fila = "";
					for (int j = 0; j < casoAux[k].length; j++){
						fila += casoAux[k][j] + "\t";
					}
					fila += '\n';
					buffer.write(fila);
				}
			}
			buffer.close();
		}
		catch (IOException e){
			e.printStackTrace();
		}
		
	}
}
