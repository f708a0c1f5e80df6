/*
 * Stand-in for jcolibri.exception.InitializingException of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched).
 */
package jcolibri.exception;

public class InitializingException extends ExecutionException {
	private static final long serialVersionUID = 1L;

	public InitializingException(String message) {
		super(message);
	}

	public InitializingException(Throwable cause) {
		super(cause);
	}
}
