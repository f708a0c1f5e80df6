/*
 * Stand-in for jcolibri.method.retrieve.NNretrieval.similarity.global.Average of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * the weighted mean sum(w*s)/sum(w), not clamped (local similarities may be negative).
 */
package jcolibri.method.retrieve.NNretrieval.similarity.global;

import jcolibri.method.retrieve.NNretrieval.similarity.GlobalSimilarityFunction;

public class Average implements GlobalSimilarityFunction {
	public Average() {
	}

	public double compute(double[] similarities, double[] weights) {
		double sum = 0, total = 0;
		for (int i = 0; i < similarities.length; i++) {
			sum += weights[i] * similarities[i];
			total += weights[i];
		}
		return total == 0 ? 0 : sum / total;
	}
}
