package t0708real00;

import EDU.gatech.cc.is.abstractrobot.SocSmall;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Base de todos los roles del equipo (y del entrenador): guarda lo que percibe el robot en cada paso,
 * en forma egocéntrica (vectores desde el robot) y absoluta (coordenadas del campo), y las
 * operaciones comunes que usan los roles para decidir y moverse.
 * Los campos estáticos (marcador, historial del balón, estilo de juego) los comparten los cinco
 * jugadores; el resto es de cada robot.
 */
public class AAAEstado {
	
	/**
	 * Sizes are in field units. The contact distance used below is 0.06 + 0.02 + 0.03 = 0.11.
	 */
	public static final double RADIO_ROBOT = 0.06;
	// Holgura que se deja al rodear a otro robot
	public static final double MARGEN_CHOQUE_ROBOTS = 0.03;
	private static final double RADIO_BALON = 0.02;
	private static final double MITAD_LARGO_CAMPO = 1.37;
	private static final double MITAD_ANCHO_CAMPO = 0.7625;
	// Pasos seguidos con el balón parado a partir de los cuales un choque se da por bloqueado
	private static final int PASOS_PARA_BLOQUEO = 10;
	
	// Compartido por todo el equipo
	protected static Historial historial;
	/**
	 * These statics are shared by every robot of the team, so one player's update is seen by all.
	 */
	protected static long tiempoTranscurrido = 0;
	protected static int golesAFavor = 0;
	protected static int golesEnContra = 0;
	protected static long tiempoDeBloqueo = 0;
	protected static long tiempoDeBloqueoTotal = 0;
	protected static boolean remontando = false;
	protected static AAAEstiloDeJuego estiloDeJuego;
	protected static AAAEstiloDeJuego ofensivo;
	protected static AAAEstiloDeJuego relajado;
	protected static AAAEstiloDeJuego posesivo;
	protected static AAAEstiloDeJuego defensivo;
	// Última posición absoluta del balón apuntada y lo que se movió en el último paso
	private static Vec2 balonAnteriorAbsoluta;
	/**
	 * Stays zero until two ball samples exist, so an early prediction returns the current ball
	 * position.
	 */
	private static Vec2 velocidadBalon = new Vec2(0.0, 0.0);
	
	// Del robot
	protected AAARobot owner;
	protected SocSmall abstract_robot;
	protected long tiempo;
	protected int miNumero;
	protected int miCampo;
	protected int suCampo;
	
	// Percepción egocéntrica
	protected Vec2 balon;
	protected Vec2 miPorteria;
	protected Vec2 suPorteria;
	protected Vec2[] companeros;
	protected Vec2[] contrarios;
	protected Vec2[] oponentes;
	
	// Percepción absoluta
	protected Vec2 yoAbsoluta;
	protected Vec2 posicionRobot;
	protected Vec2 balonAbsoluta;
	protected Vec2[] companerosAbsoluta;
	protected Vec2[] contrariosAbsoluta;
	
	// Puntos de interés (egocéntricos salvo los que dicen Absoluta)
	protected Vec2 puntoJugadorCentralAbsoluta;
	protected Vec2 puntoJugadorCentral;
	protected Vec2 puntoDesbloqueo;
	protected Vec2 miPorteriaReferidaAlBalon;
	protected Vec2 cornerInferior;
	protected Vec2 cornerSuperior;
	
	// Dirección y velocidad que se mandan al robot
	protected Vec2 movimiento = new Vec2(0.0, 0.0);
	
	public AAAEstado(AAARobot r){
		owner = r;
		abstract_robot = owner.getAbstractRobot();
		tiempo = abstract_robot.getTime();
		// Set once here and refreshed by sensores on every step.
		miNumero = abstract_robot.getPlayerNumber(tiempo);
	}
	
	/**
	 * Paso básico: percibe y mira las transiciones. Los roles lo llaman antes de decidir.
	 */
	public int takeStep(long curr_time){
		sensores(curr_time);
		// Sensors go first so that the transitions see this step's perception.
		transiciones();
		return 0;
	}
	
	public void transiciones(){
		
	}
	
	/**
	 * Lee los sensores del robot y calcula las formas absolutas y los puntos de interés.
	 */
	protected void sensores(long curr_time){
		tiempo = abstract_robot.getTime();
		miNumero = abstract_robot.getPlayerNumber(tiempo);
		yoAbsoluta = new Vec2(abstract_robot.getPosition(tiempo));
		// A separate copy, so changing posicionRobot leaves yoAbsoluta untouched.
		posicionRobot = new Vec2(yoAbsoluta);
		balon = abstract_robot.getBall(tiempo);
		miPorteria = abstract_robot.getOurGoal(tiempo);
		suPorteria = abstract_robot.getOpponentsGoal(tiempo);
		companeros = abstract_robot.getTeammates(tiempo);
		contrarios = abstract_robot.getOpponents(tiempo);
		oponentes = contrarios;
		
		// The sign comes from the egocentric goal vector: -1 when our goal lies at a smaller x
		// than the robot.
		miCampo = (miPorteria.x < 0) ? -1 : 1;
		suCampo = -miCampo;
		
		companerosAbsoluta = new Vec2[companeros.length];
		for(int i = 0; i < companeros.length; i++){
			// The absolute position is the egocentric vector plus our own position. The sensor
			// vector is copied so the original array keeps its values.
			companerosAbsoluta[i] = new Vec2(companeros[i]);
			companerosAbsoluta[i].add(yoAbsoluta);
		}
		contrariosAbsoluta = new Vec2[contrarios.length];
		for(int i = 0; i < contrarios.length; i++){
			contrariosAbsoluta[i] = new Vec2(contrarios[i]);
			contrariosAbsoluta[i].add(yoAbsoluta);
		}
		balonAbsoluta = new Vec2(balon);
		balonAbsoluta.add(yoAbsoluta);
		
		// This is 3 robot radii along x towards miCampo and half a radius in y: with miCampo -1,
		// (-0.18, 0.03).
		puntoJugadorCentralAbsoluta = new Vec2(miCampo * RADIO_ROBOT * 3, RADIO_ROBOT / 2);
		puntoJugadorCentral = new Vec2(puntoJugadorCentralAbsoluta);
		puntoJugadorCentral.sub(yoAbsoluta);
		// Apunta al punto medio entre el balón y nuestra portería
		puntoDesbloqueo = new Vec2(balon);
		puntoDesbloqueo.add(miPorteria);
		puntoDesbloqueo.setr(puntoDesbloqueo.r * 0.87);
		miPorteriaReferidaAlBalon = new Vec2(miPorteria);
		// Vector from the ball to our goal.
		miPorteriaReferidaAlBalon.sub(balon);
		
		// El equipo apunta dónde está cada jugador
		estiloDeJuego.roles[miNumero].jugadorAbsoluta = yoAbsoluta;
	}
	
	/**
	 * Apunta la posición absoluta del balón en el historial (lo hace un solo jugador por paso) y
	 * cuenta los pasos seguidos que lleva parado.
	 */
	public void actualizaHistorialBalon(){
		// Reads the sensors itself, so it does not depend on sensores having run this step.
		long t = abstract_robot.getTime();
		Vec2 balonAhora = abstract_robot.getBall(t);
		balonAhora.add(abstract_robot.getPosition(t));
		// On the first call there is no previous sample, so the speed stays at zero.
		if(balonAnteriorAbsoluta != null){
			velocidadBalon = new Vec2(balonAhora);
			velocidadBalon.sub(balonAnteriorAbsoluta);
		}
		balonAnteriorAbsoluta = balonAhora;
		historial.add(balonAhora);
		// The step counts as stopped while every stored position lies within 0.0072 of their mean.
		// tiempoDeBloqueoTotal is never reset here.
		if(historial.dameDesviacionMaxima() <= 0.0072){
			tiempoDeBloqueo++;
			tiempoDeBloqueoTotal++;
		}else{
			tiempoDeBloqueo = 0;
		}
	}
	
	protected void inicializarEstilosDeJuego(){
		// One entry per player number, holding the tipoJugador codes. The flags follow the
		// constructor's order: disparoFacil, despejandoACorner, predictivo, conGuarda.
		ofensivo = new AAAEstiloDeJuego(new int[]{4, 4, 2, 1, 1}, true, false, true, true);
		relajado = new AAAEstiloDeJuego(new int[]{3, 4, 2, 5, 1}, true, true, false, false);
		posesivo = new AAAEstiloDeJuego(new int[]{4, 2, 5, 1, 1}, false, false, true, true);
		defensivo = new AAAEstiloDeJuego(new int[]{3, 4, 4, 2, 1}, true, true, false, false);
	}
	
	/**
	 * El objeto de la lista más cercano al punto (los dos en el mismo sistema de referencia).
	 */
	protected Vec2 masCercano(Vec2 punto, Vec2[] objetos){
		// Returns null for an empty array. On equal distances the first object wins.
		Vec2 cercano = null;
		double distancia = Double.MAX_VALUE;
		for(int i = 0; i < objetos.length; i++){
			double d = objetos[i].distance(punto);
			if(d < distancia){
				distancia = d;
				cercano = objetos[i];
			}
		}
		return cercano;
	}
	
	protected Vec2 closest_to(Vec2 punto, Vec2[] objetos){
		return masCercano(punto, objetos);
	}
	
	/**
	 * Si el jugador (posición absoluta) está entre el balón y la portería del lado campo (-1 oeste,
	 * 1 este), es decir, detrás del balón mirando hacia la portería contraria a ese lado.
	 */
	protected boolean estaDetrasDelBalon(Vec2 jugadorAbsoluta, int campo){
		// With campo -1 this is true when the player's x is greater than the ball's. Being level
		// with the ball gives false.
		return (jugadorAbsoluta.x - balonAbsoluta.x) * campo > 0;
	}
	
	protected boolean estoyDetrasDelBalon(){
		return estaDetrasDelBalon(yoAbsoluta, miCampo);
	}
	
	/**
	 * Si alguno de los jugadores (egocéntricos) está pegado al balón.
	 */
	protected boolean tieneElBalon(Vec2[] jugadores){
		for(int i = 0; i < jugadores.length; i++){
			// Touching means centre distance below 0.11.
			if(jugadores[i].distance(balon) < RADIO_ROBOT + RADIO_BALON + MARGEN_CHOQUE_ROBOTS)
				return true;
		}
		return false;
	}
	
	/**
	 * Si el jugador (absoluto) que ataca hacia la portería contraria al lado campo está detrás del
	 * balón y lo bastante cerca para tirar.
	 */
	protected boolean tieneTiro(Vec2 jugadorAbsoluta, int campo){
		// Close enough means within 4 radii, which is 0.24.
		return estaDetrasDelBalon(jugadorAbsoluta, campo) && jugadorAbsoluta.distance(balonAbsoluta) < RADIO_ROBOT * 4.0;
	}
	
	protected boolean soyElMasCercanoAlBalon(){
		for(int i = 0; i < companeros.length; i++){
			// A teammate exactly as close as me does not stop me from counting as nearest.
			if(companeros[i].distance(balon) < balon.r)
				return false;
		}
		return true;
	}
	
	/**
	 * Número del compañero más lejano al balón, según las posiciones apuntadas en el estilo de juego.
	 */
	protected int dameCompaneroMasLejosDelBalon(){
		int elegido = -1;
		double distancia = -1.0;
		// The positions read here are the last ones each player wrote, or the origin after reset.
		// Returns -1 when no other role exists.
		for(int i = 0; i < estiloDeJuego.roles.length; i++){
			double d = estiloDeJuego.roles[i].jugadorAbsoluta.distance(balonAbsoluta);
			if(i != miNumero && d > distancia){
				distancia = d;
				elegido = i;
			}
		}
		return elegido;
	}
	
	/**
	 * Número del compañero más cercano al balón, según las posiciones apuntadas en el estilo de juego.
	 */
	protected int dameCompaneroMasCercaDelBalon(){
		int elegido = -1;
		double distancia = Double.MAX_VALUE;
		for(int i = 0; i < estiloDeJuego.roles.length; i++){
			double d = estiloDeJuego.roles[i].jugadorAbsoluta.distance(balonAbsoluta);
			if(i != miNumero && d < distancia){
				distancia = d;
				elegido = i;
			}
		}
		return elegido;
	}
	
	/**
	 * El balón lleva un rato parado y yo estoy pegado a él con un contrario: me aparto hacia el
	 * punto de desbloqueo.
	 */
	protected boolean estaBloqueado(){
		// Needs more than 10 stopped steps, the ball within 0.12 and some opponent touching it.
		if(tiempoDeBloqueo > PASOS_PARA_BLOQUEO && balon.r < RADIO_ROBOT * 2.0 && tieneElBalon(contrarios)){
			estableceVectorVelocidad(puntoDesbloqueo.t, 1.0);
			return true;
		}
		return false;
	}
	
	/**
	 * Si estoy entre los dos puntos (egocéntricos).
	 */
	protected boolean estoyEnMedio(Vec2 a, Vec2 b){
		// A negative dot product means the two points lie on opposite sides of me, more than 90
		// degrees apart.
		return a.x * b.x + a.y * b.y < 0;
	}
	
	/**
	 * Punto (egocéntrico) justo detrás del balón en la línea que va del objetivo al balón: desde ahí
	 * se empuja o chuta el balón hacia el objetivo. Si aún no estoy detrás del balón, el punto queda
	 * a su lado y algo más atrás, para rodearlo sin llevarlo hacia el lado contrario.
	 */
	protected Vec2 damePosicionDeTiro(Vec2 bola, Vec2 objetivo){
		Vec2 atras = new Vec2(bola);
		atras.sub(objetivo);
		atras.setr(1.0);
		double cuantoDetras = -(bola.x * atras.x + bola.y * atras.y);
		if(cuantoDetras >= RADIO_ROBOT){
			Vec2 posicion = new Vec2(atras);
			posicion.setr(RADIO_ROBOT);
			posicion.add(bola);
			return posicion;
		}
		// Del lado del balón en el que ya estoy
		Vec2 lado = new Vec2(-atras.y, atras.x);
		if(bola.x * lado.x + bola.y * lado.y > 0) lado.setr(-RADIO_ROBOT * 2.5);
		else lado.setr(RADIO_ROBOT * 2.5);
		Vec2 posicion = new Vec2(atras);
		posicion.setr(RADIO_ROBOT * 2.0);
		posicion.add(lado);
		posicion.add(bola);
		return posicion;
	}
	
	/**
	 * Posición absoluta del balón dentro de turnos pasos si sigue como en el último paso, sin
	 * salirse del campo.
	 */
	protected Vec2 predicePosicionBalonAbsoluta(double turnos){
		Vec2 prediccion = new Vec2(velocidadBalon);
		// Linear extrapolation: a speed of (0.01, 0) and turnos 3 give +0.03 in x. The result is
		// then clamped to ±1.35 in x and ±0.7425 in y.
		prediccion.setr(velocidadBalon.r * turnos);
		prediccion.add(balonAbsoluta);
		double limiteX = MITAD_LARGO_CAMPO - RADIO_BALON;
		double limiteY = MITAD_ANCHO_CAMPO - RADIO_BALON;
		return new Vec2(Math.max(-limiteX, Math.min(limiteX, prediccion.x)), Math.max(-limiteY, Math.min(limiteY, prediccion.y)));
	}
	
	/**
	 * Camino hacia destino (egocéntrico) sin chocar: si un robot (o el balón, si evitarBalon) se
	 * cruza antes de llegar, devuelve un punto a su lado para rodearlo; si no, el propio destino.
	 * ignorado es un robot al que sí queremos acercarnos.
	 */
	protected Vec2 ajustaTrayectoria(Vec2 destino, double margen, boolean evitarBalon, Vec2 ignorado){
		// Guards the divisions by destino.r below.
		if(destino.r == 0.0) return new Vec2(destino);
		Vec2 obstaculo = null;
		double holguraObstaculo = 0.0;
		double distanciaObstaculo = destino.r;
		Vec2[][] robots = {companeros, contrarios};
		for(int k = 0; k < robots.length; k++){
			for(int i = 0; i < robots[k].length; i++){
				Vec2 v = robots[k][i];
				// Skips the ignored robot only if it holds exactly the same coordinates.
				if(ignorado != null && v.x == ignorado.x && v.y == ignorado.y) continue;
				double holgura = 2.0 * RADIO_ROBOT + margen;
				// delante is the distance along the path and lado the distance off it. A robot
				// blocks when lado is below 0.12 + margen.
				double delante = (v.x * destino.x + v.y * destino.y) / destino.r;
				double lado = Math.abs(v.x * destino.y - v.y * destino.x) / destino.r;
				if(delante > 0.0 && delante < distanciaObstaculo && lado < holgura){
					obstaculo = v;
					holguraObstaculo = holgura;
					distanciaObstaculo = delante;
				}
			}
		}
		if(evitarBalon){
			double holgura = RADIO_ROBOT + RADIO_BALON + margen;
			double delante = (balon.x * destino.x + balon.y * destino.y) / destino.r;
			double lado = Math.abs(balon.x * destino.y - balon.y * destino.x) / destino.r;
			// The ball replaces a robot only if it lies nearer along the path.
			if(delante > 0.0 && delante < distanciaObstaculo && lado < holgura){
				obstaculo = balon;
				holguraObstaculo = holgura;
			}
		}
		if(obstaculo == null) return new Vec2(destino);
		
		// Se rodea por el lado en el que queda más hueco respecto a la línea recta
		Vec2 desvio = new Vec2(-destino.y, destino.x);
		// The sign of the cross product puts the detour on the obstacle's far side from the
		// straight line.
		if(destino.x * obstaculo.y - destino.y * obstaculo.x > 0.0) desvio.setr(-holguraObstaculo);
		else desvio.setr(holguraObstaculo);
		desvio.add(obstaculo);
		return desvio;
	}
	
	protected void estableceVectorVelocidad(double direccion, double velocidad){
		movimiento.sett(direccion);
		movimiento.setr(velocidad);
		// Uses the time read by the last sensores call.
		ejecutaMovimiento(tiempo);
	}
	
	protected void ejecutaMovimiento(long curr_time){
		abstract_robot.setSteerHeading(curr_time, movimiento.t);
		abstract_robot.setSpeed(curr_time, movimiento.r);
	}
}
