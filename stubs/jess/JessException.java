/*
 * Stand-in for the Jess rule engine's JessException (not the original): a command or rule file that
 * can't be read, parsed or run, or a value of the wrong type.
 */
package jess;

public class JessException extends Exception {
	private static final long serialVersionUID = 1L;

	public JessException(String message) {
		super(message);
	}

	public String toString() {
		return "Jess reported an error: " + getMessage();
	}
}
