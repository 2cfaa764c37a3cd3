/*
 * Exception for a cookie value that cannot be parsed; it only forwards its message to
 * CookieException.
 */
package app.cookie3;

/**
 * MalformedCookieException 表示解析一个Cookie值时的异常.
 */
public class MalformedCookieException extends CookieException{

    private static final long serialVersionUID = 7371235577078589013L;

    public MalformedCookieException(String message) {
        super(message);
    }

}
