package net.rentarex;

import java.util.EnumMap;
import java.util.Map;

/**
 * This class represents HTTP headers to be used when sending requests by clients.
 *
 */
public final class RequestHeaders {

    /**
     * The headers stored in this object.
     */
    private final Map<HeaderName, String> headers;

    /**
     * Constructs a new <code>RequestHeaders</code> instance.
     */
    public RequestHeaders() {
        // An EnumMap allows only HeaderName keys, rejects null keys, and iterates in declaration
        // order.
        this.headers = new EnumMap<HeaderName, String>(HeaderName.class);
    }

    public enum HeaderName {
        /**
         * The User-Agent request header is used to indicate the client (user agent) making the request to the server.
         */
        USER_AGENT;
    }

    /**
     * Gets the current value of the given header.
     *
     * @param firstHeaderName
     *            The header
     * @return The value of the header
     */
    public String getHeader(HeaderName firstHeaderName) {
        // Returns null when the header has no value.
        return headers.get(firstHeaderName);
    }
}
