package hcm.lib.exception;

/**
 * Stand-in for the hcm library's LDException (the hcm library can't be had): the checked exception that the
 * library's XML, log and home helpers throw. The source names the part that failed; getMessage gives the message.
 */
public class LDException extends Exception {

	private static final long serialVersionUID = 1L;

	public LDException(String source, String message, Throwable cause) {
		super(message, cause);
	}
}
