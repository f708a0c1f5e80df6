/*
 * Stand-in for the global similarity type of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * combines the local similarities of the mapped attributes with their weights.
 */
package jcolibri.method.retrieve.NNretrieval.similarity;

public interface GlobalSimilarityFunction {
	double compute(double[] similarities, double[] weights);
}
