package t101115.heuristicas;

import EDU.gatech.cc.is.util.Vec2;

import java.util.Iterator;
import java.util.TreeMap;

import t101115.Utils.FuncionesAuxiliares;
import t101115.Utils.Tupla;
import t101115.roles.Entrenador;

import teams.rolebased.WorldAPI;

/**
 * Las heurísticas de los jugadores son estáticas (su evaluación depende del instante actual) y se calculan a
 * partir de los datos que nos proporciona el WorldAPI: la situacion en el campo, donde se encuentra la pelota
 *...todo ello se guarda en variables y se usa unicamente aqui
 *
 */
public class HeuristicasJugadores {
	
	/**Array de booleanos que nos indicará si un compañero está en nuestro campo de visión*/
	private static boolean colegaEnCampoVision[];
	
	/**Array de enteros que nos indicará el número de obstáculos (contrarios y compañeros)
	 * existentes en el campo de visión del jugador hacia cada compañero*/
	private static int obstaculosEnCampoVision[];
	
	/**array de booleanos; si un compañero está bloqueado o no*/
	private static boolean colegaBloqueado[];
	
	/**array de los valores de las distancias a un compañero
	 * este array va a estar ordenado*/
	private static double distanciaAcolega[];
	
	/**array con las posiciones de los colegas con respecto al jugador en un determiado turno
	 * este array va a estar ordenado como distanciaAcolega*/
	private static Vec2 posColega[];
	
	/**número de obstáculos (tanto contrarios como compañeros) en el camino entre el jugador y la puerta
	*/
	private static int numObstaculosPorteria;
	
	/**número de obstáculos (tanto contrarios como compañeros) en el camino entre el jugador y la pelota
	*/
	private static int numObstaculosPelota;
	
	/**la posición de la pelota en coordenadas relativas respecto del jugador
	*/
	private static Vec2 posPelota;

	/**lado de nuestro campo*/
	private static int nuestroCampo;
	
	/**posicion del jugador*/
	private static Vec2 posJugador;
	
	/**En este metodo se prepararan todos los datos necesarios para la evaluacion de las heuristicas,
	 * para no calcularlos en cada una de ellas.
	 * */
	public static void prepararDatosHeuristicas(WorldAPI worldAPI) {
	
		// Every array has four slots, one per teammate, so getSortedMates must return at most four
		// entries. Slots left unfilled stay false or null, and heuristicaPase skips them because
		// their vision flag is false.
		colegaEnCampoVision = new boolean[4];
		obstaculosEnCampoVision = new int[4];
		colegaBloqueado = new boolean[4];

		//array de doubles
		distanciaAcolega = new double[4];
		//array de vectores
		posColega = new Vec2[4];
		
		posPelota = worldAPI.getBall();
		nuestroCampo = worldAPI.getFieldSide();
		posJugador = worldAPI.getPosition();
		
		/* Obtengo las posiciones de los 4 compañeros, ordenadas por su distancia */
		TreeMap<Double, Vec2> colegas = worldAPI.getSortedMates();
		// TreeMap keys are distances and iterate in ascending order, so index 0 is always the
		// nearest mate. Two mates at exactly the same distance share one key and fill only one
		// slot.
		Iterator<Double> it = colegas.keySet().iterator();
		//del compañero mas proximo al mas lejano
		
		int i = 0;
		Vec2 obstaculos[];
		
		while (it.hasNext()) {
			
			//la distancia al compañero
			distanciaAcolega[i] = it.next();
			//este es su posicion
			posColega[i] = colegas.get(distanciaAcolega[i]);
			colegaEnCampoVision[i] = estaEnCampoVision(posColega[i], posPelota, posJugador);
		
			//obstaculos contrarios y compañeros en el campo de vision, sin contar al propio compañero
			obstaculos = worldAPI.getOpponents();
			// Obstacles are counted inside the cone around the ball direction, not along the line
			// to the mate. The mate itself is excluded only by an exact coordinate match.
			obstaculosEnCampoVision[i] = hayObstaculosEntrePuntos(posJugador,posPelota,posColega[i],obstaculos);
			obstaculos = worldAPI.getTeammates();
			obstaculosEnCampoVision[i] += hayObstaculosEntrePuntos(posJugador,posPelota,posColega[i],obstaculos);
			
			colegaBloqueado[i] = jugadorBloqueado(worldAPI, posColega[i],posJugador);
			i++;
			
		}
			// Every heuristic below reads these static fields, so this method must run before them
			// in each turn. Otherwise they use the previous turn's data, or null on the first
			// call.
			obstaculos = worldAPI.getOpponents();
			numObstaculosPelota = hayObstaculosEntrePuntos(posJugador,posPelota,obstaculos);
			obstaculos = worldAPI.getTeammates();
			numObstaculosPelota += hayObstaculosEntrePuntos(posJugador,posPelota,obstaculos);
		
			//respecto a la puerta
			obstaculos = worldAPI.getOpponents();
			numObstaculosPorteria = hayObstaculosEntrePuntos(posJugador,posPelota,worldAPI.getOpponentsGoal(),obstaculos);
			obstaculos = worldAPI.getTeammates();
			numObstaculosPorteria += hayObstaculosEntrePuntos(posJugador,posPelota,worldAPI.getOpponentsGoal(),obstaculos);
	}


	/**
	 * Metodo que evalua el criterio de pasar el balón
	 * @return la puntuación y la posicion del compañero al que pasar
	 */
	public static Tupla heuristicaPase(WorldAPI worldAPI) {
		// A score of -1.0 with no position means there is no pass. A mate replaces the current
		// best only when strictly greater, so on a tie the nearer mate is kept.
		Tupla elMejor = new Tupla(-1.0,null);
		
		//si no puede chutar, nada
		if(!worldAPI.canKick())
			return elMejor;
		
		
		for(int i = 0; i < 4; i++){
				double puntuacionInicial = 0.0;
		
				//solo se valoran los compañeros visibles
				if(colegaEnCampoVision[i]){
					
					//cuantos más obstáculos haya en su camino, menos posibilidades
					//de efectuar un pase y por ello gozara de una valorizacion inversa
					puntuacionInicial =  1.0/(obstaculosEnCampoVision[i] + 1);
					//un punto si el compañero no esta bloqueado
					if(!colegaBloqueado[i])
						puntuacionInicial++;	
					if(posColega[i].r > 1.4 || posColega[i].r < 0.5)
						puntuacionInicial = -1;
					//si el compañero está en nuestro lado del campo no me interesa pasarle
					if(((getCoordenadasAbsolutas(posColega[i], posJugador).x > 0.0) && (nuestroCampo == -1)) ||
							((getCoordenadasAbsolutas(posColega[i], posJugador).x < 0.0) && (nuestroCampo == 1)))
						puntuacionInicial--;
					//compañero en el area
					if(colegaEnArea(posColega[i],posJugador))
						puntuacionInicial = -3;
					puntuacionInicial /= 2.0;
					
					//lo comparamos con el mejor de hasta ahora
					if(((Double)elMejor.getObj1()) < puntuacionInicial){
						elMejor.setObj1(puntuacionInicial);
						elMejor.setObj2(posColega[i]);
					}
				}
		}
		
		return elMejor;
				
	}
	
	
	/**
	 * Metodo que evalua el criterio de disparar a puerta
	 * @return la puntuacion, o -1 si no se puede chutar o no se mira hacia la porteria
	 */
	public static Tupla heuristicaDisparoPuerta(WorldAPI worldAPI){
		Tupla elMejor = new Tupla(-1.0,null);
		
		Vec2 suPorteria = worldAPI.getOpponentsGoal();
		
		if(!worldAPI.canKick())
			return elMejor;
		//bonificacion por cercania a la porteria
		double bonificacionDistancia=(2.74 - suPorteria.r)/2.74;
		
		//los postes de la porteria a partir de su centro
			Vec2 anguloBordeSupPortera = (Vec2)suPorteria.clone();
			// The posts are modelled as 0.22 above and below the goal centre, and facing is tested
			// between these two vectors.
			anguloBordeSupPortera.sety(suPorteria.y + 0.22);
			
			Vec2 anguloBordeInfPortera = (Vec2)suPorteria.clone();
			anguloBordeInfPortera.sety(suPorteria.y - 0.22);
		//direccion hacia la que mira el jugador
		  Vec2 haciaDondeMiro = new Vec2();	  
		  haciaDondeMiro.setr(1);
		  haciaDondeMiro.sett(worldAPI.getSteerHeading());
		  //comprobamos si miramos entre los dos postes
		  boolean pelotaBienEncarada= isBetween(haciaDondeMiro,anguloBordeSupPortera,anguloBordeInfPortera);
		  
		  //criterio de descarte:si mira para otro lado descarta el chute
		  if(!pelotaBienEncarada)
			  return elMejor;
		  
		  //ahora los obstaculos hasta la porteria
		  double puntuacionObs = 1.0/(numObstaculosPorteria + 1);
		  double valor = bonificacionDistancia + puntuacionObs;
		  valor /= 2.0;
		  // Example: a bonus of 0.82 with one obstacle gives (0.82+0.5)/2 = 0.66.
		  elMejor.setObj1(new Double(valor));
	
		return elMejor;
	}
	
	/**
	 * Metodo que evalua el criterio de conducir el balón*/
	public static Tupla heuristicaConducirPelota(WorldAPI worldAPI){
		Tupla elMejor = new Tupla(-1.0,null);
		
		
		if(!worldAPI.canKick())
			return elMejor;
		double puntuacionInicial = 0.0;
		/* si hay 0 obstáculos se mantiene la puntuación inicial, con mas obstaculos disminuye de forma inversa */
		puntuacionInicial = 1.0/(numObstaculosPelota + 1);
		/* si me dirijo hacia la zona de ataque +1.0 */

		if(((worldAPI.getSteerHeading() > Math.PI/2) && (worldAPI.getSteerHeading() < 3*Math.PI/2)) && 
				(nuestroCampo == -1))
		{
			puntuacionInicial += 1.0;
				
	
		}//el contrario para el otro
		else if(((worldAPI.getSteerHeading() > Math.PI) && (worldAPI.getSteerHeading() < 3*Math.PI))&&
				(nuestroCampo == 1)){
	
			puntuacionInicial += 1.0;
		}
		puntuacionInicial /= 2.0;
		elMejor.setObj1(puntuacionInicial);
		return elMejor;
		
	}	
	
	/**
	 * Metodo que evalua el criterio de desmarcarse; de momento siempre vale 0
	 * @return la puntuacion
	 */
	public static Tupla heuristicaDesmarcarse(){
		return new Tupla(0.0, null);
	}
	
	/**
	 * Metodo que evalua el criterio de bloquear a un jugador opositor
	 */
	public static Tupla heuristicaBloquearJugador(WorldAPI worldAPI){
		Tupla elMejor = new Tupla(-1.0,null);
		double puntuacionInicial = 0.0;
		
		
		if(!worldAPI.canKick()){
			//un punto por no tener el balon
			puntuacionInicial++;
			
			// Element 0 is read below, so getObstacles must return at least one element here.
			Vec2[] obstaculos = worldAPI.getObstacles();
			//un punto por cada obstaculo hacia la pelota
			puntuacionInicial += numObstaculosPelota;
			//si el obstaculo esta muy cerca
			if(obstaculos[0].r < 0.3)
				puntuacionInicial++;
			//si el obstaculo esta en nuestro lado del campo
			
			if(((obstaculos[0].x < 0) && (nuestroCampo == -1)) || 
						((obstaculos[0].x > 0) && (nuestroCampo == 1)))
				puntuacionInicial++;
			// Example: two obstacles toward the ball, a near obstacle, and that obstacle in our
			// half give (1+2+1+1)/8 = 0.625. Six or more obstacles push the score above 1.
			puntuacionInicial /= 8.0;
			elMejor.setObj1(puntuacionInicial);
			return elMejor;
			
		}
		return elMejor;
		
	}
	
	/**
	 * Metodo que evalua el criterio de bloquear el acceso al portero del equipo oponente
	 */
	public static Tupla HeuristicaBloqueaPortero(WorldAPI worldAPI, boolean tenemosPelota){

		double valor = 0.0;
		
		//calculo de datos necesarios
		Vec2[] contrarios = worldAPI.getOpponents();
		Vec2 suPorteria = getCoordenadasAbsolutas(worldAPI.getOpponentsGoal(), posJugador);
		// This turns each opponent into absolute coordinates using the player position stored by
		// the last call to prepararDatosHeuristicas, not the current one.
		for(int i = 0;i < contrarios.length; i++)
			contrarios[i] = getCoordenadasAbsolutas(contrarios[i], posJugador);
			
		Vec2 aux = new Vec2();
		aux = FuncionesAuxiliares.closestTo(contrarios, suPorteria);
	
		//vamos a comprobar si hay dos porteros a la vez
		boolean hay2enPorteria = hay2porteros(worldAPI);
		
		//solo si no soy el mas cercano a la pelota y no hay dos en la porteria
		if(!worldAPI.closestToBall() && !hay2enPorteria){
		
			// The terms add up to at most 0.4+0.4+0.2 = 1.0. The result is -1 when we are closest
			// to the ball or two keepers are detected.
			if(tenemosPelota)
				valor = 0.4;
			
			//el contrario mas cercano a la porteria esta fuera de su centro
			if(aux.y >= 0.25 || aux.y <= -0.25)
				valor += 0.4;
			
			if(nuestroCampo == 1)		
				{if(Math.abs(FuncionesAuxiliares.getCoordenadasAbsolutas(posPelota, posJugador).x)>0.25)
						valor += 0.2;}
			else{ if(FuncionesAuxiliares.getCoordenadasAbsolutas(posPelota, posJugador).x < -0.25)
						valor += 0.2;}
			
			return new Tupla(valor, null);
		}
		return new Tupla(-1.0, null);
	
	}
	
	
	/**
	 * Comprueba si hay dos contrarios en su porteria
	 */
	public static boolean hay2porteros(WorldAPI worldAPI){
		
		Vec2 miPos = worldAPI.getPosition();
		//calculo de datos necesarios
		Vec2[] contrarios = worldAPI.getOpponents();
		Vec2 suPorteria = worldAPI.getOpponentsGoal();
		
		//aux es la posicion relativa del contrario mas cercano a su puerta
		Vec2 aux = new Vec2();
		aux = FuncionesAuxiliares.closestTo(contrarios, suPorteria);
		
		// If the opponent nearest the goal is more than 0.25 off centre in y, no second keeper is
		// searched for.
		if(Math.abs(getCoordenadasAbsolutas(aux,miPos).y) > 0.25)
			return false;
		
		//buscamos otro contrario con la misma x (a dos decimales) que aux
		boolean hay2enPorteria = false;
		for (int i = 0;i < contrarios.length;i++){
			
			// Truncation to two decimals goes through a float. For example, 1.2349 becomes 123 and
			// then 1.23, and negatives truncate toward zero, so -1.239 becomes -1.23.
			double d = contrarios[i].x;
				d *= 100.0;
				Float f = new Float(d);
				d = f.intValue();
				d/= 100.0;
				
			double d1 = aux.x;
				d1 *= 100.0;
				Float f1= new Float(d1);
				d1 = f1.intValue();
				d1/= 100.0;
			
			// Requiring a different y excludes the nearest opponent from matching itself.
			if(d == d1 && contrarios[i].y != aux.y )
			{
				return true;
			}
		}
		return hay2enPorteria;
	
	}
	
	/**
	 * Metodo que evalua el critero de mantener la posicion inicial
	 */
	public static Tupla heuristicaMantenerPosicion(WorldAPI worldAPI){
		Tupla elMejor = new Tupla(-1.0,null);
		double puntuacionInicial = 0.0;
		if(worldAPI.canKick())
			return elMejor;
		//un punto si no tenemos la pelota
		if(!tenemosPelota(worldAPI))
				puntuacionInicial++;
		
		puntuacionInicial /= 1.0;
		elMejor.setObj1(puntuacionInicial);
		
		return elMejor;
	}

	/*
	 * calcula si el vector objetivo aparece en el cono de visión
	 * de PI/8 a cada lado de la direccion de la pelota
	 */
	public static boolean estaEnCampoVision(Vec2 posObjeto, Vec2 posPelota, Vec2 posJugador){
		
		// This is a quick rejection: anything more than PI/8 from the ball direction cannot lie
		// between the two rotated borders.
		if(posPelota.angle(posObjeto)> Math.PI/8)
			return false;
		
		
			Vec2 v1Plano = (Vec2)posPelota.clone();
			v1Plano.rotate(Math.PI/8);
			
			Vec2 v2Plano = (Vec2)posPelota.clone();
			v2Plano.rotate(-Math.PI/8);
		
			if(isBetween(posObjeto, v1Plano, v2Plano))
			{
				return true;
			}
			
		return false;
	}
	
	/**
	 * devuelve false si el objetivo esta a menos de PI/4 de ambos delimitadores
	 * */
	public static boolean compruebaInterseccion(Vec2 delimitadorIzq, Vec2 delimitadorDer, Vec2 objetivo, Vec2 posJugador){
		
		if(objetivo.angle(delimitadorIzq) < Math.PI/4 && delimitadorDer.angle(objetivo) < Math.PI/4){
			return false;
		}
		
		return true;
	}
	
	
	public static Vec2 getCoordenadasAbsolutas(Vec2 posRelativa, Vec2 miPos){
		
		// This is a plain translation with no rotation, so both vectors must share axes.
		return new Vec2((posRelativa.x + miPos.x), (posRelativa.y + miPos.y));
		
	}
	
	/**
	 * pregunta al entrenador si el compañero esta bloqueado respecto del jugador
	 * @param infoJugador
	 * @param posColega
	 * @param posJugador
	 */
	private static boolean jugadorBloqueado(WorldAPI infoJugador, Vec2 posColega, Vec2 posJugador) {

		if(((Entrenador)infoJugador.getTeamManager()).esJugadorBloqueado(posColega, posJugador))
			return true;
		return false;
	
	}
	

	/**
	 * cuenta los obstaculos en el campo de vision, sin contar el que esta en la posicion del colega
	 */
	private static int hayObstaculosEntrePuntos(Vec2 posJugador, Vec2 posPelota, Vec2 posColega, Vec2[] obstaculos) {
		int nObstaculos = 0;
		for(Vec2 posObstaculo : obstaculos)
			//si esto no es el colega
			if((posObstaculo.x != posColega.x) || (posObstaculo.y != posColega.y))
				//si esta en mi campo de vision lo cuento
				if(estaEnCampoVision(posObstaculo, posPelota,posJugador))
					nObstaculos++;
		
		return nObstaculos;
	}


	/**
	 * cuenta los obstaculos en el campo de vision, sin contar el que esta en la posicion del jugador
	 * @param posPelota
	 * @param obstaculos
	 */
	private static int hayObstaculosEntrePuntos(Vec2 posJugador,Vec2 posPelota, Vec2[] obstaculos) {
		int nObstaculos = 0;
		
		for( Vec2 posObstaculo : obstaculos )
			/*si esto no es el jugador*/
			if( (posObstaculo.x != posJugador.x) || (posObstaculo.y != posJugador.y) )
				if(estaEnCampoVision(posObstaculo, posPelota,posJugador))
					nObstaculos++;
		
		return nObstaculos;
	}

	private static boolean tenemosPelota(WorldAPI infoJugador){
		return ((Entrenador)infoJugador.getTeamManager()).tenemosBalon();
	}

	
	private static boolean colegaEnArea(Vec2 posRelativaColega, Vec2 miPos){
		
		Vec2 posAbsColega = getCoordenadasAbsolutas(posRelativaColega, miPos);
		
		// An absolute |x| above 1.145 counts as inside an area, at either end of the field.
		if(Math.abs(posAbsColega.x) > 1.145)
			return true;
		
		return false;
			
	}
	
	/**
	 * devuelve si el vector vComprobar esta entre los otros 2:
	 * la suma de sus angulos con ambas fronteras debe coincidir
	 * con el angulo entre las fronteras (con una tolerancia de 0.02)
	 */	
	
	private static boolean isBetween(Vec2 vComprobar, Vec2 vFrontera1, Vec2 vFrontera2){

		double anguloConFrontera1 = vComprobar.angle(vFrontera1);
		double anguloConFrontera2 = vComprobar.angle(vFrontera2);
		// The sum of the angles to both borders must match the border spread within 0.02 rad. For
		// example, borders 0.4 apart and a vector between them give 0.2+0.2 = 0.4.
		if((anguloConFrontera1 + anguloConFrontera2) < (vFrontera1.angle(vFrontera2)) + 0.02 &&
				(anguloConFrontera1 + anguloConFrontera2) > vFrontera1.angle(vFrontera2) - 0.02)
			return true;
	
		return false;
	}
	
	
	/**
	 * Mirar si el portero esta en su area
	 */

	
	public static boolean hayPortero(WorldAPI worldAPI){
		
		Vec2 miPos = worldAPI.getPosition();
		//calculo de datos necesarios
		Vec2[] contrarios = worldAPI.getOpponents();
		Vec2 suPorteria = worldAPI.getOpponentsGoal();
		for(int i = 0;i < contrarios.length; i++){		
			contrarios[i] = getCoordenadasAbsolutas(contrarios[i], miPos);
				
		}
		//aux es la posicion absoluta del contrario mas cercano a su puerta
		Vec2 aux = new Vec2();
		aux = FuncionesAuxiliares.closestTo(contrarios, getCoordenadasAbsolutas(suPorteria, miPos));
		
		// An absolute |x| above 1.135 for the opponent nearest their goal counts as a keeper in
		// place.
		if(Math.abs(aux.x) > 1.135)
			return true;
		
		return false;
			
	}
}
