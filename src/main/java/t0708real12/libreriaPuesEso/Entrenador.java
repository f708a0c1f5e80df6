package t0708real12.libreriaPuesEso;

import EDU.gatech.cc.is.abstractrobot.SocSmall;

import java.util.Vector;

/**
 * Case-based coach: scores and picks one five-player strategy per match state from the current
 * score, rewarding or penalising the active strategy on goals and timeouts.
 */
public class Entrenador {
	
	//PUNTUACION QUE SE PONDERARA CADA VEZ QUE OCURRA UN RESULTADO O UN DIFERENCIA EN EL MARCADOR
		public final int GOL_A_FAVOR_GANANDO = +5;
		public final int GOL_A_FAVOR_PERDIENDO = +10;
		public final int GOL_A_FAVOR_EMPATANDO = +10;
		public final int GOL_EN_CONTRA_PERDIENDO = -5;
		public final int GOL_EN_CONTRA_GANANDO = -10;
		public final int GOL_EN_CONTRA_EMPATANDO = -10;
		public final int SIN_GOL_GANANDO = +4;
		public final int SIN_GOL_PERDIENDO= -4;
		public final int SIN_GOL_EMPATANDO= -1;
		

		//PARA CADA ESTADO QUE PUEDE TENER EL EQUIPO(GANANDO,PERDIENDO,EMPATANDO) SE TIENE UN 	CONJUNTO DE ESTRATEGIAS LO CUAL EN EL CONJUNTO SE TIENE UNA SERIE DE CASOS PARA CADA   TIPO DE ROBOT CON INFORMACION ACERCA DE LA ESTRATEGIA, EL COMPORTAMIENTO Y SU VALORACION
		private Vector<Caso> _casosGanando;
		private Vector<Caso> _casosPerdiendo;
		private Vector<Caso> _casosEmpatando;
		
		private final int GANANDO=0;
		private final int EMPATANDO=1;
		private final int PERDIENDO=2;
		
		private int _estado;	//Estado del equipo en un momento determinado
		
		/**
		 * Compared with getTime differences, so the unit is that of the robot clock: 10000 ms if
		 * it counts milliseconds.
		 */
		private final int SEGUNDOS=10000; //Tiempo sin gol tras el que se revalora la estrategia
		private long _tiempoAnterior;//Instante en el que se produjo un gol o se consolido una estrategia
		
		//Los resultados determinan el estado en el que se encuentra el equipo
		private int _resultadoNuestro;
		private int _resultadoOponente;
		
		//Estrategia del caso en un momento determinado a ejecutar por el equipo
		private Caso _estrategia;

		public Entrenador(SocSmall abstract_robot){
			
			_casosGanando = new Vector<Caso>(0,1);
			_casosPerdiendo = new Vector<Caso>(0,1);
			_casosEmpatando= new Vector<Caso>(0,1);
			
			Utilidades util = new Utilidades(abstract_robot);
			
			//Cada caso: comportamientos de los jugadores 0 a 4 y valoracion inicial
			//CASOS EN LOS QUE NUESTRO EQUIPO ESTE EMPATANDO
			_casosEmpatando.add(new Caso(new DefensaDerCasos(util),   new DefensaCentralCasos(util)  ,  new DefensaIzqCasos(util)    ,  new DelanteroBasadoCasos(util.soyDelEquipoEste()),  new OtroDelanteroBasadoEnCasos(util),  1));
			_casosEmpatando.add(new Caso(new DefensaDerCasos(util),   new DefensaCentralCasos(util)  ,  new DefensaIzqCasos(util)    ,  new CentrocampistaAIK()       ,  new DelanteroBasadoCasos(util.soyDelEquipoEste()),  2));
			_casosEmpatando.add(new Caso(new DefensaDerCasos(util),   new DefensaCentralCasos(util)  ,  new DefensaIzqCasos(util)    ,  new CentrocampistaAIK()       ,  new OtroDelanteroBasadoEnCasos(util),               2));
			_casosEmpatando.add(new Caso(new DefensaDerCasos(util),   new DefensaCentralCasos(util)  ,  new DefensaIzqCasos(util)    ,  new CentrocampistaAIK()       ,  new MedioCentroDefensivoBasadoCasos(util.soyDelEquipoEste()),               0));  				
			
			
			//CASOS QUE VAMOS GANANDO
			_casosGanando.add(new Caso(new DefensaDerCasos(util),   new DefensaCentralCasos(util)  ,  new DefensaIzqCasos(util)    ,  new CentrocampistaAIK()  ,  new MediaPuntaBasadoCasos(util.soyDelEquipoEste()),   0));
			_casosGanando.add(new Caso(new DefensaDerCasos(util),   new DefensaCentralCasos(util)  ,  new DefensaIzqCasos(util)    ,  new CentrocampistaAIK()  ,  new DelanteroBasadoCasos(util.soyDelEquipoEste()),    2));
			_casosGanando.add(new Caso(new DefensaDerCasos(util),   new DefensaCentralCasos(util)  ,  new DefensaIzqCasos(util)    ,  new CentrocampistaAIK()  ,  new OtroDelanteroBasadoEnCasos(util)	,               2));
			_casosGanando.add(new Caso(new DefensaDerCasos(util),   new DefensaCentralCasos(util)  ,  new DefensaIzqCasos(util)    ,  new CentrocampistaAIK()  ,  new CentrocampistaAIK(),                 			       1));
			_casosGanando.add(new Caso(new DefensaDerCasos(util),   new DefensaCentralCasos(util)  ,  new DefensaIzqCasos(util)    ,  new CentrocampistaAIK()  ,  new MedioCentroOfensivoBasadoCasos(util.soyDelEquipoEste()),             0));
			
			
			//CASOS EN LOS QUE NOS VAYAN GANANDO
			_casosPerdiendo.add(new Caso(new DefensaDerecho2(util.soyDelEquipoEste())   ,  new DefensaIzquierdo2(util.soyDelEquipoEste())    ,  new CentrocampistaAIK(),  new CentrocampistaAIK()  	,new DelanteroBasadoCasos(util.soyDelEquipoEste())   ,  1));		 
			_casosPerdiendo.add(new Caso(new DefensaDerecho2(util.soyDelEquipoEste())   ,  new DefensaIzquierdo2(util.soyDelEquipoEste())    ,  new CentrocampistaAIK(),  new OtroDelanteroBasadoEnCasos(util),    	 new DelanteroBasadoCasos(util.soyDelEquipoEste())	, 2));		 
			_casosPerdiendo.add(new Caso(new DefensaDerecho2(util.soyDelEquipoEste())   ,  new DefensaIzquierdo2(util.soyDelEquipoEste())    ,  new CentrocampistaAIK(),  new DelanteroBasadoCasos(util.soyDelEquipoEste())    ,  new DelanteroBasadoCasos(util.soyDelEquipoEste())	,   0));		 
			_casosPerdiendo.add(new Caso(new DefensaDerecho2(util.soyDelEquipoEste())   ,  new DefensaIzquierdo2(util.soyDelEquipoEste())    ,  new CentrocampistaAIK(),  new OtroDelanteroBasadoEnCasos(util),    	 new MediaPuntaBasadoCasos(util.soyDelEquipoEste())	,              0));		 
			_casosPerdiendo.add(new Caso(new DefensaDerecho2(util.soyDelEquipoEste())   ,  new DefensaIzquierdo2(util.soyDelEquipoEste())    ,  new CentrocampistaAIK(),  new OtroDelanteroBasadoEnCasos(util),    	 new MedioCentroOfensivoBasadoCasos(util.soyDelEquipoEste())	, 0));		 
			
			//Establecimiento de los marcadores
			_tiempoAnterior=0;
			_resultadoNuestro=0;
			_resultadoOponente=0;
			// With 0-0 this always starts in EMPATANDO.
			_estado = resultado();
			
			//Obtencion de la mejor estrategia en funcion del estado
			
			_estrategia=getEstrategia();
		}
		
		
		/************************************************/
		/* Devuelve el resultado actual del partido   */
		/************************************************/
		public int resultado(){
			if(_resultadoNuestro>_resultadoOponente){
				return GANANDO;
			}
			else if(_resultadoNuestro<_resultadoOponente){
				return PERDIENDO;
			}
			else{
				return EMPATANDO;
			}
		}
		
		/************************************************/
		/* Ejecuta el comportamiento del jugador elegido*/
		/************************************************/		
		
		public void TakeStep(int numJugador,SocSmall abstract_robot) {
			long timestamp = abstract_robot.getTime();
			int resultado = resultado();
			
			// Only player 0 updates the score and strategy, so the evaluation happens once per
			// step instead of once per robot.
			if(numJugador==0){
				// Positive means we scored, negative means we conceded.
				int gol = abstract_robot.getJustScored(timestamp);
				if(gol!=0){
					if(gol > 0){
						// The bonus is chosen from the state before the goal, then the score is
						// incremented.
						switch(resultado){
						
							case GANANDO: _estrategia.modificarValoracion(GOL_A_FAVOR_GANANDO);
										_resultadoNuestro++;
										break;
							case EMPATANDO : _estrategia.modificarValoracion(GOL_A_FAVOR_EMPATANDO);
										_resultadoNuestro++;
										break;
							case PERDIENDO: _estrategia.modificarValoracion(GOL_A_FAVOR_PERDIENDO);
										_resultadoNuestro++;
										break;
						}
					}
					else{
						switch(resultado){
						
							case GANANDO: _estrategia.modificarValoracion(GOL_EN_CONTRA_GANANDO);
										_resultadoOponente++;
										break;
							case EMPATANDO: _estrategia.modificarValoracion(GOL_EN_CONTRA_EMPATANDO);
										_resultadoOponente++;
										break;
							case PERDIENDO: _estrategia.modificarValoracion(GOL_EN_CONTRA_PERDIENDO);
										_resultadoOponente++;	
										break;
						}
					}
					
					// State and strategy are refreshed after the goal, and the timer restarts so
					// the no-goal reward does not fire right away.
					_estado = resultado();
					_estrategia=getEstrategia();
					_tiempoAnterior=timestamp;
				}
				
				else
					if(timestamp-_tiempoAnterior >= SEGUNDOS){
						switch(resultado){
							case GANANDO: _estrategia.modificarValoracion(SIN_GOL_GANANDO);
										break;
							case EMPATANDO: _estrategia.modificarValoracion(SIN_GOL_EMPATANDO);
										break;
							case PERDIENDO: _estrategia.modificarValoracion(SIN_GOL_PERDIENDO);
										break;
						}

						_estrategia=getEstrategia();
						
						_tiempoAnterior=timestamp;
					}		
				}
			
			// Players 1 to 4 run whatever strategy player 0 chose; an index outside 0 to 4 does
			// nothing.
			switch (numJugador) {
				case 0:
					_estrategia.getComportamientoJ0().TakeStep(abstract_robot);
					break;
				case 1:
					_estrategia.getComportamientoJ1().TakeStep(abstract_robot);

					break;
				case 2:
					_estrategia.getComportamientoJ2().TakeStep(abstract_robot);
	
					break;
				case 3:
					_estrategia.getComportamientoJ3().TakeStep(abstract_robot);
					break;
				case 4:
					_estrategia.getComportamientoJ4().TakeStep(abstract_robot);
					break;
			}

		}

		
		/************************************************/
		/* Se busca la mejor estrategia y devuelve la   */
		/*  de mayor valoracion 						*/
		/************************************************/
		
		private Caso getEstrategia(){
			// Every state has a non-empty case list, so casos.get(0) below is always valid.
			Vector<Caso> casos=null;
			
			switch(_estado){
				case GANANDO:
					casos=_casosGanando;
					break;
				case EMPATANDO:	
					casos=_casosEmpatando;
					break;
				case PERDIENDO:
					casos=_casosPerdiendo;
					break;
			}
			
			//Escogemos las estrategias con la mejor valoracion
			Vector<Caso> estrategias = new Vector<Caso>(0,1);
			
			estrategias.add(casos.get(0));
			int mejorValoracion = casos.get(0).getValoracion();
			int i=1;
			while(i<casos.size()){//Bucle de mejor valoracion
				if(casos.get(i).getValoracion() > mejorValoracion){//Si la nueva estrategia supera a la vigente la sustituyo
					estrategias = new Vector<Caso>(0,1);
					estrategias.add(casos.get(i));
					mejorValoracion = casos.get(i).getValoracion();
				}
				else if(casos.get(i).getValoracion()==mejorValoracion){
					estrategias.add(casos.get(i));
				}
				i++;
			}
			//se realiza una loteria de estrategias en el caso de que coincida su valoracion
			int loteria=Double.valueOf(Math.random()*estrategias.size()).intValue() ;
			return estrategias.get(loteria);
		}
}
