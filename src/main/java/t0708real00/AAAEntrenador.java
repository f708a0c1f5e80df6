package t0708real00;

import java.util.ArrayList;

public class AAAEntrenador extends AAAEstado
{
	
	
	/**
	 * Names must match the literals compared in proximaEstrategia.
	 */
	private static String[] estrategias={"Defensivo", "Relajado", "Posesivo", "Presionador", "Atacante"};
	
	private ArrayList<AAACaso> casos= new ArrayList<AAACaso>();
	
	//Array de roles, actualmente en forma de entero, luego habría que cambiarlo por array de Vec
	private int[] roles=new int[5];
	private String estrategiaActual;
	
	public AAAEntrenador( AAARobot robot, String estrategia )   {	  
		super( robot );
		// Runs before estrategiaActual is set, so the seed case stores a null strategy.
		inicializarCasos();
		estrategiaActual=estrategia;
		
		
		configure();  
	
	}
	
	//inicializamos para tener al menos un caso almacenado que nos sirva
	private void inicializarCasos(){
		
		roles[0]=9;
		roles[1]=9;
		roles[2]=9;
		roles[3]=9;
		roles[4]=9;
		
		// The seed case shares the roles array, which consulta later overwrites.
		AAACaso caso=new AAACaso(0,0,0,roles,1000,estrategiaActual);
		
		casos.add(caso);
		
		
	}
	
	//Metodo de valoración del caso
	//La diferencia de goles siempre esta incluida en el resultado del caso
	//Habría que trabajar un poco más en como calcular los casos
	int valorar(AAACaso caso){
		int goles=caso.getResultado();
		return goles;
	}
	
	//Busca el mejor caso según los goles y el tiempo transcurrido; los roles devueltos son fijos.
	int[] consulta(int golesFavor, int golesContra, double tiempo){
		
		//Partimos del primer caso almacenado
		AAACaso casoMejor=casos.get(0);
		
		
		
		// Starts at 1 because casos.get(0) is the starting best; inicializarCasos guarantees the
		// list is never empty.
		for(int i=1; i<casos.size();i++){
			AAACaso unCaso=casos.get(i);
			//Habría que tener un método que tenga en cuenta todo para elegir
			if(casoMejor.esPeor(unCaso,golesFavor,golesContra,tiempo))
				casoMejor=unCaso;
		
		}
		
		
		// The best case is chosen but ignored; the same shared array of 9s is always returned.
		roles[0]=9;
		roles[1]=9;
		roles[2]=9;
		roles[3]=9;
		roles[4]=9;
		
		return roles;
	}
	
	//añadimos un caso a la memoria de casos
	public void insertarCaso(AAACaso caso){
		casos.add(caso);
	}

  public void configure()
  {
	  
	  // Score, history and style reset only at time zero; the side is recomputed on every call.
	  if(tiempoTranscurrido == 0){
		  	golesAFavor = 0;
		  	golesEnContra = 0;
		  	historial = new Historial(30);
		  	tiempoDeBloqueo = 0;
		  	tiempoDeBloqueoTotal = 0;
		  	inicializarEstilosDeJuego();
		  	estiloDeJuego = ofensivo;
		    
	  }
	  
	  miCampo = (abstract_robot.getOurGoal(tiempo).x < 0.0) ? -1 : 1;
	  suCampo = -miCampo;

  }
  
  //Propone la nueva estrategia a seguir...
  public String proximaEstrategia( ) {
	String estrategiaSiguiente = "";  
	
	// With fewer than five stored cases the strategy is random.
	if(casos.size() < 5){
		return estrategiaAleatoria();
	}
	  
	// En remontada no cambiamos de estrategia.
	if(remontando) return estrategiaSiguiente;
	  
	if(golesAFavor - golesEnContra >= 0){
		if(!"Relajado".equals(estrategiaActual))
			estrategiaSiguiente =  "Relajado";
	}else if(golesAFavor - golesEnContra < 0){
		// A deficit beyond 5 switches to Relajado and sets remontando, which freezes the strategy
		// on later calls.
		if(golesAFavor - golesEnContra < -5){
			if(!"Relajado".equals(estrategiaActual))
				estrategiaSiguiente = "Relajado";
			remontando = true; // Activamos el flag de remontada, y no tocaremos la estrategia.
		} else if(golesAFavor - golesEnContra < -3){
			if(!"Defensivo".equals(estrategiaActual))
				estrategiaSiguiente = "Defensivo";
		} else if(golesAFavor - golesEnContra <= -1 && !"Posesivo".equals(estrategiaActual)){
			estrategiaSiguiente = "Posesivo";
		}
	}
	
	return estrategiaSiguiente;
  }

  public void setEstrategia(String estrategia) {
	  estrategiaActual = estrategia;
  }
  
  private String estrategiaAleatoria(){
	  int i = (int)(Math.random() * estrategias.length);
	  return estrategias[i];
  }
  
  
  
  
}
