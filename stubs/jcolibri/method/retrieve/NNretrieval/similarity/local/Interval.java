/*
 * Stand-in for jcolibri.method.retrieve.NNretrieval.similarity.local.Interval of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * for numbers, 1 - |a-b|/range, never below 0; a null value scores 0.
 */
package jcolibri.method.retrieve.NNretrieval.similarity.local;

import jcolibri.exception.NoApplicableSimilarityFunctionException;
import jcolibri.method.retrieve.NNretrieval.similarity.LocalSimilarityFunction;

public class Interval implements LocalSimilarityFunction {
	private final double range;

	public Interval(double range) {
		this.range = range;
	}

	public double compute(Object caseValue, Object queryValue) throws NoApplicableSimilarityFunctionException {
		if (caseValue == null || queryValue == null)
			return 0;
		if (!isApplicable(caseValue, queryValue))
			throw new NoApplicableSimilarityFunctionException(getClass(),
					(caseValue instanceof Number ? queryValue : caseValue).getClass());
		double d = Math.abs(((Number) caseValue).doubleValue() - ((Number) queryValue).doubleValue());
		return Math.max(0, 1 - d / range);
	}

	public boolean isApplicable(Object caseValue, Object queryValue) {
		return (caseValue == null || caseValue instanceof Number) && (queryValue == null || queryValue instanceof Number);
	}
}
