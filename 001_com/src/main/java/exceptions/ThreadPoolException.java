package exceptions;

/** Thrown by the thread pools when a pool cannot be named, stored or read back as the type asked for. */
public class ThreadPoolException extends RuntimeException {

    public ThreadPoolException(String message) {
        super(message);
    }

    public ThreadPoolException(Throwable cause) {
        super(cause);
    }
}
