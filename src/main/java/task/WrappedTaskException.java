/*
 * Unchecked exception that carries a message and a cause; both constructors pass them unchanged to
 * RuntimeException.
 */
package task;

public class WrappedTaskException extends RuntimeException {
    public WrappedTaskException(String message, Throwable cause) {
        super(message, cause);
    }

    // The int argument is not used.
    public WrappedTaskException(String message, Throwable cause, int ignored) {
        super(message, cause);
    }
}
