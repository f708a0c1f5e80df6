package t070808;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Case-based store of game situations; the case list is static, so every instance and the static
 * methods share one vector.
 */
public class CBR {
	private static Vector casos; // vector de casos
	private static int MAX_SIMILARES=10;

	// constructor
	protected CBR() {
		// Each construction replaces the shared vector, dropping cases loaded through any earlier
		// instance.
		casos = new Vector();

	}
	
	// fuinion que aï¿½ade nuevo caso al conjunto de casos
	public void nuevoCaso(Caso c) {
		casos.add(c);
	}
	
	// funcion que devuelve el numero de casos
	public int dameNumCasos() {
		return casos.size();
	}
	
	// funcion que devuelve los casos similares a caso(parametro) por orden de similitudes
	public static Vector devuelveCasosSimilares(Caso c){
		
		// Keys are similarity scores; each maps to a vector of every case with that score.
		TreeMap casosOrdenados=new TreeMap();
		double res;
		Vector mejoresCasos=new Vector();
		
		for(int i=0;i<casos.size();i++){
			Caso casoCBR=(Caso)casos.get(i);
			res=similitudLocal(c, casoCBR);
			Vector grupo=(Vector) casosOrdenados.get(new Double(res));
			if(grupo==null){
				grupo=new Vector();
				casosOrdenados.put(new Double(res), grupo);
			}
			grupo.add(casoCBR);
			
		}
		
		int tam=casos.size();
		int desecho=0;
		
		// Only the top MAX_SIMILARES cases are kept; e.g. 14 cases give
		// desecho=4.
		if(tam>MAX_SIMILARES){
			desecho=tam-MAX_SIMILARES;
		}
		
		// Uses the log of another class, which must be ready before this is called.
		MilanCBR.log.append("TreeMap: "+casosOrdenados.toString());
		
		// TreeMap iterates keys in ascending order, so the lowest scores come first and are the
		// ones skipped; the result runs from least to most similar.
		Vector ordenados=new Vector();
		Iterator grupos=casosOrdenados.values().iterator();
		while(grupos.hasNext()){
			ordenados.addAll((Vector) grupos.next());
		}
		Iterator iterador=ordenados.iterator();
		
		// se descartan los casos menos similares
		for(int i=0;i<desecho;i++){
			iterador.next();
		}
		
		while(iterador.hasNext()){
			
			Caso cas=(Caso) iterador.next();
			mejoresCasos.add(cas);

		}
		
		
		return mejoresCasos;
	}
	
	// funcion que calcula la similitud entre dos estados
	public static double similitudLocal(Caso c1,Caso c2){
		
		// caracterï¿½sticas del caso
		int compaCaso1[]=c1.getCompa();
		int otrosCaso1[]=c1.getOtros();
		int pelotaCaso1=c1.getPelota();
		int posesionCaso1=c1.getPosesion();
		int jugadorCaso1=c1.getJugador();
		int atacoCaso1=c1.getAtaco();
		
		// caracterï¿½sticas del caso del CBR
		int compaCaso2[]=c2.getCompa();
		int otrosCaso2[]=c2.getOtros();
		int pelotaCaso2=c2.getPelota();
		int posesionCaso2=c2.getPosesion();
		int jugadorCaso2=c2.getJugador();
		int atacoCaso2=c2.getAtaco();
		
		// contador del numero de factores comparados
		int numfactores=0;
		// similitud con valor 0 inicialmente
		double similitud=0;
		// suma de todas las similitudes
		double sumaSimilitud=0;
		// similitud de los factores independientes del resto
		double similitudParcial=0;
		
		// comparaciï¿½n del valor que interpreta en que parte del campo se juega(1) o si se ataca o no (0) para ver si casos
		// similares
		similitud=cuadritoContiguo(jugadorCaso1,jugadorCaso2);
		sumaSimilitud=sumaSimilitud+similitud;
		numfactores++;
		
		// vector que almacena si ha sido comparado o no un jugador determinado para ver si el jugador ya se ha emparejado
		boolean[] ya=new boolean[4];
		// Slots 0..3 match the four compa entries; compa arrays longer than 4 would index past
		// this array.
		for(int h=0;h<4;h++){
			ya[h]=false;
		}
		
		// se examinan todos los jugadores para ver si casos similares. se compara el jugador1 del caso 1 con todos los del caso 2
		// y se emparejan segï¿½n la similitud. se guarda en que cuadrado se encuentra el jugador y se marca para ver que no puede
		// volver a emparejarse con otro
		for(int e=0;e<(compaCaso1.length);e++){
			// With mejor starting at 0 and the test being >=, a player with no match above 0 still
			// takes the last free slot, or slot 0 if none is free.
			double mejor=0;
			int posicion=0;
			for(int e2=0;e2<(compaCaso2.length);e2++){
				if(!ya[e2]){
					similitud=cuadritoContiguo(compaCaso1[e],compaCaso2[e2]);
					if(similitud>=mejor){
						mejor=similitud;
						posicion=e2;
					}
				}
			}
			ya[posicion]=true;
			sumaSimilitud=sumaSimilitud+mejor;
		}
		
		// no se usa el conocimiento del portero
		numfactores=numfactores+4;
		
		// comparaciï¿½n del valor que interpreta en que parte del campo se juega(1) o si se ataca o no (0) para ver si casos
		// similares
		similitud=cuadritoContiguo(otrosCaso1[0],otrosCaso2[0]);
		sumaSimilitud=sumaSimilitud+similitud;
		numfactores++;
		
		
		// vector que almacena si ha sido comparado o no un jugador determinado para ver si el jugador ya se ha emparejado
		boolean[] ya2=new boolean[5];
		// Slot 0 is never set or read below because pairing starts at index 1.
		for(int h=0;h<5;h++){
			ya2[h]=false;
		}
		
		// se examinan todos los jugadores para ver si casos similares. se compara el jugador1 del caso 1 con todos los del caso 2
		// y se emparejan segï¿½n la similitud. se guarda en que cuadrado se encuentra el jugador y se marca para ver que no puede
		// volver a emparejarse con otro
		for(int e=1;e<(otrosCaso1.length);e++){
			double mejor=0;
			int posicion=0;
			for(int e2=1;e2<(otrosCaso2.length);e2++){
				if(!ya2[e2]){
					similitud=cuadritoContiguo(otrosCaso1[e],otrosCaso2[e2]);
					if(similitud>=mejor){
						mejor=similitud;
						posicion=e2;
					}
				}
			}
			ya2[posicion]=true;
			sumaSimilitud=sumaSimilitud+mejor;
		}
		
		// no se usa el conocimiento del portero
		numfactores=numfactores+4;
		
		// comparaciï¿½n de la posiciï¿½n de la pelota
		similitud=cuadritoContiguo(pelotaCaso1,pelotaCaso2);
		sumaSimilitud=sumaSimilitud+similitud;
		numfactores++;
		
		// Average over 11 factors, each between 0 and 1; e.g. a sum of 8.25 gives 0.75.
		similitudParcial=sumaSimilitud/numfactores;
		sumaSimilitud=0;
		
		// de momento se va a considerar que la posesiï¿½n es un factor discreto
		if(atacoCaso1==atacoCaso2){
			similitud=1;
		}
		else{
			similitud=0;
		}
		sumaSimilitud=sumaSimilitud+similitud;
		if(posesionCaso1==posesionCaso2){
			similitud=1;
		}
		else{
			similitud=0;
		}
		sumaSimilitud=sumaSimilitud+similitud;
		// se le da ms importancia al factor posesiï¿½n
		double valorMasPeso=sumaSimilitud/2;
		
		// lo importante es la media aritmï¿½tica
		return ((similitudParcial+valorMasPeso)/2);
	}
	
	// evalua la similitud de dos casos en base al cuadradito en el que esta
	public static double cuadritoContiguo(int cuadCaso, int cuadCBR){
	double res=0;
		if(cuadCaso==cuadCBR){
			res=1;
		}
		else if(adyacentes(cuadCaso, cuadCBR)){
			res=0.5;
		}
	
	return res;
	}
	
	// comprueba si los cuadarditos son adyacentes
	public static boolean adyacentes(int cuadCaso, int cuadCBR){
		boolean res=false;
		// Squares form 2x2 blocks (0,1,4,5), (2,3,6,7), (8,9,12,13), (10,11,14,15); each square is
		// adjacent only to the other three of its block, and values outside 0..15 are never
		// adjacent.
		switch (cuadCaso){
		case 0:
			if(cuadCBR==1 || cuadCBR==4 || cuadCBR==5)res=true;
			break;
		case 1:
			if(cuadCBR==0 || cuadCBR==4 || cuadCBR==5)res=true;
			break;
		case 2:
			if(cuadCBR==3 || cuadCBR==6 || cuadCBR==7)res=true;
			break;
		case 3:
			if(cuadCBR==2 || cuadCBR==6 || cuadCBR==7)res=true;
			break;
		case 4:
			if(cuadCBR==0 || cuadCBR==1 || cuadCBR==5)res=true;
			break;
		case 5:
			if(cuadCBR==0 || cuadCBR==1 || cuadCBR==4)res=true;
			break;
		case 6:
			if(cuadCBR==2 || cuadCBR==3 || cuadCBR==7)res=true;
			break;
		case 7:
			if(cuadCBR==2 || cuadCBR==3 || cuadCBR==6)res=true;
			break;
		case 8:
			if(cuadCBR==9 || cuadCBR==12 || cuadCBR==13)res=true;
			break;
		case 9:
			if(cuadCBR==8 || cuadCBR==12 || cuadCBR==13)res=true;
			break;
		case 10:
			if(cuadCBR==11 || cuadCBR==14 || cuadCBR==15)res=true;
			break;
		case 11:
			if(cuadCBR==10 || cuadCBR==14 || cuadCBR==15)res=true;
			break;
		case 12:
			if(cuadCBR==8 || cuadCBR==9 || cuadCBR==13)res=true;
			break;
		case 13:
			if(cuadCBR==8 || cuadCBR==9 || cuadCBR==12)res=true;
			break;
		case 14:
			if(cuadCBR==10 || cuadCBR==11 || cuadCBR==15)res=true;
			break;
		case 15:
			if(cuadCBR==10 || cuadCBR==11 || cuadCBR==14)res=true;
			break;
		}
		return res;
	}
		
	
	// funcion que carga el CBR con los casos almacenados en casos.txt
	public void cargaCasos(){
		
		String dir= "./src/";
		
		try {
			 BufferedReader br= new BufferedReader(new FileReader(dir+"casos.txt"));
			 
			 String s=new String("");
			 String marca=",";
			 String[] ss=new String[6];
			 
			// The first line of the file is a header and is skipped.
			s=br.readLine(); // lee una linea que no vale para nada

			// Each case takes three lines: six header values, four compa values, five otros
			// values; a missing line makes s null and throws.
			while((s=br.readLine())!=null){
				
				// lee los primeros valores de cada caso
				ss=s.split(marca);
				// Field order in the file is jugador, pelota, estrategia, posesion, ataco,
				// puntuacion, which differs from the constructor's argument order.
				int jug=StrToInt(ss[0]);
				int pel=StrToInt(ss[1]);
				int est=StrToInt(ss[2]);
				int pos=StrToInt(ss[3]);
				int ata=StrToInt(ss[4]);
				int pun=StrToInt(ss[5]);
				
				//lee el vector com
				s=br.readLine();
				String[] sc=new String[4];
				sc=s.split(marca);
				int com[]=new int[4];
				for(int i=0;i<4;i++){
					com[i]=StrToInt(sc[i]);
				}
				
				// lee el vector otros
				s=br.readLine();
				String[] so=new String[5];
				so=s.split(marca);
				int otr[]=new int[5];
				for(int i=0;i<5;i++){
					otr[i]=StrToInt(so[i]);
				}
				
				// crea un nuevo caso con los valores leï¿½dos del archivo
				Caso caso=new Caso(com, otr, jug, pel, est, pos, pun, ata);
				// aï¿½ade un nuevo caso al CBR con los valores leï¿½dos
				this.nuevoCaso(caso);
				
			}
					 
		} catch (IOException e1) {

			System.out.println("no wey");
		}

	}

	// almacena los casos del CBR en un fichero
	public void salvaCasos(){
		
		String dir="./src/";
		
		try {
			 // Writes to casos2.txt, not the casos.txt that cargaCasos reads, and an IOException
			 // here is silently ignored.
			 BufferedWriter salida = new BufferedWriter( new FileWriter(dir+"casos2.txt"));
			 // The output has no header line and ends each case with a dash line, so this file
			 // does not match the format cargaCasos reads.
			 salida.write(this.toString());
			 salida.close();
		}catch ( IOException e) {
				
		}
		 
	}

	// funcion que actualiza la puntuacion del caso
	public void actualizaPuntuacion(Caso caso,int cuanto){

		// comprobar si el caso existe y buscar el mas parecido
		double similitud=0;
		int posicion=0;
		double simi;
		for(int i=0;i<casos.size();i++){
			simi=similitudLocal(caso,(Caso)casos.elementAt(i));
			// Strict > keeps the first best match; if every score is 0 or the list is empty, index
			// 0 is used, and an empty list throws.
			if (simi>similitud) {
				similitud=simi;
				posicion=i;
			}
		}
		
		((Caso)casos.elementAt(posicion)).cambiaPuntuacion(cuanto);
		

	}
	
	// funcion que convierte un acadena en un entero
	public static int StrToInt(String s){
		// Throws NumberFormatException on text that is not an integer, including surrounding
		// spaces.
		Integer i=new Integer(s);
		return i;
	}

	// funcion que escribe el CBR en un string
	@Override
	public String toString(){
		String res="";
		for(int i=0;i<casos.size();i++){
			res=res+"\n";
			res=res+((Caso)casos.get(i)).toString();
			res=res+"----------------------------------------";
		}
		
		return res;
	}
	 
	public static void main(String[] args) {

		new CBR();

	}

}
