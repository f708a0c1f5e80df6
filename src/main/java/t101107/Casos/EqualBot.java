package t101107.Casos;

import EDU.gatech.cc.is.util.Vec2;

import jcolibri.exception.NoApplicableSimilarityFunctionException;
import jcolibri.method.retrieve.NNretrieval.similarity.LocalSimilarityFunction;

/**
 * Similarity function for the positions of a group of bots
 */
public class EqualBot implements LocalSimilarityFunction {
	
	/**
	 * Coordinate difference at which a per-axis score reaches 0.
	 */
	double _interval;
	
	
	public EqualBot(double interval){
		_interval=interval;
	}
	
	/**
	 * Sums per-axis scores over all bots and divides by 10. Both arrays must be at least as long
	 * as v1.
	 */
	public double compute(Object o1, Object o2) throws NoApplicableSimilarityFunctionException {
		
		// Obtenemos todos los pares de valores
		if(o1 != null && o2 != null){
			if(!(o1 instanceof ABots))
				throw new NoApplicableSimilarityFunctionException(this.getClass(),o1.getClass());
			if(!(o2 instanceof ABots))
				throw new NoApplicableSimilarityFunctionException(this.getClass(),o2.getClass());
			
			Vec2[] v1 = ((ABots)o1).getBots();
			Vec2[] v2 = ((ABots)o2).getBots();
			double aux1=0.0;
			
			for (int i=0;i<v1.length;i++){
				
				aux1+=compara(v1[i].x,v2[i].x); // X
				aux1+=compara(v1[i].y,v2[i].y); // Y
			}
			// For example, 5 identical opponents give 10 axis scores of 1, so 10/10 = 1.0. Four
			// identical teammates give 8/10 = 0.8.
			return (aux1/10.0);
			}
		else 
			return 0.0;
	}
	
	
	
	// 1 si los valores coinciden, decrece con la distancia relativa al intervalo
	private double compara(double d1, double d2)
	{
		// For example, with an interval of 5, a difference of 2 gives 0.6 and a difference of 5
		// gives 0. Larger differences give negative values, which lower the total.
		return (1.0-(Math.abs(d1-d2)/_interval));
	}

	/**
	 * A null on either side is accepted; compute then scores it 0.
	 */
	public boolean isApplicable(Object o1, Object o2) {
		if(o1 == null && o2 == null)
			return true;
		else if(o1 == null)
			return o2 instanceof ABots;
		else if(o2 == null)
			return o1 instanceof ABots;
		else{
			if (o1 instanceof ABots && o2 instanceof ABots)
				return true;
			return false;
		}	
	}
}
