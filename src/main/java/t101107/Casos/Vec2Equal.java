/*
 * Local similarity for a single position, used here for the ball. Each axis scores 1 minus its
 * distance over the interval, and the two scores are summed and divided by 10.
 */
package t101107.Casos;

import EDU.gatech.cc.is.util.Vec2;

import jcolibri.exception.NoApplicableSimilarityFunctionException;
import jcolibri.method.retrieve.NNretrieval.similarity.LocalSimilarityFunction;

public class Vec2Equal implements LocalSimilarityFunction {
	
	double _interval;
	
	
	public Vec2Equal(double interval){
		_interval=interval;
	}
	
	public double compute(Object o1, Object o2) throws NoApplicableSimilarityFunctionException {
		
		// Obtenemos todos los pares de valores
		if(o1 != null && o2 != null){
			if(!(o1 instanceof Vec2))
				throw new NoApplicableSimilarityFunctionException(this.getClass(),o1.getClass());
			if(!(o2 instanceof Vec2))
				throw new NoApplicableSimilarityFunctionException(this.getClass(),o2.getClass());
			
			
			double aux1=0.0;
			
			
				aux1+=compara(((Vec2)o1).x,((Vec2)o2).x); // X
				aux1+=compara(((Vec2)o1).y,((Vec2)o2).y); // Y
			
			// With interval 5, positions (0,0) and (1,2) give (0.8+0.6)/10 = 0.14; a gap of more
			// than 5 on an axis makes that axis's term negative.
			return (aux1/10.0);
			}
		else 
			return 0.0;
	}
	
	
	
	// 1 si los valores coinciden, decrece con la distancia relativa al intervalo
	private double compara(double d1, double d2)
	{
		return (1.0-(Math.abs(d1-d2)/_interval));
	}

	public boolean isApplicable(Object o1, Object o2) {
		// A null on either side or both counts as applicable, consistent with compute, which
		// returns 0 when either value is null.
		if(o1 == null && o2 == null)
			return true;
		else if(o1 == null)
			return o2 instanceof Vec2;
		else if(o2 == null)
			return o1 instanceof Vec2;
		else{
			if (o1 instanceof Vec2 && o2 instanceof Vec2)
				return true;
			return false;
		}	
	}
	
}
