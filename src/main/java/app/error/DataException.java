/*
 * Checked exception with constructors for a message, a cause or neither.
 */
package app.error;

public final class DataException extends Exception {

	public DataException(String s) {
		super(s);
	}

	public DataException(Throwable throwable) {
		super(throwable);
	}

	public DataException() {
		super();
	}
}
