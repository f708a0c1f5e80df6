package t101115.roles;

import EDU.gatech.cc.is.util.Vec2;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import t101115.Utils.Tupla;
import t101115.estrategias.Defensivo;
import t101115.estrategias.Estrategia;
import t101115.estrategias.Normal;
import t101115.estrategias.Ofensivo;
import t101115.estrategias.Ofensivov2;
import t101115.estrategias.UltraDefensivo;
import t101115.estrategias.UltraOfensivo;
import t101115.heuristicas.HeuristicasEstrategias;

import teams.rolebased.Role;
import teams.rolebased.TeamManager;
import teams.rolebased.WorldAPI;

public class Entrenador extends TeamManager{
	
	Estrategia estrategiaActual;
	
	//Momento del partido en que se activo la estrategia ofensiva
	double tiempoEstrategiaOfensivo;
	
	//Tiempo desde que se cambio estrategia por ultima vez
	int tiempoUltimoCambioEstrategia;
	int tiempoDePartido;
	int susGoles,misGoles;
	String estrategiaAnterior;
	double miPosesion;
	int resultadoDesdeUltimaActualizacion;
	int esperarStepsPase;
	
	int idRobotPortero;
	
	boolean recuperado=false;
	
	//Para ajustar velocidad con distancia
	double tiempoMedioStep=0;
	long numSteps = 0;
	long milisegundoAnterior =0;
	
	
	public Entrenador(){
		super();
		configure();
	}

	public int configure() {
		
		robots = new Role[5];
		robots[0] = new Jugador(this);
		robots[1] = new Jugador(this);
		robots[2] = new Jugador(this);
		robots[3] = new Jugador(this);
		robots[4] = new Jugador(this);
	
		actualizarEstrategia("Normal");
		estrategiaAnterior="Normal";
		idRobotPortero=0;

		//no hemos ejecutado ninguna vez la estrategia ofensiva
		tiempoEstrategiaOfensivo=Double.MAX_VALUE;
		esperarStepsPase=0;
		
		//Para ir actualizando la estrategia cada ciertos segundos
		tiempoUltimoCambioEstrategia=-1;
		tiempoDePartido=0;
		miPosesion=0;
		
		return 0;
	}

	public Role[] getRobotsRoles() {
		return this.robots;
	}


	/**
	 * Equivale al thinking service.  En este metodo se pide llamar a todos
	 * los roles para que realicen su Take Step
	 *
	 */
	public int takeStep() {
		
		//Mido el tiempo por paso que existe
		if(milisegundoAnterior==0){
			milisegundoAnterior=System.currentTimeMillis();
		}
		else{
			long tiempoActual = System.currentTimeMillis();
			long longStepActual= tiempoActual - milisegundoAnterior;
			milisegundoAnterior=tiempoActual;
			numSteps++;
			// Running mean of wall-clock ms per step; the first call only seeds the clock, so the
			// mean starts from the second step. Example: steps of 40 then 60 ms give 50.
			tiempoMedioStep= (tiempoMedioStep*(numSteps-1)+longStepActual)/numSteps;
		}
		//Obtenemos el tiempo transcurrido y controlamos la estrategia
		tiempoDePartido= (int) ( (int)((Jugador)robots[0]).getWorldApi().getMatchTotalTime()-((Jugador)robots[0]).getWorldApi().getMatchRemainingTime());
		
		//Medimos nuestra posesion de la pelota
		if(tenemosBalon()==true){
			miPosesion++;
		}
		
		if(condicionesParaRecuperar()){
			
			// Set before the heuristics run so the 30000 interval counts from this re-evaluation,
			// whether or not the strategy changes.
			tiempoUltimoCambioEstrategia=tiempoDePartido;
			
			//Reiniciamos la estrategia ofensiva
			tiempoEstrategiaOfensivo=Double.MAX_VALUE;
			
			estrategiaAnterior=estrategiaActual.toString();
			
			double valoracionDefensivo, valoracionOfensivo, valoracionNormal, 
			valoracionUltraDefensivo, valoracionUltraOfensivo,valoracionOfensivov2;
			
			valoracionDefensivo = HeuristicasEstrategias.heuristicaDefensivo( ((Jugador)robots[0]).getWorldApi());
			valoracionOfensivo = HeuristicasEstrategias.heuristicaOfensivo( ((Jugador)robots[0]).getWorldApi());
			valoracionNormal = HeuristicasEstrategias.heuristicaNormal( ((Jugador)robots[0]).getWorldApi());
			valoracionUltraDefensivo = HeuristicasEstrategias.heuristicaUltraDefensivo( ((Jugador)robots[0]).getWorldApi());
			valoracionUltraOfensivo = HeuristicasEstrategias.heuristicaUltraOfensivo( ((Jugador)robots[0]).getWorldApi());
			valoracionOfensivov2 = HeuristicasEstrategias.heuristicaOfensivoV2( ((Jugador)robots[0]).getWorldApi(),
					tiempoEstrategiaOfensivo,tiempoDePartido);
			
			//Comparar las valoraciones Double para saber que estrategia es mejor.
			Double[] valoraciones={new Double(valoracionDefensivo),new Double(valoracionOfensivo),
					new Double(valoracionNormal),new Double(valoracionUltraDefensivo),
					new Double(valoracionUltraOfensivo),new Double(valoracionOfensivov2)};
			
			//Aqui tambien entra la estrategia ofensivov2
			double[] ponderaciones= {1.0,1.0,1.0,1.0,1.0,1.0};
			
			int mejor= this.getBetterOption(valoraciones, ponderaciones);
			
			// Whatever wins, only Defensivo or Normal is applied, so the branches for 1, 3, 4 and
			// 5 below are never taken and tiempoEstrategiaOfensivo stays at Double.MAX_VALUE.
			if((mejor!=0)){
				//Cualquier opcion distinta de la defensiva pasa a ser la normal
				mejor=2;
			}
			
			if(mejor==0) {
				actualizarEstrategia("Defensivo");
			}
			if(mejor==1) {
				actualizarEstrategia("Ofensivo");
				tiempoEstrategiaOfensivo=tiempoDePartido;
			}
			if(mejor==2) {
				actualizarEstrategia("Normal");
			}
			if(mejor==3){
				actualizarEstrategia("UltraDefensivo");
			}
			if(mejor==4){
				actualizarEstrategia("UltraOfensivo");
			}
			if(mejor==5){
				actualizarEstrategia("Ofensivov2");
			}
			
			//Me guardo el ultimo marcador que he tenido.
			if(((Jugador)robots[0]).getWorldApi().getJustScored()!=0){
				misGoles = ((Jugador)robots[0]).getWorldApi().getMyScore();
				susGoles = ((Jugador)robots[0]).getWorldApi().getOpponentScore();
				resultadoDesdeUltimaActualizacion=misGoles-susGoles;
			}
		}
		
		//Si el portero necesita sustitucion elegimos el jugador mas cercano a la porteria que pueda sustituirle.
		
		if(((Jugador)robots[this.idRobotPortero]).necesitoSustitucion()==true){
			Tupla[] jugOrdenadosDistPorteria= this.ordenaJugadoresPorDistanciaPorteria();
			
			int i=0;
			//Busco un suplente para el portero
			while(i<5 && ((Jugador)robots[(int)jugOrdenadosDistPorteria[i].getObj1()]).puedoSustituirPortero()==false){
				i++;
			}
			//Siempre es posible que no haya sustituto... Pues asi 
			// no se cambia de comportamiento
			if(i<5){
				//cambiar los comportamientos
				String anteriorComp= ((Jugador)robots[(int)jugOrdenadosDistPorteria[i].getObj1()]).getTipoComportamiento();
				((Jugador)robots[(int)jugOrdenadosDistPorteria[i].getObj1()]).setComportamiento("Portero Principal");
				((Jugador)robots[idRobotPortero]).setComportamiento(anteriorComp);
				
				((Jugador)robots[idRobotPortero]).irABuscarPelota();
				
				idRobotPortero=(int)jugOrdenadosDistPorteria[i].getObj1();
			}
		}
		
		
		//Buscar la pelota si no la tenemos
		if(this.tenemosBalon()==false){
			Tupla[] jugOrdenados= this.ordenaJugadoresPorDistanciaPelota();
			
			//El mas cercano que acepte va a buscar la pelota
			int i=0;
			
			// The nearest player whose behaviour accepts the request goes for the ball; if none
			// accepts, nobody is sent.
			while(i<5 && ((Jugador)robots[(int)jugOrdenados[i].getObj1()]).irABuscarPelota()==false){
				i++;
			}
			
		}
		
		return 0;
	}
	
	public boolean tenemosBalon(){
		for(Role robot:robots) {
			if((((Jugador)robot).tengoPelota()) ){
				return true;
			}
		}
		return false;
	}
	
	private boolean condicionesParaRecuperar(){
		//Si ha habido gol tiene que repetir la comprobacion.
		if(((Jugador)robots[0]).getWorldApi().getJustScored()!=0){
			return true;
		}
		
		//Si han pasado X segundos desde la ultima actualizacion tambien tiene que repetir
		if((((Jugador)robots[0]).getWorldApi().getMatchRemainingTime() <=20000 && !recuperado) ||
				(tiempoUltimoCambioEstrategia+30000<tiempoDePartido)){
			recuperado=true;
			return true;
		}
		return false;
	}
	
	
	/**
	 * Returns the blocked state of the first robot whose position matches posRelativa; false if
	 * none matches. posJugador is not used.
	 */
	public boolean esJugadorBloqueado(Vec2 posRelativa, Vec2 posJugador){
		for(Role robot: robots){
			if(((Jugador)robot).esMiPosicionAbsoluta(posRelativa)==true){
				return ((Jugador)robot).isJugadorBloqueado();
			}
		}
		return false;
	}
	
	private void actualizarEstrategia(String nombreEstrategia){
		if(nombreEstrategia.equalsIgnoreCase("Normal")){
			this.estrategiaActual = new Normal();
		}
		if(nombreEstrategia.equalsIgnoreCase("Ofensivo")){
			this.estrategiaActual = new Ofensivo();
		}
		if(nombreEstrategia.equalsIgnoreCase("Defensivo")){
			this.estrategiaActual = new Defensivo();
		}
		if(nombreEstrategia.equalsIgnoreCase("UltraDefensivo")){
			this.estrategiaActual = new UltraDefensivo();
		}
		if(nombreEstrategia.equalsIgnoreCase("UltraOfensivo")){
			this.estrategiaActual = new UltraOfensivo();
		}
		
		// Assumes the strategy gives at least five role names, one per robot in index order; index
		// 0 gets the goalkeeper role, which is why idRobotPortero is reset to 0.
		String[] comportamientos = estrategiaActual.getRolesDelEquipo();
		
		for(int i=0 ; i<5 ; i++) {
			((Jugador)robots[i]).setComportamiento(comportamientos[i]);
		}
		idRobotPortero=0;
	}
	
	public boolean avisaReceptorPase(Vec2 posReceptor, double distancia){
		for(Role robot: robots){
			if( ((Jugador)robot).getPosicionAbsoluta().distance(posReceptor)< 0.1){
				// Wait time grows with the square root of the pass distance, with a floor of 1.0 s
				// at distancia 0.
				double tiempoEspera= 0.5+ Math.sqrt(0.25+ 0.2*distancia );
				//numStep = tiempo En ms / tiempom, step En ms
				this.esperarStepsPase= (int)Math.round( tiempoEspera/ (this.tiempoMedioStep/1000));
				return ((Jugador)robot).voyARecibirPase(this.esperarStepsPase);
			}
		}
		return false;
	}
	
	
	//Guarda el caso actual del partido en el fichero de casos
	private boolean insertarAbaseCasos(){
		
		/*
		 *	caso [#Problema] [Resultado] [#Posesión]
		 *	[Tiempo Restante] [Tiempo Total] 
		 *	[Tiempo Ultima Actualizacion] [Estrategia Anterior]
		 *	[Nueva Estrategia]
		 */
		
		String sFichero = "src/casosJuego.txt";
		String strCaso;
		
		try{
			// Opens in append mode so each case adds a line to the file instead of replacing it.
			BufferedWriter bw= new BufferedWriter(new FileWriter(sFichero,true) );
			strCaso="Case  ";
			bw.write(strCaso);
			bw.write(1+",");
			bw.write(misGoles-susGoles+",");
			// Possession is the fraction of steps holding the ball over elapsed match time, so the
			// two use different units; tiempoDePartido of 0 makes it NaN or infinity.
			bw.write(miPosesion/this.tiempoDePartido+",");
			bw.write(((Jugador)robots[0]).getWorldApi().getMatchRemainingTime()+",");
			bw.write(((Jugador)robots[0]).getWorldApi().getMatchTotalTime()+",");
			bw.write(tiempoUltimoCambioEstrategia+",");
			bw.write(estrategiaAnterior+",");
			bw.write(this.estrategiaActual.toString());
			
			bw.newLine();
			bw.close();
		}
		catch (IOException e){
			e.printStackTrace();
		}
		
		return false;
	}

	
	private double esBuenCaso(){
		WorldAPI w = ((Jugador)robots[0]).getWorldApi();
		int mi= w.getMyScore();
		int su= w.getOpponentScore();
		int dif= mi-su;
		double valoracion=0;
		//Normal: 0.5 si no nos han marcado, 1.5 mas si vamos ganando
		if(estrategiaActual instanceof Normal){
			if(su==susGoles){
				valoracion+=0.5;
			}
			if(mi>su){
				valoracion+=1.5;
			}
		}
		//Defensivo: vale si no nos han marcado
		if(estrategiaActual instanceof Defensivo){
			if(susGoles==su){
				valoracion+=1.5;
				//Si ha mejorado el resultado, 0.5 mas
				if(resultadoDesdeUltimaActualizacion<dif){
					valoracion+=0.5;
				}
			}
		}
		//Ofensivo: vale si hemos marcado
		if(estrategiaActual instanceof Ofensivo){
			if(misGoles<mi){
				valoracion+=1.5;
				if(resultadoDesdeUltimaActualizacion<dif){
					valoracion+=0.5;
				}
			}
		}
		
		
		/*
		 * Aqui tambien se valora la ofensiva v2
		 */
		if(estrategiaActual instanceof Ofensivov2 ){
			if(misGoles<mi){
				valoracion+=1.5;
				if(resultadoDesdeUltimaActualizacion<dif){
					valoracion+=0.5;
				}
			}
		}
		
		
		if(estrategiaActual instanceof UltraOfensivo){
			if(misGoles<mi){
				valoracion+=1.5;
				if(resultadoDesdeUltimaActualizacion<dif){
					valoracion+=0.5;
				}
			}
		}
		if(estrategiaActual instanceof UltraDefensivo){
			if(susGoles==su){
				valoracion+=1.5;
				//Si ha mejorado el resultado, 0.5 mas
				if(resultadoDesdeUltimaActualizacion<dif){
					valoracion+=0.5;
				}
			}
		}
		
		
		return valoracion;
	}
	
	//Ordena los jugadores por distancia a la pelota de mas cerca a mas lejos
	private Tupla[] ordenaJugadoresPorDistanciaPelota(){
		
		Tupla[] jugYdist= new Tupla[5];
		for(int i=0;i<5;i++){
			jugYdist[i]= new Tupla(i, ((Jugador)robots[i]).getDistanciaPelota());
		}
		
		return ordenarQuicksort(jugYdist,0,4);
	}
	
	private Tupla[] ordenaJugadoresPorDistanciaPorteria(){
		Tupla[] jugYdist= new Tupla[5];
		for(int i=0;i<5;i++){
			jugYdist[i]= new Tupla(i, ((Jugador)robots[i]).getDistanciaPorteria());
		}
		
		return ordenarQuicksort(jugYdist,0,4);
	}
	
	/**
	 * Quicksort of Tupla by the Double in getObj2, ascending and in place; the returned array is
	 * the same one passed in.
	 */
	private Tupla[] ordenarQuicksort (Tupla[] vector, int primero, int ultimo){
	      int i=primero, j=ultimo;
	      Tupla auxiliar;
	 
	      double pivote=(Double)vector[(primero + ultimo) / 2].getObj2(); //tomamos como pivote el elemento central del vector a ordenar
	 
	      do{
		//avanzamos hasta encontrar a cada lado un elemento que este en el lado equivocado del pivote
		         while((Double)vector[i].getObj2()<pivote) i++;
		 
	        	 while((Double)vector[j].getObj2()>pivote) j--;
		 
			 if(i<=j){ //se procede a realizar el intercambio
		
		            auxiliar=vector[j];
					vector[j]=vector[i];
					vector[i]=auxiliar;
					i++;
					j--;
	         	  }
		
	      }while(i<=j);
	 
	      if(primero<j) 
	    	  ordenarQuicksort(vector,primero,j); //Ordenamos la izquierda, recursivo
	 
	      if(ultimo>i) 
	    	  ordenarQuicksort(vector,i,ultimo); //Ordenamos la derecha, recursivo
	 
	      return vector;
	 }
	
	
	/**
	 * Mira todo el vector y busca la opción con mejor valoración.
	 * @param valoraciones las valoraciones de las distintas opciones
	 * @param ponderaciones los pesos de cada opcion
	 * @return la posición en el vector de la opción con mejor valoración
	 */
	protected int getBetterOption(Double[] valoraciones, double[] ponderaciones){
		// Starts at -1, so only an option with weighted value above -1 can win; if every value is
		// -1 or lower the result is -1.
		double mejor = -1;
		int posMejor = -1;
		
		for(int i=0; i<valoraciones.length; i++){
			// Ties keep the earliest index because the comparison is strict.
			if(mejor < valoraciones[i]*ponderaciones[i]){
				mejor = valoraciones[i]*ponderaciones[i];
				posMejor = i;
			}
		}
		
		return posMejor;
	}

}
