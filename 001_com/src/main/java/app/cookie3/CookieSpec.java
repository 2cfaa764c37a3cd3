package app.cookie3;

import java.util.List;

import org.apache.http.cookie.CookieOrigin;

/**
 * Cookie management functions: matching, validation, parsing
 * and formatting of cookies.
 */
public interface CookieSpec {

    /**
     * Matches the cookie against its origin.
     */
    boolean match(Cookie2 cookie, CookieOrigin origin);

    /**
     * Validates the cookie against its origin.
     *
     * @throws CookieException if the cookie is invalid.
     */
    void validate(Cookie2 cookie, CookieOrigin origin) throws CookieException;

    /**
     * Parse the {@code "Set-Cookie"} {@link org.apache.http.Header Header}
     * into an array of Cookies.
     *
     * @param header The {@code Set-Cookie} receieved from the server
     * @param origin Details of the cookie origin.
     * @return an array of {@code Cookie}s parsed from the header
     *
     * @throws CookieException if an exception occurs during
     *  parsing.
     */
    List<Cookie2> parse(
			org.apache.http.Header header,
            CookieOrigin origin) throws CookieException;

    /**
     * Returns a {@link org.apache.http.Header Header}s containing a
     * {@code "Cookie"} that can be sent in an outgoing Http request
     *
     * @param cookies an array of cookies to be formatted into a single
     *  Header
     * @return a {@link org.apache.http.Header Header}s containing
     *  the cookies.
     */
	List<org.apache.http.Header> formatCookies(
			List<Cookie2> cookies);

    /**
     * Gets the version of cookie specification that this object
     * confirms to.
     *
     * @return The version of the Cookie specification
     */
    int getVersion();

    /**
     * Get the value of the {@code "Version"} <tt>Header</tt>.
     *
     * @return A {@link org.apache.http.Header Header} for this specification's version or
     * <tt>null</tt> if none
     */
    org.apache.http.Header getVersionHeader();
}
