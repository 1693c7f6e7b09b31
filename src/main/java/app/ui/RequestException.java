/*
 * Checked exception carrying a message and, optionally, the underlying cause.
 */
package app.ui;

public final class RequestException extends Exception {

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

	public RequestException(String message) {
		super(message);
	}
}
