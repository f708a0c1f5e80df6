/*
 * Models one case (goals for and against, a weight and nine per-position counts) with a distance
 * used to rank cases and a comma-separated line form used for storage.
 */
package t080913;

public class CollageCasos {
	
	
	private int golesAFavor, golesEnContra;
	private int peso;
	
	/**
	 * Nine counts; the constructor and setter store the given array itself, not a copy.
	 */
	private int[] posicionesNuevas= new int[9];
	
	public CollageCasos(){
		golesAFavor=0;
		golesEnContra=0;
		peso=0;
	}
	public CollageCasos(int golesAFavor, int golesEnContra, int peso, int[] posicionesNuevas ){
		this.golesAFavor=golesAFavor;
		this.golesEnContra=golesEnContra;
		this.peso=peso;
		this.posicionesNuevas=posicionesNuevas;
	}
	public void copiar(CollageCasos c){
		golesAFavor=c.golesAFavor;
		golesEnContra=c.golesEnContra;
		peso=c.peso;
		// Shares the array with c, so changing one's counts changes the other's.
		posicionesNuevas=c.posicionesNuevas;
	}

	public int getGolesAFavor() {
		return golesAFavor;
	}
	public void setGolesAFavor(int golesAFavor) {
		this.golesAFavor = golesAFavor;
	}
	public int getGolesEnContra() {
		return golesEnContra;
	}
	public void setGolesEnContra(int golesEnContra) {
		this.golesEnContra = golesEnContra;
	}
	public int getPeso() {
		return peso;
	}
	public void setPeso(int peso) {
		this.peso = peso;
	}
	public boolean equals(Object ca){
		if (!( ca instanceof CollageCasos ))
			return false;
		CollageCasos c= (CollageCasos) ca;
		// Only this case's array is checked for null; peso and counts 4 to 8 do not take part in
		// equality.
		if (posicionesNuevas==null)
			return false;
		boolean aux=true;
		aux&= (posicionesNuevas[0] == c.posicionesNuevas[0]);
		aux&= (posicionesNuevas[1] == c.posicionesNuevas[1]);
		aux&= (posicionesNuevas[2] == c.posicionesNuevas[2]);
		aux&= (posicionesNuevas[3] == c.posicionesNuevas[3]);
		aux&= (golesAFavor == c.golesAFavor);
		aux&= (golesEnContra == c.golesEnContra);
		return aux;
	}
	/**
	 * Distance from this case to c, smaller meaning closer: if c is winning and this is not, or c
	 * is losing and this is not, the result is Integer.MAX_VALUE; two winning cases compare goals
	 * for, two losing cases compare goals against, and a tied c adds both differences. Example: c
	 * at 3-1 and this at 2-0 give |3-2| = 1.
	 */
	public int similitud(CollageCasos c){
		int s=0;
		if (c.golesEnContra - c.golesAFavor < 0)
			if (golesEnContra - golesAFavor >= 0)
				s = Integer.MAX_VALUE;
			else
				s+= Math.abs (c.golesAFavor - golesAFavor);
		else
			if (c.golesEnContra-c.golesAFavor > 0)
				if (golesEnContra-golesAFavor <= 0)
					s = Integer.MAX_VALUE;
				else
					s+= Math.abs(c.golesEnContra - golesEnContra); 
			else {
				s+= Math.abs(c.golesEnContra - golesEnContra);
				s+= Math.abs(c.golesAFavor - golesAFavor);

			}
		return s;
	}
	/**
	 * @return the posicionesNuevas
	 */
	public int[] getPosicionesNuevas() {
		return posicionesNuevas;
	}
	/**
	 * @param posicionesNuevas the posicionesNuevas to set
	 */
	public void setPosicionesNuevas(int[] posicionesNuevas) {
		this.posicionesNuevas = posicionesNuevas;
	}
	public String toString(){
		// Needs an array of at least nine entries; the trailing \r\n makes guardar write one case
		// per line.
		String s=""+golesAFavor+","+golesEnContra+","+peso+","
        +posicionesNuevas[0]+","+posicionesNuevas[1]+","+posicionesNuevas[2]+","
        +posicionesNuevas[3]+","+posicionesNuevas[4]+","+posicionesNuevas[5]+","
        +posicionesNuevas[6]+","+posicionesNuevas[7]+","+posicionesNuevas[8]+"\r\n";
		return s;
	}
	
	
}
