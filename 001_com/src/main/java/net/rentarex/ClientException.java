/*
 * Unchecked base exception for client failures, built with or without a cause.
 */
package net.rentarex;

public class ClientException extends RuntimeException {
    private static final long serialVersionUID = 1L;;

    public ClientException(String message, Throwable e) {
        super(message, e);
    }

    public ClientException(String s) {
        super(s);
    }
}
