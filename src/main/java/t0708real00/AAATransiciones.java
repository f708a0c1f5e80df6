/*
 * Holds a square table of event codes between numbered states, with each state's entry to itself
 * set to EVENTO_NULO.
 */
package t0708real00;

public class AAATransiciones {
	public static final int EVENTO_NULO = 0;
	public static final int EVENTO_GOL = 1;
	public static final int EVENTO_GANANDO = 2;
	public static final int EVENTO_PERDIENDO = 3;
	
	private int numeroEstados;
	/**
	 * Built while numeroEstados is still 0, so it starts as 0×0; the constructor replaces it only
	 * for a positive count.
	 */
	private int[][] transiciones = new int[numeroEstados][numeroEstados];
	
	public AAATransiciones(int numEstados){
		numeroEstados = numEstados;
		if(numeroEstados > 0){
			transiciones = new int[numeroEstados][numeroEstados];
		}
		for(int i = 0; i < numeroEstados; i++){
			transiciones[i][i] = EVENTO_NULO;
		}
	}
	
	public void getNuevoEstado(int evento){
		
	}

}
