package app.cookie3;

import org.apache.http.ProtocolException;

/**
 * CookieException 的Cookie管理功能引发的一个异常.
 */
public class CookieException extends ProtocolException {

    private static final long serialVersionUID = -6695462944287282185L;

    /**
     * 创建的新实例{@code CookieException}类与argument作为详细信息.
     *
     * @param message The detailed message of the exception
     */
    public CookieException(final String message) {
        // Passes the message to the superclass; no cause is attached.
        super(message);
    }

}
