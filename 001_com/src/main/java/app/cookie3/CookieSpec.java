package app.cookie3;

import java.util.List;

import app.cookie3.e_2;

/**
 * Cookie management functions: matching, validation, parsing
 * and formatting of cookies.
 */
public interface CookieSpec {

    /**
     * Matches the cookie against its origin.
     */
    boolean match(Cookie2 cookie, e_2 origin);

    /**
     * Validates the cookie against its origin.
     *
     * @throws CookieException if the cookie is invalid.
     */
    void validate(Cookie2 cookie, e_2 origin) throws CookieException;

    /**
     * Parse the {@code "Set-Cookie"} {@link com.sina.org.apache.http.e_2 Header}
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
			com.sina.org.apache.http.e_2 header,
            e_2 origin) throws CookieException;

    /**
     * Returns a {@link com.sina.org.apache.http.e_2 Header}s containing a
     * {@code "Cookie"} that can be sent in an outgoing Http request
     *
     * @param cookies an array of cookies to be formatted into a single
     *  Header
     * @return a {@link com.sina.org.apache.http.e_2 Header}s containing
     *  the cookies.
     */
	List<com.sina.org.apache.http.e_2> formatCookies(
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
     * @return A {@link com.sina.org.apache.http.e_2 Header} for this specification's version or
     * <tt>null</tt> if none
     */
    com.sina.org.apache.http.e_2 getVersionHeader();
}
