/*
 * A checked exception that carries only a message.
 */
package errors;

public final class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }
}
