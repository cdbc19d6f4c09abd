/*
 * A checked exception that carries only a message.
 */
package errors;

public final class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }
}
