package t0708real06;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class EntrenadorGMP {

	private ArrayList<CasoGMP> casos;
	/**
	 * Resolved against the class location on the classpath; a missing resource makes getResource
	 * return null and the path lookup throws before any catch here applies.
	 */
	private static String URL_CASOS="baseCasosGMP.txt";
	private int[] estadosJugadores;
	private int[] estadoActual;
	private int[] estadoAntiguo;
	private CasoGMP casoAntiguo;
	private CasoGMP casoActual;
	private int indiceCaso;
	private int indiceCasoAntiguo;
	private long tiempo=System.currentTimeMillis();
	private boolean guardado;
	
	/**
	 * Entrenador que adaptara a los jugadores
	 * Se encarga de asignar la táctica a los jugadores. 
	 * La táctica se decide mediante un sistema CBR. 
	 * El sistema CBR tendrá la base de casos cargada con 
	 * casos iniciales.
	 */
	public EntrenadorGMP() {
		this.casos=new ArrayList<CasoGMP>();
		this.estadosJugadores=new int[5];
		this.estadoActual=new int[5];
		this.estadoAntiguo=new int[5];
		guardado=false;
		leerCasos();
	}
	
	/**
	 * File format: first line holds the case count, then each line holds five strategies, five
	 * descriptions, each followed by a space, and the priority ending in a dot, e.g. "1 2 3 4 5 0
	 * 1 -10 1 0 3.".
	 */
	private void leerCasos(){
		String lineaActual=new String("");
		int i=0,j;
		int prioridad = 1;
		try {
			FileReader file=new FileReader(
					new File(
							this.getClass().getResource(URL_CASOS).toURI()
							)
					);
			BufferedReader reader=new BufferedReader(file);
			
			//leer cabecera
			int numeroCaso=Integer.parseInt(reader.readLine());
			
			while(i<numeroCaso){
				
				if(i==34)
					System.out.println("");
				
				int[] estrategias=new int[5];
				int[] descripcion=new int[5];
				// A file with fewer lines than the header count makes readLine return null and the
				// next indexOf throws.
				lineaActual=reader.readLine();
				
				for(j=0;j<5;j++){
					int blancoPos=lineaActual.indexOf(" ");
					// Every number must be followed by a space; a missing space gives -1 and
					// substring throws.
					estrategias[j]=Integer.parseInt(lineaActual.substring(0,blancoPos));
					lineaActual=lineaActual.substring(blancoPos+1,lineaActual.length());
				}
				
				for(j=0;j<5;j++){
					int blancoPos=lineaActual.indexOf(" ");
					descripcion[j]=Integer.parseInt(lineaActual.substring(0,blancoPos));
					lineaActual=lineaActual.substring(blancoPos+1,lineaActual.length());
				}

				// The priority is terminated by a dot, not a space.
				int blancoPos=lineaActual.indexOf(".");
				prioridad=Integer.parseInt(lineaActual.substring(0,blancoPos));
				lineaActual=lineaActual.substring(blancoPos+1,lineaActual.length());

				//Añadimos el caso a la base de casos
				casos.add(new CasoGMP(descripcion,estrategias,prioridad,i+0));
				
				System.out.println("CASO "+i);
				i++;
			}//while
			reader.close();
		} catch (FileNotFoundException e) {
			System.out.println("Archivo no encontrado");
		} catch (IOException e) {
			System.out.println("Error de lectura");
		} catch (URISyntaxException e) {
			System.out.println("Archivo no encontrado");
		}
		
		
	}
	
	public void escribirCasos(){
		try {
			// Overwrites the file read at construction, in the same format leerCasos parses.
			FileWriter writer=new FileWriter(new File(
					this.getClass().getResource(URL_CASOS).getPath()),false);
			
			int numeroCasos=casos.size();
			writer.append(numeroCasos+"\n");
			
			String linea="";
			
			for (CasoGMP caso : casos) {
				linea = "";
				for (int i = 0; i < CasoGMP.NUM_ESTRATEGIAS; i++) {
					linea += caso.getEstadoDeCadaJugador()[i] + " ";
				}
					
				for (int i = 0; i < CasoGMP.NUM_DESCRIPCIONES; i++) {
					linea += caso.getDescripcionCaso()[i] + " ";
				}
					
				linea += caso.getPrioridad() + ".";
				
				writer.append(linea + "\n");
			}
			
			writer.flush();
			writer.close();
			
		} catch (IOException e) {
			System.out.println("Error al escribir la base de casos");
		}
	}
	
	public void imprimirCasos() {
		for (CasoGMP caso : casos)
				System.out.println(caso.toString());
	}
	
	public int[] getEstadosJugadores(){
		return estadosJugadores;
	}
	
	/**
	 * Returns 1, 0 or -1 by checking index 4 first, then ball field at index 0, then index 3; a
	 * later check runs only if earlier ones found no change.
	 */
	private int haMejorado(){
		int mejorado=0;//0 es siguen igual, 1 es que han mejorado, -1 es que han empeorado 
		boolean actualizadoMejorado=false;
		
		//Poseer el balon no determina la mejora o empeoramiento
		if(estadoAntiguo[4]==-1&&estadoActual[4]==0){
			mejorado=1;
			actualizadoMejorado=true;
		}
		else if(estadoAntiguo[4]==0&&estadoActual[4]==1){
			mejorado=1;
			actualizadoMejorado=true;
		}
		else if(estadoAntiguo[4]==0&&estadoActual[4]==-1){
			mejorado=-1;
			actualizadoMejorado=true;
		}
		else if(estadoAntiguo[4]==1&&estadoActual[4]==0){
			mejorado=-1;
			actualizadoMejorado=true;
		}
		
		//Consideramos el campo donde esta la pelota unicamente si no hemos obtenido resultado todavia
		if(!actualizadoMejorado){
			if(estadoAntiguo[0]==1&&estadoActual[0]==-1){
				mejorado=1;
				actualizadoMejorado=true;
			}
			else if(estadoAntiguo[0]==0&&estadoActual[0]==-1){
				mejorado=1;
				actualizadoMejorado=true;
			}
			else if(estadoAntiguo[0]==0&&estadoActual[0]==1){
				mejorado=-1;
				actualizadoMejorado=true;
			}
			else if(estadoAntiguo[0]==-1&&estadoActual[0]==1){
				mejorado=-1;
				actualizadoMejorado=true;
			}
		}
		
		//Consideramos quieén gana unicamente si no hemos obtenido resultado todavia
		if(!actualizadoMejorado){
			// Compares the old index 3 with the current index 3.
			if(estadoAntiguo[3]==-1&&estadoActual[3]==1)
				mejorado=1;
			else if(estadoAntiguo[3]==1&&estadoActual[3]==-1)
				mejorado=-1;
		}
		
		return mejorado;
		
	}
	
	
	/**
	 * Escogemos y modificamos el caso segun la situacion actual de la partida.
	 * @param campoDondeEstaLaPelota
	 * @param parteDondeEstaLaPelota
	 * @param posesion
	 * @param quienGana
	 * @param quedaPoco
	 * @return estrategia de cada jugador
	 */
	public int[] queHacer(int campoDondeEstaLaPelota,int parteDondeEstaLaPelota,int posesion,int quienGana,int quedaPoco){
		
		// Copy before perceiving so haMejorado can compare the previous turn with this one.
		for (int i = 0; i < estadoActual.length; i++) {
			estadoAntiguo[i]=estadoActual[i];
		}
		
		percibir(campoDondeEstaLaPelota, parteDondeEstaLaPelota, posesion, quienGana, quedaPoco);

		decidir();
		
		// Must run after decidir so casoActual is this turn's case while casoAntiguo is still last
		// turn's.
		aprendizaje();
		
		
		//Habra que llamar al guardado cuando el partido esta acabando 
		if(System.currentTimeMillis()-tiempo>=57000L && !guardado){
			guardado=true;
		}

		return actuar();

	}
	
	
	/**
	 * Funcion que recibe la descripcion del estado actual del mundo
	 * @param campoDondeEstaLaPelota
	 * @param parteDondeEstaLaPelota
	 * @param posesion
	 * @param quienGana
	 * @param quedaPoco
	 */
	public void percibir(int campoDondeEstaLaPelota,int parteDondeEstaLaPelota,int posesion,int quienGana,int quedaPoco) {
		this.estadoActual[0] = campoDondeEstaLaPelota;
		this.estadoActual[1] = parteDondeEstaLaPelota;
		this.estadoActual[2] = posesion;
		this.estadoActual[3] = quienGana;
		this.estadoActual[4] = quedaPoco;
	}
	
	public void decidir() {
		ArrayList<CasoGMP> casosRecuperados = new ArrayList<CasoGMP>();
		boolean cogerCaso=true;
		for(int j=0;j<casos.size();j++){
			CasoGMP caso = casos.get(j);
			// A nonzero index 3 must equal the case value exactly; the loop below also checks this
			// index.
			if(estadoActual[3]!=0&&estadoActual[3]!=caso.getDescripcionCaso()[3])
			cogerCaso=false;
			for(int i=0;i<CasoGMP.NUM_DESCRIPCIONES;i++){
				if(estadoActual[i]!=caso.getDescripcionCaso()[i]) 
				{
					// A mismatch is tolerated only where the case marks the slot as indifferent.
					if(caso.getDescripcionCaso()[i]!=CasoGMP.VALOR_INDIFERENTE_PARA_EL_CASO)
					cogerCaso=false;
				}
				
			}
		    if(cogerCaso)
		    casosRecuperados.add(caso);
		    // Reset so every case is tested from a clean state.
		    cogerCaso=true;
		}
		
		
		casosRecuperados=listaPrioridadMaxima(casosRecuperados);
		
		
		
		imprimeEstadoActual();
		
		// With no match the previous strategies and casoActual stay in force.
		if(casosRecuperados.size()>0) {
			// Picks uniformly among the highest priority matches, e.g. three tied cases give each
			// a one in three chance.
			int x=(int)(Math.random()*casosRecuperados.size());
			CasoGMP casoEscogido=casosRecuperados.get(x);
			indiceCaso=casoEscogido.getPosicion();
			casoActual=casoEscogido;
			// The returned array is the case's own array, not a copy.
			estadosJugadores=casoEscogido.getEstadoDeCadaJugador();
			
			System.out.println(casoActual.toString());

		}
	
	
	}
	
	public void aprendizaje() {
		if(casoAntiguo==null)
		{casoAntiguo=casoActual;
		indiceCasoAntiguo=indiceCaso;
		}
		else
		{	
			if(haMejorado()==1){
				int prioridadCasoAntiguo=casoAntiguo.getPrioridad();
				// Priority is kept within 0 to 5: raised by one on improvement, lowered by one on
				// decline.
				if(prioridadCasoAntiguo<5)prioridadCasoAntiguo++;
				casoAntiguo.setPrioridad(prioridadCasoAntiguo);
			}
			else if(haMejorado()==-1){
				int prioridadCasoAntiguo=casoAntiguo.getPrioridad();
				if(prioridadCasoAntiguo>0)prioridadCasoAntiguo--;
				casoAntiguo.setPrioridad(prioridadCasoAntiguo);
			}
			// The list slot is taken from the case's stored position, so positions must match list
			// indices.
			casos.set(indiceCasoAntiguo, casoAntiguo);
			casoAntiguo=casoActual;
			indiceCasoAntiguo=indiceCaso;
		}
	}
	
	public  ArrayList<CasoGMP> listaPrioridadMaxima(ArrayList<CasoGMP> casosRecuperados) {
		// Starting at 1 means that when every case has priority 0 the result is empty.
		int prioridad=1;
		int i;
		for(CasoGMP caso:casosRecuperados){
			if(caso.getPrioridad()>=prioridad)
			{	
				prioridad=caso.getPrioridad();
			}
		}//coge la prioridad mayor de entre los casos recuperados
		
		ArrayList<CasoGMP> casosMaximaPrioridad=new ArrayList<CasoGMP>();
		
		for(i=0;i<casosRecuperados.size();i++){
			CasoGMP caso=casosRecuperados.get(i);
			if(caso.getPrioridad()==prioridad)
			casosMaximaPrioridad.add(caso);
		}//rellena la lista con aquellos casos que tengan la prioridad cogida antes
		
		return casosMaximaPrioridad;
	}
	
	public int[] actuar(){
		return getEstadosJugadores();
	}
	/**
	 * Establecer el estado de los jugadores
	 * @param estadosJugadores array con el estado de los jugadores
	 */

	public void setEstadosJugadores(int[] estadosJugadores) {
		this.estadosJugadores = estadosJugadores;
	}
	
	//Test
	static public void main(String[] args) {
		
		EntrenadorGMP entrenador=new EntrenadorGMP();
		entrenador.imprimirCasos();
		
		
		
						
	}
	
	public void imprimeEstadoActual() {
		String caso="-----------------ESTADO ACTUAL-----------------\n";
		
		caso+="\n CAMPO DONDE SE ENCUENTRA LA PELOTA: "+estadoActual[0];
		caso+="\n PARTE DEL CAMPO: "+estadoActual[1];
		caso+="\n POSESIÓN PELOTA: "+estadoActual[2];
		caso+="\n VAMOS GANANDO?: "+estadoActual[3];
		caso+="\n QUEDA POCO?: "+estadoActual[4];
	
}
	
	
}
