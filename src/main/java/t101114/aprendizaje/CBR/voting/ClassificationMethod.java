/*
 * Strategy that reduces a collection of retrieval results to a single Prediction.
 */
package t101114.aprendizaje.CBR.voting;

import java.util.Collection;

import jcolibri.method.retrieve.RetrievalResult;

public interface ClassificationMethod {

	public Prediction getPredictedClass(Collection<RetrievalResult> retrievalResult);
}
