/*
 * Stand-in for jcolibri.method.retrieve.NNretrieval.NNScoringMethod of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * nearest-neighbour scoring. For each case, every mapped attribute gets
 * compute(case value, query value) from its local function (0 when the function does not apply),
 * and the global function combines them with the weights. The results come best first.
 */
package jcolibri.method.retrieve.NNretrieval;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import jcolibri.cbrcore.Attribute;
import jcolibri.cbrcore.CBRCase;
import jcolibri.cbrcore.CBRQuery;
import jcolibri.exception.NoApplicableSimilarityFunctionException;
import jcolibri.method.retrieve.RetrievalResult;
import jcolibri.method.retrieve.NNretrieval.similarity.GlobalSimilarityFunction;
import jcolibri.method.retrieve.NNretrieval.similarity.LocalSimilarityFunction;
import jcolibri.method.retrieve.NNretrieval.similarity.global.Average;

public class NNScoringMethod {
	public static Collection<RetrievalResult> evaluateSimilarity(Collection<CBRCase> cases, CBRQuery query, NNConfig config) {
		List<Attribute> attributes = new ArrayList<Attribute>(config.getAttributes());
		double[] weights = new double[attributes.size()];
		for (int i = 0; i < weights.length; i++)
			weights[i] = config.getWeight(attributes.get(i));
		GlobalSimilarityFunction global = config.getDescriptionSimFunction();
		if (global == null)
			global = new Average();

		List<RetrievalResult> results = new ArrayList<RetrievalResult>();
		for (CBRCase c : cases) {
			double[] sims = new double[weights.length];
			for (int i = 0; i < sims.length; i++) {
				Attribute a = attributes.get(i);
				LocalSimilarityFunction f = config.getLocalSimilFunction(a);
				Object vc = a.getValue(c.getDescription());
				Object vq = a.getValue(query.getDescription());
				try {
					sims[i] = f.isApplicable(vc, vq) ? f.compute(vc, vq) : 0;
				} catch (NoApplicableSimilarityFunctionException e) {
					sims[i] = 0;
				}
			}
			results.add(new RetrievalResult(c, global.compute(sims, weights)));
		}
		results.sort(Comparator.comparingDouble(RetrievalResult::getEval).reversed());
		return results;
	}
}
