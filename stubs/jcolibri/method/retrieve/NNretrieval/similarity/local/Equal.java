/*
 * Stand-in for jcolibri.method.retrieve.NNretrieval.similarity.local.Equal of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * 1 if the values are equal (both null counts as equal), else 0.
 */
package jcolibri.method.retrieve.NNretrieval.similarity.local;

import java.util.Objects;

import jcolibri.method.retrieve.NNretrieval.similarity.LocalSimilarityFunction;

public class Equal implements LocalSimilarityFunction {
	public Equal() {
	}

	public double compute(Object caseValue, Object queryValue) {
		return Objects.equals(caseValue, queryValue) ? 1.0 : 0.0;
	}

	public boolean isApplicable(Object caseValue, Object queryValue) {
		return true;
	}
}
