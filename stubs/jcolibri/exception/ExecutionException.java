/*
 * Stand-in for jcolibri.exception.ExecutionException of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched).
 */
package jcolibri.exception;

public class ExecutionException extends Exception {
	private static final long serialVersionUID = 1L;

	public ExecutionException(String message) {
		super(message);
	}

	public ExecutionException(Throwable cause) {
		super(cause);
	}
}
