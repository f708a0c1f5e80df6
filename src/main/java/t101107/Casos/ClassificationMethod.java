package t101107.Casos;

import java.util.Collection;

import jcolibri.method.retrieve.RetrievalResult;

/**
 * Turns a set of retrieved cases into a single predicted class.
 */
public interface ClassificationMethod {

     /**
      * Obtains the predicted class from a collection of retrieved cases
      * @param rcs Collection of retrieved cases
      */
     public Prediction getPredictedClass(Collection<RetrievalResult> rcs);
}
