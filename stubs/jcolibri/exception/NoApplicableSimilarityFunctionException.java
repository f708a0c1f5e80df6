/*
 * Stand-in for jcolibri.exception.NoApplicableSimilarityFunctionException of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * a local similarity function got values of a type it cannot compare.
 */
package jcolibri.exception;

public class NoApplicableSimilarityFunctionException extends Exception {
	private static final long serialVersionUID = 1L;

	public NoApplicableSimilarityFunctionException(Class<?> function, Class<?> valueClass) {
		super(function.getName() + " cannot compare values of " + valueClass.getName());
	}
}
