/*
 * Holds one stored case: goals for, goals against, a weight, and a nine-slot array of new
 * positions. similitud scores how far another case's score is from this one, with smaller meaning
 * closer and Integer.MAX_VALUE meaning incompatible. equals and toString read the position array
 * by fixed index.
 */
package t0708real09;

// Bean con una tupla de la base de casos
public class ACCNuestroCasos 
{
	// Atributos
	private int golesAFavor;
	private int golesEnContra;
	private int peso;	
	/**
	 * Nine slots by default; toString reads indexes 0 to 8, so a replacement array needs at least
	 * nine entries.
	 */
	private int[] posicionesNuevas = new int[9];
	
	// Constructores
	public ACCNuestroCasos() {
		golesAFavor = 0;
		golesEnContra = 0;		
		peso = 0;		
	}
	
	public ACCNuestroCasos(int _gf,int _gc,int _p,int[] _pn)
	{
		golesAFavor = _gf;
		golesEnContra = _gc;
		peso = _p;		
		// The caller's array is kept by reference, so later changes to it show up in this case.
		posicionesNuevas = _pn;
		
	}
		
	public void copiar(ACCNuestroCasos c)
	{
		golesAFavor = c.golesAFavor;
		golesEnContra = c.golesEnContra;
		peso = c.peso;
		// Only the array reference is taken, so both cases then share one position array.
		posicionesNuevas = c.posicionesNuevas;		
	}

	// Gets y sets
	
	public int getGolesAFavor()
	{
		return golesAFavor;
	}
	
	public void setGolesAFavor(int _golesAFavor)
	{
		this.golesAFavor = _golesAFavor;
	}
	
	public int getGolesEnContra()
	{
		return golesEnContra;
	}
	
	public void setGolesEnContra(int _golesEnContra)
	{
		this.golesEnContra = _golesEnContra;
	}
	
	public int getPeso()
	{
		return peso;
	}

	public void setPeso(int _p)
	{
		this.peso = _p;
	}
	
	/**
	 * Equal when goals match and the first four positions match; peso and positions 4 to 8 are
	 * ignored.
	 */
	public boolean equals(Object ca)
	{
		if (!(ca instanceof ACCNuestroCasos))
			return false;
		ACCNuestroCasos c = (ACCNuestroCasos) ca;
		if (posicionesNuevas == null) return false;
		boolean aux = true;
		aux &= posicionesNuevas[0]==c.posicionesNuevas[0];
		aux &= posicionesNuevas[1]==c.posicionesNuevas[1];
		aux &= posicionesNuevas[2]==c.posicionesNuevas[2];
		aux &= posicionesNuevas[3]==c.posicionesNuevas[3];		
		aux &= golesAFavor==c.golesAFavor;
		aux &= golesEnContra==c.golesEnContra;
		return aux;
	}
	
	/**
	 * If c is winning and this is not, or c is losing and this is not, the result is
	 * Integer.MAX_VALUE; otherwise it is a goal distance. Example: c at 3-1 and this at 2-0 are
	 * both winning, so s = |3-2| = 1.
	 */
	public int similitud(ACCNuestroCasos c)
	{
		int s = 0;
		if ((c.golesEnContra - c.golesAFavor)<0)
		{
			if ((golesEnContra - golesAFavor)>=0)
			{
				s = Integer.MAX_VALUE;
			}
			else
			{
				s += Math.abs(c.golesAFavor - golesAFavor);				
			}
		}
		else
		if ((c.golesEnContra - c.golesAFavor)>0)
		{
			if ((golesEnContra - golesAFavor)<=0)
			{
				s = Integer.MAX_VALUE;
			}
			else
			{
				s += Math.abs(c.golesEnContra - golesEnContra);	
			}
		}
		else
		{
			// On a draw in c, both goal differences add up: c 1-1 against this 2-0 gives 1 + 1 =
			// 2.
			s += Math.abs(c.golesEnContra - golesEnContra);
			s += Math.abs(c.golesAFavor - golesAFavor);
		}
				
		return s;
	}
	
	public int[] getPosicionesNuevas()
	{
		return posicionesNuevas;
	}
	
	public void setPosicionesNuevas(int[] _pn)
	{
		this.posicionesNuevas = _pn;
	}
	
	public String toString()
	{ 
		String s = golesAFavor +  ","+ golesEnContra + "," + peso + ","
			+ posicionesNuevas[0] + "," + posicionesNuevas[1] + "," + posicionesNuevas[2] + "," + posicionesNuevas[3] +"," + posicionesNuevas[4]
			+ "," + posicionesNuevas[5] + "," + posicionesNuevas[6] + "," + posicionesNuevas[7] + "," + posicionesNuevas[8] + "\r\n";
		return s;  
	}
	
	
}
