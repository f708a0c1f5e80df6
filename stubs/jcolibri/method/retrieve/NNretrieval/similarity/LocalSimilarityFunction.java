/*
 * Stand-in for jcolibri.method.retrieve.NNretrieval.similarity.LocalSimilarityFunction of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * the similarity of one attribute, called as compute(case value, query value).
 */
package jcolibri.method.retrieve.NNretrieval.similarity;

import jcolibri.exception.NoApplicableSimilarityFunctionException;

public interface LocalSimilarityFunction {
	double compute(Object caseValue, Object queryValue) throws NoApplicableSimilarityFunctionException;

	boolean isApplicable(Object caseValue, Object queryValue);
}
