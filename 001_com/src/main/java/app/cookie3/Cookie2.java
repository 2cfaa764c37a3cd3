package app.cookie3;

import java.util.Date;

/**
 * HTTP "magic-cookies" represented as a basic unit of
 * {@link CookieSpec} process.
 */
public interface Cookie2 {

    /**
     * Returns the name.
     *
     * @return String name The name
     */
    String getName();

    /**
     * Gets the value of this cookie.
     *
     * @return The cookie value
     */
    String getValue();

    /**
     * Returns the version of the cookie specification to which this
     * cookie conforms.
     *
     * @return the version of the cookie.
     */
    int getVersion();

    /**
     * Returns domain attribute of the cookie.
     *
     * @return the value of the domain attribute.
     */
    String getDomain();

    /**
     * Returns port attribute of the cookie.
     * Can be <tt>null</tt>.
     *
     * @return the value of the port attribute.
     */
    int[] getPorts();

    /**
     * Returns the path attribute of the cookie.
     *
     * @return The value of the path attribute.
     */
    String getPath();

    /**
     * Indicates whether this cookie requires a secure connection.
     *
     * @return  <code>true</code> if this cookie should only be sent
     * over secure connections, <code>false</code> otherwise.
     */
    boolean isSecure();

    /**
     * Tests if this cookie has expired.
     *
     * @param now The date to match against
     * @return <code>true</code> if the cookie has expired,
     * <code>false</code> otherwise.
     */
    boolean isExpired(Date now);

}
