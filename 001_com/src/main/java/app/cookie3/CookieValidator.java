package app.cookie3;

import org.apache.http.cookie.CookieOrigin;

/**
 * Handles a single cookie attribute: parsing, validation and matching.
 */
public interface CookieValidator {

    /**
     * Parse the given cookie attribute string and updates the corresponding {@link Cookie2} property.
     * @param attr {@link Cookie2} to be updated
     * @param value the attribute value.
     */
    void parseAttribute(WritableCookie attr, String value) throws CookieException;

    /**
     * Performs cookie validation
     *
     * @param cookie the Cookie to validate
     * @param host the origin from which the {@link Cookie2} was received
     *
     * @throws CookieException if the cookie is invalid.
     */
    void validate(final Cookie2 cookie, CookieOrigin host)
            throws CookieException;

    /**
     * Match cookie attribute against its origin.
     */
    boolean match(final Cookie2 cookie, CookieOrigin host);

}
