/*
 * Stand-in for jcolibri.method.retrieve.NNretrieval.NNConfig of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * the attributes compared, each with its local similarity function and weight (1 if unset), and
 * the global function that combines them.
 */
package jcolibri.method.retrieve.NNretrieval;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jcolibri.cbrcore.Attribute;
import jcolibri.method.retrieve.NNretrieval.similarity.GlobalSimilarityFunction;
import jcolibri.method.retrieve.NNretrieval.similarity.LocalSimilarityFunction;

public class NNConfig {
	private GlobalSimilarityFunction descriptionSimFunction;
	private final Map<Attribute, LocalSimilarityFunction> mappings = new LinkedHashMap<Attribute, LocalSimilarityFunction>();
	private final Map<Attribute, Double> weights = new HashMap<Attribute, Double>();

	public NNConfig() {
	}

	public void setDescriptionSimFunction(GlobalSimilarityFunction function) {
		descriptionSimFunction = function;
	}

	public GlobalSimilarityFunction getDescriptionSimFunction() {
		return descriptionSimFunction;
	}

	public void addMapping(Attribute attribute, LocalSimilarityFunction function) {
		mappings.put(attribute, function);
	}

	public Set<Attribute> getAttributes() {
		return mappings.keySet();
	}

	public LocalSimilarityFunction getLocalSimilFunction(Attribute attribute) {
		return mappings.get(attribute);
	}

	public void setWeight(Attribute attribute, double weight) {
		weights.put(attribute, weight);
	}

	public double getWeight(Attribute attribute) {
		Double w = weights.get(attribute);
		return w == null ? 1.0 : w;
	}
}
