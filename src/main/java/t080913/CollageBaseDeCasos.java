/*
 * Keeps a list of cases loaded from the CollageCasos.txt resource, picks the stored case closest
 * to the current one, and writes the list back. cargar fills the list, buscar chooses a match and
 * copies it into casoActual, actualizarCaso copies casoActual's peso onto the matching stored
 * case, and guardar rewrites the file.
 */
package t080913;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class CollageBaseDeCasos {

	/**
	 * Raw list; every element is cast to CollageCasos when read.
	 */
	private ArrayList bc= new ArrayList();
	private CollageCasos casoActual=new CollageCasos();

	public void cargar(){
		try{
			String SEP=File.separator;
			// The resource URL becomes a File through its URI, so this works only when the
			// resource is an ordinary file on disk; guardar writes to the same path.
			FileReader f=new FileReader(new File(getClass().getResource("CollageCasos.txt").toURI()));

		    BufferedReader br = new BufferedReader(f);
	    	String buf= br.readLine();
	    	while (buf != null){
				buf= buf.substring(0);
	    		StringTokenizer st=new StringTokenizer(buf, ",");
	    		String golesAFavor=st.nextToken();
	    		String golesEnContra=st.nextToken();
	    		String peso=st.nextToken();
	    		int[] posicionesNuevas= new int[9];
	    		int i=0;
	    		// Reads at most nine counts; a shorter line leaves the rest at zero, so "2,1,5,3"
	    		// gives counts {3,0,0,...}.
	    		while (  i<9 && st.hasMoreTokens()  ){
	    			    		String tok=st.nextToken();
	    			    		posicionesNuevas[i] = Integer.parseInt(tok);
	    			    		i++;
	    		}
	    		CollageCasos c = new CollageCasos(Integer.parseInt(golesAFavor), Integer.parseInt(golesEnContra), Integer.parseInt(peso), posicionesNuevas);
	    		// Appends, so calling cargar twice stores every case twice.
	    		bc.add(c); 
		    		buf = br.readLine();
	    	}
	    }
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public void guardar(){
		try{
			FileWriter f=new FileWriter(new File(getClass().getResource("CollageCasos.txt").toURI()));
			BufferedWriter br=new BufferedWriter(f);
			for (int j=0; j< bc.size(); j++){
				CollageCasos c=(CollageCasos) bc.get(j);
				// toString ends each case with \r\n, giving one line per case in the format cargar
				// parses.
				br.write(c.toString());
			}
			br.flush();
			br.close();
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public int[] buscar(){
		int menor=Integer.MAX_VALUE, peso=Integer.MIN_VALUE;
		int[] devolver = new int[5];
		int indice=0;
		for (int j=0; j< bc.size(); j++){
			int similitud= casoActual.similitud(( (CollageCasos) bc.get(j) ) );
			int pesoCaso= ( (CollageCasos) bc.get(j) ).getPeso();
			// Lower similitud is closer; on equal similitud the higher peso wins, and on equal
			// peso the earlier case stays.
			if (menor> similitud){
				indice=j;
				menor= similitud;
				peso=pesoCaso;
			}else{
				if (menor== similitud && peso<pesoCaso){
					indice=j;
					peso=pesoCaso;
				}
			}
		}

		int indice2=0;
		// bc.get throws if the list is empty, so cases must be loaded before buscar.
		CollageCasos aux=(CollageCasos) bc.get(indice);
		casoActual.copiar(aux);
		for (int i=0; i<9; i++){
			// Expands counts into position indexes: counts {2,0,1,0,...} give {0,0,2,0,0}; slots
			// past the total stay 0, and totals above five overflow the array.
			for (int numJugadores=aux.getPosicionesNuevas()[i]; numJugadores>0;numJugadores--){
				devolver[indice2]=i;
				indice2++;
			}
		}
		return devolver;
	}

	public CollageCasos getCasoActual() {
		return casoActual;
	}

	public void setCasoActual(CollageCasos casoActual) {
		this.casoActual = casoActual;
	}
	public void actualizarCaso(){
		for (int j=0; j< bc.size(); j++){
			// equals ignores peso, so this finds the first stored case with the same goals and
			// first four counts and copies the current peso onto it.
			if (casoActual.equals((CollageCasos) bc.get(j))){
				((CollageCasos) bc.get(j)).setPeso(casoActual.getPeso());
				break;
			}
		}
	}

	/**
	 * Returns null when the resource is not found.
	 */
	protected File loadResourceFile(String filename){
	    URL urlfilename = getClass().getResource(filename);
	    if (urlfilename != null)
	        return new File(urlfilename.getFile());
	    else
	        return null;
	}	
	
}
